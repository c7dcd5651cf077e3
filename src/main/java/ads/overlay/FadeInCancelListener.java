package ads.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Fade-in listener of the close button: a cancelled fade (setHidden) leaves the button fully
 * opaque rather than part-faded when it is shown again.
 */
final class FadeInCancelListener extends AnimatorListenerAdapter {
	private final InterstitialCloseButton button;

	FadeInCancelListener(InterstitialCloseButton button) {
		this.button = button;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		InterstitialCloseButton.getCloseButton(button).setAlpha(1f);
	}
}
