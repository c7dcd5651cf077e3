/*
 * Builds one robot enemy whose atlas, health, speeds, ranges, animations and sizes are set by its
 * EnemyType in the constructor. After construction, a private Timer keeps calling
 * turnAround(false), which randomly flips facingRight or writes a speed into counter.value. aimAt
 * reacts to a target point: ROBOT_2 and ROBOT_4 lunge when it is near, and every type attacks
 * inside its attack box. The busy flag is shared by turnAround(), aimAt, jump and
 * turnAround(boolean); each one that sets it queues a delayed action to clear it. updateAnimation
 * then picks a clip from the state and the x and y values it is given.
 */
package app.enemy;

import s1.Actions;
import game.assets.AssetPaths;
import game.assets.GameAssets;
import combat.Combatant;
import combat.HealthBar;
import combat.PlayerState;
import graphics.Animation;
import graphics.Frame;
import assets.AssetManager;
import n1.MathUtils;
import r1.Stage;
import com.badlogic.gdx.utils.Timer;

public class RobotEnemy extends Enemy implements Combatant {
    /**
     * Owned by this robot alone; the constructor schedules the repeating turn task on it, and
     * dispose stops it.
     */
    private final Timer timer = new Timer();
    private Animation<Frame> idleAnimation, walkAnimation, runAnimation;
    private Animation<Frame> deathAnimation;
    private Animation<Frame> attackAnimation;
    private Animation<Frame> jumpAnimation;
    /**
     * A multiple of the actor width, not a distance. aimAt tests the horizontal gap against
     * getWidth() * attackRange, so ROBOT_1 at width 96 and 1.6 attacks within 153.6.
     */
    private float attackRange;
    /**
     * Counts how many times in a row turnAround() took the delegating branch instead of flipping.
     * At 2 the next call must flip, and the count returns to 0.
     */
    private int hitCount;
    /**
     * This is the per-robot base chase speed. aimAt multiplies it and then restores it, and
     * updateAnimation uses it as the run threshold.
     */
    float moveSpeed2;

