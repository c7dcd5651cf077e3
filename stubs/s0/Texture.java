// Stand-in for the engine's Texture: an image read from a PNG file with ImageIO.
package s0;

import java.awt.image.BufferedImage;
import java.io.IOException;
import javax.imageio.ImageIO;

public class Texture {
	/** Texture filter. */
	public enum TextureFilter { Nearest, Linear }

	private BufferedImage image;
	private TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;

	public Texture(files.FileHandle file) {
		this(file.file());
	}

	public Texture(java.io.File file) {
		try {
			image = ImageIO.read(file);
		} catch (IOException e) {
			throw new RuntimeException("Can not read texture " + file, e);
		}
		if (image == null) throw new RuntimeException("Not an image: " + file);
	}

	/** Sets the min and mag filters. */
	public void L(TextureFilter min, TextureFilter mag) {
		minFilter = min;
		magFilter = mag;
	}

	public boolean smooth() {
		return magFilter == TextureFilter.Linear;
	}

	/** Disposes: drops the image. */
	public void b() {
		image = null;
	}

	public BufferedImage image() {
		return image;
	}

	public int width() {
		return image.getWidth();
	}

	public int height() {
		return image.getHeight();
	}
}
