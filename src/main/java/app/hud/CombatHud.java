/*
 * Builds the in-game HUD and adds every part to the stage in the constructor: three GageBar
 * instances from GageBarFactory, a pause button, a menu table, a popup table, a background table,
 * four effect images and a skull icon. setExpanded shows the menu around a given point. openPopup
 * fills the popup with level-failed content and places the effects and skull over it.
 * updatePositions keeps the popup and background on the camera centre each frame, and layoutBars
 * places the three bars from left to right using the camera. dispose nulls most widget fields, so
 * no other method may be called after it.
 */
package app.hud;

import app.game.GameScreen;
import app.game.GameSession;
import app.game.LocalizedStrings;
import app.game.OverlayStyle;
import app.screen.HomeScreen;
import game.assets.AssetPaths;
import game.assets.GameAssets;
import n1.MathUtils;
import r1.Actor;
import r1.InputEvent;
import r1.Stage;
import s0.Camera;
import s0.Color;
import s1.Actions;
import t0.TextureAtlas;
import t1.Image;
import t1.Label;
import t1.Table;
import t1.Button;
import u1.ClickListener;
import u1.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class CombatHud {
    private final GageBar gageRight;
    private final float gageWidth;
    /**
     * Holds the four images e1 to e4. setExpanded and openPopup reposition every entry, and
     * dispose clears the array and then nulls it.
     */
    private Array<Image> effects = new Array<>();
    private Image skullIcon;
    private Button bottomBar;
    private Label titleLabel;
    private Label overlayTitleLabel;
    private Table menuTable;
    private Table backgroundTable;
    private final r1.Stage stage;
    private final GageBar left;
    private final GageBar middle;
    private final TextureAtlas atlas;
    private Table popupTable;
    private Button headerButton;
    private Button footerButton;

    public CombatHud(GameScreen screen, int i, int iMax, int iXmax, int iWmax) {
        stage = screen.getStage();
        // Example: worldWidth 2000 gives 440. The 640 cap applies once worldWidth passes about
        // 2909.
        float baseSize = Math.min(640f, screen.worldWidth * 0.22f);
        left = GageBarFactory.createHeartBar(stage, iXmax, baseSize, 64f);
        // Read from the heart bar only, then used in layoutBars as the spacing step for all three
        // bars, so the ammo and pill bars are spaced by the heart bar's value.
        gageWidth = left.getHeadOffset();
        middle = GageBarFactory.createAmmoBar(stage, iMax, baseSize, 64f);
        gageRight = GageBarFactory.createPillBar(stage, iWmax, baseSize, 64f);
        this.atlas = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);
        skullIcon = new Image(atlas.q("gage_icon_skull"));
        skullIcon.q0(112f, 112f);
        skullIcon.n0(MathUtils.l(-20, 20));
        screen.getStage().V(skullIcon);
        // Starts with Actions.b(0) at -100, -100. openPopup later gives it a position over the
        // popup and an Actions.c(1f, 3f) action.
        skullIcon.s(Actions.b(0));
        skullIcon.m0(-100, -100);
        Button btn = ButtonFactory.createPauseButton(atlas, screen.worldWidth);
        this.bottomBar = btn;
        // The x value is 1% of worldWidth, and the y value is worldHeight minus the button's F
        // value. layoutBars later recomputes this position from the camera.
        btn.m0(screen.worldWidth * 0.01f, screen.worldHeight - btn.F());
        stage.V(bottomBar);
        this.titleLabel = new Label(LocalizedStrings.getPauseText(), new Label.LabelStyle(GameAssets.getInstance().getLargeFont(), Color.e));
        // Both labels get the same text. titleLabel goes into the menu and popup tables, and
        // overlayTitleLabel goes into the background table with OverlayStyle.dimColor. openPopup
        // changes the text of both together.
        overlayTitleLabel = new Label(LocalizedStrings.getPauseText(), new Label.LabelStyle(GameAssets.getInstance().getLargeFont(), OverlayStyle.dimColor));

        menuTable = new Table();
        backgroundTable = new Table();
        popupTable = new Table();
        backgroundTable.o1(new TextureRegionDrawable(atlas.q("bg_setting")));
        // Example: worldWidth 2000 gives 920 and worldHeight 1000 gives 620. The caps apply from
        // about 2435 and 1135.
        float width = Math.min(screen.worldWidth * 0.46f, 1120f);
        float height = Math.min(screen.worldHeight * 0.62f, 704f);
        menuTable.q0(width, height);
        popupTable.q0(width, height);
        backgroundTable.q0(width, height);
        Actor homeButton = ButtonFactory.createHomeButton(screen, atlas);

        // The constructor's i sets the retry level only for the menu's retry button. openPopup
        // builds a separate retry button from its own retryLevel argument.
        Button retryButton = ButtonFactory.createRetryButton(screen, atlas, i);
        footerButton = ButtonFactory.createRightSkipButton(screen, atlas);
        headerButton = ButtonFactory.createCloseButton(atlas, screen.worldWidth);
        // Cells are added in this order: header, title, then home, retry and skip. The retry and
        // skip cells take homeButton's F and P, so all three share one set of j and w values.
        menuTable.W0(headerButton).j(headerButton.F()).w(headerButton.P()).g().r().d(3);
        menuTable.n1();
        menuTable.W0(titleLabel).g().d(3);
        menuTable.n1();
        menuTable.W0(homeButton).j(homeButton.F()).w(homeButton.P()).h().r();
        menuTable.W0(retryButton).j(homeButton.F()).w(homeButton.P());
        menuTable.W0(footerButton).j(homeButton.F()).w(homeButton.P()).l();
        // All three tables get t0(false) here, as does each effect image below. setExpanded later
        // passes its flag to the menu, background and effects, and openPopup passes true to the
        // popup, background and effects.
        popupTable.t0(false);
        menuTable.t0(false);
        backgroundTable.t0(false);
        // backgroundTable goes onto the stage first, then the effect images, then menuTable and
        // popupTable. The x0 values set later rise in the same order: 10001, then 10005, then
        // 10010 for the skull, then 10020.
        stage.V(backgroundTable);
        Image e1 = new Image(atlas.q("gun_effect1"));
        e1.q0(homeButton.P() / 2, homeButton.P() / 2);
        Image e2 = new Image(atlas.q("gun_effect1"));
        e2.q0(homeButton.P() / 3, homeButton.P() / 3);
        Image e3 = new Image(atlas.q("gun_effect2"));
        e3.q0(homeButton.P() / 3, homeButton.P() / 3);
        Image e4 = new Image(atlas.q("mummia"));
        e4.b0(MathUtils.l(10, 300));
        e4.q0(homeButton.P() * 0.75f, homeButton.P() * 0.75f);
        // The effect sizes come from homeButton's P value: half, a third, a third and three
        // quarters. For example, P 120 gives 60, 40, 40 and 90.
        effects.e(e1, e2, e3, e4);
        for (Image effectImage : effects) {
            effectImage.t0(false);
            stage.V(effectImage);
        }
        stage.V(menuTable);
        stage.V(popupTable);
    }

    public void update(float delta) {
        // Only gageRight receives the delta. left and middle get no per-frame call here.
        gageRight.setFillProgress(delta);
    }

    public void dispose() {
        left.dispose();
        middle.dispose();
        gageRight.dispose();
        // The three bars are disposed before this try block. Inside it, each widget gets u() and
        // a0(), and then its field is set to null. Any Exception silently ends the remaining
        // steps, so the fields after the one that failed stay non-null.
        try {
            if (titleLabel != null) {
                titleLabel.u();
                titleLabel.a0();
                titleLabel = null;
            }
            if (overlayTitleLabel != null) {
                overlayTitleLabel.u();
                overlayTitleLabel.a0();
                overlayTitleLabel = null;
            }
            if (menuTable != null) {
                menuTable.u();
                menuTable.a0();
                menuTable = null;
            }
            if (popupTable != null) {
                popupTable.u();
                popupTable.a0();
                popupTable = null;
            }
            if (backgroundTable != null) {
                backgroundTable.u();
                backgroundTable.a0();
                backgroundTable = null;
            }
            if (bottomBar != null) {
                bottomBar.u();
                bottomBar.a0();
                bottomBar = null;
            }
            if (headerButton != null) {
                headerButton.u();
                headerButton.a0();
                headerButton = null;
            }
            if (footerButton != null) {
                footerButton.u();
                footerButton.a0();
                footerButton = null;
            }
            if (effects != null) {
                for (Image effectImage : effects) {
                    effectImage.u();
                    effectImage.a0();
                }
                effects.clear();
                effects = null;
            }
            if (skullIcon != null) {
                skullIcon.u();
                skullIcon.a0();
                skullIcon = null;
            }
        } catch (Exception ignored) {
        }
    }

    public Button getBottomBar() {
        return bottomBar;
    }

    public void addInputListener(ClickListener clickListener) {
        // The same listener goes on both buttons. openPopup also adds its own listener to
        // headerButton on every call, so repeated calls stack listeners.
        headerButton.t(clickListener);
        footerButton.t(clickListener);
    }

    public void setExpanded(boolean expanded, float x, float y) {
        // One flag drives the menu, the background and every effect image together. The else
        // branch only changes bottomBar's action value from 0.7f to 1f.
        menuTable.t0(expanded);
        backgroundTable.t0(expanded);
        for (Image effectImage : effects) {
            effectImage.t0(expanded);
        }
        if (expanded) {
            bottomBar.s(Actions.b(0.7f));
            // Centres the menu on x and raises it by 5% of the camera's k value. For example, x
            // 1000 with menu P 920 gives 540. The background uses the same expression with
            // menuTable's size, so the two share one corner.
            menuTable.m0(x - menuTable.P() / 2, y + stage.j0().k * 0.05f - menuTable.F() / 2);
            // The background layout is rebuilt on each expand with the same sequence openPopup
            // uses: a cell as tall as headerButton, then overlayTitleLabel, then a cell sized like
            // footerButton.
            backgroundTable.E0();
            backgroundTable.V0().j(headerButton.F());
            backgroundTable.n1();
            backgroundTable.W0(overlayTitleLabel).g().q(10);
            backgroundTable.n1();
            backgroundTable.V0().j(footerButton.F()).w(footerButton.P()).h();
            backgroundTable.m0(x - menuTable.P() / 2, y + stage.j0().k * 0.05f - menuTable.F() / 2);
            backgroundTable.x0(10001);
            // Scatter the effect images randomly over the menu area.
            for (Image effectImage : effects) {
                // The x range runs from menu Q plus effect P up to Q plus menu P minus effect P.
                // The y range runs from R plus four effect F up to R plus menu F minus two effect
                // F. With Q 540, menu P 920 and effect P 60, x falls between 600 and 1400.
                effectImage.m0(MathUtils.j(menuTable.Q() + effectImage.P(), menuTable.Q() + menuTable.P() - effectImage.P()), MathUtils.j(menuTable.R() + effectImage.F() * 4, menuTable.R() + menuTable.F() - effectImage.F() * 2));
                effectImage.x0(10005);
                effectImage.n0(MathUtils.l(10, 300));
            }
            menuTable.x0(10020);
        } else {
            bottomBar.s(Actions.b(1f));
        }
    }

    public void show() {
        // Calls freeze on all three bars. bottomBar gets x0 20000, which is above the 10001 to
        // 10020 used by the overlay parts.
        middle.freeze();
        gageRight.freeze();
        left.freeze();
        bottomBar.x0(20000);
    }

    public void openPopup(final GameScreen screen, int retryLevel, float wx, float wy) {
        bottomBar.s(Actions.b(0.7f));
        // Adds a new listener on every call. It resets the shared GameSession before the screen
        // change and returns true.
        headerButton.t(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                GameSession.getInstance().reset();
                // Switch to the home screen.
                screen.g(new HomeScreen(screen));
                return true;
            }
        });
        // Both labels get the level-failed text, replacing the pause text set in the constructor.
        titleLabel.P0(LocalizedStrings.getLevelFailedText());
        overlayTitleLabel.P0(LocalizedStrings.getLevelFailedText());
        popupTable.W0(headerButton).j(headerButton.F()).w(headerButton.P()).g().r().d(3);
        popupTable.n1();
        popupTable.W0(titleLabel).d(3);
        popupTable.n1();
        Actor homeButton = ButtonFactory.createHomeButton(screen, atlas);

        popupTable.W0(homeButton).j(homeButton.F()).w(homeButton.P()).h().r();
        // Unlike the menu, the popup's middle cell is a createMenuButton with false, and its retry
        // button is built from retryLevel.
        popupTable.W0(ButtonFactory.createMenuButton(screen, atlas, false)).j(homeButton.F()).w(homeButton.P());
        popupTable.W0(ButtonFactory.createRetryButton(screen, atlas, retryLevel)).j(homeButton.F()).w(homeButton.P()).l();
        // bottomBar gets Actions.b twice in this method: 0.7f at the start and 0.75f here.
        bottomBar.s(Actions.b(0.75f));
        // The popup's position comes from the camera position and o0().e(). The background below
        // uses wx, wy and worldHeight instead. updatePositions later moves both to one
        // camera-based expression.
        popupTable.m0(screen.getStage().j0().a.e - popupTable.P() / 2, screen.getStage().j0().a.f + screen.getStage().o0().e() * 0.05f - popupTable.F() / 2);
        backgroundTable.E0();
        backgroundTable.V0().j(headerButton.F());
        backgroundTable.n1();
        backgroundTable.W0(overlayTitleLabel).g().q(10);
        backgroundTable.n1();
        backgroundTable.V0().j(footerButton.F()).w(footerButton.P()).h();
        backgroundTable.m0(wx - popupTable.P() / 2, wy + screen.worldHeight * 0.05f - popupTable.F() / 2);
        backgroundTable.x0(10001);
        for (Image effectImage : effects) {
            effectImage.t0(true);
            effectImage.m0(MathUtils.j(popupTable.Q() + effectImage.P(), popupTable.Q() + popupTable.P() - effectImage.P()), MathUtils.j(popupTable.R() + effectImage.F() * 4, popupTable.R() + popupTable.F() - effectImage.F() * 2));
            effectImage.x0(10005);
        }
        // The skull's x range runs from popup Q plus half the skull's P up to Q plus a tenth of
        // popup P. For example, popup Q 540, P 920 and skull P 112 give 596 to 632. Its y range
        // runs from R plus 30% of popup F up to R plus popup F minus skull F.
        skullIcon.m0(MathUtils.j(popupTable.Q() + skullIcon.P() / 2, popupTable.Q() + popupTable.P() * 0.1f), MathUtils.j(popupTable.R() + popupTable.F() * 0.3f, popupTable.R() + popupTable.F() - skullIcon.F()));
        skullIcon.s(Actions.c(1f, 3f));
        skullIcon.x0(10010);
        // popupTable and backgroundTable get t0(true) only after every position and x0 value has
        // been set.
        popupTable.x0(10020);
        popupTable.t0(true);
        backgroundTable.t0(true);
    }

    public void updatePositions(float deltaTime, GameScreen screen) {
        // Only skullIcon is null-checked. popupTable and backgroundTable are used directly, so
        // this method must not run after dispose.
        if (skullIcon != null) skullIcon.r(deltaTime);

        float cx = screen.getStage().j0().a.e;
        float cy = screen.getStage().j0().a.f;

        // Popup and background get the same expression so they stay stacked. The 5% raise uses
        // worldHeight, not the camera value used in setExpanded.
        popupTable.m0(cx - popupTable.P() / 2, cy + screen.worldHeight * 0.05f - popupTable.F() / 2);
        backgroundTable.m0(cx - popupTable.P() / 2, cy + screen.worldHeight * 0.05f - popupTable.F() / 2);
    }

    public void setCenterValue(int value) {
        middle.updateValue(value);
    }

    public void setLeftValue(int value) {
        left.updateValue(value);
    }

    public void setRightValue(int value) {
        gageRight.updateValue(value);
    }

    public void layoutBars() {
        // stage.j0() is read as the Camera, and width, left and top all come from its j, k and a
        // fields.
        Camera camera = stage.j0();

        float width = stage.j0().j;
        // Top-left corner of the visible area.
        float left = camera.a.e - camera.j / 2;
        float top = camera.a.f + camera.k / 2;

        // top is truncated by an int cast before bottomBar's F and 1% of o0().e() are subtracted.
        bottomBar.m0(width * 0.01f + left, (int) top - bottomBar.F() - stage.o0().e() * 0.01f);

        // The local left shadows the field, so this.left names the heart bar. The bars run left to
        // right as heart, pill, ammo. For example, width 2000, left 0 and gageWidth 300 give x
        // values of 340, 780 and 1225.
        this.left.layout(left + width * 0.17f, top);
        gageRight.layout(left + width * 0.17f + gageWidth + width * 0.07f, top);
        middle.layout(left + width * 0.17f + gageWidth * 2 + width * 0.1425f, top);
    }
}
