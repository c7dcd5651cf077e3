/*
 * Runs one enemy through its combat states. The constructor picks stats from the ZombieType,
 * builds four animations and a health bar, and starts a repeating idle-turn task and a 0.6 s spawn
 * delay. On each frame, act places the health bar, sprite and sensor around this hit box, picks an
 * animation from the state and horizontal velocity, and applies physics. hit, aimAt and jump
 * change the state and the attacking flag through actions queued on this actor or on the sprite,
 * so clearing this actor's actions only drops timers queued here. GameSession is told when a
 * zombie is hit, knocked out or revived.
 */
package game.zombie;

import s1.Actions;
import graphics.Animation;
import t0.TextureAtlas;
import graphics.Frame;
import assets.AssetManager;
import n1.MathUtils;
import r1.Stage;
import s0.Texture;
import com.badlogic.gdx.utils.Timer;

import app.game.GameSession;
import app.game.prop.Actor;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import combat.Combatant;
import combat.HealthBar;
import combat.PlayerState;

/**
 * Enemy made of three actors: this one is the hit box, animatedSprite draws the frames, and a
 * hidden overlay follows the facing side. At zero health it sleeps for stunDuration, then revives
 * at maxHealth, so isCollectible always returns false.
 */
public class Zombie extends Actor implements Combatant {

    /**
     * Repeats randomIdle from construction until dispose stops and clears it.
     */
    private final Timer scheduler = new Timer();
    protected TextureAtlas animationData;
    private final Actor animatedSprite;
    private final Actor overlay;
    private final Animation<Frame> idleAnim;
    private final Animation<Frame> walkAnim;
    private final Animation<Frame> attackAnim;
    private final Animation<Frame> dieAnim;
    /**
     * spriteHeight and spriteWidth are the first idle frame's size times the per-type scale, and
     * every animation is drawn at this one size.
     */
    private final float spriteHeight;
    private final float spriteWidth;
    private final float hitFlashDuration;

    protected AssetManager assets;
    /**
     * aimAt sets this when the target is within three hit-box widths horizontally. While it is
     * set, randomIdle does not flip facing.
     */
    boolean inRange;
    private int health;
    private int maxHealth;
    /**
     * Seconds a knocked-out zombie sleeps before it revives. It is also how long playAnimationOnce
     * keeps busy set.
     */
    private int stunDuration;
    private HealthBar healthBar;
    private PlayerState state;
    private boolean attacking;
    private boolean facingRight;
    /**
     * While true, updateAnimation keeps the current animation. playAnimationOnce sets it, and a
     * delayed run on the sprite clears it.
     */
    boolean busy;
    /**
     * How far below this hit box's y the sprite is drawn each frame.
     */
    private float hoverHeight;

