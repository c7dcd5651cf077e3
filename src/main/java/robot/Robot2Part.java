/*
 * Builds one piece of the second robot type in the same steps as the first type, but x is not
 * shifted: it goes to the superclass and m0 as given, and only y is offset, for the two hands.
 * BODY is widest at 1.7 times robotSize, so robotSize 50 gives an 85-wide body and 30-wide hands.
 */
package robot;

import t0.TextureRegion;

class Robot2Part extends RobotPart {

  enum Robot2PartType {
    BODY,
    HAND_F,
    HAND_B,
    LEG_B
  }

  public Robot2Part(float x, float y, float robotSize, r1.Stage world, t0.Animation<TextureRegion> animation, Robot2PartType robot2PartType) {
    super(x, y, world);

    i1(animation);
    float size = robotSize;

    switch (robot2PartType) {
      case BODY:
        fitToFrame(animation, size * 1.7f);
        r1(n1.h_2.l(900, 1000));
        p1(n1.h_2.l(85, 100));
        break;
      case HAND_F:
        fitToFrame(animation, size * 0.6f);
        r1(n1.h_2.l(900, 1600));
        p1(n1.h_2.l(75, 115));
        y += F() * 2f;
        break;
      case HAND_B:
        fitToFrame(animation, size * 0.6f);
        r1(n1.h_2.l(1000, 1300));
        p1(n1.h_2.l(75, 115));
        y += F();
        break;
      case LEG_B:
        fitToFrame(animation, size * 0.65f);
        r1(n1.h_2.l(1400, 1700));
        p1(n1.h_2.l(75, 115));
        break;
      default:
        fitToFrame(animation, 6f);
        r1(n1.h_2.l(1000, 2));
        p1(n1.h_2.l(75, 115));
        break;
    }
    m0(x, y);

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

    // This value is what RobotPart.r passes to Z0().c and b0 on each call while velocity.x is
    // non-zero.
    cooldown = n1.h_2.l(4, 6);
    h1(true);
    m1(3000f);
  }

}
