/*
 * Static factories that build the game's menu and HUD buttons from a TextureAtlas. Most put atlas
 * regions into a new ButtonStyle, always in slot a and sometimes also in b, c, e or f, set style.j
 * to 1 and style.k to -1, and pass a square size to q0. The level button instead uses a
 * TextButtonStyle with a font and a star row. Navigation buttons attach a listener that plays the
 * click sound from GameSession, sometimes stops music, and hands a new screen to game.g. The
 * close, pause, skip, left and right buttons are returned with no listener, so the caller must
 * wire them.
 */
package app.hud;

import java.util.concurrent.atomic.AtomicInteger;

import game.assets.GameAssets;

import app.game.GameScreen;
import app.game.GameSession;
import app.game.LevelsPreferences;

import app.screen.HomeScreen;
import app.screen.LevelScreen;
import app.screen.LevelSelectScreen;

import t0.TextureAtlas;

import t1.TextButton;

import u1.TextureRegionDrawable;

public class ButtonFactory {

	  public static t1.Button createBackButton(final GameScreen game, TextureAtlas assets) {
		        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();

		        style.a = new TextureRegionDrawable(assets.q("btn_back"));
		        style.j = 1f;
		        style.k = -1f;

		        final t1.Button backBtn = new t1.Button(style);

		        // Tamanho base proporcional
		        float s = game.getStage().j0().j * 0.085f;
		        // The size is 0.085 of game.getStage().j0().j, capped at 224: a value of 1000
		        // gives 85, while 4000 gives 340 and is capped to 224. The same rule sizes the
		        // menu, retry, next, skip and home buttons.
		        float size = Math.min(s, 224f);
		        backBtn.q0(size, size);

		        // Ação: voltar para HomeScreen
		        backBtn.t(new u1.ClickListener() {
		            @Override
		            public boolean i(r1.InputEvent event, float x, float y, int pointer, int button) {
		                // Stops music before passing a new HomeScreen to game.g; the home button
		                // repeats this same sequence.
		                GameSession.getInstance().playClickSound();
		                GameSession.getInstance().stopMusic();
		                game.g(new HomeScreen(game));
		                return true;
		            }
		        });

		        return backBtn;
		 }
	  
	  /** Cria botão 'Fechar' (close). */
	    public static t1.Button createCloseButton(TextureAtlas assets, float worldWidth) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();
	        style.a = new TextureRegionDrawable(assets.q("btn_close"));
	        style.j = 1f;
	        style.k = -1f;

	        t1.Button closeBtn = new t1.Button(style);

	        // Sized from the worldWidth argument instead of the stage: 1080 gives 70.2, and any
	        // worldWidth above about 2954 is capped at 192.
	        float s = worldWidth * 0.065f;
	        float size = Math.min(s, 192f);
	        closeBtn.q0(size, size);

