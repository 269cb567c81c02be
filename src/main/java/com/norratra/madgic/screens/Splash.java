/*
 * Plays a timed logo animation driven by repeated draw calls. Each call adds the frame delta to
 * time. It then uses the entry effect for the first second, full opacity until one second before
 * the lifetime ends, and the exit effect for that final second. It sets isFinish half a second
 * after the lifetime, and nothing is drawn in that gap.
 */
package com.norratra.madgic.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.enums.SPLASH;

public class Splash{
	
	private Texture texture;
	private Sprite sprite;
	private SPLASH styleIn;
	private SPLASH styleOut;
	private float time;
	private float life = 2;
	public boolean isFinish = false;
	
	public Splash(Texture texture, float delay, SPLASH styleIn, SPLASH styleOut){
		this.texture = texture;
		this.sprite = new Sprite(this.texture);
		this.sprite.setOrigin(210, 60);		
		this.sprite.setPosition(Madgic.w/2f - this.texture.getWidth()/2, Madgic.h/2f - this.texture.getHeight()/2);
		
		this.styleIn = styleIn;
		if(this.styleIn == SPLASH.TRANS){
			this.sprite.setPosition(this.sprite.getX(), this.sprite.getY() - 40);
		}
		this.styleOut = styleOut;
		this.time = 0;
		// delay replaces the default lifetime; with delay 3 the sprite fades in over 0 to 1 s,
		// holds until 2 s, fades out until 3 s, and isFinish turns true at 3.5 s. Below 2 the
		// entry and exit windows overlap, and the sprite is drawn twice in those frames.
		this.life = delay;
	}
	
	public float getTime(){
		return this.time;
	}
	
	void draw(SpriteBatch batch){
		this.time = this.time + Gdx.graphics.getDeltaTime();
		
		if((this.time) >= 0  && (this.time) < 1){
			switch(this.styleIn){			
			case FADE:
				this.sprite.draw(batch, this.time);
				break;
			case TRANS:
				this.sprite.draw(batch, this.time);
				// Rising 40 units per second undoes the constructor's 40-unit drop by the end of
				// the first second.
				this.sprite.setPosition(this.sprite.getX(), this.sprite.getY() + Gdx.graphics.getDeltaTime()* (40) );				
				break;
			case SOLIDE:
				this.sprite.draw(batch, 1);
				break;
			default:
				this.sprite.draw(batch, 1);
				break;
			}			
		}
		
		if((this.time) >= 1 && (this.time) < (this.life - 1)){
			this.sprite.draw(batch, 1);
		}
		
		if((this.time) >= (this.life - 1) && (this.time) < (this.life) ){			
			switch(this.styleOut){
			case FADE:
				this.sprite.draw(batch, this.life - this.time);
				break;
			case TRANS:
				this.sprite.draw(batch, this.life - this.time);
				this.sprite.setPosition(this.sprite.getX(), this.sprite.getY() + 1 );
				break;
			case SOLIDE:
				this.sprite.draw(batch, 1);
				break;
			default:
				this.sprite.draw(batch, 1);
				break;
			}			
		}
		
		if(this.time >= (this.life + .5)){
			this.isFinish = true;
		}
	}
	
	public void dispose(){
		this.texture.dispose();
	}
	
}
