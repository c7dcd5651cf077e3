// Stand-in for the engine's scene2d InputEvent: a touch at stage coordinates.
package r1;

public class InputEvent extends Event {
	public enum Type { touchDown, touchUp, touchDragged }

	public Type type;
	public float stageX, stageY;
	public int pointer, button;

	/** The touch point in the local coordinates of the given actor. */
	public float[] toCoordinates(Actor actor) {
		float x = stageX, y = stageY;
		for (Actor a = actor; a != null && a.parent != null; a = a.parent) {
			x -= a.x;
			y -= a.y;
		}
		return new float[] {x, y};
	}
}
