/*
 * Holds every UI string in ten-entry per-language arrays and returns the one that matches the
 * language chosen at startup. Each public getter passes one array to pickLocalized, which reads
 * GameScreen.getLanguage and maps it to a fixed slot. getLevelLabel also appends the level number,
 * and getPillsMessage chooses between two message arrays. Nothing is cached, so the language is
 * read on every call, and English is used until a GameScreen has set one.
 */
package app.game;

/** All UI strings localized, indexed:
 *  EN=0, RU=1, UA=2, SK=3, IT=4, FR=5, SP=6, PTBR=7, AR=8, DE=9 */
public class LocalizedStrings {
	/**
	 * Every array follows the slot order of the class comment, which differs from the order of the
	 * Language constants. A new entry must follow that slot order, and each array needs all ten
	 * entries or pickLocalized indexes past its end.
	 */
	private static final String[] levelWords = { "LEVELS", "УРОВНИ", "РІВНІ", "LEVELY", "LIVELLI", "NIVEAUX", "NIVELES", "NÍVEIS", "\u0627\u0644\u0645\u0633\u062a\u0648\u064a\u0627\u062a", "LEVELS" };
	/**
	 * Each prefix ends in a space so that getLevelLabel can append the number directly.
	 */
	private static final String[] levelPrefixes = { "Level ", "Уровень ", "Рівень ", "Úroveň ", "Livello ", "Niveau ", "Nivel ", "Níveis ", " \u0627\u0644\u0645\u0633\u062a\u0648\u0649 ", "Level " };
	private static final String[] gameTitles = { "GRANDMA JACK 2", "ГРЕНДМА ДЖЕК 2", "ГРЕНДМА ДЖЕК 2", "BABIČKA JACK 2", "GRANDMA JACK 2", "GRANDMA JACK 2", "GRANDMA JACK 2", "GRANDMA JACK 2", "GRANDMA JACK 2", "GRANDMA JACK 2" };
	private static final String[] chapterTitles = { "EGYPT ADVENTURE", "ПРИКЛЮЧЕНИЯ В ЕГИПТЕ", "ПРИГОДИ В ЕГИПТІ", "EGYPT DOBRODRUŽSTVO", "AVVENTURA IN EGITTO", "AVENTURE EGYPTE", "AVENTURA EGIPTO", "AVENTURA NA EGITO", "\u0645\u063a\u0627\u0645\u0631\u0629 \u0641\u064a \u0645\u0635\u0631", "ABENTEUER IN ÄGYPTEN" };
	private static final String[] pauseTexts = { "PAUSE", "ПАУЗА", "ПАУЗА", "PAUZA", "PAUSA", "PAUSE", "PAUSA", "PAUSAR", "\u062a\u0648\u0642\u0641 \u0645\u0624\u0642\u062a", "PAUSE" };
	private static final String[] victoryTexts = { "VICTORY!", "ПОБЕДА!", "ПЕРЕМОГА!", "VÍŤAZSTVO!", "VITTORIA!", "VICTOIRE!", "¡VICTORIA!", "VITÓRIA!", "\u0627\u0646\u062a\u0635\u0627\u0631!", "SIEG!" };
	private static final String[] gameOverTexts = { "GAME OVER!", "ИГРА ПРОЙДЕНА!", "ГРА ЗАВЕРШЕНА", "KONIEC HRY", "GAME OVER!", "PARTIE TERMINÉE!", "¡FIN DEL JUEGO!", "FIM DE JOGO!", "\u0627\u0646\u062a\u0647\u062a \u0627\u0644\u0644\u0639\u0628\u0629!", "SPIEL IST AUS!" };
	private static final String[] levelFailedTexts = { "LEVEL FAILED", "ПОРАЖЕНИЕ", "ПОРАЗКА", "ÚROVEŇ ZLYHALA", "LIVELLO NON COMPLETATO", "PERDU", "NIVEL FALLIDO", "FALHA NO NÍVEL", "\u0641\u0634\u0644 \u062a\u062e\u0637\u064a \u0627\u0644\u0645\u0633\u062a\u0648\u0649", "LEVEL GESCHEITERT" };
	private static final String[] loadingTexts = { "LOADING...", "ЗАГРУЗКА...", "ЗАВАНТАЖЕННЯ...", "NAČÍTAM...", "CARICAMENTO...", "CHARGEMENT...", "CARGANDO", "CARREGANDO...", "\u062c\u0627\u0631\u0650 \u0627\u0644\u062a\u062d\u0645\u064a\u0644...", "WIRD GELADEN..." };
	/**
	 * Pill messages keep their {SLOWER} and {VAR=pills} tokens unchanged; this class does no
	 * substitution, so the caller receives them raw.
	 */
	private static final String[] notEnoughPillsTexts = {
		"{SLOWER}Not enough pills\nWe need {VAR=pills} more",
		"{SLOWER}Джек, мало таблеток\n  Нам нужно еще {VAR=pills}",
		"{SLOWER}Джек, мало пігулок\n Нам потрібно ще {VAR=pills}",
		"{SLOWER}Nedostatok piluliek\n  Potrebujeme viac {VAR=pills} viac",
		"{SLOWER}Pillole insufficienti\n  Ne servono altre {VAR=pills}",
		"{SLOWER}Comprimés insuffisants\n  Il nous en faut {VAR=pills} en plus.",
		"{SLOWER}No hay suficientes píldoras\n  Necesitamos {VAR=pills} más",
		"{SLOWER}Pílulas insuficientes\n  Precisamos de mais {VAR=pills}",
		"\u0644\u0627 \u064a\u0648\u062c\u062f \u0645\u0627 \u064a\u0643\u0641\u064a \u0645\u0646 \u0627\u0644\u062d\u0628\u0648\u0628  \n   \u0646\u062d\u062a\u0627\u062c \u0625\u0644\u0649 \u0623\u0643\u062b\u0631       ",
		"{SLOWER}Nicht genug Pillen\nwir brauchen {VAR=pills} mehr"
	};
	private static final String[] findPillsTexts = {
		"{SLOWER}Jack, go back to the desert \n     Find {VAR=pills} more pills",
		"{SLOWER}Джек, возвращайся в пустыню\n    Найди еще {VAR=pills} таблеток",
		"{SLOWER}Джек, повертайся в пустелю\n   Знайди ще {VAR=pills} пігулок",
		"{SLOWER}Jack, choď späť do púšť \n   Nájdi {VAR=pills} viac piluliek",
		"{SLOWER}Jack, torna in deserta\n  Trova altre {VAR=pills} pillole",
		"{SLOWER}Jack, retourne en déserte.\nTrouve {VAR=pills} comprimés supplémentaires.",
		"{SLOWER}Jack, vuelve a la desierta\n   Encuentra {VAR=pills} píldoras más",
		"{SLOWER}Jack, volte para a deserta\n   Encontre mais {VAR=pills} pílulas",
		"\u0627\u0628\u062d\u062b \u0639\u0646 \u0627\u0644\u0645\u0632\u064a\u062f \u0645\u0646 \u0627\u0644\u0641\u0627\u0635\u0648\u0644\u064a\u0627 \n   \u062c\u0627\u0643 \u060c \u0639\u062f \u0625\u0644\u0649 \u0627\u0644\u0635\u062d\u0631\u0627\u0621    ",
		"{SLOWER}Jack, geh zurück in der Wüste\n   Finde {VAR=pills} weitere Pillen"
	};

