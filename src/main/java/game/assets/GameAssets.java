/*
 * Wraps one AssetManager in a lazily recreated singleton. Load methods queue descriptors from
 * AssetPaths. Some of them block with finishLoading, while loadLevelAssets only queues and expects
 * the caller to poll updateLoading until it returns true. The getters read from the same manager,
 * so the matching assets must be loaded before they are called. dispose frees the manager and
 * clears the instance, and the next getInstance call builds a fresh, empty one.
 */
package game.assets;

import app.game.DeviceType;
import app.game.GameScreen;

import game.level.LevelAssetsLoader;

import assets.AssetDescriptor;
import assets.AssetManager;

import engine.audio.Music;

import s0.Texture;

import graphics.Animation;
import t0.TextureAtlas;
import engine.graphics2d.BitmapFont;
import graphics.Frame;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Logger;

public class GameAssets {

    /**
     * This field is created eagerly, but it is reassigned to null by dispose and rebuilt by
     * getInstance.
     */
    private static GameAssets instance = new GameAssets();
    private final AssetManager assets;
    private final Logger logger = new Logger(getClass().getName());

    private GameAssets() {
        assets = new AssetManager();
    }

    public static GameAssets getInstance() {
        if (instance == null) instance = new GameAssets();
        return instance;
    }

    public static void dispose() {
        if (instance != null && instance.assets != null) instance.assets.dispose();
        // After this runs, descriptors loaded earlier are gone, so callers must reload them
        // through the new instance.
        instance = null;
    }

    public TextureAtlas getCommonAtlas() {
        return assets.get(AssetPaths.COMMON_ATLAS);
    }

    public BitmapFont getTitleFont() {
        // The fonts are looked up by file name only, so they must already be in the manager under
        // exactly these names.
        return (BitmapFont) assets.get("font-title-generated.ttf");
    }

    public BitmapFont getLargeFont() {
        return (BitmapFont) assets.get("font-large-generated.ttf");
    }

    public BitmapFont getMiddleFont() {
        return (BitmapFont) assets.get("font-middle-generated.ttf");
    }

    public BitmapFont getSmallFont() {
        return (BitmapFont) assets.get("font-small-generated.ttf");
    }

    public <T> T getAsset(AssetDescriptor<T> assetDescriptor) {
        return assets.get(assetDescriptor);
    }

    /**
     * This uses the manager passed in rather than this instance's own manager. The robot-common
     * atlas must be loaded in that manager, and each frame lasts 0.03 seconds in a looping
     * animation.
     */
    public Animation<Frame> createSkeletonAnimation(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(AssetPaths.ROBOT_COMMON_ATLAS);

        Animation<Frame> animation = new Animation<>(0.03f,
                atlas.findRegions("skeleton-animation"),
                Animation.PlayMode.LOOP);
        return animation;
    }

    public boolean updateLoading() {
        // Each call advances the queued loading by one step. It returns true only when the whole
        // queue has finished, which suits calling it once per frame.
        assets.update();
        return assets.isFinished();
    }

    public Texture getSplashTexture() {
        // finishLoading blocks until everything queued so far is loaded, not just the splash
        // texture.
        assets.load(AssetPaths.SPLASH_SCREEN_TEXTURE);
        assets.finishLoading();
        return assets.get(AssetPaths.SPLASH_SCREEN_TEXTURE);
    }

    public void loadGameAssets(boolean readFullGame) {
        // The two zombie sounds are queued only when readFullGame is true. When it is false,
        // fetching them later will fail.
        if (readFullGame) {
            assets.load(AssetPaths.Z_HIT_SOUND);
            assets.load(AssetPaths.Z_DEAD_SOUND);
        }
        assets.load(AssetPaths.JUMP_SOUND);
        assets.load(AssetPaths.EXPLOSION_LONG_SOUND);
        assets.load(AssetPaths.EXPLOSION_SHORT_SOUND);
        assets.load(AssetPaths.GUN_SHOOT_SOUND);
        assets.load(AssetPaths.BULLETS_COLLECT_SOUND);
        assets.load(AssetPaths.PILL_COLLECT_SOUND);
        assets.load(AssetPaths.LEVEL_START_SOUND);
        assets.load(AssetPaths.HAMMER_HIT_SOUND);
        assets.load(AssetPaths.ROBOT_HIT_SOUND);
        assets.load(AssetPaths.VICTORY_SOUND);
        assets.load(AssetPaths.LEVEL_FAIL_SOUND);
        assets.load(AssetPaths.SALUT_EXP_SOUND);
        assets.load(AssetPaths.SALUT_SUCCESS_SOUND);
        assets.load(AssetPaths.CRASH_BOX_SOUND);
        assets.load(AssetPaths.JUMPER_SOUND);
        assets.load(AssetPaths.HEALTH_SOUND);
        assets.load(AssetPaths.HERO_DAMAGED_SOUND);
        assets.load(AssetPaths.ROBOT_DESTROY_SOUND);
        assets.load(AssetPaths.BUTTON_CLICK_SOUND);
        assets.load(AssetPaths.BUTTON_CLICK_SHORT_SOUND);
        assets.load(AssetPaths.BUTTON_CLICK_NEGATIVE_SOUND);
        // The method blocks here until all sounds queued above, and any other pending assets, are
        // loaded.
        assets.finishLoading();
    }

    public void loadLevelAssets(DeviceType deviceType) {
        try {
            assets.load(AssetPaths.HERO_BUTTONS_ATLAS);
            assets.load(AssetPaths.RECTANGLE_TEXTURE);
            // The language-specific loader queues its own assets into the same manager, based on
            // the current language and the device type.
            LevelAssetsLoader.forLanguage(GameScreen.getLanguage()).load(assets, deviceType);
            assets.load(AssetPaths.UI_ATLAS);
            assets.load(AssetPaths.HERO_ATLAS);
            assets.load(AssetPaths.COMMON_ATLAS);

        } catch (GdxRuntimeException e) {
            // The error is logged and rethrown, so callers still see the failure. Nothing queued
            // before it is removed.
            logger.error("Can not load assets" + e.getMessage());
            throw e;
        }
    }

    /**
     * This blocks until the given music and the short menu sound set are loaded.
     */
    public void loadWithAsset(AssetDescriptor<Music> music) {
        assets.load(AssetPaths.LEVEL_START_SOUND);
        assets.load(AssetPaths.BUTTON_CLICK_SOUND);
        assets.load(AssetPaths.BUTTON_CLICK_SHORT_SOUND);
        assets.load(AssetPaths.BUTTON_CLICK_NEGATIVE_SOUND);

        assets.load(music);
        assets.finishLoading();
    }
}
