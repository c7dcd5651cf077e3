/*
 * Resolves one frame of contacts between the player, combatants, breakables, debris, walls,
 * hazards, triggers, holders, pickups and barriers drawn from an EntityManager. resolveFrame
 * clears the shared static CollisionState, reactivates every breakable, then runs a fixed sequence
 * of private passes. Each pass may zero velocity components, turn combatants, deal hits, or
 * shatter or destroy objects, and records outcomes for the caller in that state. resolveSecondPass
 * reruns a subset of the passes without clearing the state, so its outcomes add to those of the
 * preceding resolveFrame. Most passes share one rule: the larger axis of an intersection decides
 * which velocity component is zeroed, and an exact tie zeroes neither.
 */
package app.game;

import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import game.player.Player;
import game.player.PlayerState;
import combat.Combatant;
import game.terrain.Block;
import game.terrain.Holder;
import game.terrain.Projectile;
import game.terrain.Trigger;
import app.game.prop.Actor;
import app.game.prop.Breakable;
import app.game.prop.Debris;
import app.game.prop.Door;
import app.game.prop.EntityManager;
import app.game.prop.Hazard;
import app.game.prop.Mover;
import app.game.prop.Pickup;
import n1.MathUtils;
import app.util.Counter;

public class CollisionSolver
{

  /**
   * The single instance every pass writes into and both public entry points share; resolveFrame
   * hands back this same object, so its values change on the next call.
   */
  private static final CollisionState state = new CollisionState();

  /**
   * Combatants whose body is dead or whose state is DEADING or SLEEP are passed over, so a mover
   * goes past them and can strike one further down the list.
   */
  private static void hurtCharacters(Array<Combatant> combatants,
      Array<Mover> projectiles) {
    for (Mover m : new Array.ArrayIterable<>(projectiles)) {
      if (m.isAlive()) {
        for (Combatant p : new Array.ArrayIterable<>(combatants)) {
          if (p.getBody().isAlive()
              && p.getState() != combat.PlayerState.DEADING
              && p.getState() != combat.PlayerState.SLEEP
              && m.overlaps(p.getBody())) {
            // A destroyed mover stops here: it hits only the first combatant it overlaps.
            m.destroy();
            p.hit(1);
            break;
          }
        }
      }
    }
  }

