/*
 * Creates a small burst of particle actors at one point on the given stage, and the constructor
 * does all of the work. Each particle gets a frame from the shared robot atlas, a size, a drift
 * value and a two-step action whose second step ends it. The nested Particle class applies its
 * drift on each update, but only while b1() holds. The constructor keeps no reference to any
 * particle once it is created.
 */
package app.enemy;

import game.assets.AssetPaths;
import app.game.prop.Actor;
import r1.Stage;
import t0.TextureAtlas;
import assets.AssetManager;

public class DeathParticles {

    public DeathParticles(float x, float y, Stage stage, AssetManager assets) {

        TextureAtlas atlas = assets.U(AssetPaths.ROBOT_COMMON_ATLAS);
        // The bound is inclusive, so the count is one more than the value n1.h_2.l(2, 3) returns;
        // a value of 2 gives three particles.
        for (int i = 0; i <= n1.h_2.l(2, 3); i++) {

            final Particle particle = new Particle(x, y, stage);
            // The frame name is "part_" followed by the number n1.h_2.l(1, 18) returns, such as
            // part_7, so the atlas needs regions under that pattern.
            particle.i1(new t0.Animation<>(1f,
                    atlas.s("part_" + n1.h_2.l(1, 18)), t0.Animation.PlayMode.NORMAL));

            // Each side is 32 times its own n1.h_2.j(0.9f, 1.5f) result, so width and height are
            // computed separately.
            particle.q0(n1.h_2.j(0.9f, 1.5f) * 32f, n1.h_2.j(0.9f, 1.5f) * 32f);
            particle.o1(2100f);
            particle.r1(n1.h_2.l(1400, 1800));
            particle.p1(n1.h_2.l(70, 125));
            particle.i0(particle.P()/2, particle.F()/2);
            particle.n0(n1.h_2.j(0.01f, 0.1f));
            particle.drift = n1.h_2.l(2, 12);
            stage.V(particle);

            particle.s(s1.a_2.s(s1.a_2.h(4f),
                    s1.a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            // This callback is the only place the particle is ended, run as the
                            // last step of its action.
                            particle.h1(false);
                            particle.a0();
                        }
                    })));

        }

    }

    private class Particle extends Actor {

        public int drift;

        public Particle(float x, float y, Stage stage) {
            super(x, y, stage, false);
        }

        @Override
        public void r(float delta) {
            super.r(delta);
            if (!b1()) return;
            b0(drift);
            V0();
        }
    }

}