    public Zombie(float x, float y, Stage parent, ZombieType zombieType, AssetManager assets) {
        super(x, y, parent, false);

        this.assets = assets;
        GameAssets gameAssets = GameAssets.getInstance();
        Texture texture = gameAssets.getAsset(AssetPaths.RECTANGLE_TEXTURE);
        this.setTexture(texture);
        // Distances and attack range are random per instance, so zombies of one type do not all
        // stop and strike at the same spot.
        this.setMinDistance(MathUtils.randomInt(80, 100));
        this.setMaxDistance(2000.0F);
        this.setAttackRange(MathUtils.randomInt(280, 325));
        this.setSightDistance(1000.0F);
        this.facingRight = MathUtils.randomBoolean();
        // overlay and animatedSprite are separate actors on the same stage. act moves them every
        // frame to follow this hit box.
        this.overlay = new Actor(x, y, parent, false);
        this.animatedSprite = new Actor(x, y, parent, false);
        this.overlay.setTexture(texture);
        this.overlay.setVisible(false);

        float scale;
        // Each type sets starting and maximum health, a stun range, the sprite's hover offset and
        // its draw scale.
        switch (zombieType) {
            case ZOMBIE_1:
                this.animationData = assets.loadAnimationData(AssetPaths.ZOMBIE1_ATLAS);
                this.health = 3;
                this.maxHealth = 3;

                stunDuration = MathUtils.randomInt(5, 10);

                hoverHeight = 5F;
                scale = 0.65F;
                break;
            case ZOMBIE_2:
                this.animationData = assets.loadAnimationData(AssetPaths.ZOMBIE2_ATLAS);
                this.health = 3;
                this.maxHealth = 3;

                stunDuration = MathUtils.randomInt(8, 12);

                hoverHeight = 7F;
                scale = 0.66F;
                break;
            case ZOMBIE_3:
                this.animationData = assets.loadAnimationData(AssetPaths.ZOMBIE3_ATLAS);
                this.health = 4;
                this.maxHealth = 4;

                stunDuration = MathUtils.randomInt(10, 16);

                hoverHeight = 11F;
                scale = 0.69F;
                break;
            case ZOMBIE_4:
                this.animationData = assets.loadAnimationData(AssetPaths.ZOMBIE4_ATLAS);
                this.health = 4;
                this.maxHealth = 4;

                stunDuration = MathUtils.randomInt(14, 18);

                hoverHeight = 9F;
                scale = 0.75F;
                break;
            case ZOMBIE_5:
                this.animationData = assets.loadAnimationData(AssetPaths.ZOMBIE5_ATLAS);
                this.health = 5;
                this.maxHealth = 5;

                stunDuration = MathUtils.randomInt(16, 20);

                hoverHeight = 9F;
                scale = 0.72F;
                break;
            case ZOMBIE_6:
                this.animationData = assets.loadAnimationData(AssetPaths.ZOMBIE6_ATLAS);
                this.health = 6;
                this.maxHealth = 6;

                stunDuration = MathUtils.randomInt(18, 22);

                hoverHeight = 9F;
                scale = 0.78F;
                break;
            default:
                scale = 0.65F;
                break;
        }

        this.idleAnim = new Animation<>(0.06F, this.animationData.getFrames("idle"), Animation.PlayMode.LOOP);
        // Frame size comes from the first idle frame. For example, a 200-pixel-tall frame at
        // ZOMBIE_4's scale of 0.75 gives a sprite 150 tall.
        float frameWidth = this.idleAnim.getKeyFrame(0.0F).getWidth();
        float frameHeight = this.idleAnim.getKeyFrame(0.0F).getHeight();
        this.walkAnim = new Animation<>(0.07F, this.animationData.getFrames("walk"), Animation.PlayMode.LOOP);
        this.attackAnim = new Animation<>(0.03F, this.animationData.getFrames("attack"), Animation.PlayMode.LOOP);
        // dieAnim uses NORMAL play mode, so it stops on its last frame instead of looping the way
        // the other three do.
        this.dieAnim = new Animation<>(0.15F, this.animationData.getFrames("die"), Animation.PlayMode.NORMAL);
        this.animatedSprite.setAnimation(this.idleAnim);
        this.spriteHeight = frameHeight * scale;
        this.spriteWidth = frameWidth * scale;
        this.hitFlashDuration = 0.45F;
        this.animatedSprite.setSize(this.spriteWidth, this.spriteHeight);
        // playAnimation and playAnimationOnce later reset this origin to the sprite's own centre.
        this.animatedSprite.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
        this.animatedSprite.updateBounds();
        // The hit box is 90% of the sprite's width at full height, so a 150-wide sprite gives a
        // 135-wide box.
        this.setSize(this.spriteWidth * 0.9F, this.spriteHeight);
        this.setOrigin(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
        this.updateBounds();
        this.setZIndex(12);
        // Timer.schedule with a delay and an interval repeats the task. Both are random seconds,
        // which spreads idle turns out across zombies.
        this.scheduler.schedule(new Timer.Task() {
            @Override
            public void run() {
                Zombie.this.randomIdle();
            }
        }, MathUtils.randomInt(3, 6), MathUtils.randomInt(2, 6));
        this.scheduler.start();
        // The hit box itself is hidden, so only the sprite and the health bar are drawn.
        this.setVisible(false);
        this.overlay.setSize(this.getWidth() * 0.47F, this.getHeight() * 0.4F);
        this.overlay.setOrigin(this.overlay.getWidth() / 2.0F, this.overlay.getHeight() / 2.0F);
        this.overlay.updateBounds();
        // Every listed type starts with at least 3 health, so each of them gets a bar with one
        // step per health point, half as wide as the hit box.
        if (this.health >= 2) {
            this.healthBar = new HealthBar((int) this.getWidth() / 2, 16, this.health);
            parent.addActor(this.healthBar);
            this.healthBar.addAction(Actions.wait(0.01F));
        }

        // The engine's Timer fires 600 ms later on the game loop, which writes spawning and
        // setActive.
        this.spawning = true;
        setActive(false);

        // Stays inactive for a short delay after spawning.
        Timer.schedule(
                new Timer.Task() {
                    @Override
                    public void run() {
                        spawning = false;
                        setActive(true);
                    }
                },
                0.6F
        );
    }

    /**
     * k is the horizontal velocity. Sleep wins over attack, then any nonzero k picks walking, and
     * otherwise the zombie idles.
     */
    private void updateAnimation(float k) {
        if (busy) return;

        if (this.state == PlayerState.SLEEP) {
            // canceled is false, so the repeated calls made each frame during SLEEP do not restart
            // the die animation once busy is set.
            playAnimationOnce(dieAnim, false);
        } else if (state == PlayerState.ATTACK) {
            playAnimation(attackAnim);
        } else if (k != 0.0F) {
            playAnimation(walkAnim);
        } else {
            playAnimation(idleAnim);
        }
    }

    private void playAnimation(Animation<Frame> anim) {
        animatedSprite.setAnimation(anim);
        animatedSprite.setSize(spriteWidth, spriteHeight);
        animatedSprite.setOrigin(spriteWidth / 2F, spriteHeight / 2F);
    }

    /**
     * Passing canceled as true forces a restart even while busy. Otherwise a call made while busy
     * does nothing until the sprite's delayed run clears busy after stunDuration seconds.
     */
    private void playAnimationOnce(Animation<Frame> anim, boolean canceled) {
        if (canceled) busy = false;
        if (!busy) {
            busy = true;
            animatedSprite.resetAnimation(anim);
            animatedSprite.setSize(spriteWidth, spriteHeight);
            animatedSprite.setOrigin(spriteWidth / 2F, spriteHeight / 2F);
            animatedSprite.addAction(Actions.delay(5F));
            animatedSprite.addAction(Actions.sequence(Actions.delay(stunDuration), Actions.run(new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            })));
        }
    }

