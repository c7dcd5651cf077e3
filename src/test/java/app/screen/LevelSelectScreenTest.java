/*
 * Checks the level select screen: pages of levels opened at the last unlocked one, star slots per
 * level, the page's star total and dots, arrows that page only toward unlocked levels, locked
 * levels that shake, and the ways back home or into a level. open() starts at home, writes the
 * unlocked level and stars directly, and taps the menu button. The stage still holds earlier
 * screens' actors, so every lookup goes through shown(), which only looks at actors from the last
 * bg image onward.
 */
package app.screen;

import static app.GameDriver.field;
import static app.screen.HomeScreenTest.style;
import static app.screen.HomeScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

import app.GameDriver;
import app.game.LevelsPreferences;

public class LevelSelectScreenTest {
	private GameDriver driver;

	@After
	public void tearDown() {
		if (driver != null && driver.host.isRunning()) driver.game.dispose();
	}

	/** Writes a kept value as it is (the preferences' setters only raise them). */
	private static void keep(String key, int value) {
		((k0.Preferences) field(LevelsPreferences.instance, "prefs")).b(key, value);
	}

	private static String region(Object drawable) {
		return ((t0.TextureAtlas.AtlasRegion) field(drawable, "region")).name;
	}

	/** Starts at home, keeps the last unlocked level and (level, stars) pairs, opens level select. */
	private void open(int lastUnlocked, int... levelStars) {
		LevelsPreferences.instance.setSound(false);
		driver = new GameDriver("en_US");
		driver.until(HomeScreen.class, 600);
		keep("last-unlocked-level", lastUnlocked);
		// Every level's stars are first reset to 0 so values from earlier tests cannot leak in.
		// The (level, stars) pairs are then applied; for example, open(17, 16, 2, 17, 3) gives
		// level 16 two stars and level 17 three.
		for (int level = 1; level <= 30; level++) keep(level + "level-stars", 0);
		for (int i = 0; i < levelStars.length; i += 2) keep(levelStars[i] + "level-stars", levelStars[i + 1]);
		menu();
	}

	private void menu() {
		// Taps the last such button, which belongs to the home screen shown most recently.
		List<t1.Button> menus = driver.actors(t1.Button.class, b -> region(style(b).a).equals("btn_cicle_menu_red"));
		driver.tap(menus.get(menus.size() - 1));
		driver.until(LevelSelectScreen.class, 5);
	}

	/** Actors of the screen shown last: the stage keeps earlier screens' actors under its bg. */
	private <T extends r1.Actor> List<T> shown(Class<T> type, Predicate<T> test) {
		List<r1.Actor> all = driver.actors();
		// Scans back from the end for the last bg image and keeps actors from there on. If there
		// is none, the index goes below zero and get throws.
		int bg = all.size() - 1;
		while (!(all.get(bg) instanceof t1.Image && region(field(all.get(bg), "drawable")).equals("bg"))) bg--;
		return all.subList(bg, all.size()).stream().filter(a -> type.isInstance(a) && test.test(type.cast(a)))
				.map(type::cast).collect(Collectors.toList());
	}

	private List<t1.Image> images(String name) {
		return shown(t1.Image.class, i -> region(field(i, "drawable")).equals(name));
	}

	private t1.Button button(String name) {
		return shown(t1.Button.class, b -> region(style(b).a).equals(name)).get(0);
	}

	private List<String> levelNumbers() {
		// Only unlocked levels are text buttons, so this lists the page's playable level numbers
		// in drawing order.
		return shown(t1.TextButton.class, b -> true).stream().map(b -> text((t1.Label) field(b, "label")))
				.collect(Collectors.toList());
	}

	/** Taps the actor and checks it shakes in place while the screen stays. */
	private void assertShakes(r1.Actor actor) {
		Object screen = driver.game.getScreen();
		float x = actor.Q();
		driver.tap(actor);
		driver.frames(2);
		// Two frames after the tap the actor must have moved. Thirty frames later it must be back
		// in place, with the same screen still showing.
		assertNotEquals(x, actor.Q(), 0.01f);
		driver.frames(30);
		assertEquals(x, actor.Q(), 0.01f);
		assertSame(screen, driver.game.getScreen());
	}

	@Test
	public void opensOnLastUnlockedPageWithStarSlotsAndShakingLockedLevels() {
		// With 17 unlocked, the screen opens on the page starting at 16, so only 16 and 17 are
		// playable. The remaining 13 slots on the page, levels 18 to 30, show as locked.
		open(17, 16, 2, 17, 3);
		assertEquals(List.of("16", "17"), levelNumbers());
		t1.TextButton sixteen = shown(t1.TextButton.class, b -> true).get(0);
		List<String> slots = shown(t1.Image.class, i -> i.isDescendantOf(sixteen)).stream()
				.map(i -> region(field(i, "drawable"))).collect(Collectors.toList());
		assertEquals(List.of("star_on_levels", "star_on_levels", "star_off_levels"), slots);
		List<t1.Image> locked = images("level_closed");
		assertEquals(13, locked.size());
		assertShakes(locked.get(0));
	}

	@Test
	public void starTotalSumsThePageAndDotsShowThePage() {
		open(17, 3, 1, 16, 2, 17, 3);
		// The total counts only this page: levels 16 and 17 give 2 + 3 = 5 out of 15 × 3 = 45.
		// Level 3's star belongs to page one and is left out.
		assertEquals(1, shown(t1.Label.class, l -> text(l).equals("5/45")).size());
		r1.Actor dot = images("navi_select").get(0).parent;
		// The selected dot is second among its siblings, which marks page two.
		assertEquals(1, shown(t1.Table.class, t -> t.parent == dot.parent).indexOf(dot));
	}

	@Test
	public void arrowsPageOnlyTowardsUnlockedLevels() {
		open(20);
		// With 20 unlocked, the right arrow only shakes on the page holding 16 to 20. Paging left
		// shows 15 levels, the left arrow shakes there, and paging right returns to 16 to 20.
		assertShakes(button("btn_right"));
		driver.tap(button("btn_left"));
		driver.frames(1);
		assertEquals(15, levelNumbers().size());
		assertShakes(button("btn_left"));
		driver.tap(button("btn_right"));
		driver.frames(1);
		assertEquals(List.of("16", "17", "18", "19", "20"), levelNumbers());
	}

	@Test
	public void levelOpensItsScreenAndBackReturnsHome() {
		open(1);
		// Both the back button and the back key lead home. The first level button then opens a
		// LevelScreen.
		driver.tap(button("btn_back"));
		driver.until(HomeScreen.class, 5);
		menu();
		driver.host.key(4);
		driver.until(HomeScreen.class, 5);
		menu();
		driver.tap(shown(t1.TextButton.class, b -> true).get(0));
		driver.until(LevelScreen.class, 5);
	}
}
