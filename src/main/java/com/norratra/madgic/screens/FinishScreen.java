/*
 * Shows a static end screen. The constructor builds a camera spanning Madgic.w by Madgic.h units,
 * a sprite batch and a FinishController handed this screen, then loads and places the logo, the
 * centre image and the twitter and rate sprites. Each render clears to light blue and draws them
 * all in one batch pass. show releases any leftover splash screen and gives input to the
 * controller.
 */
package com.norratra.madgic.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.controllers.FinishController;
import com.norratra.madgic.other.AssetsHelper;

public class FinishScreen implements Screen {

	public boolean touchdown = false;
	public Vector3 touchPos = new Vector3();
	
	public Madgic game;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public FinishController controller;
	
	public Texture textureLogo;
	public Sprite slogo;
	
	public Texture tcenter;
	public Sprite stwitter;
	public Sprite srate;
	
	public FinishScreen(Madgic madgic){
		this.game = madgic;
		this.camera = new OrthographicCamera();
		this.camera.setToOrtho(false, Madgic.w, Madgic.h);
		this.batch = new SpriteBatch();
		this.controller = new FinishController(this);
		this.textureLogo = AssetsHelper.get("logo");
		this.slogo = new Sprite(this.textureLogo);
		this.slogo.setOrigin(0, 0);
		
		this.tcenter = AssetsHelper.get("centerlogo");
		this.stwitter = new Sprite(AssetsHelper.get("twitter"));
		this.srate = new Sprite(AssetsHelper.get("rate"));
		
		this.slogo = new Sprite(this.textureLogo);
		float midx = Madgic.w/2f; 
		// The logo's bottom edge sits two logo heights below the top, so its top edge is one logo
		// height down; with Madgic.h 800 and a 100-high logo, y is 600.
		this.slogo.setPosition((midx - this.slogo.getWidth()/2), Madgic.h -this.slogo.getHeight()*2);
		// Centres the twitter sprite on the left quarter line, one sprite height below the
		// vertical middle; with w 480, h 800 and a 64-square sprite it lands at (88, 304). srate
		// mirrors this on the three-quarter line.
		this.stwitter.setPosition(Madgic.w/4f - this.stwitter.getWidth()/2, Madgic.h/2f - this.stwitter.getHeight()/2- this.stwitter.getHeight());
		this.srate.setPosition(Madgic.w*3f/4f - this.srate.getWidth()/2, Madgic.h/2f - this.srate.getHeight()/2- this.srate.getHeight());
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.82f, 0.93f, 0.95f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		this.batch.setProjectionMatrix(this.camera.combined);
		this.batch.begin();
		this.slogo.draw(this.batch);
		this.batch.draw(this.tcenter, Madgic.w/2f - this.tcenter.getWidth()/2,  Madgic.h/2f - this.tcenter.getHeight()/2);
		this.stwitter.draw(this.batch);
		this.srate.draw(this.batch);
		this.batch.end();
	}

	@Override
	public void resize(int width, int height) { }

	@Override
	public void show() {
		// Nulling the field after dispose keeps a later show from disposing the splash screen a
		// second time.
		if(game.splashscreen != null){
			game.splashscreen.dispose();
			game.splashscreen = null;
			System.gc();
		}
		Gdx.input.setInputProcessor(this.controller);
	}

	@Override
	public void hide() { }

	@Override
	public void pause() { }

	@Override
	public void resume() {	}

	@Override
	public void dispose() { }
}
