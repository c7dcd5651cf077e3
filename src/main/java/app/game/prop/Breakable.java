/*
 * Builds a breakable prop from a type string, with a shadow Actor and, for the two vase kinds, a
 * Vessel beside it. The constructor maps the string to a Kind, sets a texture or an animation,
 * places the shadow and vessel by offsets from Q(), R() and P(), and holds spawning true for 0.6
 * s. Each frame r reapplies those offsets so both follow the prop. shatter acts only once: it
 * fills a caller's Array with one Debris per atlas region, then ends with h1(false) and a0().
 */
package app.game.prop;

import java.util.UUID;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.utils.Timer;

import app.game.GameSession;
import game.assets.AssetPaths;
import game.assets.GameAssets;
import t0.TextureAtlas;

public class Breakable extends Actor {
    /**
     * Package-private so Debris, in the same package, can switch on it to lay out each piece.
     */
    enum Kind { BARREL, VASE1, VASE2, BOX1, BOX2 }

    /**
     * A new random UUID per instance; sameAs compares these instead of references.
     */
    private final UUID id;
    private final Kind kind;
    private final TextureAtlas atlas;
    private final Vessel vessel;
    private final Actor shadow;
    /**
     * Set only by shatter and never cleared.
     */
    private boolean broken;
    private boolean active;

    public Breakable(float x, float y, float w, float h,
                     String type, r1.Stage stage, TextureAtlas atlas) {
        super(x, y, stage, false);
        id = UUID.randomUUID();
        this.atlas = atlas;
        // An unmatched type leaves kind null: the else branch below still animates atlas.s(type),
        // but shatter returns at once for it.
        switch (type) {
            case "barrel": kind = Kind.BARREL; break;
            case "vase1":   kind = Kind.VASE1;   break;
            case "vase2":   kind = Kind.VASE2;   break;
            case "box1":   kind = Kind.BOX1;   break;
            case "box2":   kind = Kind.BOX2;   break;
            default:     kind = null; break;
        }

        // Vases show a Vessel and carry the rectangle texture themselves, with q0 given 0.6 of w,
        // so w 100 and h 80 become q0(60, 80).
        if (kind == Kind.VASE1 || kind == Kind.VASE2) {
            this.vessel = new Vessel(x, y, w, h, type, N(), atlas);
            setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
            q0(w * 0.6f, h);
            t0(false);
        } else {
            vessel = null;
            setAnimation(new t0.Animation<>(1f, atlas.s(type), t0.Animation.PlayMode.NORMAL));
            q0(w, h);
        }
        l1();
        // The shadow's q0 reads P() and F() after this prop's own q0 and l1 have run, so that
        // order matters.
        shadow = new Actor(x, y, stage,false);
        shadow.setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
        shadow.q0(P() + 2, F()-10);
        shadow.l1();
        shadow.t0(false);

        // Offsets -1 on Q() and +5 on R(); r repeats the exact same call.
        shadow.m0(Q() -1 ,  R() + 5);
        // The vessel goes at Q() minus 0.32 of P(); with P() 60 that is Q() - 19.2.
        if (kind == Kind.VASE1 || ((kind == Kind.VASE2)&& vessel!=null)) vessel.m0(Q() - P() * 0.32f , R());
        // Spawning stays true for 600 ms. The reset runs on the game loop, through the engine's
        // Timer.
        spawning = true;
        h1(false);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                Breakable.this.spawning = false;
                Breakable.this.h1(true);
            }
        }, 0.6f);
    }


    @Override
    public void r(float delta) {
        super.r(delta);
        if (!b1()) return;

        V0();
        shadow.m0(Q() -1 ,  R() + 5);
        if (kind == Kind.VASE1 || ((kind == Kind.VASE2)&& vessel!=null)) vessel.m0(Q() - P() * 0.32f , R());
    }

    public boolean sameAs(Breakable other) {
        return this.id.equals(other.id);
    }

    public Actor getShadow() {
        return shadow;
    }

    /**
     * Only the first call acts, because broken is set before the switch and later calls return at
     * once. A prop of another type (kind null) does not break. Each region yields one Debris with
     * its index, sized 0.6 of P() and F(), and doubleDamage is passed through.
     */
    public void shatter(Array<Debris> debrisOut, boolean doubleDamage) {
        if (broken || kind == null) return;
        broken = true;
        switch (kind) {
            case BARREL:
                // Counted once per prop before any Debris exists, so an empty region list still
                // counts and still ends in h1(false) and a0().
                GameSession.getInstance().onPropBroken();
                Array<TextureAtlas.AtlasRegion> regs = atlas.s("barrel-part");
                for (int i = 0; i < regs.size; i++) {
                    debrisOut.c(new Debris(Q(), R(), P() * 0.6f, F()*0.6f,  N(), i, regs.get(i),kind,doubleDamage));
                }
                break;
            case BOX1:
                GameSession.getInstance().onPropBroken();
                Array<TextureAtlas.AtlasRegion> regs1= atlas.s("box1-part");
                for (int i = 0; i < regs1.size; i++) {
                    debrisOut.c(new Debris(Q(), R(), P() * 0.6f, F()*0.6f,  N(), i, regs1.get(i),kind,doubleDamage));
                }
                break;
            case BOX2:
                GameSession.getInstance().onPropBroken();
                Array<TextureAtlas.AtlasRegion> regs2 = atlas.s("box2-part");
                for (int i = 0; i < regs2.size; i++) {
                    debrisOut.c(new Debris(Q(), R(), P() * 0.6f, F()*0.6f,  N(), i, regs2.get(i),kind,doubleDamage));
                }
                break;
            case VASE1:
                // Vases call a0() on their Vessel first.
                vessel.a0();
                GameSession.getInstance().onPropBroken();
                Array<TextureAtlas.AtlasRegion> regs3 = atlas.s("vase1-part");
                for (int i = 0; i < regs3.size; i++) {
                    debrisOut.c(new Debris(Q(), R(), P() * 0.6f, F()*0.6f,  N(), i, regs3.get(i),kind,doubleDamage));
                }
                break;
            case VASE2:
                vessel.a0();
                GameSession.getInstance().onPropBroken();
                Array<TextureAtlas.AtlasRegion> regs4 = atlas.s("vase2-part");
                for (int i = 0; i < regs4.size; i++) {
                    debrisOut.c(new Debris(Q(), R(), P() * 0.6f, F()*0.6f,  N(), i, regs4.get(i),kind,doubleDamage));
                }
                break;
            default:
                return;
        }
        h1(false);
        a0();
    }

    public boolean getActive() {
        return this.active;
    }

    /**
     * mid is Q() plus half of P(); e.g. Q() 100 and P() 40 give mid 120, so heroX 110 calls
     * W(range, 0) and heroX 120 or more calls W(-range, 0).
     */
    public void nudge(float heroX, int range) {
        if (!active) return;
        float mid = Q() + P()/2f;
        W( heroX < mid ? range : -range, 0f );
    }

    public void setActive(boolean b) {
        this.active = b;
    }
}
