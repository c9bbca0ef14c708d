/*
 * Maps seek-bar progress to the shared static font size, offset by 5, and has the fragment apply
 * it.
 */
package unnamed;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FontSizeSettingsFragment owner;

    public SeekBarListener(FontSizeSettingsFragment fontSizeSettingsFragment) {
        this.owner = fontSizeSettingsFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives -5 and progress 5 gives 0; every change, whether from the user or from
        // code, is applied at once.
        FontSizeSettingsFragment.fontSize = progress - 5;
        this.owner.applyFontSize();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // After dragging stops, the bar is set again from the stored size and the size is
        // reapplied.
        seekBar.setProgress(FontSizeSettingsFragment.fontSize + 5);
        this.owner.applyFontSize();
    }
}
