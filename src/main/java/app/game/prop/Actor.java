package app.game.prop;

import app.util.Counter;
import n1.Intersector;
import n1.Polygon;
import t0.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * The game's base actor: draws its texture or animation at its position, origin, scale, rotation
 * and alpha, moves by velocity (speed and motion angle, acceleration, maximum speed, deceleration,
 * gravity), and collides through a boundary polygon. It adds itself to the stage it is given.
 * Several files call one member under different names; each name is kept here.
 */
public class Actor extends r1.Group {

    /** Units per second; V0 and X0 move the actor by it. */
    public final Counter velocity = new Counter(0, 0);
    /** Extra walking speed that runs down by the distance walked (a robot's dash). */
    protected final Counter counter = new Counter(0, 0);
    /** Set by subclasses while they appear, before they turn active. */
    protected boolean spawning;
    /** Set by subclasses while an action of theirs runs. */
    protected boolean busy;

    private final boolean blocked;
    private boolean active;
    private t0.Animation<TextureRegion> animation;
    private float elapsedTime;
    private float delta;
    private Polygon polygon;
    private float maxSpeed = Float.MAX_VALUE;
    private float acceleration;
    private float deceleration;
    private float gravity;
    private float walkSpeed;
    private float pushX;
    private float pushY;

    public Actor(float x, float y, r1.Stage stage, boolean blocked) {
        this(x, y, stage, blocked, true);
    }

    public Actor(float x, float y, r1.Stage stage, boolean blocked, boolean active) {
        this.blocked = blocked;
        this.active = active;
        m0(x, y);
        stage.addActor(this);
    }

    @Override
    public void act(float delta) {
        update(delta);
    }

    /** Advances the animation and runs the actions. */
    public void update(float delta) {
        this.delta = delta;
        elapsedTime += delta;
        super.act(delta);
    }

    @Override
    public void draw(t0.Batch batch, float parentAlpha) {
        if (animation != null) {
            tint(batch, parentAlpha);
            batch.draw(animation.b(elapsedTime), Q(), R(), H(), I(), P(), F(), L(), M(), K());
        }
        super.draw(batch, parentAlpha);
    }

    /** Shows the texture as a one-frame animation. */
    public void setTexture(s0.Texture texture) {
        Array<TextureRegion> frames = new Array<>();
        frames.c(new TextureRegion(texture));
        setAnimation(new t0.Animation<>(1, frames));
    }

    public void s1(s0.Texture texture) {
        setTexture(texture);
    }

    /**
     * Takes the first frame's size, centres the origin and, while the actor has none, builds a
     * rectangle polygon. The animation goes on from the current time, so calling this every frame
     * keeps it running.
     */
    public void setAnimation(t0.Animation<TextureRegion> animation) {
        this.animation = animation;
        TextureRegion frame = animation.b(0);
        q0(frame.c(), frame.b());
        i0(P() / 2f, F() / 2f);
        if (polygon == null) {
            l1();
        }
    }

    public void i1(t0.Animation<TextureRegion> animation) {
        setAnimation(animation);
    }

    /** Sets the animation and plays it from its first frame. */
    public void resetAnimation(t0.Animation<TextureRegion> animation) {
        setAnimation(animation);
        elapsedTime = 0;
    }

    public void h1(boolean active) {
        this.active = active;
    }

    public void setActive(boolean active) {
        h1(active);
    }

    public void setCollisionEnabled(boolean enabled) {
        h1(enabled);
    }

    public boolean b1() {
        return active;
    }

    public boolean isActive() {
        return b1();
    }

    public boolean isAlive() {
        return b1();
    }

    public boolean isInside() {
        return b1();
    }

    public boolean isBlocked() {
        return blocked;
    }

    /** Makes the polygon the actor's current rectangle. */
    public void l1() {
        float w = P();
        float h = F();
        polygon = new Polygon(new float[] {0, 0, w, 0, w, h, 0, h});
    }

    public void initBody() {
        l1();
    }

    public void buildPolygon() {
        l1();
    }

    public void updateBounds() {
        l1();
    }

    /** Makes the polygon an ellipse of the given number of sides inside the current rectangle. */
    public void k1(int sides) {
        float w = P();
        float h = F();
        float[] vertices = new float[sides * 2];
        for (int i = 0; i < sides; i++) {
            double angle = i * 2 * Math.PI / sides;
            vertices[i * 2] = (float) Math.cos(angle) * w / 2f + w / 2f;
            vertices[i * 2 + 1] = (float) Math.sin(angle) * h / 2f + h / 2f;
        }
        polygon = new Polygon(vertices);
    }

    public void initBody(int sides) {
        k1(sides);
    }

    /** The polygon placed at the actor's current position, origin, rotation and scale. */
    public Polygon Z0() {
        polygon.e(Q(), R());
        polygon.d(H(), I());
        polygon.f(K());
        polygon.g(L(), M());
        return polygon;
    }

    public Polygon getPolygon() {
        return Z0();
    }

    public boolean overlaps(Actor other) {
        Polygon mine = Z0();
        Polygon theirs = other.Z0();
        return mine.a().c(theirs.a()) && Intersector.a(mine, theirs, null);
    }

