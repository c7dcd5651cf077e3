/*
 * Provides the shared base for stage enemies: this actor plus separate body and shadow actors that
 * are repositioned around it on every r() call, a health counter lowered by hit(), and a
 * PlayerState field that drives movement and flashing. Subclasses set the atlas, sizes and
 * deathDelay, and supply turnAround(boolean) and updateAnimation, which r() calls on every update.
 * Each hit emits DeathParticles. At zero health the enemy calls RobotFactory.spawnRobot and queues
 * dispose() behind deathDelay; otherwise it calls GameSession.onEnemyHit and returns to ALIVE
 * after hitDuration.
 */
package app.enemy;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import combat.HealthBar;
import combat.PlayerState;
import app.game.GameSession;
import com.badlogic.gdx.utils.Timer;
import app.game.prop.Actor;
import r1.Stage;
import robot.RobotFactory;
import s0.Texture;
import t0.TextureAtlas;
import assets.AssetManager;

public abstract class Enemy extends Actor {

    /**
     * Fixed per instance; r() and hit() check it to give ROBOT_5 and the two flying types their
     * own handling.
     */
    protected final EnemyType type;

    protected TextureAtlas atlas;

    protected Actor body;
    protected Actor shadow;
    protected AssetManager assets;
    protected HealthBar healthBar;

    protected float moveSpeed;
    protected boolean facingRight;
    protected boolean recovering;

    protected PlayerState state;

    protected int health;

    /**
     * Used as the first argument of the action that runs dispose() on death; it stays 0 unless a
     * subclass sets it.
     */
    protected float deathDelay;
    protected float hitDuration;

    protected float width;
    protected float height;

    protected abstract void turnAround(boolean facingRight);
    protected abstract void updateAnimation(float vx, float vy);

    public Enemy(float x, float y, Stage stage, EnemyType type) {
        super(x, y, stage, false);

        this.type = type;

        Texture region = GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE);
        s1(region);

        facingRight = n1.h_2.m();

        body = new Actor(x, y, stage, false);
        shadow = new Actor(x, y, stage, false);
        shadow.s1(region);
        shadow.t0(false);

        t0(false);
        // hit() keeps the enemy in HITTING for this long before setting ALIVE; subclasses may
        // overwrite it after super().
        hitDuration = 0.5f;

        spawning = true;
        h1(false);

