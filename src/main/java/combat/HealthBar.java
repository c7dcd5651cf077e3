package combat;

import game.assets.AssetPaths;
import game.assets.GameAssets;

/**
 * An enemy's health over its head: a dark bar with a red part as long as the health left.
 */
public class HealthBar extends r1.Actor {
    private final s0.Texture texture = GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE);
    private final int maxHealth;
    private int health;

    public HealthBar(int width, int height, int health) {
        this.maxHealth = health;
        this.health = health;
        q0(width, height);
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public void Q0(int health) {
        setHealth(health);
    }

    @Override
    public void draw(t0.Batch batch, float parentAlpha) {
        float alpha = D().a * parentAlpha;
        batch.setTint(0.1f, 0.1f, 0.1f, alpha);
        batch.draw(texture, Q(), R(), P(), F());
        batch.setTint(0.9f, 0.1f, 0.1f, alpha);
        batch.draw(texture, Q(), R(), P() * Math.max(0, health) / maxHealth, F());
    }
}
