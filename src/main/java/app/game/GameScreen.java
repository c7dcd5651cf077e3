package app.game;

import app.screen.LoadingScreen;
import k0.Screen;
import game.assets.GameAssets;

public class GameScreen  extends k0.Game {
	public float worldWidth;

	public float worldHeight;

	private r1.Stage stage;

	public AdController adController; // variable pour contrôler les publicités

	// Device
	public DeviceType deviceType;
	private static int screenWidth;
	private static int screenHeight;

	/**
	 * Static, so the last constructed GameScreen sets the language for the whole app; getLanguage
	 * falls back to EN until then.
	 */
	private static Language language;
	public static Language getLanguage() {
		return language == null ? Language.EN : language;
	}

	/** Constructeur de la classe principale. */
	public GameScreen(AdController adController, String locale, int screenWidth, int screenHeight) {
		this.adController = adController;
		GameScreen.language=Language.fromLocale(locale);
		// Gestion device et language
		if (screenHeight >= 600) {
			deviceType = DeviceType.TABLET;
			this.screenWidth = 1300; // Largeur
			this.screenHeight = 1400; // Hauteur
		} else {
			deviceType = DeviceType.MOBILE;
			this.screenWidth = 850; // Largeur
			this.screenHeight = 1100; // Hauteur
		}
	}

	/** Appelé quand l'application est redimensionnée. */
	@Override
	public void d(int width, int height) {
		stage.o0().o(width, height, true);
	}

	/** Appelé quand l'application est créée la première fois. */
	@Override
	public void e() {
		// Définir la couleur de fond pour effacer l'écran
		k0.Gdx.g.d(0f, 0f, 0f, 1);

		// Créer le viewport pour gérer nos écrans
		y1.Viewport viewport = new y1.ExtendViewport(screenWidth, screenHeight);
		viewport.a();

		stage = new r1.Stage(viewport);

		stage.j0().c();

		worldWidth = stage.j0().j;
		worldHeight = stage.j0().k;

		// The first screen is set only after the viewport and world size exist.
		g(new LoadingScreen(this));
	}

	@Override
	public void f() {
		super.f();
	}

	/** Transition vers le prochain écran. */
	@Override
	public void g(Screen screen) {
		super.g(screen);
	}

	/** Appelé pour les nettoyages. */
	public void dispose() {
		stage.b0();
		// The IllegalArgumentException is swallowed so asset, sound and app cleanup below still
		// run.
		try {
			stage.b();
		} catch (IllegalArgumentException i) {
			// exception ignorée
		}

		// Disposer des images et libérer la mémoire
		GameAssets.dispose();

		Sound.getInstance().stop();

		k0.Gdx.a.f();

	}

	/** Retourne le stage du jeu. */
	public r1.Stage getStage() {
		return stage;
	}


}
