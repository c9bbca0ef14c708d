/*
 * Lets the user pick a text size offset with a seek bar, stores it in the default shared
 * preferences under SHARED_FONT_SIZE, and previews it on three sample text views. The stored value
 * is an offset in sp added to each view's base size. The seek bar shows that offset shifted by 5,
 * and every progress change saves the new offset and resizes the preview.
 */
package com.gi.elmundo.main.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.gi.elmundo.main.R;

public class ConfiguracionTamanoTextoFragment extends BaseFragment {

    /**
     * Current offset, shared by every instance because it is static; the seek bar listener sets it
     * and changeFontSize persists it.
     */
    private static int size;

    private SeekBar seekBar;
    TextView title, autor, description;

    public static final String SHARED_FONT_SIZE = "shared_font_size";

    public interface OnChangeFontSizeListener {

        void changeFontSize(int fontSize);
    }

    /**
     * Base sizes in sp, to which the stored offset is added: an offset of 2 gives a title of 20,
     * an author line of 12 and body text of 18.
     */
    float fontSizeTitleDefault = 18;
    float fontSizeAutorDefault = 10;
    float fontSizeDescriptionDefault = 16;

    public static ConfiguracionTamanoTextoFragment newInstance() {

        return new ConfiguracionTamanoTextoFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tamano_texto_configuracion, container, false);

        title = view.findViewById(R.id.apariencia_cover_title);
        autor = view.findViewById(R.id.apariencia_cover_autor);
        description = view.findViewById(R.id.apariencia_pantalla_text);

        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeTitleDefault + getFontSize());
        autor.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeAutorDefault + getFontSize());
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeDescriptionDefault + getFontSize());

        seekBar = (SeekBar) view.findViewById(R.id.seekbar_control);

        size = getFontSize();
        // Progress is the offset plus 5, so progress 0 stands for -5 and a stored offset of 0 sits
        // at progress 5.
        seekBar.setProgress(getFontSize() + 5);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Undo the shift before saving, so progress 7 becomes an offset of 2.
                size = i - 5;
                changeFontSize();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setProgress(size + 5);
                changeFontSize();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private int getFontSize() {

        // Returns 0 when nothing has been saved yet, so the preview starts at the base sizes.
        return PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(SHARED_FONT_SIZE, 0);
    }

    private void changeFontSize() {
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .putInt(SHARED_FONT_SIZE, size)
                .apply();
        // apply() updates the in-memory preferences at once, so reading the value back here
        // already sees the new offset before it is written to disk.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeTitleDefault + getFontSize());
        autor.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeAutorDefault + getFontSize());
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeDescriptionDefault + getFontSize());

    }
}
