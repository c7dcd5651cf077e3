package app.game;

/**
 * What the screens ask of the ad banner through AdController.setAdState: show the big ad or hide
 * it.
 */
public enum AdState {
	SHOW_BIG,
	HIDE_BIG
}
