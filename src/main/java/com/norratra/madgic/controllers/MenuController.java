/*
 * Turns input on the menu into actions: touchDown stores the touch on the screen in world
 * coordinates, and touchUp tests that stored point against the bounds of the centred image to open
 * the level selection. BACK or DEL exits the application. The stored point, not the release
 * position, decides the tap, and every handler returns false.
 */
package com.norratra.madgic.controllers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.screens.MenuScreen;

public class MenuController implements InputProcessor{

	MenuScreen menuscreen;
	public MenuController(MenuScreen ms){
		menuscreen = ms;
	}
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		// BACK or DEL leaves the game from its first screen.
		if(keycode == Keys.BACK || keycode == Keys.DEL)
			Gdx.app.exit();
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// z is 0 so that unproject maps onto the camera's near plane.
		menuscreen.touchPos.set(screenX, screenY, 0);
		menuscreen.camera.unproject(menuscreen.touchPos);
		// The touchdown flag stays true from the press until touchUp clears it.
		menuscreen.touchdown = true;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		menuscreen.touchdown = false;
		// The centre image is drawn centred on the screen; a touch on it opens the level selection.
		float left = Madgic.w/2f - menuscreen.tcenter.getWidth()/2;
		float bottom = Madgic.h/2f - menuscreen.tcenter.getHeight()/2;
		// The comparisons are strict, so a point exactly on an edge misses; if Madgic.w were 480
		// and the image 200 wide, left is 140 and x must lie strictly between 140 and 340.
		if(menuscreen.touchPos.x > left && menuscreen.touchPos.x < left + menuscreen.tcenter.getWidth() && menuscreen.touchPos.y > bottom && menuscreen.touchPos.y < bottom + menuscreen.tcenter.getHeight()){
			menuscreen.game.setScreen(menuscreen.game.levelscreen);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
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
