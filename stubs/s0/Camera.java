// Stand-in for the engine's Camera under its plain name (same type as s0.a_2).
package s0;

public class Camera extends a_2 {
}
