// Stand-in for the engine's scene2d Action (short name a_2): a step of behaviour an actor runs
// each frame until act() reports it done.
package r1;

public abstract class a_2 {
	protected b_2 actor;

	/** Advances by delta seconds; true once finished. */
	public abstract boolean act(float delta);

	public void restart() {
	}

	public void setActor(b_2 actor) {
		this.actor = actor;
	}
}
