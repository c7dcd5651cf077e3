// Stand-in for the engine's scene2d InputEvent (short name f_2).
package r1;

public class f_2 extends InputEvent {
}
