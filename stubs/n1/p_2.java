// Stand-in for the engine's Vector2 (short name p_2): fields e (x) and f (y).
package n1;

public class p_2 {
    public float e;
    public float f;

    public p_2() {
    }

    public p_2(float x, float y) {
        e = x;
        f = y;
    }

    /** Sets both parts. */
    public p_2 f(float x, float y) {
        e = x;
        f = y;
        return this;
    }

    /** Adds to both parts. */
    public p_2 a(float x, float y) {
        e += x;
        f += y;
        return this;
    }

    @Override
    public String toString() {
        return "(" + e + "," + f + ")";
    }
}
