// Stand-in for the engine's Vector3 (short name q_2): fields e (x), f (y), g (z).
package n1;

public class q_2 {
    public float e;
    public float f;
    public float g;

    public q_2() {
    }

    public q_2(float x, float y, float z) {
        l(x, y, z);
    }

    /** Sets all parts. */
    public q_2 l(float x, float y, float z) {
        e = x;
        f = y;
        g = z;
        return this;
    }
}