	        return closeBtn;
	    }
	    
	    /** Cria botão 'Pausar'. */
	    public static t1.Button createPauseButton(TextureAtlas assets, float worldWidth) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();
	        style.a = new TextureRegionDrawable(assets.q("btn_cicle_pause_green"));
	        style.j = 1f;
	        style.k = -1f;

	        t1.Button pauseBtn = new t1.Button(style);

	        // Uses 0.6 of worldWidth with a cap of 144, so 100 gives 60 and any worldWidth of 240
	        // or more yields 144.
	        float s = worldWidth * 0.6f;
	        float size = Math.min(s, 144f);

	        pauseBtn.q0(size, size);
	        return pauseBtn;
	    }

	    public static t1.Button createMenuButton(final GameScreen game, TextureAtlas assets, boolean isWon) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();

	        // When isWon is true the red region is used, otherwise the green one; the listener
	        // below passes LevelSelectScreen to game.g instead of HomeScreen.
	        String atlasKey = isWon ? "btn_cicle_menu_red" : "btn_cicle_menu_green";

	        style.a = new TextureRegionDrawable(assets.q(atlasKey));
	        style.j = 1f;
	        style.k = -1f;
	        t1.Button btMenu = new t1.Button(style);
	 
	        float s = game.getStage().j0().j * 0.085f;
	        float size = Math.min(s, 224f);
	        btMenu.q0(size, size);

	        btMenu.t(new u1.ClickListener() {
				@Override
				public boolean i(r1.InputEvent event, float x, float y, int pointer, int button) {
					GameSession.getInstance().playClickSound();
					GameSession.getInstance().stopMusic();
					game.g(new LevelSelectScreen(game));
					return true;
	            }
	        });

	        return btMenu;
	    }

	    public static t1.Button createSoundButton(TextureAtlas assets, float worldWidth) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();

	        style.a = new TextureRegionDrawable(assets.q("btn_cicle_sound_on_red"));
	        style.e = new TextureRegionDrawable(assets.q("btn_cicle_sound_off_red"));
	        style.j = 1f;
	        style.k = -1f;

	        final t1.Button btSound = new t1.Button(style);

	        // worldWidth is used unscaled for both sides here.
	        btSound.q0(worldWidth, worldWidth);

	        // x1 receives the opposite of the saved sound setting, the same pairing the click
	        // handler keeps below.
	        btSound.x1(!LevelsPreferences.instance.isSoundOn());

	        btSound.t(new u1.ClickListener() {
	            @Override
	            public void l(r1.InputEvent event, float x, float y) {
	                GameSession.getInstance().playClickSound();
	                GameSession.getInstance().stopMusic();
	                // The negation of s1() goes to x1, and its own negation is saved: if s1()
	                // returns true, x1 gets false and the sound setting becomes true. stopMusic
	                // runs first and refreshMusic last, so refreshMusic sees the newly saved
	                // setting.
	                boolean isOff = !btSound.s1();
	                btSound.x1(isOff);
	                LevelsPreferences.instance.setSound(!isOff);
	                GameSession.getInstance().refreshMusic();
	            }
	        });

	        return btSound;
	    }

	    public static t1.Button createRetryButton(final GameScreen game, TextureAtlas assets, final int level) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();

	        style.a = new TextureRegionDrawable(assets.q("btn_cicle_retry_right_green"));
	        style.j = 1f;
	        style.k = -1f;

	        t1.Button retryBtn = new t1.Button(style);

	        float s = game.getStage().j0().j * 0.085f;
	        float size = Math.min(s, 224f);
	        retryBtn.q0(size, size);

	        retryBtn.t(new u1.ClickListener() {
	            @Override
	            public boolean i(r1.InputEvent event, float x, float y, int pointer, int button) {
	                // Unlike the back, menu and home buttons, this listener does not stop music.
	                // It reopens LevelScreen with the level passed in, as createNextButton does,
	                // so the caller decides which level number each button gets.
	                GameSession.getInstance().playClickSound();
	                game.g(new LevelScreen(game, level));
	                return true;
	            }
	        });

	        return retryBtn;
	    }

	    public static t1.Button createNextButton(final GameScreen game, TextureAtlas assets, final int level) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();

	        style.a = new TextureRegionDrawable(assets.q("btn_cicle_right_green"));
	        style.j = 1f;
	        style.k = -1f;

	        t1.Button nextBtn = new t1.Button(style);

	        float s = game.getStage().j0().j * 0.085f;
	        float size = Math.min(s, 224f);
	        nextBtn.q0(size, size);

	        nextBtn.t(new u1.ClickListener() {
	            @Override
	            public boolean i(r1.InputEvent event, float x, float y, int pointer, int button) {
	                GameSession.getInstance().playClickSound();
	                game.g(new LevelScreen(game, level));
	                return true;
	            }
	        });

	        return nextBtn;
	    }

	    public static t1.Button createRightSkipButton(final GameScreen game, TextureAtlas assets) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();

	        style.a = new TextureRegionDrawable(assets.q("btn_cicle_right2_green"));
	        style.j = 1f;
	        style.k = -1f;

	        t1.Button rightBtn = new t1.Button(style);

	        float s = game.getStage().j0().j * 0.085f;
	        float size = Math.min(s, 224f);
	        rightBtn.q0(size, size);

	        // Returned without a listener; the caller must attach the action.
	        return rightBtn;
	    }

	    public static t1.Button createHomeButton(final GameScreen game, TextureAtlas assets) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();

	        style.a = new TextureRegionDrawable(assets.q("btn_cicle_home_red"));
	        style.j = 1f;
	        style.k = -1f;

	        t1.Button homeBtn = new t1.Button(style);

	        float s = game.getStage().j0().j * 0.085f;
	        float size = Math.min(s, 224f);
	        homeBtn.q0(size, size);

	        homeBtn.t(new u1.ClickListener() {
	            @Override
	            public boolean i(r1.InputEvent event, float x, float y, int pointer, int button) {
	                GameSession.getInstance().playClickSound();
	                GameSession.getInstance().stopMusic();
	                game.g(new HomeScreen(game));
	                return true;
	            }
	        });

	        return homeBtn;
	    }
	    
	    public static TextButton createLevelButton(final GameScreen game, final int level, TextureAtlas assets, AtomicInteger tempTotalStars) {

	        // Fundo comum
	        TextureRegionDrawable bg = new TextureRegionDrawable(assets.q("level_open"));

	        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(bg, bg, bg, GameAssets.getInstance().getMiddleFont());
	        style.q = s0.Color.e;  
	        style.s = s0.Color.z;  

	        TextButton btn = new TextButton("" + level, style);

	        // Tipografia coerente
	        btn.A1().q(btn.F() * 0.45f);
	        btn.A1().s();

	        // ação
	        btn.t(new u1.ClickListener() {
	            @Override
	            public void l(r1.InputEvent event, float x, float y) {
	                GameSession.getInstance().playClickSound();
	                game.g(new LevelScreen(game, level));
	            }
	        });

	        // container de estrelas
	        t1.Table stars = new t1.Table();
	        
	        int levelStars = LevelsPreferences.instance.getLevelStars(level);
	        // Adds this level's stars to the caller's shared counter, so after one call per level,
	        // tempTotalStars holds the sum of stars over all those levels.
	        tempTotalStars.getAndAdd(levelStars);

	        // Each star is 0.3 of btn.F() on both sides, and the same value goes to n when the row
	        // is added to the button.
	        float imgSize = btn.F() * 0.3f;
	        // Always three images: positions up to levelStars use the lit region and the rest use
	        // the unlit one. For levelStars 2 this gives lit, lit, unlit, and 0 gives three unlit.
	        // A count above 3 still shows three lit while its full value is added to the total.
	        for (int i = 1; i <= 3; i++) {
	            t1.Image star;
	            if (i <= levelStars) {
	                star = new t1.Image(assets.q("star_on_levels"));
	            } else {
	                star = new t1.Image(assets.q("star_off_levels"));
	            }

	            stars.W0(star).w(imgSize).j(imgSize);  
	        }
	        btn.W0(stars).v().n(imgSize);
	                
	        return btn;
	    }
	    
	    // FÁBRICA (ESTÁTICA)
	    
	    /**
	     * Cria botão 'Avançar'.
	     */
	    public static t1.Button createRightButton(TextureAtlas assets, float buttonSize) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();
	        style.a = new TextureRegionDrawable(assets.q("btn_right"));
	        style.e = new TextureRegionDrawable(assets.q("btn_right_disabled"));
	        style.j = 1f;
	        style.k = -1f;
	        
	        t1.Button rightBtn = new t1.Button(style);
	        rightBtn.q0(buttonSize, buttonSize);
	        return rightBtn;
	    }
	    
	    /**
	     * Cria botão 'Voltar'.
	     */
	    public static t1.Button createLeftButton(TextureAtlas assets, float buttonSize) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();
	        style.a = new TextureRegionDrawable(assets.q("btn_left"));
	        // Unlike createRightButton, the left button also fills slot b with the same region as
	        // slot a.
	        style.b = new TextureRegionDrawable(assets.q("btn_left"));
	        style.e = new TextureRegionDrawable(assets.q("btn_left_disabled"));
	        style.j = 1f;
	        style.k = -1f;

	        t1.Button leftBtn = new t1.Button(style);
	        leftBtn.q0(buttonSize, buttonSize);
	        return leftBtn;
	    }
	    
	    public static t1.Button createPlayButton(final GameScreen game, TextureAtlas assets, float buttonSize) {
	        t1.Button.ButtonStyle style = new t1.Button.ButtonStyle();

	        // One region, btn_play_f, is shared by slots b, c and f, while btn_play_n goes in slot
	        // a.
	        TextureRegionDrawable f = new TextureRegionDrawable(assets.q("btn_play_f"));
	        style.a = new TextureRegionDrawable(assets.q("btn_play_n"));
	        style.b = f;
	        style.c = f;
	        style.f = f;
	        style.j = 1f;
	        style.k = -1f;

	        final t1.Button play = new t1.Button(style);
	        play.q0(buttonSize, buttonSize);
	        
	        // pulseUp and pulseDown are the only calls to play.v1 here, passing true and false,
	        // and the action list below alternates them.
	        final Runnable pulseUp = new Runnable() {
	            @Override public void run() {
	                play.v1(true);
	            }
	        };
	        
	        final Runnable pulseDown = new Runnable() {
	            @Override public void run() {
	                play.v1(false);
	            }
	        };


	        play.s(s1.a_2.i(
	            s1.a_2.w(
	                s1.a_2.e(10f),   // espera antes de começar

	                // 1) primeiro pulso
	                s1.a_2.o(pulseUp),
	                s1.a_2.e(0.3f),
	                s1.a_2.o(pulseDown),
	                s1.a_2.e(0.3f),

	                // 2) segundo pulso (mais longo)
	                s1.a_2.o(pulseUp),
	                s1.a_2.e(0.5f),
	                s1.a_2.o(pulseDown)
	            )
	        ));

	        play.t(new u1.ClickListener() {
	            @Override public void l(r1.InputEvent event, float x, float y) {
	                GameSession.getInstance().playClickSound();
	                // Vai pra última fase desbloqueada
	                game.g(new LevelScreen(game, LevelsPreferences.instance.getLastUnlockedLevel()));
	            }
	        });

	        return play;
	    }
}
