// Stand-in for the engine's pair of overlap amounts along x and y that an intersection returns.
package app.util;

public class Counter {
    public float x;
    public float y;
    /** A single running amount (a robot's dash speed). */
    public float value;

    public Counter(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