    /**
     * Runs from the scheduler and from turnAround. A sleeping zombie never turns.
     */
    protected void randomIdle() {
        if (this.state == PlayerState.SLEEP) return;
        // Half the time, a zombie that is neither in range nor attacking flips facing. Setting
        // attacking for one second then blocks another flip in that window.
        if (!this.inRange && !this.attacking && MathUtils.randomBoolean()) {
            this.facingRight = !this.facingRight;
            this.attacking = true;
            this.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    Zombie.this.attacking = false;
                }
            })));
        }
    }

    @Override
    public void dispose() {
        // The scheduler is stopped before the actors are removed, so randomIdle does not fire on a
        // disposed zombie.
        this.scheduler.stop();
        this.scheduler.clear();
        this.overlay.setActive(false);
        this.overlay.remove();
        this.animatedSprite.setActive(false);
        this.animatedSprite.remove();
        if (this.healthBar != null) {
            this.healthBar.clearActions();
            this.healthBar.remove();
            this.healthBar = null;
        }

        this.setActive(false);
        this.remove();
    }

    @Override
    public void turnAround() {
        this.randomIdle();
    }

    @Override
    public boolean isCollectible() {
        return false;
    }

    @Override
    public Actor getSensor() {
        return this.overlay;
    }

    @Override
    public void hit(int damage) {
        // A zombie that is flashing or asleep ignores hits, so each flash window takes at most one
        // hit.
        if (state == PlayerState.HITTING || state == PlayerState.SLEEP) return;

        this.state = PlayerState.HITTING;
        // Health can go below zero. For example, health 1 and damage 3 gives -2, which still takes
        // the knockout branch, and revive restores maxHealth.
        this.health -= damage;
        if (this.healthBar != null) {
            this.healthBar.clearActions();
            this.healthBar.addAction(Actions.sequence(Actions.fadeOut(0.1F), Actions.wait(1.65F)));
            this.healthBar.setHealth(this.health);
        }

        if (this.health <= 0) {
            this.state = PlayerState.SLEEP;

            // The session is notified twice: once on knockout here and again on revive inside the
            // delayed run.
            GameSession.getInstance().onZombieStateChanged();
            if (healthBar != null) healthBar.setVisible(false);

            // Revive is queued on animatedSprite, not this actor, so clearActions in aimAt cannot
            // cancel it.
            animatedSprite.addAction(Actions.sequence(Actions.delay(stunDuration),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            state = PlayerState.ALIVE;
                            GameSession.getInstance().onZombieStateChanged();
                            health = maxHealth;
                            if (healthBar != null) {
                                healthBar.setHealth(maxHealth);
                                healthBar.setVisible(true);
                            }
                        }
                    })));
        } else {
            GameSession.getInstance().onZombieHit();
            // HITTING returns to ALIVE after hitFlashDuration, 0.45 s. aimAt returns early while
            // HITTING, so its clearActions cannot drop this reset.
            this.addAction(Actions.timeout(this.hitFlashDuration, Actions.run(new Runnable() {
                @Override
                public void run() {
                    Zombie.this.state = PlayerState.ALIVE;
                }
            })));
        }
    }

    @Override
    public Actor getBody() {
        return this;
    }

    @Override
    public void aimAt(float x, float y, boolean secondary) {
        // A zombie that is asleep or flashing keeps its state and does not aim.
        if (this.state == PlayerState.SLEEP || this.state == PlayerState.HITTING) return;
        if (!isInside()) {
            return;
        }
        // Only a primary aim with y within half a height of the box centre counts. For example,
        // with the box at y 100 and height 200, the centre is 200, so y 320 is 120 away, which is
        // over 100, and the zombie goes back to ALIVE.
        if (!secondary && !(Math.abs(y - (this.getY() + this.getHeight() / 2.0F)) > this.getHeight() / 2.0F)) {
            float g = this.getX() + this.getWidth() / 2.0F;
            // The zombie attacks when the target is less than one box width from its centre
            // horizontally.
            if (Math.abs(x - g) < this.getWidth()) {
                this.state = PlayerState.ATTACK;
                // Drops forever-timers from earlier aimAt or jump calls, so each call leaves only
                // one running.
                this.clearActions();
                this.attacking = true;
                this.addAction(Actions.forever(Actions.timeout(1.0F, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Zombie.this.attacking = false;
                    }
                }))));
            } else {
                this.state = PlayerState.ALIVE;
            }

            // The in-range band is three widths. With width 135, a target 300 from the centre is
            // in range and turns the zombie to face it, but it is too far to attack.
            if (Math.abs(x - g) < this.getWidth() * 3.0F) {
                this.inRange = true;
                this.facingRight = g < x;
            } else {
                this.inRange = false;
            }
        } else {
            this.state = PlayerState.ALIVE;
        }
    }

    @Override
    public PlayerState getState() {
        return this.state;
    }

    @Override
    public void jump() {
        this.attacking = true;
        // Sets an upward velocity of 600 for updatePhysics to act on, and marks the zombie
        // attacking until its one-second timer clears the flag.
        this.velocity.y = 600.0F;
        this.addAction(Actions.forever(Actions.timeout(1.0F, Actions.run(new Runnable() {
            @Override
            public void run() {
                Zombie.this.attacking = false;
            }
        }))));
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Outside isInside, nothing below runs, so the sprite, the bar and the overlay keep their
        // last positions.
        if (!isInside()) {
            return;
        }

        if (this.healthBar != null) {
            // Centres the health bar horizontally over the hit box and sets it on the box's top
            // edge.
            this.healthBar.setPosition(this.getX() + this.getWidth() / 2 - this.healthBar.getWidth() / 2, this.getY() + this.getHeight());
        }

        this.animatedSprite.setZIndex(this.getStage().h0().size - 3);
        // The animation is picked from the velocity before updatePhysics runs this frame.
        this.updateAnimation(this.velocity.x);

        // The sprite is centred on the hit box and lowered by hoverHeight.
        this.animatedSprite.setX(this.getX() + this.getWidth() / 2 - this.animatedSprite.getWidth() / 2);
        this.animatedSprite.setY(this.getY() - this.hoverHeight);

        this.setMaxSpeed(2000.0F);
        this.updatePhysics();

        // Facing and the sensor update only while the zombie is not flashing or asleep. In those
        // two states horizontal velocity is zeroed so the zombie does not slide.
        if (this.state != PlayerState.HITTING && this.state != PlayerState.SLEEP) {
            if (this.velocity.x > 0.0F) {
                // Moving right mirrors the sprite and puts the overlay's left edge at the box
                // centre, on the right half. Moving left puts the overlay on the left half. At
                // zero velocity both stay where they were.
                this.animatedSprite.setScaleX(-1.0F);
                this.overlay.setPosition(this.getX() + this.getWidth() / 2, this.getY());
            }

            if (this.velocity.x < 0.0F) {
                this.animatedSprite.setScaleX(1.0F);
                this.overlay.setPosition(this.getX() + this.getWidth() / 2 - this.overlay.getWidth(), this.getY());
            }

            this.setFlip(this.facingRight);
        } else {
            this.velocity.x = 0.0F;
        }

        // Flicker while being hit.
        if (this.state == PlayerState.HITTING) {
            // Alpha alternates on the parity of the time in 10 ms steps, so it changes about every
            // 10 ms.
            long currentTime = System.currentTimeMillis() / 10L;
            if (currentTime % 2L == 0L) {
                this.animatedSprite.setAlpha(0.8F);
            } else {
                this.animatedSprite.setAlpha(1.0F);
            }
        } else if (this.state == PlayerState.ALIVE) {
            this.animatedSprite.setAlpha(1.0F);
        }
    }
}
