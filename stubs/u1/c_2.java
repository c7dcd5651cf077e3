// Stand-in for the engine's scene2d ClickListener (short name c_2).
package u1;

public class c_2 extends ClickListener {
}
