package app.game;

import java.util.Timer;
import java.util.TimerTask;
import assets.AssetManager;

import app.game.prop.EntityManager;
import assets.AssetDescriptor;
import engine.audio.Music;
import game.assets.AssetPaths;
import game.assets.GameAssets;

/**
 * The running game's session: which music goes with the current screen, the sound effects of
 * what happens in a level, and the level's start and failure. Sounds go through Sound, so they
 * follow the sound preference.
 */
public class GameSession {
	private static final GameSession instance = new GameSession();

	/** The current screen's music, started again by refreshMusic and, in a level, startTimers. */
	private AssetDescriptor<Music> music;
	/** Set while the level select moves to another page, which keeps its music going. */
	private boolean screenChanging;
	/** Set by the failure scheduled when the player dies; no music starts after it. */
	private volatile boolean failed;
	private Timer failureTimer;

	private GameSession() {
	}

	public static GameSession getInstance() {
		return instance;
	}

	/** Loads every sound effect (blocking), then applies the sound preference. */
	public void applySound(boolean on) {
		GameAssets.getInstance().loadGameAssets(true);
		Sound.getInstance().setSoundEnabled(on);
	}

	public void setScreenChanging(boolean screenChanging) {
		this.screenChanging = screenChanging;
	}

	private void startMusic(AssetDescriptor<Music> descriptor) {
		music = descriptor;
		Sound.getInstance().playMusic(descriptor);
	}

	public void playHomeMusic() {
		startMusic(AssetPaths.LOOP1_MUSIC);
	}

	/**
	 * Starts a loop for the level select when music is wanted, unless the select only changed
	 * page; the page flag is used up here.
	 */
	public void playMusic(boolean canPlayMusic) {
		if (canPlayMusic && !screenChanging)
			startMusic(AssetPaths.getRandomLoopMusic());
		screenChanging = false;
	}

	public void stopMusic() {
		Sound.getInstance().stop();
	}

	/** Starts the current screen's music again, e.g. after the sound preference changed. */
	public void refreshMusic() {
		if (music != null)
			Sound.getInstance().playMusic(music);
	}

	/** A level starts: the menu music stops and the start sound plays. */
	public void start() {
		music = null;
		stopMusic();
		Sound.getInstance().play(AssetPaths.LEVEL_START_SOUND);
	}

	/** Clears what the last level left: its failure and a pending failure. */
	public void initialize() {
		stopTimers();
		failed = false;
	}

	/** The level has loaded: it gets a loop and its music starts. */
	public void initLevel(AssetManager loader, int levelIndex, EntityManager entities) {
		music = AssetPaths.getRandomLoopMusic();
		startTimers();
	}

	/** Starts (or resumes) the level's music, unless the level has failed. */
	public void startTimers() {
		if (!failed && music != null)
			Sound.getInstance().playMusic(music);
	}

	/** Cancels a pending failure. */
	public void stopTimers() {
		if (failureTimer != null) {
			failureTimer.cancel();
			failureTimer = null;
		}
	}

	/**
	 * The level fails after delayMillis: from then on no music starts, and music started in the
	 * meantime (e.g. by a door) stops.
	 */
	public void scheduleFailure(long delayMillis) {
		stopTimers();
		failureTimer = new Timer(true);
		failureTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				failed = true;
				stopMusic();
			}
		}, delayMillis);
	}

	/** Stops the sound effects still playing. */
	public void resetEffects() {
		Sound.getInstance().stopEffects();
	}

	/** Leaves the level: effects stop and the session is cleared. */
	public void reset() {
		resetEffects();
		initialize();
	}

	public void playClickSound() {
		Sound.getInstance().play(AssetPaths.BUTTON_CLICK_SOUND);
	}

	/** The pop of an earned star on the result panel. */
	public void playSound() {
		Sound.getInstance().play(AssetPaths.BUTTON_CLICK_SHORT_SOUND);
	}

	public void playShotSound() {
		Sound.getInstance().play(AssetPaths.GUN_SHOOT_SOUND);
	}

	public void playJumpSound() {
		Sound.getInstance().play(AssetPaths.JUMP_SOUND);
	}

	public void playHammerSound() {
		Sound.getInstance().play(AssetPaths.HAMMER_HIT_SOUND);
	}

	public void playHurtSound() {
		Sound.getInstance().play(AssetPaths.HERO_DAMAGED_SOUND);
	}

	/** The salute that goes with fireworks, e.g. when the level's target is reached. */
	public void playWarning() {
		Sound.getInstance().play(AssetPaths.SALUT_EXP_SOUND);
	}

	public void playVictory() {
		Sound.getInstance().play(AssetPaths.VICTORY_SOUND);
	}

	public void playWinSound() {
		Sound.getInstance().play(AssetPaths.SALUT_SUCCESS_SOUND);
	}

	public void playFailSound() {
		Sound.getInstance().play(AssetPaths.LEVEL_FAIL_SOUND);
	}

	public void onPropBroken() {
		Sound.getInstance().play(AssetPaths.CRASH_BOX_SOUND);
	}

	public void onRobotBroken() {
		Sound.getInstance().play(AssetPaths.ROBOT_DESTROY_SOUND);
	}

	public void onLargeRobotBroken() {
		Sound.getInstance().play(AssetPaths.EXPLOSION_LONG_SOUND);
	}

	public void onFlyingRobotBroken() {
		Sound.getInstance().play(AssetPaths.EXPLOSION_SHORT_SOUND);
	}

	public void onEnemyHit() {
		Sound.getInstance().play(AssetPaths.ROBOT_HIT_SOUND);
	}

	public void onZombieHit() {
		Sound.getInstance().play(AssetPaths.Z_HIT_SOUND);
	}

	/** A zombie goes down or gets up again. */
	public void onZombieStateChanged() {
		Sound.getInstance().play(AssetPaths.Z_DEAD_SOUND);
	}

	public void vibrate(int milliseconds) {
		k0.Gdx.d.vibrate(milliseconds);
	}
}
