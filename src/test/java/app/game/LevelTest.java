/*
 * Runs whole levels headless through GameDriver and checks loading, the world built from the map,
 * movement, pickups, hazards, moving props, the gun and doors by reading LevelScreen's private
 * fields and the hero's state. Each test builds its own driver with sound off and set lives and
 * bullets, then opens a level through the home screen's button or by handing a new LevelScreen to
 * the game. Most checks move the hero with placeHero, which sets his spot and steps two frames so
 * the level reacts to it.
 */
package app.game;

import static app.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import com.badlogic.gdx.utils.Array;

import org.junit.After;
import org.junit.Test;

import app.GameDriver;
import app.game.prop.Actor;
import app.game.prop.Background;
import app.game.prop.Breakable;
import app.game.prop.EntityManager;
import app.game.prop.Patroller;
import app.screen.HomeScreen;
import app.screen.LevelScreen;
import game.player.Player;
import game.assets.GameAssets;
import game.player.PlayerState;
import game.terrain.Projectile;

public class LevelTest {
	private GameDriver driver;
	/**
	 * Set by play or by the test itself; entities, hero, button and setField all read it, so they
	 * may run only after it is set.
	 */
	private LevelScreen level;

	@After
	public void tearDown() {
		if (driver != null && driver.host.isRunning()) driver.game.dispose();
	}

	private void home() {
		LevelsPreferences.instance.setSound(false);
		// Three lives and 100 bullets are the counts the asserts start from: one hit leaves 2
		// lives, one shot leaves 99 ammo.
		LevelsPreferences.instance.setLivesQuantity(3);
		LevelsPreferences.instance.setBulletsQuantity(100);
		driver = new GameDriver("en_US");
		driver.until(HomeScreen.class, 600);
	}

	/** Opens the level, steps it to PLAY and steps the 600 ms until the hero and props act. */
	private Player play(int index) throws InterruptedException {
		home();
		level = new LevelScreen(driver.game, index);
		driver.game.g(level);
		driver.frames(20);
		assertEquals(LevelScreen.GameState.PLAY, field(level, "state"));
		// The further 40 frames are 40/60 s, about 667 ms, enough to pass the 600 ms before the
		// hero and props act.
		driver.frames(40);
		return hero();
	}

	private EntityManager entities() {
		return (EntityManager) field(level, "entities");
	}

	private Player hero() {
		return entities().getBackground();
	}

	private t1.Button button(String name) {
		// Buttons are found by their field name inside the level's private aimControl, so renaming
		// those fields breaks these tests.
		return (t1.Button) field(field(level, "aimControl"), name);
	}

	/** Puts the hero at (x, 128) on the ground, facing where he was. */
	private void placeHero(float x) {
		hero().m0(x, 128);
		// Two frames let the level react to the new spot, by a pickup, a hit or a carry, before
		// the caller asserts.
		driver.frames(2);
	}

	@Test
	public void playShowsLoadingProgressThenBuildsLevelFromMapAndCameraFollowsHero() {
		home();
		driver.tap(driver.actors(t1.Button.class, b -> b.P() >= 300).get(0));
		level = driver.until(LevelScreen.class, 5);
		assertEquals(LevelScreen.GameState.LOADING, field(level, "state"));
		Object progress = field(level, "background");
		Array<?> pills = (Array<?>) field(progress, "pills");
		assertEquals(10, pills.size);
		assertNotNull(field(progress, "label"));
		assertNotNull(field(progress, "runner"));
		int lit = 0;
		// For up to 30 frames the number of pills for which b1() holds must never fall; by PLAY
		// more than 1 was lit and the pills array has been emptied.
		for (int i = 0; i < 30 && field(level, "state") == LevelScreen.GameState.LOADING; i++) {
			int now = 0;
			for (Object pill : pills) now += ((Actor) pill).b1() ? 1 : 0;
			assertTrue(now >= lit);
			lit = now;
			driver.frames(1);
		}
		assertEquals(LevelScreen.GameState.PLAY, field(level, "state"));
		assertTrue(lit > 1);
		assertEquals(0, pills.size);

		// Play opens the last unlocked level.
		String label = LocalizedStrings.getLevelLabel(LevelsPreferences.instance.getLastUnlockedLevel());
		assertFalse(driver.actors(t1.Label.class, l -> label.equals(field(l, "text").toString())).isEmpty());
		assertNotNull(hero());
		assertNotNull(entities().getLevel());
		assertTrue(entities().getWalls().size > 0);
		assertFalse(driver.actors(Background.class, b -> true).isEmpty());

		// The camera stays inside the map's bounds at its left end and follows the hero inside.
		s0.Camera camera = driver.game.getStage().j0();
		assertEquals(camera.j / 2, camera.a.e, 1);
		placeHero(3000);
		// The camera is expected within 200 of the hero's centre, 3000 plus half his P().
		assertEquals(3000 + hero().P() / 2, camera.a.e, 200);
	}

