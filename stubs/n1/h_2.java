// Stand-in for the engine's MathUtils (short name h_2; n1.MathUtils is the same type): random
// numbers, clamping, sine and cosine.
package n1;

import java.util.Random;

public class h_2 {
    public static final Random random = new Random();

    /** Random int from start to end, both included. */
    public static int l(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** Random float from start (included) to end. */
    public static float j(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    public static boolean m() {
        return random.nextBoolean();
    }

    public static float a(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /** Cosine of radians. */
    public static float c(float radians) {
        return (float) Math.cos(radians);
    }

    /** Sine of radians. */
    public static float p(float radians) {
        return (float) Math.sin(radians);
    }

    public static boolean randomBoolean() {
        return m();
    }

    public static int randomRange(int start, int end) {
        return l(start, end);
    }

    /** Random int from 0 to range, both included. */
    public static int randomInt(int range) {
        return l(0, range);
    }

    public static int randomInt(int start, int end) {
        return l(start, end);
    }
}
