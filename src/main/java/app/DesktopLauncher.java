package app;

import java.util.Locale;

import adservice.AdService;
import app.game.GameScreen;
import host.DesktopHost;

/** Starts the game in the stand-in desktop host, in a 1280 by 720 window. */
public class DesktopLauncher {
	public static void main(String[] args) {
		new DesktopHost(new GameScreen(new AdService(), Locale.getDefault().toString(), 1280, 720), 1280, 720).start();
	}
}
