/*
 * Drives the player: handleInput turns each frame's control and collision state into a
 * PlayerState, velocity changes and an animation choice, and r(delta) then runs gravity through
 * integrateMovement and places a separate body sprite and two sensor actors around centerX.
 * Velocity, acceleration, state, animationLocked and comboCount are shared by these paths, and
 * libGDX Timer tasks or queued Runnables later flip flags such as active, invincible, jumpState
 * and animationLocked. Until the constructor's 0.6 s timer sets active, r only pins the body
 * sprite, and reset clears active again. chase is a second driver that walks toward a target x and
 * clears active within 32 of it. updateCamera needs worldBounds set through a static setter first.
 */
package game.player;

import app.game.CollisionSolver;
import app.game.GameSession;
import app.game.LevelsPreferences;
import app.game.prop.Actor;
import app.util.Counter;
import app.hud.TouchControls;
import game.assets.AssetPaths;
import game.assets.GameAssets;
import com.badlogic.gdx.utils.Timer;
import n1.Intersector;
import n1.Polygon;
import n1.Rectangle;
import n1.Vector3;
import r1.Group;
import r1.Stage;
import s0.Texture;
import t0.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Controlled player actor: handles movement, combat, collision and camera follow.
 */
public class Player extends Group {

    /**
     * jump() and a ground jump in handleInput set FIRST_JUMP_STARTED; only the ground jump's 0.1 s
     * timer moves it on to SECOND_JUMP_ALLOWED, and an air jump uses that up by setting
     * FIRST_JUMP_ALLOWED, so one extra air jump is allowed per ground jump.
     */
    private enum JumpState {
        SECOND_JUMP_ALLOWED,
        FIRST_JUMP_ALLOWED,
        FIRST_JUMP_STARTED
    }

    /**
     * Static, so every Player shares it; updateCamera reads its fields directly, so one of the
     * setters must run before the first camera update or that call throws NullPointerException.
     */
    private static Rectangle worldBounds;

    /**
     * Only r stores delta here, and only once active; applyFriction and integrateMovement read it,
     * so calls made from chase use the delta of the last active r.
     */
    private float frameDelta;
    /**
     * Camera lead added to the horizontal target; updateCamera walks it toward plus or minus cam.j
     * * 0.06 depending on facing.
     */
    private float swayOffset;
    private Polygon collisionPolygon;
    private t0.Animation<TextureRegion> currentAnimation;
    private float centerX;
    /**
     * Set on a hit in handleInput and cleared by a 3 s Timer; while set, further getStopped
     * collisions are ignored and r makes the body sprite flicker.
     */
    private boolean invincible;
    /**
     * True while a one-shot animation runs; updateAnimation then changes no animation until the
     * Runnable queued by playLockedAnimation clears it.
     */
    private boolean animationLocked;
    /**
     * Guards the gun shake so a new sequence starts only after the previous one's final Runnable
     * clears it.
     */
    private boolean firing;
    /**
     * Assigned only in handleInput's no-direction branch, so on frames with left or right pressed
     * it keeps the previous frame's value and still gates the IDLE and FALL_DOWN overrides.
     */
    private boolean knockbackActive;
    /**
     * Spaces hammer swings; a swing begins only while this is false.
     */
    private boolean attackCooling;
    /**
     * handleInput sets it true only on frames where left or right is pressed; r sets the sprite's
     * facing and the ground jump boosts velocity.e only then.
     */
    private boolean grounded;

    private final float baseMoveSpeed = 750;
    private final float baseMaxSpeedX = 700;
    /**
     * Base vertical value for jumps: handleInput uses 1300, or 1040 with getGunSwitched, jump()
     * uses 2340, and it is also the maxSpeedY that jump() restores.
     */
    private final float jumpSpeed = 1300;
    private final float fallSpeed = 1300;
    private final float gravityLimit = 2500f;

    private float elapsedTime = 0;
    private boolean active = false;
    private JumpState jumpState = JumpState.FIRST_JUMP_ALLOWED;
    private PlayerState state = PlayerState.IDLE;

    /**
     * getVelocity returns this same object, so callers share it and can change the player's
     * motion.
     */
    private final n1.Vector2 velocity;
    /**
     * applyMoveInput and applyGravity hand values to it, and integrateMovement scales it by
     * frameDelta into velocity.
     */
    private final n1.Vector2 acceleration;
    /**
     * Not final: handleInput sets 700, 455 with getGunSwitched, or 175 for a grounded hammer
     * press, and chase sets 250; applyMoveInput and applyFriction work with half of it.
     */
    private float maxSpeedX;
    /**
     * 1300 normally; jump() raises it to 2600 so the range passed to h_2.a in integrateMovement is
     * wide enough for its 2340 launch, until a queued Runnable restores jumpSpeed.
     */
    private float maxSpeedY;
    private final float accelX;
    private final float deceleration;

