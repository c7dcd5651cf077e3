package app.game;

import java.util.ArrayList;
import java.util.List;

import assets.AssetDescriptor;
import engine.audio.Music;
import game.assets.AssetPaths;
import game.assets.GameAssets;

/**
 * Plays the sound effects loaded in GameAssets and one music at a time, while the sound
 * preference is on.
 */
public class Sound {
	private static final Sound instance = new Sound();

	private final List<engine.audio.Sound> playedEffects = new ArrayList<>();
	private Music music;
	private boolean soundEnabled;

	private Sound() {
	}

	public static Sound getInstance() {
		return instance;
	}

	/** Follows the sound preference; switching it off stops the music and the effects. */
	public void setSoundEnabled(boolean on) {
		soundEnabled = on;
		if (!on) {
			stop();
			stopEffects();
		}
	}

	/** Plays a loaded effect, if sound is on. */
	void play(AssetDescriptor<engine.audio.Sound> effect) {
		if (!soundEnabled)
			return;
		engine.audio.Sound sound = GameAssets.getInstance().getAsset(effect);
		sound.play();
		if (!playedEffects.contains(sound))
			playedEffects.add(sound);
	}

	/** Stops every effect played so far. */
	void stopEffects() {
		for (engine.audio.Sound sound : playedEffects) {
			sound.stop();
		}
		playedEffects.clear();
	}

	/** Replaces the music with the given one, looping, if sound is on. */
	void playMusic(AssetDescriptor<Music> descriptor) {
		stop();
		if (!soundEnabled)
			return;
		// Music is loaded on first use; loadWithAsset blocks until it is there.
		GameAssets.getInstance().loadWithAsset(descriptor);
		music = GameAssets.getInstance().getAsset(descriptor);
		music.setLooping(true);
		music.play();
	}

	/** Stops the music. */
	public void stop() {
		if (music != null) {
			music.stop();
			music = null;
		}
	}

	public void playPills() {
		play(AssetPaths.PILL_COLLECT_SOUND);
	}

	public void playBullets() {
		play(AssetPaths.BULLETS_COLLECT_SOUND);
	}

	public void playLife() {
		play(AssetPaths.HEALTH_SOUND);
	}
}
