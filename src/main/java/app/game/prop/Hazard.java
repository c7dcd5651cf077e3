/*
 * Builds a hazard actor whose look, collision body and kind are all picked by the image name given
 * to the constructor. Animated names take their frames from the atlas. The spike variants and
 * obscurity use a hidden rectangle as the hitbox, with spikes drawn by a separate Vessel actor, so
 * the area that hurts can be smaller than the picture. getKind reports which of the three
 * categories the constructor chose.
 */
package app.game.prop;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import graphics.Animation;
import t0.TextureAtlas;
import graphics.Frame;
import r1.Stage;

public class Hazard extends Actor {
  private HazardType kind;

  public Hazard(float x, float y, Stage stage, float width, float height, String img, TextureAtlas assetLoader, Boolean blocked) {
    super(x, y, stage, blocked);
    switch (img) {
      case "fb", "fbs" -> {
        // Fireball frames loop at 0.15 s each, while the other animated branches use 1 s frames in
        // NORMAL play mode.
        setAnimation(new Animation<>(0.15f, assetLoader.findRegions(img), Animation.PlayMode.LOOP));
        setSize(width, height); initBody();
        kind = HazardType.FIREBALL;
        setActive(true);
      }
      case "roundCactus", "tallCactus", "tumbleweed" -> {
        setAnimation(new Animation<>(1f, assetLoader.findRegions(img), Animation.PlayMode.NORMAL));
        setSize(width, height); initBody(8);
        kind = HazardType.USUAL;
        setActive(true);
      }
      case "spike1" -> {
        setAnimation(new Animation<>(1f, assetLoader.findRegions(img), Animation.PlayMode.NORMAL));
        setSize(width, height); initBody();
        kind = HazardType.USUAL;
        setActive(true);
      }
      case "spike2" -> {
        // separate visible spike; this actor itself stays hidden
        new Vessel(x, y, width, height, img, stage, assetLoader);
        setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
        setAnimation(new Animation<>(1f, assetLoader.findRegions(img), Animation.PlayMode.NORMAL));
        setVisible(false);
        // Only three quarters of the height collides, e.g. a 64-high tile gets a 48-high box.
        setSize(width, height * 0.75f); initBody();
        kind = HazardType.OBSCURITY;
        setActive(true);
      }
      case "spike1-top" -> {
        setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
        // The visible spike is a Vessel rotated 180 degrees about its centre so it hangs downward,
        // while this actor stays hidden as the hitbox.
        r1.Actor spike = new Vessel(x, y, width, height, "spike1", stage, assetLoader);
        spike.setOrigin(width / 2, height / 2);
        spike.setRotation(180);
        setVisible(false);
        setSize(width, height * 0.7f); initBody();
        // getHeight already returns the reduced height, so the box is raised by 0.3 of 0.7 of the
        // tile: a 64-high tile gives a 44.8-high box lifted 13.44.
        setY(getY() + getHeight() * 0.3f);
        kind = HazardType.USUAL;
        setActive(true);
      }
      case "spike2-top" -> {
        setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
        r1.Actor spike = new Vessel(x, y, width, height, "spike2", stage, assetLoader);
        spike.setOrigin(width / 2, height / 2);
        spike.setRotation(180);
        setVisible(false);
        setSize(width, height * 0.6f); initBody();
        // Same shape as above with 0.6 and 0.4: a 64-high tile gives a 38.4-high box lifted 15.36.
        setY(getY() + getHeight() * 0.4f);
        kind = HazardType.USUAL;
        setActive(true);
      }
      case "lava1", "lava2" -> {
        Animation<Frame> lavaAnim = new Animation<>(1f, assetLoader.findRegions(img), Animation.PlayMode.NORMAL);
        setAnimation(lavaAnim);
        setSize(width, height); initBody();
        // Lava counts as OBSCURITY, the same kind as spike2 and the invisible obscurity zone.
        kind = HazardType.OBSCURITY;
        setActive(true);
      }
      case "brambleTile" -> {
        setAnimation(new Animation<>(1f, assetLoader.findRegions(img), Animation.PlayMode.NORMAL));
        setSize(width, height); initBody(12);
        kind = HazardType.USUAL;
        setActive(true);
      }
      case "obscurity" -> {
        setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
        setSize(width, height); initBody();
        setVisible(false);
        kind = HazardType.OBSCURITY;
        setActive(true);
      }
      // Unrecognised names get the rectangle texture and a body, but kind is never set, so getKind
      // returns null for them.
      default -> {
        setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
        setSize(width, height); initBody();
        setActive(true);
      }
    }
  }

  public HazardType getKind() {
    return kind;
  }

  public enum HazardType { USUAL, FIREBALL, OBSCURITY }
}
