// Stand-in for the engine's Sound: silent; records plays, loops, stops and the last volume.
package engine.audio;

public class Sound {
	private int plays;
	private boolean looping, playing;
	private float volume = 1f;

	public Sound(files.FileHandle file) {
		if (!file.file().isFile()) throw new engine.utils.AssetLoadException("Missing sound " + file.file());
	}

	public long play() {
		return play(1f);
	}

	public long play(float volume) {
		this.volume = volume;
		playing = true;
		looping = false;
		return ++plays;
	}

	public long loop() {
		play(volume);
		looping = true;
		return plays;
	}

	public void stop() {
		playing = false;
		looping = false;
	}

	public int getPlayCount() {
		return plays;
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isLooping() {
		return looping;
	}

	public float getVolume() {
		return volume;
	}
}
