// Stand-in for the engine's scene2d RepeatAction: runs an action a number of
// times, or forever when the count is -1.
package s1;

public class RepeatAction extends r1.Action {
	private final r1.Action action;
	private final int count;
	private int done;

	public RepeatAction(int count, r1.Action action) {
		this.count = count;
		this.action = action;
	}

	@Override
	public boolean act(float delta) {
		if (done == count) return true;
		if (action.act(delta)) {
			if (count > 0) done++;
			if (done == count) return true;
			action.restart();
		}
		return false;
	}

	@Override
	public void restart() {
		done = 0;
		action.restart();
	}

	@Override
	public void setActor(r1.Actor actor) {
		super.setActor(actor);
		action.setActor(actor);
	}
}
