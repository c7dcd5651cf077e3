/*
 * Builds collectible items whose type comes from the image name, and keeps a static count of pills
 * built that staggers their animation and feeds getBonus. Only pills animate, because update skips
 * the base update for every other type.
 */
package app.game.prop;

import java.util.HashMap;
import java.util.Map;

import s1.Actions;
import graphics.Animation;
import t0.TextureAtlas;
import r1.Stage;

public class Pickup extends Actor {
  private PickupType type;
  private static int pillBonus;
  /**
   * Keyed by pickup width; getBonus adds the entry to the pill count, e.g. width 10 with three
   * pills built gives 3 + 19 = 22, and an absent width returns the count alone.
   */
  private static final Map<Integer, Integer> bonusTable = new HashMap<Integer, Integer>() {{
    put(10, 19); put(14, 27); put(16, 77); put(19, 34);
    put(22, 73); put(26, 39); put(27, 49); put(30, 63);
  }};

  public Pickup(float x, float y, Stage stage, float width, float height, String img, TextureAtlas assetLoader) {
    super(x, y, stage, false);
    setAnimation(new Animation<>(1f, assetLoader.findRegions(img), Animation.PlayMode.NORMAL));
    if (img.contains("pill")) {
      type = PickupType.PILLS;
      // The shared count is raised first, so the nth pill starts its spin-and-bob loop after 1 +
      // n/10 seconds, e.g. the third waits 1.3 s.
      addAction(Actions.sequence(Actions.delay(1f + ++pillBonus / 10f), Actions.forever(
        Actions.sequence(Actions.rotateBy(-360, 0.25f), Actions.delay(2f), Actions.moveBy(0, 16, 0.1f),
          Actions.moveBy(0, -32, 0.2f), Actions.moveBy(0, 16, 0.1f), Actions.delay(2f)))));
      setElevation(335);
      // Pills shrink to 85 percent of the requested size before setSize.
      width *= 0.85f; height *= 0.85f;
    }
    setSize(width, height);
    // Names matching none of these checks or "pill" leave type null.
    if (img.equals("ammo")) type = PickupType.BULLETS;
    if (img.equals("doctor_suitcase")) type = PickupType.LIVE_CASE;
    if (img.equals("vitamins")) type = PickupType.LIVE;
    setOrigin(getWidth() / 2, getHeight() / 2);
    initBody();
    setActive(true);
  }

  public PickupType getType() {
    return type;
  }

  public static int getBonus(int width) {
    Integer s = bonusTable.get(width);
    return s != null ? pillBonus + s : pillBonus;
  }

  public static void resetBonus() {
    // Zeroing restarts both the delay stagger and the base that getBonus adds to.
    pillBonus = 0;
  }

  @Override
  public void update(float delta) {
    if (type != PickupType.PILLS) return; super.update(delta);
  }

  public void deactivate() {
    setActive(false);
    setVisible(false);
    clearActions();
    remove();
  }

  public enum PickupType { BULLETS, LIVE, LIVE_CASE, PILLS }
}
