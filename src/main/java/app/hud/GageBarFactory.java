/*
 * Three GageBar presets that differ in spec strings, maximum value (5 for hearts, levelPillQty for
 * pills, 500 for ammo) and timing fields, each placed with layout(0, barHeight). The fields are
 * set after the constructor returns, which works because only updateValue reads them.
 */
package app.hud;

class GageBarFactory {
    static GageBar createHeartBar(r1.Stage rootScene, int lifes, float barWidth, float barHeight) {
        GageBar.GageSpec specs = new GageBar.GageSpec("gage_icon_heart",
    			"gage_progressbar_red",
    			"gage_progressbar_red_right",
    			"gage_progressbar_red_left");

        GageBar gableBar = new GageBar(barWidth, barHeight, lifes, 5, rootScene, specs, GageBar.GageStyle.LIVE);
        gableBar.animated = false;
        gableBar.pulseDelay = .1f;
        gableBar.shrinkDelay = .25f;
        gableBar.layout(0, barHeight);

        return gableBar;
    }

    static GageBar createPillBar(r1.Stage rootScene, int levelPillQty, float barWidth, float barHeight) {
        GageBar.GageSpec specsLive = new GageBar.GageSpec("pill",
    			"gage_progressbar_green",
    			"gage_progressbar_green_right",
    			"gage_progressbar_green_left");

        // The pill bar starts at 0, so its bar and cap start with false passed to t0. It is the
        // only preset with animated true, the flag that lets updateValue celebrate once the count
        // goes past I0().
        GageBar gageBar = new GageBar(barWidth, barHeight, 0, levelPillQty, rootScene, specsLive, GageBar.GageStyle.PILLS);
        gageBar.animated = true;
        gageBar.pulseDelay = .1f;
        gageBar.shrinkDelay = .1f;
        gageBar.layout(0, barHeight);

        return gageBar;
    }
    
    static GageBar createAmmoBar(r1.Stage rootScene, int currentAmmo, float barWidth, float barHeight) {        
    	 GageBar.GageSpec specsLive = new GageBar.GageSpec("ammo",
    			"gage_progressbar_yellow",
    			"gage_progressbar_yellow_right",
    			"gage_progressbar_yellow_left");

        GageBar gageBar = new GageBar(barWidth, barHeight, currentAmmo, 500, rootScene, specsLive, GageBar.GageStyle.BULLET);
        gageBar.animated = false;
        gageBar.pulseDelay = .05f;
        gageBar.shrinkDelay = .25f;
        gageBar.layout(0, barHeight);

        return gageBar;
    }
    
}
