/*
 * Reads a Tiled map, sorts its rectangle objects by property key into shared pools, and later
 * turns those pools into game entities and draws the map. The constructor clears every static
 * pool, loads the map, sets the player bounds and classifies objects. enter must then be called to
 * attach the room to a stage and make the shared camera; on its first call only, it also builds
 * entities from the pools. draw copies values from the stage camera into the shared camera before
 * rendering, and release disposes the map and resets the launchers. Because the pools are static,
 * constructing a new room discards the objects collected by the previous one.
 */
package app.game.prop;

import app.enemy.EnemyType;
import app.enemy.RobotEnemy;
import app.enemy.SkeletonEnemy;
import game.assets.AssetPaths;
import game.assets.GameAssets;
import game.player.Player;
import game.terrain.Block;
import game.terrain.Holder;
import game.terrain.Projectile;
import game.terrain.Trigger;
import game.zombie.Zombie;
import game.zombie.ZombieType;
import h1.MapLayer;
import h1.MapObject;
import h1.MapProperties;
import i1.RectangleMapObject;
import j1.TiledMap;
import j1.TmxMapLoader;
import k0.Gdx;
import assets.AssetManager;
import l1.OrthoCachedTiledMapRenderer;
import n1.Rectangle;
import r1.Actor;
import r1.Stage;
import s0.Camera;
import s0.OrthographicCamera;
import t0.Batch;
import t0.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orchestrates spawning of all tmx objects as props on the level screen. This also owns the render
 * call of the tmx map.
 */
public class LevelRoom extends Actor {
	/**
	 * Shared by every room and created lazily in enter; draw does nothing until it exists. Its
	 * size is taken from the screen once, when it is first created.
	 */
	private static OrthographicCamera camera;
	/**
	 * Static pools filled by the constructor and read by createEntities and the spawn methods. All
	 * instances share them, and each constructor clears them first, so they hold only the latest
	 * room's objects.
	 */
	private static final Array<MapObject> actorObjects = new Array<>();
	/**
	 * Launchers built in createEntities, kept so release can deactivate and reset them.
	 */
	private static final Array<Launcher> fireballs = new Array<>();
	private static final Array<MapObject> barrels = new Array<>();
	private static final Array<MapObject> lifts = new Array<>();
	private static final Array<MapObject> doors = new Array<>();
	private static final Array<MapObject> goods = new Array<>();
	private static final Array<MapObject> fireballObjects = new Array<>();
	private static final Array<MapObject> obstacles = new Array<>();
	private static final Array<MapObject> platforms = new Array<>();
	private static final Array<MapObject> crashElements = new Array<>();
	private static final Array<MapObject> decorations = new Array<>();
	private static final Array<MapObject> springs = new Array<>();
	/**
	 * Background objects mapped to the kind parsed from their "background" value. It is a HashMap,
	 * so iteration order, and with it the entry getBackground picks, is not defined.
	 */
	private static final Map<MapObject, Background.Kind> backgrounds = new HashMap<MapObject, Background.Kind>() {};
	private static final Array<MapObject> heroes = new Array<>();
	/**
	 * One entry per known robot actor object, duplicates included: three "enemy-robot-1" objects
	 * give three ROBOT_1 entries.
	 */
	private static final Array<EnemyType> robotTypes = new Array<>();
	/**
	 * Same rule as robotTypes, for zombie actors.
	 */
	private static final List<ZombieType> zombieTypes = new ArrayList<>();
	/**
	 * Set by the first enter so that entities are created only once per room.
	 */
	private boolean loaded;
	/**
	 * Per instance, unlike the pools; filled by the constructor and searched by findDestination.
	 */
	private final Array<DestinationPoint> destinations = new Array<>();
	private TiledMap tiledMap;
	/**
	 * Pixel diagonal of the whole map, or of the "map" object's rectangle when one exists.
	 */
	private int diagonal;
	private final OrthoCachedTiledMapRenderer mapRenderer;
	/**
	 * Camera limits passed to Player.setBounds in enter; this can stay null if no object sets it.
	 */
	private Rectangle mapBounds;

