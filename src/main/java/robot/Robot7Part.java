/*
 * Builds one piece of a Robot7. The part type sets the piece's fit size as a fraction of robotSize
 * and the bounds given to n1.h_2.l for r1 and p1. Hands are raised above the given y. Two
 * sequences are scheduled: after 2 seconds one more action is queued, and after 3 seconds
 * h1(false) and a0() run.
 */
package robot;

import t0.TextureRegion;

class Robot7Part extends RobotPart {

  enum Robot7PartType {
    BODY,
    HAND_B,
    HAND_F,
    LEG_F
  }

  public Robot7Part(float x, float y, float robotSize, r1.Stage world, t0.Animation<TextureRegion> animation, Robot7PartType robot7PartType) {
    // A small robot like Robot1: parts are shifted left by half the robot size, here and in m0.
    super(x - robotSize / 2f, y, world);

    i1(animation);

    switch (robot7PartType) {
      case BODY:
        fitToFrame(animation, robotSize * 0.75f);
        r1(n1.h_2.l(600, 800));
        p1(n1.h_2.l(75, 100));
        break;
      case HAND_B:
        fitToFrame(animation, robotSize / 2f);
        r1(n1.h_2.l(1000, 1400));
        p1(n1.h_2.l(55, 135));
        // The offset is read after fitToFrame, so this hand sits one F() above y; HAND_F sits two.
        y += F();
        break;
      case HAND_F:
        fitToFrame(animation, robotSize / 2f);
        r1(n1.h_2.l(1000, 1400));
        p1(n1.h_2.l(55, 135));
        y += F() * 2f;
        break;
      case LEG_F:
        fitToFrame(animation, robotSize / 2f);
        r1(n1.h_2.l(1000, 1400));
        p1(n1.h_2.l(55, 135));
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
    // Both sequences start together, so this one runs a second after the first queues its action.
    s(s1.a_2.s(s1.a_2.e(3f), s1.a_2.o(new Runnable() {
      @Override
      public void run() {
        h1(false);
        a0();
      }
    })));

    cooldown = n1.h_2.l(4, 10);
    h1(true);
    m1(3000f);
  }

}
