/*
 * Shows one city's forecast, built from nested Bundles in the fragment arguments. A today bundle
 * sits under EXTRAS_TODAY_BUNDLE and up to six day bundles sit under the keys in
 * EXTRAS_OTHER_DAY_BUNDLES. Each bundle carries a day name, minimum and maximum temperature and an
 * icon resource, and today's also carries the city name and preview text. onCreateView fills the
 * bottom row's cells from the day bundles in order, then fills the top area through the same init
 * helper, and finally writes the current date into the weekday label.
 */
package com.gi.elmundo.main.services.forecast;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.androidutilities.util.date.DateUTM;
import com.gi.elmundo.main.R;

public class ForecastFragment extends Fragment{	
		
	public static String EXTRAS_TODAY_BUNDLE = "extra_today_bundle";
	/**
	 * The order matters: the n-th non-ImageView child of the bottom layout reads the n-th key, and
	 * ForecastFragmentPager stores following day i, counted from 1, under index i-1.
	 */
	public static String[] EXTRAS_OTHER_DAY_BUNDLES = {"extra_other_day_bundle001","extra_other_day_bundle002","extra_other_day_bundle003","extra_other_day_bundle004","extra_other_day_bundle005","extra_other_day_bundle006"};
	public static String EXTRAS_CITY_NAME = "extra_city_name";
	public static String EXTRAS_DAY_NAME = "extra_day_name";	
	public static String EXTRAS_FORECAST_PREVIEW = "extra_forecast_preview";
	public static String EXTRAS_TEMP_MIN = "extra_temp_min";
	public static String EXTRAS_TEMP_MAX = "extra_temp_max";	
	public static String EXTRAS_ICON = "extra_icon";
	
	/**
	 * Kept after the first onCreateView, so a recreated view reuses the same arguments.
	 */
	Bundle bundle;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
    	View view = inflater.inflate(R.layout.forecast_fragment, container,
                false);
    	//Bundle Intent
    	if (bundle == null)
    		bundle = getArguments();
    	if (bundle != null){    		
    		Bundle bundleActualExtra;

    		//Bundles de los siguientes días
    		View viewLinearLayoutBottom = view.findViewById(R.id.linearLayoutForecastBottomListDays);
    		if (viewLinearLayoutBottom != null){
    			ViewGroup linearLayoutBottom = (ViewGroup)viewLinearLayoutBottom;    			
    			initRestOfDays(bundle,EXTRAS_OTHER_DAY_BUNDLES,linearLayoutBottom);
    		}
    		//Bundle de hoy.
			bundleActualExtra = bundle.getBundle(EXTRAS_TODAY_BUNDLE);
			
			initToday(bundleActualExtra, view);
			
			
    	}
        return view;
    }

	private void initRestOfDays(Bundle bundle2, String[] extraOtherDayBundles,
			ViewGroup linearLayoutBottom) {
		
		// ImageView children are skipped without using up a key. The layout must not have more
		// non-ImageView children than there are keys in extraOtherDayBundles.
		int viewCount = linearLayoutBottom.getChildCount();
		Bundle bundleActualExtra;
		int actualExtraIndex = 0;
		for (int i = 0; i < viewCount; i++){
			View view = linearLayoutBottom.getChildAt(i);
			if (view != null && !(view instanceof ImageView)){
				String actualExtra = extraOtherDayBundles[actualExtraIndex];
				// A missing day bundle comes back as null, and init then only logs it and leaves
				// that cell's views untouched.
				bundleActualExtra = bundle2.getBundle(actualExtra);
				init(view,bundleActualExtra);
				actualExtraIndex++;
			}
		}
	}

	/**
	 * 
	 * @param view View con los datos, la idea es reutilizar los datos, es decir que si en el layout esta el día 
	 *        actual y los siguientes iguales, se debe poder usar este mismo método para aprovechar código.
	 */
	private void init(View view,Bundle bundleActualExtra) {
		TextView day = (TextView)view.findViewById(R.id.textViewForecastWeekDay);
		TextView tempMax = (TextView)view.findViewById(R.id.textViewForecastTempMax);
		TextView tempMin = (TextView)view.findViewById(R.id.textViewForecastTempMin);
		ImageView imageView = (ImageView)view.findViewById(R.id.imageViewForecastPreview);

		if (bundleActualExtra == null)
			Log.e("tag", "bundleActualExtra " + bundleActualExtra);
		else{
			String dayString = bundleActualExtra.getString(EXTRAS_DAY_NAME);
			String tempMaxString = bundleActualExtra.getString(EXTRAS_TEMP_MAX);
			String tempMinString = bundleActualExtra.getString(EXTRAS_TEMP_MIN);
			// The -1 default means the bundle has no icon, so the image view keeps whatever the
			// layout gave it.
			int iconResource = bundleActualExtra.getInt(EXTRAS_ICON,-1);

			if (dayString != null && day != null)
				day.setText(dayString.toUpperCase());
			if (tempMaxString != null && tempMax != null)
				tempMax.setText(tempMaxString);
			if (tempMinString != null && tempMin != null)
				tempMin.setText(tempMinString);
			if (iconResource != -1 && imageView != null){					
				imageView.setImageResource(iconResource);										
			}
		}
	}

	private void initToday(Bundle bundleActualExtra, View view) {
		//Recoger datos
		init(view,bundleActualExtra);		
		
		TextView textViewCity = (TextView)view.findViewById(R.id.textViewForecastCity);
		TextView textViewPreviewToday = (TextView)view.findViewById(R.id.TextViewForecastPreviewToday);

		// Both labels show empty strings when there is no today bundle.
		String cityName = "";
		String previewTodayString = "";
		if (bundleActualExtra != null){
			cityName = bundleActualExtra.getString(EXTRAS_CITY_NAME);
			previewTodayString = bundleActualExtra.getString(EXTRAS_FORECAST_PREVIEW).toUpperCase();			
		}else{
			Log.w("tag", "Error TodayBundle does not works.");
		}
		
		textViewCity.setText(cityName);
		textViewPreviewToday.setText(previewTodayString);
		
		//El día es el actual.
		initTodayDate(view);
	}
	
	/**
	 * Joins DateUTM's weekday name, its "Dia" value and its month name, all requested with
	 * "spanish", into the form "weekday, day month".
	 */
	private void initTodayDate(View view){
		TextView textViewTodayDate = (TextView)view.findViewById(R.id.textViewForecastWeekDay);
		
		if (textViewTodayDate != null){
			//Spanish
			DateUTM datePlus = new DateUTM();		
			String textToSet = datePlus.obtenerDiaDeLaSemana("spanish") + ", " + datePlus.get("Dia") + " " + datePlus.obtenerMes("spanish");
			textViewTodayDate.setText(textToSet);
		}
	}
}