	/**
	 * Creates the level screen from a tmx map.
	 *
	 * @param level
	 * 		- The map number.
	 */
	public LevelRoom (final String level) {
		// Reset global pools.
		fireballs.clear();
		backgrounds.clear();
		actorObjects.clear();
		platforms.clear();
		goods.clear();
		heroes.clear();
		robotTypes.clear();
		fireballObjects.clear();
		barrels.clear();
		lifts.clear();
		doors.clear();
		obstacles.clear();
		crashElements.clear();
		decorations.clear();
		springs.clear();
		zombieTypes.clear();

		// Open map or fallback in case of error.
		try {
			// Any exception from loading, not only a missing file, makes the constructor load a
			// fixed fallback map instead; a failure there propagates to the caller.
			this.tiledMap = new TmxMapLoader().load(this.buildMapPath(level));
		} catch ( final Exception e ) {
			this.tiledMap = new TmxMapLoader().load("maps/level_61.tmx");
		}

		// Read the pixel size, this dictates the camera boundaries.
		int tw = (int) this.tiledMap.getProperties().get("tilewidth");
		int th = (int) this.tiledMap.getProperties().get("tileheight");
		int width = (int) this.tiledMap.getProperties().get("width");
		int height = (int) this.tiledMap.getProperties().get("height");
		// Tile size times tile count gives the pixel size: 32-pixel tiles on a 100 by 20 map give
		// 3200 by 640.
		tw *= width;
		th *= height;

		// For 3200 by 640, hypot is about 3263.4, which is truncated to 3263. A "map" object found
		// later replaces this value.
		this.diagonal = (int) Math.hypot(tw, th);
		// The full pixel area is used here; enter later calls Player.setBounds with mapBounds
		// instead.
		Player.setBoundsRect(0, 0, tw, th);

		// Create the map renderer.
		this.mapRenderer = new OrthoCachedTiledMapRenderer(this.tiledMap);
		this.mapRenderer.setBlending(true);

		// Create entities.
		for ( final MapLayer layer : this.tiledMap.getLayers() ) {
			for ( final MapObject object : layer.getObjects() ) {
				// Only rectangle objects are used, because every later step casts to
				// RectangleMapObject to read the position and size.
				if ( !(object instanceof RectangleMapObject) ) {
					continue;
				}

				final MapProperties props = object.getProperties();

				// Actor objects are always kept for spawnEnemies; the chain below only decides
				// whether they also go through the rest of the classification.
				if ( props.containsKey("actor") ) {
					actorObjects.add(object);

					// Remember the enemy types used by the level.
					final String color = String.valueOf(props.get("actor"));
					boolean known = true;
					if ( color.equals("enemy-robot-1") ) {
						robotTypes.add(EnemyType.ROBOT_1);
					} else if ( color.equals("enemy-robot-2") ) {
						robotTypes.add(EnemyType.ROBOT_2);
					} else if ( color.equals("enemy-robot-3-flying") ) {
						robotTypes.add(EnemyType.ROBOT_3_FLYING);
					} else if ( color.equals("enemy-robot-4") ) {
						robotTypes.add(EnemyType.ROBOT_4);
					} else if ( color.equals("enemy-robot-5") ) {
						robotTypes.add(EnemyType.ROBOT_5);
					} else if ( color.equals("enemy-robot-7") ) {
						robotTypes.add(EnemyType.ROBOT_7);
					} else if ( color.equals("enemy-robot-8") ) {
						robotTypes.add(EnemyType.ROBOT_8);
					} else if ( color.equals("enemy-robot-9-flying") ) {
						robotTypes.add(EnemyType.ROBOT_9_FLYING);
					} else if ( color.equals("zombie1") ) {
						zombieTypes.add(ZombieType.ZOMBIE_1);
					} else if ( color.equals("zombie2") ) {
						zombieTypes.add(ZombieType.ZOMBIE_2);
					} else if ( color.equals("zombie3") ) {
						zombieTypes.add(ZombieType.ZOMBIE_3);
					} else if ( color.equals("zombie4") ) {
						zombieTypes.add(ZombieType.ZOMBIE_4);
					} else if ( color.equals("zombie5") ) {
						zombieTypes.add(ZombieType.ZOMBIE_5);
					} else if ( color.equals("zombie6") ) {
						zombieTypes.add(ZombieType.ZOMBIE_6);
					} else {
						// Unknown actors are handled like any other object below.
						known = false;
					}

					// A recognized enemy value ends handling here. Any other actor value falls
					// through, so an actor object that also has, say, a "hero" key can still reach
					// the heroes pool.
					if ( known ) {
						continue;
					}
				}

				// The map object dictates the camera boundaries.
				if ( props.containsKey("map") ) {
					// No continue follows, so the object is also classified below. With no other
					// key it reaches the final branch, where mapBounds is already set and is kept.
					this.mapBounds = ((RectangleMapObject) object).getRectangle();
					// Replaces the diagonal of the whole map with the diagonal of this rectangle.
					this.diagonal = (int) Math.hypot(this.mapBounds.getWidth(), this.mapBounds.getHeight());
				}

				Array<MapObject> targetPool;

				// Keys are tested in this order and the first match wins, so an object with both
				// "door" and "good" becomes only a door.
				if ( props.containsKey("door") ) {
					targetPool = doors;
				} else if ( props.containsKey("destination-point") ) {
					// Parse destination points.
					final Rectangle view = ((RectangleMapObject) object).getRectangle();
					final String str = String.valueOf(props.get("destination-point"));
					// The value must be an integer string; anything else makes parseInt throw
					// NumberFormatException out of the constructor.
					this.destinations.add(new DestinationPoint(Integer.parseInt(str), view.x, view.y));
					continue;
				} else if ( props.containsKey("good") ) {
					targetPool = goods;
				} else if ( props.containsKey("fireball") ) {
					targetPool = fireballObjects;
				} else if ( props.containsKey("lift") ) {
					targetPool = lifts;
				} else if ( props.containsKey("spring") ) {
					targetPool = springs;
				} else if ( props.containsKey("platform") ) {
					targetPool = platforms;
				} else if ( props.containsKey("decoration") ) {
					targetPool = decorations;
				} else if ( props.containsKey("obstacle") ) {
					targetPool = obstacles;
				} else if ( props.containsKey("background") ) {
					// Backgrounds go into their own map, keyed by the object, instead of a pool;
					// the kind is parsed now rather than at spawn time.
					backgrounds.put(object, Background.Kind.of(props.get("background").toString()));
					continue;
				} else if ( props.containsKey("crash-element") ) {
					targetPool = crashElements;
				} else if ( props.containsKey("barrel") ) {
					targetPool = barrels;
				} else {
					// Reached by heroes, by "map" objects and by any object with none of the keys
					// above.
					if ( props.containsKey("hero") ) {
						heroes.add(object);
					}

					// This only fills a default. A "map" object seen later still overwrites
					// mapBounds, while one seen earlier is kept. If no object reaches this branch
					// and none has "map", mapBounds stays null.
					if ( this.mapBounds == null ) {
						this.mapBounds = new Rectangle(0, 0, tw, th);
					}

					continue;
				}

				// Store in an object pool.
				targetPool.add(object);
			}
		}
	}