    public RobotEnemy(float x, float y, Stage parent, EnemyType type, AssetManager assets) {
        super(x, y, parent, type);
        this.assets = assets;
        // Drawn once per robot. ROBOT_2 scales it by 0.75 and ROBOT_4 by 0.85; the other listed
        // types use it as drawn.
        final float walkRange = MathUtils.randomRange(280, 325);
        deathAnimation = GameAssets.getInstance().createSkeletonAnimation(this.assets);
        // deathDelay takes the full length of the shared death animation.
        deathDelay = deathAnimation.getDuration();
        // Each case sets a different moveSpeed (used for counter.value bursts) and moveSpeed2 (the
        // chase speed). The default case only sets the size.
        switch (type) {
            case ROBOT_1:
                atlas = this.assets.getAtlas(AssetPaths.ROBOT1_ATLAS);
                health=2;
                moveSpeed = 1300f;
                moveSpeed2 = MathUtils.randomRange(400, 550);
                setChaseSpeed(moveSpeed2);
                setSightRange(3000f);
                setWalkRange(walkRange);
                setChaseRange(2000f);
                idleAnimation = new Animation<>(0.06f, atlas.getRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
                // The body draw size comes from the first idle frame scaled per type, here 0.48.
                // The actor size from setSize is kept separate and is applied to the body only
                // after the switch.
                float h = idleAnimation.getKeyFrame(0.0f).getHeight();
                float w = idleAnimation.getKeyFrame(0.0f).getWidth();
                walkAnimation = new Animation<>(0.015f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                runAnimation = new Animation<>(0.015f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                attackAnimation = new Animation<>(0.02f, atlas.getRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
                jumpAnimation = new Animation<>(0.03f, atlas.getRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
                body.setAnimation(idleAnimation);
                setSize(96, 96);
                height = h * 0.48f;
                width = w * 0.48f;
                attackRange = 1.6f;
                shadow.setSize(getWidth() * 0.75f, getHeight() * 0.85f);
                // Only ROBOT_1, ROBOT_7 and ROBOT_8 set hitDuration; the other types keep whatever
                // Enemy gives.
                hitDuration=0.35f;
                break;
            case ROBOT_2:
                atlas = this.assets.getAtlas(AssetPaths.ROBOT2_ATLAS);
                health = 5;
                moveSpeed2 = MathUtils.randomRange(80, 150);
                setChaseSpeed(moveSpeed2);
                setSightRange(3000f);
                setWalkRange(walkRange * 0.75f);
                setChaseRange(2000f);
                idleAnimation = new Animation<>(0.1f, atlas.getRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
                h = idleAnimation.getKeyFrame(0.0f).getHeight();
                w = idleAnimation.getKeyFrame(0.0f).getWidth();
                walkAnimation = new Animation<>(0.03f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                runAnimation = new Animation<>(0.015f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                attackAnimation = new Animation<>(0.02f, atlas.getRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
                jumpAnimation = new Animation<>(0.05f, atlas.getRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
                body.setAnimation(idleAnimation);
                setSize(96, 256);
                height = h * 1.05f;
                width = w * 1.05f;
                moveSpeed = 1400f;
                attackRange = 2.45f;
                shadow.setSize(getWidth() * 1.35f, getHeight() * 0.95f);
                break;
            case ROBOT_4:
                atlas = this.assets.getAtlas(AssetPaths.ROBOT4_ATLAS);
                health = 6;
                moveSpeed2 = MathUtils.randomRange(100, 120);
                setChaseSpeed(moveSpeed2);
                setSightRange(3000f);
                setWalkRange(walkRange * 0.85f);
                setChaseRange(2000f);
                idleAnimation = new Animation<>(0.1f, atlas.getRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
                h = idleAnimation.getKeyFrame(0.0f).getHeight();
                w = idleAnimation.getKeyFrame(0.0f).getWidth();
                walkAnimation = new Animation<>(0.025f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                runAnimation = new Animation<>(0.02f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                attackAnimation = new Animation<>(0.017f, atlas.getRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
                jumpAnimation = new Animation<>(0.05f, atlas.getRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
                body.setAnimation(idleAnimation);
                setSize(96, 224);
                height = h * 1.077f;
                width = w * 1.077f;
                moveSpeed = 1000f;
                attackRange = 2.5f;
                shadow.setSize(getWidth() * 1.7f, getHeight() * 0.8f);
                break;
            case ROBOT_5:
                atlas = this.assets.getAtlas(AssetPaths.ROBOT5_ATLAS);
                health = 10;
                moveSpeed2 = MathUtils.randomRange(80, 100);
                setChaseSpeed(moveSpeed2);
                setSightRange(3000f);
                setWalkRange(walkRange);
                setChaseRange(2000f);
                idleAnimation = new Animation<>(0.1f, atlas.getRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
                h = idleAnimation.getKeyFrame(0.0f).getHeight();
                w = idleAnimation.getKeyFrame(0.0f).getWidth();
                walkAnimation = new Animation<>(0.03f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                runAnimation = new Animation<>(0.025f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                attackAnimation = new Animation<>(0.017f, atlas.getRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
                jumpAnimation = new Animation<>(0.05f, atlas.getRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
                body.setAnimation(idleAnimation);
                setSize(96, 192);
                height = h;
                width = w;
                moveSpeed = 750f;
                attackRange = 3f;
                shadow.setSize(getWidth() * 1.8f, getHeight() * 0.75f);
                break;
            case ROBOT_7:
                atlas = this.assets.getAtlas(AssetPaths.ROBOT7_ATLAS);
                health = 3;
                moveSpeed = 1400f;
                moveSpeed2 = MathUtils.randomRange(300, 340);
                setChaseSpeed(moveSpeed2);
                setSightRange(3000f);
                setWalkRange(walkRange);
                setChaseRange(2000f);
                idleAnimation = new Animation<>(0.06f, atlas.getRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
                h = idleAnimation.getKeyFrame(0.0f).getHeight();
                w = idleAnimation.getKeyFrame(0.0f).getWidth();
                walkAnimation = new Animation<>(0.013f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                runAnimation = new Animation<>(0.013f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                attackAnimation = new Animation<>(0.015f, atlas.getRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
                jumpAnimation = new Animation<>(0.03f, atlas.getRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
                body.setAnimation(idleAnimation);
                setSize(107.2f, 107.2f);
                height = h * 0.88f;
                width = w * 0.88f;
                attackRange = 2f;
                shadow.setSize(getWidth() * 0.75f, getHeight() * 0.95f);
                hitDuration=0.3f;
                break;
            case ROBOT_8:
                atlas = this.assets.getAtlas(AssetPaths.ROBOT8_ATLAS);
                health = 1;
                moveSpeed = 1100f;
                moveSpeed2 = MathUtils.randomRange(400, 500);
                setChaseSpeed(moveSpeed2);
                setSightRange(3000f);
                setWalkRange(walkRange);
                setChaseRange(2000f);
                idleAnimation = new Animation<>(0.06f, atlas.getRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
                h = idleAnimation.getKeyFrame(0.0f).getHeight();
                w = idleAnimation.getKeyFrame(0.0f).getWidth();
                walkAnimation = new Animation<>(0.015f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                runAnimation = new Animation<>(0.015f, atlas.getRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
                attackAnimation = new Animation<>(0.02f, atlas.getRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
                jumpAnimation = new Animation<>(0.03f, atlas.getRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
                body.setAnimation(idleAnimation);
                setSize(104, 104);
                height = h * 0.68f;
                width = w * 0.68f;
                attackRange = 1.65f;
                shadow.setSize(getWidth() * 0.95f, getHeight() * 0.55f);
                hitDuration=0.3f;
                break;
            default:
                setSize(128, 256);
        }

        // Only ROBOT_2 (5), ROBOT_4 (6) and ROBOT_5 (10) start above 3 and get a bar. ROBOT_1 (2),
        // ROBOT_7 (3) and ROBOT_8 (1) have none. The bar is as wide as the actor and is added to
        // the parent stage, not to this actor.
        if (health>3) {
            healthBar = new HealthBar((int) getWidth(), 16, health);
            parent.addActor(healthBar);
            healthBar.addAction(Actions.interval(0.01f));
        }

        // Must run after the switch, because width and height are only known once the type case
        // has run.
        body.setSize(width, height);
        setOrigin(getWidth()/2, getHeight()/2);
        body.setOrigin(body.getWidth() / 2, body.getHeight() / 2);
        // Centres the body horizontally inside the actor. For an actor 96 wide and a body 60 wide,
        // the body sits 18 to the right of getX().
        body.setX(getX()+getWidth() / 2 - body.getWidth() / 2);
        updateBounds();
        shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight() / 2);
        shadow.updateBounds();

       // The libGDX Timer first runs the task after a random 3 to 6 second delay, then repeats it
       // at a random 2 to 6 second interval until dispose stops it.
       timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                turnAround(false);
            }
        }, MathUtils.randomRange(3, 6), MathUtils.randomRange(2, 6));
        timer.start();
    }

    @Override
    public void dispose(){
        // Stopping the timer first keeps the task from calling turnAround(false) on a disposed
        // robot.
        timer.stop();
        super.dispose();
    }

    @Override
    public void turnAround() {
        // While busy, extra calls are dropped; the delayed action below clears busy after 0.5
        // seconds.
        if(busy)
            return;
        busy=true;
        // Half the time, if this branch has run fewer than twice in a row, it delegates instead of
        // flipping. busy is already true here, so turnAround(false) cannot flip facingRight; it
        // can only set counter.value. The third call in a row always flips.
        if(hitCount<2&&MathUtils.randomBoolean()){
            turnAround(false);
            hitCount++;
        }
        else{
            hitCount=0;
            facingRight=!facingRight;
        }
        addAction(Actions.sequence(Actions.delay(0.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                busy = false;
            }
        }))));
    }

    @Override
    public void aimAt(float x, float y, boolean jumpDown) {
        // Dying, hit or dead robots ignore targets, so their state is not overwritten.
        if (state == PlayerState.DEADING || state == PlayerState.HITTING || !isAlive()) return;

        if (jumpDown) {
            state = PlayerState.ALIVE;
            return;
        }

        // All distances below are measured from the actor centre to the target.
        final float cx=getX()+getWidth()/2;
        final float cy=getY()+getHeight()/2;
        // ROBOT_2 lunges inside 6 widths by 3 heights, which is 576 by 768 at its 96 by 256 size.
        // Its chase speed rises to five times moveSpeed2 there and drops back outside.
        if(type==EnemyType.ROBOT_2){
            if (Math.abs(x - cx) < getWidth() * 6 && Math.abs(y - cy) < getHeight() *3) {
                if(!busy) {
                    busy = true;
                    facingRight= x > cx;
                    // Only every other lunge on average gets a counter.value burst; the busy gate
                    // limits lunges to one per second.
                    if(MathUtils.randomBoolean())
                        counter.value=moveSpeed;
                    addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            busy = false;
                        }
                    }))));
                }
                setChaseSpeed(moveSpeed2*5);
            }
            else{
                setChaseSpeed(moveSpeed2);
                state=PlayerState.ALIVE;
            }
        }
        // ROBOT_4 uses a box of 4 widths by 5 heights, which is 384 by 1120. It always gets a 1.5
        // times moveSpeed burst (1500) and double chase speed.
        if (type == EnemyType.ROBOT_4) {
            if (Math.abs(x - cx) < getWidth() * 4 && Math.abs(y - cy) < getHeight() * 5) {
                if(!busy) {
                    busy = true;
                    facingRight= x > cx;
                    counter.value = moveSpeed * 1.5f;
                    addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            busy = false;
                        }
                    }))));
                }
                setChaseSpeed(moveSpeed2*2);
            }
            else{
                setChaseSpeed(moveSpeed2);
                state=PlayerState.ALIVE;
            }
        }
        // This check runs after the lunge blocks and always sets state again, so its ATTACK or
        // ALIVE result wins over theirs.
        if (Math.abs(x - cx) < getWidth() * attackRange && Math.abs(y - cy) < getHeight() * 1.5f) {
            state = PlayerState.ATTACK;
            attack();
            busy=true;
            // ROBOT_2 never turns toward the target here; its facing is only set by the lunge
            // block. The other types turn toward it half the time.
            if(type !=EnemyType.ROBOT_2 && MathUtils.randomBoolean())
                facingRight=x>cx;
            // busy was set just above, so every in-range call queues another one-second release.
            if(busy)
                addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        busy = false;
                    }
                }))));
        } else {
            state = PlayerState.ALIVE;
        }
    }

    @Override
    public void jump() {
        busy = true;
        // The jump is a counter.value burst of 1.5 times moveSpeed, for example 1125 for ROBOT_5.
        // busy blocks other busy-gated moves for one second.
        counter.value = moveSpeed*1.5f;
        addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
            @Override
            public void run() {
                busy = false;
            }
        }))));
    }

