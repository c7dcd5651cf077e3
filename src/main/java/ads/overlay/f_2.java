package ads.overlay;

/**
 * Listener told when the interstitial close button is tapped.
 */
public interface f_2 {
	void j();
}
