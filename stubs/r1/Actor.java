// Stand-in for the engine's scene2d Actor: position, size, origin, scale,
// rotation, colour, visibility, actions and listeners. Short members as the game calls them,
// with the plain names the plain-named game files call.
package r1;

import java.util.ArrayList;
import java.util.List;

public class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public final s0.Color color = new s0.Color(1, 1, 1, 1);
	public boolean visible = true;
	public Touchable touchable = Touchable.enabled;
	public Group parent;
	protected Stage stage;
	private final List<Action> actions = new ArrayList<>();
	private final List<EventListener> listeners = new ArrayList<>();

	/** Runs the actions; each finished one is removed. */
	public void r(float delta) {
		act(delta);
	}

	public void act(float delta) {
		for (Action action : new ArrayList<>(actions)) {
			if (actions.contains(action) && action.act(delta) && actions.remove(action)) {
				action.setActor(null);
			}
		}
	}

	/** Draws nothing; widgets and the game's actors draw themselves. */
	public void draw(t0.Batch batch, float parentAlpha) {
	}

	/** The deepest actor under the local point (x, y), or null. */
	public Actor hit(float x, float y) {
		if (touchable != Touchable.enabled || !visible) return null;
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** Sends the event to the target's listeners, then to each parent's in turn. */
	public void fire(Event event) {
		event.target = this;
		for (Actor a = this; a != null; a = a.parent) {
			event.listenerActor = a;
			for (EventListener l : new ArrayList<>(a.listeners)) l.handle(event);
		}
	}

	List<EventListener> listeners() {
		return listeners;
	}

	public boolean isDescendantOf(Actor actor) {
		for (Actor a = this; a != null; a = a.parent) {
			if (a == actor) return true;
		}
		return false;
	}

	protected void setStage(Stage stage) {
		this.stage = stage;
	}

	/** Multiplies the actor colour by the parent alpha and hands it to the batch. */
	protected void tint(t0.Batch batch, float parentAlpha) {
		batch.setTint(color.r, color.g, color.b, color.a * parentAlpha);
	}

	public void s(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	public void t(EventListener listener) {
		if (!listeners.contains(listener)) listeners.add(listener);
	}

	public void clear() {
		u();
	}

	/** Clears actions and listeners. */
	public void u() {
		v();
		listeners.clear();
	}

	public void v() {
		for (Action action : actions) action.setActor(null);
		actions.clear();
	}

	public boolean a0() {
		return parent != null && parent.removeActor(this);
	}

	public s0.Color D() {
		return color;
	}

	public float F() {
		return height;
	}

	public float H() {
		return originX;
	}

	public float I() {
		return originY;
	}

	public float K() {
		return rotation;
	}

	public float L() {
		return scaleX;
	}

	public float M() {
		return scaleY;
	}

	public Stage N() {
		return stage;
	}

	public float P() {
		return width;
	}

	public float Q() {
		return x;
	}

	public float R() {
		return y;
	}

	public void W(float dx, float dy) {
		m0(x + dx, y + dy);
	}

	public void b0(float degrees) {
		n0(rotation + degrees);
	}

	public void f0(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}

	public void h0(float height) {
		q0(width, height);
	}

	public void i0(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void j0(float originX) {
		this.originX = originX;
	}

	public void k0(float originY) {
		this.originY = originY;
	}

	public void m0(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void n0(float degrees) {
		rotation = degrees;
	}

	public void p0(float scaleX) {
		this.scaleX = scaleX;
	}

	public void q0(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void s0(Touchable touchable) {
		this.touchable = touchable;
	}

	public void t0(boolean visible) {
		this.visible = visible;
	}

	public void u0(float width) {
		q0(width, height);
	}

	public void v0(float x) {
		m0(x, y);
	}

	public void w0(float y) {
		m0(x, y);
	}

	/** Moves this actor to the given place among its parent's children (clamped to the last). */
	public void x0(int index) {
		if (parent != null) parent.move(this, index);
	}

	// The plain names the plain-named game files call.
	public void addAction(Action action) { s(action); }
	public void clearActions() { v(); }
	public void clearListeners() { listeners.clear(); }
	public boolean remove() { return a0(); }
	public Stage getStage() { return N(); }
	public float getX() { return x; }
	public float getY() { return y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public void setX(float x) { v0(x); }
	public void setY(float y) { w0(y); }
	public void setPosition(float x, float y) { m0(x, y); }
	public void setSize(float width, float height) { q0(width, height); }
	public void setBounds(float x, float y, float width, float height) { m0(x, y); q0(width, height); }
	public void setOrigin(float originX, float originY) { i0(originX, originY); }
	public void setRotation(float degrees) { n0(degrees); }
	public void rotateBy(float degrees) { b0(degrees); }
	public void setScaleX(float scaleX) { p0(scaleX); }
	public void setVisible(boolean visible) { t0(visible); }
	public void moveBy(float dx, float dy) { W(dx, dy); }
	public void setZIndex(int index) { x0(index); }
}
