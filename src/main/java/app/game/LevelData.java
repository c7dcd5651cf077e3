/*
 * Static level tables: the zombie types spawned at selected level numbers, plus level ids and
 * display names.
 */
package app.game;

import game.zombie.ZombieType;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelData {
	/**
	 * Keys are level numbers, and a level absent here, such as 19 from levelIds, makes get return
	 * null; the map itself is a mutable anonymous HashMap subclass.
	 */
	public final static Map<Integer, List<ZombieType>> levelWaves = new HashMap<Integer, List<ZombieType>>() {
		{
			put(10, Collections.singletonList(ZombieType.ZOMBIE_1));
			put(14, Arrays.asList(ZombieType.ZOMBIE_1, ZombieType.ZOMBIE_2));
			put(16, Arrays.asList(ZombieType.ZOMBIE_2, ZombieType.ZOMBIE_3));
			put(22, Arrays.asList(ZombieType.ZOMBIE_4, ZombieType.ZOMBIE_5));
			put(26, Arrays.asList(ZombieType.ZOMBIE_1, ZombieType.ZOMBIE_5, ZombieType.ZOMBIE_6));
			put(27, Arrays.asList(ZombieType.ZOMBIE_6, ZombieType.ZOMBIE_5, ZombieType.ZOMBIE_4));
			put(30, Arrays.asList(ZombieType.ZOMBIE_1, ZombieType.ZOMBIE_2, ZombieType.ZOMBIE_3, ZombieType.ZOMBIE_4,
					ZombieType.ZOMBIE_5, ZombieType.ZOMBIE_6));
		}
	};

	/**
	 * These lists come from Arrays.asList, so they are fixed-size: set works but add or remove
	 * throws UnsupportedOperationException.
	 */
	public final static List<Integer> levelIds = Arrays.asList(10, 14, 16, 19, 22, 26, 27, 30);
	public final static List<String> levelNames = Arrays.asList("10-1", "14-1", "16-1", "16-2", "17", "19-1", "22-1",
			"26-1", "27-1", "30-1");
}
