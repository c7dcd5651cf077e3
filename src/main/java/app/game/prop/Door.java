/*
 * Holds a door's parts: a Vessel body always built with type "door1", whatever label is, plus
 * label, index, width and a sprite Actor with the rectangle texture. The sprite starts at x +
 * width/2 - 8 with q0(16, 0.2 of height), so width 64 puts it at x + 24.
 */
package app.game.prop;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import s0.Texture;
import t0.TextureAtlas;

public class Door {
    String label;
    Actor sprite;
    Vessel body;
    int index;
    private float width;


    public Door(r1.Stage stage, float x, float y, float width, float height, String label, TextureAtlas atlas, int index) {
        this.body = new Vessel(x,y,width,height,"door1", stage, atlas);
        this.label = label;
        this.sprite = new Actor(x + width / 2f -8, y, stage, true);
        Texture rect = GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE);
        this.sprite.setTexture(rect);
        this.sprite.q0(16, height * 0.2f);
        this.sprite.l1();
        this.sprite.t0(false);
        this.index  = index;
        this.width = width;
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }

    public Actor getSprite() {
        return this.sprite;
    }

    public float getWidth() {
        return this.width;
    }
}
