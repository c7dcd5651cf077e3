// Stand-in for the engine's scene2d ChangeListener: b(event, actor) runs when the
// actor reports a change (a button toggled by a tap).
package u1;

public abstract class ChangeListener implements r1.EventListener {
	/** The change event. */
	public static class ChangeEvent extends r1.Event {
	}

	@Override
	public boolean handle(r1.Event event) {
		if (!(event instanceof ChangeEvent)) return false;
		b((ChangeEvent) event, event.target);
		return false;
	}

	public abstract void b(ChangeEvent event, r1.Actor actor);
}
