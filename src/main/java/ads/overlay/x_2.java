package ads.overlay;

/**
 * Close button config, in dp: left padding a, right padding b, bottom padding c and icon size d.
 */
public final class x_2 {
	public final int a;
	public final int b;
	public final int c;
	public final int d;

	public x_2(int a, int b, int c, int d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}
}
