package app.game.prop;

/**
 * A still actor the entity manager keeps with the level and clears with it.
 */
public class Bullet extends Actor {
    public Bullet(float x, float y, r1.Stage stage) {
        super(x, y, stage, false);
    }
}
