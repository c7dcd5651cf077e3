/*
 * Builds one piece of the fifth robot type, which has nine kinds of piece, so one spawn creates
 * nine pieces. The steps match the second type: size through fitToFrame, raise the hands, place
 * with m0 at the unshifted x, queue the two runnables, then set cooldown and the flags.
 */
package robot;

import t0.TextureRegion;

class Robot5Part extends RobotPart {

  enum Robot5PartType {
    BODY,
    HAND_B1,
    HAND_B2,
    HAND_B3,
    HAND_F1,
    HAND_F2,
    HAND_F3,
    HAND_F4,
    LEG_F
  }

  public Robot5Part(float x, float y, float robotSize, r1.Stage world, t0.Animation<TextureRegion> animation, Robot5PartType robot5PartType) {
    super(x, y, world);

    i1(animation);
    float size = robotSize;

    // Back hands B1 to B3 are raised by one F() and front hands F1 to F4 by two; BODY and LEG_F
    // stay at y. Front hand widths differ: with robotSize 100, F1 is 90 wide, F2 100, F3 75 and F4
    // 65.
    switch (robot5PartType) {
      case BODY:
        fitToFrame(animation, size * 1.85f);
        r1(n1.h_2.l(800, 900));
        p1(n1.h_2.l(85, 100));
        break;
      case HAND_B1:
        fitToFrame(animation, size * 0.9f);
        r1(n1.h_2.l(1300, 1500));
        p1(n1.h_2.l(75, 115));
        y += F();
        break;
      case HAND_B2:
        fitToFrame(animation, size * 0.9f);
        r1(n1.h_2.l(1400, 1600));
        p1(n1.h_2.l(45, 115));
        y += F();
        break;
      case HAND_B3:
        fitToFrame(animation, size * 0.9f);
        r1(n1.h_2.l(1500, 1600));
        p1(n1.h_2.l(75, 155));
        y += F();
        break;
      case LEG_F:
        fitToFrame(animation, size * 0.7f);
        r1(n1.h_2.l(1200, 1700));
        p1(n1.h_2.l(75, 115));
        break;
      case HAND_F1:
        fitToFrame(animation, size * 0.9f);
        r1(n1.h_2.l(900, 1600));
        p1(n1.h_2.l(75, 115));
        y += F() * 2f;
        break;
      case HAND_F2:
        fitToFrame(animation, size);
        r1(n1.h_2.l(1000, 1600));
        p1(n1.h_2.l(75, 115));
        y += F() * 2f;
        break;
      case HAND_F3:
        fitToFrame(animation, size * 0.75f);
        r1(n1.h_2.l(1000, 1600));
        p1(n1.h_2.l(75, 125));
        y += F() * 2f;
        break;
      case HAND_F4:
        fitToFrame(animation, size * 0.65f);
        r1(n1.h_2.l(900, 1600));
        p1(n1.h_2.l(75, 115));
        y += F() * 2f;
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

    // RobotPart.r uses this value on each call while velocity.x is non-zero.
    cooldown = n1.h_2.l(4, 6);
    h1(true);
    m1(3000f);
  }

}
