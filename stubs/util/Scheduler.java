// Stand-in for the engine's Timer under the name util.Scheduler (same type as v1.x0_2).
package util;

public class Scheduler extends v1.x0_2 {
}
