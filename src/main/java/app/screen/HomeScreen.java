package app.screen;

import com.badlogic.gdx.utils.Timer;

import app.game.AdState;
import app.game.DeviceType;
import app.game.GameScreen;
import app.game.GameSession;
import app.game.LevelsPreferences;
import app.game.LocalizedStrings;
import app.game.OverlayStyle;
import app.game.prop.Patroller;
import app.hud.ButtonFactory;

import game.assets.AssetPaths;
import game.assets.GameAssets;

import k0.Gdx;
import k0.ScreenAdapter;

import n1.h_2;

import r1.Actor;

import s1.a_2;

import t0.TextureAtlas;

import t1.Image;
import t1.Button;

/**
 * Home menu, built entirely in the constructor. The back key exits the game, but only after the
 * 500 ms delay set at the end of the constructor.
 */
public class HomeScreen extends ScreenAdapter {

    private final GameScreen game;
    private final Button infoPanel;
    private final Image skull;
    private final Patroller topBar;
    private boolean introDone = false;

    public HomeScreen(final GameScreen game) {
        this.game = game;
        this.game.adController.setAdState(AdState.HIDE_BIG);

        TextureAtlas atlas = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);

        Actor bg = new Image(atlas.q("bg-main"));
        bg.m0(0, 0);
        bg.q0(game.worldWidth, game.worldHeight);
        this.game.getStage().V(bg);

        Actor title = new t1.Label(LocalizedStrings.getGameTitle(), new t1.Label.LabelStyle(GameAssets.getInstance().getTitleFont(), s0.Color.e));
        Actor titleShadow = new t1.Label(LocalizedStrings.getGameTitle(), new t1.Label.LabelStyle(GameAssets.getInstance().getTitleFont(), OverlayStyle.dimColor));

        // Half of worldWidth minus half of the title's P(). The subtitle and the play button use
        // the same expression, so all three share one centre line.
        float x = (game.worldWidth / 2f ) - (title.P() / 2);
        float y = game.worldHeight - title.F() - 32;

        title.m0(x, y);
        // The shadow copy has the same x and sits 11.5 units lower. It is passed to V before the
        // title. The subtitle pair below keeps that order with a 20-unit offset.
        titleShadow.m0(x, y - 11.5f);

        this.game.getStage().V(titleShadow);
        this.game.getStage().V(title);

        Actor subTitle = new t1.Label(LocalizedStrings.getChapterTitle(), new t1.Label.LabelStyle(GameAssets.getInstance().getLargeFont(), s0.Color.z));
        Actor subTitleShadow = new t1.Label(LocalizedStrings.getChapterTitle(), new t1.Label.LabelStyle(GameAssets.getInstance().getLargeFont(), OverlayStyle.dimColor));

        x = (game.worldWidth / 2f ) - (subTitle.P() / 2);
        // The subtitle steps down from the title's y by 0.86 of its own F(), not the full F().
        y = y - (subTitle.F() * 0.86f);

        subTitle.m0(x, y);
        subTitleShadow.m0(x, y - 20);

        this.game.getStage().V(subTitleShadow);
        this.game.getStage().V(subTitle);

        topBar = new Patroller(game.worldWidth / 2f, 0, game.getStage());

        // With worldHeight 1000, title 150, subtitle 80 and topBar 100, spaceEnd is 670. Then 0.65
        // of it is 435.5, which is capped at 0.36 × 1000 = 360, so buttonSize is 144.
        float spaceEnd = game.worldHeight - title.F() - subTitle.F() - topBar.F();
        float playButtonHeight = Math.min(spaceEnd * 0.65f, game.worldHeight * 0.36f);
        float buttonSize = playButtonHeight * 0.4F;

        Button playButton = ButtonFactory.createPlayButton(game, atlas, playButtonHeight);
        playButton.m0((game.worldWidth / 2f) - (playButton.P() / 2f), topBar.F() + (spaceEnd / 4f));
        // The play button is kept in infoPanel so that g() can release it.
        infoPanel = playButton;

        t1.Table infoGroup = new t1.Table();
        infoGroup.W0(ButtonFactory.createMenuButton(game, atlas, true)).w(buttonSize).j(buttonSize).v();

