// Stand-in for the engine's Timer: tasks run after a delay, once or repeating, from the game loop
// (the host calls step(delta) each frame).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class Timer {
    private static final List<Timer> running = new ArrayList<>();
    private static Timer instance;

    private final List<Task> tasks = new ArrayList<>();

    /** A unit of work the timer runs. */
    public abstract static class Task implements Runnable {
        float delay;
        float interval;
        int repeatsLeft;
    }

    public Timer() {
        h();
    }

    /** Runs task after delay seconds, then every interval seconds. */
    public void f(Task task, float delay, float interval) {
        add(task, delay, interval, -1);
    }

    public void scheduleTask(Task task, float delay, float interval) {
        f(task, delay, interval);
    }

    public void schedule(Task task, float delay, float interval) {
        f(task, delay, interval);
    }

    /** Runs task once after delay seconds on the shared timer. */
    public static void schedule(Task task, float delay) {
        if (instance == null) {
            instance = new Timer();
        }
        instance.add(task, delay, 0, 0);
    }

    private void add(Task task, float delay, float interval, int repeats) {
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
        for (Timer timer : new ArrayList<>(running)) {
            if (running.contains(timer)) {
                timer.advance(delta);
            }
        }
    }

    private void advance(float delta) {
        for (Task task : new ArrayList<>(tasks)) {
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
