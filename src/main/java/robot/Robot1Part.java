/*
 * Builds one piece of the first robot type: the constructor sizes the piece by its Robot1PartType,
 * raises some types, queues two runnables and sets the cooldown that RobotPart.r reads. Every
 * piece is shifted left by half robotSize, so with x 100 and robotSize 80 both the superclass and
 * m0 get x 60.
 */
package robot;

import t0.TextureRegion;

class Robot1Part extends RobotPart {

  enum Robot1PartType {
    ANTENA,
    BODY,
    HAND_F,
    HAND_B,
    LEG_B,
    MOUTH
  }

  public Robot1Part(float x, float y, float robotSize, r1.Stage world, t0.Animation<TextureRegion> animation, Robot1PartType robot1PartType) {
    super(x - robotSize / 2f, y, world);

    i1(animation);
    float size = robotSize;

    // Widths come from fitToFrame, so BODY at robotSize 80 is 60 wide; each y offset reads F()
    // after that call.
    switch (robot1PartType) {
      case ANTENA:
        fitToFrame(animation, size / 4f);
        r1(n1.h_2.l(1300, 1600));
        p1(n1.h_2.l(50, 120));
        y += F();
        break;
      case BODY:
        fitToFrame(animation, size * 0.75f);
        r1(n1.h_2.l(600, 800));
        p1(n1.h_2.l(75, 100));
        break;
      case HAND_F:
        fitToFrame(animation, size / 2f);
        r1(n1.h_2.l(1000, 1400));
        p1(n1.h_2.l(55, 135));
        y += F() * 2f;
        break;
      case HAND_B:
        fitToFrame(animation, size / 2f);
        r1(n1.h_2.l(1000, 1400));
        p1(n1.h_2.l(55, 135));
        y += F();
        break;
      case LEG_B:
        fitToFrame(animation, size / 2f);
        r1(n1.h_2.l(1000, 1400));
        p1(n1.h_2.l(55, 135));
        break;
      case MOUTH:
        fitToFrame(animation, size * 0.65f);
        r1(n1.h_2.l(800, 1100));
        p1(n1.h_2.l(65, 115));
        y += F() * 2f;
        break;
      default:
        fitToFrame(animation, 6f);
        r1(n1.h_2.l(1000, 2));
        p1(n1.h_2.l(80, 95));
        break;
    }
    m0(x - robotSize / 2f, y);

    // The first runnable is passed with 2f and the second with 3f; the second calls h1(false), the
    // opposite of the h1(true) set at the end of the constructor.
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

    // RobotPart.r hands cooldown to Z0().c and b0 while velocity.x is non-zero; this type uses
    // bounds 4 and 10, not the 4 and 6 of types 2, 4 and 5.
    cooldown = n1.h_2.l(4, 10);
    h1(true);
    m1(3000f);
  }

}
