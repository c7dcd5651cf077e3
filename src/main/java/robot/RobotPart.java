package robot;

import app.game.prop.Actor;
import t0.TextureRegion;

abstract class RobotPart extends Actor {

  /**
   * Assigned by each subclass constructor; r passes it to both calls in the velocity.x branch.
   */
  protected int cooldown;


  public RobotPart(float x, float y, r1.Stage world) {
    super(x, y, world, false);
  }

  @Override
  public void r(float delta) {
    super.r(delta);

    if (velocity.x != 0f) {
      i0(P() / 2f , F() / 2f );
      Z0().c(cooldown);
      b0(cooldown);
    }

    V0();
  }

  protected void fitToFrame(t0.Animation<TextureRegion> animation, float desiredWidth) {
    float frameWidth = animation.b(0).c();
    float frameHeight = animation.b(0).b();

    // The part takes the desired width; e.g. frame width 200, desired 50: scale 0.25, size 50 by
    // height/4, and desired 400 gives scale 2.
    float scale = desiredWidth / frameWidth;

    q0(frameWidth * scale, frameHeight * scale);

    x0(15000);
  }

}
