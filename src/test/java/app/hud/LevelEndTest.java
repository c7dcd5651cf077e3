/*
 * Checks how a level ends: winning at the professor, the result panel's star rating, dying with
 * the retry popup, and the ad shown on pause above level five. Each test drives the game through a
 * LevelHudTest instance, which holds the shared driver and current level screen and supplies
 * start, walk and state. Progress is written straight into the kept preferences before a level
 * starts, so each run begins from known values. Private fields are read by reflection to find the
 * images and buttons actually shown, by their atlas region names.
 */
package app.hud;

import static app.GameDriver.field;
import static app.hud.LevelHudTest.keep;
import static app.hud.LevelHudTest.region;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import com.badlogic.gdx.utils.Array;
import assets.AssetDescriptor;

import org.junit.After;
import org.junit.Test;

import app.game.AdState;
import app.game.LevelsPreferences;
import app.screen.HomeScreen;
import app.screen.LevelScreen;
import app.screen.LevelScreen.GameState;
import game.assets.AssetPaths;
import game.assets.GameAssets;

public class LevelEndTest {
	/**
	 * Used only for its helpers and its driver and level fields. The retry test replaces
	 * level.level, so later calls to state() and walk read the new screen.
	 */
	private final LevelHudTest level = new LevelHudTest();

	@After
	public void tearDown() {
		level.tearDown();
	}

	/**
	 * The play count keeps growing across levels, so tests take a count first and then expect
	 * exactly one more.
	 */
	private static int plays(AssetDescriptor<engine.audio.Sound> sound) {
		return GameAssets.getInstance().getAsset(sound).getPlayCount();
	}

	/** The regions of the stage's images and buttons that are shown, in drawing order. */
	private List<String> shown(Class<? extends r1.Actor> type) {
		// Images map to their region name. Buttons map to their up-picture region, and buttons
		// without one are dropped. Results keep drawing order, so the last entry is the one drawn
		// on top.
		return level.driver.actors(type, a -> shown(a) && (type == t1.Image.class || up(a) != null))
				.stream().map(a -> type == t1.Image.class ? region(a) : up(a)).collect(Collectors.toList());
	}

	/** The topmost shown button with this region. */
	private r1.Actor button(String region) {
		// Taking the last match picks the topmost button when an earlier panel with the same
		// button is still on the stage. If no button matches, get(-1) throws.
		List<t1.Button> found = level.driver.actors(t1.Button.class, b -> shown(b) && region.equals(up(b)));
		return found.get(found.size() - 1);
	}

	private static boolean shown(r1.Actor actor) {
		// An actor counts as shown only if it and every ancestor up to the root are visible; one
		// hidden parent hides the whole branch.
		for (r1.Actor a = actor; a != null; a = a.parent) if (!a.visible) return false;
		return true;
	}

	/** The region name of a button's up picture (null for others). */
	private static String up(r1.Actor button) {
		if (!(button instanceof t1.Button)) return null;
		Object up = ((t1.Button.ButtonStyle) field(button, "style")).a;
		// Only an up picture that is a TextureRegionDrawable has a region name, so a button with
		// any other kind of up picture yields null and shown(Class) leaves it out.
		return up instanceof u1.TextureRegionDrawable ? ((t0.TextureAtlas.AtlasRegion) field(up, "region")).name : null;
	}

	/** Steps until the game shows another screen than the level's. */
	private Object nextScreen() {
		// Allows at most five frames for the switch; if the level screen is still current after
		// that, assertNotSame fails the test.
		for (int i = 0; i < 5 && level.driver.game.getScreen() == level.level; i++) level.driver.frames(1);
		assertNotSame(level.level, level.driver.game.getScreen());
		return level.driver.game.getScreen();
	}

	@Test
	public void reachingTheProfessorWithThePillsWinsKeepsStarsAndProgressAndNextOpensLevelFive() throws InterruptedException {
		// Level 4 is the last unlocked level and its stars are reset to 0, so a win must raise
		// both values.
		keep("last-unlocked-level", 4);
		keep("4level-stars", 0);
		// Starts with 3 lives, 10 bullets and sound on, so the victory sound is counted.
		level.start(4, 3, 10, true);
		int victories = plays(AssetPaths.VICTORY_SOUND);
		// Key 32 walks right past the pills, ammo, spike and vitamins, then key 29 walks left back
		// to the professor. Expected ammo is 10 + 50 = 60. Lives end at 3, because the spike takes
		// one and the vitamins give one back.
		level.walk(32, 1450);
		level.walk(29, 0);
		assertEquals(GameState.FINISHED_WON, level.state());
		assertEquals(victories + 1, plays(AssetPaths.VICTORY_SOUND));
		assertEquals(5, LevelsPreferences.instance.getLastUnlockedLevel());
		assertEquals(60, LevelsPreferences.instance.getBulletsQuantity());
		assertEquals(3, LevelsPreferences.instance.getLivesQuantity());

		// The hero walks to the professor, then the panel comes with its stars and fireworks.
		for (int i = 0; i < 900 && field(level.level, "winEffect") == null; i++) level.driver.frames(1);
		LevelResultPanel panel = (LevelResultPanel) field(level.level, "winEffect");
		// The hero's centre must lie within 40 units of x = 100.
		assertTrue(Math.abs(level.hero().getX() + level.hero().getWidth() / 2 - 100) < 40);
		List<String> images = shown(t1.Image.class);
		long stars = images.stream().filter("star_on"::equals).count();
		// Lit and unlit stars together fill exactly three slots, and the lit count is what the
		// preferences kept for level 4.
		assertEquals(3, stars + images.stream().filter("star_off"::equals).count());
		assertEquals(stars, LevelsPreferences.instance.getLevelStars(4));
		assertTrue(((Array<?>) field(panel, "particles")).size >= 2);

		level.driver.tap(button("btn_cicle_right_green"));
		assertEquals(5, (int) field(nextScreen(), "levelIndex"));
	}

