// Stand-in for the engine's Camera: position a (centre of the view), viewport
// width j and height k in world units; c() updates the view the drawing uses.
package s0;

import n1.Vector3;

public class Camera {
    public final Vector3 a = new Vector3();
    public float j;
    public float k;
    private float viewLeft, viewBottom, viewWidth = 1, viewHeight = 1;

    /** Takes the current position and size as the view. */
    public void c() {
        viewWidth = j;
        viewHeight = k;
        viewLeft = a.e - j / 2f;
        viewBottom = a.f - k / 2f;
    }

    public void update() {
        c();
    }

    /** The view as last updated: left, bottom, width, height in world units. */
    public float[] view() {
        return new float[] {viewLeft, viewBottom, viewWidth, viewHeight};
    }
}
