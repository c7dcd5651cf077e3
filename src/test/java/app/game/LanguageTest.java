package app.game;

import static app.screen.HomeScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import app.GameDriver;
import app.screen.HomeScreen;
import app.screen.LevelScreen;
import app.screen.LevelSelectScreen;

public class LanguageTest {
	private GameDriver driver;

	@After
	public void tearDown() {
		if (driver != null && driver.host.isRunning()) driver.game.dispose();
	}

	/** The characters the label's font hands to the batch, in drawing (left to right) order. */
	private static String drawn(t1.Label label) {
		StringBuilder out = new StringBuilder();
		label.draw(new t0.Batch() {
			@Override
			public void drawString(Font font, String chars, float x, float y, s0.Color color) {
				out.append(chars).append('|');
			}
		}, 1);
		return out.toString();
	}

	private List<t1.Label> labels(String text) {
		return driver.actors(t1.Label.class, l -> text(l).equals(text));
	}

	/** Starts in the locale and walks home, level select and level 1, the level loaded. */
	private void start(String locale, Runnable onHome, Runnable onLevelSelect) {
		LevelsPreferences.instance.setSound(false);
		LevelsPreferences.instance.setLastUnlockedLevel(1);
		driver = new GameDriver(locale);
		driver.until(HomeScreen.class, 600);
		onHome.run();
		driver.tap(driver.actors(t1.Button.class, b -> b.P() < 300).get(0));
		driver.until(LevelSelectScreen.class, 5);
		onLevelSelect.run();
		driver.tap(driver.actors(t1.TextButton.class, b -> true).get(0));
		driver.until(LevelScreen.class, 5);
		driver.frames(120);
	}

	@Test
	public void localeGivesHomeLevelSelectAndLevelTextsInItsLanguage() {
		start("ru_RU", () -> {
			assertEquals(2, labels("ПРИКЛЮЧЕНИЯ В ЕГИПТЕ").size());
			// Only Arabic is shaped: Cyrillic keeps its order and its digits.
			assertEquals("ГРЕНДМА ДЖЕК 2|", drawn(labels("ГРЕНДМА ДЖЕК 2").get(0)));
		}, () -> assertEquals(2, labels("УРОВНИ").size()));
		assertEquals(1, labels("Уровень 1").size());
	}

	@Test
	public void firstMatchingLanguageWinsAndEnglishOtherwise() {
		// Spanish in Argentina holds both "es" and "ar": Spanish is checked first.
		assertEquals(Language.SP, Language.fromLocale("es_AR"));
		assertEquals(Language.PTBR, Language.fromLocale("pt_BR"));
		assertEquals(Language.EN, Language.fromLocale("zh_CN"));
		// The text tables follow their own order, not the enum's.
		new GameScreen(null, "uk_UA", 1280, 720);
		assertEquals("РІВНІ", LocalizedStrings.getLevelsWord());
		new GameScreen(null, "en_US", 1280, 720);
		assertEquals("LEVELS", LocalizedStrings.getLevelsWord());
	}

	@Test
	public void arabicIsDrawnJoinedRightToLeftWithArabicDigitsAndPlainThinkBubble() {
		start("ar_EG", () -> {
			// "مغامرة في مصر": each word's letters in their initial, medial, final or isolated forms, words and
			// letters right to left.
			assertEquals("\ufeae\ufebc\ufee3 \ufef2\ufed3 \u0629\ufeae\ufee3\ufe8e\ufed0\ufee3|",
					drawn(labels(LocalizedStrings.getChapterTitle()).get(0)));
		}, () -> { });
		// " المستوى 1": the digit after Arabic letters takes its Arabic form and goes to the left.
		assertEquals("\u06f1 \u0649\ufeee\ufe98\ufeb4\ufee4\ufedf\u0627 |", drawn(labels(LocalizedStrings.getLevelLabel(1)).get(0)));
		List<t1.Label> bubble = labels(LocalizedStrings.getPillsMessage(true));
		assertEquals(1, bubble.size());
		assertFalse(bubble.get(0) instanceof m4.TypingLabel);
		assertTrue(driver.actors(m4.TypingLabel.class, l -> true).isEmpty());
	}
}
