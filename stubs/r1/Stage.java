// Stand-in for the engine's scene2d Stage: a root group in world coordinates shown through a
// viewport. It acts and draws its actors and turns touches from the input into events on the
// actor under them.
package r1;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.utils.Array;

public class Stage implements k0.InputProcessor {
	private final y1.Viewport viewport;
	private final t0.SpriteBatch batch = new t0.SpriteBatch();
	private final Group root = new Group();
	/** Listeners whose touchDown took a pointer: they get that pointer's drags and its touchUp. */
	private final List<Object[]> focuses = new ArrayList<>();

	public Stage(y1.Viewport viewport) {
		this.viewport = viewport;
		viewport.o(k0.Gdx.graphics.getWidth(), k0.Gdx.graphics.getHeight(), true);
		root.setStage(this);
	}

	/** Acts every actor. */
	public void U(float delta) {
		root.r(delta);
	}

	public void V(Actor actor) {
		root.addActor(actor);
	}

	public void addActor(Actor actor) {
		V(actor);
	}

	/** Removes every actor. */
	public void b0() {
		focuses.clear();
		root.u();
	}

	/** Disposes: removes every actor. */
	public void b() {
		b0();
	}

	/** Draws every actor through the viewport's camera. */
	public void d0() {
		s0.Camera camera = j0();
		camera.c();
		batch.setTransform(viewport.worldToScreen());
		batch.G();
		try {
			if (root.visible) root.draw(batch, 1);
		} finally {
			batch.d();
		}
	}

	/** The stage's top-level actors. */
	public Array<Actor> h0() {
		Array<Actor> actors = new Array<>();
		for (Actor actor : root.children) actors.add(actor);
		return actors;
	}

	public t0.SpriteBatch i0() {
		return batch;
	}

	public s0.Camera j0() {
		return viewport.camera();
	}

	public s0.Camera getCamera() {
		return j0();
	}

	public y1.Viewport o0() {
		return viewport;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		InputEvent event = event(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
		Actor target = root.hit(event.stageX, event.stageY);
		if (target == null) return false;
		event.target = target;
		boolean handled = false;
		for (Actor a = target; a != null; a = a.parent) {
			event.listenerActor = a;
			for (EventListener l : new ArrayList<>(a.listeners())) {
				if (l.handle(event)) {
					handled = true;
					focuses.add(new Object[] {l, a, target, pointer});
				}
			}
		}
		return handled;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return toFocuses(event(InputEvent.Type.touchUp, screenX, screenY, pointer, button), true);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return toFocuses(event(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0), false);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	private InputEvent event(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
		InputEvent event = new InputEvent();
		float[] world = viewport.screenToWorld(screenX, screenY);
		event.type = type;
		event.stageX = world[0];
		event.stageY = world[1];
		event.pointer = pointer;
		event.button = button;
		return event;
	}

	private boolean toFocuses(InputEvent event, boolean release) {
		boolean handled = false;
		for (Object[] focus : new ArrayList<>(focuses)) {
			if ((Integer) focus[3] != event.pointer) continue;
			if (release) focuses.remove(focus);
			event.listenerActor = (Actor) focus[1];
			event.target = (Actor) focus[2];
			handled |= ((EventListener) focus[0]).handle(event);
		}
		return handled;
	}
}
