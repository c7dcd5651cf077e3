// Stand-in for the engine's Vector3: fields e (x), f (y), g (z).
package n1;

public class Vector3 {
    public float e;
    public float f;
    public float g;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        l(x, y, z);
    }

    /** Sets all parts. */
    public Vector3 l(float x, float y, float z) {
        e = x;
        f = y;
        g = z;
        return this;
    }
}
