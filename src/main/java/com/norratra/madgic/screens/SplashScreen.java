package com.norratra.madgic.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.enums.SPLASH;
import com.norratra.madgic.other.AssetsHelper;

/**
 * First screen: shows the division splash, then hands over to the menu.
 */
public class SplashScreen implements Screen {

	public Madgic game;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public Splash splash;

	public SplashScreen(Madgic madgic){
		this.game = madgic;
		this.camera = new OrthographicCamera();
		this.camera.setToOrtho(false, Madgic.w, Madgic.h);
		this.batch = new SpriteBatch();
		// Three seconds: fades in over the first, out over the last.
		this.splash = new Splash(AssetsHelper.get("division"), 3, SPLASH.FADE, SPLASH.FADE);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.82f, 0.93f, 0.95f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.batch.setProjectionMatrix(this.camera.combined);
		this.batch.begin();
		this.splash.draw(this.batch);
		this.batch.end();
		// The menu's show() disposes this screen, so nothing is drawn after the switch.
		if(this.splash.isFinish){
			game.setScreen(game.menuscreen);
		}
	}

	@Override
	public void resize(int width, int height) { }

	@Override
	public void show() { }

	@Override
	public void hide() { }

	@Override
	public void pause() { }

	@Override
	public void resume() {	}

	@Override
	public void dispose() {
		this.splash.dispose();
		this.batch.dispose();
	}
}
