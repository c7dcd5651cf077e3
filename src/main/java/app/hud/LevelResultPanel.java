/*
 * Builds a level result display on a GameScreen's stage: a panel with a title, three star slots,
 * three stat rows and three buttons, a backing overlay whose rows reuse the panel's row heights,
 * two gun images placed from the panel's position, and repeating fireworks. The constructor does
 * all building and attaching, and hands the computed star count to LevelsPreferences before any
 * star image is made. The owner then calls update every frame to drive the panel, overlay, earned
 * stars and fireworks. dispose is called once; update must not follow it, because dispose nulls
 * the fields.
 */
package app.hud;

import java.util.Iterator;
import com.badlogic.gdx.utils.Array;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import fx.Firework;
import app.game.GameScreen;
import app.game.GameSession;
import app.game.LevelsPreferences;
import app.game.LocalizedStrings;
import app.game.OverlayStyle;
import app.screen.LevelScreen;
import t1.Table;

public class LevelResultPanel {
   /**
    * Holds only the earned stars, zero to three, because only those carry the pulse chains that
    * update advances.
    */
   private Array<t1.Image> stars = new Array<>();
   /**
    * Every Firework this panel creates; the repeating action keeps appending to it and update
    * advances each entry.
    */
   private Array<Firework> particles = new Array<>();
   private Table panel = new Table();
   private Table overlay = new Table();

   /**
    * Level 30 works as a threshold: from 30 on, the title text changes, the fourth button becomes
    * a retry button and the firework action is attached two extra times.
    */
   public LevelResultPanel(final GameScreen screen, int level, LevelScreen.LevelStats stats) {
      t0.TextureAtlas atlas = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);
      String title;
      // Levels 30 and above get the game-over text; every lower level gets the victory text.
      if (level >= 30) {
         title = LocalizedStrings.getGameOverText();
      } else {
         title = LocalizedStrings.getVictoryText();
      }

      s0.Color color = s0.Color.e;
      t1.Label titleLabel = new t1.Label(title, new t1.Label.LabelStyle(GameAssets.getInstance().getLargeFont(), color));
      t1.Label titleShadow = new t1.Label(title, new t1.Label.LabelStyle(GameAssets.getInstance().getLargeFont(), OverlayStyle.dimColor));
      // Width is derived from worldHeight and height from worldWidth, each with a cap; a
      // worldHeight of 1920 gives min(902.4, 1152) = 902.4.
      float panelWidth = Math.min(screen.worldHeight * 0.47F, 1152.0F);
      float panelHeight = Math.min(screen.worldWidth * 0.65F, 800.0F);
      this.panel.q0(panelWidth, panelHeight);
      r1.Actor leftGun = new t1.Image(atlas.q("gun"));
      r1.Actor rightGun = new t1.Image(atlas.q("gun"));
      rightGun.p0(-1.0F);
      // Both branches divide the target height by F(), so the gun is scaled to half the panel
      // height and its P() gets the same factor; panelHeight 800 with F() 200 gives gunHeight 400
      // and gunScale 2.
      float gunHeight = panelHeight / 2.0F;
      float gunScale;
      if (gunHeight > leftGun.F()) {
         gunScale = gunHeight / leftGun.F();
      } else {
         gunScale = gunHeight / leftGun.F();
      }

      leftGun.q0(leftGun.P() * gunScale, gunHeight);
      rightGun.q0(rightGun.P() * gunScale, gunHeight);
      float starSize = Math.min(screen.worldHeight * 0.05F, 128.0F);
      // Each label joins two stats with a slash, in the pairs the star rules below compare:
      // time/score, stars/coins, deaths/kills.
      t1.Label timeLabel = new t1.Label(stats.getTime() + "/" + stats.getScore(), new t1.Label.LabelStyle(GameAssets.getInstance().getSmallFont(), color));
      t1.Label killsLabel = new t1.Label(stats.getStars() + "/" + stats.getCoins(), new t1.Label.LabelStyle(GameAssets.getInstance().getSmallFont(), color));
      t1.Label pillsLabel = new t1.Label(stats.getDeaths() + "/" + stats.getKills(), new t1.Label.LabelStyle(GameAssets.getInstance().getSmallFont(), color));
      // One star for each of the three goals reached
      int starCount;
      if (stats.getDeaths() == stats.getKills()) {
         starCount = 1;
      } else {
         starCount = 0;
      }

      if (stats.getScore() >= stats.getTime()) {
         starCount++;
      }

      // Third goal: stars reach at least 90% of coins; with 20 coins, 18 stars pass (18 <= 18) and
      // 17 do not.
      if (stats.getCoins() * 0.9F <= stats.getStars()) {
         starCount++;
      }

