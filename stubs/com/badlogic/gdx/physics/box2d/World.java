// Stand-in for the physics World: it holds no bodies, so stepping it changes nothing.
package com.badlogic.gdx.physics.box2d;

import n1.Vector2;

public class World {
    private boolean disposed;

    public World(Vector2 gravity, boolean doSleep) {
    }

    /** Steps the (empty) world by timeStep seconds. */
    public void n(float timeStep, int velocityIterations, int positionIterations) {
        if (disposed) {
            throw new IllegalStateException("World disposed");
        }
    }

    /** Disposes the world. */
    public void b() {
        disposed = true;
    }
}
