// Stand-in for the engine's ScreenAdapter: a Screen that does nothing by default.
package k0;

public class ScreenAdapter implements Screen {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d(int width, int height) {
    }

    public void e(float delta) {
    }

    public void f() {
    }

    public void g() {
    }
}
