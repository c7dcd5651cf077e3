/*
 * Turns a broken robot into loose pieces. spawnRobot picks a builder by EnemyType; each builder
 * first reports the break to the GameSession singleton, then walks every constant of its part-type
 * enum, builds an Animation from the atlas entry named for that constant and constructs one part
 * with the shared position, size and stage. Nothing here keeps the parts, because the reference
 * from each constructor is dropped.
 */
package robot;

import app.enemy.EnemyType;
import app.game.GameSession;
import t0.Animation;
import t0.TextureAtlas;
import t0.TextureRegion;

public class RobotFactory {

  /**
   * x, y, robotSize and world pass unchanged to every part, and each part class works out its own
   * offsets from them. Any EnemyType without a case falls to default, so it spawns nothing and
   * records nothing in the session.
   */
  public static void spawnRobot(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader, EnemyType robotType) {
    switch (robotType) {
      case ROBOT_1:
        buildRobot1Parts(x, y, robotSize, world, assetLoader);
        break;
      case ROBOT_2:
        buildRobot2Parts(x, y, robotSize, world, assetLoader);
        break;
      case ROBOT_3_FLYING:
        buildRobot3FlyingParts(x, y, robotSize, world, assetLoader);
        break;
      case ROBOT_4:
        buildRobot4Parts(x, y, robotSize, world, assetLoader);
        break;
      case ROBOT_5:
        buildRobot5Parts(x, y, robotSize, world, assetLoader);
        break;
      case ROBOT_7:
        buildRobot7Parts(x, y, robotSize, world, assetLoader);
        break;
      case ROBOT_8:
        buildRobot8Parts(x, y, robotSize, world, assetLoader);
        break;
      case ROBOT_9_FLYING:
        buildRobot9FlyingParts(x, y, robotSize, world, assetLoader);
        break;
      default:
        break;
    }
  }

