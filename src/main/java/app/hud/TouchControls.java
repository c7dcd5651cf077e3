/*
 * Builds on-screen controls on a stage and turns them, together with key checks, into one
 * ControlState each frame. A move group holds the left and right buttons, and an action group
 * holds the gun, hummer and jump buttons. syncState is the per-frame read: it re-enables the
 * controls after disable, fills the shared ControlState and returns that same object every time.
 * Tapping the gun button swaps the gun and hummer styles between those two buttons, and syncState
 * can flip or reset that swap depending on gunAvailable and a key press. reposition places both
 * groups from the stage camera.
 */
package app.hud;

import game.assets.AssetPaths;
import game.assets.GameAssets;
import app.game.DeviceType;
import r1.Touchable;
import t1.Skin;
import t1.Table;

public class TouchControls {
   private final t1.Button leftButton;
   private final t1.Button rightButton;
   private final t1.Button jumpButton;
   /**
    * Kept as fields because toggling hands each style to the other button, and syncState later
    * restores them.
    */
   private final t1.Button.ButtonStyle hummerStyle;
   private final t1.Button.ButtonStyle gunStyle;
   private final t1.Button hummerButton;
   private final t1.Button gunButton;
   /**
    * Set by disable and by the gun-button s1() check in syncState. While it is set, gun toggles
    * are ignored, and the next syncState clears it and re-enables the four buttons.
    */
   private boolean disabled;
   /**
    * Raised by the jump button's change listener and cleared when syncState reports a jump.
    */
   private boolean jumpRequested = false;
   /**
    * Whether the gun and hummer styles are currently swapped; syncState copies it into
    * gunSwitched.
    */
   private boolean gunToggled = false;
   private final Table moveGroup = new Table();
   private final Table actionGroup = new Table();
   /**
    * One instance, reused for every syncState result.
    */
   private final ControlState state;