	/**
	 * Builds the path to the level map.
	 *
	 * @param level
	 * 		- The map number.
	 */
	private String buildMapPath (final String level) {
		// For level "3" this gives "maps/level-3.tmx".
		return "maps/level-" + level + ".tmx";
	}

	/**
	 * Spawns the enemies according to tmx.
	 *
	 * @param entities
	 * 		- The map entity manager.
	 * @param assets
	 * 		- Asset manager.
	 */
	private void spawnEnemies (final EntityManager entities, final AssetManager assets) {
		// Each known actor value spawns exactly one entity at the object's position, and unknown
		// values spawn nothing here. Robots and zombies both go through entities.addProjectile.
		for ( final MapObject object : new Array.ArrayIterable<>(actorObjects) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String color = String.valueOf(props.get("actor"));

			if ( color.equals("enemy-robot-1") ) {
				entities.addProjectile(new RobotEnemy(view.x, view.y, getStage(), EnemyType.ROBOT_1, assets));
			} else if ( color.equals("enemy-robot-2") ) {
				entities.addProjectile(new RobotEnemy(view.x, view.y, getStage(), EnemyType.ROBOT_2, assets));
			} else if ( color.equals("enemy-robot-3-flying") ) {
				// The two flying values use SkeletonEnemy; the other robot values use RobotEnemy.
				entities.addProjectile(new SkeletonEnemy(view.x, view.y, getStage(), EnemyType.ROBOT_3_FLYING, assets));
			} else if ( color.equals("enemy-robot-4") ) {
				entities.addProjectile(new RobotEnemy(view.x, view.y, getStage(), EnemyType.ROBOT_4, assets));
			} else if ( color.equals("enemy-robot-5") ) {
				entities.addProjectile(new RobotEnemy(view.x, view.y, getStage(), EnemyType.ROBOT_5, assets));
			} else if ( color.equals("enemy-robot-7") ) {
				entities.addProjectile(new RobotEnemy(view.x, view.y, getStage(), EnemyType.ROBOT_7, assets));
			} else if ( color.equals("enemy-robot-8") ) {
				entities.addProjectile(new RobotEnemy(view.x, view.y, getStage(), EnemyType.ROBOT_8, assets));
			} else if ( color.equals("enemy-robot-9-flying") ) {
				entities.addProjectile(new SkeletonEnemy(view.x, view.y, getStage(), EnemyType.ROBOT_9_FLYING, assets));
			}
			// These are separate ifs, not else-if branches, but all the tested values are
			// distinct, so at most one branch matches per object.
			if ( color.equals("zombie1") ) {
				entities.addProjectile(new Zombie(view.x, view.y, getStage(), ZombieType.ZOMBIE_1, assets));
			}
			if ( color.equals("zombie2") ) {
				entities.addProjectile(new Zombie(view.x, view.y, getStage(), ZombieType.ZOMBIE_2, assets));
			}
			if ( color.equals("zombie3") ) {
				entities.addProjectile(new Zombie(view.x, view.y, getStage(), ZombieType.ZOMBIE_3, assets));
			}
			if ( color.equals("zombie4") ) {
				entities.addProjectile(new Zombie(view.x, view.y, getStage(), ZombieType.ZOMBIE_4, assets));
			}
			if ( color.equals("zombie5") ) {
				entities.addProjectile(new Zombie(view.x, view.y, getStage(), ZombieType.ZOMBIE_5, assets));
			}
			if ( color.equals("zombie6") ) {
				entities.addProjectile(new Zombie(view.x, view.y, getStage(), ZombieType.ZOMBIE_6, assets));
			}
		}
	}

