package game.assets;

import app.game.prop.Background;

import engine.assets.AssetDescriptor;

import n1.MathUtils;

import engine.audio.Music;
import engine.audio.Sound;

import engine.graphics.Texture;

import engine.graphics2d.AssetLoader;

/**
 * Shared asset descriptors, each pairing a path with the type it loads as. The class is abstract
 * only to block instances, since everything here is static.
 */
public abstract class AssetPaths {

    /**
     * Texture atlases, loaded as AssetLoader.
     */
    public static final AssetDescriptor<AssetLoader> HERO_BUTTONS_ATLAS = new AssetDescriptor<>("hero-navigation/buttons.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> UI_ATLAS = new AssetDescriptor<>("ui/ui.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> HERO_ATLAS = new AssetDescriptor<>("grandma/hero.atlas", AssetLoader.class);
    /**
     * Queued in loadLevelAssets and read back by getCommonAtlas.
     */
    public static final AssetDescriptor<AssetLoader> COMMON_ATLAS = new AssetDescriptor<>("platformer/common/common.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> PLATFORM_OUTSIDE_ATLAS = new AssetDescriptor<>("platformer/outside/platform-outside.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> LAVA_ATLAS = new AssetDescriptor<>("platformer/lava/lava.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ROBOT1_ATLAS = new AssetDescriptor<>("enemy/robot1.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ROBOT2_ATLAS = new AssetDescriptor<>("enemy/robot2.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ROBOT3_ATLAS = new AssetDescriptor<>("enemy/robot3.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ROBOT4_ATLAS = new AssetDescriptor<>("enemy/robot4.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ROBOT5_ATLAS = new AssetDescriptor<>("enemy/robot5.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ROBOT7_ATLAS = new AssetDescriptor<>("enemy/robot7.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ROBOT8_ATLAS = new AssetDescriptor<>("enemy/robot8.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ROBOT9_ATLAS = new AssetDescriptor<>("enemy/robot9.atlas", AssetLoader.class);
    /**
     * GameAssets.createSkeletonAnimation reads this from the manager passed to it, not from its
     * own.
     */
    public static final AssetDescriptor<AssetLoader> ROBOT_COMMON_ATLAS = new AssetDescriptor<>("enemy/robot-common.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ZOMBIE1_ATLAS = new AssetDescriptor<>("enemy/zombie1.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ZOMBIE2_ATLAS = new AssetDescriptor<>("enemy/zombie2.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ZOMBIE3_ATLAS = new AssetDescriptor<>("enemy/zombie3.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ZOMBIE4_ATLAS = new AssetDescriptor<>("enemy/zombie4.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ZOMBIE5_ATLAS = new AssetDescriptor<>("enemy/zombie5.atlas", AssetLoader.class);
    public static final AssetDescriptor<AssetLoader> ZOMBIE6_ATLAS = new AssetDescriptor<>("enemy/zombie6.atlas", AssetLoader.class);
    public static final AssetDescriptor<Texture> RECTANGLE_TEXTURE = new AssetDescriptor<>("rectangle.png", Texture.class);

    /**
     * Loaded separately by GameAssets.getSplashTexture.
     */
    public static final AssetDescriptor<Texture> SPLASH_SCREEN_TEXTURE = new AssetDescriptor<>("splash_screen.png", Texture.class);
    //music
    public static final AssetDescriptor<Music> LOOP1_MUSIC = new AssetDescriptor<>("music/loop1.ogg", Music.class);
    public static final AssetDescriptor<Music> LOOP2_MUSIC = new AssetDescriptor<>("music/loop2.ogg", Music.class);
    public static final AssetDescriptor<Music> LOOP3_MUSIC = new AssetDescriptor<>("music/loop3.ogg", Music.class);
    //sound
    public static final AssetDescriptor<Sound> JUMP_SOUND = new AssetDescriptor<>("music/jump.ogg", Sound.class);
    /**
     * Effects are typed Sound even though they sit in the music folder with the Music loops.
     */
    public static final AssetDescriptor<Sound> EXPLOSION_LONG_SOUND = new AssetDescriptor<>("music/explosion-long.ogg", Sound.class);
    public static final AssetDescriptor<Sound> EXPLOSION_SHORT_SOUND = new AssetDescriptor<>("music/explosion-short.ogg", Sound.class);
    public static final AssetDescriptor<Sound> BUTTON_CLICK_SHORT_SOUND = new AssetDescriptor<>("music/button-click-short.ogg", Sound.class);
    public static final AssetDescriptor<Sound> BUTTON_CLICK_SOUND = new AssetDescriptor<>("music/button-click.ogg", Sound.class);
    public static final AssetDescriptor<Sound> BUTTON_CLICK_NEGATIVE_SOUND = new AssetDescriptor<>("music/button-click-negative.ogg", Sound.class);
    public static final AssetDescriptor<Sound> GUN_SHOOT_SOUND = new AssetDescriptor<>("music/gun-shoot.ogg", Sound.class);
    public static final AssetDescriptor<Sound> PILL_COLLECT_SOUND = new AssetDescriptor<>("music/pill-collect.ogg", Sound.class);
    public static final AssetDescriptor<Sound> BULLETS_COLLECT_SOUND = new AssetDescriptor<>("music/bullets-collect.ogg", Sound.class);
    public static final AssetDescriptor<Sound> HAMMER_HIT_SOUND = new AssetDescriptor<>("music/hummer-hit.ogg", Sound.class);
    public static final AssetDescriptor<Sound> ROBOT_HIT_SOUND = new AssetDescriptor<>("music/robot-hit.ogg", Sound.class);
    /**
     * Z_HIT_SOUND and Z_DEAD_SOUND load only when loadGameAssets is called with readFullGame true.
     */
    public static final AssetDescriptor<Sound> Z_HIT_SOUND = new AssetDescriptor<>("music/z-hit.ogg", Sound.class);
    public static final AssetDescriptor<Sound> ROBOT_DESTROY_SOUND = new AssetDescriptor<>("music/robot-destroy.ogg", Sound.class);
    public static final AssetDescriptor<Sound> Z_DEAD_SOUND = new AssetDescriptor<>("music/z-dead.ogg", Sound.class);
    public static final AssetDescriptor<Sound> CRASH_BOX_SOUND = new AssetDescriptor<>("music/crash_box.ogg", Sound.class);
    public static final AssetDescriptor<Sound> HERO_DAMAGED_SOUND = new AssetDescriptor<>("music/hero-damaged.ogg", Sound.class);
    public static final AssetDescriptor<Sound> VICTORY_SOUND = new AssetDescriptor<>("music/victory.ogg", Sound.class);
    /**
     * Queued by both loadGameAssets and loadWithAsset, together with the three button sounds.
     */
    public static final AssetDescriptor<Sound> LEVEL_START_SOUND = new AssetDescriptor<>("music/level-start.ogg", Sound.class);
    public static final AssetDescriptor<Sound> LEVEL_FAIL_SOUND = new AssetDescriptor<>("music/level-fail.ogg", Sound.class);
    public static final AssetDescriptor<Sound> SALUT_EXP_SOUND = new AssetDescriptor<>("music/salut-exp.ogg", Sound.class);
    public static final AssetDescriptor<Sound> SALUT_SUCCESS_SOUND = new AssetDescriptor<>("music/salut-success.ogg", Sound.class);
    public static final AssetDescriptor<Sound> JUMPER_SOUND = new AssetDescriptor<>("music/jumper.ogg", Sound.class);
    public static final AssetDescriptor<Sound> HEALTH_SOUND = new AssetDescriptor<>("music/health.ogg", Sound.class);

    /**
     * EGYPT, EGYPT_CLEAN and LAVA map to PNG files. Any other type gets egypt.jpg, a different
     * file from the EGYPT png. A null type throws NullPointerException at the switch. Each call
     * builds a new descriptor.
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
        return new AssetDescriptor<>("platformer/background/egypt.jpg", Texture.class);
    }

    public static AssetDescriptor<Music> getRandomLoopMusic() {
        // Results 0, 1 and 2 pick the three loops; any other value falls back to LOOP1_MUSIC.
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
