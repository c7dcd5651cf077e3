// Stand-in for the engine's Viewport: a camera, a world size and the screen
// rectangle it is shown in. e() world height, f() world width, a() applies, o(w, h, centre)
// updates for the screen size.
package y1;

import java.awt.geom.AffineTransform;
import s0.Camera;
import s0.OrthographicCamera;

public abstract class Viewport {
    protected final Camera camera = new OrthographicCamera();
    protected float worldWidth, worldHeight;
    protected int screenX, screenY, screenWidth, screenHeight;
    protected int windowHeight;

    public Camera camera() {
        return camera;
    }

    public float f() {
        return worldWidth;
    }

    public float e() {
        return worldHeight;
    }

    /** Applies the world size to the camera without moving it. */
    public void a() {
        apply(false);
    }

    protected void apply(boolean centreCamera) {
        camera.j = worldWidth;
        camera.k = worldHeight;
        if (centreCamera) {
            camera.a.l(worldWidth / 2f, worldHeight / 2f, 0);
        }
        camera.c();
    }

    /** Fits the world to a screen of width by height pixels. */
    public abstract void o(int width, int height, boolean centreCamera);

    /** Maps world coordinates (y-up) to window pixels (y-down). */
    public AffineTransform worldToScreen() {
        float[] view = camera.view();
        AffineTransform t = new AffineTransform();
        t.translate(screenX, windowHeight - screenY);
        t.scale(screenWidth / view[2], -screenHeight / view[3]);
        t.translate(-view[0], -view[1]);
        return t;
    }

    /** Maps window pixels (y-down) to world coordinates (y-up). */
    public float[] screenToWorld(float x, float y) {
        float[] view = camera.view();
        float worldX = view[0] + (x - screenX) * view[2] / screenWidth;
        float worldY = view[1] + (windowHeight - y - screenY) * view[3] / screenHeight;
        return new float[] {worldX, worldY};
    }
}
