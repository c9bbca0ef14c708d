/*
 * Wires the weather menu's two buttons. The order button opens a ForecastSortable over the pager's
 * current cities. The search button opens a Finder dialog whose chosen city is made visible, added
 * to the pager and saved on a new thread. initView must run first, because it stores the pager,
 * section and activity that both click handlers read. When no activity was given, both buttons do
 * nothing on tap.
 */
package com.gi.elmundo.main.services.forecast;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.services.forecast.db.ConsultasForecast;
import com.gi.elmundodata.services.forecast.db.ForecastCity;

/**
 * Clase que saca el layout del up menu del tiempo
 */
public class ForecastUpMenu {

    Section section;
    /**
     * Set only when initView receives a non-null activity; both buttons check it before showing a
     * dialog.
     */
    FragmentActivity fragmentActivity;
    /**
     * Pager that receives cities added by search and supplies the list to reorder.
     */
    ForecastFragmentPager forecastFragmentPager;

    /**
     * menu up del tiempo
     *
     * @param viewMenu la vista del menu
     * @param forecastFragmentPager El fragmentPager de este fragment
     * @param section              La sección que muestra esta pagina
     * @param actividad            La actividad de esta página
     */
    public void initView(View viewMenu, ForecastFragmentPager forecastFragmentPager,
                         Section section, Activity actividad) {
        this.forecastFragmentPager = forecastFragmentPager;
        this.section = section;
        // The activity is cast, so when it is not null it must be a FragmentActivity.
        if (actividad != null) {
            fragmentActivity = (FragmentActivity) actividad;
        }

        View viewOrderBy = viewMenu.findViewById(R.id.imageViewOrder);
        View viewSearch = viewMenu.findViewById(R.id.imageViewSearch);
        initOrderButton(viewOrderBy);
        initSearchButton(viewSearch);

    }

    private void initSearchButton(View viewSearch) {
        viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new anonymous Finder is built on every tap, so each search starts from a fresh
                // dialog.
                Finder finder = new Finder() {
                    @Override
                    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                        View view = super.onCreateView(inflater, container, savedInstanceState);
                        view.setBackgroundColor(Color.WHITE);
                        return view;
                    }

                    @Override
                    public void cityAdded(final ForecastCity city) {
                        // The city is marked visible before it is added, so it is shown and is
                        // kept by the hidden-city filter when the list is later reordered.
                        city.setVisible(1);
                        forecastFragmentPager.addCity(city);
                        // The database write runs on its own thread, after the pager already holds
                        // the city.
                        new Thread() {
                            @Override
                            public void run() {
                                ConsultasForecast.updateData(city);
                            }
                        }.start();
                    }

                    @Override
                    public void initViewInAdapter(View view) {
                        view.setBackgroundColor(Color.WHITE);
                        // Expects the row to contain a TextView with id android.R.id.text1, as the
                        // platform's simple list layouts do.
                        TextView textView = (TextView) view.findViewById(android.R.id.text1);
                        textView.setTextColor(Color.BLACK);
                    }
                };
                if (fragmentActivity != null) {
                    finder.show(fragmentActivity.getSupportFragmentManager(), "dialog_forecast_search");
                }
            }
        });
    }

    private void initOrderButton(View viewOrderBy) {
        viewOrderBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentActivity != null) {
                    // A new dialog is created on every tap, given the current city list and the
                    // pager it redraws on dismissal.
                    ForecastSortable forecastSortable = new ForecastSortable();
                    forecastSortable.setForecastCityList(forecastFragmentPager.getActualCities());
                    forecastSortable.setForecastFragmentPager(forecastFragmentPager);
                    forecastSortable.show(fragmentActivity.getSupportFragmentManager(),
                                          "dialog_forecast_order");
                }
            }
        });
    }

}