   public TouchControls(r1.Stage stage, DeviceType deviceType) {
      float viewportWidth = stage.j0().j;
      t0.TextureAtlas atlas = GameAssets.getInstance().getAsset(AssetPaths.HERO_BUTTONS_ATLAS);
      Skin skin = new Skin(atlas);
      int moveButtonWidth = 320;
      t1.Button.ButtonStyle leftStyle = new t1.Button.ButtonStyle();
      u1.Drawable leftUp = skin.B("bttn_left_active");
      leftStyle.a = leftUp;
      leftStyle.b = skin.B("bttn_left_pressed");
      leftStyle.c = skin.B("bttn_left_pressed");
      leftStyle.j = 1.0F;
      leftStyle.k = -1.0F;
      this.leftButton = new t1.Button(leftStyle);
      float scale;
      // scale is always the smaller of c() and 320 over the larger, so it never exceeds 1: a c()
      // of 400 gives 0.8 and a c() of 200 gives 0.625.
      if ((float)moveButtonWidth > leftUp.c()) {
         scale = leftUp.c() / (float)moveButtonWidth;
      } else {
         scale = (float)moveButtonWidth / leftUp.c();
      }

      float buttonHeight = scale * leftUp.a();
      t1.Button.ButtonStyle rightStyle = new t1.Button.ButtonStyle();
      rightStyle.a = skin.B("bttn_right_active");
      rightStyle.b = skin.B("bttn_right_pressed");
      rightStyle.c = skin.B("bttn_right_pressed");
      rightStyle.j = 1.0F;
      rightStyle.k = -1.0F;
      this.rightButton = new t1.Button(rightStyle);
      // Spans both 320-wide buttons plus 64, which is 704, at the scaled button height.
      this.moveGroup.q0((float)(moveButtonWidth * 2 + 64), buttonHeight);
      this.moveGroup.W0(this.leftButton).w((float)moveButtonWidth).j(buttonHeight);
      this.moveGroup.W0(this.rightButton).w((float)moveButtonWidth).j(buttonHeight).g().r();
      t1.Button.ButtonStyle jumpStyle = new t1.Button.ButtonStyle();
      jumpStyle.a = skin.B("bttn_jump_active");
      jumpStyle.b = skin.B("bttn_jump_pressed");
      jumpStyle.c = skin.B("bttn_jump_pressed");
      jumpStyle.j = 1.0F;
      jumpStyle.k = -1.0F;
      this.jumpButton = new t1.Button(jumpStyle);
      // Only raises jumpRequested; syncState decides when it counts as a jump.
      this.jumpButton.t(new u1.ChangeListener() {
         @Override
         public void b(u1.ChangeListener.ChangeEvent event, r1.Actor actor) {
            TouchControls.this.jumpRequested = true;
         }
      });
      this.hummerStyle = new t1.Button.ButtonStyle();
      this.hummerStyle.a = skin.B("bttn_hummer_active");
      this.hummerStyle.b = skin.B("bttn_hummer_pressed");
      this.hummerStyle.c = skin.B("bttn_hummer_pressed");
      this.hummerStyle.j = 1.0F;
      this.hummerStyle.k = -1.0F;
      this.gunStyle = new t1.Button.ButtonStyle();
      this.gunStyle.a = skin.B("bttn_gun_active");
      this.gunStyle.b = skin.B("bttn_gun_pressed");
      this.gunStyle.c = skin.B("bttn_gun_pressed");
      this.gunStyle.e = skin.B("bttn_gun_deactivated");
      this.gunStyle.j = 1.0F;
      this.gunStyle.k = -1.0F;
      this.hummerButton = new t1.Button(this.hummerStyle);
      this.gunButton = new t1.Button(this.gunStyle);
      // Tapping the gun button swaps the styles of the gun and hummer buttons
      this.gunButton.t(new u1.ChangeListener() {
         @Override
         public void b(u1.ChangeListener.ChangeEvent event, r1.Actor actor) {
            // Ignored while disabled; each accepted change flips gunToggled and assigns the styles
            // to match it.
            if (!TouchControls.this.disabled) {
               TouchControls controls = TouchControls.this;
               controls.gunToggled = !controls.gunToggled;
               if (TouchControls.this.gunToggled) {
                  TouchControls.this.gunButton.y1(TouchControls.this.hummerStyle);
                  TouchControls.this.hummerButton.y1(TouchControls.this.gunStyle);
               } else {
                  TouchControls.this.gunButton.y1(TouchControls.this.gunStyle);
                  TouchControls.this.hummerButton.y1(TouchControls.this.hummerStyle);
               }
            }

         }
      });
      // 560 unless the device is MOBILE, where it is 30% of the viewport width capped at 576; a
      // 1600-wide viewport gives 480.
      float jumpWidth = 560.0F;
      if (deviceType == DeviceType.MOBILE) {
         jumpWidth = Math.min(0.3F * viewportWidth, 576.0F);
      }

      // Uses the same smaller-over-larger rule as the move buttons, now against jumpButton.c().
      // The result also scales the hummer button's c() and a().
      if (jumpWidth > this.jumpButton.c()) {
         scale = this.jumpButton.c() / jumpWidth;
      } else {
         scale = jumpWidth / this.jumpButton.c();
      }

      buttonHeight = this.jumpButton.F() * scale;
      float hummerWidth = this.hummerButton.c() * scale;
      float hummerHeight = scale * this.hummerButton.a();
      // 5% wider than the jump button and tall enough for the jump row, the hummer row and a
      // further 60% of the hummer height.
      this.actionGroup.q0(jumpWidth * 1.05F, buttonHeight + hummerHeight + hummerHeight * 0.6F);
      // The gun cell is 65% of the hummer size in both directions.
      this.actionGroup.W0(this.gunButton).w(hummerWidth * 0.65F).j(hummerHeight * 0.65F).h().o(160.0F);
      this.actionGroup.n1();
      this.actionGroup.W0(this.hummerButton).w(hummerWidth).j(hummerHeight).r();
      this.actionGroup.n1();
      this.actionGroup.W0(this.jumpButton).w(jumpWidth).j(buttonHeight).l().g();
      this.actionGroup.s(s1.a_2.s(s1.a_2.e(8.0F), s1.a_2.b(0.7F)));
      Table group = this.actionGroup;
      // Same x and y formulas as reposition uses; the move group gets no position here, only in
      // reposition.
      group.v0(stage.j0().a.e + stage.j0().j / 2.0F - group.P() - stage.j0().j * 0.015F);
      this.actionGroup.w0(stage.j0().a.f - stage.j0().k * 0.45F);
      this.moveGroup.s(s1.a_2.s(s1.a_2.e(8.0F), s1.a_2.b(0.75F)));
      stage.V(this.moveGroup);
      stage.V(this.actionGroup);
      this.state = new ControlState();
   }

   /**
    * Passes the frame delta to r on both groups.
    */
   public void update(float delta) {
      this.moveGroup.r(delta);
      this.actionGroup.r(delta);
   }

   /**
    * Acts only while enabled. It changes the four buttons but not the gun button, whose listener
    * checks disabled instead.
    */
   public void disable() {
      if (!this.disabled) {
         this.actionGroup.v();
         this.moveGroup.v();
         this.moveGroup.s(s1.a_2.c(0.7F, 0.7F));
         this.actionGroup.s(s1.a_2.c(0.7F, 0.7F));
         this.jumpButton.s0(Touchable.disabled);
         this.hummerButton.s0(Touchable.disabled);
         this.rightButton.s0(Touchable.disabled);
         this.leftButton.s0(Touchable.disabled);
         this.disabled = true;
      }

   }

   /**
    * Each button and group gets u() and a0(); any exception ends the teardown silently.
    */
   public void dispose() {
      try {
         if (this.leftButton != null) {
            this.leftButton.u();
            this.leftButton.a0();
         }

         if (this.rightButton != null) {
            this.rightButton.u();
            this.rightButton.a0();
         }

         if (this.jumpButton != null) {
            this.jumpButton.u();
            this.jumpButton.a0();
         }

         if (this.gunButton != null) {
            this.gunButton.u();
            this.gunButton.a0();
         }

         if (this.hummerButton != null) {
            this.hummerButton.u();
            this.hummerButton.a0();
         }

         if (this.moveGroup != null) {
            this.moveGroup.u();
            this.moveGroup.a0();
         }

         if (this.actionGroup != null) {
            this.actionGroup.u();
            this.actionGroup.a0();
         }
      } catch (Exception ignored) {
      }

   }

