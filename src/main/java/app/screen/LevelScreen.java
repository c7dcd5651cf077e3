/*
 * Runs one level as a screen. The constructor only queues textures and atlases on the screen's own
 * asset loader. Each frame, e steps the physics world, runs the state machine in updateGame, then
 * clears and draws. While LOADING the loader is polled until it is done, and setupStage then
 * builds the actors, the HUD and its listeners and switches to PLAY. In PLAY each frame resolves
 * collisions, updates counters, follows doors, moves the goal marker, handles shooting and may end
 * in FINISHED_WON or FINISHED_FAIL. g tears everything down and sets RESTARTING, after which
 * updateGame does nothing.
 */
package app.screen;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Array;
import assets.AssetDescriptor;

import game.terrain.Block;
import combat.Combatant;
import app.effects.Fireworks;
import app.game.AdState;
import app.game.CollisionSolver;
import app.game.GameScreen;
import app.game.GameSession;
import app.game.LevelData;
import app.game.LevelsPreferences;
import app.game.LocalizedStrings;
import app.game.prop.Breakable;
import app.game.prop.Debris;
import app.game.prop.Door;
import app.game.prop.EntityManager;
import app.game.prop.LevelBackground;
import app.game.prop.LevelRoom;
import app.game.prop.Mover;
import app.game.prop.Pickup;
import app.hud.CombatHud;
import app.hud.LevelResultPanel;
import app.hud.LoadingScreen;
import app.hud.ThinkBubble;
import app.hud.TouchControls;
import app.timing.GameTimer;
import game.assets.AssetPaths;
import game.assets.GameAssets;
import game.player.Player;
import game.player.PlayerState;
import k0.Gdx;
import k0.ScreenAdapter;
import assets.AssetManager;
import level.loader.LevelAssetLoader;
import level.loader.SessionManager;
import n1.Vector2;
import t0.TextureAtlas;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class LevelScreen extends ScreenAdapter {

    /**
     * RESTARTING makes updateGame return at once. LOADING, PAUSED, FINISHED_WON and FINISHED_FAIL
     * each have their own branch in updateGame, and PLAY falls through to the main frame logic.
     */
    public enum GameState {LOADING, PLAY, PAUSED, RESTARTING, FINISHED_WON, FINISHED_FAIL}
    private final Logger log = new Logger(this.getClass().getName());

    /**
     * Owned by this screen: it is queued in the constructor, polled while LOADING and released in
     * g.
     */
    private final AssetManager loader = new AssetManager();
    private final GameScreen game;
    private final int levelIndex;
    /**
     * Keyed by the level index as a string. Its session supplies the background kind, the score
     * basis and the stage entry, and openSession swaps rooms when a door is hit.
     */
    private final SessionManager levelData;
    private TouchControls aimControl;
    /**
     * Starts from saved preferences and drops by one per shot. A bullet pickup adds 50, capped at
     * 500, and the value is saved back on a win.
     */
    private int ammo;
    private GameState state;
    private EntityManager entities = new EntityManager();
    private ThinkBubble goalMarker;
    /**
     * Passed to CollisionSolver.resolveFrame every play frame and compared with targetScore to
     * decide both the goal marker and the win.
     */
    private AtomicInteger hitCount = new AtomicInteger(0);
    private final GameTimer timer = new GameTimer();
    /**
     * Set to 85 percent of the level's bonus count, rounded: a bonus of 20 gives round(17.0) = 17.
     */
    private int targetScore;
    private Fireworks fireworks;
    private CombatHud hud;
    /**
     * Cleared on each shot and set again by a timer task 0.125 s later, which limits firing to
     * about eight shots a second.
     */
    private boolean canSpawn = true;
    private final LevelStats stats;
    private World physicsWorld;
    private LoadingScreen background;
    /**
     * Created once after a win, when the player and the level target have both stopped; the null
     * check keeps a second panel from being made.
     */
    private LevelResultPanel winEffect;

    /**
     * Result values handed to LevelResultPanel. The fields are filled through the setters during
     * setup and at the win.
     */
    public static class LevelStats {
        int stars;
        int coins;
        int kills;
        int deaths;
        long time;
        int score;

        public int getStars() {
            return stars;
        }

        public int getCoins() {
            return coins;
        }

        public int getKills() {
            return kills;
        }

        public int getDeaths() {
            return deaths;
        }

        public long getTime() {
            return time;
        }

        public int getScore() {
            return score;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setKills(int kills) {
            this.kills = kills;
        }

        public void setDeaths(int deaths) {
            this.deaths = deaths;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }


    /**
     * Nothing is built here; the actors are created in setupStage once updateGame sees the loader
     * finished. A GdxRuntimeException while queueing is logged and rethrown, so the screen is
     * never constructed.
     */
    public LevelScreen(GameScreen game, int level) {
        game.adController.setAdState(AdState.HIDE_BIG);
        state = GameState.LOADING;
        game.getStage().b0();
        GameSession.getInstance().start();
        GameSession.getInstance().initialize();

        this.levelIndex = level;

        // Gravity points down the y axis at 10 units; the second argument lets bodies sleep.
        physicsWorld = new World(new Vector2(0f, -10f), true);

        this.game = game;

        String key = String.valueOf(levelIndex);
        levelData = new SessionManager(key);

        // Resets Pickup's static bonus state before this level's actors exist, because targetScore
        // and the kills stat are read from Pickup.getBonus after setup.
        Pickup.resetBonus();

        stats = new LevelStats();

        // Integer division by 125: a diagonal of 1000 gives 8, and anything below 125 gives 0.
        stats.setScore(levelData.getSession(key).getDiagonal() / 125);

        ammo = LevelsPreferences.instance.getBulletsQuantity();

        aimControl = new TouchControls(game.getStage(), game.deviceType);

        background = new LoadingScreen(game.getStage());

        try {
            LevelBackground.Kind assetKind = levelData.getSession(key).getBackground();
            loader.i0(AssetPaths.getBackgroundTexture(assetKind));

            AssetDescriptor<TextureAtlas> atlasToLoad;
            // For either Egypt kind, both Egypt textures are queued together with the outside
            // platform atlas; every other kind gets the lava atlas.
            if (assetKind == LevelBackground.Kind.EGYPT
                    || assetKind == LevelBackground.Kind.EGYPT_CLEAN) {
                loader.i0(AssetPaths.getBackgroundTexture(LevelBackground.Kind.EGYPT_CLEAN));
                loader.i0(AssetPaths.getBackgroundTexture(LevelBackground.Kind.EGYPT));
                atlasToLoad = AssetPaths.PLATFORM_OUTSIDE_ATLAS;
            } else {
                atlasToLoad = AssetPaths.LAVA_ATLAS;
            }
            loader.i0(atlasToLoad);
            loader.i0(AssetPaths.COMMON_ATLAS);

            LevelAssetLoader.loadLevelAssets(loader, levelData.getSession(key), levelIndex);
            // Levels listed in LevelData.levelIds also get the lava background and atlas, even
            // when these were already queued above.
            if (LevelData.levelIds.contains(level)) {
                loader.i0(AssetPaths.getBackgroundTexture(LevelBackground.Kind.LAVA));
                loader.i0(AssetPaths.LAVA_ATLAS);
            }

        } catch (GdxRuntimeException e) {
            log.b("Can not load assets" + e.getMessage());
            throw e;
        }
    }

    /**
     * Runs once, after loading ends. It enters the session to fill entities, pools inactive shots,
     * shows the level title, builds the HUD with its two listeners, then sets PLAY and starts the
     * timer. If entering or building throws, it logs, switches home and returns before the HUD
     * exists.
     */
    private void setupStage() {
        try {
            levelData.getSession(String.valueOf(levelIndex)).enter(game.getStage(), entities, loader);
            if (ammo > 0) {
                // The check compares the value before the increment, so the loop runs for 0
                // through 20: 21 inactive movers are pooled whenever any ammo remains.
                int attemptsLeft = 0;
                while (attemptsLeft++ <= 20) {
                    Mover mover = new Mover(0, 0, game.getStage(), false);
                    mover.deactivate();
                    entities.addWalker(mover);
                }
            }

            // Lives from preferences become the player's combo count, which the HUD shows on its
            // left.
            entities.getBackground().setComboCount(LevelsPreferences.instance.getLivesQuantity());
            goalMarker = new ThinkBubble(game.getStage());

            // The title starts hidden at the stage's j0().a position. After 0.1 s it is moved to
            // that position again, read when the runnable runs, and shown; it then waits 1 s, runs
            // s1.a_2.h(3) and is removed.
            final t1.Label label = new t1.Label(
                    LocalizedStrings.getLevelLabel(levelIndex),
                    new t1.Label.LabelStyle(GameAssets.getInstance().getLargeFont(), s0.Color.e)
            );
            label.m0(
                    game.getStage().j0().a.e,
                    game.getStage().j0().a.f
            );
            game.getStage().V(label);
            label.t0(false);
            label.s(
                    s1.a_2.v(
                            s1.a_2.e(0.1f),
                            s1.a_2.o(new Runnable() {
                                @Override
                                public void run() {
                                    label.m0(
                                            game.getStage().j0().a.e,
                                            game.getStage().j0().a.f
                                    );
                                    label.t0(true);
                                }
                            }),
                            s1.a_2.e(1),
                            s1.a_2.h(3),
                            s1.a_2.o(new Runnable() {
                                @Override
                                public void run() {
                                    label.a0();
                                }
                            })));

        } catch (Exception e) {
            log.b("Can not create actors:" + e.getMessage());
            // A level that can not be set up unlocks nothing: the player goes back home.
            game.g(new HomeScreen(game));
            return;
        }
        targetScore = Math.round((float) Pickup.getBonus(levelIndex) * 0.85f);
        // The full bonus count is stored as the kills stat, while winning needs only targetScore.
        stats.setKills(Pickup.getBonus(levelIndex));

        hud = new CombatHud(game, levelIndex, ammo, entities.getBackground().getComboCount(), targetScore);

        // Acts only in PLAY. Beyond level 5, when n1.h_2.m() is true, a big ad is requested before
        // pausing. Returning true marks the event handled in every state.
        hud.getBottomBar().t(new u1.ClickListener() {
            @Override
            public boolean i(r1.InputEvent event, float x, float y, int pointer, int button) {
                if (state == GameState.PLAY) {
                    if (levelIndex > 5 && n1.h_2.m()) {
                        game.adController.setAdState(AdState.SHOW_BIG);
                    }
                    LevelScreen.this.pauseGame();
                }
                return true;
            }
        });

        // Undoes pauseGame, but only from PAUSED: effects are reset, session timers are stopped
        // and started again, state returns to PLAY, the panel collapses and the timer resumes.
        u1.ClickListener popupListener = new u1.ClickListener() {
            @Override
            public boolean i(r1.InputEvent event, float x, float y, int pointer, int button) {
                if (state == GameState.PAUSED) {
                    GameSession.getInstance().resetEffects();
                    GameSession.getInstance().stopTimers();
                    GameSession.getInstance().startTimers();
                    state = GameState.PLAY;
                    game.adController.setAdState(AdState.HIDE_BIG);
                    hud.setExpanded(false, game.getStage().j0().a.e, game.getStage().j0().a.f);
                    timer.resume();
                }
                return true;
            }
        };
        hud.addInputListener(popupListener);

        state = GameState.PLAY;
        game.adController.setAdState(AdState.HIDE_BIG);

        timer.start();

        // Coins are read once, right after the session has populated entities.
        stats.setCoins(entities.getCollected());

        Gdx.d.c(game.getStage());
        Gdx.d.a(4, true);
    }

    /**
     * Chooses between two fixed clear colors, the second when levelData reports content enabled.
     * The clear runs before game.getStage().d0() in every frame.
     */
    private void setClearColor() {
        float red = 0.96862745f;
        float green = 0.8862745f;
        float blue = 0.62352943f;
        if (levelData.isContentEnabled()) {
            red = 0.007843138f;
            green = 0.015686275f;
            blue = 0.02745098f;
        }
        ScreenUtils.a(red, green, blue, 1f);
        game.getStage().d0();
    }

    /**
     * Fires only when the hammer is pressed, the gun is switched, the cooldown has passed and the
     * player can act. Facing right the shot spawns at x + 1.6w, facing left at x - 0.6w: with x
     * 100 and w 50 that gives 180 or 70. Spawn y is raised by the player's height times
     * n1.h_2.j(0.01f, 0.1f).
     */
    private void handleGun(TouchControls.ControlState controlState) {
        if (controlState.getHummerPressed()
                && controlState.getGunSwitched()
                && canSpawn
                && entities.getBackground().canAct()) {
            ammo--;
            hud.setCenterValue(ammo);
            canSpawn = false;
            GameSession.getInstance().playShotSound();
            Player player = entities.getBackground();
            boolean aimRight = player.isFacingRight();
            float anchorX = player.getX();
            float projectileW = player.getWidth();
            float spawnX = aimRight ? anchorX + projectileW * 1.6f : anchorX - projectileW * 0.6f;
            float spawnY = player.getY()
                    + player.getHeight() * n1.h_2.j(0.01f, 0.1f);

            // reuse an inactive shot before creating a new one
            boolean spawned = false;
            Array.ArrayIterable<Mover> activeWalkers = new Array.ArrayIterable<>(entities.getWalkers());
            for (Mover mover : activeWalkers) {
                if (!mover.isActive()) {
                    mover.launch(spawnX, spawnY, aimRight);
                    spawned = true;
                    break;
                }
            }
            // When every pooled mover is active, a new one is made and added, so the pool grows
            // past 21 under rapid fire.
            if (!spawned) {
                Mover mover = new Mover(spawnX, spawnY, game.getStage(), aimRight);
                entities.addWalker(mover);
            }
            // Runs on the game loop, through the engine's Timer.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    canSpawn = true;
                }
            }, 0.125f);
        }
    }

    /**
     * Reached from the pause button and from a, and acts only in PLAY. It halts the timer,
     * effects, music and session timers, disables the controls and expands the HUD panel; the
     * popup listener reverses it.
     */
    private void pauseGame() {
        if (state == GameState.PLAY) {
            timer.pause();
            GameSession.getInstance().resetEffects();
            GameSession.getInstance().stopMusic();
            GameSession.getInstance().stopTimers();
            state = GameState.PAUSED;
            aimControl.disable();
            hud.setExpanded(true, game.getStage().j0().a.e, game.getStage().j0().a.f);
        }
    }

    /**
     * Dispatches on state. Each non-play branch returns early, so the main logic at the end runs
     * only in PLAY.
     */
    private void updateGame(float delta) {
        if (state == GameState.RESTARTING) return;
        if (state == GameState.LOADING) {
            // key 4 is the back key
            if (Gdx.d.b(4)) {
                game.g(new HomeScreen(game));
                return;
            }
            // loader.p0() runs each loading frame; once loader.f0() is true, loader.x() runs and
            // the stage is built in the same frame.
            loader.p0();
            if (loader.f0()) {
                loader.x();
                setupStage();
                // A failed setup has gone home and released this screen.
                if (state == GameState.RESTARTING) return;
                hud.layoutBars();
                GameSession.getInstance().initLevel(loader, levelIndex, entities);
                // The loading view gets 1.0 once loading has ended; until then it gets loader.Z().
                background.update(delta, 1.0f);
                state = GameState.PLAY;
                game.adController.setAdState(AdState.HIDE_BIG);
                // The bottom bar becomes touchable 0.6 s later. The null check covers a hud
                // released by g in the meantime.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        if (hud != null) hud.getBottomBar().s0(r1.Touchable.enabled);
                    }
                }, 0.6f);
            } else {
                background.update(delta, loader.Z());
            }
            return;
        }
        // While paused only the HUD, the controls and the camera update; no collisions, shooting
        // or end checks run.
        if (state == GameState.PAUSED) {
            hud.getBottomBar().r(delta);
            aimControl.update(delta);
            entities.getBackground().updateCamera();
            return;
        }
        // In a finished state the back key goes home. Otherwise the timer is paused and a chooses
        // between pausing and disposing the game.
        if (Gdx.d.b(4)) {
            if (state == GameState.FINISHED_FAIL || state == GameState.FINISHED_WON) {
                game.g(new HomeScreen(game));
            } else {
                timer.pause();
                a();
            }
            return;
        }
        // After a win the player chases the level target, and the result panel is created once the
        // player is inactive and the professor has stopped.
        if (state == GameState.FINISHED_WON) {
            entities.getBackground().updateCamera();
            aimControl.update(delta);
            entities.getBackground().chase(delta, entities.getLevel().getHomeX());
            entities.getLevel().updateMovement(delta);
            if (!entities.getBackground().isActive()
                    && !entities.getLevel().isActive()
                    && winEffect == null) {
                winEffect = new LevelResultPanel(game, levelIndex, stats);
                hud.getBottomBar().s(s1.a_2.b(0.7f));
            }
            if (winEffect != null) {
                winEffect.update(delta);
            }
            // Collisions still get a second pass after the win, while the player and the target
            // move.
            CollisionSolver.resolveSecondPass(entities);
            hud.layoutBars();
            hud.getBottomBar().r(delta);
            hud.update(delta);
            for (Mover walker : new Array.ArrayIterable<Mover>(entities.getWalkers())) {
                walker.update(delta);
            }
            for (Breakable spring : new Array.ArrayIterable<Breakable>(entities.getSprings())) {
                spring.update(delta);
            }
            for (Block wall : new Array.ArrayIterable<Block>(entities.getWalls())) {
                wall.update(delta);
            }
            // After a win every projectile is disposed and every bomb removed, on each frame.
            for (Combatant projectile : new Array.ArrayIterable<Combatant>(entities.getProjectiles())) {
                projectile.dispose();
            }
            for (Debris bomb : new Array.ArrayIterable<Debris>(entities.getBombs())) {
                bomb.remove();
            }
            aimControl.reposition();
            return;
        }

        // After a death only the camera, HUD and control layout update; no game logic runs.
        if (state == GameState.FINISHED_FAIL) {
            entities.getBackground().updateCamera();
            hud.getBottomBar().r(delta);
            hud.layoutBars();
            hud.updatePositions(delta, game);
            aimControl.reposition();
            aimControl.update(delta);
            return;
        }
        game.getStage().U(delta);

        if (fireworks != null) {
            fireworks.update(delta);
        }
        // The control state learns whether any ammo remains.
        TouchControls.ControlState controlState = aimControl.syncState(ammo > 0);

        // Each projectile aims at the player's center; the third argument says whether the player
        // is dead.
        for (Combatant projectile : new Array.ArrayIterable<Combatant>(entities.getProjectiles())) {
            projectile.aimAt(
                    entities.getBackground().getCenterX(),
                    entities.getBackground().getY() + entities.getBackground().getHeight() / 2.0f,
                    entities.getBackground().getState() == PlayerState.DEAD
            );
        }
        // Returns this frame's collision flags and updates hitCount.
        CollisionSolver.CollisionState collisionState = CollisionSolver.resolveFrame(entities, hitCount);
        entities.getBackground().handleInput(controlState, collisionState);
        hud.layoutBars();
        aimControl.reposition();

        // The left counter is refreshed only on frames where one of these three flags is set.
        if (collisionState.getStopped()
                || collisionState.getLive()
                || collisionState.getLiveCase()) {
            hud.setLeftValue(entities.getBackground().getComboCount());
        }
        hud.setRightValue(hitCount.get());
        if (collisionState.getBullets()) {
            // A pickup at 480 ammo gives 500, not 530; at 100 it gives 150.
            ammo = Math.min(ammo + 50, 500);
            hud.setCenterValue(ammo);
        }

        // remaining may go negative. fireworks stays non-null once made, so they start only on the
        // first frame it reaches 0 or less: target 17 with 17 hits gives 0.
        int remaining = targetScore - hitCount.get();
        if (remaining <= 0 && fireworks == null) {
            fireworks = new Fireworks(
                    game.getStage(),
                    10,
                    entities.getBackground().getCenterX(),
                    entities.getBackground().getY() + entities.getBackground().getHeight() / 2.0f,
                    false
            );
            GameSession.getInstance().playWarning();
        }

        // Music stops and session timers restart 0.5 s later. The room named by the door's label
        // opens, and the player is placed at the destination matching the door's index.
        Door door = collisionState.getHitItem();
        if (door != null) {
            GameSession.getInstance().stopMusic();
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    GameSession.getInstance().startTimers();
                }
            }, 0.5f);
            LevelRoom targetScreen = levelData.openSession(game.getStage(), door.getLabel(), loader, entities);
            LevelRoom.DestinationPoint dest = targetScreen.findDestination(door.getIndex());
            entities.getBackground().enterDoor(dest.getX(), dest.getY(), door.getWidth());
        }

        // Defaults: no target, position 0,0, tap 1. They change only when the player is near the
        // goal but cannot win yet.
        ThinkBubble markerToUpdate;
        float markerX = 0;
        float markerY = 0;
        boolean hasTarget = false;
        float tap = 1;
        markerToUpdate = goalMarker;
        // Needs a level target, and tryStartCharge must accept the player's center x and bottom y.
        boolean nearGoal = entities.getLevel() != null
                && entities.getLevel().tryStartCharge(
                entities.getBackground().getCenterX(),
                entities.getBackground().getY()
        );
        if (nearGoal && state != GameState.FINISHED_WON) {
            // A win needs enough hits and a living player. The time is stored in whole seconds:
            // 83500 ms becomes 83. Ammo and lives are saved, and the next level is unlocked.
            if (targetScore <= hitCount.get()
                    && entities.getBackground().getState() != PlayerState.DEAD) {
                GameSession.getInstance().playVictory();
                state = GameState.FINISHED_WON;
                GameSession.getInstance().playWinSound();
                GameSession.getInstance().stopMusic();
                stats.setTime((int) (timer.getElapsed() / 1000.0f));
                stats.setDeaths(hitCount.get());
                LevelsPreferences.instance.setBulletsQuantity(ammo);
                LevelsPreferences.instance.setLivesQuantity(entities.getBackground().getComboCount());
                LevelsPreferences.instance.setLastUnlockedLevel(levelIndex + 1);
                aimControl.disable();
                // Stars count the projectiles whose state is DEADING at the moment of the win.
                int deadCount = 0;
                for (Combatant projectile : new Array.ArrayIterable<Combatant>(entities.getProjectiles())) {
                    if (projectile.getState() == combat.PlayerState.DEADING) {
                        deadCount++;
                    }
                }
                stats.setStars(deadCount);

                // From level 5 to 10 the interstitial depends on n1.h_2.l(1, 3) returning 2; above
                // 10, on n1.h_2.m().
                if (levelIndex > 4 && levelIndex <= 10) {
                    if (n1.h_2.l(1, 3) == 2) {
                        game.adController.showInterstitial();
                    }
                } else if (levelIndex > 10 && n1.h_2.m()) {
                    game.adController.showInterstitial();
                }
            } else {
                hasTarget = true;
                markerX = entities.getLevel().getHomeX();
                markerY = entities.getLevel().getSpriteTop();
                // tap is the size of h0() minus 10, so a size of 14 gives 4.
                tap = game.getStage().h0().size - 10;
            }
        }
        // the marker is left as it is on the frame the level is won
        if (state != GameState.FINISHED_WON) {
            markerToUpdate.update(markerX, markerY, hasTarget, remaining, (int) tap);
        }

        // Because a win needs a living player, win and death cannot both be set in one frame. The
        // next frame takes the fail branch, so this runs once.
        if (entities.getBackground().getState() == PlayerState.DEAD) {
            GameSession.getInstance().scheduleFailure(1000);
            state = GameState.FINISHED_FAIL;
            GameSession.getInstance().stopMusic();
            GameSession.getInstance().playFailSound();
            aimControl.disable();
            hud.getBottomBar().s(s1.a_2.b(0.7f));
            hud.openPopup(
                    game,
                    levelIndex,
                    game.getStage().j0().a.e,
                    game.getStage().j0().a.f
            );

            // Unlike a win, a failure above level 10 shows the interstitial without the random
            // check.
            if (levelIndex > 4 && levelIndex <= 10) {
                if (n1.h_2.l(1, 3) == 2) {
                    game.adController.showInterstitial();
                }
            } else if (levelIndex > 10) {
                game.adController.showInterstitial();
            }
        }
        hud.show();
        // Shooting comes last and uses the control state read at the start of this frame.
        handleGun(controlState);
    }

    @Override
    public void a() {
        long elapsedTime = System.currentTimeMillis() - timer.getElapsed();
        if (state == GameState.PAUSED || state == GameState.PLAY) {
            if (elapsedTime > 1000L) {
                pauseGame();
            } else {
                game.dispose();
            }
        }
    }

    @Override
    public void c() {
        if (state == GameState.PLAY
                || state == GameState.PAUSED
                || state == GameState.FINISHED_FAIL
                || state == GameState.FINISHED_WON) {
            Gdx.d.c(game.getStage());
            timer.resume();
        } else {
            game.g(new HomeScreen(game));
        }
    }

    @Override
    public void d(int width, int height) {
        game.getStage().o0().o(width, height, true);
    }

    @Override
    public void e(float delta) {
        physicsWorld.n(1 / 300f, 6, 2);
        updateGame(delta);
        setClearColor();
    }

    @Override
    public void f() {
        timer.pause();
        g();
    }

    @Override
    public void g() {
        try {
            state = GameState.RESTARTING;
            if (entities != null) {
                entities.reset();
                entities = null;
            }
            hitCount.set(0);
            hitCount = null;
            if (background != null) {
                background.dispose();
                background = null;
            }
            if (aimControl != null) {
                aimControl.dispose();
                aimControl = null;
            }
            loader.b();
            levelData.releaseAll();

            if (hud != null) {
                hud.dispose();
                hud = null;
            }
            if (winEffect != null) {
                winEffect.dispose();
                winEffect = null;
            }
            if (physicsWorld != null) {
                physicsWorld.b();
                physicsWorld = null;
            }
            if (goalMarker != null) goalMarker = null;
            if (fireworks != null) fireworks = null;
            timer.pause();
        } catch (NullPointerException e) {
            game.g(new HomeScreen(game));
        }
    }
}
