// Stand-in for the engine's Stage under its scene.Group name (RobotEnemy's parent is the stage).
package scene;

public class Group extends r1.Stage {
	public Group(y1.b_2 viewport) {
		super(viewport);
	}
}
