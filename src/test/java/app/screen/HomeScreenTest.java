/*
 * Checks the home screen: its title labels, its three buttons, music that follows the kept sound
 * preference, the buttons that open other screens, and a back key that is ignored at first. Each
 * test sets the sound preference and then builds a fresh GameDriver, waiting up to 600 frames for
 * home. A test that needs a second start disposes the game and calls startWithSound again. The
 * reflection helpers style and text are also used by LevelSelectScreenTest.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import app.GameDriver;
import app.game.LevelsPreferences;
import app.game.LocalizedStrings;
import game.assets.AssetPaths;
import game.assets.GameAssets;

public class HomeScreenTest {
	private GameDriver driver;

	@After
	public void tearDown() {
		if (driver != null && driver.host.isRunning()) driver.game.dispose();
	}

	private HomeScreen startWithSound(boolean on) {
		LevelsPreferences.instance.setSound(on);
		driver = new GameDriver("en_US");
		return driver.until(HomeScreen.class, 600);
	}

	private t1.Button soundButton() {
		// Finds the sound button as the first button whose style's e is not null; the other two
		// home buttons have none.
		return driver.actors(t1.Button.class, b -> style(b).e != null).get(0);
	}

	/**
	 * Any reflection failure is rethrown as an AssertionError, so the calling test fails without
	 * declaring checked exceptions.
	 */
	public static t1.Button.ButtonStyle style(t1.Button button) {
		try {
			Field field = t1.Button.class.getDeclaredField("style");
			field.setAccessible(true);
			return (t1.Button.ButtonStyle) field.get(button);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static String text(t1.Label label) {
		try {
			Field field = t1.Label.class.getDeclaredField("text");
			field.setAccessible(true);
			return field.get(label).toString();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void loadingOpensHomeWithTitleButtonsAndMusic() {
		startWithSound(true);
		List<t1.Label> labels = driver.actors(t1.Label.class, l -> true);
		assertTrue(labels.stream().anyMatch(l -> text(l).equals(LocalizedStrings.getGameTitle())));
		assertTrue(labels.stream().anyMatch(l -> text(l).equals(LocalizedStrings.getChapterTitle())));
		// Play, level select and sound.
		assertEquals(3, driver.actors(t1.Button.class, b -> true).size());
		assertTrue(GameAssets.getInstance().getAsset(AssetPaths.LOOP1_MUSIC).isPlaying());
	}

	@Test
	public void soundButtonFlipsKeptPreferenceAndMusicFollows() {
		startWithSound(true);
		driver.tap(soundButton());
		assertFalse(LevelsPreferences.instance.isSoundOn());
		assertTrue(soundButton().s1());
		assertFalse(GameAssets.getInstance().getAsset(AssetPaths.LOOP1_MUSIC).isPlaying());

		// The next start reads the kept preference: the button shows sound off and no music plays.
		driver.game.dispose();
		// Passes the value already stored, which is false after the tap, so the restart begins
		// from the kept preference.
		startWithSound(LevelsPreferences.instance.isSoundOn());
		assertTrue(soundButton().s1());
		driver.tap(soundButton());
		assertTrue(LevelsPreferences.instance.isSoundOn());
		assertTrue(GameAssets.getInstance().getAsset(AssetPaths.LOOP1_MUSIC).isPlaying());
	}

	@Test
	public void levelSelectAndPlayButtonsOpenTheirScreens() {
		startWithSound(false);
		driver.tap(driver.actors(t1.Button.class, b -> style(b).e == null && b.P() < 300).get(0));
		driver.until(LevelSelectScreen.class, 5);

		driver.game.dispose();
		startWithSound(false);
		driver.tap(driver.actors(t1.Button.class, b -> b.P() >= 300).get(0));
		driver.until(LevelScreen.class, 5);
	}

	@Test
	public void backKeyExitsButNotInTheFirstHalfSecond() throws InterruptedException {
		startWithSound(false);
		// A back press in the first frame is ignored. After 30 more frames a second press stops
		// the host.
		driver.host.key(4);
		driver.frames(1);
		assertTrue(driver.host.isRunning());
		driver.frames(30);
		driver.host.key(4);
		driver.frames(1);
		assertFalse(driver.host.isRunning());
	}
}
