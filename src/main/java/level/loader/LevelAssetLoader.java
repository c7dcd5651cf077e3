package level.loader;

import java.util.List;
import assets.AssetManager;

import app.enemy.EnemyType;
import app.game.LevelData;
import app.game.prop.LevelRoom;
import assets.AssetDescriptor;
import game.assets.AssetPaths;
import game.zombie.ZombieType;

/**
 * Queues the atlases of the enemies a room holds, and of the zombie waves its level lists.
 */
public class LevelAssetLoader {
	/** In EnemyType's order. */
	private static final AssetDescriptor<?>[] ROBOT_ATLASES = { AssetPaths.ROBOT1_ATLAS, AssetPaths.ROBOT2_ATLAS,
			AssetPaths.ROBOT3_ATLAS, AssetPaths.ROBOT4_ATLAS, AssetPaths.ROBOT5_ATLAS, AssetPaths.ROBOT7_ATLAS,
			AssetPaths.ROBOT8_ATLAS, AssetPaths.ROBOT9_ATLAS };
	/** In ZombieType's order. */
	private static final AssetDescriptor<?>[] ZOMBIE_ATLASES = { AssetPaths.ZOMBIE1_ATLAS, AssetPaths.ZOMBIE2_ATLAS,
			AssetPaths.ZOMBIE3_ATLAS, AssetPaths.ZOMBIE4_ATLAS, AssetPaths.ZOMBIE5_ATLAS, AssetPaths.ZOMBIE6_ATLAS };

	public static void loadLevelAssets(AssetManager loader, LevelRoom room, int levelIndex) {
		boolean robots = false;
		for (EnemyType type : room.getRobotTypes()) {
			loader.i0(ROBOT_ATLASES[type.ordinal()]);
			robots = true;
		}
		// Every robot's death animation and particles come from the common robot atlas.
		if (robots) {
			loader.i0(AssetPaths.ROBOT_COMMON_ATLAS);
		}
		for (ZombieType type : room.getZombieTypes()) {
			loader.i0(ZOMBIE_ATLASES[type.ordinal()]);
		}
		// Levels without waves (e.g. 19) have no entry.
		List<ZombieType> waves = LevelData.levelWaves.get(levelIndex);
		if (waves != null) {
			for (ZombieType type : waves) {
				loader.i0(ZOMBIE_ATLASES[type.ordinal()]);
			}
		}
	}
}
