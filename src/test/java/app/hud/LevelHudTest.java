package app.hud;

import static app.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import app.GameDriver;
import app.game.LevelsPreferences;
import app.screen.HomeScreen;
import app.screen.LevelScreen;
import app.screen.LevelScreen.GameState;
import game.player.Player;

/** Level 4 (maps/level-4.tmx): professor at the left, hero, three pills, ammo, vitamins, a spike. */
public class LevelHudTest {
	GameDriver driver;
	LevelScreen level;

	@After
	public void tearDown() {
		if (driver != null && driver.host.isRunning()) driver.game.dispose();
	}

	static String region(Object image) {
		return ((t0.TextureAtlas.AtlasRegion) field(field(image, "drawable"), "region")).name;
	}

	/** Opens the level with the kept lives and ammo and waits until the hero may move. */
	LevelScreen start(int index, int lives, int ammo, boolean sound) throws InterruptedException {
		LevelsPreferences.instance.setSound(sound);
		keep("lives-quantity", lives);
		keep("bullets-quantity", ammo);
		driver = new GameDriver("en_US");
		driver.until(HomeScreen.class, 600);
		driver.game.g(new LevelScreen(driver.game, index));
		level = driver.until(LevelScreen.class, 5);
		for (int i = 0; i < 600 && state() != GameState.PLAY; i++) driver.frames(1);
		driver.frames(40);
		return level;
	}

	static void keep(String key, int value) {
		((k0.Preferences) field(LevelsPreferences.instance, "prefs")).b(key, value);
	}

	GameState state() {
		return (GameState) field(level, "state");
	}

	CombatHud hud() {
		return (CombatHud) field(level, "hud");
	}

	Player hero() {
		return ((app.game.prop.EntityManager) field(level, "entities")).getBackground();
	}

	/** Holds a key until the hero's x passes the given bound (or the state changes). */
	void walk(int key, float towardX) {
		driver.host.keyDown(key);
		GameState before = state();
		for (int i = 0; i < 600 && state() == before && (key == 32 ? hero().getX() < towardX : hero().getX() > towardX); i++) {
			driver.frames(1);
		}
		driver.host.keyUp(key);
	}

	static int value(CombatHud hud, String bar) {
		return (int) ((t1.ProgressBar) field(field(hud, bar), "valueBar")).K0();
	}

	@Test
	public void barsStayAtTheTopAndFollowLivesAmmoPillsBubbleAndFireworks() throws InterruptedException {
		start(4, 3, 10, false);
		CombatHud hud = hud();
		assertEquals("gage_icon_heart", region(field(field(hud, "left"), "fillSprite")));
		assertEquals("ammo", region(field(field(hud, "middle"), "fillSprite")));
		assertEquals("pill", region(field(field(hud, "gageRight"), "fillSprite")));
		assertEquals(3, value(hud, "left"));
		assertEquals(10, value(hud, "middle"));
		assertEquals(0, value(hud, "gageRight"));
		s0.Camera camera = driver.game.getStage().j0();
		r1.Actor heart = (r1.Actor) field(field(hud, "left"), "fillSprite");
		float cameraX = camera.a.e, offsetX = heart.Q() - camera.a.e, offsetY = heart.R() - camera.a.f;
		assertTrue(heart.R() + heart.F() <= camera.a.f + camera.k / 2);

		// Beside the professor with no pills: the bubble tells that 3 are still needed.
		walk(29, 300);
		ThinkBubble bubble = (ThinkBubble) field(level, "goalMarker");
		assertTrue(((r1.Actor) field(bubble, "container")).visible);
		driver.frames(60);
		assertTrue(field(field(bubble, "pillWidget"), "text").toString().contains("3"));

		// Pills fill their bar and start the fireworks, ammo adds 50, the spike takes a life, vitamins give one.
		int fewestLives = 5;
		driver.host.keyDown(32);
		for (int i = 0; i < 400 && hero().getX() < 2000; i++) {
			driver.frames(1);
			fewestLives = Math.min(fewestLives, value(hud, "left"));
		}
		driver.host.keyUp(32);
		assertFalse(((r1.Actor) field(bubble, "container")).visible);
		assertEquals(3, value(hud, "gageRight"));
		assertNotNull(field(level, "fireworks"));
		assertEquals(60, value(hud, "middle"));
		assertEquals(2, fewestLives);
		assertEquals(3, value(hud, "left"));
		assertNotEquals(cameraX, camera.a.e, 1);
		assertEquals(offsetX, heart.Q() - camera.a.e, 1);
		assertEquals(offsetY, heart.R() - camera.a.f, 1);

		// With the gun on (Enter, held a few frames), the hammer key (Space) fires one shot.
		driver.frames(200);
		driver.host.keyDown(66);
		driver.frames(4);
		driver.host.keyUp(66);
		driver.host.key(62);
		driver.frames(1);
		assertEquals(59, value(hud, "middle"));
		// A drop of several steps goes straight to the new value.
		((GageBar) field(hud, "middle")).updateValue(40);
		assertEquals(40, value(hud, "middle"));
	}

	@Test
	public void pauseButtonAndBackKeyPauseAndMenuButtonsResume() throws InterruptedException {
		start(4, 3, 0, false);
		CombatHud hud = hud();
		t1.Table menu = (t1.Table) field(hud, "menuTable");
		driver.tap(hud.getBottomBar());
		assertEquals(GameState.PAUSED, state());
		assertTrue(menu.visible);
		assertEquals(app.game.AdState.HIDE_BIG, driver.ads.state);
		driver.tap((r1.Actor) field(hud, "headerButton"));
		assertEquals(GameState.PLAY, state());
		assertFalse(menu.visible);

		driver.host.key(4);
		driver.frames(1);
		assertEquals(GameState.PAUSED, state());
		driver.tap((r1.Actor) field(hud, "footerButton"));
		assertEquals(GameState.PLAY, state());
	}
}
