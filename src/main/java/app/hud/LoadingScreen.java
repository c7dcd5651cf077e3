/*
 * Shows a loading view on a given stage: a background, a centred row of ten animated pills, a
 * loading label over an offset shadow copy, and a runner actor. update is called each frame with a
 * progress value. Below 1, it advances the active pills and the runner and activates one more pill
 * per tenth of progress. At 1 or more, it takes the pills, background and labels down. dispose
 * clears the pill list and nulls every field, after which update must not be called.
 */
package app.hud;

import java.util.Iterator;
import com.badlogic.gdx.utils.Array;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import app.game.LocalizedStrings;
import app.game.prop.Actor;
import t0.TextureAtlas;
import t0.TextureRegion;

public class LoadingScreen {
   /**
    * The ten pills in row order; index 0 starts active and update activates the rest in turn.
    */
   private Array<Actor> pills = new Array<>();
   private t1.Image background;
   private t1.Label label;
   private t1.Label labelShadow;
   private Actor runner;

   /**
    * The background, shadow and label are added to the stage here; the pills and the runner get
    * the stage through their constructor.
    */
   public LoadingScreen(r1.Stage stage) {
      TextureAtlas atlas = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);
      this.background = new t1.Image(atlas.q("bg"));
      this.background.m0(0.0F, 0.0F);
      this.background.q0(stage.j0().j, stage.j0().k);
      stage.V(this.background);
      Array pillFrames = atlas.s("pill");
      // Capped at 57.6; on a 1920-wide viewport 3% gives exactly 57.6.
      float pillWidth = Math.min(stage.j0().j * 0.03F, 57.6F);
      // ratio is the larger of pillWidth and the first frame's c() over the smaller, so it is
      // never below 1 and pillHeight never exceeds the frame's b(); pillWidth 57.6, c() 115.2 and
      // b() 100 give ratio 2 and pillHeight 50.
      float ratio = Math.max(pillWidth, ((TextureAtlas.AtlasRegion)pillFrames.get(0)).c()) / Math.min(pillWidth, ((TextureAtlas.AtlasRegion)pillFrames.get(0)).c());
      float pillHeight = ((TextureAtlas.AtlasRegion)pillFrames.get(0)).b() / ratio;
      // Ten pills and nine gaps, each gap pillHeight wide, are centred. With 57.6 and 50 on a 1920
      // width, the row spans 1026 and starts at 960 - 513 = 447.
      float startX = stage.j0().j / 2.0F - (10.0F * pillWidth + 9.0F * pillHeight) / 2.0F;

      // A row of ten spinning pills; only the first one is active at the start
      for(int index = 0; index < 10; ++index) {
         // Each x steps by pillWidth + pillHeight from startX; every pill sits at 45% of k.
         Actor pill = new Actor(index * (pillWidth + pillHeight) + startX, stage.j0().k * 0.45F, stage, false);
         pill.i1(new t0.Animation<>(1.0F, pillFrames, t0.Animation.PlayMode.NORMAL));
         if (index == 0) {
            pill.h1(true);
         } else {
            pill.b0(-15.0F);
            pill.h1(false);
         }

         // Every pill, active or not, gets the same repeating chain. update only passes delta to
         // pills whose b1() is true.
         pill.s(s1.a_2.l(-1, s1.a_2.m(-360.0F, 0.18F)));
         pill.q0(pillWidth, pillHeight);
         pill.i0(pill.P() / 2.0F, pill.F() / 2.0F);
         this.pills.c(pill);
      }

      s0.Color color = s0.Color.e;
      this.label = new t1.Label(LocalizedStrings.getLoadingText(), new t1.Label.LabelStyle(GameAssets.getInstance().getLargeFont(), color));
      // Centred using the label's own P() and placed at 47% of k plus pillHeight, above the pill
      // row at 45%.
      this.label.m0(stage.j0().j / 2.0F - this.label.P() / 2.0F, stage.j0().k * 0.47F + pillHeight);
      this.labelShadow = new t1.Label(LocalizedStrings.getLoadingText(), new t1.Label.LabelStyle(GameAssets.getInstance().getLargeFont(), color));
      // The copy gets the (0, 0, 0, 0.7) values through f0 and sits 10 below the label; it is
      // added to the stage before the label.
      this.labelShadow.f0(0.0F, 0.0F, 0.0F, 0.7F);
      this.labelShadow.m0(this.label.Q(), this.label.R() - 10.0F);
      stage.V(this.labelShadow);
      stage.V(this.label);
      this.runner = new Actor(stage.j0().j * 0.01F, 0.0F, stage, false);
      atlas = GameAssets.getInstance().getAsset(AssetPaths.UI_ATLAS);
      t0.Animation runAnimation = new t0.Animation<>(0.03F, atlas.s("Run_"), t0.Animation.PlayMode.LOOP);
      this.runner.i1(runAnimation);
      TextureRegion frame = (TextureRegion)runAnimation.b(1.0F);
      // frameScale maps the frame's b() to 160 and scales c() by the same factor; a frame 60 by 80
      // becomes 120 by 160.
      float frameScale = 160.0F / frame.b();
      this.runner.q0(frame.c() * frameScale, frame.b() * frameScale);
   }

   /**
    * Null-guarded and swallows any exception. The pills are only removed from the list, while the
    * background, labels and runner get u() and a0().
    */
   public void dispose() {
      try {
         if (this.pills != null) {
            this.pills.clear();
            this.pills = null;
         }

         if (this.background != null) {
            this.background.a0();
            this.background.u();
            this.background = null;
         }

         if (this.label != null) {
            this.label.u();
            this.label.a0();
            this.label = null;
         }

         if (this.labelShadow != null) {
            this.labelShadow.u();
            this.labelShadow.a0();
            this.labelShadow = null;
         }

         if (this.runner != null) {
            this.runner.u();
            this.runner.a0();
            this.runner = null;
         }
      } catch (Exception ignored) {
      }

   }

   public void update(float delta, float progress) {
      Array.ArrayIterable pillIterable = new Array.ArrayIterable<>(this.pills);
      Actor pill;
      Iterator iterator;
      // On completion, every pill, the background, the label and the shadow get t0(false) and
      // a0(); the runner only gets a0(). The fields stay set, so dispose can still run afterwards.
      if (progress >= 1.0F) {
         iterator = pillIterable.iterator();

         while(iterator.hasNext()) {
            pill = (Actor)iterator.next();
            pill.t0(false);
            pill.v();
            pill.a0();
         }

         // Cleared after the loop, so any later update iterates nothing here.
         this.pills.clear();
         this.background.t0(false);
         this.background.a0();
         this.label.t0(false);
         this.label.a0();
         this.labelShadow.t0(false);
         this.labelShadow.a0();
         this.runner.a0();
      } else {
         iterator = pillIterable.iterator();

         while(iterator.hasNext()) {
            pill = (Actor)iterator.next();
            if (pill.b1()) {
               pill.r(delta);
            }
         }

         this.runner.r(delta);
         // Activate one more pill for every tenth of the progress
         int activeCount = Math.round(progress * 10.0F);

         // Starts at 1 because pill 0 is active from construction.
         for(int index = 1; index < this.pills.size; ++index) {
            if (activeCount >= index && !this.pills.get(index).b1()) {
               this.pills.get(index).h1(true);
            }
         }
      }

   }
}
