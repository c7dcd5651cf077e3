package game.player;

/**
 * DEADING and HITTING last until their animations finish, then become DEAD and HIT.
 */
public enum PlayerState {
    /** Standing still */
    IDLE,
    /** Playing the death animation */
    DEADING,
    /** Death animation finished */
    DEAD,
    /** Playing the hit reaction */
    HITTING,
    /** Hit reaction finished */
    HIT,
    /** Attacking */
    FIRE,
    /** Walking on the ground */
    WALK,
    /** In the air */
    JUMP,
    /** Entering a door */
    ENTER_DOOR,
    /** Falling down */
    FALL_DOWN
}
