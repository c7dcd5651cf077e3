/*
 * Builds one page of a level-selection screen, fifteen levels a page over two pages, with all
 * actors created and added to the shared stage inside the constructor. The level passed in picks
 * the page. Levels up to the last unlocked one get buttons from ButtonFactory, which also add to
 * one shared star counter, and later levels get a closed image. The arrow buttons either open a
 * new LevelSelectScreen for the neighbouring page with canPlayMusic false or stay on this page,
 * and update leaves for a new HomeScreen when Gdx.d.b(4) is true.
 */
package app.screen;

import java.util.concurrent.atomic.AtomicInteger;

import app.game.AdState;
import app.game.GameScreen;
import app.game.GameSession;
import app.game.LevelsPreferences;
import app.game.LocalizedStrings;
import app.game.OverlayStyle;
import app.hud.ButtonFactory;

import game.assets.AssetPaths;
import game.assets.GameAssets;

import k0.Gdx;
import k0.ScreenAdapter;

import r1.Actor;
import r1.InputEvent;

import s1.a_2;

import t0.TextureAtlas;

import t1.Image;
import t1.Button;

import u1.ClickListener;
import u1.TextureRegionDrawable;

public class LevelSelectScreen extends ScreenAdapter {

    private final GameScreen game;

    public LevelSelectScreen(final GameScreen game){
        // Opens the page that holds the last unlocked level, with music allowed.
        this(game, LevelsPreferences.instance.getLastUnlockedLevel(), true);
    }

    public LevelSelectScreen(final GameScreen game, final int level, boolean canPlayMusic) {
        this.game = game;
        TextureAtlas atlas = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);

        this.game.adController.setAdState(AdState.HIDE_BIG);

        Actor bg = new Image(atlas.q("bg"));
        bg.m0(0, 0);
        bg.q0(game.worldWidth, game.worldHeight);
        this.game.getStage().V(bg);

        GameSession.getInstance().playMusic(canPlayMusic);

        Actor exitButton = ButtonFactory.createBackButton(game, atlas);
        float x = (game.worldHeight * 0.99F) - exitButton.F();
        float y = (game.worldWidth * 0.01F);

        exitButton.w0(x);
        exitButton.v0(y);

        this.game.getStage().V(exitButton);

        // The product is always 192 unless worldWidth is below 19.2; for example, worldWidth 1280
        // gives 12800, which is capped to 192.
        float buttonWidth = Math.min(game.worldWidth * 10F, 192F);
        Button leftButton = ButtonFactory.createLeftButton(atlas, buttonWidth);
        Button rightButton = ButtonFactory.createRightButton(atlas, buttonWidth);

        rightButton.v0( game.worldWidth  - rightButton.P() );

        this.game.getStage().V(leftButton);
        this.game.getStage().V(rightButton);

        Actor title = new t1.Label(LocalizedStrings.getLevelsWord(), new t1.Label.LabelStyle(GameAssets.getInstance().getTitleFont(), s0.Color.e));
        Actor title2 =  new t1.Label(LocalizedStrings.getLevelsWord(), new t1.Label.LabelStyle(GameAssets.getInstance().getTitleFont(), OverlayStyle.dimColor));

        float txtPosX = (game.worldWidth / 2f ) - (title.P() / 2);
        float txtPosY = game.worldHeight - title.F() - 32;

        title.m0(txtPosX, txtPosY);
        title2.m0(txtPosX, txtPosY - 10);

        this.game.getStage().V(title2);
        this.game.getStage().V(title);

        int lastLevel = LevelsPreferences.instance.getLastUnlockedLevel();

        // page holding the given level, first page if none does
        int maxPage = 2;
        // Pages hold 15 levels, so level 20 gives page 2 and level 7 gives page 1. A level of 40,
        // or one below 1, matches page 2 or page 1 respectively only where the loop's check holds;
        // a level above 30 matches no page, so page stays 1.
        int page = 1;
        for (int i = 1; i <= maxPage; i++) {
            if (level <= (i * 15)) {
                page = i;
                break;
            }
        }

        int levelLimit = page * 15;
        // For page 2 this gives levelLimit 30 and levelStart 16, so the page shows levels 16 to
        // 30.
        int levelStart = levelLimit - 14;