      // The count, from 0 to 3, goes to updateLevelStars together with the level number.
      LevelsPreferences.instance.updateLevelStars(level, starCount);
      // Icon cells in the stat rows are sized from the height of the deaths/kills label.
      float iconSize = pillsLabel.F();
      t1.Image firstStar;
      t1.Image secondStar;
      t1.Image thirdStar;
      // All three star slots always exist in the layout; starCount only decides how many show
      // star_on, filled from the left, and only those go into stars.
      if (starCount == 0) {
         firstStar = new t1.Image(atlas.q("star_off"));
         secondStar = new t1.Image(atlas.q("star_off"));
         thirdStar = new t1.Image(atlas.q("star_off"));
      } else if (starCount == 1) {
         firstStar = new t1.Image(atlas.q("star_on"));
         this.stars.c(firstStar);
         secondStar = new t1.Image(atlas.q("star_off"));
         thirdStar = new t1.Image(atlas.q("star_off"));
      } else if (starCount == 2) {
         firstStar = new t1.Image(atlas.q("star_on"));
         this.stars.c(firstStar);
         secondStar = new t1.Image(atlas.q("star_on"));
         this.stars.c(secondStar);
         thirdStar = new t1.Image(atlas.q("star_off"));
      } else {
         firstStar = new t1.Image(atlas.q("star_on"));
         this.stars.c(firstStar);
         secondStar = new t1.Image(atlas.q("star_on"));
         this.stars.c(secondStar);
         thirdStar = new t1.Image(atlas.q("star_on"));
         this.stars.c(thirdStar);
      }

      // Earned stars pulse one after another; only the first one plays the sound
      for (int index = 0; index < this.stars.size; index++) {
         // Copied into a final local so the anonymous Runnable can read it; only index 0 calls
         // playSound.
         final boolean playSound = index == 0;
         this.stars.get(index).i0(firstStar.P() / 2.0F, firstStar.F() / 2.0F);
         // Each earned star gets its own chain whose first step takes index + 0.5, giving 0.5, 1.5
         // and 2.5 for three stars; then come the Runnable, the 1.6 and 1.0 steps with the 10, -20
         // and 10 steps between them, which sum to zero, and a 7.0 step, all wrapped in a_2.i.
         this.stars.get(index).s(s1.a_2.s(s1.a_2.e(index + 0.5F), s1.a_2.i(s1.a_2.w(s1.a_2.o(new Runnable() {
            @Override
            public void run() {
               if (playSound) {
                  GameSession.getInstance().playSound();
               }

            }
         }), s1.a_2.p(1.6F, 1.6F, 0.25F), s1.a_2.m(10.0F, 0.1F), s1.a_2.m(-20.0F, 0.2F), s1.a_2.m(10.0F, 0.1F), s1.a_2.p(1.0F, 1.0F, 0.3F), s1.a_2.e(7.0F)))));
      }

      t1.Image killIcon = new t1.Image(atlas.q("icon_kill"));
      t1.Image timeIcon = new t1.Image(atlas.q("icon_time"));
      t1.Image pillIcon = new t1.Image(atlas.q("pill"));
      // The rows, as split by the n1() calls, are: title; three stars; three stat rows; home, menu
      // and next or retry buttons.
      this.panel.W0(titleLabel).h().d(3);
      this.panel.n1();
      this.panel.W0(firstStar).w(starSize).j(starSize).r();
      this.panel.W0(secondStar).w(starSize).j(starSize).n(starSize / 3.0F);
      this.panel.W0(thirdStar).w(starSize).j(starSize).l();
      this.panel.n1();
      Table killsRow = new Table();
      killsRow.W0(killIcon).w(iconSize).j(iconSize);
      killsRow.W0(killsLabel);
      this.panel.W0(killsRow).w(iconSize).j(iconSize).l();
      Table timeRow = new Table();
      timeRow.W0(timeIcon).w(iconSize).j(iconSize);
      timeRow.W0(timeLabel);
      this.panel.W0(timeRow).w(iconSize).j(iconSize);
      Table pillsRow = new Table();
      pillsRow.W0(pillIcon).w(1.1F * iconSize).j(iconSize);
      pillsRow.W0(pillsLabel);
      this.panel.W0(pillsRow).w(iconSize).j(iconSize).h().r();
      this.panel.n1();
      r1.Actor homeButton = ButtonFactory.createHomeButton(screen, atlas);
      // Capped at 30: level 29 passes 30 to the next button, and level 30 also passes 30 to the
      // retry button.
      int nextLevel = level + 1;
      if (nextLevel > 30) {
         nextLevel = 30;
      }

      this.panel.W0(homeButton).j(homeButton.F()).w(homeButton.P()).v().h().r().p(homeButton.P() / 3.0F);
      this.panel.W0(ButtonFactory.createMenuButton(screen, atlas, false)).j(homeButton.F()).w(homeButton.P()).h().v();
      t1.Button nextButton;
      if (level < 30) {
         nextButton = ButtonFactory.createNextButton(screen, atlas, nextLevel);
      } else {
         nextButton = ButtonFactory.createRetryButton(screen, atlas, nextLevel);
      }