        infoGroup.n1();
        // The sound button is 8.5% of worldWidth, but never more than 224.
        Button b = ButtonFactory.createSoundButton(atlas, Math.min(game.worldWidth * 0.085f, 224));
        infoGroup.W0(b).w(buttonSize).j(buttonSize).v();
        infoGroup.m0((game.worldWidth * 0.95F) - infoGroup.P(), game.worldHeight / 2f);

        this.game.getStage().V(playButton);
        this.game.getStage().V(infoGroup);

        skull = new Image(atlas.q("gage_icon_skull"));
        float scaleSize = game.worldHeight * 0.1f;
        skull.q0(scaleSize,  scaleSize);
        skull.m0(h_2.j(5, game.worldWidth * 0.3f), h_2.j(10, game.worldHeight * 0.55f));
        skull.s(a_2.b( 0.7f ));

        skull.s(
            a_2.i(
                a_2.u(
                    a_2.h( h_2.l(6, 10) ),
                    a_2.e( h_2.l(3, 6)),
                    a_2.o(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the same placement rule as the initial position, applied again
                            // each time this Runnable runs.
                            skull.m0(h_2.j(5, game.worldWidth * 0.3f), h_2.j(10, game.worldHeight * 0.55f));
                            skull.n0(h_2.l(-90, 90));  // random angle
                        }
                    }),
                    a_2.c(0.85f, h_2.l(6, 7) )
                )
            )
        );

        this.game.getStage().V(skull);

        Actor daco1 = new Image(atlas.q("daco1"));
        // h is the smaller of 45% of worldHeight and 2.5 times topBar.F(). P() is scaled by the
        // same ratio s. daco2 below takes 40% of this h.
        float h = Math.min((game.worldHeight * 0.45f), topBar.F() * 2.5f);
        float s = h / daco1.F();
        daco1.q0(daco1.P() * s, h);
        daco1.m0(subTitle.Q() + (subTitle.P() * 1.15f), game.worldHeight - (daco1.F() * 1.1f));
        daco1.s(a_2.b(0.5F));

        this.game.getStage().V(daco1);

        Actor daco2 = new Image(atlas.q("daco2"));
        h = h * 0.4f;
        s = h / daco2.F();
        daco2.q0(daco2.P() * s,  h);
        daco2.m0( (game.worldWidth * 0.05f) ,  (game.worldHeight * 0.5f));
        daco2.s(a_2.i(a_2.s(a_2.h(12), a_2.g(10))));

        this.game.getStage().V(daco2);

        Actor sun = new Image(atlas.q("sun-clear"));
        float rayScale = game.getStage().o0().e() * 0.5F;

        // Tablets get 0.35 of o0().e() instead of 0.5.
        if (this.game.deviceType == DeviceType.TABLET)
            rayScale = game.getStage().o0().e() * 0.35F;

        sun.q0(rayScale, rayScale);
        sun.m0(0 - (0.3F * rayScale),  this.game.getStage().j0().k - (rayScale * 0.7F));
        this.game.getStage().V(sun);

        GameSession.getInstance().playHomeMusic();

        // Every construction of this screen passes 1 to setLastUnlockedLevel.
        LevelsPreferences.instance.setLastUnlockedLevel(1);

        Gdx.d.c(game.getStage());
        // catch the back key
        Gdx.d.a(4, true);

        // The engine's Timer sets introDone on the game loop, so back presses in the first half
        // second never reach dispose.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                introDone = true;
            }
        }, 0.5f);
    }

    private void clearScreen() {
        Gdx.g.d(0.133333334f, 0.133333334f, 0.133333334f, 1);
        // clear the color buffer
        Gdx.g.f0(16384);
        this.game.getStage().d0();
    }

    private void update(float delta) {
        // While introDone is false the back key is not checked at all, and the frame keeps
        // advancing. The skull is on the stage, so U acts it with the rest.
        if (introDone && Gdx.d.b(4)) {
            this.game.dispose();
        }else {
            this.game.getStage().U(delta);
        }
    }

    @Override
    public void c() {
        Gdx.d.c(game.getStage());
    }

    @Override
    public void d(int width, int height) {
        game.getStage().o0().o(width, height, true);
    }

    @Override
    public void e(float delta) {
        update(delta);
        clearScreen();
    }

    @Override
    public void f() {
        // f() shares g()'s teardown, so both release skull, the play button and topBar.
        g();
    }

    @Override
    public void g() {
        skull.v();  skull.u(); skull.a0();
        infoPanel.v(); infoPanel.u(); infoPanel.a0();
        topBar.dispose();
    }
}
