// Stand-in for the engine's Texture (short name): an image read from a PNG file with ImageIO.
package s0;

import java.awt.image.BufferedImage;
import java.io.IOException;
import javax.imageio.ImageIO;

public class m_2 {
	/** Texture filter. */
	public enum b_2 { Nearest, Linear }

	private BufferedImage image;
	private b_2 minFilter = b_2.Nearest, magFilter = b_2.Nearest;

	public m_2(files.FileHandle file) {
		this(file.file());
	}

	public m_2(java.io.File file) {
		try {
			image = ImageIO.read(file);
		} catch (IOException e) {
			throw new RuntimeException("Can not read texture " + file, e);
		}
		if (image == null) throw new RuntimeException("Not an image: " + file);
	}

	/** Sets the min and mag filters. */
	public void L(b_2 min, b_2 mag) {
		minFilter = min;
		magFilter = mag;
	}

	public boolean smooth() {
		return magFilter == b_2.Linear;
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
