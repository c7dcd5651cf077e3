package level.loader;

import java.util.HashMap;
import java.util.Map;
import assets.AssetManager;

import app.game.LevelData;
import app.game.prop.EntityManager;
import app.game.prop.LevelRoom;

/**
 * The rooms of one level, each built once from its map and kept under its key: the level's
 * number for the first room, a door's label for the others. The player is in one room at a time.
 */
public class SessionManager {
	private final Map<String, LevelRoom> rooms = new HashMap<>();
	private final int levelIndex;
	private String currentKey;

	/** Builds the level's first room; key is the level's number. */
	public SessionManager(String key) {
		levelIndex = Integer.parseInt(key);
		currentKey = key;
		getSession(key);
	}

	/** The room under this key, built from its map on first use. */
	public LevelRoom getSession(String key) {
		LevelRoom room = rooms.get(key);
		if (room == null) {
			room = new LevelRoom(key);
			rooms.put(key, room);
		}
		return room;
	}

	/**
	 * Goes through a door into the room its label names: that room's enemy assets are loaded
	 * (blocking), the room is entered and becomes the current one.
	 */
	public LevelRoom openSession(r1.Stage stage, String label, AssetManager loader, EntityManager entities) {
		LevelRoom room = getSession(label);
		LevelAssetLoader.loadLevelAssets(loader, room, levelIndex);
		loader.x();
		room.enter(stage, entities, loader);
		currentKey = label;
		return room;
	}

	/** Whether the player is in one of the named inner rooms, which are dark. */
	public boolean isContentEnabled() {
		return LevelData.levelNames.contains(currentKey);
	}

	/** Releases every room's map. */
	public void releaseAll() {
		for (LevelRoom room : rooms.values()) {
			room.release();
		}
		rooms.clear();
	}
}
