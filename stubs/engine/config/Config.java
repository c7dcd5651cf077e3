// Stand-in for the engine's MathUtils under the name engine.config.Config (same type as n1.h_2).
package engine.config;

public class Config extends n1.h_2 {
}
