// Stand-in for the typing label: a label that types its text out a character
// at a time. {VAR=name} tokens take the value set with j1(name, value); other {TOKENS} are dropped.
// b1() skips to the end, Y0() tells whether it has ended, f1() stops skipping, d1() types the
// text again from the start.
package m4;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TypingLabel extends t1.Label {
	private static final float SECONDS_PER_CHAR = 0.05f;
	private static final Pattern TOKEN = Pattern.compile("\\{([^}]*)\\}");
	private final Map<String, String> variables = new HashMap<>();
	private CharSequence original;
	private float typed;
	private boolean skipping;

	public TypingLabel(CharSequence text, LabelStyle style) {
		super(text, style);
		P0(text);
		pack();
	}

	@Override
	public void P0(CharSequence text) {
		original = text == null ? "" : text;
		d1();
	}

	public void j1(String name, String value) {
		variables.put(name.toUpperCase(), value);
	}

	/** Fills the variables into the original text and starts typing it. */
	public void d1() {
		Matcher m = TOKEN.matcher(original);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			String token = m.group(1);
			String value = "";
			if (token.toUpperCase().startsWith("VAR=")) {
				String v = variables.get(token.substring(4).toUpperCase());
				if (v != null) value = v;
			}
			m.appendReplacement(out, Matcher.quoteReplacement(value));
		}
		m.appendTail(out);
		text = out.toString();
		typed = skipping ? text.length() : 0;
	}

	public void b1() {
		skipping = true;
		typed = text.length();
	}

	public void f1() {
		skipping = false;
	}

	public boolean Y0() {
		return typed >= text.length();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!Y0()) typed = Math.min(text.length(), typed + delta / SECONDS_PER_CHAR);
	}

	@Override
	protected CharSequence shown() {
		return text.subSequence(0, (int) typed);
	}
}
