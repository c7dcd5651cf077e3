/*
 * Holds the level's live objects in one typed list per kind, plus a single player and a single
 * patroller. Other code registers objects through the add methods while a level loads, then reads
 * them back through the getters. The getters hand out the stored lists themselves, so changes made
 * through them show up here. reset is the one teardown path: it disposes the patroller, detaches
 * and strips the actors in most lists, disposes each combatant, resets the player and empties
 * every list.
 */
package app.game.prop;

import combat.Combatant;
import game.player.Player;
import utils.ObjectList;
import game.terrain.Block;
import game.terrain.Holder;
import game.terrain.Projectile;
import game.terrain.Trigger;

public class EntityManager {
  /**
   * Filled by addWall and read back by getWalls.
   */
  private final ObjectList<Block> actors = new ObjectList<>();
  private final ObjectList<Mover> walkers = new ObjectList<>();
  private final ObjectList<Bullet> bullets = new ObjectList<>();
  private final ObjectList<Hazard> hazards = new ObjectList<>();
  /**
   * Filled by addCoin and drained by reset like the other actor lists.
   */
  private final ObjectList<Trigger> coins = new ObjectList<>();
  private final ObjectList<Breakable> springs = new ObjectList<>();
  private final ObjectList<Debris> bombs = new ObjectList<>();
  private final ObjectList<Pickup> pickups = new ObjectList<>();
  private final ObjectList<Holder> blocks = new ObjectList<>();
  private final ObjectList<Projectile> barriers = new ObjectList<>();
  /**
   * Filled by addShot and read by getShots; holds Door objects.
   */
  private final ObjectList<Door> shots = new ObjectList<>();
  private final ObjectList<Combatant> projectiles = new ObjectList<>();
  /**
   * The player; reset calls its own reset and then drops the reference, so getBackground returns
   * null until setBackground runs again.
   */
  private Player background;
  /**
   * The single patroller; reset clears and disposes it and then nulls it, so getLevel returns null
   * after a reset until setLevel is called.
   */
  private Patroller level;
  /**
   * Counts the combatants given to addProjectile that reported isCollectible() when added, e.g.
   * three added with two collectible gives 2.
   */
  private int collected;

  /** sets background player */
  public void setBackground(Player background) { this.background = background; }

  /** sets patroller */
  public void setLevel(Patroller level) { this.level = level; }

  // add methods

  /** adds bullet */
  public void addBullet(Bullet g) { bullets.add(g); }

  /** adds barrier */
  public void addBarrier(Projectile b) { barriers.add(b); }

  /** adds walker */
  public void addWalker(Mover w) { walkers.add(w); }

  /** adds spring */
  public void addSpring(Breakable s) { springs.add(s); }

  /** adds shot */
  public void addShot(Door o) { shots.add(o); }

  /** adds projectile */
  public void addProjectile(Combatant p) {
    projectiles.add(p);
    // The collectible check happens only here, at insertion, so a combatant whose state changes
    // later is not recounted.
    if (p.isCollectible()) collected++;
  }

  /** adds pickup */
  public void addPickup(Pickup i) { pickups.add(i); }

  /** adds block */
  public void addBlock(Holder p) { blocks.add(p); }

  /** adds wall */
  public void addWall(Block p) { actors.add(p); }

  /** adds hazard */
  public void addHazard(Hazard h) { hazards.add(h); }

  /** adds coin */
  public void addCoin(Trigger c) { coins.add(c); }

  /** disposes and clears lists */
  public void reset() {
    // The null check lets reset run when no patroller was ever set, or twice in a row.
    if (level != null) { level.clear(); level.dispose(); level = null; }
    // Each actor is removed from its stage, stripped of actions and listeners and cleared before
    // the list is emptied, so nothing from the old level keeps running or receiving input.
    for (Block a : new ObjectList.ListIterable<>(actors)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } actors.clear();
    for (Holder a : new ObjectList.ListIterable<>(blocks)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } blocks.clear();
    for (Mover a : new ObjectList.ListIterable<>(walkers)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } walkers.clear();
    for (Pickup a : new ObjectList.ListIterable<>(pickups)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } pickups.clear();
    hazards.clear();
    for (Breakable a : new ObjectList.ListIterable<>(springs)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } springs.clear();
    shots.clear();
    for (Projectile a : new ObjectList.ListIterable<>(barriers)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } barriers.clear();
    // Combatants are released through dispose instead of the remove-and-clear sequence the actor
    // lists use.
    for (Combatant a : new ObjectList.ListIterable<>(projectiles)) a.dispose(); projectiles.clear();
    for (Debris a : new ObjectList.ListIterable<>(bombs)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } bombs.clear();
    for (Trigger a : new ObjectList.ListIterable<>(coins)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } coins.clear();
    // The player's own reset runs before the manager forgets it.
    if (background != null) { background.reset(); background = null; }
    for (Bullet a : new ObjectList.ListIterable<>(bullets)) { a.remove(); a.clearActions(); a.clearListeners(); a.clear(); } bullets.clear();
  }

  /** @return barriers */
  public ObjectList<Projectile> getBarriers() { return barriers; }

  /** @return walkers */
  public ObjectList<Mover> getWalkers() { return walkers; }

  /** @return bombs */
  public ObjectList<Debris> getBombs() { return bombs; }

  /** @return springs */
  public ObjectList<Breakable> getSprings() { return springs; }

  /** @return shots */
  public ObjectList<Door> getShots() { return shots; }

  /** @return projectiles */
  public ObjectList<Combatant> getProjectiles() { return projectiles; }

  /** @return pickups */
  public ObjectList<Pickup> getPickups() { return pickups; }

  /** @return background */
  public Player getBackground() { return background; }

  /** @return count */
  public int getCollected() { return collected; }

  /** @return blocks */
  public ObjectList<Holder> getBlocks() { return blocks; }

  /** @return patroller */
  public Patroller getLevel() { return level; }

  /** @return hazards */
  public ObjectList<Hazard> getHazards() { return hazards; }

  /** @return walls */
  public ObjectList<Block> getWalls() { return actors; }

  /** @return coins */
  public ObjectList<Trigger> getCoins() { return coins; }
}
