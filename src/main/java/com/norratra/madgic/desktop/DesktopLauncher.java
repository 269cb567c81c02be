package com.norratra.madgic.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.norratra.madgic.Madgic;

/**
 * Desktop start: a 480x720 window, the 2:3 portrait of the xdpi assets.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(Madgic.GameName);
		config.setWindowedMode(480, 720);
		new Lwjgl3Application(new Madgic(new DesktopServices()), config);
	}
}
