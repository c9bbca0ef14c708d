/*
 * Overlay frame that shows or hides itself by fading its alpha over 500 ms in response to playback
 * calls. pause shows it only when it is hidden and controllerEnabled is set, and otherwise hides
 * it; stop always hides it. The shown flag keeps a fade from restarting when the view is already
 * in that state. play, setMuted, seekTo and clicks do nothing here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class FadingControlsView extends FrameLayout implements View.OnClickListener, PlaybackControls {
    public View topView;
    public View bottomView;
    public ImageView playIcon;
    public ImageView pauseIcon;
    public TextView durationText;
    /**
     * Target fade state, flipped when a fade starts rather than when it ends.
     */
    public boolean shown;
    public boolean controllerEnabled;

    public FadingControlsView(Context context) {
        super(context);
    }

    @Override
    public final void play() {
    }

    @Override
    public final void pause() {
        // A second pause while shown, or any pause while the controller is disabled, falls through
        // to fadeOut.
        if (!this.shown && this.controllerEnabled) {
            if (!this.shown) {
                this.shown = true;
                // VISIBLE is set before the fade so the alpha change can be seen.
                this.setVisibility(View.VISIBLE);
                this.animate().alpha(1.0F).setDuration(500L);
            }

        } else {
            this.fadeOut();
        }
    }

    @Override
    public final void stop() {
        this.fadeOut();
    }

    public final void fadeOut() {
        if (this.shown) {
            shown = false;
            // Visibility is not changed after fading to zero, so the view stays VISIBLE but
            // transparent.
            this.animate().alpha(0.0F).setDuration(500L);
        }

    }

    @Override
    public final void setMuted(boolean muted) {
    }

    @Override
    public final void seekTo(int timeMillis) {
    }

    @Override
    public final void onClick(View view) {
    }

    public void setEnabledController(boolean show) {
        this.controllerEnabled = show;
    }
}
