/*
 * Loads the city stored for the small forecast widget and fills that widget's image, name and
 * temperatures. loadActualMiniForecast reads the city on a new thread. loadMiniForecast parses its
 * forecast on another thread, then posts the view updates to the widget's own thread, and also
 * makes a tap on the widget open a MiniForecastFinder dialog. The private static cityAdded clears
 * the stored mini city when asked, flags the new one, saves it and reloads the widget, all off the
 * calling thread.
 */
package com.gi.elmundo.main.services.forecast;

import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundodata.services.forecast.db.ConsultasForecast;
import com.gi.elmundodata.services.forecast.db.ForecastCity;
import com.gi.elmundodata.services.forecast.parser.ForecastData;
import com.gi.elmundodata.services.forecast.parser.ForecastDataCity;

import java.util.Calendar;
import java.util.List;

/**
 * <h1>Descripción de la clase:</h1>
 * Clase que gestiona el buscador para el mini tiempo
 */
public class MiniForecastFinder extends Finder {

    @Override
    public void cityAdded(ForecastCity city) {
        getActivity();

    }

    /**
     * Does nothing when the view is null or when no city is stored as the mini forecast.
     */
    public static void loadActualMiniForecast(final View forecast) {
        new Thread() {
            @Override
            public void run() {
                if(forecast != null){
                    ForecastCity forecastActualCity = ConsultasForecast.fetchCityTiempoMini();
                    if (forecastActualCity != null) {
                        loadMiniForecast(forecast, forecastActualCity);
                    }
                }
            }
        }.start();
    }

    /**
     * When removeTiempoMini is true, any stored mini city is cleared first. The new city's flag is
     * set and saved before the widget reloads.
     */
    private static void cityAdded(final View forecastView, final ForecastCity city, final boolean removeTiempoMini) {
        new Thread() {
            @Override
            public void run() {
                if (city != null) {
                    if (removeTiempoMini) {
                        ConsultasForecast.removeTiempoMini();
                    }
                    city.setForecastMini(true);
                    ConsultasForecast.updateData(city);
                    loadMiniForecast(forecastView, city);
                }
            }
        }.start();
    }

    private static void loadMiniForecast(final View forecast, final ForecastCity city) {
        new Thread() {
            @Override
            public void run() {
                // Today's day of the year, for example 32 on the first of February, is passed to
                // parseCity together with the city.
                Calendar instance = Calendar.getInstance();
                int todayNumber = instance.get(Calendar.DAY_OF_YEAR);
                ForecastFragmentPager.parseCity(forecast.getContext(), city, todayNumber);
                // Views are touched only inside post, which runs the update on the widget's UI
                // thread after parsing has finished.
                forecast.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageView graphics = (ImageView) forecast.findViewById(R.id.ImageViewForecastMini);
                        TextView cityNameTextView = (TextView) forecast.findViewById(R.id.TextViewForecastMiniCiudad);
                        TextView tempMinTextView = (TextView) forecast.findViewById(R.id.TextViewForecastMiniMin);
                        TextView tempMaxTextView = (TextView) forecast.findViewById(R.id.TextViewForecastMiniMax);
                        String cityName = city.getNombre();
                        String tmpMax;
                        String tmpMin;
                        cityNameTextView.setText(initCityName(cityName));
                        // Clears the old image and temperatures first, so a city without data
                        // never shows the previous city's values.
                        graphics.setImageDrawable(null);
                        tempMinTextView.setText("");
                        tempMaxTextView.setText("");
                        ForecastDataCity forecastDataCity = city.getForecastDataCity();
                        // A null forecastDataCity leaves the widget's visibility unchanged. A null
                        // day list hides the widget, while an empty list keeps it visible with
                        // cleared fields.
                        if (forecastDataCity != null) {
                            List<ForecastData> tiempoDatasDiasList = forecastDataCity
                                    .getElTiempoDatas();
                            if (tiempoDatasDiasList != null) {
                                forecast.setVisibility(View.VISIBLE);
                                ForecastData forecastData = null;
                                // Only the first day in the list is shown.
                                forecastData = tiempoDatasDiasList.isEmpty() ? null : tiempoDatasDiasList.get(0);

                                if (forecastData != null) {
                                    int imageResource = ForecastUtils
                                            .getImageResources(forecastData.getPrevision());
                                    tmpMin = forecastData.getMinima();
                                    tmpMax = forecastData.getMaxima();
                                    graphics.setImageResource(imageResource);
                                    tempMaxTextView.setText(tmpMax);
                                    tempMinTextView.setText(tmpMin);
                                }
                            } else {
                                forecast.setVisibility(View.GONE);
                            }
                        }

                    }

                    private CharSequence initCityName(String cityName) {
                        // Names longer than 17 characters are cut to their first 17; for example,
                        // a 20-character name loses its last 3.
                        if (cityName.length() > 17) {
                            cityName = cityName.substring(0, 17);
                        }
                        return cityName;
                    }
                });

            }
        }.start();
        // The tap handler is set right away on the calling thread, while the data load above runs
        // in the background.
        if (forecast != null) {
            forecast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MiniForecastFinder miniForecastFinder = new MiniForecastFinder();
                    // The widget's context must be a FragmentActivity for this cast to succeed.
                    FragmentActivity fragmentActivity = ((FragmentActivity) forecast.getContext());

                    miniForecastFinder.show(fragmentActivity.getSupportFragmentManager(), "mini Forecast finder");
                }
            });
        }

    }

    /**
     * Rows get a white background and black text at android.R.id.text1, the same styling as the
     * search dialog in ForecastUpMenu.
     */
    @Override
    public void initViewInAdapter(View view) {
        view.setBackgroundColor(Color.WHITE);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setTextColor(Color.BLACK);
    }

}
