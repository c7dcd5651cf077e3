/*
 * Creates an ArabicFontGenerator for a font file in loadAsync and declares no dependencies, so it
 * can be requested on its own or as the dependency of ArabicFontLoader.
 */
package app.font.arabic;

import assets.AssetDescriptor;
import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import loaders.AsyncAssetLoader;
import loaders.FileResolver;

import utils.ObjectList;

public class ArabicFontGeneratorLoader extends AsyncAssetLoader<ArabicFontGenerator, ArabicFontGeneratorLoader.ArabicFontGeneratorParameters> {

    public ArabicFontGeneratorLoader(FileResolver resolver) {
        super(resolver);
    }

    @Override
    public ArabicFontGenerator loadAsync(AssetManager manager, String fileName, FileHandle file, ArabicFontGeneratorParameters parameter) {
        // A name ending in .gen is a key for the font beside it: for "fonts/a.ttf.gen" the
        // extension is dropped and the sibling "a.ttf" is opened, while any other name is opened
        // as given.
        if (file.getExtension().equals("gen")) {
            return new ArabicFontGenerator(file.sibling(file.nameWithoutExtension()));
        }

        return new ArabicFontGenerator(file);
    }

    @Override
    public ObjectList<AssetDescriptor> getDependencies(String fileName, FileHandle file,
            ArabicFontGeneratorParameters parameter) {
        return null;
    }

    public static class ArabicFontGeneratorParameters extends AssetLoaderParameters<ArabicFontGenerator> {
    }
}
