/*
 * Builds one piece of the third, flying robot type. Unlike the other part classes, each case calls
 * m0 and sets its own cooldown, and the constructor then calls o1(1500f) and m1(2000f) instead of
 * m1(3000f). As with the first type, every piece is shifted left by half robotSize.
 */
package robot;

import t0.TextureRegion;

class Robot3FlyingPart extends RobotPart {

  enum Robot3FlyingPartType {
    PART_1,
    PART_2,
    BODY,
  }

  public Robot3FlyingPart(float x, float y, float robotSize, r1.Stage world, t0.Animation<TextureRegion> animation, Robot3FlyingPartType robot3FlyingPartType) {
    super(x - robotSize / 2f, y, world);

    i1(animation);
    float size = robotSize;

    // PART_1 is raised by a full F(), BODY by half of it and PART_2 not at all, each read after
    // fitToFrame has run.
    switch (robot3FlyingPartType) {
      case PART_1:
        fitToFrame(animation, size * 0.4f);
        r1(n1.h_2.l(1300, 1500));
        p1(n1.h_2.l(30, 120));
        y += F();
        m0(x - robotSize / 2f, y);
        cooldown = n1.h_2.l(10, 15);
        break;
      case PART_2:
        fitToFrame(animation, size * 0.4f);
        r1(n1.h_2.l(1000, 1200));
        p1(n1.h_2.l(30, 100));
        m0(x - robotSize / 2f, y);
        cooldown = n1.h_2.l(10, 15);
        break;
      case BODY:
        fitToFrame(animation, size * 0.48f);
        r1(n1.h_2.l(600, 700));
        p1(n1.h_2.l(70, 115));
        y += F() / 2f;
        m0(x - robotSize / 2f, y);
        cooldown = n1.h_2.l(4, 8);
        break;
      default:
        fitToFrame(animation, size / 2f);
        r1(n1.h_2.l(500, 600));
        p1(n1.h_2.l(40, 135));
        m0(x - robotSize / 2f, y);
        cooldown = n1.h_2.l(4, 8);
        break;
    }
    o1(1500f);

  s(s1.a_2.s(s1.a_2.e(2f), s1.a_2.o(new Runnable() {
    @Override
    public void run() {
      s(s1.a_2.h(1));
    }
  })));
  // This second runnable is passed with 4f rather than the 3f used by the other part classes.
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
