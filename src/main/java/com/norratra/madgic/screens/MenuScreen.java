/*
 * Draws the main menu. The constructor creates a camera spanning Madgic.w by Madgic.h units, a
 * batch and a MenuController handed this screen, and loads the logo and centre image. Each render
 * clears to light blue, then draws the logo near the top and the centre image in the middle. show
 * disposes a leftover splash screen and points input at the controller.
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
import com.norratra.madgic.controllers.MenuController;
import com.norratra.madgic.other.AssetsHelper;

public class MenuScreen implements Screen {

	public boolean touchdown = false;
	public Vector3 touchPos = new Vector3();
	
	public Madgic game;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public MenuController controller;
	
	public Texture textureLogo;
	public Sprite slogo;
	
	public Texture tcenter;
	
	public MenuScreen(Madgic madgic){
		this.game = madgic;
		this.camera = new OrthographicCamera();
		this.camera.setToOrtho(false, Madgic.w, Madgic.h);
		this.batch = new SpriteBatch();
		this.controller = new MenuController(this);
		this.textureLogo = AssetsHelper.get("logo");
		this.slogo = new Sprite(this.textureLogo);
		this.slogo.setOrigin(0, 0);
		
		this.tcenter = AssetsHelper.get("centerlogo");
		
		float midx = Madgic.w/2f; 
		// The logo is centred horizontally, with its top edge one logo height below the screen
		// top.
		this.slogo.setPosition((midx - this.slogo.getWidth()/2), Madgic.h -this.slogo.getHeight()*2);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.82f, 0.93f, 0.95f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		this.batch.setProjectionMatrix(this.camera.combined);
		this.batch.begin();
		this.slogo.draw(this.batch);
		// Centres the texture by subtracting half its size from the screen middle; a 200-wide
		// texture on a 480-wide screen starts at x 140.
		this.batch.draw(this.tcenter, Madgic.w/2f - this.tcenter.getWidth()/2,  Madgic.h/2f - this.tcenter.getHeight()/2);
		this.batch.end();
	}

	@Override
	public void resize(int width, int height) { }

	@Override
	public void show() {
		if(game.splashscreen != null){
			game.splashscreen.dispose();
			game.splashscreen = null;
			System.gc();
		}
		// Set on every show, so coming back to this screen takes input away from whichever
		// processor was active before.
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
