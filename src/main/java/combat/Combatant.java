package combat;

import app.game.prop.Actor;

/**
 * An enemy as the level and the collision pass see it.
 */
public interface Combatant {
    /** Whether it counts in the level's total of enemies to beat (zombies only sleep). */
    boolean isCollectible();

    void dispose();

    /** The actor that collides with the level. */
    Actor getBody();

    /** The actor on the side it moves to, whose touch stops the player. */
    Actor getSensor();

    PlayerState getState();

    void hit(int damage);

    void turnAround();

    void jump();

    /** Reacts to the player's centre; targetGone (the player is dead) calms it down. */
    void aimAt(float x, float y, boolean targetGone);
}
