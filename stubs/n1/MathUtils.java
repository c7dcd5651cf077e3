// Stand-in for the engine's MathUtils under its plain name (same type as n1.h_2).
package n1;

public class MathUtils extends h_2 {
}