    private final t0.Animation<TextureRegion> idleLoopAnim;
    private final t0.Animation<TextureRegion> idleAnim;
    private final t0.Animation<TextureRegion> dead2Anim;
    private final t0.Animation<TextureRegion> deadAnim;
    private final t0.Animation<TextureRegion> hit2Anim;
    private final t0.Animation<TextureRegion> hitAnim;
    private final t0.Animation<TextureRegion> hammerHitAnim;
    private final t0.Animation<TextureRegion> jump2Anim;
    private final t0.Animation<TextureRegion> jumpAnim;
    private final t0.Animation<TextureRegion> fireAnim;
    private final t0.Animation<TextureRegion> walk2Anim;
    private final t0.Animation<TextureRegion> walkAnim;

    /**
     * Set once in the constructor from idle frame 1 and not from later animations; updateAnimation
     * and chase reapply them through q0 and i0.
     */
    private final float spriteWidth;
    private final float spriteHeight;
    private final float feetOffset;
    private final Actor bodySprite;
    private final Actor upperSensor;
    private final Actor lowerSensor;
    /**
     * Horizontal sensor placements relative to centerX, chosen in r by facing: with
     * upperSensor.P() at 100 the upper sensor goes to centerX + 25 facing right and centerX - 125
     * otherwise; with lowerSensor.P() at 120 the lower one goes to centerX - 76 or centerX - 44.
     */
    private final float upperFrontOffset;
    private final float lowerBackOffset;
    private final float lowerFrontOffset;
    private final float upperBackOffset;
    /**
     * Starts at the stored lives quantity; handleInput raises it toward 5 on getLive or
     * getLiveCase, lowers it by one per hit, zeroes it on getObscured, and a hit at 1 or less
     * starts DEADING.
     */
    private int comboCount;

    /**
     * For the first 0.6 s r does nothing but pin the body sprite, until the Timer task sets
     * active.
     */
    public Player(float x, float y, Stage stage) {
        stage.V(this);
        m0(x, y);
        velocity = new n1.Vector2(0, 0);
        acceleration = new n1.Vector2(0, 0);

        Texture texture = GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE);

        // initSprite reaches setAnimation while collisionPolygon is still null, so a rectangle
        // polygon is built first; buildCircleHitbox below replaces it using the P() and F() in
        // effect after q0(86.4f, 176).
        initSprite(texture);
        q0(86.4f, 176);
        i0(P() / 2f, F() / 2f);
        // Twelve points form the polygon that collides and intersection test against.
        buildCircleHitbox(12);
        maxSpeedX = 700;
        maxSpeedY = 1300;
        accelX = 750;
        deceleration = 2500f;

        t0.TextureAtlas heroAtlas = GameAssets.getInstance().getAsset(AssetPaths.HERO_ATLAS);
        idleLoopAnim = new t0.Animation<>(0.060f, heroAtlas.s("Idle2"), t0.Animation.PlayMode.LOOP);
        idleAnim = new t0.Animation<>(0.070f, heroAtlas.s("Idle"), t0.Animation.PlayMode.LOOP);
        dead2Anim = new t0.Animation<>(0.065f, heroAtlas.s("Dead2"), t0.Animation.PlayMode.NORMAL);
        deadAnim = new t0.Animation<>(0.065f, heroAtlas.s("Dead"), t0.Animation.PlayMode.NORMAL);
        hit2Anim = new t0.Animation<>(0.100f, heroAtlas.s("GetHit2"), t0.Animation.PlayMode.NORMAL);
        hitAnim = new t0.Animation<>(0.100f, heroAtlas.s("GetHit"), t0.Animation.PlayMode.NORMAL);
        hammerHitAnim = new t0.Animation<>(0.0175f, heroAtlas.s("HammerHit"), t0.Animation.PlayMode.NORMAL);
        jump2Anim = new t0.Animation<>(0.040f, heroAtlas.s("Jump2"), t0.Animation.PlayMode.LOOP);
        jumpAnim = new t0.Animation<>(0.040f, heroAtlas.s("Jump"), t0.Animation.PlayMode.LOOP);
        // Takes element 17 of jumpAnim.d(), so the Jump region list needs at least 18 entries or
        // construction throws; fireAnim is that single frame with duration 1.
        fireAnim = new t0.Animation<>(1, jumpAnim.d()[17]);
        walk2Anim = new t0.Animation<>(0.0175f, heroAtlas.s("Walk2"), t0.Animation.PlayMode.LOOP);
        walkAnim = new t0.Animation<>(0.030f, heroAtlas.s("Walk"), t0.Animation.PlayMode.LOOP);

