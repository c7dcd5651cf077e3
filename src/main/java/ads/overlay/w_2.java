package ads.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Fade-in listener of the close button: a cancelled fade (setHidden) leaves the button fully
 * opaque rather than part-faded when it is shown again.
 */
final class w_2 extends AnimatorListenerAdapter {
	private final InterstitialCloseButton button;

	w_2(InterstitialCloseButton button) {
		this.button = button;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		InterstitialCloseButton.getCloseButton(button).setAlpha(1f);
	}
}
