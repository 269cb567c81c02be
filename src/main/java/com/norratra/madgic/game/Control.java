/*
 * Draws an on-screen control: a center image near the top middle of the screen, an optional
 * joystick knob, and one arrow for each active move direction. Each draw call takes the caller's
 * six-slot move flags; when they differ from the stored copy, the four-frame arrow animation
 * restarts, and after it ends the last frame stays drawn. New flags are only taken once the
 * current animation has finished.
 */
package com.norratra.madgic.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norratra.madgic.Madgic;

public class Control {
        private static final int FRAME_COLS = 4;
        private static final int FRAME_ROWS = 1;

    public  boolean joystickOn = false;
    public  float joystickx = 0;
    public  float joysticky = 0;

        /**
         * Stored copy of the last accepted move flags; the array passed to draw must not be longer
         * than six, or the loops index past this array.
         */
        boolean[] currentMoves = new boolean[6];
        float stateTime = 0f;

        public Texture center;
        Texture arrow;
        public Texture joystick;
        TextureRegion[] changeFrames;
        Animation<TextureRegion> changeAnimation;
        TextureRegion currentFrame;


    boolean changed = false;

    public Control( Texture center, Texture arrow, Texture joystick){
        this.center = center;
        this.arrow = arrow;
        this.joystick = joystick;
        // Cuts the arrow sheet into four equal side-by-side frames.
        TextureRegion[][] tmp = TextureRegion.split(this.arrow, this.arrow.getWidth() / FRAME_COLS, this.arrow.getHeight() / FRAME_ROWS);

        changeFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                changeFrames[index++] = tmp[i][j];
            }
        }

        // Four frames at 0.1 s each make a 0.4 s animation; draw advances time at 1.5x, so it
        // plays in about 0.27 s.
        changeAnimation = new Animation(0.1f, changeFrames);
        changeAnimation.setPlayMode(Animation.PlayMode.NORMAL);

        stateTime = 0f;
    }


    public void draw(SpriteBatch batch, boolean[] currentMoves){

        // x centers the image horizontally; y puts its top edge half a height below the screen
        // top, e.g. h=800 and height 100 give y=650.
        batch.draw(center, Madgic.w / 2f - center.getWidth() / 2, Madgic.h - 1.5f * center.getHeight());
        if(joystickOn){
            batch.draw(joystick, joystickx - joystick.getWidth() / 2, joysticky - joystick.getHeight() / 2);
        }
        // Checks against the time after this frame's delta, so the last frame is never skipped by
        // an overshoot.
        if(changeAnimation.isAnimationFinished(stateTime + Gdx.graphics.getDeltaTime())){
            changed = false;
            for(int i = 0; i < currentMoves.length;i++){
                if(currentMoves[i] != this.currentMoves[i]){
                    changed = true;
                    break;
                }
            }
            if(changed){
                for(int i = 0; i < currentMoves.length; i++){
                    this.currentMoves[i] = currentMoves[i];
                }
                // Restarting at zero makes the code below replay the animation from the first
                // frame.
                stateTime = 0f;
            }else{
                for(int i = 0; i < this.currentMoves.length; i++){
                    if(this.currentMoves[i]) {
                        // Arrow i is laid over the center image and turned by -60·i degrees around
                        // its middle, so six slots cover a full circle.
                        batch.draw(changeFrames[changeFrames.length - 1], Madgic.w / 2f - center.getWidth() / 2, Madgic.h - 1.5f * center.getHeight(), center.getWidth() / 2, center.getHeight() / 2, center.getWidth(), center.getHeight(), 1, 1, -i * 60);
                    }
                }
            }

        }

        // Returns once the animation is over with nothing new to play; the last frame has already
        // been drawn above.
        if (!changed && changeAnimation.isAnimationFinished(stateTime + Gdx.graphics.getDeltaTime())) {
            return;
        }
        stateTime = (float) (stateTime + (Gdx.graphics.getDeltaTime() * 1.5));
        currentFrame = changeAnimation.getKeyFrame(stateTime, false);
        for(int i = 0; i < this.currentMoves.length; i++){
            if(this.currentMoves[i]) {
                batch.draw(currentFrame, Madgic.w / 2f - center.getWidth() / 2, Madgic.h - 1.5f * center.getHeight(), center.getWidth() / 2, center.getHeight() / 2, center.getWidth(), center.getHeight(), 1, 1, -i * 60);
            }
        }

    }

}
