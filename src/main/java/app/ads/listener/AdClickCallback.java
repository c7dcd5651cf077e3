package app.ads.listener;

/**
 * Told when the ad is clicked.
 */
public interface AdClickCallback {
    void onAdClicked();
}
