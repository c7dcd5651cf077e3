// Stand-in for the engine's scene2d Event: fired on a target actor and passed up to its parents.
package r1;

public class Event {
	public Actor target;
	public Actor listenerActor;
}
