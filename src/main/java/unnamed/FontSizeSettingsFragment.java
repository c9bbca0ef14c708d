/*
 * Shows sample title, author and body text whose sizes follow a stored font offset, and lets a
 * seek bar change that offset. The offset is kept in the default shared preferences under
 * shared_font_size. Each text size is its base size plus the offset, in sp, and applyFontSize
 * saves the static fontSize and reapplies all three sizes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.gi.elmundo.main.R;
import android.util.TypedValue;

public class FontSizeSettingsFragment extends BaseVisibilityFragment {
    public final float titleBaseSize = 18f;
    public final float authorBaseSize = 10f;
    public final float bodyBaseSize = 16f;
    /**
     * Shared by all instances; applyFontSize saves whatever value it holds.
     */
    public static int fontSize = 0;
    public SeekBar fontSeekBar;
    public TextView titleText;
    public TextView authorText;
    public TextView screenText;

    public final void applyFontSize() {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("shared_font_size", fontSize).apply();
        // apply() updates the in-memory preferences at once, so loadFontSize already returns the
        // new value here. Example: offset 2 gives 20, 12 and 18 sp.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleBaseSize + loadFontSize());
        authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, authorBaseSize + loadFontSize());
        screenText.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodyBaseSize + loadFontSize());
    }

    public final int loadFontSize() {
        // Defaults to 0, which means the base sizes, when nothing has been saved.
        return PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("shared_font_size", 0);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tamano_texto_configuracion, group, false);

        titleText = (TextView) view.findViewById(R.id.apariencia_cover_title);
        authorText = (TextView) view.findViewById(R.id.apariencia_cover_autor);
        screenText = (TextView) view.findViewById(R.id.apariencia_pantalla_text);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleBaseSize + loadFontSize());
        authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, authorBaseSize + loadFontSize());
        screenText.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodyBaseSize + loadFontSize());

        fontSeekBar = (SeekBar) view.findViewById(R.id.seekbar_control);
        // Progress sits 5 above the offset, so offset 0 shows as progress 5 and offset -3 as
        // progress 2.
        fontSeekBar.setProgress(loadFontSize() + 5);
        fontSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        return view;
    }
}
