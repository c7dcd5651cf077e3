package app;

import static org.junit.Assert.fail;

import java.awt.geom.Point2D;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import adservice.AdService;
import app.game.GameScreen;
import host.DesktopHost;

/** Starts the game headless through the launcher's classes and drives it frame by frame. */
public final class GameDriver {
	public final AdService ads = new AdService();
	public final GameScreen game;
	public final DesktopHost host;

	public GameDriver(String locale) {
		game = new GameScreen(ads, locale, 1280, 720);
		host = new DesktopHost(game, 1280, 720);
		host.start();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			host.frame(1 / 60f);
		}
	}

	/** Steps frames until the current screen is of the given type and has drawn once. */
	public <T> T until(Class<T> screenType, int maxFrames) {
		for (int i = 0; i < maxFrames; i++) {
			if (screenType.isInstance(game.getScreen())) {
				host.frame(1 / 60f);
				return screenType.cast(game.getScreen());
			}
			host.frame(1 / 60f);
		}
		fail("no " + screenType.getSimpleName() + " after " + maxFrames + " frames, screen is " + game.getScreen());
		return null;
	}

	/** Every actor on the stage, groups' children included, in drawing order. */
	public List<r1.Actor> actors() {
		List<r1.Actor> all = new ArrayList<>();
		for (r1.Actor actor : game.getStage().h0()) {
			collect(actor, all);
		}
		return all;
	}

	public <T extends r1.Actor> List<T> actors(Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<>();
		for (r1.Actor actor : actors()) {
			if (type.isInstance(actor) && test.test(type.cast(actor))) {
				found.add(type.cast(actor));
			}
		}
		return found;
	}

	/** Taps the centre of an actor through the host's input, as a mouse press would. */
	public void tap(r1.Actor actor) {
		Point2D screen = screenCentre(actor);
		host.touch((int) screen.getX(), (int) screen.getY());
		host.frame(1 / 60f);
	}

	/** Holds a touch on the centre of an actor for the given number of frames. */
	public void hold(r1.Actor actor, int frames) {
		Point2D screen = screenCentre(actor);
		host.touchDown((int) screen.getX(), (int) screen.getY());
		frames(frames);
		host.touchUp((int) screen.getX(), (int) screen.getY());
	}

	private Point2D screenCentre(r1.Actor actor) {
		float x = actor.P() / 2, y = actor.F() / 2;
		for (r1.Actor a = actor; a != null; a = a.parent) {
			x += a.Q();
			y += a.R();
		}
		return game.getStage().o0().worldToScreen().transform(new Point2D.Float(x, y), null);
	}

	/** The value of the named field, private too, from the owner's class or a superclass. */
	public static Object field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	@SuppressWarnings("unchecked")
	private static void collect(r1.Actor actor, List<r1.Actor> all) {
		all.add(actor);
		if (actor instanceof r1.Group) {
			try {
				Field children = r1.Group.class.getDeclaredField("children");
				children.setAccessible(true);
				for (r1.Actor child : new ArrayList<>((List<r1.Actor>) children.get(actor))) {
					collect(child, all);
				}
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}
}
