package app.effects;

import app.game.GameSession;
import game.assets.AssetPaths;
import game.assets.GameAssets;

/**
 * One burst of sparks of one colour from (x, y): they fly out, fall and fade. The burst is a
 * single actor on the stage, moved on by update(), which leaves the stage when the sparks are
 * out. A burst with sound pops with the salute.
 */
public class Fireworks extends r1.Actor {
    private static final float LIFETIME = 1.5f;
    private static final float GRAVITY = -600f;
    private static final float SPARK_SIZE = 10f;

    private final s0.Texture spark = GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE);
    private final float[] sparkX;
    private final float[] sparkY;
    private final float[] speedX;
    private final float[] speedY;
    private final float red = n1.h_2.j(0.5f, 1f);
    private final float green = n1.h_2.j(0.3f, 1f);
    private final float blue = n1.h_2.j(0.2f, 1f);
    private float age;

    public Fireworks(r1.Stage stage, int count, float x, float y, boolean withSound) {
        sparkX = new float[count];
        sparkY = new float[count];
        speedX = new float[count];
        speedY = new float[count];
        for (int i = 0; i < count; i++) {
            float angle = n1.h_2.j(0f, (float) (2 * Math.PI));
            float speed = n1.h_2.j(200f, 500f);
            sparkX[i] = x;
            sparkY[i] = y;
            speedX[i] = (float) Math.cos(angle) * speed;
            speedY[i] = (float) Math.sin(angle) * speed;
        }
        stage.V(this);
        if (withSound) {
            GameSession.getInstance().playWarning();
        }
    }

    public void update(float delta) {
        if (age >= LIFETIME) {
            return;
        }
        age += delta;
        for (int i = 0; i < sparkX.length; i++) {
            speedY[i] += GRAVITY * delta;
            sparkX[i] += speedX[i] * delta;
            sparkY[i] += speedY[i] * delta;
        }
        if (age >= LIFETIME) {
            a0();
        }
    }

    @Override
    public void draw(t0.Batch batch, float parentAlpha) {
        batch.setTint(red, green, blue, parentAlpha * Math.max(0f, 1f - age / LIFETIME));
        for (int i = 0; i < sparkX.length; i++) {
            batch.draw(spark, x + sparkX[i] - SPARK_SIZE / 2, y + sparkY[i] - SPARK_SIZE / 2, SPARK_SIZE, SPARK_SIZE);
        }
        batch.setTint(1f, 1f, 1f, 1f);
    }
}