  /**
   * Reports onRobotBroken and creates six parts in declaration order: ANTENA, BODY, HAND_F,
   * HAND_B, LEG_B, MOUTH. Robot1Part shifts x left by half robotSize itself, so the caller passes
   * the unshifted x.
   */
  private static void buildRobot1Parts(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader) {
    // The session is notified once per spawn, before the loop, however many parts follow.
    GameSession.getInstance().onRobotBroken();

    // values() returns the constants in declaration order, so reordering the enum changes the
    // order in which parts are constructed.
    for (Robot1Part.Robot1PartType partType : Robot1Part.Robot1PartType.values()) {

      // Each iteration builds a new Animation, so no two parts share an animation instance.
      Animation<TextureRegion> animation;

      // The atlas name follows the part type, e.g. HAND_B reads "Hand_B", and every Animation is
      // built with 1.0f and PlayMode.NORMAL.
      switch(partType) {
        case ANTENA:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Antena"), Animation.PlayMode.NORMAL);
          break;
        case BODY:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F"), Animation.PlayMode.NORMAL);
          break;
        case LEG_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Leg_B"), Animation.PlayMode.NORMAL);
          break;
        case MOUTH:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Mouth"), Animation.PlayMode.NORMAL);
          break;
        default:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("skeleton-Fly"), Animation.PlayMode.NORMAL);
          break;
      }

      // Each part gets its own Animation and the same x, y and robotSize as its siblings; only its
      // type selects its size and offset.
      new Robot1Part(x, y, robotSize, world, animation, partType);
    }
  }

  /**
   * Types 2, 4 and 5 report onLargeRobotBroken before their parts are built; type 2 has four
   * parts: BODY, HAND_F, HAND_B and LEG_B.
   */
  private static void buildRobot2Parts(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader) {
    GameSession.getInstance().onLargeRobotBroken();

    for (Robot2Part.Robot2PartType partType : Robot2Part.Robot2PartType.values()) {

      Animation<TextureRegion> animation;

      // The switch lists HAND_B before HAND_F, but construction follows the enum, where HAND_F
      // comes first.
      switch(partType) {
        case BODY:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F"), Animation.PlayMode.NORMAL);
          break;
        case LEG_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Leg_B"), Animation.PlayMode.NORMAL);
          break;
        default:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
      }

      new Robot2Part(x, y, robotSize, world, animation, partType);
    }
  }

  /**
   * The flying types 3 and 9 report onFlyingRobotBroken. Type 3 creates three parts, PART_1,
   * PART_2 and BODY, and like Robot1Part its constructor shifts x left by half robotSize.
   */
  private static void buildRobot3FlyingParts(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader) {
    GameSession.getInstance().onFlyingRobotBroken();

    for (Robot3FlyingPart.Robot3FlyingPartType partType : Robot3FlyingPart.Robot3FlyingPartType.values()) {

      Animation<TextureRegion> animation;

      // The two smaller pieces read the atlas entries "1" and "4", not names that match their
      // constants, so renaming the constants does not change which image they use.
      switch(partType) {
        case PART_1:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("1"), Animation.PlayMode.NORMAL);
          break;
        case PART_2:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("4"), Animation.PlayMode.NORMAL);
          break;
        case BODY:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
        default:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
      }

      new Robot3FlyingPart(x, y, robotSize, world, animation, partType);
    }
  }

  /**
   * Same shape as the type 2 builder, but the Robot4Part enum declares HAND_B before HAND_F, so
   * here the back hand is built before the front hand.
   */
  private static void buildRobot4Parts(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader) {
    GameSession.getInstance().onLargeRobotBroken();

    for (Robot4Part.Robot4PartType partType : Robot4Part.Robot4PartType.values()) {

      Animation<TextureRegion> animation;

      switch(partType) {
        case BODY:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F"), Animation.PlayMode.NORMAL);
          break;
        case LEG_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Leg_B"), Animation.PlayMode.NORMAL);
          break;
        default:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
      }

      new Robot4Part(x, y, robotSize, world, animation, partType);
    }
  }

  /**
   * Type 5 creates nine parts, and each hand variant has its own atlas entry, from "Hand_B1" to
   * "Hand_F4".
   */
  private static void buildRobot5Parts(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader) {
    GameSession.getInstance().onLargeRobotBroken();

    for (Robot5Part.Robot5PartType partType : Robot5Part.Robot5PartType.values()) {

      Animation<TextureRegion> animation;

      switch(partType) {
        case BODY:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B1:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B1"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B2:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B2"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B3:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B3"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F1:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F1"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F2:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F2"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F3:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F3"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F4:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F4"), Animation.PlayMode.NORMAL);
          break;
        case LEG_F:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Leg_F"), Animation.PlayMode.NORMAL);
          break;
        default:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
      }

      new Robot5Part(x, y, robotSize, world, animation, partType);
    }
  }

  /**
   * Types 7 and 8 report onRobotBroken, as type 1 does. The type 7 switch names BODY, HAND_B,
   * HAND_F and LEG_F; any other Robot7PartType constant would read the "Body" entry.
   */
  private static void buildRobot7Parts(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader) {
    GameSession.getInstance().onRobotBroken();

    for (Robot7Part.Robot7PartType partType : Robot7Part.Robot7PartType.values()) {

      Animation<TextureRegion> animation;

      switch(partType) {
        case BODY:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F"), Animation.PlayMode.NORMAL);
          break;
        case LEG_F:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Leg_F"), Animation.PlayMode.NORMAL);
          break;
        default:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
      }

      new Robot7Part(x, y, robotSize, world, animation, partType);
    }
  }

  /**
   * Type 8 has a SHIELD case that reads "Shield"; as in the other builders, a constant without a
   * case falls back to "Body".
   */
  private static void buildRobot8Parts(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader) {
    GameSession.getInstance().onRobotBroken();

    for (Robot8Part.Robot8PartType partType : Robot8Part.Robot8PartType.values()) {

      Animation<TextureRegion> animation;

      switch(partType) {
        case BODY:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B"), Animation.PlayMode.NORMAL);
          break;
        case LEG_F:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Leg_F"), Animation.PlayMode.NORMAL);
          break;
        case SHIELD:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Shield"), Animation.PlayMode.NORMAL);
          break;
        default:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
      }

      new Robot8Part(x, y, robotSize, world, animation, partType);
    }
  }

  /**
   * Type 9 reports onFlyingRobotBroken, as type 3 does; its switch covers BODY, HAND_B, HAND_F1,
   * HAND_F2 and GEAR.
   */
  private static void buildRobot9FlyingParts(float x, float y, float robotSize, r1.Stage world, TextureAtlas assetLoader) {
    GameSession.getInstance().onFlyingRobotBroken();

    for (Robot9FlyingPart.Robot9FlyingPartType partType : Robot9FlyingPart.Robot9FlyingPartType.values()) {

      Animation<TextureRegion> animation;

      switch(partType) {
        case BODY:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
        case HAND_B:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_B"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F1:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F1"), Animation.PlayMode.NORMAL);
          break;
        case HAND_F2:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Hand_F2"), Animation.PlayMode.NORMAL);
          break;
        case GEAR:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Gear"), Animation.PlayMode.NORMAL);
          break;
        default:
          animation = new Animation<TextureRegion>(1.0f, assetLoader.s("Body"), Animation.PlayMode.NORMAL);
          break;
      }

      // world and robotSize pass straight through to the part; this builder itself uses only
      // assetLoader.
      new Robot9FlyingPart(x, y, robotSize, world, animation, partType);
    }
  }

}