	@Test
	public void levelWithoutItsOwnMapFallsBackToLevel61() throws InterruptedException {
		// Level 7's hero starts at 256, the spot that level 61's map gives.
		assertEquals(256, play(7).Q(), 0.01f);
	}

	@Test
	public void heroWalksByButtonAndKeyJumpsTwiceLandsAndSwingsHammer() throws InterruptedException {
		Player hero = play(1);
		float x = hero.Q();
		driver.hold(button("rightButton"), 30);
		// A let-go button still shows pressed for 0.1 s.
		Thread.sleep(150);
		// Thirty held frames, half a second, must carry him more than 150 to the right.
		assertTrue(hero.Q() > x + 150);
		assertTrue(hero.isFacingRight());
		x = hero.Q();
		driver.host.keyDown(29);
		driver.frames(30);
		driver.host.keyUp(29);
		assertTrue(hero.Q() < x - 150);

		float single = jumpHeight(false);
		assertEquals(128, hero.R(), 1);
		float twice = jumpHeight(true);
		assertEquals(128, hero.R(), 1);
		// Each jump lands back at 128; a single jump climbs more than 150 and the double one more
		// than 100 higher still.
		assertTrue(single > 150 && twice > single + 100);

		// Through a platform from below, landing on top of it.
		placeHero(2250);
		jumpHeight(true);
		// Jumping twice from 2250 takes him up through the platform, and he ends on its top at
		// 352.
		assertEquals(352, hero.R(), 1);
		// Sand holds him only while his feet are in it: he sinks through slowly.
		hero.m0(2650, 352);
		driver.frames(10);
		// Ten frames from 352 leave him between 2 and 22 lower: sinking, not fallen through.
		assertTrue(hero.R() < 350 && hero.R() > 330);

		driver.tap(button("hummerButton"));
		assertEquals(PlayerState.FIRE, hero.getState());
	}

	/** Taps jump (twice when asked, the second in the air) and returns the highest point reached. */
	private float jumpHeight(boolean twice) throws InterruptedException {
		// He must already stand on the ground here, since the height is measured from where he
		// starts.
		float ground = hero().R(), top = ground;
		driver.tap(button("jumpButton"));
		if (twice) {
			// Eight frames after the first tap he is in the air, so the second tap counts as the
			// double jump.
			driver.frames(8);
			driver.tap(button("jumpButton"));
		}
		// 120 frames, two seconds, are long enough for him to come down again before the caller
		// checks his height.
		for (int i = 0; i < 120; i++) {
			driver.frames(1);
			top = Math.max(top, hero().R());
		}
		return top - ground;
	}

	@Test
	public void pickupsCountPillsAddAmmoUpTo500AndLives() throws InterruptedException {
		Player hero = play(1);
		// The pill count lives in the level's AtomicInteger hitCount.
		AtomicInteger pills = (AtomicInteger) field(level, "hitCount");
		placeHero(590);
		assertEquals(1, pills.get());
		placeHero(690);
		assertEquals(2, pills.get());
		placeHero(890);
		// The item at 890 adds 50 bullets, 100 to 150, without touching the lives.
		assertEquals(150, field(level, "ammo"));
		assertEquals(3, hero.getComboCount());
		placeHero(990);
		assertEquals(4, hero.getComboCount());
		placeHero(1090);
		assertEquals(5, hero.getComboCount());
		// At five lives vitamins stay where they are; ammo stops at 500.
		placeHero(1170);
		// Five lives is the limit here, so the vitamin at pickup index 6 is left active.
		assertTrue(entities().getPickups().get(6).isActive());
		setField("ammo", 480);
		placeHero(790);
		// 480 plus the pickup at 790 would pass 500, so the ammo stops at 500.
		assertEquals(500, field(level, "ammo"));
	}

