/*
 * Sets a sound button's icon to the disabled or enabled drawable according to the flag captured at
 * construction, and returns Unit so it fits a result-returning callback.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageButton;

import com.gi.elmundo.main.R;

import tv.melsadex.sdk.utils.videoplayer.SoundButton;
import kotlin.Unit;

public final class SoundButtonIconUpdater implements ResultSupplier {
    public final boolean disabled;
    public final SoundButton button;

    public SoundButtonIconUpdater(boolean disabled, SoundButton button) {
        this.disabled = disabled;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        int unused = SoundButton.g;
        boolean disabled = this.disabled;
        // The assignment shows that SoundButton is an AppCompatImageButton, whose setImageResource
        // is used below.
        AppCompatImageButton button = this.button;
        if (disabled) {
            button.setImageResource(R.drawable.melsadex_ic_sound_button_disabled);
        } else {
            button.setImageResource(R.drawable.melsadex_ic_sound_button_enabled);
        }
        return Unit.INSTANCE;
    }
}