    /**
     * Returns null when the polygons do not overlap. Otherwise moves this actor out of the other
     * and returns the direction of that push.
     */
    public Counter intersection(Actor other) {
        Polygon mine = Z0();
        Polygon theirs = other.Z0();
        if (!mine.a().c(theirs.a())) {
            return null;
        }
        Intersector.MinimumTranslationVector push = new Intersector.MinimumTranslationVector();
        if (!Intersector.a(mine, theirs, push)) {
            return null;
        }
        W(push.a.e * push.b, push.a.f * push.b);
        return new Counter(push.a.e, push.a.f);
    }

    public void q1(float alpha) {
        D().a = alpha;
    }

    public void setAlpha(float alpha) {
        q1(alpha);
    }

    public void setElevation(int index) {
        x0(index);
    }

    /** Sets the speed, keeping the motion angle (0 degrees while still). */
    public void r1(float speed) {
        float current = a1();
        if (current == 0) {
            velocity.x = speed;
            velocity.y = 0;
        } else {
            velocity.x *= speed / current;
            velocity.y *= speed / current;
        }
    }

    public float a1() {
        return (float) Math.hypot(velocity.x, velocity.y);
    }

    /** Sets the motion angle in degrees, keeping the speed. */
    public void p1(float degrees) {
        float speed = a1();
        velocity.x = speed * (float) Math.cos(Math.toRadians(degrees));
        velocity.y = speed * (float) Math.sin(Math.toRadians(degrees));
    }

    public void o1(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        o1(maxSpeed);
    }

    public void setSightRange(float maxSpeed) {
        o1(maxSpeed);
    }

    public void setSightDistance(float maxSpeed) {
        o1(maxSpeed);
    }

    public void g1(float acceleration) {
        this.acceleration = acceleration;
    }

    public void setAcceleration(float acceleration) {
        g1(acceleration);
    }

    public void setWalkRange(float acceleration) {
        g1(acceleration);
    }

    public void setAttackRange(float acceleration) {
        g1(acceleration);
    }

    public void setDeceleration(float deceleration) {
        this.deceleration = deceleration;
    }

    public void m1(float gravity) {
        this.gravity = gravity;
    }

    public void setGravity(float gravity) {
        m1(gravity);
    }

    public void setChaseRange(float gravity) {
        m1(gravity);
    }

    public void setMaxDistance(float gravity) {
        m1(gravity);
    }

    /** The horizontal speed walking aims for; while unset, walking goes up to the maximum speed. */
    public void n1(float walkSpeed) {
        this.walkSpeed = walkSpeed;
    }

    public void setChaseSpeed(float walkSpeed) {
        n1(walkSpeed);
    }

    public void setMinDistance(float walkSpeed) {
        n1(walkSpeed);
    }

    /** Accelerates sideways at the next physics step. */
    public void T0(boolean right) {
        pushX = right ? acceleration : -acceleration;
    }

    public void walk(boolean right) {
        T0(right);
    }

    public void setFlip(boolean right) {
        T0(right);
    }

    /** Accelerates up or down at the next physics step. */
    public void U0(boolean up) {
        pushY = up ? acceleration : -acceleration;
    }

    /** Slows the sideways motion by the deceleration. */
    public void stopWalking() {
        pushX = 0;
        float slowed = Math.max(0, Math.abs(velocity.x) - deceleration * delta);
        velocity.x = Math.signum(velocity.x) * slowed;
    }

    /** Stops a dash and the sideways motion to strike. */
    public void attack() {
        counter.value = 0;
        velocity.x = 0;
    }

    /** Comes to rest on what it landed on. */
    public void land() {
        velocity.x = 0;
    }

    /** Physics step with gravity, over the time the last update was given. */
    public void V0() {
        move(true);
    }

    public void updatePhysics() {
        V0();
    }

    /** Physics step without gravity. */
    public void X0() {
        move(false);
    }

    private void move(boolean falling) {
        velocity.x += pushX * delta;
        velocity.y += pushY * delta;
        if (falling) {
            velocity.y -= gravity * delta;
        }
        if (pushX != 0) {
            float walkCap = (walkSpeed > 0 ? walkSpeed : maxSpeed) + counter.value;
            velocity.x = Math.max(-walkCap, Math.min(walkCap, velocity.x));
        }
        float speed = a1();
        if (speed > maxSpeed) {
            r1(maxSpeed);
        }
        W(velocity.x * delta, velocity.y * delta);
        if (falling && N() != null) {
            for (r1.Actor actor : N().h0()) {
                // A falling actor comes to rest on the level's blocks it lands on.
                if (actor instanceof game.terrain.Block && ((Actor) actor).b1()) {
                    Counter push = intersection((Actor) actor);
                    if (push != null && Math.abs(push.y) > Math.abs(push.x)) velocity.y = 0;
                }
            }
        }
        counter.value = Math.max(0, counter.value - Math.abs(velocity.x * delta));
        pushX = 0;
        pushY = 0;
    }

    /** Drops actions and listeners and leaves the stage. */
    public void reset() {
        u();
        a0();
    }
}
