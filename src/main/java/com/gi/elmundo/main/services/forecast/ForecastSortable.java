/*
 * Shows a dialog in which the user reorders the saved forecast cities and ticks which of them are
 * visible, built on MenuSortable. The caller sets the city list and the pager before showing it.
 * getView and createMoveView both fill an item row through initConvertViewWidthData, and
 * changeItemPosition moves entries inside the list passed to setForecastCityList. Every city drawn
 * or moved is collected in a sorted set. On dismissal each city's order is set to its list index,
 * the collected cities are written to the database on a new thread, hidden cities are dropped from
 * the list, and the pager redraws from it.
 */
package com.gi.elmundo.main.services.forecast;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.androidutilities.util.gui.WinSize;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundo.main.view.ImageViewDownloadable;
import com.gi.elmundo.main.view.sortablemenu.MenuSortable;
import com.gi.elmundodata.services.forecast.db.ConsultasForecast;
import com.gi.elmundodata.services.forecast.db.ForecastCity;
import com.gi.elmundodata.services.tv.parser.ChannelData;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class ForecastSortable extends MenuSortable {

    /**
     * Cities in display order. Set by setForecastCityList and changed in place, both by moves and
     * by onDismiss, which also removes hidden cities from it.
     */
    public List<ForecastCity> listForecastCities;
    /**
     * Cities touched since the dialog opened, gathered from row binding and moves. Being a
     * TreeSet, a city touched twice is stored once and ForecastCity must be comparable. It is
     * created in onViewCreated, so it is null before then.
     */
    public SortedSet<ForecastCity> listUpdatedForecastCities;
    /**
     * Pager asked to redraw in onDismiss; it must be set before the dialog is dismissed.
     */
    ForecastFragmentPager forecastFragmentPager;

    /**
     * Metodo que refresca el convertview poniendo valores análogos a los datos del item
     *
     * @param inflater El LayoutInflater del fragment
     * @param position Posición de la ListView que estamos pintando
     * @param parent   El ViewGrup padre
     * @return El view del layout del item
     */
    @Override
    public View getView(LayoutInflater inflater, int position, View convertView,
                        ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated only when none is given.
        if (convertView == null) {
            convertView = Inflate.inflate(getActivity(), R.layout.tv_sortable_item, parent);
        }
        initConvertViewWidthData(convertView, position);
        convertView.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    @Override
    public View createMoveView(LayoutInflater inflater, View viewToCopy,
                               int position, int x, int y, int width, int height, ViewGroup newViewGroup) {

        // Builds a fresh row for the dragged copy rather than reusing viewToCopy, so the floating
        // view shows the same city text and checkbox state as the row at position.
        View view = inflater.inflate(R.layout.tv_sortable_item, newViewGroup, false);
        initConvertViewWidthData(view, position);
        return view;
    }

    @Override
    public FrameLayout getTouchFrameLayout(Context context) {
        FrameLayout frameLayout = super.getTouchFrameLayout(context);
        ViewGroup.LayoutParams layoutParams;
        layoutParams = frameLayout.getLayoutParams();
        // The touch area is three quarters of the window width; for example, a 1080-pixel window
        // gives 810.
        layoutParams.width = (int) (WinSize.getWindowsWidth(context) * 0.75f);
        frameLayout.setLayoutParams(layoutParams);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getDialog().setTitle(R.string.tv_sort);
        // The touched set only exists from here on, so rows bound before this point would reach a
        // null set.
        listUpdatedForecastCities = new TreeSet<ForecastCity>();
    }

    @Override
    public void changeItemPosition(int position, int newPosition) {
        // Source positions out of range are ignored. newPosition is not checked here, so it must
        // lie within 0..size after the removal, as List.add requires. Example: moving 0 to 2 in
        // [A,B,C] removes A, giving [B,C], then inserts it at 2, giving [B,C,A].
        if (listForecastCities != null && position < listForecastCities.size()) {
            ForecastCity forecastCitiesTmp = listForecastCities.remove(position);
            listUpdatedForecastCities.add(forecastCitiesTmp);
            if (forecastCitiesTmp != null) {
                listForecastCities.add(newPosition, forecastCitiesTmp);
            }
        }
    }

    @Override
    public int count() {
        // Requires setForecastCityList to have been called before the dialog is shown, since the
        // list is read without a null check.
        return listForecastCities.size();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Order numbers follow the final list position, so the first city gets 0, the next 1, and
        // so on. Cities removed further down keep the number they get here.
        int count = count();
        for (int position = 0; position < count; position++) {
            ForecastCity forecastCity = listForecastCities.get(position);
            forecastCity.setOrderCity(position);
        }
        // The database write runs off the main thread on a copy of the touched cities, and the set
        // is emptied once copied.
        final List<ForecastCity> citiesToSave = new ArrayList<ForecastCity>(listUpdatedForecastCities);
        listUpdatedForecastCities.clear();
        new Thread() {
            @Override
            public void run() {
                ConsultasForecast.updateData(citiesToSave);
            }
        }.start();

        // Walks backwards so that removing an index does not shift the entries still to be
        // visited. A city with visible 0 leaves the shown list but was already copied for saving
        // above.
        for (int i = listForecastCities.size() - 1; i >= 0; i--) {
            ForecastCity forecastCity = listForecastCities.get(i);
            if (forecastCity.getVisible() == 0) {
                listForecastCities.remove(i);
            }

        }

        // The pager redraws from the same list, which now holds only visible cities in their new
        // order.
        forecastFragmentPager.refreshInterface(forecastFragmentPager.getView(), listForecastCities);
    }

    /**
     * Returns a new list with only the channels whose state flag is true, in input order; the
     * input list is left unchanged.
     */
    private List<ChannelData> subconjuntoByUser(List<ChannelData> listChannelData) {
        List<ChannelData> listByUser = new ArrayList<ChannelData>();
        for (ChannelData channelData : listChannelData) {
            if (channelData.isState()) {
                listByUser.add(channelData);
            }
        }
        return listByUser;
    }

    /**
     * Rellena los datos de la ciudad en la vista del item
     *
     * @param convertView El vista del items
     * @param position    La posicion del item dentro de la lista
     */
    public void initConvertViewWidthData(View convertView, final int position) {
        ImageViewDownloadable imageViewDownloadable = null;
        TextView textViewChannelName = null;
        CheckBox checkBox = null;
        String tvChannelName = null;
        final ForecastCity forecastCity = listForecastCities.get(position);
        // Binding a row marks its city as touched, so every city that appeared on screen is saved
        // on dismissal, even when it was not changed.
        listUpdatedForecastCities.add(forecastCity);
        imageViewDownloadable = (ImageViewDownloadable) convertView.findViewById(R.id.imageViewChannelTVIcon);
        textViewChannelName = (TextView) convertView.findViewById(R.id.textViewChannelTVName);
        checkBox = (CheckBox) convertView.findViewById(R.id.checkBoxChannelTV);

        tvChannelName = forecastCity.getNombre() + " - " + forecastCity.getCountryName();

        Integer visible = forecastCity.getVisible();
        // Rows show no icon; only the name and the checkbox are used.
        imageViewDownloadable.setVisibility(View.GONE);
        textViewChannelName.setText(tvChannelName);

        // A null visibility shows as unchecked.
        checkBox.setChecked(visible != null && visible == 1);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click changes only the city object. Nothing is written to the database until
                // onDismiss saves the touched set.
                boolean checked = ((CheckBox) view).isChecked();
                forecastCity.setVisible(checked ? 1 : 0);
            }
        });
    }

    /**
     * Builds a black info image whose height is the width divided by 2.5; for example, 500 pixels
     * wide gives 200 high. Tapping it shows this dialog through the view's context, which must
     * therefore be a FragmentActivity.
     */
    public View getImageIconView(Context context, int width) {
        ImageView viewInfo = new ImageView(context);
        viewInfo.setImageResource(R.drawable.tv_info);
        viewInfo.setBackgroundColor(Color.BLACK);
        viewInfo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ((int) (width / 2.5f)));
        viewInfo.setLayoutParams(layoutParams);
        viewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fragmentManager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
                ForecastSortable.this.show(fragmentManager, null);
            }
        });
        return viewInfo;
    }

    public void setForecastCityList(List<ForecastCity> forecastDataList) {
        this.listForecastCities = forecastDataList;
    }

    public ForecastFragmentPager getForecastFragmentPager() {
        return forecastFragmentPager;
    }

    public void setForecastFragmentPager(ForecastFragmentPager forecastFragmentPager) {
        this.forecastFragmentPager = forecastFragmentPager;
    }
}
