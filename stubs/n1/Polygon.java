// Stand-in for the engine's Polygon: local vertices placed by position,
// origin, rotation (degrees) and scale.
package n1;

public class Polygon {
    private final float[] local;
    private float x, y, originX, originY, rotation, scaleX = 1, scaleY = 1;

    /**
     * The vertex count is not checked here, unlike libGDX, which throws for fewer than three
     * points.
     */
    public Polygon(float[] vertices) {
        local = vertices;
    }

    public void e(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void d(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void f(float degrees) {
        rotation = degrees;
    }

    public void c(float degrees) {
        rotation += degrees;
    }

    public void g(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** The vertices placed in the world, as x,y pairs. */
    public float[] transformed() {
        float cos = (float) Math.cos(Math.toRadians(rotation));
        float sin = (float) Math.sin(Math.toRadians(rotation));
        // This builds a new array on each call, unlike libGDX, which reuses one cached array and
        // returns it.
        float[] out = new float[local.length];
        for (int i = 0; i < local.length; i += 2) {
            float px = (local[i] - originX) * scaleX;
            float py = (local[i + 1] - originY) * scaleY;
            out[i] = px * cos - py * sin + originX + x;
            out[i + 1] = px * sin + py * cos + originY + y;
        }
        return out;
    }

    /** The bounding rectangle of the placed vertices. */
    public Rectangle a() {
        float[] v = transformed();
        float minX = v[0], minY = v[1], maxX = v[0], maxY = v[1];
        for (int i = 2; i < v.length; i += 2) {
            minX = Math.min(minX, v[i]);
            maxX = Math.max(maxX, v[i]);
            minY = Math.min(minY, v[i + 1]);
            maxY = Math.max(maxY, v[i + 1]);
        }
        return new Rectangle(minX, minY, maxX - minX, maxY - minY);
    }
}
