/*
 * Drives a Hazard projectile, switching a reversing flag at this actor's R() bounds and changing
 * its o1 speed by position. The constructor builds a 128x128 "fb" Hazard at speed 800 for "big", a
 * 64x96 "fbs" one at 1200 for "small", and an "fb" one with size left null for any other type, so
 * neither speed block in r runs and o1 stays at 800. Each frame r advances the projectile itself,
 * never calling super.r, then sets reversing, speed, U0 and n0 in that order.
 */
package app.game.prop;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import t0.TextureAtlas;

public class Launcher extends Actor {
    private enum Size {BIG, SMALL}

    private final  Hazard projectile;
    private float speed = 800f;
    private boolean reversing;
    private Size size;
    public Launcher(float x, float y, r1.Stage stage, float w, float h, String type, TextureAtlas atlas) {
        super(x, y, stage, true);
        this.setTexture(GameAssets.getInstance().getAsset(AssetPaths.RECTANGLE_TEXTURE));
        this.q0(w, h);
        this.l1();
        this.t0(false);

        if (type.equals("big")) {
            size = Size.BIG;
            projectile = new Hazard(x, y, stage, 128, 128, "fb",  atlas, false);
        }
        else if (type.equals("small")) {
            size = Size.SMALL;
            this.speed = 1200f;
            projectile = new Hazard(x, y, stage, 64, 96, "fbs",   atlas, false);
        }
        else {
            projectile = new Hazard(x, y, stage, 128, 128, "fb",   atlas, false);
        }

        projectile.o1(this.speed);
        // g1(1000) is set once here; r never changes it.
        projectile.g1(1000);
        h1(true);
    }
    @Override
    public void r(float delta) {
        projectile.r(delta);
        if (!projectile.b1()) return;

        projectile.X0();
        // reversing turns on once projectile R() drops below R() and off once projectile R() + F()
        // passes R() + F(); in between it keeps its value.
        if (projectile.R() < R() && !reversing) {
            reversing = true;
        }
        if (projectile.R() + projectile.F() > R() + F() && reversing) {
            reversing = false;
        }

        // While reversing near R() + F() the speed drops, more so nearer the top: BIG 800 gives
        // about 267 within 1.5 heights, else 400 within 2, and SMALL 1200 gives 300 within 1.5,
        // else 600 within 2.5. Otherwise o1 is reset to speed.
        if (size==Size.BIG){
            if (projectile.R()+projectile.F() *1.5 > R() + F() && reversing) {
                projectile.o1(speed/3f);
            }
            else if (projectile.R()+projectile.F() *2 > R() + F() && reversing) {
                projectile.o1(speed/2f);
            }
            else {
                projectile.o1(speed);
            }
        }
        if (size==Size.SMALL){
            if (projectile.R()+projectile.F() *1.5 > R() + F() && reversing) {
                projectile.o1(speed/4f);
            }
            else if (projectile.R()+projectile.F() *2.5 > R() + F() && reversing) {
                projectile.o1(speed/2f);
            }
            else{
                projectile.o1(speed);
            }
        }
        // U0 gets this frame's reversing after o1 has been set for it.
        projectile.U0(reversing);
        projectile.i0(projectile.P() / 2f, projectile.F() / 2f);
        // The sign of velocity.y picks 0 or 180, and zero falls to 180.
        if (projectile.velocity.y > 0) projectile.n0(0);
        else projectile.n0(180);
    }

    public Hazard getProjectile() {
        return this.projectile;
    };
}
