/*
 * Game-side hooks to register an ad listener, show interstitials and set ad state.
 */
package app.game;

public interface AdController {

	public void setListener(AdListener overlayView);

	public void showInterstitial();

	public void setAdState(AdState state);

}
