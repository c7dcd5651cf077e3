/*
 * Builds a HUD gauge from five separate actors added straight to the stage: an icon image, a
 * background table, a progress background table, a cap image and a ProgressBar holding the value.
 * The constructor sizes them from barWidth and barHeight, layout positions each one relative to
 * the icon, and updateValue changes the bar value while queuing icon and bar actions. The fields
 * animated, pulseDelay and shrinkDelay are set by the creator after construction, and only
 * updateValue reads them. dispose nulls every actor field, so no other method may run after it.
 */
package app.hud;

import game.assets.AssetPaths;
import game.assets.GameAssets;

import t1.ProgressBar;
import t1.Table;

import u1.TextureRegionDrawable;

/**
 * Gage bar with an icon on the left and a progress bar that shows a value.
 */

class GageBar {

    public enum GageStyle {
	LIVE,
	BULLET,
	PILLS
    }

    private ProgressBar valueBar;
    private t1.Image fillSprite;
    private t1.Image rightCap;
    private Table container = new Table();
    private Table progressContainer = new Table();
    boolean animated;
    float pulseDelay;
    float shrinkDelay;

    private final GageStyle style;
    /**
     * Set by the first celebration in updateValue and never cleared; after that no pulse, shrink
     * or celebration action is queued, though values still change.
     */
    private boolean celebrated = false;

    GageBar(float barWidth, float barHeight, int values, int maxLength, r1.Stage rootScene, GageSpec specs, GageStyle style) {

    	this.style = style;	
    	
        t0.TextureAtlas assets = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);
        r1.Actor gageBackgroundEnd = new t1.Image(new TextureRegionDrawable(assets.q("gage_bar_bg_left")));
        r1.Actor gageBackgroundEnd2 = new t1.Image(new TextureRegionDrawable(assets.q("gage_bar_bg_right")));
        t1.Image gageBackgroundCenter = new t1.Image(new TextureRegionDrawable(assets.q("gage_bar_bg")));

        t1.Image gageHead = new t1.Image(new TextureRegionDrawable(assets.q(specs.iconName)));

        // The icon side is 1.3 times barHeight, and container.u0 gets barWidth minus that:
        // barWidth 300 and barHeight 40 give a 52 icon and 248. PILLS widens only the icon, by 4.
        float s = barHeight * 1.3f;

        // Tamanho base da entidade principal da barra
        float basePul = s;
        fillSprite = gageHead;

        // Se a barra for do estilo PILLS, aplicamos a sobremedida horizontal
        if (style == GageStyle.PILLS) {
            fillSprite.q0(basePul + 4, basePul);
        } else {
            fillSprite.q0(basePul, basePul);
        }
        
        container.u0(barWidth - basePul);
        container.h0(barHeight);

        container.W0(gageBackgroundEnd).j(barHeight);
        container.W0(gageBackgroundCenter).j(barHeight).w(container.P() - gageBackgroundEnd.P() - gageBackgroundEnd2.P());
        container.W0(gageBackgroundEnd2).j(barHeight);

        /** creating progress bar background **/
        r1.Actor progressBackgroundEnd = new t1.Image(new TextureRegionDrawable(assets.q("gage_progressbar_bg_left")));
        r1.Actor progressBackgroundEnd2 = new t1.Image(new TextureRegionDrawable(assets.q("gage_progressbar_bg_right")));
        t1.Image progressBackgroundCenter = new t1.Image(new TextureRegionDrawable(assets.q("gage_progressbar_bg")));


        // reduce barArea size to align with icon size
        float dw = container.P() * 0.975f - fillSprite.P() * 0.75f;
        progressContainer.u0(dw);
        float h = container.F() * 0.6f;
        progressContainer.h0(h);
        progressContainer.W0(progressBackgroundEnd).j(h);
        progressContainer.W0(progressBackgroundCenter).w(progressContainer.P() - progressBackgroundEnd.P() - progressBackgroundEnd2.P()).j(h);
        progressContainer.W0(progressBackgroundEnd2).j(h);

