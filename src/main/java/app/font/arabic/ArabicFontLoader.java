/*
 * Loads Arabic-shaped FontData in two steps. getDependencies asks for an ArabicFontGenerator under
 * fontPath plus ".gen", a name that ArabicFontGeneratorLoader maps back to the file at fontPath.
 * loadSync then fetches that generator under the same key and generates the font with
 * generatorParams. Only parameter.fontPath locates the font; the fileName being loaded is not
 * used.
 */
package app.font.arabic;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

import assets.AssetDescriptor;
import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import graphics.FontData;

import loaders.FileResolver;
import loaders.SynchronousAssetLoader;

import utils.ObjectList;

public class ArabicFontLoader extends SynchronousAssetLoader<FontData, ArabicFontLoader.ArabicFontLoaderParameters> {

    public ArabicFontLoader(FileResolver resolver) {
        super(resolver);
    }

    @Override
    public FontData loadSync(AssetManager manager, String fileName, FileHandle file,
            ArabicFontLoaderParameters parameter) {
        // A null parameter has no fontPath to build the generator key from, so loading stops here,
        // as it does in checkParameters.
        if (parameter == null)
            throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");

        ArabicFontGenerator generator = manager.get(parameter.fontPath + ".gen", ArabicFontGenerator.class);
        return generator.x(parameter.generatorParams);
    }

    @Override
    public ObjectList<AssetDescriptor> getDependencies(String fileName, FileHandle file,
            ArabicFontLoaderParameters parameter) {
        ObjectList<AssetDescriptor> deps = new ObjectList<>();
        deps.add(new AssetDescriptor<>(parameter.fontPath + ".gen", ArabicFontGenerator.class));
        return deps;
    }

    @Override
    public void checkParameters(AssetManager manager, String fileName, FileHandle file,
            ArabicFontLoaderParameters parameter) {
        if (parameter == null)
            throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");
    }

    public static class ArabicFontLoaderParameters extends AssetLoaderParameters<FontData> {
        public String fontPath;
        /**
         * Starts as a fresh parameter object, so a caller may set only fontPath.
         */
        public FreeTypeFontParameter generatorParams = new FreeTypeFontParameter();
    }
}
