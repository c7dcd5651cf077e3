// Stand-in for the ad service (interstitials and the big banner) that the platform start hands to
// the game: it shows no real ad, it prints what it is asked to show and hide and keeps the count.
package adservice;

import app.game.AdController;
import app.game.AdListener;
import app.game.AdState;

public class AdService implements AdController {
	public AdListener listener;
	public AdState state;
	public int interstitials;

	@Override
	public void setListener(AdListener overlayView) {
		listener = overlayView;
	}

	@Override
	public void showInterstitial() {
		interstitials++;
		System.out.println("ad: show interstitial");
	}

	@Override
	public void setAdState(AdState state) {
		this.state = state;
		System.out.println("ad: " + state);
	}
}
