/*
 * Builds one piece of a flying Robot9. Each part type sets its fit fraction of robotSize, the
 * bounds given to n1.h_2.l for r1 and p1, its own cooldown range and its vertical offset. After 2
 * seconds one more action is queued, and after 4 seconds h1(false) and a0() run.
 */
package robot;

import t0.TextureRegion;

class Robot9FlyingPart extends RobotPart {

  enum Robot9FlyingPartType {
    BODY,
    HAND_B,
    HAND_F1,
    HAND_F2,
    GEAR
  }

  public Robot9FlyingPart(float x, float y, float robotSize, r1.Stage world, t0.Animation<TextureRegion> animation, Robot9FlyingPartType robot9FlyingPartType) {
    // A flying robot like Robot3: shifted left by half the robot size, capped speed, lighter fall.
    super(x - robotSize / 2f, y, world);

    i1(animation);

    switch (robot9FlyingPartType) {
      case BODY:
        fitToFrame(animation, robotSize * 0.48f);
        r1(n1.h_2.l(600, 700));
        p1(n1.h_2.l(70, 115));
        // The body is raised by half its F() value, read after fitToFrame.
        y += F() / 2f;
        // The body's cooldown range of 4 to 8 is shorter than the 10 to 15 every other part gets.
        cooldown = n1.h_2.l(4, 8);
        break;
      case HAND_B:
        fitToFrame(animation, robotSize * 0.4f);
        r1(n1.h_2.l(1000, 1200));
        p1(n1.h_2.l(30, 100));
        cooldown = n1.h_2.l(10, 15);
        break;
      // HAND_F1 and HAND_F2 fall through to one branch, so they share size, bounds, offset and
      // cooldown.
      case HAND_F1:
      case HAND_F2:
        fitToFrame(animation, robotSize * 0.4f);
        r1(n1.h_2.l(1300, 1500));
        p1(n1.h_2.l(30, 120));
        y += F();
        cooldown = n1.h_2.l(10, 15);
        break;
      case GEAR:
        fitToFrame(animation, robotSize * 0.3f);
        r1(n1.h_2.l(1100, 1400));
        p1(n1.h_2.l(40, 135));
        cooldown = n1.h_2.l(10, 15);
        break;
    }
    m0(x - robotSize / 2f, y);
    o1(1500f);

    s(s1.a_2.s(s1.a_2.e(2f), s1.a_2.o(new Runnable() {
      @Override
      public void run() {
        s(s1.a_2.h(1));
      }
    })));
    // Four seconds here, against three in Robot7Part and Robot8Part.
    s(s1.a_2.s(s1.a_2.e(4f), s1.a_2.o(new Runnable() {
      @Override
      public void run() {
        h1(false);
        a0();
      }
    })));

    h1(true);
    m1(2000f);
  }

}
