package app.enemy;

import static app.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.EnumSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import app.GameDriver;
import app.game.LevelsPreferences;
import app.game.prop.EntityManager;
import app.screen.HomeScreen;
import app.screen.LevelScreen;
import combat.HealthBar;
import combat.PlayerState;
import game.player.Player;
import game.zombie.Zombie;

/** Robots (maps/level-2.tmx), flying skeletons and zombies (maps/level-3.tmx) in a running level. */
public class EnemiesTest {
	private GameDriver driver;

	@After
	public void tearDown() {
		if (driver != null && driver.host.isRunning()) driver.game.dispose();
	}

	/** Opens the level and waits out the enemies' 600 ms spawn pause; returns the hero. */
	private Player startLevel(int index) throws Exception {
		LevelsPreferences.instance.setSound(false);
		LevelsPreferences.instance.setLivesQuantity(5);
		LevelsPreferences.instance.setBulletsQuantity(100);
		driver = new GameDriver("en_US");
		driver.until(HomeScreen.class, 600);
		LevelScreen level = new LevelScreen(driver.game, index);
		driver.game.g(level);
		driver.frames(71);
		return ((EntityManager) field(level, "entities")).getBackground();
	}

	private void until(BooleanSupplier condition, int maxFrames, String what) {
		for (int i = 0; i < maxFrames; i++) {
			if (condition.getAsBoolean()) return;
			driver.frames(1);
		}
		fail(what + " not within " + maxFrames + " frames");
	}

	/** Walks the hero to within reach of the target, swinging the hammer (space) there if asked, until done. */
	private void approach(Player hero, r1.Actor target, float reach, boolean swing, BooleanSupplier done, int maxFrames) {
		try {
			until(() -> {
				float dx = target.Q() + target.P() / 2 - hero.getCenterX();
				boolean near = Math.abs(dx) < reach, facing = hero.isFacingRight() == dx > 0;
				key(32, (!near || !facing) && dx > 0);
				key(29, (!near || !facing) && dx < 0);
				key(62, near && facing && swing);
				return done.getAsBoolean();
			}, maxFrames, "approach");
		} finally {
			key(32, false);
			key(29, false);
			key(62, false);
		}
	}

	private void key(int code, boolean down) {
		if (down) driver.host.keyDown(code);
		else driver.host.keyUp(code);
	}

	private int partCount() {
		return driver.actors(r1.Actor.class, a -> a.getClass().getPackage().getName().equals("robot")).size();
	}

	@Test
	public void robotsPatrolAttackHurtTheHeroAndBreakUnderTheHammer() throws Exception {
		Player hero = startLevel(2);
		List<RobotEnemy> robots = driver.actors(RobotEnemy.class, r -> true);
		EnumSet<EnemyType> types = EnumSet.noneOf(EnemyType.class);
		robots.forEach(r -> types.add(r.type));
		assertEquals(EnumSet.of(EnemyType.ROBOT_1, EnemyType.ROBOT_2, EnemyType.ROBOT_4, EnemyType.ROBOT_5,
				EnemyType.ROBOT_7, EnemyType.ROBOT_8), types);
		// Only robots with more than 3 health (2, 4 and 5) carry a bar.
		assertEquals(3, driver.actors(HealthBar.class, b -> true).size());
		RobotEnemy robot = driver.actors(RobotEnemy.class, r -> r.type == EnemyType.ROBOT_1).get(0);
		assertEquals(96, robot.F(), 0);
		assertEquals(256, driver.actors(RobotEnemy.class, r -> r.type == EnemyType.ROBOT_2).get(0).F(), 0);

		float[] start = new float[robots.size()];
		for (int i = 0; i < start.length; i++) start[i] = robots.get(i).Q();
		driver.frames(30);
		for (int i = 0; i < start.length; i++) assertNotEquals(robots.get(i).type.name(), start[i], robots.get(i).Q(), 1);
		// It stands on the floor and strikes when the hero comes near; touching it costs him a life.
		assertEquals(128, robot.R(), 0.5f);
		approach(hero, robot, 120, false, () -> robot.state == PlayerState.ATTACK, 300);
		approach(hero, robot, 0, false, () -> hero.getComboCount() < 5, 300);

		approach(hero, robot, 150, true, () -> robot.state == PlayerState.HITTING, 300);
		assertEquals(1, robot.health);
		// While hit it flashes between 0.8 and full alpha (on the wall clock).
		boolean flashed = false;
		for (int i = 0; i < 15 && robot.state == PlayerState.HITTING; i++) {
			Thread.sleep(10);
			driver.frames(1);
			flashed |= robot.body.D().a == 0.8f;
		}
		assertTrue(flashed);
		approach(hero, robot, 150, true, () -> robot.state == PlayerState.DEADING, 300);
		driver.frames(1);
		// The shared death animation is drawn square at 1.5 times the body width, the robot breaks
		// into its six parts and throws death particles.
		assertEquals(robot.body.P(), robot.body.F(), 0.01f);
		assertTrue(partCount() >= 6);
		assertFalse(driver.actors(r1.Actor.class, a -> a.getClass().getName().startsWith("app.enemy.DeathParticles")).isEmpty());
		driver.frames(30);
		assertNull(robot.N());

		// The gun (enter switches, space fires) takes health off the next robots; their bars show it.
		RobotEnemy big = driver.actors(RobotEnemy.class, r -> r.type == EnemyType.ROBOT_2).get(0);
		driver.frames(200);
		driver.host.key(66);
		int before = robots.stream().mapToInt(r -> r.health).sum();
		approach(hero, big, 400, true, () -> robots.stream().mapToInt(r -> r.health).sum() < before, 600);
		driver.frames(10);
		for (RobotEnemy r : robots) {
			if (r.healthBar != null) assertEquals(r.health, field(r.healthBar, "health"));
		}
		assertTrue(robots.stream().anyMatch(r -> r.healthBar != null && r.healthBar.D().a > 0));

		// A fatal hit (as obscurity deals) breaks every other type into the parts its atlas holds.
		driver.frames(40);
		int parts = partCount(), expected = 0;
		float robot5Width = 0;
		for (RobotEnemy r : robots) {
			if (r.state == PlayerState.DEADING) continue;
			if (r.type == EnemyType.ROBOT_5) robot5Width = r.P();
			r.hit(100);
			expected += r.type == EnemyType.ROBOT_5 ? 9 : 4;
		}
		assertEquals(parts + expected, partCount());
		// Parts take their wanted widths, larger than their frames too: robot 5's body is 1.85 times its width.
		float bodyWidth = robot5Width * 1.85f;
		assertEquals(1, driver.actors(r1.Actor.class, a -> a.getClass().getSimpleName().equals("Robot5Part")
				&& Math.abs(a.P() - bodyWidth) < 0.01f).size());
	}