        // The image kept as rightCap comes from the spec's leftCapName, while the spec's
        // rightCapName goes into the bar style below.
        rightCap = new t1.Image(new TextureRegionDrawable(assets.q(specs.leftCapName)));
        float maxCapSize = Math.max(progressContainer.F(), rightCap.F());
        float minCapSize = Math.min(progressContainer.F(), rightCap.F());
        // Ratio of the larger to the smaller of the two F() values, so it is at least 1: 24 and 12
        // give 2, doubling the cap's P().
        float capMultiplier = maxCapSize / minCapSize;
        float capWidth = rightCap.P() * capMultiplier;
        rightCap.q0(capWidth, progressContainer.F());

        /** creating bar **/
        ProgressBar.ProgressBarStyle barStyle = new ProgressBar.ProgressBarStyle();
        // The bar's range is 0 to maxLength in steps of 1, starting at values; a start of 0 or
        // less passes false to t0 for both bar and cap, the same rule updateValue applies at its
        // end.
        valueBar = new ProgressBar(0, maxLength, 1f, false, barStyle);
        valueBar.J0().e = new TextureRegionDrawable(assets.q(specs.barName));
        valueBar.J0().c = new TextureRegionDrawable(assets.q(specs.rightCapName));
        valueBar.J0().c.d(progressContainer.F());
        valueBar.J0().e.d(progressContainer.F());
        valueBar.Q0(values);
        valueBar.O0(0.25f);
        valueBar.h0(progressContainer.F());
        valueBar.u0(progressContainer.P() * 0.997f - capWidth);
        
        if(values <= 0){
            valueBar.t0(false);
            rightCap.t0(false);
        }
        else{
            valueBar.t0(true);
            rightCap.t0(true);
        }        

