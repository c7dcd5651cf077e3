package ads.overlay;

/**
 * Listener told when the interstitial close button is tapped.
 */
public interface CloseButtonListener {
	void onCloseTapped();
}
