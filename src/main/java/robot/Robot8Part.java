/*
 * Builds one piece of a Robot8 by the same steps as Robot7Part, with a SHIELD in place of a front
 * hand. The type sets the fit fraction of robotSize and the n1.h_2.l bounds for r1 and p1. HAND_B
 * and SHIELD are raised by one F(). After 2 seconds one more action is queued, and after 3 seconds
 * h1(false) and a0() run.
 */
package robot;

import t0.TextureRegion;

class Robot8Part extends RobotPart {

  enum Robot8PartType {
    BODY,
    HAND_B,
    LEG_F,
    SHIELD
  }

  public Robot8Part(float x, float y, float robotSize, r1.Stage world, t0.Animation<TextureRegion> animation, Robot8PartType robot8PartType) {
    // A small robot like Robot1 and Robot7: shifted left by half the robot size, here and in m0.
    super(x - robotSize / 2f, y, world);

    i1(animation);

    switch (robot8PartType) {
      case BODY:
        fitToFrame(animation, robotSize * 0.75f);
        r1(n1.h_2.l(600, 800));
        p1(n1.h_2.l(75, 100));
        break;
      case HAND_B:
        fitToFrame(animation, robotSize / 2f);
        r1(n1.h_2.l(1000, 1400));
        p1(n1.h_2.l(55, 135));
        y += F();
        break;
      case LEG_F:
        fitToFrame(animation, robotSize / 2f);
        r1(n1.h_2.l(1000, 1400));
        p1(n1.h_2.l(55, 135));
        break;
      case SHIELD:
        // The shield fits at 0.6 of robotSize, between the body's 0.75 and a hand's 0.5.
        fitToFrame(animation, robotSize * 0.6f);
        r1(n1.h_2.l(900, 1200));
        p1(n1.h_2.l(65, 115));
        y += F();
        break;
    }
    // This call uses the raised y, while the super call used the original y.
    m0(x - robotSize / 2f, y);

    s(s1.a_2.s(s1.a_2.e(2f), s1.a_2.o(new Runnable() {
      @Override
      public void run() {
        s(s1.a_2.h(1));
      }
    })));
    s(s1.a_2.s(s1.a_2.e(3f), s1.a_2.o(new Runnable() {
      @Override
      public void run() {
        h1(false);
        a0();
      }
    })));

    // The cooldown bounds are the same for every part type here.
    cooldown = n1.h_2.l(4, 10);
    h1(true);
    m1(3000f);
  }

}
