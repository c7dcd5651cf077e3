package game.terrain;

import app.game.prop.Actor;

/**
 * An unseen platform or wall from the map, turned by the given rotation in degrees.
 */
public class Block extends Actor {
    public enum BlockKind { SOLID, PLATFORM, PLATFORM_SAND }

    private final BlockKind kind;

    public Block(float x, float y, float width, float height, r1.Stage stage, BlockKind kind, float rotation) {
        super(x, y, stage, true);
        this.kind = kind;
        q0(width, height);
        n0(rotation);
        l1();
    }

    public BlockKind getKind() {
        return kind;
    }
}