	/**
	 * Spawns the backgrounds according to tmx.
	 *
	 * @param entities
	 * 		- The map entity manager.
	 * @param assets
	 * 		- Asset manager.
	 */
	private void spawnBackgrounds (final EntityManager entities, final AssetManager assets) {
		for ( final MapObject object : backgrounds.keySet() ) {
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			// One Background per entry, taking its position and size from the object's rectangle;
			// the order follows the HashMap.
			entities.addBullet(new Background(getStage(), backgrounds.get(object), view.x, view.y, view.width, view.height, assets));
		}
	}

	/**
	 * Spawns the heroes according to tmx.
	 *
	 * @param entities
	 * 		- The map entity manager.
	 */
	private void spawnHeroes (final EntityManager entities) {
		for ( final MapObject object : new Array.ArrayIterable<>(heroes) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			// Read with toString, so a null value would throw NullPointerException. setBackground
			// is called once per "grandma" object and setLevel once per "professor" object; other
			// values are ignored.
			final String hero = props.get("hero").toString();

			if ( hero.equals("grandma") ) {
				entities.setBackground(new Player(view.x, view.y, getStage()));
			} else if ( hero.equals("professor") ) {
				entities.setLevel(new Patroller(view.x, view.y, getStage()));
			}
		}
	}

