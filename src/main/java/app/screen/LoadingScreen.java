/*
 * Shows a splash while the global game assets load and switches to HomeScreen once loading reports
 * done. The constructor starts the load and applies the saved sound setting. Each frame either
 * disposes the game on key 4 or polls the load and draws the splash centered. g releases the
 * splash texture, and opens level 1 if that throws.
 */
package app.screen;

import k0.Gdx;
import k0.ScreenAdapter;
import com.badlogic.gdx.utils.Logger;

import s0.Texture;

import game.assets.GameAssets;
import app.game.GameScreen;
import app.game.GameSession;
import app.game.LevelsPreferences;

public class LoadingScreen extends ScreenAdapter {

    private final GameScreen game;
    private Texture texture;

    public LoadingScreen(GameScreen game) {
        this.game = game;
        game.getStage().b0();
        // If fetching the splash or starting the load throws, sound is switched off in preferences
        // and the screen carries on.
        try {
            texture = GameAssets.getInstance().getSplashTexture();
            GameAssets.getInstance().loadLevelAssets(game.deviceType);
            GameSession.getInstance().applySound(LevelsPreferences.instance.isSoundOn());
        } catch (Exception e) {
            LevelsPreferences.instance.setSound(false);
        }

        Gdx.d.a(4, true);
    }

    private void drawSpinner() {
        try {
            // The switch home is requested as soon as updateLoading returns true; this frame is
            // still drawn.
            if (GameAssets.getInstance().updateLoading()) {
                game.g(new HomeScreen(game));
            }
            Gdx.g.d(0.13333334f, 0.13333334f, 0.13333334f,
                    1);
            // GL_COLOR_BUFFER_BIT
            Gdx.g.f0(16384);
            t0.SpriteBatch batch = game.getStage().i0();
            batch.G();
            // The square side is 54 percent of o0().e(), centered on o0().f() / 2: with f 800 and
            // e 480 the side is 259.2, x is 270.4 and y is 168.
            float sheetSize = game.getStage().o0().e() * 0.54f;
            batch.o(
                    texture,
                    game.getStage().o0().f() / 2 - sheetSize / 2f,
                    0.35f * game.getStage().o0().e(),
                    sheetSize,
                    sheetSize);
            batch.d();
        } catch (Exception e) {
            new Logger(getClass().getName()).b("Can not load: " + e.getMessage());
        }
    }

    @Override
    public void a() {
        game.dispose();
    }

    @Override
    public void c() {
        // c replaces this screen with a fresh loading screen.
        game.g(new LoadingScreen(game));
    }

    @Override
    public void d(int width, int height) {
        game.getStage().o0().o(width, height, true);
    }

    @Override
    public void e(float deltaTime) {
        if (Gdx.d.b(4)) {
            game.dispose();
        } else {
            drawSpinner();
        }
    }

    @Override
    public void f() {
        g();
    }

    @Override
    public void g() {
        try {
            texture.b();
        } catch (Exception e) {
            game.g(new LevelScreen(game, 1));
        }
    }
}
