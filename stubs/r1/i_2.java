// Stand-in for the engine's scene2d Touchable (short name i_2): whether touches reach an actor.
package r1;

public enum i_2 {
	enabled, disabled, childrenOnly
}
