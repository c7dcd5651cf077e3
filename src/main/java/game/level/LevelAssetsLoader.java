package game.level;

import app.font.arabic.ArabicFontGenerator;
import app.font.arabic.ArabicFontGeneratorLoader;
import app.font.arabic.ArabicFontLoader;
import app.game.DeviceType;
import app.game.Language;

import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

import assets.AssetManager;

import files.FileHandle;

import graphics.FontData;

/**
 * Queues the four UI fonts under the names GameAssets reads them by, generated from the TTF that
 * holds the language's letters, at sizes for the device. Only Arabic fonts go through the Arabic
 * shaper (it orders every non-Latin text right to left); the others are plain FreeType fonts.
 */
public class LevelAssetsLoader {
    private static final String[] FONT_NAMES = { "font-title-generated.ttf", "font-large-generated.ttf",
            "font-middle-generated.ttf", "font-small-generated.ttf" };
    /** Pixel sizes on a phone, in FONT_NAMES order; a tablet's world is half as large again. */
    private static final int[] MOBILE_SIZES = { 84, 56, 40, 30 };

    private final String fontPath;

    private LevelAssetsLoader(String fontPath) {
        this.fontPath = fontPath;
    }

    public static LevelAssetsLoader forLanguage(Language language) {
        return new LevelAssetsLoader(language == Language.AR ? "fonts/font-arabic.ttf" : "fonts/font.ttf");
    }

    /** Only queues the fonts; the manager's loading steps generate them. */
    public void load(AssetManager assets, DeviceType deviceType) {
        boolean arabic = fontPath.endsWith("arabic.ttf");
        if (arabic) {
            assets.setLoader(ArabicFontGenerator.class, new ArabicFontGeneratorLoader(FileHandle::internal));
            assets.setLoader(FontData.class, new ArabicFontLoader(FileHandle::internal));
        } else {
            assets.setLoader(FontData.class, new FreetypeFontLoader(FileHandle::internal));
        }
        float scale = deviceType == DeviceType.TABLET ? 1.5f : 1f;
        for (int i = 0; i < FONT_NAMES.length; i++) {
            int size = Math.round(MOBILE_SIZES[i] * scale);
            if (arabic) {
                ArabicFontLoader.ArabicFontLoaderParameters parameters = new ArabicFontLoader.ArabicFontLoaderParameters();
                parameters.fontPath = fontPath;
                parameters.generatorParams.size = size;
                assets.load(FONT_NAMES[i], FontData.class, parameters);
            } else {
                FreetypeFontLoader.FreeTypeFontLoaderParameter parameters = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
                parameters.fontFileName = fontPath;
                parameters.fontParameters.size = size;
                assets.load(FONT_NAMES[i], FontData.class, parameters);
            }
        }
    }
}
