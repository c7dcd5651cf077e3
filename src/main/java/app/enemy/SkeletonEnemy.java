/*
 * Implements the skeleton enemies on top of Enemy; the constructor picks the atlas, animations,
 * sizes and motion values for ROBOT_3_FLYING or ROBOT_9_FLYING. A Timer owned by the instance runs
 * a task that either changes the flight power or calls turnAround(true), and dispose() handles
 * that timer before the base teardown. aimAt(), the Combatant entry point, compares a target
 * position against this actor's centre to queue an approach action and to choose ATTACK or ALIVE.
 * updateAnimation() maps that state to the death, attack or fly animation on each update.
 */
package app.enemy;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import combat.Combatant;
import combat.PlayerState;
import r1.Stage;
import t0.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import assets.AssetManager;

public class SkeletonEnemy extends Enemy implements Combatant {

    /**
     * Used for ROBOT_3_FLYING in aimAt's wide range test; every other type uses
     * TARGET_RANGE_FACTOR.
     */
    private static final float TARGET_RANGE_FACTOR_FLYING = 4f;
    private static final float TARGET_RANGE_FACTOR = 2f;

    /**
     * A Timer held by this instance rather than the static one used by Timer.schedule, so
     * dispose() can act on this enemy's task alone.
     */
    private final Timer timer = new Timer();

    private t0.Animation<TextureRegion> flyAnimation;
    private t0.Animation<TextureRegion> attackAnimation;
    private t0.Animation<TextureRegion> deathAnimation;

    /**
     * Set when aimAt starts an approach and cleared by that action's callback; while it is set,
     * the timer task does nothing and aimAt starts no new approach.
     */
    private boolean knockbackActive;

    public SkeletonEnemy(float x, float y, Stage stage, EnemyType type,
                         AssetManager assets) {
        super(x, y, stage, type);

        this.assets = assets;

        final s0.Texture region = GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE);
        s1(region);

        float w;
        float h;
        // Shared by both flying cases; ROBOT_9 scales it by 1.25, while ROBOT_3 passes it as it
        // is.
        float moveSpeed = n1.h_2.l(280, 325);
        float flyPower = n1.h_2.l(350, 400);
        switch (type) {
            case ROBOT_3_FLYING:
                atlas = assets.U(AssetPaths.ROBOT3_ATLAS);

                flyAnimation = new t0.Animation<TextureRegion>(0.06f,atlas.s("skeleton-Fly"), t0.Animation.PlayMode.LOOP);
                attackAnimation = new t0.Animation<TextureRegion>(0.05f,atlas.s("skeleton-Attack"), t0.Animation.PlayMode.LOOP);
                deathAnimation = GameAssets.getInstance().createSkeletonAnimation(assets);

                // h and w come from the frame at time 0 and are scaled to 70%; h 200 and w 300
                // give height 140 and width 210.
                h = flyAnimation.b(0f).b();
                w = flyAnimation.b(0f).c();

                health = 1;
                n1(flyPower * 0.65f);
                o1(1350f);
                g1(moveSpeed);
                m1(2000);
                // Enemy uses this value as the delay before dispose().
                deathDelay = deathAnimation.a();

                body.i1(flyAnimation);
                q0(208f, 80f);

                this.height = h * 0.7f;
                this.width = w * 0.7f;
                break;

            case ROBOT_9_FLYING:
                atlas = assets.U(AssetPaths.ROBOT9_ATLAS);

                flyAnimation = new t0.Animation<TextureRegion>(0.06f,atlas.s("skeleton-Fly"), t0.Animation.PlayMode.LOOP);
                attackAnimation = new t0.Animation<TextureRegion>(0.025f,atlas.s("skeleton-Attack"), t0.Animation.PlayMode.LOOP);
                deathAnimation = GameAssets.getInstance().createSkeletonAnimation(assets);
                
                h = flyAnimation.b(0f).b();
                w = flyAnimation.b(0f).c();
                
                health = 1;
                n1(flyPower * 1.25f);
                o1(1890f);
                g1(moveSpeed * 1.25f);
                m1(2000);
                deathDelay = deathAnimation.a();

                body.i1(flyAnimation);
                q0(224f, 96f);

                // ROBOT_9 uses 67%, so the same h 200 and w 300 give about 134 and 201.
                this.height = h * 0.67f;
                this.width = w * 0.67f;
                break;
            default:
                q0(128, 256);
                break;
        }