	@Test
	public void hazardsHurtWithKnockbackAndInvincibilityAndLavaKills() throws InterruptedException {
		Player hero = play(1);
		placeHero(2340);
		assertEquals(PlayerState.HITTING, hero.getState());
		assertEquals(2, hero.getComboCount());
		// The hit costs one life, 3 to 2, and leaves him invincible, so a second touch at 2340
		// costs nothing.
		assertTrue(hero.isInvincible());
		assertTrue(hero.getVelocity().f > 0 && hero.getVelocity().e < 0);
		placeHero(2340);
		assertEquals(2, hero.getComboCount());

		placeHero(3880);
		assertEquals(PlayerState.DEADING, hero.getState());
		// Lava at 3880 takes every life left, from 2 to 0, not just one.
		assertEquals(0, hero.getComboCount());
	}

	@Test
	public void fireballGoesUpAndDownLiftCarriesAndSpringThrowsUp() throws InterruptedException {
		Player hero = play(1);
		Actor fireball = entities().getHazards().get(0);
		float low = fireball.R(), high = low;
		for (int i = 0; i < 240; i++) {
			driver.frames(1);
			low = Math.min(low, fireball.R());
			high = Math.max(high, fireball.R());
		}
		// Over 240 frames, four seconds, the fireball must span more than 300 in height.
		assertTrue(high - low > 300);

		Actor lift = entities().getBlocks().get(0);
		hero.m0(lift.Q() + 20, lift.R() + lift.F() + 2);
		float start = hero.R();
		driver.frames(30);
		// Placed 2 above the lift's top, he must still stand on it, within 20, after 30 frames and
		// have moved more than 50 with it.
		assertEquals(lift.R() + lift.F(), hero.R(), 20);
		assertTrue(Math.abs(hero.R() - start) > 50);

		placeHero(4690);
		driver.frames(10);
		// The spring at 4690 throws him above 300 within 10 frames.
		assertTrue(hero.R() > 300);
	}

	@Test
	public void hammerShattersBreakableIntoDebris() throws InterruptedException {
		play(1);
		placeHero(1790);
		driver.tap(button("hummerButton"));
		driver.frames(10);
		// The hammer at 1790 breaks the prop there: 3 pieces land in getBombs and spring index 3
		// leaves the stage.
		assertEquals(3, entities().getBombs().size);
		assertEquals(null, entities().getSprings().get(3).getStage());

		// A prop of a type it has no parts for does not break.
		Breakable other = new Breakable(1790, 128, 48, 80, "barrel-part", driver.game.getStage(),
				GameAssets.getInstance().getCommonAtlas());
		other.shatter(entities().getBombs(), false);
		// With the part name "barrel-part" shatter adds nothing and the prop stays on the stage.
		assertEquals(3, entities().getBombs().size);
		assertNotNull(other.getStage());
	}

	@Test
	public void levelThatCanNotBeSetUpGoesHomeAndUnlocksNothing() throws Exception {
		home();
		int unlocked = LevelsPreferences.instance.getLastUnlockedLevel();
		// Level 9's map has lost its hero.
		Path assets = Files.createTempDirectory("assets");
		Files.createDirectories(assets.resolve("maps"));
		// The copy keeps every line of level_61's map but those holding "grandma", so the level
		// has no hero to set up.
		Files.write(assets.resolve("maps/level-9.tmx"), Files.readAllLines(Paths.get("assets/maps/level_61.tmx")).stream()
				.filter(line -> !line.contains("grandma")).collect(Collectors.toList()));
		System.setProperty("assets.dir", assets.toString());
		try {
			level = new LevelScreen(driver.game, 9);
		} finally {
			// Cleared in finally so later tests load from the normal asset directory even if the
			// constructor throws.
			System.clearProperty("assets.dir");
		}
		driver.game.g(level);
		driver.until(HomeScreen.class, 30);
		// Within 30 frames the game is back home and the last unlocked level has not moved.
		assertEquals(unlocked, LevelsPreferences.instance.getLastUnlockedLevel());
	}

