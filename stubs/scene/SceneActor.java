// Stand-in for the engine's scene2d Actor under its scene.SceneActor name (same as r1.Actor).
package scene;

public class SceneActor extends r1.Actor {
}
