// Stand-in for the engine's Sound: silent; counts its plays.
package engine.audio;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class Sound {
	private int plays;

	public Sound(files.FileHandle file) {
		if (!file.file().isFile()) throw new GdxRuntimeException("Missing sound " + file.file());
	}

	public long play() {
		return ++plays;
	}

	/** Silent, so nothing sounds on to be stopped. */
	public void stop() {
	}

	public int getPlayCount() {
		return plays;
	}
}
