// Stand-in for the engine's scene2d Actions factory under its engine.actions name (same as
// actions.Actions).
package engine.actions;

public class Actions extends actions.Actions {
}
