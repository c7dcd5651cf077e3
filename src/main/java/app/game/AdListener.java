package app.game;

/**
 * The view the ad service reports to, handed over through AdController.setListener. The game
 * calls nothing on it.
 */
public interface AdListener {
}
