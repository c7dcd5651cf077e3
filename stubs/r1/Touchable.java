// Stand-in for the engine's scene2d Touchable: whether touches reach an actor.
package r1;

public enum Touchable {
	enabled, disabled, childrenOnly
}
