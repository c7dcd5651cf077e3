// Stand-in for the engine's ExtendViewport: keeps the minimum world size in
// view and extends the world along the longer side of the screen, without black bars.
package y1;

public class ExtendViewport extends Viewport {
    private final float minWorldWidth, minWorldHeight;

    public ExtendViewport(float minWorldWidth, float minWorldHeight) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
        worldWidth = minWorldWidth;
        worldHeight = minWorldHeight;
    }

    @Override
    public void o(int width, int height, boolean centreCamera) {
        float scale = Math.min(width / minWorldWidth, height / minWorldHeight);
        worldWidth = minWorldWidth;
        worldHeight = minWorldHeight;
        int viewWidth = Math.round(minWorldWidth * scale);
        int viewHeight = Math.round(minWorldHeight * scale);
        if (viewWidth < width) {
            worldWidth += (width - viewWidth) / scale;
            viewWidth = width;
        } else if (viewHeight < height) {
            worldHeight += (height - viewHeight) / scale;
            viewHeight = height;
        }
        screenX = (width - viewWidth) / 2;
        screenY = (height - viewHeight) / 2;
        screenWidth = viewWidth;
        screenHeight = viewHeight;
        windowHeight = height;
        apply(centreCamera);
    }
}