        TextureRegion idleFrame = idleLoopAnim.b(1);
        // spriteHeight works out to F() * 1.6 whatever idleFrame.b() is, spriteWidth keeps the
        // frame's c() to b() ratio, and feetOffset is then 0.192 * F().
        float scale = F() * 1.6f / idleFrame.b();
        spriteWidth = idleFrame.c() * scale;
        spriteHeight = idleFrame.b() * scale;
        feetOffset = spriteHeight * 0.12f;

        bodySprite = new Actor(x, y, stage, false);
        // r and chase keep this relation every frame with R() - feetOffset.
        bodySprite.w0(y - feetOffset);
        bodySprite.t0(false);

        t0(false);

        upperSensor = new Actor(Q(), R(), stage, false, false);
        upperSensor.setTexture(texture);
        upperSensor.u0(P() * 1.9f);
        upperSensor.h0(F() * 1.25f);
        upperSensor.buildPolygon();
        upperSensor.t0(false);

        lowerSensor = new Actor(Q(), R(), stage, false, false);
        lowerSensor.setTexture(texture);
        lowerSensor.u0(P() + 16);
        lowerSensor.h0(32);
        lowerSensor.buildPolygon();
        lowerSensor.t0(false);

        upperFrontOffset = upperSensor.P() * 0.25f;
        lowerBackOffset = lowerSensor.P() / 2f - 16;
        lowerFrontOffset = lowerSensor.P() / 2f + 16;
        upperBackOffset = upperSensor.P() * 1.25f;

        // Increases in handleInput stop only at 5, so a larger stored value is kept as it is until
        // hits lower it.
        comboCount = LevelsPreferences.instance.getLivesQuantity();