	@Test
	public void resultPanelRatesTheStatsKeepsOnlyMoreStarsAndOffersRetryOnTheLastLevel() throws InterruptedException {
		keep("30level-stars", 0);
		// The level is only needed as a host for the panel; sound is off and ammo is 0.
		level.start(4, 3, 0, false);
		LevelScreen.LevelStats stats = new LevelScreen.LevelStats();
		// All pills, within the time score, 90% of the enemies: three stars.
		stats.setDeaths(5);
		stats.setKills(5);
		stats.setScore(20);
		stats.setTime(20);
		stats.setCoins(10);
		stats.setStars(9);
		// Building the panel rates the stats and stores the stars at once. No frame is needed
		// before reading the preference.
		new LevelResultPanel(level.driver.game, 30, stats);
		assertEquals(3, LevelsPreferences.instance.getLevelStars(30));
		// One pill short, too slow, too few enemies: no star, and the kept three stay.
		stats.setDeaths(4);
		stats.setTime(21);
		stats.setStars(8);
		// The weaker run rates zero stars, shown as three unlit slots. The stored value stays 3
		// because only a higher count replaces it.
		new LevelResultPanel(level.driver.game, 30, stats);
		assertEquals(3, LevelsPreferences.instance.getLevelStars(30));
		assertEquals(3, shown(t1.Image.class).stream().filter("star_off"::equals).count());

		// Level 30 offers no next-level button, counting hidden ones too, so retry is the only way
		// forward.
		assertEquals(0, level.driver.actors(t1.Button.class, b -> "btn_cicle_right_green".equals(up(b))).size());
		level.driver.frames(1);
		level.driver.tap(button("btn_cicle_retry_right_green"));
		assertEquals(30, (int) field(nextScreen(), "levelIndex"));

		// On a small screen the guns shrink to half the panel's height and keep their shape.
		level.driver.game.worldWidth = 160;
		new LevelResultPanel(level.driver.game, 30, stats);
		List<t1.Image> guns = level.driver.actors(t1.Image.class, image -> "gun".equals(region(image)));
		// The stage still holds the guns of earlier panels, so the last gun found belongs to the
		// panel just built at width 160.
		t1.Image gun = guns.get(guns.size() - 1);
		assertEquals(52, gun.F(), 0.01f);
		assertEquals(gun.F(), gun.P(), 0.01f);
	}

	@Test
	public void dyingFailsWithPopupRetryRestartsAndBackThenGoesHome() throws InterruptedException {
		// With a single life, walking right into the spike ends the level as a failure.
		level.start(4, 1, 0, true);
		int fails = plays(AssetPaths.LEVEL_FAIL_SOUND);
		level.walk(32, 2000);
		assertEquals(GameState.FINISHED_FAIL, level.state());
		assertEquals(fails + 1, plays(AssetPaths.LEVEL_FAIL_SOUND));
		assertTrue(((r1.Actor) field(level.hud(), "popupTable")).visible);
		List<String> buttons = shown(t1.Button.class);
		assertTrue(buttons.containsAll(List.of("btn_cicle_home_red", "btn_cicle_menu_green", "btn_cicle_retry_right_green")));
		// Levels up to 4 ask for no interstitial.
		assertEquals(0, level.driver.ads.interstitials);

		level.driver.tap(button("btn_cicle_retry_right_green"));
		// Retry opens a fresh LevelScreen for the same index. It is stored back into the helper so
		// state() and walk follow the new screen.
		level.level = (LevelScreen) nextScreen();
		assertEquals(4, (int) field(level.level, "levelIndex"));
		// Waits the same way start() does, up to 600 frames for PLAY and then 40 more, before the
		// hero can walk.
		for (int i = 0; i < 600 && level.state() != GameState.PLAY; i++) level.driver.frames(1);
		level.driver.frames(40);
		level.walk(32, 2000);
		assertEquals(GameState.FINISHED_FAIL, level.state());
		// The key code the tests use for Back takes the failed level back home.
		level.driver.host.key(4);
		level.driver.frames(1);
		level.driver.until(HomeScreen.class, 5);
		// The HUD's bars leave the stage with the level.
		assertTrue(level.driver.actors(t1.ProgressBar.class, bar -> true).isEmpty());
	}

	@Test
	public void pausingAboveLevelFiveSometimesShowsTheBigAdAndResumingHidesIt() throws InterruptedException {
		level.start(6, 3, 0, false);
		// Pausing and resuming repeats up to 40 times and stops at the first pause that shows the
		// big ad. The test fails if no pause in 40 shows it. Every resume must hide the ad,
		// whether or not it appeared.
		int shown = 0;
		for (int i = 0; i < 40 && shown == 0; i++) {
			level.driver.tap(level.hud().getBottomBar());
			assertEquals(GameState.PAUSED, level.state());
			if (level.driver.ads.state == AdState.SHOW_BIG) shown++;
			level.driver.tap((r1.Actor) field(level.hud(), "headerButton"));
			assertEquals(AdState.HIDE_BIG, level.driver.ads.state);
		}
		assertEquals(1, shown);
	}
}