    @Override
    protected void turnAround(boolean up){
        // A dying robot neither turns nor starts moving.
        if (state == PlayerState.DEADING) return;
        // ROBOT_5 never flips facing from here; it only restarts movement at 750 when
        // counter.value has run down to 0.
        if(type ==EnemyType.ROBOT_5){
            if(counter.value==0)
                counter.value=moveSpeed;
        }
        else if(MathUtils.randomBoolean()){
            if(!busy)
                facingRight=!facingRight;
        }
        else if(up){
            // up gives a half-strength burst even if counter.value is not 0, while the plain case
            // below only starts from a stopped counter.
            counter.value=moveSpeed/2;
        }
        else if(counter.value==0){
            counter.value=moveSpeed;
        }
    }

    @Override
    protected void updateAnimation(float x, float y) {
        // The checks run in priority order: death, attack, vertical motion, then horizontal speed,
        // so a jumping robot shows the jump clip even while moving sideways.
        if (state == PlayerState.DEADING) {
            // ROBOT_1 plays the shared death clip at 1.5 scale; every other type plays it at 1.
            float scale=type==EnemyType.ROBOT_1?1.5f:1f;
            playAnimationScaled(deathAnimation, scale, true);
        }else if(state == PlayerState.ATTACK){
            playAnimation(attackAnimation);
        }
        else if(y!=0){
            playAnimation(jumpAnimation);
        }
        else if(x>moveSpeed2 || x<-moveSpeed2){
            playAnimation(runAnimation);
        }
        else if(x!=0){
            playAnimation(walkAnimation);
        }
        else{
            playAnimation(idleAnimation);
        }
    }
}
