// Stand-in for the engine's scene2d Widget: an actor with a preferred size, which it takes when made.
package t1;

public abstract class Widget extends r1.Actor {
	public abstract float prefWidth();

	public abstract float prefHeight();

	protected void pack() {
		q0(prefWidth(), prefHeight());
	}
}
