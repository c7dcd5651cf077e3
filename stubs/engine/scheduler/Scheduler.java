// Stand-in for the engine's Timer under the name engine.scheduler.Scheduler (same type as v1.x0_2).
package engine.scheduler;

public class Scheduler extends v1.x0_2 {
}