  /**
   * Each live walker is tested in turn against barriers, solid walls, hazards and breakables. The
   * barrier and wall checks always run, while hazards and breakables are checked only while
   * freeHit is still true, so a walker destroyed by a barrier or a wall never also breaks a
   * breakable in the same call.
   */
  private static void resolveSpriteCollisions(EntityManager entityManager) {
    for (Mover m : new Array.ArrayIterable<>(entityManager.getWalkers())) {
      if (m.isAlive()) {
        // stays true while the mover has not hit anything yet
        boolean freeHit = true;

        // Exploding barriers are skipped; the first live one overlapped takes one hit and ends the
        // barrier scan.
        for (Projectile p : new Array.ArrayIterable<>(entityManager.getBarriers())) {
          if (p.isAlive() && !p.isExploding()) {
            if (m.overlaps(p)) {
              m.destroy();
              p.hit(1);
              freeHit = false;
              break;
            }
          }
        }

        // Both platform kinds are left out, so walkers pass through platforms and stop only on
        // other live blocks they touch.
        for (Block b : new Array.ArrayIterable<>(entityManager.getWalls())) {
          if (b.isAlive() && b.getKind() != Block.BlockKind.PLATFORM
              && b.getKind() != Block.BlockKind.PLATFORM_SAND) {
            if (m.touches(b)) {
              m.destroy();
              freeHit = false;
              break;
            }
          }
        }

        if (freeHit) {
          // Hazards are checked here without an isAlive test.
          for (Hazard h : new Array.ArrayIterable<>(entityManager.getHazards())) {
            if (m.overlaps(h)) {
              m.destroy();
              freeHit = false;
              break;
            }
          }
        }

        if (freeHit) {
          // The first live breakable overlapped is shattered into the bombs list with the false
          // flag, and the walker is destroyed.
          for (Breakable crate : new Array.ArrayIterable<>(entityManager.getSprings())) {
            if (crate.isAlive()) {
              if (m.overlaps(crate)) {
                m.destroy();
                crate.shatter(entityManager.getBombs(), false);
                break;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Debris settles against the first live block it intersects, and the break means later blocks
   * are not examined for that debris. A contact of c = (1, 3) zeroes velocity.y and calls land(),
   * while (3, 1) only zeroes velocity.x and does not land.
   */
  private static void resolveWallCollisions(Array<Block> blocks, Array<Debris> debris) {
    for (Debris d : new Array.ArrayIterable<>(debris)) {
      if (d.isAlive()) {
        for (Block b : new Array.ArrayIterator<>(blocks)) {
          if (b.isAlive()) {
            Counter c = d.intersection(b);
            if (c != null) {
              if (Math.abs(c.x) > Math.abs(c.y)) {
                d.velocity.x = 0;
              }
              if (Math.abs(c.x) < Math.abs(c.y)) {
                d.velocity.y = 0;
                d.land();
              }
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Compares every ordered pair of distinct breakables, so each pair is handled twice, once from
   * each side. Overlapping shadows mark both inactive, which later makes updatePlayer block the
   * player on them instead of nudging them. An intersection zeroes the dominant axis on both
   * bodies and ends the inner scan for c.
   */
  private static void separateOverlaps(Array<Breakable> breakable) {
    for (Breakable c : new Array.ArrayIterable<>(breakable)) {
      for (Breakable co : new Array.ArrayIterable<>(breakable)) {
        if (!c.sameAs(co)) {
          if (c.isAlive() && co.isAlive()) {
            if (c.getShadow().overlaps(co.getShadow())) {
              c.setActive(false);
              co.setActive(false);
            }

            Counter cc = co.intersection(c);
            if (cc != null) {
              if (Math.abs(cc.x) > Math.abs(cc.y)) {
                co.velocity.x = 0;
                c.velocity.x = 0;
              }
              if (Math.abs(cc.x) < Math.abs(cc.y)) {
                c.velocity.y = 0;
                co.velocity.y = 0;
              }
              break;
            }
          }
        }
      }
    }
  }

  /**
   * For every live breakable, three scans run in sequence: blocks stop it at the first
   * intersection, hazards either shatter it or stop it, and any exploding barrier overlapping it
   * shatters it. Both callers pass the bombs list as debris, and every shatter call here uses the
   * true flag.
   */
  private static void resolveHazardContacts(
      Array<Block> blocks,
      Array<Hazard> hazards,
      Array<Breakable> breakable,
      Array<Projectile> projectile,
      Array<Debris> debris) {

    for (Breakable c : new Array.ArrayIterable<>(breakable)) {
      if (c.isAlive()) {
        for (Block b : new Array.ArrayIterator<>(blocks)) {
          if (b.isAlive()) {
            if (c.overlaps(b)) {
              Counter cc = c.intersection(b);
              if (cc != null) {
                if (Math.abs(cc.x) > Math.abs(cc.y)) {
                  c.velocity.x = 0;
                }
                if (Math.abs(cc.x) < Math.abs(cc.y)) {
                  c.velocity.y = 0;
                }
                break;
              }
            }
          }
        }

        for (Hazard h : new Array.ArrayIterator<>(hazards)) {
          if (h.isAlive()) {
            if (c.overlaps(h)) {

              // Obscurity and fireball hazards shatter the breakable instead of blocking it, and
              // the scan goes on to the remaining hazards rather than stopping.
              if (h.getKind() == Hazard.HazardType.OBSCURITY
                  || h.getKind() == Hazard.HazardType.FIREBALL) {
                c.shatter(debris, true);
                continue;
              }

              Counter cc = c.intersection(h);
              if (cc != null) {
                if (Math.abs(cc.x) > Math.abs(cc.y)) {
                  c.velocity.x = 0;
                }
                if (Math.abs(cc.x) < Math.abs(cc.y)) {
                  c.velocity.y = 0;
                }
                break;
              }
            }
          }
        }

        // Only isExploding and overlap decide here; the barrier's isAlive is not checked.
        for (Projectile p : new Array.ArrayIterator<>(projectile)) {
          if (p.isExploding() && p.overlaps(c)) {
            c.shatter(debris, true);
          }
        }

      }
    }
  }


  /**
   * Each live barrier is checked against every living, non-DEADING combatant. An exploding barrier
   * that overlaps the body deals 3. Otherwise, including an exploding barrier that does not
   * overlap, the barrier acts as a solid: an x-dominant intersection such as (4, 1) stops x and
   * turns the combatant round.
   */
  private static void resolveProjectileHits(
      Array<Projectile> projectile,
      Array<Combatant> player) {

    for (Projectile p : new Array.ArrayIterable<>(projectile)) {
      if (p.isAlive()) {
        for (Combatant pl : new Array.ArrayIterable<>(player)) {
          if (pl.getBody().isAlive() && pl.getState() != combat.PlayerState.DEADING) {

            if (p.isExploding() && p.overlaps(pl.getBody())) {
              pl.hit(3);
            } else {
              Counter cc = pl.getBody().intersection(p.getBody());
              if (cc != null) {
                if (Math.abs(cc.x) > Math.abs(cc.y)) {
                  pl.getBody().velocity.x = 0;
                  pl.turnAround();
                }
                if (Math.abs(cc.x) < Math.abs(cc.y)) {
                  pl.getBody().velocity.y = 0;
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Combatants push against live breakables until their body reports isBlocked, which is checked
   * before each breakable. An x-dominant contact halts both bodies on x, turns the combatant and
   * deactivates the breakable until resolveFrame reactivates all breakables. A y-dominant contact
   * stops only the combatant's y.
   */
  private static void resolveCrateCollisions(Array<Breakable> breakable,
      Array<Combatant> player) {

    for (Combatant p : new Array.ArrayIterable<>(player)) {
      if (p.getBody().isAlive() == false) {
        continue;
      }
      for (Breakable c : new Array.ArrayIterable<>(breakable)) {
        if (p.getBody().isBlocked()) {
          break;
        }
        if (c.isAlive()) {
          Counter cc = p.getBody().intersection(c);
          if (cc != null) {
            if (Math.abs(cc.x) > Math.abs(cc.y)) {
              p.getBody().velocity.x = 0;
              p.turnAround();
              c.velocity.x = 0;
              c.setActive(false);
            }
            if (Math.abs(cc.x) < Math.abs(cc.y)) {
              p.getBody().velocity.y = 0;
            }
          }
        }
      }
    }
  }

  /**
   * Each holder's platform acts as a solid for combatants, and holders whose platform is dead are
   * skipped entirely. Unlike the block and breakable passes there is no isBlocked check, so every
   * eligible combatant meets every platform.
   */
  private static void resolveHolderCollisions(Array<Holder> holders,
      Array<Combatant> player) {

    for (Holder h : new Array.ArrayIterable<>(holders)) {
      Actor a = h.getPlatform();
      if (a.isAlive() == false) {
        continue;
      }
      for (Combatant p : new Array.ArrayIterable<>(player)) {
        if (p.getBody().isAlive() && p.getState() != combat.PlayerState.DEADING) {
          Counter cc = p.getBody().intersection(a);
          if (cc != null) {
            if (Math.abs(cc.x) > Math.abs(cc.y)) {
              p.getBody().velocity.x = 0;
              p.turnAround();
            }
            if (Math.abs(cc.x) < Math.abs(cc.y)) {
              p.getBody().velocity.y = 0;
            }
          }
        }
      }
    }
  }

  /**
   * Uses the same axis rule as the holder pass but over live blocks, with isBlocked ending a
   * combatant's block scan early.
   */
  private static void resolveBlockCollisions(Array<Block> blocks,
      Array<Combatant> player) {

    for (Combatant p : new Array.ArrayIterable<>(player)) {
      if (p.getBody().isAlive() == false || p.getState() == combat.PlayerState.DEADING) {
        continue;
      }
      for (Block b : new Array.ArrayIterable<>(blocks)) {
        if (p.getBody().isBlocked()) {
          break;
        }
        if (!b.isAlive()) {
          continue;
        }
        Counter cc = p.getBody().intersection(b);
        if (cc != null) {
          if (Math.abs(cc.x) > Math.abs(cc.y)) {
            p.getBody().velocity.x = 0;
            p.turnAround();
          }
          if (Math.abs(cc.x) < Math.abs(cc.y)) {
            p.getBody().velocity.y = 0;
          }
        }
      }
    }
  }

  /**
   * An obscurity hazard deals 100 and is never treated as solid, while other hazards block like
   * walls. Hazards are not tested with isAlive here, and combatants in DEADING state are still
   * processed.
   */
  private static void resolveHazardCollisions(Array<Hazard> hazard,
      Array<Combatant> player) {

    for (Combatant p : new Array.ArrayIterable<>(player)) {
      if (p.getBody().isAlive() == false) {
        continue;
      }
      for (Hazard h : new Array.ArrayIterable<>(hazard)) {
        if (h.overlaps(p.getBody())) {

          if (h.getKind() == Hazard.HazardType.OBSCURITY) {
            p.hit(100);
            continue;
          }

          Counter cc = p.getBody().intersection(h);
          if (cc != null) {
            if (Math.abs(cc.x) > Math.abs(cc.y)) {
              p.getBody().velocity.x = 0;
              p.turnAround();
            }
            if (Math.abs(cc.x) < Math.abs(cc.y)) {
              p.getBody().velocity.y = 0;
            }
          }
        }
      }
    }
  }

  private static void resolveTriggers(Array<Trigger> triggers, Array<Combatant> player) {

    for (Trigger t : new Array.ArrayIterable<>(triggers)) {
      if (!t.isAlive()) {
        continue;
      }
      for (Combatant p : new Array.ArrayIterable<>(player)) {
        if (!p.getBody().isAlive()) {
          continue;
        }
        // Sensor contact turns the combatant round only on a random coin toss.
        if (p.getSensor().overlaps(t) && MathUtils.randomBoolean()) {
          p.turnAround();
        }
        // A body overlapping a ready trigger makes the combatant jump, and the trigger is
        // released.
        if (p.getBody().overlaps(t.getBody())) {
          if (t.isReady()) {
            p.jump();
            t.release();
          }
        }
      }
    }
  }

  /**
   * Combatants already HITTING, DEADING or SLEEP can neither be struck by the player's attack area
   * nor stop the player.
   */
  private static void resolveExits(Player player, Array<Combatant> combatants) {

    for (Combatant p : new Array.ArrayIterable<>(combatants)) {
      if (p.getBody().isAlive() == false) {
        continue;
      }
      combat.PlayerState curState = p.getState();
      if (curState != combat.PlayerState.HITTING && curState != combat.PlayerState.DEADING
          && curState != combat.PlayerState.SLEEP) {

        if (player.getAttackArea().isAlive() && player.getAttackArea().overlaps(p.getBody())) {
          p.hit(1);
        }

        // Touching a combatant's sensor raises stopped in the shared state and halts that
        // combatant on x.
        if (player.collides(p.getSensor())) {
          state.stopped = true;
          p.getBody().velocity.x = 0;
        }
      }
    }
  }

  /**
   * Player pass, where the player is the object returned by getBackground(). Walls go through
   * resolvePlatformLanding, then doors, triggers, holders, barriers, breakables and hazards are
   * handled in that order. Two early returns, a shattered breakable and an obscurity contact, skip
   * everything after them in the call. resolveSecondPass calls this again without clearing the
   * state, so a hitItem or non-zero move found earlier makes those loops stop at once.
   */
  private static void updatePlayer(EntityManager entityManager) {

    Player player;

    player = entityManager.getBackground();

    for (Block b : new Array.ArrayIterable<>(entityManager.getWalls())) {
      resolvePlatformLanding(b, player);
    }

    for (Door p : new Array.ArrayIterable<>(entityManager.getShots())) {
      // Only the first door the player collides with is kept, and once hitItem is set the scan
      // stops.
      if (state.hitItem != null) {
        break;
      }
      if (player.collides(p.getSprite())) {
        state.hitItem = p;
      }
    }

    for (Trigger t : new Array.ArrayIterable<>(entityManager.getCoins())) {
      if (!t.isAlive()) {
        continue;
      }
      // Triggers act as solid bodies for the player without requiring a head touch.
      resolveBlockContact(t.getBody(), player, false, false);
      if (t.isReady() && player.getFeet().overlaps(t)) {
        t.release();
        player.jump();
      }
    }

    for (Holder h : new Array.ArrayIterable<>(entityManager.getBlocks())) {
      Actor holder = h.getPlatform();

      // only the first holder the player stands on carries it
      if (state.moveX != 0 || state.moveY != 0) {
        break;
      }
      if (!holder.isAlive()) {
        continue;
      }
      // In head-touch mode resolveBlockContact returns true only when the feet overlap the
      // platform and getVelocity().f is not positive. A holder with zero velocity leaves both move
      // fields at 0, so the scan goes on to later holders.
      if (resolveBlockContact(holder, player, true, false)) {
        state.moveX = holder.velocity.x;
        state.moveY = holder.velocity.y;
        state.changed = true;
      }
    }

    for (Projectile p : new Array.ArrayIterable<>(entityManager.getBarriers())) {
      if (p.isAlive() == false) {
        continue;
      }
      // An exploding barrier touching the player only raises stopped, and the continue keeps the
      // player's attack from hitting it.
      if (p.isExploding() && player.collides(p)) {
        state.stopped = true;
        continue;
      }
      if (player.getAttackArea().isAlive() && player.getAttackArea().overlaps(p)) {
        p.hit(1);
      }
    }

    for (Breakable p : new Array.ArrayIterable<>(entityManager.getSprings())) {
      if (p.isAlive()) {
        Counter c = player.intersection(p);
        if (c != null) {
          // A mostly vertical contact stops the player's y motion. Otherwise an active crate is
          // nudged 5 away from the player's centre, and any other crate blocks x motion.
          if (Math.abs(c.x) < Math.abs(c.y)) {
            state.changed = true;
            player.getVelocity().f = 0;
          } else {
            if (p.getActive()) {
              p.nudge(player.getCenterX(), 5);
            } else {
              player.getVelocity().e = 0;
            }
          }
        }
        // A breakable in the attack area is shattered into the bombs list and the method returns,
        // so the remaining breakables and every hazard are not checked in this call.
        if (player.getAttackArea().isAlive() && player.getAttackArea().overlaps(p)) {
          p.shatter(entityManager.getBombs(), false);
          return;
        }
      }
    }

    for (Hazard h : new Array.ArrayIterable<>(entityManager.getHazards())) {
      if (h.isAlive()) {
        boolean obscurity = h.getKind() == Hazard.HazardType.OBSCURITY;
        // The last argument is true only for an obscurity hazard while the player is DEAD.
        // resolveBlockContact then reports contact without altering velocity.
        if (resolveBlockContact(h, player, false,
            obscurity && player.getState() == PlayerState.DEAD)) {
          // Obscurity contact sets obscured and returns, so later hazards are not checked. Other
          // hazards set stopped unless the player is invincible.
          if (obscurity) {
            state.obscured = true;
            return;
          }

          if (!player.isInvincible()) {
            state.stopped = true;
          }
        }
      }
    }
  }

  /**
   * Lands or blocks the player against one wall, and a feet overlap raises changed even when the
   * body does not collide. Sand platforms need a feet overlap and f not above 0, then reach
   * resetVerticalVelocity. Regular platforms need the same plus a y-dominant intersection, for
   * example c = (1, 4) with f = 0. They then zero f and the body's y directly instead of calling
   * resetVerticalVelocity.
   */
  private static void resolvePlatformLanding(Block b, Player player) {
    // A player passing through a door ignores every block.
    if (!b.isAlive() || player.getState() == PlayerState.ENTER_DOOR) {
      return;
    }

    boolean touching = player.collides(b);
    boolean onHead = player.getFeet().overlaps(b);

    if (onHead) {
      state.changed = true;
    }
    if (!touching) {
      return;
    }

    if (b.getKind() == Block.BlockKind.PLATFORM_SAND) {
      if (player.getVelocity().f > 0 || !onHead) {
        return;
      }
    } else if (b.getKind() == Block.BlockKind.PLATFORM) {
      if (player.getVelocity().f > 0 || !onHead) {
        return;
      }

      Counter c = player.intersection(b);

      if (c == null || Math.abs(c.x) >= Math.abs(c.y) || player.getVelocity().f > 0) {
        return;
      }
      player.getVelocity().f = 0;
      player.getBody().velocity.y = 0;
      return;
    } else {
      // Any other kind is solid. Side contacts stop x motion, only a mostly vertical contact
      // reaches resetVerticalVelocity(), and equal parts return without landing.
      Counter c = player.intersection(b);
      if (c == null) {
        return;
      }

      if (Math.abs(c.x) > Math.abs(c.y)) {
        player.getVelocity().e = 0;
      }

      if (Math.abs(c.x) >= Math.abs(c.y)) {
        return;
      }
    }

    // Reached by sand platforms with a feet overlap and by y-dominant contact with any other solid
    // kind.
    player.resetVerticalVelocity();
  }

  /**
   * Returns whether the player counts as in contact with the actor, zeroing velocity on the way. A
   * dead actor or no body collision gives false, and in head-touch mode a positive f or no feet
   * overlap also gives false; every other case returns true. Head mode zeroes f and the body's y
   * only for a y-dominant intersection such as (1, 3). Otherwise, unless obscuraOnly is set, an
   * x-dominant intersection such as (3, 1) zeroes e, and a y-dominant one zeroes f and the body's
   * y.
   */
  private static boolean resolveBlockContact(Actor actor, Player player, boolean requireHeadTouch,
      boolean obscuraOnly) {
    if (!actor.isAlive()) {
      return false;
    }

    boolean touching = player.collides(actor);
    boolean onHead = player.getFeet().overlaps(actor);

    // A feet overlap alone raises changed, before the collision test.
    if (onHead) {
      state.changed = true;
    }
    if (!touching) {
      return false;
    }

    if (requireHeadTouch) {
      if (player.getVelocity().f > 0 || !onHead) {
        return false;
      }

      Counter c = player.intersection(actor);
      if (c == null || Math.abs(c.x) >= Math.abs(c.y) || player.getVelocity().f > 0) {
        return true;
      }
    } else {
      if (obscuraOnly) {
        return true;
      }

      Counter c = player.intersection(actor);
      if (c == null) {
        return true;
      }

      if (Math.abs(c.x) > Math.abs(c.y)) {
        player.getVelocity().e = 0;
      }

      if (Math.abs(c.x) >= Math.abs(c.y)) {
        return true;
      }
    }

    player.getVelocity().f = 0;
    player.getBody().velocity.y = 0;
    return true;
  }

  /**
   * Each live pickup the player collides with is handled by type. Pills add one to saveProgress
   * and bullets raise the bullets flag; both deactivate and play their sound before continuing.
   * Life pickups set live or liveCase and reach the shared deactivate only when getComboCount() is
   * under 5; at 5 or more they stay alive for later calls. Any other type is left untouched.
   */
  private static void collectPickups(Array<Pickup> pickups, Player player,
      AtomicInteger saveProgress) {

    for (Pickup p : new Array.ArrayIterable<>(pickups)) {
      if (p.isAlive() && player.collides(p)) {

        switch (p.getType()) {
          case PILLS:
            saveProgress.getAndIncrement();
            p.deactivate();
            Sound.getInstance().playPills();
            continue;
          case BULLETS:
            state.bullets = true;
            p.deactivate();
            Sound.getInstance().playBullets();
            continue;
          case LIVE:
            // lives are only picked up below the cap of 5
            if (player.getComboCount() < 5) {
              Sound.getInstance().playLife();
              state.live = true;
            } else {
              continue;
            }
            break;
          case LIVE_CASE:
            if (player.getComboCount() < 5) {
              Sound.getInstance().playLife();
              state.liveCase = true;
            } else {
              continue;
            }
            break;
          default:
            continue;
        }
        // Reached only by the two life cases.
        p.deactivate();
      }
    }
  }

  /**
   * Makes exploding barriers deal a delayed hit of 10 to the barriers they overlap, using the
   * libGDX Timer. Every ordered pair is visited, so when both barriers of a pair explode, each
   * gets its own scheduled hit. The delay starts at 0.2 seconds and grows by 0.05 for each later
   * hit scheduled in the same call, so the third scheduled hit fires at 0.3 seconds.
   */
  private static void scheduleDelayedPushes(Array<Projectile> projectiles) {

    float delay = 0.2f;

    for (Projectile p : new Array.ArrayIterable<>(projectiles)) {
      for (Projectile o : new Array.ArrayIterable<>(projectiles)) {
        if (p.sameAs(o)) {
          continue;
        }
        if (p.isAlive() && o.isAlive()) {
          if (p.isExploding() || o.isExploding()) {
            if (p.overlaps(o)) {
              if (p.isExploding()) {
                final Projectile oo = o;
                Timer.schedule(
                    new Timer.Task() {
                      @Override
                      public void run() {
                        oo.hit(10);
                      }
                    }, delay);
              } else if (o.isExploding()) {
                final Projectile pp = p;
                Timer.schedule(
                    new Timer.Task() {
                      @Override
                      public void run() {
                        pp.hit(10);
                      }
                    }, delay);
              } else {
                continue;
              }
              // each further chained hit fires a little later
              delay += 0.05f;
            }
          }
        }
      }
    }
  }

  /**
   * Per-frame entry point: clears every field of the shared state and reactivates every breakable
   * so later passes can deactivate them afresh. separateOverlaps and resolveCrateCollisions run
   * before updatePlayer, so the active flags the player's nudge depends on are settled first.
   * Combatants are read from getProjectiles(), and walkers are the movers that strike them.
   */
  public static CollisionState resolveFrame(EntityManager entityManager,
      AtomicInteger saveProgress) {

    state.changed = false;
    state.stopped = false;
    state.obscured = false;
    state.bullets = false;
    state.live = false;
    state.liveCase = false;
    state.moveX = 0;
    state.moveY = 0;
    state.hitItem = null;

    for (Breakable cc : new Array.ArrayIterable<>(entityManager.getSprings())) {
      cc.setActive(true);
    }

    separateOverlaps(entityManager.getSprings());

    resolveCrateCollisions(entityManager.getSprings(), entityManager.getProjectiles());

    updatePlayer(entityManager);

    resolveHazardContacts(entityManager.getWalls(), entityManager.getHazards(),
        entityManager.getSprings(), entityManager.getBarriers(), entityManager.getBombs());

    resolveWallCollisions(entityManager.getWalls(), entityManager.getBombs());

    resolveSpriteCollisions(entityManager);

    scheduleDelayedPushes(entityManager.getBarriers());

    collectPickups(entityManager.getPickups(), entityManager.getBackground(), saveProgress);

    resolveBlockCollisions(entityManager.getWalls(), entityManager.getProjectiles());

    resolveTriggers(entityManager.getCoins(), entityManager.getProjectiles());

    resolveHolderCollisions(entityManager.getBlocks(), entityManager.getProjectiles());

    resolveProjectileHits(entityManager.getBarriers(), entityManager.getProjectiles());

    hurtCharacters(entityManager.getProjectiles(), entityManager.getWalkers());

    resolveExits(entityManager.getBackground(), entityManager.getProjectiles());

    resolveHazardCollisions(entityManager.getHazards(), entityManager.getProjectiles());

    return state;
  }

  /**
   * Repeats most passes, leaving out walker, pickup, delayed-hit, exit and character-hurt
   * handling. It neither clears the state nor reactivates breakables, so its flags add to
   * resolveFrame's and breakables deactivated earlier stay inactive. It relies on resolveFrame
   * having run first, since that is the only place the state is cleared.
   */
  public static void resolveSecondPass(EntityManager entityManager) {
    updatePlayer(entityManager);
    separateOverlaps(entityManager.getSprings());
    resolveHazardContacts(entityManager.getWalls(), entityManager.getHazards(),
        entityManager.getSprings(), entityManager.getBarriers(), entityManager.getBombs());
    resolveWallCollisions(entityManager.getWalls(), entityManager.getBombs());

    resolveBlockCollisions(entityManager.getWalls(), entityManager.getProjectiles());
    resolveCrateCollisions(entityManager.getSprings(), entityManager.getProjectiles());

    resolveHazardCollisions(entityManager.getHazards(), entityManager.getProjectiles());

    resolveTriggers(entityManager.getCoins(), entityManager.getProjectiles());
    resolveHolderCollisions(entityManager.getBlocks(), entityManager.getProjectiles());
    resolveProjectileHits(entityManager.getBarriers(), entityManager.getProjectiles());
  }

  /**
   * Per-frame outcomes, written directly into the private fields by the enclosing solver. The
   * private constructor leaves the static field in CollisionSolver as the only instance.
   */
  public static class CollisionState
  {
    /**
     * changed comes from feet overlaps, holder carry and y-dominant breakable contact; stopped
     * from exits, exploding barriers and hazards; the rest from pickups and obscurity.
     */
    private boolean changed,
        stopped,
        bullets,
        live,
        liveCase,
        obscured;
    /**
     * Velocity of the holder the player rides, or 0 when none was found.
     */
    private float moveX, moveY;
    /**
     * First door the player collided with, or null when there was none.
     */
    private Door hitItem;

    private CollisionState() {}

    public Door getHitItem() {
      return hitItem;
    }

    /**
     * Returned boxed as Float, and it cannot be null because the field is primitive.
     */
    public Float getMoveX() {
      return moveX;
    }

    public Float getMoveY() {
      return moveY;
    }

    public boolean getBullets() {
      return bullets;
    }

    public boolean getLive() {
      return live;
    }

    public boolean getLiveCase() {
      return liveCase;
    }

    public boolean getStopped() {
      return stopped;
    }

    public boolean getObscured() {
      return obscured;
    }

    public boolean getChanged() {
      return changed;
    }
  }

}