        // On the first page the left listener sets screenChanging to false and only adds an action
        // to leftButton; no screen is opened.
        if (page <= 1) {
            leftButton.x1(true);
            leftButton.t(new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    GameSession.getInstance().setScreenChanging(false);
                    GameSession.getInstance().playClickSound();

                    leftButton.s(a_2.s(a_2.j(-4, 0, 0.1F), a_2.j(4, 0, 0.1F)));
                }
            });

        }else {
            leftButton.t(new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    GameSession.getInstance().playClickSound();
                    GameSession.getInstance().setScreenChanging(true);

                    // Any level on page 2 is between 16 and 30, so level - 15 falls between 1 and
                    // 15 and the new screen lands on page 1.
                    game.g(new LevelSelectScreen(game,  level - 15, false));
                }
            });

        }

        // page is reassigned in the loop, so it is not effectively final; the anonymous listener
        // below needs this final copy.
        int finalPage = page;
        ClickListener rightListener;

        // When this page's last level is at or beyond the last unlocked one, there are no unlocked
        // levels further on, so the right listener stays on this page.
        if (levelLimit >= lastLevel) {
            rightButton.x1(true);
            rightListener = new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    GameSession.getInstance().playClickSound();
                    GameSession.getInstance().setScreenChanging(false);

                    rightButton.s(a_2.s(a_2.j(4, 0, 0.1F), a_2.j(-4, 0, 0.1F)));
                }
            };

        } else {
            rightListener = new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    GameSession.getInstance().playClickSound();
                    GameSession.getInstance().setScreenChanging(true);

                    // Page 1 gives level 16, the first level of page 2.
                    game.g(new LevelSelectScreen(game, (15 * finalPage) + 1, false));
                }
            };
        }

        rightButton.t(rightListener);

        t1.Table group = new t1.Table();
        float gW = (game.worldHeight - (leftButton.F() * 0.8f)) - title.F();
        group.q0(game.worldWidth * 0.6f, gW);

        // With gW 600 each cell is 200; with gW 900, gW / 3 is 300 and the cap gives 256.
        float buttonSize = Math.min(gW / 3f,  256);
        // STARS OF PAGE ///
        AtomicInteger countStar = new AtomicInteger(0);
        // LEVELS OF PAGE ///
        for (int i = levelStart; i < levelStart + 15; i++) {
            Actor b;
            if (i <= lastLevel) {
                // countStar is passed as a mutable counter to every unlocked button, and it is
                // read only after this loop, so the star label must be built after all level
                // buttons.
                b = ButtonFactory.createLevelButton(game, i, atlas, countStar);

            }else {
                Image closedImage = new Image(atlas.q("level_closed"));
                b = closedImage;
                b.t(new ClickListener() {
                    @Override
                    public void l(InputEvent event, float x, float y) {
                        closedImage.s(a_2.t(a_2.j(-4, 0, 0.1F), a_2.j(8, 0, 0.2F), a_2.j(-4, 0, 0.1F)));
                    }
                });
            }

            group.W0(b).w(buttonSize).j(buttonSize);
            // levelStart is 1 or 16, so i % 5 == 0 falls on every fifth button and the page
            // becomes three rows of five.
            if (i % 5 == 0)
                group.n1();
        }

        group.m0((game.worldWidth * 0.2F), (game.worldHeight * 0.46F) - (gW / 2f));

        game.getStage().V(group);

        // - NAVI - //
        t1.Table navi = new t1.Table();

        for (int i = 1; i <= maxPage; i++) {
            t1.Table g = new t1.Table();
            g.o1(new TextureRegionDrawable(atlas.q("navi_normal")));

            // Only cells after the first get the extra o() gap. Only the cell of the current page
            // gets the navi_select image inside it.
            if (i == 1) {
                navi.W0(g).w(game.worldWidth * 0.025F).j(game.worldWidth * 0.025F);
            } else {
                navi.W0(g).w(game.worldWidth * 0.025F).j(game.worldWidth * 0.025F).o(game.worldWidth * 0.025F);
            }

            if (page == i) {
                g.W0(new Image(atlas.q("navi_select"))).w(game.worldWidth * 0.036F).j(game.worldWidth * 0.036F).n(game.worldWidth * 0.025F).o((game.worldWidth * 0.024F));
            }
        }

        navi.m0((game.worldWidth / 2f) - (navi.P() / 2f),  (leftButton.F() / 4f));

        game.getStage().V(navi);

        // - STAR INFO - //
        t1.Table g = new t1.Table();
        g.o1(new TextureRegionDrawable(atlas.q("bg_star_info")));

        Actor starLabel = new t1.Label(countStar.get() +"/45", new t1.Label.LabelStyle(GameAssets.getInstance().getSmallFont(), s0.Color.e));

        float starWidth = exitButton.F() / 2;
        float textWidth = 3.5f * starWidth;
        // If exitButton.F() is 80, starWidth is 40, textWidth 140 and textHeight 60, so g gets 200
        // by 60.
        float textHeight = 1.5F * starWidth;

        g.q0(textHeight + textWidth, textHeight);
        // A count of zero, or below, shows the star_off_levels image. Any positive count shows
        // star_on_levels.
        g.W0((countStar.get() <= 0) ?  new Image(atlas.q("star_off_levels")) : new Image(atlas.q("star_on_levels"))).j(starWidth).w(starWidth).o(starWidth);

        g.V0().w(starWidth / 2f);
        g.W0(starLabel).w(textWidth).j(exitButton.F());

        g.m0(game.worldWidth - g.P(), exitButton.R());
        game.getStage().V(g);

        Gdx.d.c(game.getStage());
        // catch the back key
        Gdx.d.a(4, true);
    }

    private void clearScreen() {
        Gdx.g.d(0.133333334f, 0.133333334f, 0.133333334f, 1);
        // clear the color buffer
        Gdx.g.f0(16384);
        game.getStage().d0();
    }

    private void update(float delta) {
        // Unlike HomeScreen, there is no delay here, so Gdx.d.b(4) is checked from the first
        // frame.
        if (Gdx.d.b(4)) {
            g();
            game.g(new HomeScreen(game));

        } else {
            game.getStage().U(delta);
        }
    }

    @Override
    public void c() {
        // Repeats the constructor's Gdx.d.c call with the stage when c() is called again.
        Gdx.d.c(game.getStage());
    }

    @Override
    public void d(int width, int height) {
        game.getStage().o0().o(width, height, true);
    }

    @Override
    public void e(float delta) {
        // update runs before clearScreen, so d0 in clearScreen follows the frame's U call and the
        // check for a screen change.
        update(delta);
        clearScreen();
    }
}