      this.panel.W0(nextButton).j(homeButton.F()).w(homeButton.P()).v().l().o(homeButton.P() / 3.0F);
      // x and y take the stage camera's a.e and a.f and subtract half of the panel's own P() and
      // F().
      this.panel.m0(screen.getStage().j0().a.e - this.panel.P() / 2.0F, screen.getStage().j0().a.f - this.panel.F() / 2.0F);
      // The overlay gets the same size and, further down, the same position formula as the panel.
      // Both use the panel's P() and F(), so the overlay stays aligned with the panel.
      this.overlay.q0(panelWidth, panelHeight);
      this.overlay.o1(new u1.TextureRegionDrawable(atlas.q("bg_setting")));
      this.overlay.W0(titleShadow).h().q(10.0F);
      this.overlay.n1();
      // The overlay rows hold empty cells with the star, icon and home-button heights, so they
      // mirror the panel rows without their content.
      this.overlay.V0().j(starSize);
      this.overlay.n1();
      this.overlay.V0().j(iconSize).h();
      this.overlay.n1();
      this.overlay.V0().j(homeButton.F()).h();
      this.overlay.m0(screen.getStage().j0().a.e - this.panel.P() / 2.0F, screen.getStage().j0().a.f - this.panel.F() / 2.0F);
      // This reads the panel's Q() and R(), so it must stay after the panel's m0 call. Both guns
      // sit 70% of the panel's F() above R().
      leftGun.m0(this.panel.Q() - leftGun.P() + leftGun.P() * 0.2F, this.panel.R() + this.panel.F() * 0.7F);
      rightGun.m0(this.panel.Q() + this.panel.P() + leftGun.P() * 0.8F, this.panel.R() + this.panel.F() * 0.7F);
      screen.getStage().V(leftGun);
      screen.getStage().V(rightGun);
      screen.getStage().V(this.overlay);
      screen.getStage().V(this.panel);
      // Two fireworks start at once, one left and one right of the camera's a.e. Each is offset by
      // worldHeight times h_2.j(0.2, 0.45) and given a fourth argument scaled from worldWidth.
      this.particles.c(new Firework(screen.getStage(), n1.h_2.l(15, 25), screen.getStage().j0().a.e - screen.worldHeight * n1.h_2.j(0.2F, 0.45F), screen.worldWidth * n1.h_2.j(0.6F, 0.9F)));
      this.particles.c(new Firework(screen.getStage(), n1.h_2.l(15, 25), screen.getStage().j0().a.e + screen.worldHeight * n1.h_2.j(0.2F, 0.45F), screen.worldWidth * n1.h_2.j(0.6F, 0.9F)));
      // A single action object repeats a step followed by a Runnable that appends another
      // Firework, picking the side with h_2.m(). The right side uses 0.15 as its lower bound,
      // where the left uses 0.2.
      s1.RepeatAction fireworkAction = s1.a_2.i(s1.a_2.s(s1.a_2.e(n1.h_2.j(3.0F, 4.0F)), s1.a_2.o(new Runnable() {
         @Override
         public void run() {
            float x;
            if (n1.h_2.m()) {
               x = screen.getStage().j0().a.e - screen.worldHeight * n1.h_2.j(0.2F, 0.45F);
            } else {
               x = screen.getStage().j0().a.e + screen.worldHeight * n1.h_2.j(0.15F, 0.45F);
            }

            LevelResultPanel.this.particles.c(new Firework(screen.getStage(), n1.h_2.l(15, 25), x, screen.worldWidth * n1.h_2.j(0.65F, 0.95F)));
         }
      })));
      // For level 30 and above the same action is attached twice more, so it is attached four
      // times instead of two.
      if (level >= 30) {
         this.panel.s(fireworkAction);
         this.panel.s(fireworkAction);
      }

      this.panel.s(fireworkAction);
      this.panel.s(fireworkAction);
      // The panel's value, 10010, is above the overlay's 10005; TouchControls sets 20000 on its
      // groups.
      this.overlay.x0(10005);
      this.panel.x0(10010);
   }

   /**
    * Passes the frame delta to the panel, the overlay, each earned star and each Firework, all of
    * which dispose sets to null.
    */
   public void update(float delta) {
      this.panel.r(delta);
      this.overlay.r(delta);
      // A new ArrayIterable gives this loop its own iterators instead of the Array's shared ones.
      Iterator starIterator = new Array.ArrayIterable<>(this.stars).iterator();

      while(starIterator.hasNext()) {
         ((t1.Image)starIterator.next()).r(delta);
      }

      Iterator particleIterator = new Array.ArrayIterable<>(this.particles).iterator();

      while(particleIterator.hasNext()) {
         ((Firework)particleIterator.next()).update(delta);
      }

   }

   /**
    * Calls u() and a0() on the panel and the overlay, then empties both arrays. Every block is
    * null-guarded, so a second call does nothing. Any exception is swallowed, which leaves the
    * later fields untouched.
    */
   public void dispose() {
      try {
         if (this.panel != null) {
            this.panel.u();
            this.panel.a0();
            this.panel = null;
         }

         if (this.overlay != null) {
            this.overlay.u();
            this.overlay.a0();
            this.overlay = null;
         }

         if (this.stars != null) {
            this.stars.clear();
            this.stars = null;
         }

         if (this.particles != null) {
            this.particles.clear();
            this.particles = null;
         }
      } catch (Exception ignored) {
      }

   }
}
