package app.timing;

/**
 * Play time of a level in milliseconds: runs from start(), stands still between pause() and
 * resume().
 */
public class GameTimer {
	private long elapsed;
	private long runningSince;
	private boolean running;

	/** Starts again from zero. */
	public void start() {
		elapsed = 0;
		runningSince = System.currentTimeMillis();
		running = true;
	}

	public void pause() {
		if (running) {
			elapsed += System.currentTimeMillis() - runningSince;
			running = false;
		}
	}

	public void resume() {
		if (!running) {
			runningSince = System.currentTimeMillis();
			running = true;
		}
	}

	public long getElapsed() {
		return running ? elapsed + System.currentTimeMillis() - runningSince : elapsed;
	}
}