        // Until this runs, r skips super.r, gravity and sensor placement.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                active = true;
                bodySprite.t0(true);
            }
        }, 0.6f);
    }

    /**
     * With force false the call is ignored while another locked animation runs, which keeps a
     * hammer swing from restarting; force true drops the current lock first, as the hit and death
     * animations need.
     */
    private void playLockedAnimation(t0.Animation<TextureRegion> animation, boolean force) {
        if (force) {
            animationLocked = false;
        }
        if (!animationLocked) {
            animationLocked = true;
            bodySprite.resetAnimation(animation);
            // The Runnable queued here with animation.a() is the usual release of the lock; until
            // it runs, updateAnimation returns right after updating the camera.
            bodySprite.s(s1.a_2.s(s1.a_2.e(animation.a()), s1.a_2.o(new Runnable() {
                @Override
                public void run() {
                    animationLocked = false;
                }
            })));
        }
    }

    /**
     * Coordinates are stored as pairs at [2i] and [2i + 1]; with 12 segments the angle steps by 2
     * * 3.14 / 12, about 0.523, from 0 up to about 5.757, and each value is half of P() or F()
     * times the h_2 result plus that same half.
     */
    private void buildCircleHitbox(int segments) {
        float w = P();
        float h = F();
        float[] vertices = new float[segments * 2];
        for (int i = 0; i < segments; i++) {
            float angle = i * 2.0f * 3.14f / segments;
            vertices[i * 2] = n1.h_2.c(angle) * (w / 2f) + w / 2f;
            vertices[i * 2 + 1] = n1.h_2.p(angle) * (h / 2f) + h / 2f;
        }
        collisionPolygon = new Polygon(vertices);
    }

    /**
     * Corners at 0,0 and P(),F(); used only when setAnimation finds no polygon yet.
     */
    private void buildRectHitbox() {
        float w = P();
        float h = F();
        float[] vertices = {0, 0, w, 0, w, h, 0, h};
        collisionPolygon = new Polygon(vertices);
    }

    /**
     * Wraps the whole texture as one frame with duration 1; it becomes the current animation only
     * if none is set, which holds in the constructor.
     */
    private void initSprite(Texture texture) {
        Array<TextureRegion> frames = new Array<>();
        Texture.TextureFilter f = Texture.TextureFilter.Linear;
        texture.L(f, f);
        frames.c(new TextureRegion(texture));
        t0.Animation<TextureRegion> animation = new t0.Animation<>(1, frames);
        animation.g(t0.Animation.PlayMode.NORMAL);
        if (currentAnimation == null) {
            setAnimation(animation);
        }
    }

    public static void setBoundsRect(float x, float y, float width, float height) {
        worldBounds = new Rectangle(x, y, width, height);
    }

    /**
     * Keeps the caller's Rectangle itself, so later changes to it move the camera limits.
     */
    public static void setBounds(Rectangle bounds) {
        Player.worldBounds = bounds;
    }

    /**
     * Shrinks the magnitude of velocity.e and keeps its sign: with maxSpeedX 700, velocity.e -600
     * and frameDelta 1/60, spd is capped to 350, reduced by 41.67 to 308.33 and stored as -308.33.
     * Zero stays zero, since spd cannot drop below 0.
     */
    private void applyFriction() {
        float decel = deceleration * frameDelta;
        float dir = velocity.e > 0 ? 1 : -1;
        float spd = Math.abs(velocity.e);
        if (spd > maxSpeedX / 2f) spd = maxSpeedX / 2f;
        spd -= decel;
        if (spd < 0) spd = 0;
        velocity.e = spd * dir;
    }

    /**
     * Sets a floor of half maxSpeedX in the pressed direction, for example 350 with maxSpeedX 700,
     * so a press at rest or while moving the other way at -500 jumps straight to 350; accelX is
     * then handed to acceleration for integrateMovement.
     */
    private void applyMoveInput(boolean right) {
        float cap = maxSpeedX / 2f;
        if (right) {
            if (velocity.e < cap) {
                velocity.e = cap;
            }
            acceleration.a(accelX, 0);
        } else {
            if (velocity.e > -cap) {
                velocity.e = -cap;
            }
            acceleration.a(-accelX, 0);
        }
    }

    /**
     * Every active r call goes through here, so the velocity set by handleInput is integrated in
     * r, not in handleInput.
     */
    private void applyGravity() {
        acceleration.a(0, -4000f);
        integrateMovement();
    }

    /**
     * frameDelta is used twice, once to turn acceleration into velocity and once for the W step,
     * and acceleration.f(0, 0) runs last, after all of this frame's inputs were collected.
     */
    private void integrateMovement() {
        velocity.a(acceleration.e * frameDelta, acceleration.f * frameDelta);
        velocity.e = n1.h_2.a(velocity.e, -maxSpeedX, maxSpeedX);
        velocity.f = n1.h_2.a(velocity.f, -maxSpeedY, maxSpeedY);
        W(velocity.e * frameDelta, velocity.f * frameDelta);
        acceleration.f(0, 0);
    }

    /**
     * Updates and returns the one shared collisionPolygon rather than a new object, so a polygon
     * kept from an earlier call changes on the next call.
     */
    private Polygon buildCollisionPolygon() {
        collisionPolygon.e(Q(), R());
        collisionPolygon.d(H(), I());
        collisionPolygon.f(K());
        collisionPolygon.g(L(), M());
        return collisionPolygon;
    }

    /**
     * updateCamera runs on every call, even while animationLocked, and callers pass
     * controls.getGunSwitched() as melee; HIT, DEAD and ENTER_DOOR have no case, so those states
     * leave the current animation in place.
     */
    private void updateAnimation(boolean melee) {
        updateCamera();
        if (animationLocked) {
            return;
        }
        switch (state) {
            case IDLE:
                if (melee) {
                    bodySprite.setAnimation(idleAnim);
                } else {
                    bodySprite.setAnimation(idleLoopAnim);
                }
                break;

            case JUMP:
                if (melee) {
                    bodySprite.setAnimation(jumpAnim);
                } else {
                    bodySprite.setAnimation(jump2Anim);
                }
                break;

            // Forcing restarts the death animation despite any lock; the lock it sets makes later
            // calls return early, and the extra Runnable, queued with the same deadAnim.a(), sets
            // state to DEAD.
            case DEADING:
                if (melee) {
                    playLockedAnimation(deadAnim, true);
                    bodySprite.s(s1.a_2.s(s1.a_2.e(deadAnim.a()), s1.a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            state = PlayerState.DEAD;
                        }
                    })));
                } else {
                    playLockedAnimation(dead2Anim, true);
                    bodySprite.s(s1.a_2.s(s1.a_2.e(dead2Anim.a()), s1.a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            state = PlayerState.DEAD;
                        }
                    })));
                }
                break;

            // Same pattern as DEADING, ending in HIT, which handleInput then treats like any other
            // movable state.
            case HITTING:
                if (melee) {
                    playLockedAnimation(hitAnim, true);
                    bodySprite.s(s1.a_2.s(s1.a_2.e(hitAnim.a()), s1.a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            state = PlayerState.HIT;
                        }
                    })));
                } else {
                    playLockedAnimation(hit2Anim, true);
                    bodySprite.s(s1.a_2.s(s1.a_2.e(hit2Anim.a()), s1.a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            state = PlayerState.HIT;
                        }
                    })));
                }
                break;

            case WALK:
                if (melee) {
                    bodySprite.setAnimation(walkAnim);
                } else {
                    bodySprite.setAnimation(walk2Anim);
                }
                break;

            // One branch shows the still fireAnim frame; the other plays hammerHitAnim without
            // force, so holding the hammer does not restart a swing already locked.
            case FIRE:
                if (melee) {
                    bodySprite.setAnimation(fireAnim);
                } else {
                    playLockedAnimation(hammerHitAnim, false);
                }
                break;

            case FALL_DOWN:
                if (melee) {
                    bodySprite.setAnimation(jumpAnim);
                } else {
                    bodySprite.setAnimation(jump2Anim);
                }
                break;
        }
        // Reached only when no lock returned early, so a locked animation keeps whatever size it
        // had.
        bodySprite.q0(spriteWidth, spriteHeight);
        bodySprite.i0(spriteWidth / 2f, spriteHeight / 2f);
    }

    /**
     * Sizes this group, not bodySprite, from frame 0's c() and b(), and builds the rectangle
     * polygon only when none exists, so a later call keeps the circle polygon.
     */
    public void setAnimation(t0.Animation<TextureRegion> animation) {
        this.currentAnimation = animation;
        TextureRegion kf = animation.b(0);
        float animWidth = kf.c();
        float animHeight = kf.b();
        q0(animWidth, animHeight);
        i0(animWidth / 2f, animHeight / 2f);
        if (collisionPolygon == null) {
            buildRectHitbox();
        }
    }

    public void setComboCount(int count) {
        comboCount = count;
    }

    public void resetVerticalVelocity() {
        velocity.f = 0;
    }

    /**
     * After this, active is false, so r only pins the body sprite and chase returns at once.
     */
    public void reset() {
        bodySprite.setCollisionEnabled(false);
        bodySprite.v();
        bodySprite.u();
        bodySprite.a0();
        upperSensor.setCollisionEnabled(false);
        upperSensor.v();
        upperSensor.u();
        upperSensor.a0();
        lowerSensor.setCollisionEnabled(false);
        lowerSensor.u();
        lowerSensor.a0();
        active = false;
        u();
        a0();
    }

    /**
     * Stops driving itself when centerX comes within 32 of targetX but still finishes this call; a
     * targetX equal to centerX counts as to the right, and maxSpeedX 250 gives applyMoveInput a
     * floor of 125.
     */
    public void chase(float delta, float targetX) {
        if (!active) {
            return;
        }
        centerX = Q() + P() / 2;
        if (Math.abs(centerX - targetX) < 32) {
            bodySprite.t0(false);
            active = false;
        }
        maxSpeedX = 250;
        bodySprite.r(delta);
        applyGravity();
        boolean right = targetX < centerX ? false : true;
        applyMoveInput(right);
        bodySprite.v0(centerX - spriteWidth / 2f + bodySprite.L() * 32);
        bodySprite.w0(R() - feetOffset);
        if (velocity.e > 0) {
            bodySprite.p0(1);
        }
        if (velocity.e < 0) {
            bodySprite.p0(-1);
        }
        // Calls e(0.03f) on the shared walk2Anim object, so whatever it changes also holds for
        // updateAnimation's later use of walk2Anim.
        walk2Anim.e(0.03f);
        bodySprite.setAnimation(walk2Anim);
        bodySprite.q0(spriteWidth, spriteHeight);
        bodySprite.i0(spriteWidth / 2f, spriteHeight / 2f);
    }

    /**
     * The sway steps are fixed per call and do not scale with delta. With cam.j at 1000, the
     * boundary is 60: steps of 7 up to 39, then steps of 3 up to 60. The centre is then clamped so
     * the view stays inside worldBounds horizontally, and between cam.k/2 and worldBounds.height −
     * cam.k/2 vertically.
     */
    public void updateCamera() {
        s0.Camera cam = N().j0();
        float boundary = cam.j * 0.06f;
        // Turning around moves the offset back gradually: from +60 facing left takes 15 steps of 7
        // to -45, then 5 steps of 3 to -60, 20 calls in all.
        if (isFacingRight()) {
            if (swayOffset < boundary * 0.65) {
                swayOffset += 7;
            } else if (swayOffset < boundary) {
                swayOffset += 3;
            }
        } else {
            if (swayOffset > boundary * 0.65 * -1) {
                swayOffset -= 7;
            } else if (swayOffset > boundary * -1) {
                swayOffset -= 3;
            }
        }
        // The vertical target is offset by cam.k * 0.06 from R() + I() before the clamps below.
        cam.a.l(Q() + H() + swayOffset,
                R() + I() + cam.k * 0.06f, 0);
        Vector3 position = cam.a;
        position.e = n1.h_2.a(position.e,
                worldBounds.x + cam.j / 2f, worldBounds.x + worldBounds.width - cam.j / 2f);
        position.f = n1.h_2.a(position.f,
                cam.k / 2f, worldBounds.height - cam.k / 2f);
        cam.c();
    }

    /**
     * HIT, ENTER_DOOR and every other state count as able to act.
     */
    public boolean canAct() {
        return state != PlayerState.DEAD && state != PlayerState.HITTING && state != PlayerState.DEADING;
    }

    /**
     * State returns to IDLE through the Runnable queued with 0.5f; meanwhile handleInput zeroes
     * velocity and r stops before gravity.
     */
    public void enterDoor(float doorX, float doorY, float doorW) {
        state = PlayerState.ENTER_DOOR;
        bodySprite.t0(false);
        s(s1.a_2.s(s1.a_2.e(0.5f), s1.a_2.o(new Runnable() {
            @Override
            public void run() {
                state = PlayerState.IDLE;
                bodySprite.t0(true);
            }
        })));
        // With doorX 400 and doorW 100, facing right places the player at 420, otherwise at 380 -
        // P().
        v0(isFacingRight() ? doorX + doorW / 5f : doorX - doorW / 5f - P());
        w0(doorY);
    }

    public Actor getBody() {
        return bodySprite;
    }

    public Actor getFeet() {
        return lowerSensor;
    }

    public float getCenterX() {
        return centerX;
    }

    public Actor getAttackArea() {
        return upperSensor;
    }

    /**
     * Launches with velocity.f = 1300 * 0.9 * 2 = 2340 but schedules no SECOND_JUMP_ALLOWED timer,
     * so an air jump press afterwards gives FALL_DOWN until a ground jump re-arms jumpState.
     */
    public void jump() {
        state = PlayerState.JUMP;
        maxSpeedY = 2600;
        s(s1.a_2.s(s1.a_2.e(0.5f), s1.a_2.o(new Runnable() {
            @Override
            public void run() {
                maxSpeedY = jumpSpeed;
            }
        })));
        jumpState = JumpState.FIRST_JUMP_STARTED;
        velocity.f = jumpSpeed * .9f * 2;
    }

    public int getComboCount() {
        return comboCount;
    }

    public PlayerState getState() {
        return state;
    }

    @Override
    public void r(float delta) {
        bodySprite.x0(10000);
        centerX = Q() + P() / 2;
        // Inactive: super.r is skipped and frameDelta keeps its old value, so only the body sprite
        // follows the group.
        if (!active) {
            bodySprite.v0(centerX - bodySprite.P() / 2 + bodySprite.L() * 32);
            bodySprite.w0(R() - feetOffset);
            return;
        }
        super.r(delta);
        frameDelta = delta;
        if (state == PlayerState.ENTER_DOOR) {
            return;
        }
        elapsedTime += delta;
        // p0 follows the sign of velocity.e only when a direction was pressed this frame and the
        // player is not HITTING, so knockback velocity does not turn the sprite; zero velocity.e
        // leaves it unchanged.
        if (state != PlayerState.HITTING && grounded) {
            if (velocity.e > 0) {
                bodySprite.p0(1);
            }
            if (velocity.e < 0) {
                bodySprite.p0(-1);
            }
        }
        if (isFacingRight()) {
            upperSensor.v0(centerX + upperFrontOffset);
            lowerSensor.v0(centerX - lowerFrontOffset);
        } else {
            upperSensor.v0(centerX - upperBackOffset);
            lowerSensor.v0(centerX - lowerBackOffset);
        }
        // Sensors are placed from the R() read before applyGravity runs.
        lowerSensor.w0(R() - lowerSensor.F());
        upperSensor.w0(R() - 5);
        applyGravity();
        bodySprite.v0(centerX - spriteWidth / 2f + bodySprite.L() * 32);
        bodySprite.w0(R() - feetOffset);
        // currentTimeMillis / 100 changes every 100 ms, so while invincible the alpha alternates
        // 0.8 and 1 in 100 ms slices.
        if (invincible && (System.currentTimeMillis() / 100) % 2 == 0) {
            bodySprite.setAlpha(0.8f);
        } else {
            bodySprite.setAlpha(1);
        }
    }

    public n1.Vector2 getVelocity() {
        return velocity;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isInvincible() {
        return invincible;
    }

    /**
     * Only an exact L() of 1 counts as right; any other value is treated as left here and by every
     * caller in this class.
     */
    public boolean isFacingRight() {
        return bodySprite.L() == 1;
    }

    public boolean isStill() {
        return velocity.e == 0 && velocity.f == 0;
    }

    /**
     * Order matters: DEAD, a getObscured death, DEADING, HITTING and ENTER_DOOR each return early,
     * and the comboCount increases sit between DEADING and HITTING, so they still count during a
     * hit reaction.
     */
    public void handleInput(TouchControls.ControlState controls, CollisionSolver.CollisionState collision) {
        if (state == PlayerState.DEAD) {
            velocity.e = 0;
            return;
        }
        // DEADING is entered once, and comboCount drops to 0 whatever its value.
        if (collision.getObscured() && state != PlayerState.DEADING) {
            state = PlayerState.DEADING;
            // A running swing lock is dropped so that the death animation cuts in.
            animationLocked = false;
            comboCount = 0;
            GameSession.getInstance().playHurtSound();
        }
        if (state == PlayerState.DEADING) {
            updateAnimation(controls.getGunSwitched());
            return;
        }
        // Each is checked only below 5: from 3 with both set, comboCount goes to 4 and then 5.
        if (collision.getLive() && comboCount < 5) {
            comboCount++;
        }
        if (collision.getLiveCase() && comboCount < 5) {
            comboCount = 5;
        }
        if (state == PlayerState.HITTING) {
            updateAnimation(controls.getGunSwitched());
            return;
        }
        if (state == PlayerState.ENTER_DOOR) {
            velocity.e = 0;
            velocity.f = 0;
            return;
        }

        // getGunSwitched lowers the jump to 1040 and maxSpeedX to 455; otherwise 1300 and 700.
        float jump;
        if (controls.getGunSwitched()) {
            jump = jumpSpeed * .8f;
            maxSpeedX = baseMaxSpeedX * 0.65f;
        } else {
            jump = jumpSpeed;
            maxSpeedX = baseMaxSpeedX;
        }
        // With comboCount above 1 the player enters HITTING with velocity.f raised by 0.75 of the
        // jump (975, or 780 with the gun switch) and velocity.e pushed 350 against the facing; at
        // 1 or less it enters DEADING. comboCount then drops by one, so 2 becomes 1 and 1 becomes
        // 0.
        if (collision.getStopped() && !invincible) {
            GameSession.getInstance().vibrate(300);
            if (comboCount > 1) {
                state = PlayerState.HITTING;
                velocity.f += jump * .75f;
                if (isFacingRight()) {
                    velocity.e -= 50 * 7;
                } else {
                    velocity.e += 50 * 7;
                }
            } else {
                state = PlayerState.DEADING;
            }
            invincible = true;
            // updateAnimation returns early while locked, so the lock is cleared for the hit or
            // death animation to start now.
            animationLocked = false;
            GameSession.getInstance().playHurtSound();
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    invincible = false;
                }
            }, 3f);
            comboCount--;
            updateAnimation(controls.getGunSwitched());
            return;
        }
        // Recomputed each frame: true only when left or right is pressed below.
        grounded = false;
        if (controls.getLeftPressed()) {
            applyMoveInput(false);
            // getChanged picks WALK, otherwise JUMP; left wins when both directions are pressed.
            state = collision.getChanged() ? PlayerState.WALK : PlayerState.JUMP;
            grounded = true;
        } else if (controls.getRightPressed()) {
            applyMoveInput(true);
            state = collision.getChanged() ? PlayerState.WALK : PlayerState.JUMP;
            grounded = true;
        } else {
            // A nonzero getMoveX replaces velocity.e, a negative getMoveY sets velocity.f two
            // lower (-10 gives -12), a positive one only marks knockback, and state becomes IDLE;
            // with no knockback, friction slows velocity.e.
            knockbackActive = collision.getMoveY() != 0 || collision.getMoveX() != 0;
            if (knockbackActive) {
                if (collision.getMoveX() != null) {
                    velocity.e = collision.getMoveX();
                }
                if (collision.getMoveY() != 0 && collision.getMoveY() < 0) {
                    velocity.f = collision.getMoveY() - 2;
                }
                state = PlayerState.IDLE;
            } else {
                applyFriction();
            }
        }
        if (controls.getJumpPressed()) {
            // getChanged selects the ground jump; when a direction is also pressed, velocity.e
            // becomes at least 420 toward the facing side (700 * 0.6), so 300 facing right becomes
            // 420. maxSpeedX returns to 700 even with the gun switch.
            if (collision.getChanged()) {
                maxSpeedX = baseMaxSpeedX;
                if (grounded) {
                    if (isFacingRight()) {
                        velocity.e = Math.max(baseMaxSpeedX * .6f, velocity.e);
                    } else {
                        velocity.e = Math.min(-baseMaxSpeedX * .6f, velocity.e);
                    }
                }

                GameSession.getInstance().playJumpSound();
                velocity.f = jump;

                jumpState = JumpState.FIRST_JUMP_STARTED;
                state = PlayerState.JUMP;
                // The second jump becomes available 0.1 s after a ground jump.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        jumpState = JumpState.SECOND_JUMP_ALLOWED;
                    }
                }, 0.1f);
            } else {
                // An air press adds 0.8 of the jump (1040, or 832) only from SECOND_JUMP_ALLOWED,
                // which it uses up; otherwise the press just yields FALL_DOWN.
                if (jumpState == JumpState.SECOND_JUMP_ALLOWED) {
                    GameSession.getInstance().playJumpSound();
                    velocity.f += jump * .8f;
                    jumpState = JumpState.FIRST_JUMP_ALLOWED;
                    state = PlayerState.JUMP;
                } else {
                    state = PlayerState.FALL_DOWN;
                }
            }
        }
        // Without knockback, zero velocity gives IDLE and any nonzero velocity.f gives FALL_DOWN,
        // which also replaces a JUMP set above in the same frame; both states pick the same jump
        // animations.
        if (velocity.e == 0 && velocity.f == 0 && !knockbackActive) {
            state = PlayerState.IDLE;
        }
        if (velocity.f != 0 && !knockbackActive) {
            state = PlayerState.FALL_DOWN;
        }
        // A hammer press overrides every state chosen above with FIRE.
        if (controls.getHummerPressed()) {
            state = PlayerState.FIRE;
            // The shake is two s1.a_2.j steps of 0.05 each, spreadX with +spreadY and then spreadX
            // with -spreadY, whose spreadX range depends on facing; its last Runnable clears
            // firing.
            if (controls.getGunSwitched()) {
                if (!firing) {
                    firing = true;
                    float spreadX = isFacingRight() ? n1.h_2.l(-6, 0) : n1.h_2.l(0, 6);
                    float spreadY = n1.h_2.l(8, 16);
                    s(s1.a_2.t(
                            s1.a_2.j(spreadX, spreadY, 0.05f),
                            s1.a_2.j(spreadX, -spreadY, 0.05f),
                            s1.a_2.o(new Runnable() {
                                @Override
                                public void run() {
                                    firing = false;
                                }
                            })
                    ));
                }
            } else {
                // This 175 comes after applyMoveInput and friction, so it acts only through the
                // maxSpeedX range used in this frame's integrateMovement; the next handleInput
                // sets maxSpeedX again.
                if (collision.getChanged()) {
                    maxSpeedX = 175;
                }
                // attackCooling is cleared by a Runnable queued with hammerHitAnim.a(), which
                // spaces swings.
                if (!attackCooling) {
                    attackCooling = true;
                    s(s1.a_2.s(s1.a_2.e(hammerHitAnim.a()), s1.a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            attackCooling = false;
                        }
                    })));
                    GameSession.getInstance().playHammerSound();
                    // upperSensor collision is switched on after the hammerHitAnim.a() * 0.3 step
                    // and off after a further a() * 0.08 step; if a() were 0.7 those would be 0.21
                    // and 0.056.
                    upperSensor.s(s1.a_2.u(
                            s1.a_2.e(hammerHitAnim.a() * 0.3f),
                            s1.a_2.o(new Runnable() {
                                @Override
                                public void run() {
                                    upperSensor.setCollisionEnabled(true);
                                }
                            }),
                            s1.a_2.e(hammerHitAnim.a() * 0.08f),
                            s1.a_2.o(new Runnable() {
                                @Override
                                public void run() {
                                    upperSensor.setCollisionEnabled(false);
                                }
                            })
                    ));
                }
            }
        }
        updateAnimation(controls.getGunSwitched());
    }

    /**
     * Only the a().c() check of the two polygons, without the Intersector test that intersection
     * adds.
     */
    public boolean collides(Actor other) {
        Polygon thisPolygon = buildCollisionPolygon();
        Polygon otherPolygon = other.getPolygon();
        return thisPolygon.a().c(otherPolygon.a());
    }

    /**
     * Returns null when the quick test or the full test finds no overlap. Otherwise it moves the
     * actor by result.a scaled by result.b and returns result.a as a Counter.
     */
    public Counter intersection(Actor other) {
        Polygon thisPolygon = buildCollisionPolygon();
        Polygon otherPolygon = other.getPolygon();
        if (!thisPolygon.a().c(otherPolygon.a())) {
            return null;
        }
        Intersector.MinimumTranslationVector result = new Intersector.MinimumTranslationVector();
        if (!Intersector.a(thisPolygon, otherPolygon, result)) {
            return null;
        }
        W(result.a.e * result.b, result.a.f * result.b);
        return new Counter(result.a.e, result.a.f);
    }
}
