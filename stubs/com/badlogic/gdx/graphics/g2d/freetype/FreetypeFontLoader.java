// Stand-in for the engine's FreeType font loader: generates a font from the TTF named in the parameter, at its size.
package com.badlogic.gdx.graphics.g2d.freetype;

import assets.AssetLoaderParameters;
import assets.AssetManager;
import files.FileHandle;
import graphics.FontData;
import loaders.FileResolver;
import loaders.SynchronousAssetLoader;

public class FreetypeFontLoader extends SynchronousAssetLoader<FontData, FreetypeFontLoader.FreeTypeFontLoaderParameter> {
	public FreetypeFontLoader(FileResolver resolver) {
		super(resolver);
	}

	@Override
	public FontData loadSync(AssetManager manager, String fileName, FileHandle file, FreeTypeFontLoaderParameter parameter) {
		return new FreeTypeFontGenerator(resolve(parameter.fontFileName)).x(parameter.fontParameters);
	}

	public static class FreeTypeFontLoaderParameter extends AssetLoaderParameters<FontData> {
		public String fontFileName;
		public FreeTypeFontGenerator.FreeTypeFontParameter fontParameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
	}
}
