package app.enemy;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;

import app.GameDriver;
import app.screen.HomeScreen;
import app.screen.LevelScreen;

public class ScratchShotTest {
	@Test
	public void shot() throws Exception {
		for (int lv : new int[] {2, 3}) {
			GameDriver d = new GameDriver("en_US");
			d.until(HomeScreen.class, 600);
			d.game.g(new LevelScreen(d.game, lv));
			d.frames(30);
			Thread.sleep(700);
			d.frames(40);
			BufferedImage img = new BufferedImage(1280, 720, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			Method m = host.DesktopHost.class.getDeclaredMethod("frame", float.class, Graphics2D.class);
			m.setAccessible(true);
			m.invoke(d.host, 1 / 60f, g);
			javax.imageio.ImageIO.write(img, "png", new File("/tmp/enemy-level" + lv + ".png"));
			d.game.dispose();
		}
	}
}
