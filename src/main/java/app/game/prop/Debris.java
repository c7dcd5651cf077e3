/*
 * Builds one flying fragment of a shattered Breakable from a single atlas region. The constructor
 * wraps that region in a one-frame animation, then picks size, speed bounds and placement from the
 * prop's Kind and the piece index, scaling the speed bounds when doubleDamage is set. Two action
 * sequences share one delay: the first sets flashing and starts a fade of fadeDuration, the second
 * runs h1(false) and a0() at delay + fadeDuration. Each frame r feeds lifetime through b0 while
 * velocity.x is nonzero and sets q1 from D().a, blinking while flashing.
 */
package app.game.prop;

import t0.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class Debris extends Actor {

    /**
     * Passed to b0 and Z0().c each moving frame; starts at n1.h_2.l(4, 10) and can only stay the
     * same or shrink by integer halving.
     */
    private int lifetime;
    /**
     * Turned on by the first action sequence and never turned off in this class.
     */
    private boolean flashing=false;

    public Debris(float x, float y, float w, float h, r1.Stage stage, int index, TextureAtlas.AtlasRegion piece, Breakable.Kind kind, boolean doubleDamage) {
        super(x, y, stage, false, false);

        // A one-element Array lets the single piece go through the same Animation constructor that
        // Breakable feeds with atlas.s(type).
        Array<TextureAtlas.AtlasRegion> frames = new Array<>();
        frames.c(piece);
        setAnimation(new t0.Animation<>(1f, frames, t0.Animation.PlayMode.NORMAL));

        // Kind picks the table and index, the piece's position in the region list from
        // Breakable.shatter, picks the row; an index with no case skips q0, r1, o1, p1 and m0
        // entirely.
        switch (kind) {
            case BARREL:
                // sizeMulB scales only the bounds passed to n1.h_2.j for r1, never the q0 sizes;
                // with doubleDamage BARREL case 0's 1500..2000 becomes 2400..3200. It and objSpeed
                // are declared in this case yet assigned in later ones, which Java allows because
                // a switch block is one scope.
                float sizeMulB = doubleDamage ? 1.6f : 1.0f;

                float objSpeed = 0;
                switch (index) {
                    case 0:
                        // Each case runs q0, then r1, o1(a1()), p1 and finally m0; m0 comes last
                        // so cases that use P() read it after this case's q0.
                        q0(w * 0.85f, h * 0.85f);
                        r1(n1.h_2.j(1500f * sizeMulB, 2000f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(58, 85));
                        m0(x, y + h);
                        break;
                    case 1:
                        q0(w * 0.85f, h * 0.85f);
                        // n1.h_2.m() chooses between the 1000..1500 and 2000..3000 bands, both
                        // scaled by sizeMulB.
                        objSpeed = n1.h_2.m() ? n1.h_2.j(1000f * sizeMulB, 1500f * sizeMulB) : n1.h_2.j(2000f * sizeMulB, 3000f * sizeMulB);
                        r1(objSpeed);
                        o1(a1());
                        p1(n1.h_2.l(100, 130));
                        m0(x, y + h / 2f);
                        break;
                    case 2:
                        q0(w * 0.8f, h * 0.8f);
                        r1(n1.h_2.j(2000f * sizeMulB, 3000f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(80, 95));
                        m0(x + P() / 2f, y + h / 2f);
                        break;
                    case 3:
                        q0(w, h);
                        r1(n1.h_2.j(800f * sizeMulB, 1200f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(40, 110));
                        m0(x + P() / 2f, y + h);
                        break;
                    case 4:
                        q0(w * 1.25f, h * 1.25f);
                        r1(n1.h_2.j(600f * sizeMulB, 800f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(50, 120));
                        m0(x, y + h / 2f);
                        break;
                    case 5:
                        q0(w, h);
                        r1(n1.h_2.j(1000f * sizeMulB, 2000f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(90, 120));
                        m0(x + w, y + h / 2f);
                        break;
                    case 6:
                        q0(w * 0.5f, h);
                        r1(n1.h_2.j(1000f * sizeMulB, 2000f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(40, 130));
                        m0(x + w / 2f, y + h / 2f);
                        break;
                    case 7:
                        // With w 60 and h 50 this piece gets q0(21, 57.5).
                        q0(w*0.35f, h * 1.15f);
                        r1(n1.h_2.j(1000f * sizeMulB, 2000f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(80, 100));
                        m0( x + w/2 , y);
                        break;
                }
                break;
            case VASE1:
                // VASE1 scales by 1.5, so case 0's 800..900 becomes 1200..1350 with doubleDamage.
                sizeMulB = doubleDamage ? 1.5f : 1.0f;

                switch (index) {
                    case 0:
                        // Case 0 takes twice w at full h, e.g. w 60 and h 50 give q0(120, 50).
                        q0(w * 2f, h);
                        r1(n1.h_2.j(800f * sizeMulB, 900f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(90, 120));
                        m0(x, y + h);
                        break;
                    case 1:
                        q0(w * 1.25f, h * 1.25f);
                        // Same two-band choice as BARREL case 1.
                        objSpeed = n1.h_2.m() ? n1.h_2.j(1000f * sizeMulB, 1500f * sizeMulB) : n1.h_2.j(2000f * sizeMulB, 3000f * sizeMulB);
                        r1(objSpeed);
                        o1(a1());
                        p1(n1.h_2.l(100, 130));
                        m0(x, y + h / 2f);
                        break;
                    case 2:
                        q0(w * 1.5f, h);
                        r1(n1.h_2.j(1100f * sizeMulB, 1500f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(60, 80));
                        m0(x + w, y + h / 2f);
                        break;
                    case 3:
                        q0(w * 1.2f, h * 1.2f);
                        r1(n1.h_2.j(800f * sizeMulB, 1200f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(80, 90));
                        m0(x + w, y + h);
                        break;
                    case 4:
                        q0(w, h * 0.8f);
                        r1(n1.h_2.j(1600f * sizeMulB, 1800f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(50, 120));
                        m0(x + w / 2f, y + h / 2f);
                        break;
                    case 5:
                        q0(w , h);
                        r1(n1.h_2.j(1400f * sizeMulB, 1800f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(50, 140));
                        m0(x + w / 2f, y + h / 2f);
                        break;
                    case 6:
                        q0(w * 1.3f, h * 1.3f);
                        r1(n1.h_2.j(1800f * sizeMulB, 2900f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(80, 110));
                        m0(x, y + h);
                        break;
                }
                break;
            case VASE2:
                // VASE2, BOX1 and BOX2 all use 2, doubling each bound: case 0 here goes from
                // 1800..1900 to 3600..3800.
                sizeMulB = doubleDamage ? 2f : 1.0f;

                switch (index) {
                    case 0:
                        q0(w * 0.85f, h * 0.85f);
                        r1(n1.h_2.j(1800f * sizeMulB, 1900f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(90, 110));
                        m0(x, y + h);
                        break;
                    case 1:
                        q0(w, h * 0.5f);
                        // Unlike the other case 1 rows, this one has a single band.
                        objSpeed = n1.h_2.j(1700f * sizeMulB, 2000f * sizeMulB);
                        r1(objSpeed);
                        o1(a1());
                        p1(n1.h_2.l(100, 130));
                        m0(x, y);
                        break;
                    case 2:
                        q0(w * 1.35f, h * 1.35f);
                        r1(n1.h_2.j(1000f * sizeMulB, 1300f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(60, 80));
                        m0(x + w / 2f, y + h / 2f);
                        break;
                    case 3:
                        q0(w, h);
                        r1(n1.h_2.j(1000f * sizeMulB, 1800f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(80, 90));
                        m0(x + w / 2f, y + h);
                        break;
                    case 4:
                        q0(w * 0.85f, h * 0.85f);
                        r1(n1.h_2.j(1800f * sizeMulB, 1900f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(60, 85));
                        m0(x, y + h);
                        break;
                    case 5:
                        q0(w * 1.5f, h * 1.5f);
                        r1(n1.h_2.j(1400f * sizeMulB, 1900f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(60, 120));
                        m0(x, y + h);
                        break;
                }
                break;
            case BOX1:
                sizeMulB = doubleDamage ? 2f : 1.0f;

                switch (index) {
                    case 0:
                        // BOX1 cases 0 to 3 all take the full w and h; case 4 halves h.
                        q0(w, h);
                        objSpeed = n1.h_2.j(1000f * sizeMulB, 1500f * sizeMulB);
                        r1(objSpeed);
                        o1(a1());
                        p1(n1.h_2.l(90, 110));
                        m0(x, y + h);
                        break;
                    case 1:
                        q0(w, h);
                        r1(n1.h_2.j(1200f * sizeMulB, 1600f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(100, 130));
                        m0(x , y);
                        break;
                    case 2:
                        q0(w, h);
                        r1(n1.h_2.j(1000f * sizeMulB, 1300f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(60, 80));
                        // Offsets in this table use P(), read after q0(w, h) above, where other
                        // kinds mostly use w.
                        m0(x + P() / 2f, y + h);
                        break;
                    case 3:
                        q0(w, h);
                        r1(n1.h_2.j(1000f * sizeMulB, 1800f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(80, 90));
                        m0(x + P(), y);
                        break;
                    case 4:
                        q0(w, h*0.5f);
                        r1(n1.h_2.j(2000f * sizeMulB, 2500f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(60, 110));
                        m0(x + P() / 2f, y + h / 2f);
                        break;
                }
                break;
            case BOX2:
                sizeMulB = doubleDamage ? 2f : 1.0f;

                switch (index) {
                    case 0:
                        // BOX2 repeats BOX1's m0 placements for cases 0 to 4 but differs in sizes
                        // and speed bands.
                        q0(w, h);
                        objSpeed = n1.h_2.j(1400f * sizeMulB, 1600f * sizeMulB);
                        r1(objSpeed);
                        o1(a1());
                        p1(n1.h_2.l(95, 110));
                        m0(x, y + h);
                        break;
                    case 1:
                        q0(w , h);
                        r1(n1.h_2.j(1200f * sizeMulB, 1900f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(100, 130));
                        m0(x , y );
                        break;
                    case 2:
                        q0(w , h);
                        r1(n1.h_2.j(1200f * sizeMulB, 1400f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(60, 85));
                        m0(x + P() / 2f, y + h);
                        break;
                    case 3:
                        q0(w * 0.85f, h * 0.85f);
                        r1(n1.h_2.j(1600f * sizeMulB, 1800f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(75, 90));
                        m0(x + P() , y );
                        break;
                    case 4:
                        // Case 4 halves both sides: w 60 and h 50 give q0(30, 25).
                        q0(w * 0.5f, h * 0.5f);
                        r1(n1.h_2.j(2000f * sizeMulB, 2500f * sizeMulB));
                        o1(a1());
                        p1(n1.h_2.l(60, 110));
                        m0(x + P() / 2f ,   y + h/2 );
                        break;
                }
                break;
        }


        // delay is an int from n1.h_2.l(6, 10) and fadeDuration a float from n1.h_2.j(0.4f, 0.8f);
        // both sequences read these same two values.
        int delay = n1.h_2.l(6, 10);
        float fadeDuration = n1.h_2.j(0.4f, 0.8f); // fade-out duration


        // i0 gets half of P() and F(); r sends the same values again on every frame with nonzero
        // velocity.x.
        k1(6);
        i0(P() / 2f, F() / 2f);
        s(s1.a_2.s(
                s1.a_2.e(delay),
                s1.a_2.o(new Runnable() {
                    public void run() {
                        Debris.this.flashing = true;    // indicate if it should flash
                        // The fade is created inside the Runnable, so its fadeDuration counts only
                        // from the moment that Runnable runs.
                        Debris.this.s(s1.a_2.h(fadeDuration));
                    }
                }))
        );
        // Its first step gets delay + fadeDuration, the sum of both phases of the first sequence;
        // e.g. delay 7 and fadeDuration 0.5 give 7.5, against 7 where flashing starts.
        s(s1.a_2.s(
                s1.a_2.e(delay + fadeDuration),
                s1.a_2.o(new Runnable() {
                    public void run() {
                        // Ends with h1(false) then a0(), the same pair Breakable.shatter calls on
                        // the prop.
                        Debris.this.h1(false);
                        Debris.this.a0();
                    }
                }))
        );
        // lifetime gets its own n1.h_2.l(4, 10) call, separate from delay's.
        lifetime = n1.h_2.l(4, 10);
        // h1(true) here, where Breakable starts with h1(false).
        h1(true);
        m1(3000f);
        x0(15000);
    }

    @Override
    public void r(float delta) {
        super.r(delta);
        // super.r always runs; the rest is skipped while b1() is false.
        if (!b1()) return;

        // This runs only while velocity.x is nonzero. Each frame with velocity.y at zero halves
        // lifetime before it is applied.
        if (velocity.x!=0){

            if ( velocity.y==0){
                // Integer halving: 9 becomes 4, 2, 1, then 0, and stays 0 on later such frames.
                lifetime = lifetime/2;
            }

            b0(lifetime);
            i0(P() / 2f, F() / 2f);
            Z0().c(lifetime);
        }


        if (flashing){
            // Flashing toggles every 100 ms: (millis / 100) % 2 picks D().a - 0.6 on even slots
            // and D().a on odd ones.
            q1(System.currentTimeMillis() / 100 %2==0? D().a-0.6f :D().a);

        }
        else{
            // Without flashing, q1 just gets D().a each frame.
            q1(D().a);
        }
        // V0 runs last on every frame that gets past b1(), as in Breakable.r.
        V0();
    }


}
