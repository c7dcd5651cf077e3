// Stand-in for the engine's Music: silent; records play, stop and looping.
package engine.audio;

public class Music {
	private boolean playing, looping;

	public Music(files.FileHandle file) {
		if (!file.file().isFile()) throw new engine.utils.AssetLoadException("Missing music " + file.file());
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

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

}
