/*
 * Builds a think panel above a small connector panel inside one container table, which is added to
 * the stage hidden. Arabic gets a plain Label and every other language gets a TypingLabel, so
 * exactly one of thinkIcon and pillWidget is set. update writes the pill count, alternates between
 * two pills messages and places the container at offsets fixed in the constructor.
 */
package app.hud;

import app.game.GameScreen;
import app.game.Language;
import app.game.LocalizedStrings;
import game.assets.AssetPaths;
import game.assets.GameAssets;
import m4.TypingLabel;
import r1.Actor;
import r1.Stage;
import s0.Color;
import t0.TextureAtlas;
import t1.Label;
import t1.Table;
import u1.TextureRegionDrawable;

public class ThinkBubble {
    private final Table container = new Table();
    private final Table thinkPanel = new Table();
    private final Table connectorPanel = new Table();
    private Label thinkIcon;
    private final float offsetY;
    private final float offsetX;
    private TypingLabel pillWidget;
    private boolean flipped;

    public ThinkBubble(Stage stage) {
        TextureAtlas loader = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);
        thinkPanel.o1(new TextureRegionDrawable(loader.q("panel_think")));
        float baseWidth;
        Actor bubbleActor;
        if (GameScreen.getLanguage() == Language.AR) {
            thinkIcon = new Label(LocalizedStrings.getPillsMessage(true), new Label.LabelStyle(GameAssets.getInstance().getSmallFont(), Color.h));
            thinkPanel.W0(thinkIcon).b();
            baseWidth = thinkIcon.P();
            offsetY = thinkIcon.F() * 0.75f;
            // offsetX is taken before the 1.5 scaling. For example, a label P of 240 gives offsetX
            // 40 and a panel width of 360.
            offsetX = baseWidth / 6;
            baseWidth = baseWidth * 1.5f;
            bubbleActor = thinkIcon;
        } else {
            pillWidget = new TypingLabel(LocalizedStrings.getPillsMessage(true), new Label.LabelStyle(GameAssets.getInstance().getSmallFont(), Color.h));
            pillWidget.b1();
            thinkPanel.W0(pillWidget).b();
            // This branch keeps the unscaled width for the panel, while offsetX and offsetY use
            // the same P/6 and 0.75 F as the Arabic branch.
            baseWidth = pillWidget.P();
            offsetX = baseWidth / 6;
            offsetY = pillWidget.F() * 0.75f;
            baseWidth = pillWidget.P();
            bubbleActor = pillWidget;
        }
        float thinkHeight = bubbleActor.F();
        connectorPanel.o1(new TextureRegionDrawable(loader.q("panel_think_connector")));
        connectorPanel.V0();
        container.W0(thinkPanel).l().w(baseWidth).j(thinkHeight * 1.25f);
        container.n1();
        // The connector gets a fifth of the panel width and 40% of the text height, compared with
        // 125% for the panel.
        container.W0(connectorPanel).w(baseWidth * 0.2f).j(thinkHeight * 0.4f);
        container.t0(false);
        stage.V(container);
    }

    public void update(float x, float y, boolean show, int rightNum, int z) {
        if (pillWidget != null) {
            pillWidget.j1("pills", "" + rightNum);
            if (show) {
                if (pillWidget.Y0()) {
                    // Alternate the text and resize the panel to fit it.
                    flipped = !flipped;
                    // flipped starts false, so the first rebuild turns it true and uses factor
                    // 1.5. The next rebuild uses 1.9 with the other message.
                    float pillWidth = 1.5f;
                    if (!flipped) {
                        pillWidth = 1.9f;
                    }
                    pillWidget.P0(LocalizedStrings.getPillsMessage(flipped));
                    container.E0();
                    container.W0(thinkPanel).l().w(pillWidget.P() * pillWidth).j(pillWidget.F() * 1.25f);
                    container.n1();
                    container.W0(connectorPanel).w(pillWidget.P() * 0.2f).j(pillWidget.F() * 0.4f);
                    pillWidget.f1();
                    pillWidget.d1();
                }
            } else {
                pillWidget.b1();
            }
        }
        if (thinkIcon != null) {
            if (!show) {
                // The text is set only while hidden, using the current flipped value, and then
                // flipped is toggled, so each hidden period prepares the other message. rightNum
                // is unused for this label.
                thinkIcon.P0(LocalizedStrings.getPillsMessage(flipped));
                flipped = !flipped;
            }
            thinkIcon.t0(show);
        }
        // The offsets stay as computed in the constructor even after the text changes above, and z
        // goes straight to x0.
        container.m0(x - offsetX, y + offsetY);
        container.x0(z);
        container.t0(show);
    }
}
