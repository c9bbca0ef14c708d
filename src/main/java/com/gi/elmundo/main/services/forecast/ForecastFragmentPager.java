/*
 * Hosts the forecast section: a ViewPager with one ForecastFragment per saved city, plus a header
 * with a subscribe button and an overflow button that toggles the forecast menu. refreshInterface
 * loads the cities from the database unless a list is supplied. On a background thread it
 * re-parses each city's forecast feed when the data is missing or not stamped with today, then
 * posts back to rebuild the pager and hide the progress bar. initFragment turns a city's parsed
 * forecast list into the nested argument Bundles that ForecastFragment reads: the first entry is
 * today and the rest are following days. addCity puts a new city first and runs the same refresh.
 * The sliding menu's touch mode is switched while this fragment is resumed.
 */
package com.gi.elmundo.main.services.forecast;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.header.HeaderSectionFragment;
import com.gi.elmundo.main.listener.OpenSoftPaywallListener;
import com.gi.elmundo.main.view.BehindPagerTransformer;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.services.forecast.db.ConsultasForecast;
import com.gi.elmundodata.services.forecast.db.ForecastCity;
import com.gi.elmundodata.services.forecast.parser.ForecastData;
import com.gi.elmundodata.services.forecast.parser.ForecastDataCity;
import com.gi.elmundodata.services.forecast.parser.XmlPullFeedParserForecast;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;
import com.gi.elmundopaywall.PaywallManager;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class ForecastFragmentPager extends HeaderSectionFragment {
	
    ViewPager viewPager;
    ScreenSlidePagerAdapterForecast pagerAdapter;
    /**
     * The page selected after each rebuild. It is set through init or setActualArticle before the
     * view is created.
     */
    int initCityIndex;

    /**
     * Fragment cache by position. It may hold null gaps that getItem fills lazily, and it is
     * cleared on every initViewPager.
     */
    List<ForecastFragment>  fragmentsList = new ArrayList<ForecastFragment>();
	/**
	 * Assigned on the UI thread in initViewPager. getCount reads it, so the pager's size follows
	 * the latest list. addCity changes this list in place.
	 */
	List<ForecastCity> forecastCities;    
	
	public ForecastUpMenu forecastMenu;

    @Override
    public void onCreate(Bundle state) {
    	super.onCreate(state);
    	
    	Activity activity = getActivity();
    	// The database is initialised here, before any query that refreshInterface makes.
    	if (activity != null) 		
    		ConsultasForecast.initialize(activity);
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	// A non-empty section link replaces the base URL used to build forecast feed URLs.
    	if (section != null){
	    	String url = section.getLink();
	    	if (url != null && url.length() > 0)
	    		ConsultasForecast.setUrlBase(url);
    	}
    	((SlidingFragmentActivity)getActivity()).getSlidingMenu().setTouchModeAbove(0);    	
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {       
        
    	//Inflate the layout for this fragment    	
    	View view = inflater.inflate(R.layout.forecast_pager, container,false);
    	// The view is passed in explicitly because getView() still returns null during
    	// onCreateView, and the refresh posts its result to this view.
    	refreshInterface(view,null);
        return view;
    }      
        
    @Override
    public void onPause(){
    	super.onPause();
    	((SlidingFragmentActivity)getActivity()).getSlidingMenu().setTouchModeAbove(1);
    }
    
    @Override
    protected void initHeader() {
    	super.initHeader();
    	
    	ActionBar res = ((SlidingFragmentActivity) getActivity()).getSupportActionBar();
		
    	//suscribete Button     	
    	View btSuscribete = res.getCustomView().findViewById(R.id.btSuscribete);
    	btSuscribete.setOnClickListener(new OpenSoftPaywallListener(getActivity()));

    	boolean isSubscribed = PaywallManager.INSTANCE.hasAccessGranted(getActivity());
		boolean isActivePaywall = SoftPaywallManager.INSTANCE.getGeneralPaywall(getActivity());						
		boolean mostrarSuscribeteElmundo = PayWallManagerElMundo.INSTANCE.mustShowSuscribeButton();
		
		if (mostrarSuscribeteElmundo){
			// The button is visible only when the show flag is on, the user has no access and the
			// paywall is active.
			btSuscribete.setVisibility(isSubscribed == false && isActivePaywall == true ? View.VISIBLE : View.GONE);			
		}else{
			btSuscribete.setVisibility(View.GONE);
		}
		
    	ImageView overFlowButton = (ImageView)res.getCustomView().findViewById(R.id.imageViewMenuOverFlow);
    	overFlowButton.setVisibility(View.VISIBLE);    	
    	overFlowButton.setClickable(true);
    	overFlowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
								
				// Toggles the forecast menu between VISIBLE and GONE each time the overflow button
				// is tapped.
				View includeMenuToInvert = getView().findViewById(R.id.includeForecastMenu);
				if (includeMenuToInvert.getVisibility() == View.GONE){
					includeMenuToInvert.setVisibility(View.VISIBLE);
				}else{
					includeMenuToInvert.setVisibility(View.GONE);
				}
			}
		});
    	
    }
    
    public void refreshInterface(View viewMain,List<ForecastCity> forecastCities2) {
    	new Thread() {
			@Override
			public void run() {
								
				//Parseo los datos de cada uno de ellos.						
				List<ForecastCity> forecastCitiesTmp = forecastCities2;
				// A null list means the cities are loaded from the database with
				// fetchCities(true).
				if (forecastCitiesTmp == null)
					forecastCitiesTmp = ConsultasForecast.fetchCities(true);		
				final List<ForecastCity> forecastCities = forecastCitiesTmp;
				
				
				// The day of the year, from 1 to 366, is the freshness stamp compared against each
				// city's last update day.
				final int todayNumber = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);			
				for (ForecastCity actualCity : forecastCities){
					
					// Checked for each city, so if the fragment detaches partway through, the
					// remaining cities are not parsed, but the UI update is still posted.
					Activity activity = getActivity();					
					if (activity != null){						
						parseCity(activity,actualCity,todayNumber);						
					}															
				}								
								
				
				// The ViewPager and its fragments are touched only on the UI thread, through this
				// post.
				viewMain.post(new Runnable() {					
					@Override
					public void run() {
						//Cargar efectivamente las ciudades
						initViewPager(viewMain,forecastCities);									
						dismissLoading();
					}
				});
			}
		}.start();    	
    }
        
    public void showLoading(){

    	View viewMain = getView();
		if (viewMain != null){
			View progressBar = viewMain.findViewById(R.id.progressBarForecast);
			progressBar.setVisibility(View.VISIBLE);
		}
    	
    }
    
    private void dismissLoading(){
    	View viewMain = getView();
		if (viewMain != null){
			View progressBar = viewMain.findViewById(R.id.progressBarForecast);
			progressBar.setVisibility(View.GONE);
		}
    }
    
    
    private static boolean isTooOld(ForecastCity forecastCity,int todayNumber){
    	boolean isTooOld = false;
    	// Any difference counts, not only an older day: a stamp of 120 against today's 121 returns
    	// true, and so does 122.
    	if (forecastCity.getLastUpdateDay() != todayNumber){
    		isTooOld = true;
    	}    	
    	return isTooOld;
    }
    
    public static void parseCity(Context context,ForecastCity forecastCity,int todayNumber){
    		
    	ForecastDataCity forecastDataCity = forecastCity.getForecastDataCity();
    	if (forecastDataCity == null || isTooOld(forecastCity,todayNumber)){
    			
	    	// The day is stamped before parsing. A parse that returns null therefore keeps the old
	    	// data and is not retried until the day changes, and the same happens when context is
	    	// null.
	    	forecastCity.setLastUpdateDay(todayNumber);    			    	
	    	// The feed URL is built from the current base and the city's own forecast path.
	    	String urlActual = ConsultasForecast.getUrlBase(forecastCity.getUrlPronostico());
			XmlPullFeedParserForecast parserMainActivity = new XmlPullFeedParserForecast(urlActual);
	        if (context != null){	        
	        	forecastDataCity = parserMainActivity.parse(context); 
	        	if (forecastDataCity != null)
	        		forecastCity.setForecastDataCity(forecastDataCity);
	        }
    	}    		    	
    }
        
    public void initViewPager(View viewMain,List<ForecastCity> forecastCitiesList) {
    	//Eliminar hijos antiguos que tenia el viewPager.
    	if (fragmentsList == null){ fragmentsList = new ArrayList<ForecastFragment>();}
    	// Each rebuild starts from an empty cache, and the adapter constructor fills it again.
    	fragmentsList.clear();
    	    	
    	forecastCities = forecastCitiesList;
    	//Cargar efectivamente el layout
        viewPager = (ViewPager)viewMain.findViewById(R.id.viewPagerForecast);
                        
        //ScreenSlidePagerAdapter y de ahi sacar los items.
        FragmentActivity activity = getActivity();
        if (activity != null){
	        // A new adapter is created on every rebuild and opens at initCityIndex.
	        pagerAdapter = new ScreenSlidePagerAdapterForecast(activity.getSupportFragmentManager(),initCityIndex);
	        // The page transformer is only set on API level 11 and above.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
	        	viewPager.setPageTransformer(true, new BehindPagerTransformer());
	        viewPager.setAdapter(pagerAdapter);
	        viewPager.setCurrentItem(initCityIndex);
	        
	        // A fresh menu is created on every rebuild while attached. When detached, any menu
	        // created earlier is initialised again with a null activity.
	        forecastMenu = new ForecastUpMenu();
        }
        //Menu
        View viewMenu = viewMain.findViewById(R.id.includeForecastMenu);
        if (forecastMenu != null)
        	forecastMenu.initView(viewMenu,this,section,activity);
    }
    
    private class ScreenSlidePagerAdapterForecast extends FragmentStatePagerAdapter{ 
    	        	
		public ScreenSlidePagerAdapterForecast(FragmentManager fm,int actualArticle) {
        	super(fm);
        	
        	//Objetos de los fragments, en el ForecastFragment se crearan los fragments e iconos segun el Bundle que le pasemos.        	
        	if (section != null){
        		Collection<? extends Article> articulos = section.getArticles();
        		if (articulos != null){//Puede ser nulo si está descargando y le ha dado atrás, al no haber parseado todavía.
		        	int size = articulos.size();
		        	// Pre-builds min(article count, city count) fragments. The articles only limit
		        	// the count; every fragment's data comes from forecastCities.
		        	for (int articleInt = 0; articleInt < size && articleInt < getCount(); articleInt++){
			        	ForecastFragment rssDetailFragment = initFragment(articleInt);
			    		fragmentsList.add(rssDetailFragment);
		        	}
        		}else{        			
        			Log.e("tag","Error RSS Detail articulos null. " + section.getTitleSection());
        		}
		    }else{
		    	Log.e("tag","Error RSS Detail seccion nula.");
		    }
        }
                
        @Override
        public Fragment getItem(int position) {
        	ForecastFragment rssDetailFragment = null;
        	// A cached fragment is reused. Otherwise a new one is built and stored at its
        	// position, with the list padded with nulls first. For example, with size 2 and
        	// position 4, nulls go to 2 and 3 and the fragment goes to 4, giving size 5.
        	if (fragmentsList.size() > position)
        		rssDetailFragment = fragmentsList.get(position);   
        	if (rssDetailFragment == null){
        		rssDetailFragment = initFragment(position);
        		if (fragmentsList.size() > position){
        			fragmentsList.remove(position);
        			fragmentsList.add(position,rssDetailFragment);
        		}else{
        			while (fragmentsList.size() < position)
        				fragmentsList.add(null);
        			fragmentsList.add(position,rssDetailFragment);
        		}        			
        	}
            return rssDetailFragment;
        }

        @Override
        public int getCount() {
        	// Zero until initViewPager sets the list, so the pager starts empty.
        	int size = 0;
        	if (forecastCities != null)
        		size = forecastCities.size();
            return size;
        }        
    }    
    
    private ForecastFragment initFragment(int position){
    	
    	ForecastFragment fragmentActual = new ForecastFragment();
		
		if (forecastCities != null){//deberia ser redundante comprobarlo, creo que no puede llegar a ser null.
							
			// The position must be within forecastCities, which getCount guarantees for pager
			// calls.
			ForecastCity forecastCity = forecastCities.get(position);
			
			//Init Fragment
			Bundle args = new Bundle();
			fragmentActual.setArguments(args);			
			
			ForecastDataCity forecastDataCity = forecastCity.getForecastDataCity();
			if (forecastDataCity != null){
				List<ForecastData> tiempoDatasDiasList = forecastDataCity.getElTiempoDatas();
				if (tiempoDatasDiasList != null){
					//Primera, que es Today.
					ForecastData forecastDataDayActual = tiempoDatasDiasList.get(0);
					if (forecastDataDayActual != null){
						Bundle bundle = new Bundle();//lo añado al bundle principal con su TAG
						String extensionImagen = forecastDataDayActual.getPrevision();
						String cityName = forecastCity.getNombre();
						// Falls back to the name from the parsed feed when the stored city has no
						// name.
						if (cityName == null)
							cityName = forecastDataCity.getCityName();
						bundle.putString(ForecastFragment.EXTRAS_CITY_NAME, cityName);
						bundle.putString(ForecastFragment.EXTRAS_DAY_NAME, forecastDataDayActual.getNombreDiaCorto());
						bundle.putString(ForecastFragment.EXTRAS_FORECAST_PREVIEW, transformInNormalSpeech(forecastDataDayActual.getPrevision()));
						bundle.putString(ForecastFragment.EXTRAS_TEMP_MIN, forecastDataDayActual.getMinima());
						bundle.putString(ForecastFragment.EXTRAS_TEMP_MAX, forecastDataDayActual.getMaxima());
						// Today uses the full-size icon, and the following days use the mini icon.
						bundle.putInt(ForecastFragment.EXTRAS_ICON, ForecastUtils.getImageResources(extensionImagen));
						args.putBundle(ForecastFragment.EXTRAS_TODAY_BUNDLE, bundle);											
					}
					//Días siguientes.
					int sizeOldDay = ForecastFragment.EXTRAS_OTHER_DAY_BUNDLES.length;
					int size = tiempoDatasDiasList.size();
					// Following days fill the keys in order, one day per key.
					for (int i = 1; i <= sizeOldDay && i < size; i++){
						ForecastData forecastDataDayAux = tiempoDatasDiasList.get(i);						
						String extensionImagenAux = forecastDataDayAux.getPrevision();
						Bundle bundleAux = new Bundle();//lo añado al bundle principal con su TAG
						bundleAux.putString(ForecastFragment.EXTRAS_DAY_NAME, forecastDataDayAux.getNombreDiaCorto());
						bundleAux.putString(ForecastFragment.EXTRAS_TEMP_MIN, forecastDataDayAux.getMinima());
						bundleAux.putString(ForecastFragment.EXTRAS_TEMP_MAX, forecastDataDayAux.getMaxima());								
						bundleAux.putInt(ForecastFragment.EXTRAS_ICON, ForecastUtils.getImageResourcesMini(extensionImagenAux));
						if (i <= sizeOldDay){
							String stringCurrent = ForecastFragment.EXTRAS_OTHER_DAY_BUNDLES[i-1];
							args.putBundle(stringCurrent,bundleAux);
						}
					}
				}
			}
		}
		
		return fragmentActual;
    }               
    
    private String transformInNormalSpeech(String prevision){
    	String toReturn = prevision;
    	if (toReturn != null){
    		// For example, "partly_cloudy" becomes "partly cloudy".
    		toReturn = toReturn.replace("_", " ");
    	}
    	return toReturn;
    }
    
    public void setActualArticle(int actualArticle){
    	this.initCityIndex = actualArticle;
    }
        
    /**
     * Must be called before the view is created, so the first initViewPager opens at this index.
     */
    public void init(Section section,int actualArticle){
    	setSection(section);
    	setActualArticle(actualArticle);
    }
    
    public List<ForecastCity> getActualCities(){
    	return forecastCities;
    }
    
    public void addCity(ForecastCity city){
    	
    	showLoading();
    	// Requires forecastCities to be set and modifiable, which is only true after the first
    	// refresh. The new city becomes page 0, while initCityIndex is left unchanged.
    	forecastCities.add(0, city);
    	
    	if (pagerAdapter != null)
    		pagerAdapter.notifyDataSetChanged();
    	
    	// Re-runs the full refresh on the shared list, re-parsing stale cities and rebuilding the
    	// pager with the new city included.
    	refreshInterface(getView(),forecastCities);
    }

}
