/*
 * Lists the robot kinds; Enemy and SkeletonEnemy switch on them, with ROBOT_5 and the two FLYING
 * kinds handled apart.
 */
package app.enemy;

public enum EnemyType {

    ROBOT_1,
    ROBOT_2,
    ROBOT_3_FLYING,
    ROBOT_4,
    ROBOT_5,
    ROBOT_7,
    ROBOT_8,
    ROBOT_9_FLYING

}
