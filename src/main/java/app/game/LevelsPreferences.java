/*
 * Keeps player progress and settings in one preferences store reached through the shared instance,
 * and each setter writes and then flushes.
 */
package app.game;

import k0.Preferences;

public class LevelsPreferences {
	public static LevelsPreferences instance = new LevelsPreferences();

	private final Preferences prefs = k0.Gdx.a.h("LevelsPreferences");

	private LevelsPreferences() {
	}

	private final String bulletsKey = "bullets-quantity";

	private final String livesKey = "lives-quantity";

	private final String lastUnlockedKey = "last-unlocked-level";

	private final String levelStarsKey = "level-stars";

	private final String soundKey = "sound";

	public int getBulletsQuantity() {
		return prefs.c(bulletsKey, 0);
	}

	public int getLastUnlockedLevel() {
		return prefs.c(lastUnlockedKey, 1);
	}

	public int getLevelStars(int level) {
		// Stars use one key per level, with the level number put in front of the suffix: level 5
		// reads "5level-stars".
		return prefs.c(level + levelStarsKey, 0);
	}

	public int getLivesQuantity() {
		return prefs.c(livesKey, 5);
	}

	public boolean isSoundOn() {
		return prefs.a(soundKey, false);
	}

	/** Stocker le compteur */
	public void updateLevelStars(int level, int stars) {
		// Stars only rise, and the cap of 3 is applied after this check, so with 3 stored a new
		// value of 4 passes and rewrites 3.
		if (stars <= getLevelStars(level))
			return;
		if (stars > 3)
			stars = 3;
		prefs.b(level + levelStarsKey, stars);
		prefs.flush();
	}

	public void setSound(boolean on) {
		prefs.d(soundKey, on);
		prefs.flush();

		Sound.getInstance().setSoundEnabled(on);
	}

	public void setBulletsQuantity(int bullets) {
		prefs.b(bulletsKey, Math.min(500, bullets));
		prefs.flush();
	}

	public void setLivesQuantity(int lives) {
		prefs.b(livesKey, lives);
		prefs.flush();
	}

	public void setLastUnlockedLevel(int unlocked) {
		int lastUnlocked = getLastUnlockedLevel();
		// Capped at 30 and stored only when higher: with 12 stored, a call with 40 saves 30, while
		// a call with 8 keeps 12.
		if (unlocked > 30) {
			unlocked = 30;
		}

		if (lastUnlocked < unlocked) {
			prefs.b(lastUnlockedKey, unlocked);
		}
		prefs.flush();

	}
}
