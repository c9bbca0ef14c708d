/*
 * An image view that animates between play and pause icons. The constructor loads two animated
 * vector drawables once, along with the platform fade-in and fade-out animations. Callers then
 * drive the view through setState.
 */
package com.ue.projects.framework.videos.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.gi.elmundo.main.R;

public class PlayPauseView extends AppCompatImageView{


    /**
     * Only these two values change the image in setState.
     */
    protected static final int STATE_PLAY = 1;
    protected static final int STATE_PAUSE = 2;

    public final AnimatedVectorDrawableCompat playToPauseDrawable;
    public final AnimatedVectorDrawableCompat pauseToPlayDrawable;

    /**
     * Starts as STATE_PAUSE, but no drawable is shown until setState is called for the first time.
     */
    public int state = STATE_PAUSE;

    public final Animation fadeOutAnimation;
    public final Animation fadeInAnimation;


    public PlayPauseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        playToPauseDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.play_to_pause);
        pauseToPlayDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.pause_to_play);


        fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }


    /**
     * The state is stored before the switch, so any other value is kept but leaves the current
     * image as it is. STATE_PLAY runs the play_to_pause drawable, so a playing view ends on its
     * pause icon. STATE_PAUSE runs the pause_to_play drawable.
     */
    public void setState(int state)  {
        this.state = state;
        switch (state) {
            case STATE_PLAY:
                setImageDrawable(playToPauseDrawable);
                // start() comes after setImageDrawable, so the animation runs on the drawable the
                // view is now showing.
                playToPauseDrawable.start();
                break;

            case STATE_PAUSE:
                setImageDrawable(pauseToPlayDrawable);
                pauseToPlayDrawable.start();
                break;
        }
    }

}
