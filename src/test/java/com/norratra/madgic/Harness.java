package com.norratra.madgic;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.norratra.madgic.interfaces.IActivityRequestHandler;
import com.norratra.madgic.interfaces.IGoogleServices;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs Madgic headless as the desktop launcher does: a Desktop application with a 480x720
 * window at 60 frames a second. GL calls go nowhere, but textures are decoded for real.
 */
class Harness {
	static final int WIDTH = 480, HEIGHT = 720;
	static int width = WIDTH, height = HEIGHT;
	static float density = 1;
	/** Every call to the ad and Google services, and exit, e.g. "showAds [3]". */
	static final List<String> calls = new ArrayList<String>();
	static InputProcessor input;

	/** A fresh game with no saved progress, created as on the desktop. */
	static Madgic start() {
		new File("target/test-prefs/Madgic").delete();
		app();
		calls.clear();
		Object services = Proxy.newProxyInstance(Harness.class.getClassLoader(),
				new Class<?>[]{IActivityRequestHandler.class, IGoogleServices.class}, (proxy, method, args) -> {
					calls.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
					return method.getReturnType() == boolean.class ? false : null;
				});
		Madgic game = new Madgic(services);
		game.create();
		return game;
	}

	/** A new application; its preferences are read again from storage. */
	static void app() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.renderInterval = -1;
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(Paths.get("target/test-prefs").toAbsolutePath()).toString();
		new HeadlessApplication(new ApplicationAdapter() { }, config) {
			@Override
			public ApplicationType getType() { return ApplicationType.Desktop; }
			@Override
			public void exit() { calls.add("exit"); }
		};
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return width; }
			@Override public int getHeight() { return height; }
			@Override public float getDeltaTime() { return 1 / 60f; }
			@Override public float getDensity() { return density; }
		};
		Gdx.input = new MockInput() {
			@Override public void setInputProcessor(InputProcessor processor) { input = processor; }
			@Override public InputProcessor getInputProcessor() { return input; }
		};
		int[] handles = {0};
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) args[2]).put(0, 1);
			Class<?> type = method.getReturnType();
			if (type == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? ++handles[0] : 0;
			if (type == boolean.class) return false;
			return type == String.class ? "" : null;
		});
	}

	static void frames(Madgic game, int count) {
		for (int i = 0; i < count; i++) game.render();
	}

	static int screenX(float x) { return Math.round(x * width / Madgic.w); }
	static int screenY(float y) { return Math.round(height - y * height / Madgic.h); }

	/** A press and release at a point of the world. */
	static void tap(float x, float y) {
		input.touchDown(screenX(x), screenY(y), 0, 0);
		input.touchUp(screenX(x), screenY(y), 0, 0);
	}

	/** Presses at a point of the world and drags by dx, dy world units, without letting go. */
	static void drag(float x, float y, float dx, float dy) {
		input.touchDown(screenX(x), screenY(y), 0, 0);
		input.touchDragged(screenX(x + dx), screenY(y + dy), 0);
	}
}
