package com.norratra.madgic.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.norratra.madgic.other.AssetsHelper;
import com.norratra.madgic.other.Utils;

/**
 * The Player class is different from any other Bloc class because, it holds the value of
 * bloc from which and to which the player will move to. This allows us to animate the transition.
 * */
public class Player extends Bloc {
	
	public int claim = 0;
	public float nextorder=0;
	public float speed = 6;
	public boolean front=true;
	/**
	 * dest is the point draw() animates toward; move is the offset applied at T/N transitions.
	 */
	public Vector3 move = new Vector3(0, 0, 0), dest;
	public Bloc from, next, fake;
	
	public Player(Texture tt, String t, float xx, float yy, float zz) {
		super(tt, t, xx, yy, zz);
		dest = new Vector3(xx, yy, zz);
		from = new Bloc(tt, "N", xx, yy, zz);
		next = new Bloc (tt, "N", xx, yy, zz);
		// Needs "cube3" already added to AssetsHelper.
		fake = new Bloc(AssetsHelper.get("cube3"), "P", xx, yy, zz);
		nextorder = fake.order;
	}
	
	/**
	 * Overrode draw() to handle animation movement
	 * */
	@Override
	public void draw(SpriteBatch batch) {		
		// Animates only while from and next differ; setPosition makes them equal.
		if (!next.vect3.equals(from.vect3)) {
			if (!vect3.equals(dest)) {
			// Each axis steps speed*delta toward dest and snaps once within one step, e.g. speed 6
			// at 60 fps moves 0.1 per frame.
			if (vect3.x < (dest.x+speed*Gdx.graphics.getDeltaTime()) && vect3.x>(dest.x-speed*Gdx.graphics.getDeltaTime())) vect3.x = dest.x; else if (vect3.x < dest.x) vect3.x += speed*Gdx.graphics.getDeltaTime(); else if (vect3.x > dest.x) vect3.x += -speed*Gdx.graphics.getDeltaTime(); else vect3.x = move.x;
			if (vect3.y < (dest.y+speed*Gdx.graphics.getDeltaTime()) && vect3.y>(dest.y-speed*Gdx.graphics.getDeltaTime())) vect3.y = dest.y; else if (vect3.y < dest.y) vect3.y += speed*Gdx.graphics.getDeltaTime(); else if (vect3.y > dest.y) vect3.y += -speed*Gdx.graphics.getDeltaTime(); else vect3.y = move.y;
			if (vect3.z < (dest.z+speed*Gdx.graphics.getDeltaTime()) && vect3.z>(dest.z-speed*Gdx.graphics.getDeltaTime())) vect3.z = dest.z; else if (vect3.z < dest.z) vect3.z += speed*Gdx.graphics.getDeltaTime(); else if (vect3.z > dest.z) vect3.z += -speed*Gdx.graphics.getDeltaTime(); else vect3.z = move.z;
			} else {
				// At dest, jump to next (dest may be from+move) and end the animation.
				setPosition(next.vect3);
				
			}
		}
		// Screen point refreshes every frame, but order only in update(); fake shares the same
		// Vector2.
		vect2=Utils.coords(vect3);
		fake.vect2 = vect2;
	}
	
	public void setMove(Vector3 v, Vector3 d, String tt, boolean frt) {
		front=frt;
		move.set(v);
		
		next.setPosition(d);
		from.setPosition(vect3.cpy());
		
		// Moving between a "T" and an "N" bloc: the animation either starts offset from the target
		// or ends offset past the origin, depending on the draw order and the facing side
		if (from.type=="T" &&  tt=="N") {
			// The larger coordinate sum decides whether the player slides out past the origin or
			// in from before the target.
			float fromOrder = from.vect3.x+from.vect3.y+from.vect3.z;
			float nextOrder = next.vect3.x+next.vect3.y+next.vect3.z;
			
			if (front) {				
				if (fromOrder>nextOrder) {
					dest=from.vect3.cpy();
					dest.add(move);
				} else {
					vect3=next.vect3.cpy().sub(move);
					dest=next.vect3.cpy();
				}
			} else {
				if (fromOrder>nextOrder) {
					vect3=next.vect3.cpy().sub(move);
					dest=next.vect3.cpy();
				} else {
					dest=from.vect3.cpy();
					dest.add(move);
				}
			}			
		} else if  (from.type=="N" && tt=="T") {
			float fromOrder = from.vect3.x+from.vect3.y+from.vect3.z;
			float nextOrder = next.vect3.x+next.vect3.y+next.vect3.z;
			
			if (front) {				
				if (fromOrder<nextOrder) {
					vect3=next.vect3.cpy().sub(move);
					dest=next.vect3.cpy();
				} else {
					dest=from.vect3.cpy();
					dest.add(move);
				}
			} else {
				if (fromOrder<nextOrder) {
					dest=from.vect3.cpy();
					dest.add(move);
				} else {
					vect3=next.vect3.cpy().sub(move);
					dest=next.vect3.cpy();					
				}
			}			
		} else dest=next.vect3.cpy();
	
		// Remembers the target's type for the next call.
		from.type=tt;
	}
	
	/**
	 * Override of super class method setPosition
	 * */
	@Override
	public void setPosition(Vector3 v){
		super.setPosition(v);
		next.setPosition(v);
		from.setPosition(v);
		move.set(Vector3.Zero);
	}
	
	/**
	 * Call after changing vect3 directly so the screen point and depth key match.
	 */
	public void update() {
		vect2=Utils.coords(vect3);
		order=vect3.x+vect3.y+vect3.z;
	}

}