	/** Returns the entry matching the current language. */
	private static String pickLocalized(String[] texts) {
		// Compares against each constant in turn rather than using ordinal(), because the array
		// slots follow the class comment order: IT is Language ordinal 1 but slot 4, and RU is
		// ordinal 7 but slot 1.
		if (GameScreen.getLanguage() == Language.EN)
			return texts[0];
		if (GameScreen.getLanguage() == Language.RU)
			return texts[1];
		if (GameScreen.getLanguage() == Language.UA)
			return texts[2];
		if (GameScreen.getLanguage() == Language.SK)
			return texts[3];
		if (GameScreen.getLanguage() == Language.IT)
			return texts[4];
		if (GameScreen.getLanguage() == Language.FR)
			return texts[5];
		if (GameScreen.getLanguage() == Language.SP)
			return texts[6];
		if (GameScreen.getLanguage() == Language.PTBR)
			return texts[7];
		if (GameScreen.getLanguage() == Language.AR)
			return texts[8];
		if (GameScreen.getLanguage() == Language.DE)
			return texts[9];
		// All ten constants are handled above and getLanguage never returns null, so this line is
		// reached only if Language gains a constant without a matching branch.
		return texts[0]; // default EN
	}

	public static String getGameOverText() {
		return pickLocalized(gameOverTexts);
	}

	public static String getGameTitle() {
		return pickLocalized(gameTitles);
	}

	public static String getChapterTitle() {
		return pickLocalized(chapterTitles);
	}

	public static String getLevelFailedText() {
		return pickLocalized(levelFailedTexts);
	}

	public static String getLevelLabel(int levelId) {
		// With English and levelId 7 this yields "Level 7"; the int is appended with no
		// formatting.
		return pickLocalized(levelPrefixes) + levelId;
	}

	public static String getLevelsWord() {
		return pickLocalized(levelWords);
	}

	public static String getLoadingText() {
		return pickLocalized(loadingTexts);
	}

	public static String getPillsMessage(boolean notEnoughPills) {
		// True selects the not-enough message and false the go-back-and-find message; both come
		// from ten-entry arrays in the same slot order.
		if (notEnoughPills) {
			return pickLocalized(notEnoughPillsTexts);
		}
		return pickLocalized(findPillsTexts);
	}

	public static String getPauseText() {
		return pickLocalized(pauseTexts);
	}

	public static String getVictoryText() {
		return pickLocalized(victoryTexts);
	}
}
