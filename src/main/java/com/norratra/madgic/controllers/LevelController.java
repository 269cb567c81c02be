/*
 * Handles input on the level-select screen: a vertical drag scrolls the grid of level buttons, a
 * touch that ends with little scroll opens the level under it, and BACK or DEL returns to the
 * menu. touchDown records the start point and scroll, and touchDragged adds each vertical
 * world-space step to levelscreen.scroll, clamps it and re-places every row. touchUp tells a tap
 * from a scroll, then clamps and re-places again. dragPoint, scrolled and dragY carry state
 * between calls, so the handlers expect the order down, drag, up.
 */
package com.norratra.madgic.controllers;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.other.AssetsHelper;
import com.norratra.madgic.screens.LevelScreen;

public class LevelController implements InputProcessor{
	float x, y;
	boolean touch = false;
	/**
	 * Scroll value at the start of the current gesture; touchUp compares it with the live scroll
	 * to spot a tap.
	 */
	public float scrolled = 0;
	boolean isDrag = false;
	float dragX = 0;
	float dragY = 0;
	Vector3 dragPoint = new Vector3();
	Vector3 draggingPoint = new Vector3();

	LevelScreen levelscreen;
	public LevelController(LevelScreen ls){
		levelscreen = ls;
	}
	public void update(){
	}
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		if(keycode == Keys.BACK || keycode == Keys.DEL)
			levelscreen.game.setScreen(levelscreen.game.menuscreen);
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touch = true;
		levelscreen.touchPos.set(screenX, screenY, 0);
		levelscreen.camera.unproject(levelscreen.touchPos);
		levelscreen.touchdown = true;
		// dragPoint is kept in world coordinates, so later drag deltas and the hit test use the
		// camera's units.
		dragPoint = levelscreen.camera.unproject(dragPoint.set(screenX, screenY, 0));
		scrolled = levelscreen.scroll;

		
		x = screenX;
		y = screenY;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		levelscreen.touchdown = false;
		// A touch that barely scrolled counts as a tap on a level
		if(Math.abs(scrolled - levelscreen.scroll) < 8){
			for(int i=0;i < levelscreen.game.levels.size();i++){
				// dragY is the last drag step, or 0 when no drag happened since the previous
				// touchUp reset it.
				levelscreen.game.levels.get(i).sprite.setY(levelscreen.game.levels.get(i).sprite.getY() + dragY);
				if(dragPoint.x > levelscreen.game.levels.get(i).sprite.getX() && dragPoint.x < levelscreen.game.levels.get(i).sprite.getX() + levelscreen.game.levels.get(i).sprite.getWidth() && dragPoint.y > levelscreen.game.levels.get(i).sprite.getY() && dragPoint.y < levelscreen.game.levels.get(i).sprite.getY() + levelscreen.game.levels.get(i).sprite.getHeight()){
					// The screen changes and progress is saved only when gamescreen.setlevel
					// accepts index i.
					if(levelscreen.game.gamescreen.setlevel(i)){
						levelscreen.game.setScreen(levelscreen.game.gamescreen);
						levelscreen.game.savescores();
					}
				}
			}
		}
		scrolled = levelscreen.scroll;
		isDrag = false;
		dragX = 0;
		dragY = 0;
		if(levelscreen.scroll < 0){
			levelscreen.scroll = 0;
		}
		// Scroll is clamped to the range 0 to 0.7h minus the level1 height; for example, h of
		// 426.7 and a 64-tall texture allow up to about 234.7.
		if(levelscreen.scroll > Madgic.h*0.7f-AssetsHelper.get("level1").getHeight()){
			levelscreen.scroll = Madgic.h*0.7f-AssetsHelper.get("level1").getHeight();
		}
		int k = 0;
		
		for(int i = 0; i< levelscreen.game.levels.size();i++){
			if (i%3==0)k++;
			// Row k (1 for levels 0-2, 2 for levels 3-5, and so on) sits k texture heights below
			// 0.7h, shifted up by scroll.
			levelscreen.game.levels.get(i).setY(Madgic.h*0.7f-AssetsHelper.get("level1").getHeight()*k + levelscreen.scroll);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		isDrag = true;
		draggingPoint = levelscreen.camera.unproject(draggingPoint.set(screenX, screenY, 0));
		// Each delta is taken from the previous drag point, which then advances, so each event
		// adds only its own step to scroll.
		dragX = draggingPoint.x - dragPoint.x;
		dragY = draggingPoint.y - dragPoint.y;
		dragPoint.x = draggingPoint.x;
		dragPoint.y = draggingPoint.y;
		levelscreen.scroll += dragY;
		if(levelscreen.scroll < 0){
			levelscreen.scroll = 0;
		}
		if(levelscreen.scroll > Madgic.h*0.7f-AssetsHelper.get("level1").getHeight()){
			levelscreen.scroll = Madgic.h*0.7f-AssetsHelper.get("level1").getHeight();
		}
		int k = 0;
		
		for(int i = 0; i< levelscreen.game.levels.size();i++){
			if (i%3==0)k++;
			levelscreen.game.levels.get(i).setY(Madgic.h*0.7f-AssetsHelper.get("level1").getHeight()*k + levelscreen.scroll);
		}
		
		
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


}