	@Test
	public void robot4DashesAtTheHeroComingNear() throws Exception {
		Player hero = startLevel(2);
		RobotEnemy robot = driver.actors(RobotEnemy.class, r -> r.type == EnemyType.ROBOT_4).get(0);
		app.util.Counter dash = (app.util.Counter) field(robot, "counter");
		until(() -> !(boolean) field(robot, "busy") && dash.value == 0, 600, "robot free");
		// The hero steps within 4 widths (but out of reach): the dash lifts its speed limit by 1.5
		// times moveSpeed (1500; its turns give 500 or 1000), run down by the distance it goes.
		hero.m0(robot.Q() + robot.P() / 2 - 320 - hero.P() / 2, hero.R());
		driver.frames(1);
		assertEquals(1500, dash.value, 50);
		assertFalse(robot.facingRight);
	}

	@Test
	public void flyingSkeletonsFollowTheHeroAndDieInOneHit() throws Exception {
		Player hero = startLevel(3);
		List<SkeletonEnemy> skeletons = driver.actors(SkeletonEnemy.class, s -> true);
		assertEquals(2, skeletons.size());
		for (SkeletonEnemy s : skeletons) {
			until(() -> s.state == PlayerState.ATTACK, 600, s.type + " attack");
			assertTrue("keeps in the air", s.R() > hero.R() + 50);
		}
		driver.host.keyDown(62);
		until(() -> skeletons.stream().allMatch(s -> s.state == PlayerState.DEADING), 400, "both skeletons down");
		for (SkeletonEnemy s : skeletons) assertEquals(0, s.health);
		assertTrue(partCount() > 0);
	}

	@Test
	public void zombiesWalkSleepUnderTheHammerAndGetUpAtFullHealth() throws Exception {
		Player hero = startLevel(3);
		List<Zombie> zombies = driver.actors(Zombie.class, z -> true);
		assertEquals(6, zombies.size());
		float[] start = new float[6];
		for (int i = 0; i < 6; i++) start[i] = zombies.get(i).Q();
		// The spring under the last zombie throws it up; the others walk on the floor.
		Zombie onSpring = zombies.stream().max((a, b) -> Float.compare(a.Q(), b.Q())).get();
		until(() -> onSpring.R() > 160, 60, "spring jump");
		driver.frames(30);
		for (int i = 0; i < 6; i++) {
			assertNotEquals(start[i], zombies.get(i).Q(), 1);
			if (zombies.get(i) != onSpring) assertEquals(128, zombies.get(i).R(), 0.5f);
		}
		Zombie zombie = zombies.stream().min((a, b) -> Float.compare(a.Q(), b.Q())).get();
		// Its idle frame is 160 by 200: the sprite keeps that shape.
		r1.Actor sprite = (r1.Actor) field(zombie, "animatedSprite");
		assertEquals(0.8f, sprite.P() / sprite.F(), 0.01f);
		approach(hero, zombie, 60, false, () -> zombie.getState() == PlayerState.ATTACK, 600);
		approach(hero, zombie, 150, true, () -> zombie.getState() == PlayerState.SLEEP, 600);
		assertTrue((int) field(zombie, "health") <= 0);
		driver.frames(60);
		assertEquals(PlayerState.SLEEP, zombie.getState());
		until(() -> zombie.getState() != PlayerState.SLEEP, ((int) field(zombie, "stunDuration")) * 60, "zombie up");
		assertEquals(field(zombie, "maxHealth"), field(zombie, "health"));
	}
}