   /**
    * Uses the camera of the stage moveGroup belongs to. With a.e 960 and j 1920, the move group x
    * is 0 and the action group x is 1891.2 minus its P().
    */
   public void reposition() {
      s0.Camera camera = this.moveGroup.N().j0();
      this.moveGroup.v0(camera.a.e - camera.j / 2.0F);
      this.moveGroup.w0(camera.a.f - camera.k * 0.49F);
      Table group = this.actionGroup;
      group.v0(camera.a.e + camera.j / 2.0F - group.P() - camera.j * 0.015F);
      this.actionGroup.w0(camera.a.f - camera.k * 0.45F);
   }

   /**
    * Meant to run once per frame; the returned object is shared, so read it before the next call.
    */
   public TouchControls.ControlState syncState(boolean gunAvailable) {
      // Reset to 20000 on every call, above the 10005 and 10010 that LevelResultPanel uses.
      this.moveGroup.x0(20000);
      this.actionGroup.x0(20000);
      // Undoes disable: both groups get new chains, the four buttons become touchable again and
      // the flag is cleared.
      if (this.disabled) {
         this.actionGroup.v();
         this.moveGroup.v();
         this.actionGroup.s(s1.a_2.t(s1.a_2.c(1.0F, 0.7F), s1.a_2.e(8.0F), s1.a_2.b(0.7F)));
         this.moveGroup.s(s1.a_2.t(s1.a_2.c(1.0F, 0.7F), s1.a_2.e(8.0F), s1.a_2.b(0.7F)));
         this.jumpButton.s0(Touchable.enabled);
         this.hummerButton.s0(Touchable.enabled);
         this.rightButton.s0(Touchable.enabled);
         this.leftButton.s0(Touchable.enabled);
         this.disabled = false;
      }

      // A direction counts as pressed if its button reports u1() or Gdx.d.b reports either of two
      // key codes.
      this.state.leftPressed = this.leftButton.u1() || k0.Gdx.d.b(21) || k0.Gdx.d.b(29);
      this.state.rightPressed = this.rightButton.u1() || k0.Gdx.d.b(22) || k0.Gdx.d.b(32);
      // A jump is reported once per change event of the jump button
      if ((this.jumpButton.u1() || k0.Gdx.d.b(19) || k0.Gdx.d.b(51)) && this.jumpRequested) {
         this.state.jumpPressed = true;
         this.jumpRequested = false;
      } else {
         this.state.jumpPressed = false;
      }

      // Copied from the toggle first, then overridden when the gun is unavailable.
      this.state.gunSwitched = this.gunToggled;
      // With no gun, the toggle is reset, the gun button gets x1(true) and both buttons get their
      // own styles back.
      if (!gunAvailable) {
         this.state.gunSwitched = false;
         this.gunToggled = false;
         this.gunButton.x1(true);
         this.gunButton.y1(this.gunStyle);
         this.hummerButton.y1(this.hummerStyle);
      } else {
         // If s1() is true, the gun button gets x1(false) and disabled is set. That blocks the key
         // toggle below for this call and makes the next syncState run the re-enable block.
         if (this.gunButton.s1()) {
            this.gunButton.x1(false);
            this.disabled = true;
         }

         // Enter toggles once per press, however many frames it is held.
         if (k0.Gdx.d.isKeyJustPressed(66) && !this.disabled) {
            // Reuses the parameter to hold the flipped toggle; the style assignment then matches
            // the gun listener's.
            gunAvailable = this.gunToggled ^ true;
            this.gunToggled = gunAvailable;
            if (gunAvailable) {
               this.gunButton.y1(this.hummerStyle);
               this.hummerButton.y1(this.gunStyle);
            } else {
               this.gunButton.y1(this.gunStyle);
               this.hummerButton.y1(this.hummerStyle);
            }
         }
      }

      // Taken from the hummer button's u1() or one key code.
      this.state.hummerPressed = this.hummerButton.u1() || k0.Gdx.d.b(62);
      return this.state;
   }

   /**
    * Result holder filled directly by syncState; its private constructor means only TouchControls
    * creates it.
    */
   public static class ControlState {
      private boolean leftPressed;
      private boolean rightPressed;
      private boolean jumpPressed;
      private boolean gunSwitched;
      private boolean hummerPressed;

      private ControlState() {
      }

      public boolean getHummerPressed() {
         return this.hummerPressed;
      }

      public boolean getLeftPressed() {
         return this.leftPressed;
      }

      public boolean getRightPressed() {
         return this.rightPressed;
      }

      public boolean getGunSwitched() {
         return this.gunSwitched;
      }

      public boolean getJumpPressed() {
         return this.jumpPressed;
      }
   }
}
