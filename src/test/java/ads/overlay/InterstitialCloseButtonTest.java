/*
 * Checks, under Robolectric at xhdpi, the close button that InterstitialCloseButton builds: its
 * padding, size, icon, alpha, hiding and tap forwarding with default settings, and with three
 * settings given, a different icon and a fade-in. Each test builds the frame through attached,
 * which makes it the activity's content view and counts taps in the shared field.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.internal.ads.dy;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class InterstitialCloseButtonTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a freshly set-up activity and
	 * taps starts at 0.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private int taps;

	@After
	public void resetFlags() {
		// Runs after every test and passes null for each of the three keys the fade test sets, so
		// no test sees another's values.
		g2.w_2.c().b(dy.c1, null);
		g2.w_2.c().b(dy.d1, null);
		g2.w_2.c().b(dy.e1, null);
	}

	private InterstitialCloseButton attached() {
		InterstitialCloseButton frame = new InterstitialCloseButton(activity, new CloseButtonConfig(6, 6, 4, 32), () -> taps++);
		activity.setContentView(frame);
		return frame;
	}

	@Test
	public void systemIconSizedFromConfigHidesShowsAndPassesTaps() {
		InterstitialCloseButton frame = attached();
		ImageButton button = InterstitialCloseButton.getCloseButton(frame);
		// xhdpi: 2 pixels a dp.
		assertEquals(12, button.getPaddingLeft());
		assertEquals(0, button.getPaddingTop());
		assertEquals(12, button.getPaddingRight());
		assertEquals(8, button.getPaddingBottom());
		assertEquals(88, button.getLayoutParams().width);
		assertEquals(72, button.getLayoutParams().height);
		assertEquals(android.R.drawable.btn_dialog, shadowOf(button.getDrawable()).getCreatedFromResId());
		assertEquals(1f, button.getAlpha(), 0f);

		frame.setHidden(true);
		assertEquals(View.GONE, button.getVisibility());
		frame.setHidden(false);
		assertEquals(View.VISIBLE, button.getVisibility());

		// Both the button's click and a click on the frame itself reach the listener, hence 2
		// taps.
		button.performClick();
		frame.performClick();
		assertEquals(2, taps);
	}

	@Test
	public void whiteStyleFadesInAndHidingMidFadeLeavesItOpaque() {
		g2.w_2.c().b(dy.c1, "white");
		g2.w_2.c().b(dy.d1, 1000L);
		g2.w_2.c().b(dy.e1, true);
		ShadowChoreographer.setPaused(true);
		InterstitialCloseButton frame = attached();
		ImageButton button = InterstitialCloseButton.getCloseButton(frame);
		assertEquals(e2.a_2.b, shadowOf(button.getDrawable()).getCreatedFromResId());
		assertEquals(0f, button.getAlpha(), 0f);

		// Paused, the choreographer draws one frame each time the clock passes a frame.
		for (int i = 0; i < 10; i++) {
			// Ten steps of 16 ms is 160 ms, well short of the 1000 ms set above, so the alpha must
			// sit strictly between 0 and 1.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		assertTrue(button.getAlpha() > 0f && button.getAlpha() < 1f);
		// Hiding and showing again while the fade runs must end at full alpha, not resume the
		// fade.
		frame.setHidden(true);
		frame.setHidden(false);
		assertEquals(1f, button.getAlpha(), 0f);
	}
}
