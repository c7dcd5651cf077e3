// Stand-in for the engine's scene2d Group: an actor holding child actors placed
// relative to it; acts, draws and hit-tests them in order (later ones on top).
package r1;

import java.util.ArrayList;
import java.util.List;

public class Group extends r1.Actor {
	protected final List<Actor> children = new ArrayList<>();

	public void addActor(Actor actor) {
		if (actor.parent != null) actor.parent.removeActor(actor);
		children.add(actor);
		actor.parent = this;
		actor.setStage(stage);
	}

	public boolean removeActor(Actor actor) {
		if (!children.remove(actor)) return false;
		actor.parent = null;
		actor.setStage(null);
		return true;
	}

	void move(Actor actor, int index) {
		if (index < 0 || !children.remove(actor)) return;
		children.add(Math.min(index, children.size()), actor);
	}

	public void clearChildren() {
		for (Actor child : new ArrayList<>(children)) removeActor(child);
	}

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		for (Actor child : children) child.setStage(stage);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : new ArrayList<>(children)) child.r(delta);
	}

	@Override
	public void draw(t0.Batch batch, float parentAlpha) {
		drawChildren(batch, parentAlpha * color.a);
	}

	/** Draws the visible children shifted by this group's position. */
	protected void drawChildren(t0.Batch batch, float alpha) {
		for (Actor child : new ArrayList<>(children)) {
			if (!child.visible) continue;
			child.x += x;
			child.y += y;
			try {
				child.draw(batch, alpha);
			} finally {
				child.x -= x;
				child.y -= y;
			}
		}
	}

	@Override
	public Actor hit(float x, float y) {
		if (touchable == Touchable.disabled || !visible) return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return touchable == Touchable.childrenOnly ? null : super.hit(x, y);
	}

	/** Clears actions, listeners and children. */
	@Override
	public void u() {
		super.u();
		clearChildren();
	}
}
