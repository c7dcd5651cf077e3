// Stand-in for the engine's scene2d ClickListener: i(...)
// touchDown takes the touch, l(...) clicked runs when it is let go over the actor.
package u1;

import r1.InputEvent;
import r1.Actor;

public class ClickListener implements r1.EventListener {
	/** How long a tap still shows as pressed after the touch went down. */
	private static final long VISUAL_PRESS_MS = 100;
	private boolean pressed;
	private int pressedPointer = -1;
	private long visualPressedUntil;

	@Override
	public boolean handle(r1.Event e) {
		if (!(e instanceof InputEvent)) return false;
		InputEvent event = (InputEvent) e;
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

	public boolean i(InputEvent event, float x, float y, int pointer, int button) {
		if (pressed) return false;
		pressed = true;
		pressedPointer = pointer;
		visualPressedUntil = System.currentTimeMillis() + VISUAL_PRESS_MS;
		return true;
	}

	private void touchUp(InputEvent event, float x, float y, int pointer) {
		if (!pressed || pointer != pressedPointer) return;
		pressed = false;
		Actor hit = event.listenerActor.hit(x, y);
		if (hit != null && hit.isDescendantOf(event.listenerActor)) l(event, x, y);
	}

	public void l(InputEvent event, float x, float y) {
	}

	/** Pressed now, or tapped within the last moment. */
	public boolean isVisualPressed() {
		return pressed || System.currentTimeMillis() < visualPressedUntil;
	}
}
