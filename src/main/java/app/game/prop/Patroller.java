/*
 * Drives a patrolling enemy made of two actors: this invisible rectangle carries the physics body
 * and walking state, while a second sprite actor, kept centred on it, shows idle or run frames. A
 * libgdx Timer task fires one second after construction and then every two seconds to toggle
 * idling and choose a direction around the spawn x. update runs the patrol, updateMovement walks
 * back toward the spawn point, and tryStartCharge freezes the patrol while a target is close.
 * dispose stops the timer.
 */
package app.game.prop;

import s1.Actions;
import game.assets.AssetPaths;
import game.assets.GameAssets;
import n1.MathUtils;
import graphics.Animation;
import t0.TextureAtlas;
import graphics.Frame;
import r1.Stage;
import com.badlogic.gdx.utils.Timer;

public class Patroller extends Actor {
  private boolean movingRight;
  private final Timer scheduler = new Timer();
  private boolean idling = true;
  private final Animation<Frame> idleAnim, runAnim;
  private final Actor sprite;
  /**
   * Spawn x; the patrol bounds, the return-home check and the walk-home direction all measure from
   * it.
   */
  private final float homeX;
  private final float frameWidth, frameHeight;
  /**
   * Set by tryStartCharge; while true the timer task returns at once and update holds horizontal
   * velocity at zero.
   */
  private boolean lunging;

  public Patroller(float x, float y, Stage stage) {
    super(x, y, stage, false);
    homeX = x;
    setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
    setSize(72, 160);
    setOrigin(getWidth()/2, getHeight()/2);
    initBody(12);
    setMaxSpeed(250);
    setAcceleration(1500);
    setDeceleration(750);
    setGravity(2000);
    TextureAtlas assetLoader = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);
    idleAnim = new Animation<>(0.08f, assetLoader.findRegions("Idle_"), Animation.PlayMode.LOOP);
    runAnim = new Animation<>(0.03f, assetLoader.findRegions("Run_"), Animation.PlayMode.LOOP);
    Frame firstFrame = idleAnim.getKeyFrame(1f);
    // The sprite is scaled from the first idle frame so it stands 1.05 times the 160-unit box,
    // i.e. 168 high, with width kept in proportion.
    float desiredHeight = getHeight() * 1.05f;
    float scaleFactor = desiredHeight / firstFrame.getRegionHeight();
    frameWidth = firstFrame.getRegionWidth() * scaleFactor;
    frameHeight = firstFrame.getRegionHeight() * scaleFactor;
    // The sprite starts below the box by 2.76 percent of its height, about 4.6 units at 168.
    sprite = new Actor(x, y - 0.0276f * frameHeight, stage, false);
    sprite.setAnimation(idleAnim);
    sprite.setSize(frameWidth, frameHeight);
    setVisible(false);
    initBody();
    sprite.setX(getX() + getWidth()/2 - sprite.getWidth()/2);
    scheduler.scheduleTask(new Timer.Task() {
      @Override public void run() {
        if (lunging) return;
        // Leaving idle schedules an action that, 2 s later, returns to idle and flips direction.
        if (idling) {
          idling = false;
          addAction(Actions.sequence(Actions.delay(2.0f, Actions.run(new Runnable() {
            @Override
            public void run() {
              idling = true;
              movingRight = !movingRight;
            }
          }))));
        }
        if (MathUtils.randomBoolean()) {
          if (idling) {
            idling = false;
            addAction(Actions.sequence(Actions.delay(2.0f, Actions.run(new Runnable() {
              @Override
              public void run() {
                idling = true;
              }
            }))));
          }
        }
        // Outside a 112-unit band around the spawn x the patroller is pointed back inside; inside
        // it the direction just flips, e.g. with homeX 400 an x of 280 forces right.
        if (getX() < homeX - 112) {
          movingRight = true;
        } else if (getX() > homeX + 112) {
          movingRight = false;
        } else {
          movingRight = !movingRight;
        }
      }
    }, 1, 2);
    scheduler.start();
  }

  public void updateMovement(float delta) {
    if (!isActive()) return;
    float spriteCenter = sprite.getX() + sprite.getWidth()/2;
    float distanceFromOrigin = Math.abs(spriteCenter - homeX);
    // Within 32 units of the spawn x the patroller counts as home: it deactivates and its sprite
    // hides, though the rest of this frame still runs.
    if (distanceFromOrigin < 32) {
      setActive(false);
      sprite.setVisible(false);
    }
    super.update(delta);
    sprite.update(delta);
    sprite.setX(getX() + getWidth()/2 - sprite.getWidth()/2);
    updatePhysics();
    if (velocity.x > 0) sprite.setScaleX(1);
    if (velocity.x < 0) sprite.setScaleX(-1);
    // Walks right when home is at or right of the sprite centre, and left otherwise.
    walk(homeX < spriteCenter ? false : true);
    updateSprite();
  }

  private void updateSprite() {
    if (velocity.x == 0) sprite.setAnimation(idleAnim);
    else sprite.setAnimation(runAnim);
    sprite.setSize(frameWidth, frameHeight);
    sprite.setOrigin(frameWidth/2, frameHeight/2);
  }

  public float getHomeX() { return homeX; }

  public float getSpriteTop() { return sprite.getY() + frameHeight; }

  public boolean tryStartCharge(float targetX, float targetY) {
    if (!isActive()) return false;
    float centerX = getX() + getWidth()/2;
    // Vertical reach is 320 units above or below the box's y; horizontally the target must be
    // within 256 of the box centre, e.g. centre 500 and target x 400 starts a charge facing left.
    boolean aligned = targetY > getY() ? targetY - 320 < getY() : targetY + 320 > getY();
    if (aligned) {
      if (targetX < centerX && centerX - 256 < targetX) {
        lunging = true;
        sprite.setScaleX(-1); movingRight = false;
        return true;
      }
      if (targetX > centerX && centerX + 256 > targetX) {
        lunging = true;
        sprite.setScaleX(1); movingRight = true;
        return true;
      }
    }
    // Any miss clears lunging, so the timer task resumes patrolling on its next tick.
    lunging = false;
    return false;
  }

  public void dispose() {
    // Stopping and clearing the timer keeps its task from acting on this actor after removal.
    scheduler.stop();
    scheduler.clear();
    clear();
    remove();
  }

  @Override
  public void update(float delta) {
    super.update(delta);
    // The base update runs even when inactive; only the patrol logic is skipped.
    if (!isActive()) return;
    sprite.setX(getX() + getWidth()/2 - sprite.getWidth()/2);
    updatePhysics();
    if (velocity.x > 0) sprite.setScaleX(1);
    if (velocity.x < 0) sprite.setScaleX(-1);
    if (idling) stopWalking();
    else walk(movingRight);
    // This runs after walk, so during a charge every frame ends with idling set and horizontal
    // velocity zeroed.
    if (lunging) {
      idling = true;
      velocity.x = 0;
    }
    updateSprite();
  }
}
