package game.terrain;

import app.game.prop.Actor;
import t0.TextureAtlas;

/**
 * A spring: whoever lands on it while it is ready is thrown up; it plays its frames and is ready
 * again once they have run.
 */
public class Trigger extends Actor {
    private static final float FRAME_DURATION = 0.05f;

    private final t0.Animation<t0.TextureRegion> spring;
    private boolean ready = true;

    public Trigger(float x, float y, float width, float height, r1.Stage stage, String name, TextureAtlas atlas) {
        super(x, y, stage, false);
        spring = new t0.Animation<>(FRAME_DURATION, atlas.s(name), t0.Animation.PlayMode.NORMAL);
        setAnimation(spring);
        q0(width, height);
        l1();
    }

    public Actor getBody() {
        return this;
    }

    public boolean isReady() {
        return ready;
    }

    public void release() {
        ready = false;
        float width = P();
        float height = F();
        resetAnimation(spring);
        q0(width, height);
        s(s1.a_2.s(s1.a_2.e(spring.a()), s1.a_2.o(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        })));
    }
}
