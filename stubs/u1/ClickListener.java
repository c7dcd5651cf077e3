// Stand-in for the engine's scene2d ClickListener under its plain name (u1.c_2 is the same type):
// i(...) touchDown takes the touch, l(...) clicked runs when it is let go over the actor.
// Overrides may name the event r1.f_2 or r1.InputEvent.
package u1;

import r1.InputEvent;
import r1.b_2;
import r1.f_2;

public class ClickListener implements r1.EventListener {
	/** How long a tap still shows as pressed after the touch went down. */
	private static final long VISUAL_PRESS_MS = 100;
	private boolean pressed;
	private int pressedPointer = -1;
	private long visualPressedUntil;

	@Override
	public boolean handle(r1.Event e) {
		if (!(e instanceof f_2)) return false;
		f_2 event = (f_2) e;
		float[] p = event.toCoordinates(event.listenerActor);
		switch (event.type) {
		case touchDown:
			return i(event, p[0], p[1], event.pointer, event.button);
		case touchUp:
			touchUp(event, p[0], p[1], event.pointer);
			return true;
		default:
			return false;
		}
	}

	public boolean i(f_2 event, float x, float y, int pointer, int button) {
		return i((InputEvent) event, x, y, pointer, button);
	}

	public boolean i(InputEvent event, float x, float y, int pointer, int button) {
		if (pressed) return false;
		pressed = true;
		pressedPointer = pointer;
		visualPressedUntil = System.currentTimeMillis() + VISUAL_PRESS_MS;
		return true;
	}

	private void touchUp(f_2 event, float x, float y, int pointer) {
		if (!pressed || pointer != pressedPointer) return;
		pressed = false;
		b_2 hit = event.listenerActor.hit(x, y);
		if (hit != null && hit.isDescendantOf(event.listenerActor)) l(event, x, y);
	}

	public void l(f_2 event, float x, float y) {
	}

	/** Pressed now, or tapped within the last moment. */
	public boolean isVisualPressed() {
		return pressed || System.currentTimeMillis() < visualPressedUntil;
	}
}
