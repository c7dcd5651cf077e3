package fx;

/**
 * The result panel's name for a burst of app.effects.Fireworks; these pop with the salute.
 */
public class Firework extends app.effects.Fireworks {

    public Firework(r1.Stage stage, int count, float x, float y) {
        super(stage, count, x, y, true);
    }
}
