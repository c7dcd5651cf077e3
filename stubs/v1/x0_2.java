// Stand-in for the engine's Timer (short name x0_2): tasks run after a delay, once or repeating,
// from the game loop (the host calls step(delta) each frame). util.Scheduler,
// engine.scheduler.Scheduler and com.badlogic.gdx.utils.Timer are this type under other names.
package v1;

import java.util.ArrayList;
import java.util.List;

public class x0_2 {
    private static final List<x0_2> running = new ArrayList<>();
    private static x0_2 instance;

    private final List<a_2> tasks = new ArrayList<>();

    /** A unit of work the timer runs. */
    public abstract static class a_2 implements Runnable {
        float delay;
        float interval;
        int repeatsLeft;
    }

    /** The same task type under its plain name. */
    public abstract static class Task extends a_2 {
    }

    public x0_2() {
        h();
    }

    /** Runs task after delay seconds, then every interval seconds. */
    public void f(a_2 task, float delay, float interval) {
        add(task, delay, interval, -1);
    }

    public void scheduleTask(a_2 task, float delay, float interval) {
        f(task, delay, interval);
    }

    public void schedule(a_2 task, float delay, float interval) {
        f(task, delay, interval);
    }

    /** Runs task once after delay seconds on the shared timer. */
    public static void schedule(a_2 task, float delay) {
        if (instance == null) {
            instance = new x0_2();
        }
        instance.add(task, delay, 0, 0);
    }

    private void add(a_2 task, float delay, float interval, int repeats) {
        task.delay = delay;
        task.interval = interval;
        task.repeatsLeft = repeats;
        tasks.remove(task);
        tasks.add(task);
    }

    /** Starts (or resumes) running the tasks. */
    public void h() {
        if (!running.contains(this)) {
            running.add(this);
        }
    }

    public void start() {
        h();
    }

    /** Stops running the tasks; they keep their time left. */
    public void i() {
        running.remove(this);
    }

    public void stop() {
        i();
    }

    /** Drops every task. */
    public void clear() {
        tasks.clear();
    }

    /** Advances every running timer by delta seconds and runs the tasks that fall due. */
    public static void step(float delta) {
        for (x0_2 timer : new ArrayList<>(running)) {
            if (running.contains(timer)) {
                timer.advance(delta);
            }
        }
    }

    private void advance(float delta) {
        for (a_2 task : new ArrayList<>(tasks)) {
            if (!tasks.contains(task)) {
                continue;
            }
            task.delay -= delta;
            if (task.delay > 0) {
                continue;
            }
            if (task.repeatsLeft == 0) {
                tasks.remove(task);
            } else {
                task.delay += Math.max(task.interval, delta);
                if (task.repeatsLeft > 0) {
                    task.repeatsLeft--;
                }
            }
            task.run();
        }
    }
}