	/**
	 * Spawns the regular entities such as blocks.
	 *
	 * @param entities
	 * 		- The map entity manager.
	 * @param assets
	 * 		- Asset manager.
	 */
	private void createEntities (final EntityManager entities, final AssetManager assets) {
		// Create the backgrounds.
		this.spawnBackgrounds(entities, assets);

		// One atlas is shared by launchers, obstacles, springs, decorations, doors, pickups,
		// breakables, lifts and barrels; decorative platforms take their own atlases from assets.
		final TextureAtlas atlas = GameAssets.getInstance().getCommonAtlas();

		// Create the fireball launchers.
		for ( final MapObject object : new Array.ArrayIterable<>(fireballObjects) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String side = String.valueOf(props.get("fireball"));
			final Launcher launcher = new Launcher(view.x, view.y, this.getStage(), view.width, view.height, side, atlas);
			// Kept in the static list so release can reset it; only its projectile is registered
			// with entities.
			fireballs.add(launcher);
			entities.addHazard(launcher.getProjectile());
		}

		// Create the platforms and walls.
		for ( final MapObject object : new Array.ArrayIterable<>(platforms) ) {
			MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			// A missing value becomes the string "null", which matches no branch and creates
			// nothing.
			final String type = String.valueOf(props.get("platform"));

			final Block block;
			if ( type.equals("solid") ) {
				final float rotation = readRotation(props);
				block = new Block(view.x, view.y, view.width, view.height, this.getStage(), Block.BlockKind.SOLID, rotation);
			} else if ( type.equals("solid-platform") ) {
				final float rotation = readRotation(props);
				// "solid-platform-decoration" builds the same PLATFORM block as "solid-platform".
				block = new Block(view.x, view.y, view.width, view.height, this.getStage(), Block.BlockKind.PLATFORM, rotation);
			} else if ( type.equals("solid-platform-decoration") ) {
				final float rotation = readRotation(props);
				block = new Block(view.x, view.y, view.width, view.height, this.getStage(), Block.BlockKind.PLATFORM, rotation);
			} else if ( type.equals("solid-platform-sand") ) {
				final float rotation = readRotation(props);
				block = new Block(view.x, view.y, view.width, view.height, this.getStage(), Block.BlockKind.PLATFORM_SAND, rotation);
			} else {
				// Decoration only, not added to the entities.
				if ( type.contains("tile") || type.contains("cloud") || type.equals("sun") ) {
					// The vessel is neither stored nor passed to entities here.
					new Vessel(view.x, view.y, view.width, view.height, type, this.getStage(),
							assets.get(AssetPaths.PLATFORM_OUTSIDE_ATLAS));
				}

				// Checked independently of the test above, so a value containing both "tile" and
				// "lava" creates two vessels, one per atlas.
				if ( type.contains("lava") ) {
					new Vessel(view.x, view.y, view.width, view.height, type, this.getStage(),
							assets.get(AssetPaths.LAVA_ATLAS));
				}

				// Values that match none of the tests above are dropped.
				continue;
			}

			// Add to the map entities.
			entities.addWall(block);
		}

		// Create the obstacles.
		for ( final MapObject object : new Array.ArrayIterable<>(obstacles) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String element = String.valueOf(props.get("obstacle"));

			final Hazard obstacle = new Hazard(view.x, view.y, this.getStage(), view.width, view.height, element, atlas,
					true);
			entities.addHazard(obstacle);
		}

		// Create the springs.
		for ( final MapObject object : new Array.ArrayIterable<>(springs) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String name = String.valueOf(props.get("spring"));

			final Trigger spring = new Trigger(view.x, view.y, view.getWidth(), view.getHeight(), this.getStage(),
					name, atlas);
			// Springs are registered through addCoin.
			entities.addCoin(spring);
		}

		// Create the decorative elements.
		for ( final MapObject object : new Array.ArrayIterable<>(decorations) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String name = String.valueOf(props.get("decoration"));

			// Only constructed; the result is not registered with entities.
			final Vessel deco = new Vessel(view.x, view.y, view.width, view.height, name, this.getStage(), atlas);
		}

		// Create the doors.
		for ( final MapObject object : new Array.ArrayIterable<>(doors) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String doorName = String.valueOf(props.get("door"));
			final String pointName = String.valueOf(props.get("destination"));

			final Door door = new Door(this.getStage(), view.x, view.y, view.width, view.height, doorName, atlas,
					Integer.parseInt(pointName));
			entities.addShot(door);
		}

		// Create the good things.
		for ( final MapObject object : new Array.ArrayIterable<>(goods) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String name = String.valueOf(props.get("good"));

			final Pickup col = new Pickup(view.x, view.y, this.getStage(), view.getWidth(), view.getHeight(),
					name, atlas);
			entities.addPickup(col);
		}

		// Create the breakable objects.
		for ( final MapObject object : new Array.ArrayIterable<>(crashElements) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String name = String.valueOf(props.get("crash-element"));

			final Breakable breakable = new Breakable(view.x, view.y, view.getWidth(), view.getHeight(), name,
					this.getStage(), atlas);
			// Breakable objects are registered through addSpring.
			entities.addSpring(breakable);
		}

		// Create the lifts.
		for ( final MapObject object : new Array.ArrayIterable<>(lifts) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String side = String.valueOf(props.get("lift"));
			// Only the exact value "horizontal" gives HORIZONTAL; every other value, including a
			// missing one, gives VERTICAL.
			Holder.Orientation dir = Holder.Orientation.VERTICAL;
			if ( side.equals("horizontal") ) {
				dir = Holder.Orientation.HORIZONTAL;
			}

			// A missing "color" property is passed on as the string "null".
			final Holder crate = new Holder(view.x, view.y, this.getStage(), view.width, view.height,
					dir, String.valueOf(props.get("color")), atlas);
			entities.addBlock(crate);
		}

		// Create the barrels.
		for ( final MapObject object : new Array.ArrayIterable<>(barrels) ) {
			final MapProperties props = object.getProperties();
			final Rectangle view = ((RectangleMapObject) object).getRectangle();
			final String color = String.valueOf(props.get("barrel"));

			final Projectile barrel = new Projectile(view.x, view.y, view.width, view.height, this.getStage(), color, atlas);

			// Each barrel is registered twice: the barrel itself as a barrier, and the wall it
			// creates as a wall.
			entities.addBarrier(barrel);
			entities.addWall(barrel.createWall());
		}

		// Now create the entities.
		this.spawnEnemies(entities, assets);
		this.spawnHeroes(entities);
	}

