/*
 * Shows one level icon, or a lock icon in its place, with full opacity in the middle band of the
 * screen and a linear fade near the band's top and near the screen's bottom. Both sprites are
 * centered on the given point, and setY moves both together so they stay in line.
 */
package com.norratra.madgic.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.madgic.Madgic;
import com.norratra.madgic.other.AssetsHelper;

public class NivauManager {
    public Sprite sprite;
    public Sprite locked;
    public float x;
    public float y;
    public String text = "";

    public NivauManager(Texture texture,float x, float y, String text){
        sprite = new Sprite(texture);
        sprite.setX(x - sprite.getWidth() / 2);
        sprite.setY(y- sprite.getHeight() / 2);
        this.text = text;

        // The lock sprite is loaded here and centered on the same point as the level sprite.
        locked = new Sprite(AssetsHelper.get("lock"));
        locked.setX(x - locked.getWidth() / 2);
        locked.setY(y - locked.getHeight() / 2);
    }

    public void draw(SpriteBatch batch, boolean islocked){

        // All band checks use the level sprite's bottom edge, even when the lock sprite is drawn.
        if(!(sprite.getY() > Madgic.h && sprite.getY() < 0)) {
            if (sprite.getY() >= Madgic.h * 0.1f && sprite.getY() <= Madgic.h * 0.6f) {
                if(islocked){
                    locked.draw(batch, 1f);
                }else {
                    sprite.draw(batch, 1f);
                }
            } else if (sprite.getY() >= Madgic.h * 0.6f && sprite.getY() <= Madgic.h * 0.7f) {
                // fade out towards the top of the visible band
                if(islocked){
                    // Alpha falls from 1 at 0.6h to 0 at 0.7h; with h=1000 and y=650 it is 0.5.
                    locked.draw(batch, 1 - (sprite.getY() - Madgic.h * 0.6f) / (Madgic.h * 0.7f - Madgic.h * 0.6f));
                }else {
                    sprite.draw(batch, 1 - (sprite.getY() - Madgic.h * 0.6f) / (Madgic.h * 0.7f - Madgic.h * 0.6f));
                }
            } else if (sprite.getY() <= Madgic.h * 0.1f && sprite.getY() > 0) {
                // fade out towards the bottom of the screen
                if(islocked){
                    // Alpha grows from 0 at the bottom to 1 at 0.1h; y=50 with h=1000 gives 0.5.
                    locked.draw(batch, sprite.getY() / (Madgic.h * 0.1f));
                }else {
                    sprite.draw(batch, sprite.getY() / (Madgic.h * 0.1f));
                }
            }
        }
    }

    /**
     * Only the vertical position changes; the horizontal centering from the constructor is kept.
     */
    public void setY(float y){
        sprite.setY(y- sprite.getHeight() / 2);
        locked.setY(y - locked.getHeight() / 2);
    }
}
