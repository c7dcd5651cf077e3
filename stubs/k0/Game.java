// Stand-in for the engine's Game: the application listener that hands its
// calls to the current screen. e() create, d(w, h) resize, f() render, a() pause, c() resume,
// dispose(); g(screen) sets the screen.
package k0;

public abstract class Game {
    private Screen screen;

    public abstract void e();

    public void d(int width, int height) {
        if (screen != null) {
            screen.d(width, height);
        }
    }

    public void f() {
        if (screen != null) {
            screen.e(Gdx.graphics.getDeltaTime());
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
    public void g(Screen screen) {
        if (this.screen != null) {
            this.screen.f();
        }
        this.screen = screen;
        if (screen != null) {
            screen.b();
            screen.d(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
