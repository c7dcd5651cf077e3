// Stand-in for the engine's scene2d ChangeListener (short name b_2): b(event, actor) runs when the
// actor reports a change (a button toggled by a tap).
package u1;

public abstract class b_2 implements r1.EventListener {
	/** The change event (short name a_2). */
	public static class a_2 extends r1.Event {
	}

	@Override
	public boolean handle(r1.Event event) {
		if (!(event instanceof a_2)) return false;
		b((a_2) event, event.target);
		return false;
	}

	public abstract void b(a_2 event, r1.b_2 actor);
}
