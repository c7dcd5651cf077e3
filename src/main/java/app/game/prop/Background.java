package app.game.prop;

import game.assets.AssetPaths;
import assets.AssetManager;

/**
 * The level's background picture of the given kind, stretched over the given rectangle and drawn
 * behind everything else.
 */
public class Background extends Bullet implements LevelBackground {
    public Background(r1.Stage stage, Kind kind, float x, float y, float width, float height, AssetManager assets) {
        super(x, y, stage);
        setTexture(assets.get(AssetPaths.getBackgroundTexture(kind)));
        q0(width, height);
        x0(0);
    }
}
