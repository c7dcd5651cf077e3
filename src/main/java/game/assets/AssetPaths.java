/*
 * Collects typed asset descriptors that pair a file path with the class used to load it. The
 * atlases, textures, music tracks and sounds are shared static constants. GameAssets passes them
 * to its AssetManager to queue assets and then to fetch the loaded objects. Two static helpers
 * choose a descriptor at run time. One picks a background texture for a Background.Kind, and the
 * other picks one of the music loops.
 */
package game.assets;

import app.game.prop.Background;

import assets.AssetDescriptor;

import n1.MathUtils;

import engine.audio.Music;
import engine.audio.Sound;

import s0.Texture;

import t0.TextureAtlas;

/**
 * The class is declared abstract and has only static members, so it cannot be instantiated and is
 * used only through its class name.
 */
public abstract class AssetPaths {

    /**
     * Texture atlases, loaded as TextureAtlas.
     */
    public static final AssetDescriptor<TextureAtlas> HERO_BUTTONS_ATLAS = new AssetDescriptor<>("hero-navigation/buttons.atlas", TextureAtlas.class);
    /**
     * The UI, hero and common atlases are queued by GameAssets.loadLevelAssets, and the common one
     * is read back through getCommonAtlas.
     */
    public static final AssetDescriptor<TextureAtlas> UI_ATLAS = new AssetDescriptor<>("ui/ui.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> HERO_ATLAS = new AssetDescriptor<>("grandma/hero.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> COMMON_ATLAS = new AssetDescriptor<>("platformer/common/common.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> PLATFORM_OUTSIDE_ATLAS = new AssetDescriptor<>("platformer/outside/platform-outside.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> LAVA_ATLAS = new AssetDescriptor<>("platformer/lava/lava.atlas", TextureAtlas.class);
    /**
     * There is one atlas per robot enemy variant, each stored under enemy/ and named by its
     * variant number.
     */
    public static final AssetDescriptor<TextureAtlas> ROBOT1_ATLAS = new AssetDescriptor<>("enemy/robot1.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ROBOT2_ATLAS = new AssetDescriptor<>("enemy/robot2.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ROBOT3_ATLAS = new AssetDescriptor<>("enemy/robot3.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ROBOT4_ATLAS = new AssetDescriptor<>("enemy/robot4.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ROBOT5_ATLAS = new AssetDescriptor<>("enemy/robot5.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ROBOT7_ATLAS = new AssetDescriptor<>("enemy/robot7.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ROBOT8_ATLAS = new AssetDescriptor<>("enemy/robot8.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ROBOT9_ATLAS = new AssetDescriptor<>("enemy/robot9.atlas", TextureAtlas.class);
    /**
     * GameAssets.createSkeletonAnimation reads the shared "skeleton-animation" regions from this
     * atlas, so it must be loaded in the manager that is passed to that method.
     */
    public static final AssetDescriptor<TextureAtlas> ROBOT_COMMON_ATLAS = new AssetDescriptor<>("enemy/robot-common.atlas", TextureAtlas.class);
    /**
     * There is one atlas per zombie enemy variant, each stored under enemy/ beside the robot
     * atlases.
     */
    public static final AssetDescriptor<TextureAtlas> ZOMBIE1_ATLAS = new AssetDescriptor<>("enemy/zombie1.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ZOMBIE2_ATLAS = new AssetDescriptor<>("enemy/zombie2.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ZOMBIE3_ATLAS = new AssetDescriptor<>("enemy/zombie3.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ZOMBIE4_ATLAS = new AssetDescriptor<>("enemy/zombie4.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ZOMBIE5_ATLAS = new AssetDescriptor<>("enemy/zombie5.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> ZOMBIE6_ATLAS = new AssetDescriptor<>("enemy/zombie6.atlas", TextureAtlas.class);
    /**
     * This texture is queued together with the hero buttons atlas at the start of
     * GameAssets.loadLevelAssets.
     */
    public static final AssetDescriptor<Texture> RECTANGLE_TEXTURE = new AssetDescriptor<>("rectangle.png", Texture.class);

    /**
     * GameAssets.getSplashTexture loads this texture on its own and waits for it to finish, so it
     * is available before the other assets.
     */
    public static final AssetDescriptor<Texture> SPLASH_SCREEN_TEXTURE = new AssetDescriptor<>("splash_screen.png", Texture.class);
    //music
    public static final AssetDescriptor<Music> LOOP1_MUSIC = new AssetDescriptor<>("music/loop1.ogg", Music.class);
    public static final AssetDescriptor<Music> LOOP2_MUSIC = new AssetDescriptor<>("music/loop2.ogg", Music.class);
    public static final AssetDescriptor<Music> LOOP3_MUSIC = new AssetDescriptor<>("music/loop3.ogg", Music.class);
    //sound
    public static final AssetDescriptor<Sound> JUMP_SOUND = new AssetDescriptor<>("music/jump.ogg", Sound.class);
    public static final AssetDescriptor<Sound> EXPLOSION_LONG_SOUND = new AssetDescriptor<>("music/explosion-long.ogg", Sound.class);
    public static final AssetDescriptor<Sound> EXPLOSION_SHORT_SOUND = new AssetDescriptor<>("music/explosion-short.ogg", Sound.class);
    /**
     * The three button-click sounds and LEVEL_START_SOUND are also queued by
     * GameAssets.loadWithAsset. A menu that uses that method therefore has them available even if
     * loadGameAssets was never called.
     */
    public static final AssetDescriptor<Sound> BUTTON_CLICK_SHORT_SOUND = new AssetDescriptor<>("music/button-click-short.ogg", Sound.class);
    public static final AssetDescriptor<Sound> BUTTON_CLICK_SOUND = new AssetDescriptor<>("music/button-click.ogg", Sound.class);
    public static final AssetDescriptor<Sound> BUTTON_CLICK_NEGATIVE_SOUND = new AssetDescriptor<>("music/button-click-negative.ogg", Sound.class);
    public static final AssetDescriptor<Sound> GUN_SHOOT_SOUND = new AssetDescriptor<>("music/gun-shoot.ogg", Sound.class);
    public static final AssetDescriptor<Sound> PILL_COLLECT_SOUND = new AssetDescriptor<>("music/pill-collect.ogg", Sound.class);
    public static final AssetDescriptor<Sound> BULLETS_COLLECT_SOUND = new AssetDescriptor<>("music/bullets-collect.ogg", Sound.class);
    public static final AssetDescriptor<Sound> HAMMER_HIT_SOUND = new AssetDescriptor<>("music/hummer-hit.ogg", Sound.class);
    public static final AssetDescriptor<Sound> ROBOT_HIT_SOUND = new AssetDescriptor<>("music/robot-hit.ogg", Sound.class);
    /**
     * These zombie hit and death sounds are the only ones that GameAssets.loadGameAssets loads
     * conditionally.
     */
    public static final AssetDescriptor<Sound> Z_HIT_SOUND = new AssetDescriptor<>("music/z-hit.ogg", Sound.class);
    public static final AssetDescriptor<Sound> ROBOT_DESTROY_SOUND = new AssetDescriptor<>("music/robot-destroy.ogg", Sound.class);
    public static final AssetDescriptor<Sound> Z_DEAD_SOUND = new AssetDescriptor<>("music/z-dead.ogg", Sound.class);
    public static final AssetDescriptor<Sound> CRASH_BOX_SOUND = new AssetDescriptor<>("music/crash_box.ogg", Sound.class);
    public static final AssetDescriptor<Sound> HERO_DAMAGED_SOUND = new AssetDescriptor<>("music/hero-damaged.ogg", Sound.class);
    public static final AssetDescriptor<Sound> VICTORY_SOUND = new AssetDescriptor<>("music/victory.ogg", Sound.class);
    public static final AssetDescriptor<Sound> LEVEL_START_SOUND = new AssetDescriptor<>("music/level-start.ogg", Sound.class);
    public static final AssetDescriptor<Sound> LEVEL_FAIL_SOUND = new AssetDescriptor<>("music/level-fail.ogg", Sound.class);
    public static final AssetDescriptor<Sound> SALUT_EXP_SOUND = new AssetDescriptor<>("music/salut-exp.ogg", Sound.class);
    public static final AssetDescriptor<Sound> SALUT_SUCCESS_SOUND = new AssetDescriptor<>("music/salut-success.ogg", Sound.class);
    public static final AssetDescriptor<Sound> JUMPER_SOUND = new AssetDescriptor<>("music/jumper.ogg", Sound.class);
    public static final AssetDescriptor<Sound> HEALTH_SOUND = new AssetDescriptor<>("music/health.ogg", Sound.class);

    /**
     * A new descriptor is built on every call instead of returning a shared constant. The switch
     * throws a NullPointerException when type is null, because Java cannot switch on a null enum.
     */
    public static AssetDescriptor<Texture> getBackgroundTexture(Background.Kind type) {
        switch (type) {
            case EGYPT: {
                return new AssetDescriptor<>("platformer/background/egypt.png", Texture.class);
            }
            case EGYPT_CLEAN: {
                return new AssetDescriptor<>("platformer/background/egypt-clean.png", Texture.class);
            }
            case LAVA: {
                return new AssetDescriptor<>("platformer/background/lava.png", Texture.class);
            }
        }
        // Any kind not listed above falls through to this default. Note that it points at a .jpg
        // file, while the EGYPT case uses egypt.png.
        return new AssetDescriptor<>("platformer/background/egypt.jpg", Texture.class);
    }

    public static AssetDescriptor<Music> getRandomLoopMusic() {
        // The range of the value comes from MathUtils.randomInt. Any value other than 0, 1 or 2
        // falls through to LOOP1_MUSIC.
        int rand = MathUtils.randomInt(2);
        switch (rand) {
            case 0:
                return LOOP1_MUSIC;
            case 1:
                return LOOP2_MUSIC;

            case 2:
                return LOOP3_MUSIC;
        }
        return LOOP1_MUSIC;
    }
}
