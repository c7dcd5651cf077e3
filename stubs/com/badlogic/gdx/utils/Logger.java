// Stand-in for the engine's Logger: tagged messages to standard error.
package com.badlogic.gdx.utils;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Logs an error. */
    public void b(String message) {
        System.err.println("[" + tag + "] ERROR: " + message);
    }

    public void error(String message) {
        b(message);
    }
}
