package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem;

import java.util.List;

/**
 * Results of the elections city search: one row per city showing its name with its constituency
 * (as the named EleccionesFragment's city result list). The inflater is set by the caller after
 * construction.
 */
public final class CityResultAdapter extends ArrayAdapter<CityDatabaseItem> {
    public LayoutInflater inflater;

    public CityResultAdapter(int resourceId, Context context, List<CityDatabaseItem> objects) {
        super(context, resourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityDatabaseItem cityDatabaseItem = getItem(position);
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.elecciones_city_result_item, parent, false);
        }
        TextView item = (TextView) view.findViewById(R.id.city_item_name);
        if (cityDatabaseItem != null && cityDatabaseItem.getNombreYCircunscripcion() != null) {
            item.setText(cityDatabaseItem.getNombreYCircunscripcion());
        }
        return view;
    }
}
