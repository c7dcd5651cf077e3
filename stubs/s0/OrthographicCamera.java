// Stand-in for the engine's OrthographicCamera (a Camera with a y-up orthographic view).
package s0;

public class OrthographicCamera extends Camera {

    /** Views width by height world units with the lower-left corner at the origin. */
    public void setToOrtho(boolean yDown, float width, float height) {
        j = width;
        k = height;
        a.l(width / 2f, height / 2f, 0);
        c();
    }
}