	@Test
	public void gunShotsSpendAmmoBreakPropsAndExplodeBarrelsThatSetOffTheirNeighbour() throws InterruptedException {
		play(1);
		placeHero(1250);
		driver.tap(button("gunButton"));
		shoot();
		assertEquals(99, field(level, "ammo"));
		assertEquals(3, entities().getBombs().size);

		placeHero(5450);
		for (int i = 0; i < 3; i++) shoot();
		// Three shots at 5450 take 3 bullets, 99 to 96; the near barrel explodes at once and the
		// far one only after 20 more frames, set off by its neighbour.
		assertEquals(96, field(level, "ammo"));
		Projectile near = entities().getBarriers().get(0), far = entities().getBarriers().get(1);
		assertTrue(near.isExploding());
		assertFalse(far.isExploding());
		driver.frames(20);
		assertTrue(far.isExploding());

		// The gun reloads in 0.125 s of game time: space held for 10 frames fires twice.
		int ammo = (int) field(level, "ammo");
		driver.host.keyDown(62);
		driver.frames(10);
		driver.host.keyUp(62);
		// Ten frames are 1/6 s, about 0.167 s; with 0.125 s between shots the gun fires at 0 and
		// at 0.125 s, so exactly two bullets go.
		assertEquals(ammo - 2, field(level, "ammo"));

		// The last shot turns the gun back into the hammer: its button is disabled.
		driver.frames(60);
		placeHero(1250);
		setField("ammo", 1);
		shoot();
		assertEquals(0, field(level, "ammo"));
		// Shooting the last bullet leaves s1() true on the gun button, and a hammer tap afterwards
		// spends nothing.
		assertTrue(button("gunButton").s1());
		driver.tap(button("hummerButton"));
		assertEquals(0, field(level, "ammo"));
	}

	private void setField(String name, Object value) {
		try {
			// Looks only at LevelScreen's own declared fields, not at a superclass's as
			// GameDriver.field does.
			Field f = LevelScreen.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(level, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private void shoot() throws InterruptedException {
		// With the gun selected the hammer button fires it; the 20 frames after the wait let the
		// shot reach its target.
		driver.tap(button("hummerButton"));
		// A let-go button still shows pressed for 0.1 s: wait it out for a single shot.
		Thread.sleep(150);
		driver.frames(20);
	}

	@Test
	public void doorsLeadToTheNamedRoomsDestinationPointAndBack() throws InterruptedException {
		Player hero = play(1);
		placeHero(6520);
		// Room 1-1's point 1, a fifth of the door's width ahead.
		assertEquals(8200 + 24, hero.Q(), 1);
		assertEquals(PlayerState.ENTER_DOOR, hero.getState());
		driver.frames(60);
		// The camera keeps inside the room's own bounds.
		s0.Camera camera = driver.game.getStage().j0();
		assertEquals(8000 + camera.j / 2, camera.a.e, 1);
		placeHero(10620);
		// The return door at 10620 sets him at 6774, 24 past the point at 6750.
		assertEquals(6750 + 24, hero.Q(), 1);
	}

	@Test
	public void professorWalksAboutHisHomeSpot() throws InterruptedException {
		play(1);
		Patroller professor = entities().getLevel();
		float low = professor.Q(), high = low;
		for (int i = 0; i < 600; i++) {
			driver.frames(1);
			low = Math.min(low, professor.Q());
			high = Math.max(high, professor.Q());
			assertEquals(128, professor.R(), 1);
		}
		// Over 600 frames, ten seconds, the professor stays at height 128, covers more than 100
		// and keeps within 700 of 6000.
		assertTrue(high - low > 100 && low > 6000 - 700 && high < 6000 + 700);
	}
}
