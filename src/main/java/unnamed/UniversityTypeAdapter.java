package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gi.elmundo.main.R;

import java.util.List;

/**
 * Items of the universities type spinner: the closed spinner shows the selected type on a
 * transparent background in the app's black text colour.
 */
public final class UniversityTypeAdapter extends ArrayAdapter {
    public final UniversitiesFragment fragment;

    public UniversityTypeAdapter(UniversitiesFragment fragment, Context context, List types) {
        super(context, R.layout.simple_spinner_item, types);
        this.fragment = fragment;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setBackgroundColor(Color.TRANSPARENT);
        TextView text = view.findViewById(android.R.id.text1);
        if (text != null) {
            text.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.elmundo_black));
        }
        return view;
    }
}
