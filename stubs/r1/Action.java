// Stand-in for the engine's scene2d Action: a step of behaviour an actor runs
// each frame until act() reports it done.
package r1;

public abstract class Action {
	protected Actor actor;

	/** Advances by delta seconds; true once finished. */
	public abstract boolean act(float delta);

	public void restart() {
	}

	public void setActor(Actor actor) {
		this.actor = actor;
	}
}
