package com.norratra.madgic.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.other.AssetsHelper;

/**
 * Nivau holds the sprite, the lock sprite and the label of a level entry.
 * */
public class Nivau {
	
	public float x, y;
	public Sprite sprite;
	public Sprite locked;
	public String text = "";
	
	/**
	 * xx and yy give the centre of both sprites.
	 */
	public Nivau(Texture tt, float xx, float yy, String tx) {
		sprite=new Sprite(tt);
		sprite.setX(xx-sprite.getWidth()/2);
		sprite.setY(yy-sprite.getHeight()/2);
		text=tx;	
		
		locked = new Sprite(AssetsHelper.get("lock"));
		locked.setX(xx-locked.getWidth()/2);
		locked.setY(yy-locked.getHeight()/2);
	}
	
	/**
	 * Draws the entry, fading it in near the bottom and out near the top of the screen while scrolling.
	 * */
	public void draw(SpriteBatch batch, boolean isLocked) {
		// Alpha follows the sprite's bottom y: 1 between 0.1 and 0.6 of Madgic.h, falling to 0 at
		// 0.7 and rising from 0 at y=0, e.g. with h=800, y=520 gives 0.5. Above 0.7, or at 0 and
		// below, nothing is drawn.
		if ((sprite.getY()>Madgic.h) && (sprite.getY()<0)) {
			//nothing
		} else if (sprite.getY()>=Madgic.h*0.1f && sprite.getY()<=Madgic.h*0.6f){
			//solid draw
			if (isLocked)
				locked.draw(batch, 1);
			else
				sprite.draw(batch, 1);
			
		} else if (sprite.getY()>=Madgic.h*0.6f && sprite.getY()<=Madgic.h*0.7f) {
			//fade out
			if (isLocked) 
				locked.draw(batch, 1-(sprite.getY()-Madgic.h*0.6f)/(Madgic.h*0.7f-Madgic.h*0.6f)); 
			else
				sprite.draw(batch, 1-(sprite.getY()-Madgic.h*0.6f)/(Madgic.h*0.7f-Madgic.h*0.6f));
			
		} else if (sprite.getY()<=Madgic.h*0.1f && sprite.getY()>0) {
			//fade in
			if (isLocked)
				locked.draw(batch, sprite.getY()/(Madgic.h*0.1f));	
			else
				sprite.draw(batch, sprite.getY()/(Madgic.h*0.1f));
			
		}	
	}
	
	/**
	 * yy is the centre; the lock sprite is placed using the main sprite's height.
	 */
	public void setY(float yy) {
		sprite.setY(yy-sprite.getHeight()/2);
		locked.setY(yy-sprite.getHeight()/2);
	}

}
