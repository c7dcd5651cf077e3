/*
 * Moves a lift back and forth along one axis between two bounds fixed when it is built. The
 * constructor sizes the lift from its animation's frame ratio and derives start and end from the
 * map rectangle. Each update then reads the position on that axis, flips forward at either bound,
 * sets velocity on that axis only, and calls X0().
 */
package game.terrain;

import app.game.prop.Actor;
import t0.TextureAtlas;

/**
 * A lift: a platform going to and fro across the map rectangle, up and down or sideways. Its
 * frame keeps its proportions, spanning the rectangle's width (vertical) or height (horizontal).
 */
public class Holder extends Actor {
    public enum Orientation { VERTICAL, HORIZONTAL }

    private static final float SPEED = 150f;

    private final Orientation orientation;
    private final float start;
    private final float end;
    private boolean forward = true;

    public Holder(float x, float y, r1.Stage stage, float width, float height, Orientation orientation, String color, TextureAtlas atlas) {
        super(x, y, stage, false);
        this.orientation = orientation;
        setAnimation(new t0.Animation<>(1f, atlas.s("lift-" + color), t0.Animation.PlayMode.NORMAL));
        // The ratio is read before q0 runs, from the state setAnimation left; vertically, width 64
        // and ratio 0.5 give q0(64, 32).
        float ratio = F() / P();
        if (orientation == Orientation.VERTICAL) {
            q0(width, width * ratio);
            start = y;
            end = y + height - F();
        } else {
            q0(height / ratio, height);
            start = x;
            end = x + width - P();
        }
        l1();
    }

    public Actor getPlatform() {
        return this;
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        float at = orientation == Orientation.VERTICAL ? R() : Q();
        // The checks use >= and <=, so a lift that has passed a bound still turns; forward starts
        // true, so the lift moves toward end first.
        if (at >= end) {
            forward = false;
        } else if (at <= start) {
            forward = true;
        }
        float speed = forward ? SPEED : -SPEED;
        velocity.x = orientation == Orientation.VERTICAL ? 0 : speed;
        velocity.y = orientation == Orientation.VERTICAL ? speed : 0;
        X0();
    }
}
