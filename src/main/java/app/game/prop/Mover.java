package app.game.prop;

import game.assets.AssetPaths;
import game.assets.GameAssets;

/**
 * The gun's shot: flies straight ahead from where it is launched until it hits something or its
 * flight time runs out, then waits inactive and hidden to be launched again.
 */
public class Mover extends Actor {
    private static final float SPEED = 1600f;
    private static final float FLIGHT_TIME = 1f;

    public Mover(float x, float y, r1.Stage stage, boolean right) {
        super(x, y, stage, false);
        setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
        q0(24, 8);
        l1();
        f0(1f, 0.85f, 0.2f, 1f);
        launch(x, y, right);
    }

    public void launch(float x, float y, boolean right) {
        v();
        m0(x, y);
        velocity.x = right ? SPEED : -SPEED;
        velocity.y = 0;
        h1(true);
        t0(true);
        s(s1.a_2.s(s1.a_2.e(FLIGHT_TIME), s1.a_2.o(new Runnable() {
            @Override
            public void run() {
                deactivate();
            }
        })));
    }

    public void deactivate() {
        v();
        h1(false);
        t0(false);
    }

    /** Ends the shot on a hit. */
    public void destroy() {
        deactivate();
    }

    public boolean touches(Actor other) {
        return overlaps(other);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        if (b1()) {
            X0();
        }
    }
}
