// Stand-in for the engine's Intersector: overlap of convex polygons by
// separating axes.
package n1;

public class Intersector {

    /** Minimum translation vector: unit normal a and depth b. */
    public static class MinimumTranslationVector {
        public final Vector2 a = new Vector2();
        public float b;
    }

    /**
     * Whether the convex polygons overlap; if so, result holds the shortest push (normal times
     * depth) that moves the first polygon out of the second.
     */
    public static boolean a(Polygon first, Polygon second, MinimumTranslationVector result) {
        float[] p = first.transformed();
        float[] q = second.transformed();
        float best = Float.MAX_VALUE, nx = 0, ny = 0;
        for (float[] poly : new float[][] {p, q}) {
            for (int i = 0; i < poly.length; i += 2) {
                int j = (i + 2) % poly.length;
                float ax = -(poly[j + 1] - poly[i + 1]);
                float ay = poly[j] - poly[i];
                float len = (float) Math.sqrt(ax * ax + ay * ay);
                if (len == 0) {
                    continue;
                }
                ax /= len;
                ay /= len;
                float[] s = project(p, ax, ay);
                float[] t = project(q, ax, ay);
                // The overlap is only the plain intersection of the two projections. libGDX also
                // adds the smaller gap between the ends when one projection lies inside the other,
                // and this stub does not, so a polygon inside another may get a shorter push.
                float overlap = Math.min(s[1], t[1]) - Math.max(s[0], t[0]);
                if (overlap <= 0) {
                    return false;
                }
                if (overlap < best) {
                    best = overlap;
                    nx = ax;
                    ny = ay;
                }
            }
        }
        float[] c1 = centre(p), c2 = centre(q);
        if ((c1[0] - c2[0]) * nx + (c1[1] - c2[1]) * ny < 0) {
            nx = -nx;
            ny = -ny;
        }
        if (result != null) {
            result.a.f(nx, ny);
            result.b = best;
        }
        return true;
    }

    private static float[] project(float[] v, float ax, float ay) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < v.length; i += 2) {
            float d = v[i] * ax + v[i + 1] * ay;
            min = Math.min(min, d);
            max = Math.max(max, d);
        }
        return new float[] {min, max};
    }

    private static float[] centre(float[] v) {
        float x = 0, y = 0;
        for (int i = 0; i < v.length; i += 2) {
            x += v[i];
            y += v[i + 1];
        }
        return new float[] {x * 2 / v.length, y * 2 / v.length};
    }
}
