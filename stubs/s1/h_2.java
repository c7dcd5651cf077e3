// Stand-in for the engine's scene2d RepeatAction (short name h_2): runs an action a number of
// times, or forever when the count is -1.
package s1;

public class h_2 extends r1.a_2 {
	private final r1.a_2 action;
	private final int count;
	private int done;

	public h_2(int count, r1.a_2 action) {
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
	public void setActor(r1.b_2 actor) {
		super.setActor(actor);
		action.setActor(actor);
	}
}
