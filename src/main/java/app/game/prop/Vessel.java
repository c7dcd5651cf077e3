package app.game.prop;

import t0.TextureAtlas;

/**
 * A drawn piece of scenery: the atlas regions of the given name, looped, stretched over the given
 * rectangle.
 */
public class Vessel extends Actor {
    private static final float FRAME_DURATION = 0.1f;

    public Vessel(float x, float y, float width, float height, String name, r1.Stage stage, TextureAtlas atlas) {
        super(x, y, stage, false);
        setAnimation(new t0.Animation<>(FRAME_DURATION, atlas.s(name), t0.Animation.PlayMode.LOOP));
        q0(width, height);
    }
}
