package game.terrain;

import app.game.prop.Actor;
import t0.TextureAtlas;

/**
 * An explosive barrel: a solid block until its health is spent, then an explosion that swells
 * around it and fades, and the barrel is gone.
 */
public class Projectile extends Actor {
    private static final float BLAST_SCALE = 2f;
    private static final float BLAST_TIME = 0.3f;
    private static final float FADE_TIME = 0.2f;

    private final Block wall;
    private int health = 3;
    private boolean exploding;

    public Projectile(float x, float y, float width, float height, r1.Stage stage, String name, TextureAtlas atlas) {
        super(x, y, stage, false);
        setAnimation(new t0.Animation<>(1f, atlas.s(name), t0.Animation.PlayMode.NORMAL));
        q0(width, height);
        i0(width / 2f, height / 2f);
        l1();
        wall = new Block(x, y, width, height, stage, Block.BlockKind.SOLID, 0);
    }

    /** The solid block standing where the barrel is, until it explodes. */
    public Block createWall() {
        return wall;
    }

    public Actor getBody() {
        return this;
    }

    public boolean isExploding() {
        return exploding;
    }

    public boolean sameAs(Projectile other) {
        return this == other;
    }

    public void hit(int damage) {
        if (exploding || !b1()) {
            return;
        }
        health -= damage;
        if (health > 0) {
            return;
        }
        exploding = true;
        wall.h1(false);
        s(s1.a_2.t(s1.a_2.p(BLAST_SCALE, BLAST_SCALE, BLAST_TIME), s1.a_2.h(FADE_TIME),
                s1.a_2.o(new Runnable() {
                    @Override
                    public void run() {
                        exploding = false;
                        h1(false);
                        a0();
                    }
                })));
    }
}
