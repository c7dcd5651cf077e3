// Stand-in for the engine's scene2d Actor under its plain name (same type as r1.b_2).
package r1;

public class Actor extends b_2 {
}
