/*
 * Builds one piece of the fourth robot type in the same steps as the second type, with larger
 * widths: the body is 1.8 times robotSize, the hands 1.05 times and the leg exactly robotSize.
 * With robotSize 40 that gives a body 72 wide and hands 42 wide.
 */
package robot;

import t0.TextureRegion;

class Robot4Part extends RobotPart {

  enum Robot4PartType {
    BODY,
    HAND_B,
    HAND_F,
    LEG_B
  }

  public Robot4Part(float x, float y, float robotSize, r1.Stage world, t0.Animation<TextureRegion> animation, Robot4PartType robot4PartType) {
    super(x, y, world);

    i1(animation);

    switch (robot4PartType) {
      case BODY:
        fitToFrame(animation, robotSize * 1.8f);
        r1(n1.h_2.l(900, 1000));
        p1(n1.h_2.l(85, 100));
        break;
      case HAND_F:
        fitToFrame(animation, robotSize * 1.05f);
        r1(n1.h_2.l(900, 1600));
        p1(n1.h_2.l(75, 115));
        // HAND_F is raised twice as far as HAND_B; both offsets change only the y passed to m0,
        // not the one given to the superclass.
        y += F() * 2f;
        break;
      case HAND_B:
        fitToFrame(animation, robotSize * 1.05f);
        r1(n1.h_2.l(1000, 1300));
        p1(n1.h_2.l(75, 115));
        y += F();
        break;
      case LEG_B:
        fitToFrame(animation, robotSize);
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

    cooldown = n1.h_2.l(4, 6);
    h1(true);
    m1(3000f);
  }

}
