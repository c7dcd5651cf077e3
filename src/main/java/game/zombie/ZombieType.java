/*
 * Selects which of the six stat and atlas presets the Zombie constructor applies.
 */
package game.zombie;

public enum ZombieType {
    ZOMBIE_1,
    ZOMBIE_2,
    ZOMBIE_3,
    ZOMBIE_4,
    ZOMBIE_5,
    ZOMBIE_6
}