        i0(P() / 2, F() / 2);
        l1();
        // The shadow's size is taken from P() and F() as the switch left them, so this has to come
        // after the switch.
        shadow.q0(P() / 2, F() * 1.25f);
        shadow.i0(shadow.P() / 2, shadow.F() / 2);
        shadow.l1();

        // body takes the scaled width and height from the switch, not the q0 size of this actor.
        body.q0(this.width, this.height);
        i0(P() / 2f, F() / 2f);
        body.i0(body.P()/2, body.F()/2);
        l1();

        body.v0(Q() + P()/2 - body.P()/2);

        // Every few seconds either change the flight power or turn around.
        timer.f(new Timer.Task() {
            @Override
            public void run() {
                // Skips the change while an approach from aimAt is in progress.
                if (knockbackActive) {
                    return;
                }

                if (n1.h_2.m()) {
                    // The base is the constructor's flyPower, so each change adds n1.h_2.l(-50,
                    // 50) to that value instead of building on earlier changes.
                    SkeletonEnemy.this.n1(flyPower + n1.h_2.l(-50, 50));
                } else {
                    turnAround(true);
                }

            }
        }, 5f, 4f);

        timer.h();

    }

    @Override
    public void dispose() {
        // This class's own timer is handled before Enemy.dispose() ends the actors.
        timer.i();
        super.dispose();
    }

    @Override
    public void turnAround() {

        if (state == PlayerState.HITTING || state == PlayerState.DEADING || recovering) {
            return;
        }

        recovering = true;

        turnAround(false);

        s(s1.a_2.r(s1.a_2.f(1f,
                s1.a_2.o(new Runnable() {
                    @Override
                    public void run() {
                        recovering = false;
                    }
                }))));

    }

    @Override
    public void aimAt(final float targetX, final float targetY, boolean back) {
        if (!b1()) {
            return;
        }

        if (state == PlayerState.DEADING || state == PlayerState.HITTING) {
            return;
        }

        if (back) {
            state = PlayerState.ALIVE;
            return;
        }

        final float centerX = Q() + P() / 2f;
        final float centerY = R() + F() / 2f;

        float hMul = TARGET_RANGE_FACTOR;
        if (type == EnemyType.ROBOT_3_FLYING) {
            hMul = TARGET_RANGE_FACTOR_FLYING;
        }

        if (Math.abs(targetX - centerX) < P() * hMul &&
                Math.abs(targetY - centerY) < F() * hMul && !knockbackActive){

            knockbackActive = true;

            facingRight = targetX > centerX;

            // The y argument is measured from the current R(): R 100, F 80 and targetY 300 give
            // 300 - 100 + 40 = 240.
            s(s1.a_2.s(s1.a_2.j(0f, targetY - R() + F()/2, 1f),
                    s1.a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            knockbackActive = false;
                        }
                    })));
        }

        // This test runs even when an approach has just started; P 208 and F 80 give a window
        // under 249.6 across and 120 up or down.
        if (Math.abs(targetX - centerX) < P() * 1.2
                && Math.abs(targetY - centerY) < F() * 1.5f) {

            state = PlayerState.ATTACK;

            // When n1.h_2.m() is true, facing turns toward the target and recovering is held for
            // 0.5f, which blocks turnAround() in the meantime.
            if (n1.h_2.m()) {

                facingRight = (targetX - centerX) > 0 ? true : false;

                recovering = true;

                s(s1.a_2.r(s1.a_2.f(0.5f,
                        s1.a_2.o(new Runnable() {
                            @Override
                            public void run() {
                                recovering = false;
                            }
                        }))));
            }

        } else {
            state = PlayerState.ALIVE;
        }

    }

    @Override
    public void jump() {
        v();
        s(s1.a_2.j(0f, 96f, 1f));
    }

    @Override
    protected void turnAround(boolean face) {
        // n1.h_2.m() chooses between flipping facingRight and queueing an action with y 96 or -96,
        // picked by a second m() call.
        if (n1.h_2.m()) {
            facingRight = !facingRight;
        } else {
            s(s1.a_2.j(0f, n1.h_2.m() ? 96f : -96f, 1f));
        }
    }

    @Override
    protected void updateAnimation(float vx, float vy) {

        if (state == PlayerState.DEADING) {
            // With yx true, body becomes square at 1.5 times width while dying.
            playAnimationScaled(deathAnimation, 1.5f, true);

        } else if (state == PlayerState.ATTACK) {
            playAnimation(attackAnimation);

        } else {
            playAnimation(flyAnimation);
        }

    }
}
