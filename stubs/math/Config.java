// Stand-in for the engine's MathUtils under the name math.Config (same type as n1.h_2).
package math;

public class Config extends n1.h_2 {
}
