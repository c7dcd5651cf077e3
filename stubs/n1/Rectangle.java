// Stand-in for the engine's Rectangle under its plain name (same type as n1.o_2).
package n1;

public class Rectangle extends o_2 {
    public Rectangle() {
    }

    public Rectangle(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