	/**
	 * Returns the rotation of the given layer element.
	 *
	 * @param props
	 * 		- The map layer properties.
	 */
	private static Float readRotation (final MapProperties props) {
		// The cast needs the stored value to be a Float; any other type throws ClassCastException.
		// A missing property gives 0, and callers unbox the result.
		final Float rotation = (Float) props.get("rotation");
		if ( rotation == null ) {
			return 0.0f;
		}
		return rotation;
	}

	/**
	 * Enters the level screen. On the first call this creates all entities based on the given
	 * tilemap.
	 *
	 * @param manager
	 * 		- The stage the level is added to.
	 * @param entities
	 * 		- All entities from the map, excluding actors.
	 * @param assets
	 * 		- Asset manager.
	 */
	public void enter (final Stage manager, final EntityManager entities, final AssetManager assets) {
		this.t0(false);
		// The room is added to the stage on every call, not only the first.
		manager.addActor(this);

		// Create the camera.
		if ( camera == null ) {
			// Created once for all rooms and sized from the screen at that moment; later calls to
			// enter reuse it even after a resize.
			camera = new OrthographicCamera();
			camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		}

		// Runs on every call, before the loaded check, so re-entering a room restores its bounds.
		Player.setBounds(this.mapBounds);

		// Later calls stop here, so re-entering a room never duplicates its entities.
		if ( this.loaded ) {
			return;
		}
		this.loaded = true;

		this.createEntities(entities, assets);
	}

