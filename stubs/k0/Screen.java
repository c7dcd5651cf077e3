// Stand-in for the engine's Screen: a() pause, b() show, c() resume,
// d(w, h) resize, e(delta) render, f() hide, g() dispose.
package k0;

public interface Screen {
    void a();

    void b();

    void c();

    void d(int width, int height);

    void e(float delta);

    void f();

    void g();
}
