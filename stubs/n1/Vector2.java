// Stand-in for the engine's Vector2: fields e (x) and f (y).
package n1;

public class Vector2 {
    public float e;
    public float f;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        e = x;
        f = y;
    }

    /** Sets both parts. */
    public Vector2 f(float x, float y) {
        e = x;
        f = y;
        return this;
    }

    /** Adds to both parts. */
    public Vector2 a(float x, float y) {
        e += x;
        f += y;
        return this;
    }

    @Override
    public String toString() {
        return "(" + e + "," + f + ")";
    }
}
