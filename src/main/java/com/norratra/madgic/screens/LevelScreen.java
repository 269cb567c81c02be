/*
 * Renders the level selection list. The constructor sets up a camera in Madgic.w by Madgic.h
 * units, a batch, a LevelController handed this screen, and the logo sprite near the top. Each
 * frame clears to light blue, then draws the logo followed by every entry of game.levels. show
 * frees any remaining splash screen and routes input to the controller.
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
import com.norratra.madgic.controllers.LevelController;
import com.norratra.madgic.other.AssetsHelper;

public class LevelScreen implements Screen {

	public boolean touchdown = false;
	public Vector3 touchPos = new Vector3();
	public float scroll = 0;
	
	public Madgic game;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public LevelController controller;
	
	public Texture textureLogo;
	public Sprite slogo;
	
	public Texture tlock;
	
	public LevelScreen(Madgic madgic){
		this.game = madgic;
		this.camera = new OrthographicCamera();
		this.camera.setToOrtho(false, Madgic.w, Madgic.h);
		this.batch = new SpriteBatch();
		this.controller = new LevelController(this);
		this.textureLogo = AssetsHelper.get("logo");
		this.slogo = new Sprite(this.textureLogo);
		this.slogo.setOrigin(0, 0);
		
		float midx = Madgic.w/2f; 
		// The logo's top edge ends up half a logo height below the screen top; h 800 and a
		// 100-high logo give y 650.
		this.slogo.setPosition((midx - this.slogo.getWidth()/2), Madgic.h -this.slogo.getHeight()*1.5f);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.82f, 0.93f, 0.95f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		this.batch.setProjectionMatrix(this.camera.combined);
		this.batch.begin();
		this.slogo.draw(this.batch);
		
		// A level gets true when its index exceeds game.reachedlevel; with reachedlevel 2, levels
		// 0 to 2 get false and level 3 onward get true.
		for(int i=0;i<game.levels.size(); i++){
			this.game.levels.get(i).draw(this.batch, (i > this.game.reachedlevel));
		}		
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
