package combat;

/**
 * What an enemy is doing; HITTING and SLEEP keep it from being hurt again, DEADING ends it.
 */
public enum PlayerState {
    ALIVE,
    ATTACK,
    HITTING,
    DEADING,
    SLEEP
}