	/**
	 * Returns the map background image.
	 */
	public Background.Kind getBackground () {
		// Returns whichever entry the HashMap iterator yields first. With no background object,
		// next throws NoSuchElementException. Because the map is static, the result reflects the
		// most recently constructed room.
		return backgrounds.entrySet().iterator().next().getValue();
	}

	/**
	 * Returns the diagonal of the map. This is used for establishing the size of the view.
	 */
	public int getDiagonal () {
		// A diagonal under one pixel truncates to 0, for example a zero-size map; 100 is returned
		// in its place.
		return this.diagonal == 0 ? 100 : this.diagonal;
	}

	/**
	 * Returns the given destination point by its index.
	 *
	 * @param index
	 * 		- The point id.
	 */
	public DestinationPoint findDestination (final int index) {
		// Linear search that returns the first point with a matching index, so a later point with
		// the same index is never found.
		for ( final LevelRoom.DestinationPoint destination : new Array.ArrayIterable<>(this.destinations) ) {
			if ( destination.index == index ) {
				return destination;
			}
		}

		// When nothing matches, a new point with index 1 at (1, 1) is returned, never null.
		return new DestinationPoint(1, 1, 1);
	}

	/**
	 * Returns the encountered robot types.
	 */
	public Array<EnemyType> getRobotTypes () {
		// Returns the shared static list itself, so callers see later clears and additions; the
		// same holds for getZombieTypes.
		return robotTypes;
	}

	/**
	 * Returns the encountered zombie types.
	 */
	public List<ZombieType> getZombieTypes () {
		return zombieTypes;
	}

	/**
	 * Disposes the map and resets the fireball launchers.
	 */
	public void release () {
		try {
			// If the renderer throws IllegalArgumentException, the map is not disposed; the
			// exception is ignored in either case.
			this.mapRenderer.dispose();
			this.tiledMap.dispose();
		} catch ( final IllegalArgumentException e ) {
		}

		// Runs even if disposal failed. Because the list is static, it resets the launchers from
		// the most recent createEntities call in any room.
		for ( final Launcher launcher : new Array.ArrayIterable<>(fireballs) ) {
			launcher.getProjectile().setActive(false);
			launcher.getProjectile().reset();
			launcher.setActive(false);
			launcher.reset();
		}
	}

	@Override
	public void draw (final Batch batch, final float parent) {
		// No room has run enter yet, so there is no camera to take the view from.
		if ( camera == null ) {
			return;
		}

		final Camera viewport = this.getStage().getCamera();

		// Four values are copied from the stage's camera into the shared camera every frame, then
		// update runs before the renderer reads the view.
		camera.j = viewport.j;
		camera.k = viewport.k;

		camera.a.e = viewport.a.e;
		camera.a.f = viewport.a.f;
		camera.update();
		this.mapRenderer.setView(camera);

		// The stage's batch is drawing: the map renderer draws with its own, so it is paused.
		batch.end();
		this.mapRenderer.render();
		batch.begin();
	}

	/**
	 * Provides a destination point.
	 */
	public static class DestinationPoint {
		/**
		 * Compared by findDestination; these fields are package-visible and set only by the
		 * constructor.
		 */
		int index;
		float x;
		float y;

		/**
		 * Creates the point descriptor.
		 *
		 * @param index
		 * 		- The point id.
		 * @param x
		 * 		- The X coordinate.
		 * @param y
		 * 		- The Y coordinate.
		 */
		public DestinationPoint (final int index, final float x, final float y) {
			this.index = index;
			this.x = x;
			this.y = y;
		}

		/**
		 * Returns the X coordinate.
		 */
		public float getX () {
			return this.x;
		}

		/**
		 * Returns the Y coordinate.
		 */
		public float getY () {
			return this.y;
		}
	}
}