        rootScene.V(container);
        rootScene.V(fillSprite);
        rootScene.V(progressContainer);
        rootScene.V(rightCap);
        rootScene.V(valueBar);

    }
    
	public void setFillProgress(float progress) {
        this.fillSprite.r(progress);
    }
 
	/** Desvincula atores da cena e limpa as referências. */
    public void dispose() {
        try {
            if (container != null) {
                container.a0();
                container = null;
            }
            if (progressContainer != null) {
                progressContainer.a0();
                progressContainer = null;
            }
            if (valueBar != null) {
                valueBar.a0();
                valueBar = null;
            }
            if (fillSprite != null) {
                fillSprite.a0();
                fillSprite = null;
            }
            if (rightCap != null) {
                rightCap.a0();
                rightCap = null;
            }
        } catch (Exception ignored) {}
    }

    /**
     * A quarter of the icon's P() plus the container's P(), using the same quarter offset that
     * layout gives the container's x: a 52 icon and a 248 container give 261.
     */
    public float getHeadOffset() {
        return fillSprite.P() * 0.25f + container.P();
    }

    public void freeze() {
        container.x0(20000);
        progressContainer.x0(20000);
        fillSprite.x0(20000);
        rightCap.x0(20000);
        valueBar.x0(20000);
    }


    public void layout(float x, float y) {
        fillSprite.m0(x, y - fillSprite.F() * 1.1f);
        // The container is centred vertically on the icon's midpoint, and the progress table, cap
        // and bar share hbFY, which is 0.235 of the container's F() above its R().
        float hbstFY = fillSprite.R() + fillSprite.F() / 2;
        container.m0(fillSprite.P() * 0.25f + x, hbstFY - container.F() / 2);
        float hbFY = container.R() + container.F() * 0.235f;
        progressContainer.m0(fillSprite.P() + x, hbFY);
        rightCap.m0(fillSprite.P() + x, hbFY);
        valueBar.m0(x + rightCap.P() + fillSprite.P(), hbFY);
    }



    public void updateValue(int value) {
        // Falling value: unless celebrated, the icon scales to 0.9 and back over pulseDelay each
        // way. The bar then gets alternating b(0.8f) and b(1f) steps separated by pulseDelay, or
        // for BULLET a shorter b(0.95f) pair.
        if(valueBar.K0() > value) {
            if (valueBar.K0() != value && !celebrated) {
                fillSprite.s(s1.a_2.s(s1.a_2.p(0.9f, 0.9f, pulseDelay), s1.a_2.p(1f, 1f, pulseDelay)));
                
                if(style != GageStyle.BULLET) {	             	 	                
	                valueBar.s(
		                s1.a_2.w(               
		                    s1.a_2.b(0.8f),
		                    s1.a_2.e(pulseDelay),
		                    s1.a_2.b(1f),
		                    s1.a_2.e(pulseDelay),
		                    s1.a_2.b(0.8f),
		                    s1.a_2.e(pulseDelay),
		                    s1.a_2.b(1f)
		                )
		            );
				}
				else {
					valueBar.s(s1.a_2.u(s1.a_2.b(0.95f), s1.a_2.e(pulseDelay), s1.a_2.b(1f), s1.a_2.e(pulseDelay)));
				}                
            }
            // Lowers straight to value, e.g. K0 5 and value 3 give 3.
            valueBar.Q0(value);
        } else if (value > valueBar.I0()) {
            // A value above I0() is replaced by I0(). On a bar with animated true this triggers
            // the one-time celebration, after j0 and k0 receive half the icon's P() and F().
            valueBar.Q0(valueBar.I0());
            if(animated && !celebrated) { 
                celebrated = true;
            	fillSprite.j0(fillSprite.P() / 2f);
            	fillSprite.k0(fillSprite.F() / 2f);
        		fillSprite.s(s1.a_2.w(s1.a_2.p(1.65f, 1.65f, 0.25f), 
        				s1.a_2.m(-360, 0.25f), s1.a_2.p(1f, 1f, 0.25f),
    					s1.a_2.p(1.55f, 1.55f, 0.25f), s1.a_2.m(-360, 0.15f), s1.a_2.p(1f, 1f, 0.25f), s1.a_2.p(1.35f, 1.35f, 0.15f), s1.a_2.p(1f, 1f, 0.15f), s1.a_2.p(1.35f, 1.35f, 0.2f), s1.a_2.m(-180, 0.1f), s1.a_2.p(1f, 1f, 0.1f), s1.a_2.p(1.25f, 1.25f, 0.1f), s1.a_2.m(-180, 0.1f), s1.a_2.p(1f, 1f, 0.05f), s1.a_2.p(1.15f, 1.15f, 0.1f), s1.a_2.p(1f, 1f, 0.1f), s1.a_2.p(1.6f, 1.6f, 0.1f), s1.a_2.m(-360, 1f), s1.a_2.p(1f, 1f, 0.1f)
    					));
            }
        } else {
            // Rising or equal value within range: a changed value scales the icon to 1.3 and back
            // over shrinkDelay each way, then the value is stored.
            if(valueBar.K0() != value && !celebrated) {
            	fillSprite.s(s1.a_2.s(s1.a_2.p(1.3f, 1.3f, shrinkDelay), s1.a_2.p(1f, 1f, shrinkDelay)));
            }

            valueBar.Q0(value);
        }

        // Checked after the update, so a bar that drops to 0 passes false to t0 for bar and cap,
        // and any positive value passes true.
        if (valueBar.K0() <= 0) {
            valueBar.t0(false);
            rightCap.t0(false);
        } else {
            valueBar.t0(true);
            rightCap.t0(true);
        }
    }

    /**
     * The constructor takes icon, bar, right cap and left cap in that order, which differs from
     * the field order; GageBarFactory passes its strings in the constructor's order.
     */
    static class GageSpec {
        String iconName;
        String rightCapName;
        String barName;
        String leftCapName;

        public GageSpec(String iconName, String barName, String rightCapName, String leftCapName) {
            this.iconName = iconName;
            this.rightCapName = rightCapName;
            this.barName = barName;
            this.leftCapName = leftCapName;
        }
    }
}
