package ads.overlay;

/**
 * Close button config, in dp: left, right and bottom padding and the icon size.
 */
public final class CloseButtonConfig {
	public final int leftPadding;
	public final int rightPadding;
	public final int bottomPadding;
	public final int iconSize;

	public CloseButtonConfig(int leftPadding, int rightPadding, int bottomPadding, int iconSize) {
		this.leftPadding = leftPadding;
		this.rightPadding = rightPadding;
		this.bottomPadding = bottomPadding;
		this.iconSize = iconSize;
	}
}
