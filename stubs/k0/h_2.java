// Stand-in for the engine's Game (short name h_2): the application listener that hands its
// calls to the current screen. e() create, d(w, h) resize, f() render, a() pause, c() resume,
// dispose(); g(screen) sets the screen.
package k0;

public abstract class h_2 {
    private q_2 screen;

    public abstract void e();

    public void d(int width, int height) {
        if (screen != null) {
            screen.d(width, height);
        }
    }

    public void f() {
        if (screen != null) {
            screen.e(i_2.graphics.getDeltaTime());
        }
    }

    public void a() {
        if (screen != null) {
            screen.a();
        }
    }

    public void c() {
        if (screen != null) {
            screen.c();
        }
    }

    public void dispose() {
        if (screen != null) {
            screen.f();
        }
    }

    /** Hides the current screen, then shows and sizes the new one. */
    public void g(q_2 screen) {
        if (this.screen != null) {
            this.screen.f();
        }
        this.screen = screen;
        if (screen != null) {
            screen.b();
            screen.d(i_2.graphics.getWidth(), i_2.graphics.getHeight());
        }
    }

    public q_2 getScreen() {
        return screen;
    }
}
