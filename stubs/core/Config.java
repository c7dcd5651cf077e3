// Stand-in for the engine's MathUtils under the name core.Config (same type as n1.h_2).
package core;

public class Config extends n1.h_2 {
}
