/*
 * Turns input on the finish screen into actions: touchDown converts the touch to world coordinates
 * and stores it on the screen, and touchUp tests that stored point against the rectangles of the
 * two button sprites. Because touchUp ignores its own coordinates, a release counts as a press of
 * the button where the touch began. BACK or DEL switches to the menu, and every handler returns
 * false.
 */
package com.norratra.madgic.controllers;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.screens.FinishScreen;

public class FinishController implements InputProcessor{

	FinishScreen finishscreen;
	public FinishController(FinishScreen fs){
		finishscreen = fs;
	}
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		// BACK or DEL returns to the menu.
		if(keycode == Keys.BACK || keycode == Keys.DEL)
			finishscreen.game.setScreen(finishscreen.game.menuscreen);
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		finishscreen.touchPos.set(screenX, screenY, 0);
		// Unprojecting turns screen pixels, whose y grows downward, into world units that can be
		// compared with the sprites' positions.
		finishscreen.camera.unproject(finishscreen.touchPos);
		finishscreen.touchdown = true;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		finishscreen.touchdown = false;
		// The checks are joined by else-if, so only one service call happens even where the two
		// rectangles overlap.
		if(finishscreen.stwitter.getBoundingRectangle().contains(finishscreen.touchPos.x, finishscreen.touchPos.y)){
			Madgic.googleServices.twitterGame();
		}else if(finishscreen.srate.getBoundingRectangle().contains(finishscreen.touchPos.x, finishscreen.touchPos.y)){
			Madgic.googleServices.rateGame();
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