        // Re-enable the enemy 600 ms after it was created.
        Timer.schedule(new Timer.Task() {
            // This runs on the game loop, through the engine's Timer.
            @Override
            public void run() {
                spawning = false;
                h1(true);
            }
        }, 0.6f);

    }

    /**
     * Ends body, shadow and this actor with the same h1(false) then a0() pair; subclasses with
     * extra resources override this and call super, as SkeletonEnemy does for its timer.
     */
    public void dispose() {
        body.h1(false);
        body.a0();
        shadow.h1(false);
        shadow.a0();
        h1(false);
        // getBody() returns this, so this repeats the h1(false) call above.
        getBody().h1(false);
        a0();
    }

    public boolean isCollectible() {
        return true;
    }

    public Actor getSensor() {
        return shadow;
    }

    @Override
    public void r(float delta) {
        super.r(delta);
        if (!b1()) return;

        // The argument is three less than the size of N().h0(); with 10 entries it is 7.
        body.x0(N().h0().size - 3);

        if (healthBar != null) {
            // ROBOT_5's bar sits 1.4 times F() above R(); every other type puts it F() above.
            if (type == EnemyType.ROBOT_5) {
                healthBar.m0(Q(), R() + F()*1.4f);
            } else {
                healthBar.m0(Q(), R() + F());
            }
        }

        // The subclass animation runs before body is placed, so any resize from
        // playAnimationScaled is already done when body.P() is read below.
        updateAnimation(velocity.x, velocity.y);

        // Centres body on this actor: Q 100, P 128 and body.P 80 give 100 + 64 - 40 = 124.
        body.v0(Q() + P()/2 - body.P()/2);
        body.w0(R());

        if (type == EnemyType.ROBOT_3_FLYING || type == EnemyType.ROBOT_9_FLYING) {
            X0();
        } else {
            V0();
        }

        // ROBOT_5 keeps steering even while HITTING or DEADING; others have velocity.x zeroed then.
        if ((state != PlayerState.HITTING && state != PlayerState.DEADING) || type == EnemyType.ROBOT_5) {
            // The sign of velocity.x picks body.p0 and the side of centre the shadow sits on; zero
            // changes neither.
            if (velocity.x > 0) {
                body.p0(-1);
                shadow.m0(Q() + P()/2, R());
            }
            if (velocity.x < 0) {
                body.p0(1);
                shadow.m0(Q() + P()/2 - shadow.P(), R());
            }
            T0(facingRight);

        } else {
            // Enemies other than ROBOT_5 stop moving sideways while hit or dying, and body and
            // shadow keep their last facing.
            velocity.x = 0f;
        }

        // This zeroes velocity.y; a dying ROBOT_5 still keeps velocity.x.
        if (state == PlayerState.DEADING)
            velocity.y = 0f;

        // Alternate between 0.8 and 1 while being hit.
        if (state == PlayerState.HITTING) {

            // currentTimeMillis()/10 changes every 10 ms, so q1 alternates each 10 ms; 12345 ms
            // gives 1234, which is even, so 0.8.
            if (System.currentTimeMillis() / 10 % 2 == 0) {
                body.q1(0.8f);
            } else {
                body.q1(1f);

            }

        } else if (state == PlayerState.ALIVE) {
            // Only ALIVE resets the value to 1, so other states such as ATTACK keep whatever was
            // last set.
            body.q1(1f);
        }

    }

    protected void playAnimation(t0.Animation<t0.TextureRegion> animation) {
        playAnimationScaled(animation, 1, false);
    }

    /**
     * With yx true both sides use width*scale, so width 100 and scale 1.5 give 150 by 150; the
     * origin always uses the unscaled width and height.
     */
    protected void playAnimationScaled(t0.Animation<t0.TextureRegion> animation, float scale, boolean yx) {
        body.i1(animation);
        if (yx)
            body.q0(width * scale, width * scale);
        else
            body.q0(width * scale, height * scale);

        body.i0(width / 2f, height / 2f);
    }

    /**
     * Ignored while HITTING or DEADING, so a second hit inside hitDuration deals no damage.
     */
    public void hit(int damage) {

        if (state == PlayerState.HITTING || state == PlayerState.DEADING)
            return;

        state = PlayerState.HITTING;
        // Health can go below zero; any value at or under 0 takes the death branch.
        health -= damage;
        if (healthBar != null) {
            healthBar.v();
            healthBar.s(s1.a_2.s(s1.a_2.g(0.1f), s1.a_2.h(1.65f)));
            healthBar.Q0(health);
        }

        new DeathParticles(Q() + P()/2, R() + F()/2, N(), assets);

        r1.Action action;

        if (health <= 0) {
            if (healthBar != null) {
                healthBar.v();
                healthBar.a0();
                // Clearing the field stops r() from moving the removed bar, because r() skips a
                // null bar.
                healthBar = null;
            }

            state = PlayerState.DEADING;

            RobotFactory.spawnRobot(Q() + P()/2f, R(), P(),
                    N(), atlas, this.type);

            // deathDelay is the first argument of the step that runs dispose(), so subclasses size
            // it from their death animation.
            action = s1.a_2.r(s1.a_2.f(deathDelay,
                    s1.a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            dispose();
                        }
                    })));

        } else {

            GameSession.getInstance().onEnemyHit();
            // Gives the subclass a reaction to a hit that does not kill.
            turnAround(true);

            // Setting ALIVE after hitDuration is what lets hit() accept damage again.
            action = s1.a_2.f(hitDuration, s1.a_2.o(new Runnable() {
                @Override
                public void run() {
                    state = PlayerState.ALIVE;
                }
            }));

        }

        s(action);

    }

    public PlayerState getState() {
        return state;
    }

    /**
     * Returns this actor, not the body field.
     */
    public Actor getBody() {
        return this;
    }

}
