/*
 * Holds a drawable block: a texture plus a 3D grid position projected to 2D screen offsets through
 * Utils.coords, with order kept as the sum x+y+z. The 3D constructor and setPosition both refresh
 * order and vect2, and draw centers the texture on the projected point relative to the middle of
 * the screen.
 */
package com.norratra.madgic.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.other.Utils;

public class Bloc {
	
	public Vector3 vect3;
	public Vector2 vect2;
	public float order=0;
	public boolean visible=true;
	public Texture texture;
	public String type="";
	
	/**
	 * Only blocs made with the 3D constructor have vect3 set, which setPosition and getPosition
	 * depend on.
	 */
	public Bloc(Texture tt, Texture ts, float xx, float yy) {
		texture=tt;
		order=0;
		vect2=new Vector2(xx, yy);
	}
	
	public Bloc(Texture tt, String t, float xx, float yy, float zz) {
		
		texture=tt;
		type=t;
		
		vect3=new Vector3(xx, yy, zz);
		
		order=vect3.x+vect3.y+vect3.z;
		vect2=Utils.coords(vect3);
	}
	
	/**
	 * Writes into the existing vect3 rather than replacing it, then recomputes order and vect2 so
	 * they match the new position.
	 */
	public void setPosition(Vector3 v) { vect3.set(v); order=vect3.x+vect3.y+vect3.z; vect2=Utils.coords(vect3); }
	
	public Vector3 getPosition() { return vect3; }
	
	public float getOrder() { return order; }
	
	public void draw(SpriteBatch batch) {
		
		// Example: with Madgic.w=480, vect2.x=0 and a 64-wide texture, the left edge lands at
		// 240-32=208.
		batch.draw(texture, Madgic.w/2+vect2.x-texture.getWidth()/2, (Madgic.h/2+vect2.y)-texture.getHeight()/2);
		
	}
	
	public void drawfont(SpriteBatch batch) {
	
	}
	
	public void show() { visible=true;	}
	public void hide() { visible=false;	}

}
