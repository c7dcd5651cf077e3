// Stand-in for the engine's FreeType font generator: reads a TTF with Java2D and builds fonts at a pixel size.
package com.badlogic.gdx.graphics.g2d.freetype;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;

import files.FileHandle;
import graphics.FontData;
import graphics.Frame;
import utils.ObjectList;

public class FreeTypeFontGenerator {
	protected final Font font;

	public FreeTypeFontGenerator(FileHandle fontFile) {
		try {
			font = Font.createFont(Font.TRUETYPE_FONT, fontFile.file());
		} catch (FontFormatException | IOException e) {
			throw new RuntimeException("Can not read font " + fontFile.file(), e);
		}
	}

	public static class FreeTypeFontParameter {
		/** Size in pixels. */
		public int size = 16;
		/** Packer the page regions come from; null: the font owns its pages. */
		public com.badlogic.gdx.graphics.g2d.PixmapPacker v;
		/** Mipmaps wanted. */
		public boolean x;
		/** Min and mag filters. */
		public s0.Texture.TextureFilter y = s0.Texture.TextureFilter.Nearest, z = s0.Texture.TextureFilter.Nearest;
	}

	/** Font data made by this generator, with the page regions in C. */
	public static class FreeTypeBitmapFontData extends FontData.Params {
		public ObjectList<Frame> C;
	}

	/** Fills data with the font at the parameter's size. */
	protected void s(FreeTypeFontParameter parameter, FreeTypeBitmapFontData data) {
		data.setFont(font.deriveFont((float) parameter.size));
	}

	/** Makes the font from its data and page regions. */
	protected FontData U(FontData.Params data, ObjectList<Frame> regions, boolean integer) {
		return new FontData(data, regions, integer);
	}

	/** Generates a font. */
	public FontData x(FreeTypeFontParameter parameter) {
		FreeTypeBitmapFontData data = new FreeTypeBitmapFontData();
		s(parameter, data);
		FontData result = U(data, data.C, true);
		result.setGenerated(parameter.v == null);
		return result;
	}
}
