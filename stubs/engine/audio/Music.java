// Stand-in for the engine's Music: silent; records play and stop.
package engine.audio;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class Music {
	private boolean playing;

	public Music(files.FileHandle file) {
		if (!file.file().isFile()) throw new GdxRuntimeException("Missing music " + file.file());
	}

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	/** Silent, so there is nothing to repeat. */
	public void setLooping(boolean looping) {
	}

}
