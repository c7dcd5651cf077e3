// Stand-in for the engine's RectangleMapObject: a map object with a rectangle in world coordinates (y up).
package i1;

public class RectangleMapObject extends h1.MapObject {
	private final n1.Rectangle rectangle;

	public RectangleMapObject(float x, float y, float width, float height) {
		rectangle = new n1.Rectangle(x, y, width, height);
	}

	public n1.Rectangle getRectangle() {
		return rectangle;
	}
}
