/*
 * Turns touch drags into one of six move directions that GameScreen reads each frame, and sends
 * the back or delete key to the level screen. A press unprojects the touch into world space, each
 * drag step adds the world-space movement to dragX and dragY, and a release clears both sums and
 * sets direction back to -1. All handlers return false.
 */
package com.norratra.madgic;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

public class GameController implements InputProcessor{
	
	boolean isDrag = false;
	/**
	 * Stays -1 until a drag passes the threshold, then holds 0 to 5 until release, so GameScreen
	 * keeps starting moves while the finger stays down.
	 */
	int direction=-1;
	float dragX=0,dragY=0;
	Vector3 dragPoint=new Vector3(),draggingPoint=new Vector3(), releasePoint=new Vector3();
	

	
	GameScreen gamescreen;
	
	public GameController(GameScreen g){
		gamescreen = g;
	}

	public void update() {
	}
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		if(keycode == Input.Keys.BACK || keycode == Input.Keys.DEL ){
			gamescreen.game.setScreen(gamescreen.game.levelscreen);
		}
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// World coordinates of the last point seen; touchDragged measures each step from here.
		dragPoint=gamescreen.camera.unproject(dragPoint.set(screenX, screenY,0));
		isDrag = true;
		
		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		dragX=0;
		dragY=0;
		direction=-1;
		isDrag = false;
		
		releasePoint=gamescreen.camera.unproject(releasePoint.set(screenX, screenY,0));
		
		
		return false;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		
		draggingPoint=gamescreen.camera.unproject(draggingPoint.set(screenX, screenY,0));
		// Sums movement since the press; dragPoint then moves to the current point so each step
		// counts once.
		dragX+=draggingPoint.x-dragPoint.x;
		dragY+=draggingPoint.y-dragPoint.y;
		
		dragPoint.x=draggingPoint.x;
		dragPoint.y=draggingPoint.y;
		
		// No direction is chosen until either summed axis passes 20 world units.
		if(Math.abs(dragY)>20 || Math.abs(dragX)>20){
			
			
			// Steep drags map to straight up (0) or down (3); others map to diagonals by sign,
			// e.g. dragX=30, dragY=10 gives ratio 0.33, both positive, so 5. dragX=0 gives an
			// infinite ratio and so counts as vertical.
			if((Math.abs(dragY)/Math.abs(dragX))>1){
				if(dragY>0){
					direction=0;
			
				}else{
					direction=3;
				}
			}else{
				if(dragY>0){
					if(dragX<0){
						direction=4;
						
					}else{
						direction=5;
					}
				}else{
					
					if(dragX<0){
						direction=2;
						
					}else{
						direction=1;
					}
				}
			}
			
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
