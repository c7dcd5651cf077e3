// Stand-in for the engine's Rectangle (short name o_2); n1.Rectangle is the same type.
package n1;

public class o_2 {
    public float x;
    public float y;
    public float width;
    public float height;

    public o_2() {
    }

    public o_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Whether the two rectangles overlap. */
    public boolean c(o_2 r) {
        return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y;
    }
}
