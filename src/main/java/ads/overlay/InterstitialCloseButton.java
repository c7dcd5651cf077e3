/*
 * Builds a framed close button for an interstitial overlay. The constructor creates an inner
 * ImageButton and picks its icon in applyCloseIcon. It then sizes the button from the config
 * values through k2.g_2.B and, when a fade duration is set, fades it in. Taps on the frame or on
 * the inner button both reach onClick, which forwards them to the listener, and setHidden toggles
 * the inner button and stops any fade the constructor started.
 */
package ads.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.dy;
import com.google.android.gms.internal.ads.ux;

/**
 * Close button shown in the interstitial overlay.
 */
public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
	private final ImageButton closeButton;
	private final CloseButtonListener listener;

	public InterstitialCloseButton(Context context, CloseButtonConfig config, CloseButtonListener listener) {
		super(context);
		this.listener = listener;

		setOnClickListener(this);

		// The inner button must exist before applyCloseIcon runs, since that method writes its
		// image into closeButton.
		closeButton = new ImageButton(context);
		applyCloseIcon();

		closeButton.setBackgroundColor(Color.TRANSPARENT);
		closeButton.setOnClickListener(this);

		g2.t_2.b();
		final int leftPadding = k2.g_2.B(context, config.leftPadding);
		g2.t_2.b();
		final int topPadding = k2.g_2.B(context, 0);
		g2.t_2.b();
		final int rightPadding = k2.g_2.B(context, config.rightPadding);
		g2.t_2.b();
		final int bottomPadding = k2.g_2.B(context, config.bottomPadding);

		closeButton.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
		closeButton.setContentDescription("Interstitial close button");

		g2.t_2.b();
		// The box matches the paddings: width is left padding + right padding + icon size, and
		// height is top padding 0 + bottom padding + icon size. For example, 6, 6 and 32 give 44
		// before k2.g_2.B.
		final int buttonWidth = k2.g_2.B(context, config.leftPadding + config.rightPadding + config.iconSize);
		g2.t_2.b();
		final int buttonHeight = k2.g_2.B(context, config.bottomPadding + config.iconSize);
		LayoutParams layoutParams = new LayoutParams(buttonWidth, buttonHeight, Gravity.CENTER);

		addView(closeButton, layoutParams);

		// The value for dy.d1 is the fade length in milliseconds; zero or a negative value skips
		// the fade and leaves the button at its default full alpha.
		ux fadeDurKey = dy.d1;
		long fadeInDuration = (Long) g2.w_2.c().a(fadeDurKey);
		if (fadeInDuration <= 0) {
			return;
		}

		ux fadeListenerKey = dy.e1;
		boolean hasListener = (Boolean) g2.w_2.c().a(fadeListenerKey);

		// The animator listener is attached only when the value for dy.e1 is true; otherwise null
		// is passed.
		FadeInCancelListener animatorListener = hasListener ? new FadeInCancelListener(this) : null;
		closeButton.setAlpha(0f);
		closeButton.animate().alpha(1f).setDuration(fadeInDuration).setListener(animatorListener);
	}

	static ImageButton getCloseButton(InterstitialCloseButton button) {
		return button.closeButton;
	}

	private void applyCloseIcon() {
		final ux closeIconKey = dy.c1;
		String style = (String) g2.w_2.c().a(closeIconKey);

		// Falls back to the platform dialog icon unless g3.l_2.e() is true and style is a
		// non-empty value other than "default".
		if (!(g3.l_2.e() && !TextUtils.isEmpty(style) && !"default".equals(style))) {
			// fallback to system default icon
			closeButton.setImageResource(android.R.drawable.btn_dialog);
			return;
		}

		Resources res = f2.u_2.q().f();
		if (res == null) {
			closeButton.setImageResource(android.R.drawable.btn_dialog);
			return;
		}

		// Only "white" and "black" load a drawable; any other style, or a NotFoundException,
		// leaves it null and ends on the same fallback icon.
		Drawable drawable = null;

		try {
			int idToUse;
			if ("white".equals(style)) {
				idToUse = e2.a_2.b;
				drawable = res.getDrawable(idToUse);
			} else if ("black".equals(style)) {
				idToUse = e2.a_2.a;
				drawable = res.getDrawable(idToUse);
			}
		} catch (Resources.NotFoundException e) {
			k2.n_2.b("Close button resource not found, falling back to default.");
		}

		if (drawable != null) {
			closeButton.setImageDrawable(drawable);
			closeButton.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			closeButton.setImageResource(android.R.drawable.btn_dialog);
		}
	}

	public void setHidden(boolean hide) {
		if (hide) {
			closeButton.setVisibility(View.GONE);
			ux durKey = dy.d1;
			// Tests the same dy.d1 value as the constructor, so the animation is cancelled only in
			// the case where one was started.
			if ((Long) g2.w_2.c().a(durKey) > 0) {
				closeButton.animate().cancel();
				closeButton.clearAnimation();
			}
		} else {
			closeButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Registered on both the frame and the inner button; with a null listener, taps are ignored.
	 */
	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onCloseTapped();
		}
	}
}
