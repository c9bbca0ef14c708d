/*
 * Builds a scrollable TV programme grid with channel logos down the left, a 24-hour header across
 * the top, and one row per channel whose programme blocks are as wide as their duration in
 * minutes. onCreateView scales all sizes to the screen width, then a background thread opens the
 * channel database, loads each channel's parsed guide (cached by channel id until the date
 * changes) and posts construction of the view hierarchy back to the UI thread. Choosing a day in
 * the days list rebuilds only the programme rows for that day index. Touch listeners and a polling
 * thread keep the hour header scrolled to the same offset as the table. Tapping a programme opens
 * either its web description or a dialog with its details when the text does not fit.
 */
package com.gi.elmundo.main.services.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gi.androidutilities.util.gui.WinSize;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.header.HeaderSectionFragment;
import com.gi.elmundodata.dao.Downloadable;
import com.gi.elmundodata.dao.IDownloadableImage;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.services.tv.db.ConsultasChannel;
import com.gi.elmundodata.services.tv.parser.ChannelData;
import com.gi.elmundodata.services.tv.parser.TVDataProgram;
import com.gi.elmundodata.services.tv.parser.TvDataDay;
import com.gi.elmundodata.services.tv.parser.XmlPullTvParser;
import com.gi.elmundodata.services.tv.preferences.PreferencesChannel;
import com.gi.elmundodata.util.LoadImagesAsynctask;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Fragment drawn under the shared section header; the inherited section field, when set, supplies
 * the guide URL pattern.
 */
public class TVFragment extends HeaderSectionFragment {
	
	private String tag = "TV";
	
	Context context;
	static String tagStatic = "TV";
	
	TVInfo tvInfo;
	/**
	 * Guide URL pattern; readGuiaTV substitutes a channel id for the format token. onCreateView
	 * replaces it with the section link whenever a section is set.
	 */
	String urlTV = "http://static.newspaper.example/paper/television/guiatv/js_parrilla/%s.js";
	/**
	 * hourLastCharged holds the createCalendarString value of the last load, urlBaseHTMLDetalle
	 * prefixes each programme's relative description link, and the *_COLOR strings are category
	 * codes compared with TVDataProgram.getCategoria() in getColorCategoria; they are not colours
	 * themselves.
	 */
	String hourLastCharged, urlBaseHTMLDetalle = "http://www.newspaper.example",
								CINE_COLOR = "104",
								CONCURSOS_COLOR = "INT_2",
								CORAZON_COLOR = "INT_1",
								DEPORTES_COLOR = "90",
								INFORMATIVOS_COLOR = "20",
								MAGAZINES_COLOR = "31";
	
	int colorBackgroundSelected = Color.BLUE, 
		colorTextSelected = Color.WHITE, 
		colorBackgroundNotSelected = Color.WHITE, 
		colorTextNotSelected = Color.BLUE;
	
	/** Contenedor principal donde se introducen todas las estructuras de informacion relevante de la tele). **/
	LinearLayout linearLayoutContentAll;
	/**
	 * Vertical container holding one row per channel; it is emptied and refilled each time a
	 * different day is chosen.
	 */
	LinearLayout linearLayoutViewTablaHorarios;
	/** El linear Layout de horas hereda las horas de esta estructura de horas. **/
	HorizontalScrollView scrollViewHoras;
	
	/**
	 * Logo URL prefix; initLinearLayoutCanales appends each channel's icon name to it.
	 */
	String urlBase = "http://static.newspaper.example/paper/iconos/v2.1/television/logos/grandes/";
	
	/**
	 * Sizes for a 320-pixel-wide reference screen; onCreateView scales them to the real width.
	 */
	int defaultHeight = 50, defaultPixelPerMinute = 5;
	
	/**
	 * height is the row height, logo size and hour-label width; pixelPerMinute is the horizontal
	 * time scale, so one hour is 60 * pixelPerMinute pixels. On a 480-pixel screen the scale is
	 * 1.5, giving height 75 and pixelPerMinute 7 (7.5 truncated), so one hour is 420 px.
	 */
	int height = defaultHeight, pixelPerMinute = defaultPixelPerMinute;
	
	/**ListView donde mostraremos los días de la la guía de televisión**/
	TVDaysComponent tvDaysUpDaysComponents;
	/**
	 * One guide list per channel, each element being one day; it stays null until the first load,
	 * and justCharged treats null as not loaded.
	 */
	List<List<TvDataDay>> listListTVDataDay = null;
	/**
	 * Compared in justCharged with the current getCompareList value and in the reorder dialog with
	 * the new order; while they differ the grid is rebuilt instead of being reattached.
	 */
	String lastCharged = "";
	
	/**
	 * View id used in the reorder dialog to find the TextView holding each row's channel key.
	 */
	int ID_TEXTVIEW;
	List<ChannelData> listChannelDatasByUser;
	SortedSet<ChannelData> sortedSetChannelDatasByUser;
	static View cityCached = null;
	
	/** Nos sirve para cargar los nuevos días seleccionados. **/
	LinearLayout linearLayoutLayoutAHeredar;
	
	/** Nos sirve para coger a el frameLayout padre que contiene la línea roja que marca la hora actual. **/
	FrameLayout frameForRedLine;
	
	/**
	 * Parsed guides keyed by channel id; justCharged clears it when the date changes, so each
	 * channel is fetched again on a new day but reused across rebuilds on the same day.
	 */
	public HashMap<String, List<TvDataDay>> cacheListTVDataDay = new HashMap<String, List<TvDataDay>>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Stored before anything else because the background thread, the view builders and
		// TVDaysComponent's adapter all read this field.
		context = getActivity();
		if(section != null) {
			urlTV = section.getLink();
		}
		View view = inflater.inflate(R.layout.tv, container, false);
		
		// Created before the loader thread starts, so initializeLinearLayoutDias always has a
		// component to fill.
		tvDaysUpDaysComponents = new TVDaysComponent((ListView) view.findViewById(R.id.ListViewTVDays));
		
		// Width divided by the 320-pixel reference width; both int casts truncate toward zero.
		float scale = (float)WinSize.getWindowsWidth(this.getActivity()) / 320f;
		height = (int) (defaultHeight * scale);
		pixelPerMinute = (int) (defaultPixelPerMinute * scale);
		// Database access and guide parsing run off the UI thread; updateView then uses view.post
		// to build the views on the UI thread.
		new Thread() {
			
			public void run() {
				// Initialises the channel database before getAllChannelData queries it.
				TVFragment.initPreferences(context);
				listChannelDatasByUser = ConsultasChannel.getAllChannelData(context, true);
				// The inflated view is passed explicitly because getView() is still null until
				// onCreateView returns.
				updateView(view, listChannelDatasByUser);
			};
			
		}.start();
		
		// Returned immediately; the grid is added to it later by the posted runnable.
		return view;
	}
	
	@Override
	public void onResume() {
		// While the guide is visible the sliding menu only reacts to drags from the screen margin,
		// leaving horizontal drags to the grid's scroll views. The cast requires the host activity
		// to be a SlidingFragmentActivity.
		super.onResume();
		((SlidingFragmentActivity)getActivity()).getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
	}
	
	@Override
	public void onPause() {
		// Restores full-screen dragging of the sliding menu when the guide is no longer in front.
		super.onPause();
		((SlidingFragmentActivity)getActivity()).getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
	}
	
	@Override
	protected void initHeader() {
		super.initHeader();
		// The header options button shows or hides the days list.
		showButtonOptionsAndSetListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tvDaysUpDaysComponents.changeVisibility();
			}
		});
	}

	/**
	 * Runs on the loader thread. It either loads every channel's guide and posts a full rebuild,
	 * or, when justCharged reports the data is current, moves the existing linearLayoutContentAll
	 * into the container. A null view falls back to getView().
	 */
	public void updateView(View view, final List<ChannelData> listChannelDataToShow) {
		if(view == null) {
			view = getView();
		}
		// Container in the inflated layout that receives the whole grid.
		linearLayoutLayoutAHeredar = (LinearLayout) view.findViewById(R.id.LinearLayoutTV);
		
		// justCharged has side effects: it records the current date and may clear the cache, so it
		// is called exactly once per update.
		if(!justCharged(lastCharged)) {
			// A new outer list is built in the order of listChannelDataToShow, one entry per
			// channel, filled from the cache or the network.
			listListTVDataDay = new ArrayList<List<TvDataDay>>();
			for(ChannelData channelData : listChannelDataToShow) {
				List<TvDataDay> listGuiaTV = cacheListTVDataDay.get(channelData.getId());
				if(listGuiaTV == null) {
					// Network read and parse on the loader thread; the result is cached even when
					// it is empty, so the same channel is not fetched again that day.
					listGuiaTV = this.readGuiaTV(channelData.getId(), urlTV);
					cacheListTVDataDay.put(channelData.getId(), listGuiaTV);
				}
				listListTVDataDay.add(listGuiaTV);
			}
			
			
			// Looked up here so the posted runnable can hand it to TVInfo.
			final View info = view.findViewById(R.id.imageViewTVInfo);
			
			// Views may only be created and attached on the UI thread, so the construction is
			// posted.
			view.post(new Runnable() {
				
				@Override
				public void run() {
					// The TreeSet orders channels by ChannelData.compareTo for the logo column and
					// drops any that compare equal.
					sortedSetChannelDatasByUser = new TreeSet<ChannelData>(listChannelDataToShow);
					createGuiaTelevisionGraphics(linearLayoutLayoutAHeredar, listListTVDataDay, sortedSetChannelDatasByUser, info);					
				}
			});
			
		} else {
			((ViewGroup)linearLayoutContentAll.getParent()).removeView(linearLayoutContentAll);
			// The view was detached from its old parent on the line above; a view can have only
			// one parent, and adding it without removing it first throws IllegalStateException.
			linearLayoutLayoutAHeredar.addView(linearLayoutContentAll);
		}	
	}
	
	/***
	 * Miramos antes de cargar si nuestra lista necesita ser recargada bien por que ya lo ha sido (y tenemos en listListTVDataDay todas las cosas cargadas),
	 * o si los días son coincidentes y los canales se mantienen igual.
	 * @param enlaceDescripcionActual 
	 */
	private boolean justCharged(String enlaceDescripcionActual) {
		// Returns true only when data exists, today's date string equals hourLastCharged and the
		// argument equals the current channel key list; every check can only turn the result
		// false.
		boolean justCharged = true;
		//Miramos si realmente nuestras listas tienen cosas guardadas
		if(listListTVDataDay == null) {
			justCharged = false;
		}
		//Comprobamos que nos encontremos en el mismo día
		Calendar calendar = Calendar.getInstance();
		// Only day, month and year are used, so a reload happens once the date changes, not on
		// every hour change.
		String actualCalendar = createCalendarString(calendar);
		// hourLastCharged is non-null here because listListTVDataDay is only filled after a
		// previous call set it.
		if(justCharged && !hourLastCharged.equals(actualCalendar)) {
			justCharged = false;
		}
		//Miramos que los últimos canales guardados son los mismos
		String toChargeChannelDatasByUser = getCompareList();
		
		if(justCharged && !enlaceDescripcionActual.equals(toChargeChannelDatasByUser)) {
			justCharged = false;
		}
		
		//Si no estamos cargado actualizamos la fecha de la última carga
		if(!justCharged) {
			// The cache is kept when only the channel list changed, so existing channels are
			// reused and only new ones are fetched; on the very first call hourLastCharged is null
			// and nothing is cleared.
			if(hourLastCharged != null && !hourLastCharged.equals(actualCalendar)) {
				cacheListTVDataDay.clear();
			}
			// The date is recorded before loading starts, so the next call compares against this
			// load.
			hourLastCharged = actualCalendar;
		}
		
		return justCharged;
	}
	
	private String createCalendarString(Calendar calendar) {
		// Calendar.MONTH is zero-based, so a date in the third month produces a string whose
		// middle value is 2.
		return String.valueOf(calendar.get(Calendar.DATE)) + ", " + calendar.get(Calendar.MONTH) + ", " + calendar.get(Calendar.YEAR);
	}

	/***
	 * Obtiene las keys de los channelData del usuario ordenados según su compareTo, separadas por comas.
	 */
	private String getCompareList() {
		// Sorting first makes the string independent of list order; keys "a" and "b" give "a,b",
		// and an empty list gives "".
		StringBuilder stringBuilder = new StringBuilder();
		//Ordenamos por defecto list según nuestro definicio compareTo
		SortedSet<ChannelData> sortedSetChannelDatasByUser = new TreeSet<ChannelData>(listChannelDatasByUser);
		for(ChannelData channelData : sortedSetChannelDatasByUser) {
			// A comma is added only once something has been appended, so there is never a leading
			// or trailing comma.
			if(stringBuilder.toString().length() > 0) {
				stringBuilder.append(",");
			}
			stringBuilder.append(channelData.getKey());
		}
		return stringBuilder.toString();
	}
	
	public static void initPreferences(Context context) {	
		// Static so it can run before the fragment has a view; the arguments give the database
		// name, version 1, the package name and the asset path of the database file.
		ConsultasChannel.inicialize(context, "channel_db", 1, context.getPackageName(), "db/channel_db.mp3");
	}

	/**
	 * Runs on the UI thread and builds the tree: a vertical root, then a row for the days, a black
	 * hour header inside its own HorizontalScrollView, and a vertical ScrollView holding the logo
	 * column beside the table's HorizontalScrollView. Inside that, frameForRedLine stacks the rows
	 * and the current-time overlay. The first build shows day index 0.
	 */
	public void createGuiaTelevisionGraphics(ViewGroup container, List<List<TvDataDay>> listListTVDataDay, SortedSet<ChannelData> sortedSetChannelDatasByUser, final View info) {
		/**
		 *  inicialize at 0
		 */
		int dayToCharge = 0;
		
		// Kept in a field so updateView can reattach the whole grid later without rebuilding it.
		linearLayoutContentAll = new LinearLayout(context);
		{
			container.addView(linearLayoutContentAll);
			linearLayoutContentAll.setOrientation(LinearLayout.VERTICAL); 
		}
		
		{
			LinearLayout linearLayoutContentDaysAndInfo = new LinearLayout(context);
			{
				linearLayoutContentDaysAndInfo.setGravity(Gravity.CENTER);
				linearLayoutContentAll.addView(linearLayoutContentDaysAndInfo);
			}
			
			{
				// This scroll view stays empty; the day labels go into tvDaysUpDaysComponents'
				// ListView.
				HorizontalScrollView horizontalScrollViewDias = new HorizontalScrollView(context);
				{
					horizontalScrollViewDias.setHorizontalScrollBarEnabled(false);
					linearLayoutContentDaysAndInfo.addView(horizontalScrollViewDias);
				}
				
				initializeLinearLayoutDias(listListTVDataDay);
			}
		}
			
		{
			FrameLayout frameLayoutHorasInfo = new FrameLayout(this.getActivity());
			{
				frameLayoutHorasInfo.setBackgroundColor(Color.BLACK);
				frameLayoutHorasInfo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			
			{
				// Stored in a field because the touch listeners and smoothToRedLine scroll it
				// alongside the table.
				scrollViewHoras = new HorizontalScrollView(context);
				frameLayoutHorasInfo.addView(scrollViewHoras);
				{
					scrollViewHoras.setHorizontalScrollBarEnabled(false);
				}
				linearLayoutContentAll.addView(frameLayoutHorasInfo);
			}
			
			{
				LinearLayout linearLayoutHoras = new LinearLayout(context);
				{
					scrollViewHoras.addView(linearLayoutHoras);
				}
				// Fills the header: a label as wide as the logo column, then 24 one-hour cells.
				initLinearLayoutHoras(linearLayoutHoras);
			}
			
			// Created once per fragment, so later rebuilds reuse the same TVInfo. It receives
			// getAllChannelData with false, unlike the true used to choose the rows.
			if(tvInfo == null) {
				tvInfo = new TVInfo();
				tvInfo.setScrollVelocityMultiplier(3);
				tvInfo.setTvFragment(this);
				tvInfo.setChannelDataList(ConsultasChannel.getAllChannelData(context, false));
				tvInfo.setIconSize(height);
				tvInfo.setView(info);
			}
		}
		
		// One vertical ScrollView wraps both the logos and the table, so they scroll vertically
		// together and each logo stays beside its row; only the table scrolls horizontally.
		ScrollView scrollViewCanalesYTablas = new ScrollView(context);
		{
			scrollViewCanalesYTablas.setVerticalScrollBarEnabled(false);
			scrollViewCanalesYTablas.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			linearLayoutContentAll.addView(scrollViewCanalesYTablas);
		}
		{
			LinearLayout linearLayoutCanalesYTablas = new LinearLayout(context);
			{
				scrollViewCanalesYTablas.addView(linearLayoutCanalesYTablas);
			}
			
			LinearLayout linearLayoutCanales = new LinearLayout(context);{
				linearLayoutCanalesYTablas.addView(linearLayoutCanales);
				linearLayoutCanales.setOrientation(LinearLayout.VERTICAL);
				linearLayoutCanales.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			initLinearLayoutCanales(linearLayoutCanales, sortedSetChannelDatasByUser);
			
			//Este es el scrollview principal (donde se introducen las diferentes pestañas de programación de cada canal)
			HorizontalScrollView horizontalScrollViewTablaHorarios = new HorizontalScrollView(context);{
				{
					horizontalScrollViewTablaHorarios.setHorizontalScrollBarEnabled(false);
				}
				{
					horizontalScrollViewTablaHorarios.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
				}
				
				linearLayoutCanalesYTablas.addView(horizontalScrollViewTablaHorarios);
			}
					//FrameLayout que contiene la tabla de programas y la línea roja de la hora actual.
					frameForRedLine = new FrameLayout(context); 
						{
							frameForRedLine.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
						}
						horizontalScrollViewTablaHorarios.addView(frameForRedLine);
					
					//Linear Layout raíz donde meteremos las filas de programación de cada canal, metido dentro de frameForRedLine.
					linearLayoutViewTablaHorarios = new LinearLayout(context); 
						{
							linearLayoutViewTablaHorarios.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
						}
						frameForRedLine.addView(linearLayoutViewTablaHorarios);
					
			
			// Two-way alignment: drags on the table move the header to the same offset, and
			// touching the header snaps it back to the table's offset.
			horizontalScrollViewTablaHorarios.setOnTouchListener(new OnTouchListenerSincronizeHoras(scrollViewHoras));
			scrollViewHoras.setOnTouchListener(new OnTouchListenerStopScrollViewHoras(horizontalScrollViewTablaHorarios));
			scrollViewHoras.setVerticalScrollBarEnabled(false);
			{
				linearLayoutViewTablaHorarios.setOrientation(LinearLayout.VERTICAL); 
				// dayToCharge is 0 here, so the first build shows the first day of each channel's
				// list.
				initTablaHorarios(linearLayoutViewTablaHorarios, listListTVDataDay, dayToCharge, frameForRedLine);
			}
			
		}
	}

	/**
	 * Inicializa el componente de días con todos los días.
	 * 
	 */
	private void initializeLinearLayoutDias(List<List<TvDataDay>> listListTVDataDay) {
		//Cogemos los días de la lista mayor para rellenar nuestra lista de días.
		//De esta manera todos tendrán el mismo número de días a la hora de coger algo de alguno de ellos.
		List<TvDataDay> listMaxDays = new ArrayList<TvDataDay>();
		// Picks the longest per-channel list so the days list covers as many days as any channel
		// has; on equal lengths the first one is kept, and an empty outer list gives no days.
		for(List<TvDataDay> list : listListTVDataDay) {
			if(listMaxDays.size() < list.size()) {
				listMaxDays = list;
			}
		}
		
		// Cleared first so a rebuild does not keep days from the previous load.
		tvDaysUpDaysComponents.clear();
		
		//Añadimos cada día al componente de días.
		for(TvDataDay tvDataDay : listMaxDays) {
			// addDay ignores a label that is already present.
			tvDaysUpDaysComponents.addDay(tvDataDay.getDayFormater());
		}
	}

	/**
	 * The header content starts with a label as wide as the logo column; the table starts to the
	 * right of that column, so the same scroll offset on both puts hour i over minute i * 60 of
	 * the rows.
	 */
	private void initLinearLayoutHoras(LinearLayout linearLayoutHoras) {
		//Establecemos un primer textView con la cabecera de las horas
		{
			TextView horasText = new TextView(context);
			{
				linearLayoutHoras.addView(horasText);
				
				horasText.setText(R.string.horas);
				
				// Width equals height, the logo width, which keeps the hour cells aligned with the
				// programme rows.
				horasText.setLayoutParams(new LinearLayout.LayoutParams(height, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		
		int minutesPerHour = 60;
		{
			// Hours 0 to 23 inclusive, 24 cells each 60 * pixelPerMinute wide, so the header is
			// exactly one day long.
			for(int i = 0; i <= 23; i++) {
				TextView textView = new TextView(context);
				{
					//parsed
					if(i < 10) {
						// Pads single-digit hours, so 7 becomes "07:00".
						textView.setText("0" + String.valueOf(i) + ":00");
					} else {
						textView.setText(String.valueOf(i) + ":00");
					}
					
					//defaults
					textView.setTextColor(Color.WHITE);
					
					{
						//Establecidas por nosotros
						textView.setLayoutParams(new LinearLayout.LayoutParams(pixelPerMinute * minutesPerHour, LinearLayout.LayoutParams.WRAP_CONTENT));
					}
					linearLayoutHoras.addView(textView);
				}
			}
		}
	}
	
	/**
	 * Adds one square logo ImageView per channel in the sorted set's order and a matching Media
	 * entry pointing at the logo URL; the lists stay index-aligned for the asynchronous download.
	 */
	private void initLinearLayoutCanales(LinearLayout linearLayoutCanales, SortedSet<ChannelData> sortedSetChannelDatasByUser) {
		//Creamos un ImageView con el logo de cada canal que queramos mostrar en la parrilla
		{
			List<ImageView> imageViews = new ArrayList<ImageView>();
			List<Downloadable> downloadables = new ArrayList<Downloadable>();
			for(ChannelData channelData : sortedSetChannelDatasByUser) {
				ImageView imageView = new ImageView(linearLayoutCanales.getContext());{
					
					//parsed
					imageViews.add(imageView);
					
					{
						//Establecidas por nosotros
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);
						imageView.setLayoutParams(layoutParams);
					}
					linearLayoutCanales.addView(imageView);
					
					Media media = new Media();
					media.set("TX_url_content", urlBase + channelData.getIco());
					media.set("TX_medium_content", "image");
					
					downloadables.add(media);
				}
			}
			// The logos are fetched off the UI thread; the views stay blank until
			// notifyDataSetChanged assigns the bitmaps.
			downloadArticlesThumbnails(linearLayoutCanales.getContext(), imageViews, downloadables);
		}
	}
	
	/**
	 * notifyDataSetChanged walks downloadables and sets the bitmap of the ImageView at the same
	 * index, so both lists must have the same length and order, as initLinearLayoutCanales builds
	 * them.
	 */
	private void downloadArticlesThumbnails(Context context, final List<ImageView> imageViews, final List<Downloadable> downloadables) {
		final Context finalContext = context;
		LoadImagesAsynctask loadImagesAsynctask = new LoadImagesAsynctask(context, -1) {
			@Override
			public void notifyDataSetChanged() {
				int i = 0;
				for(Downloadable media : downloadables) {
					ImageView imageView = imageViews.get(i);
					imageView.setImageBitmap(Media.getBitmap((IDownloadableImage) media, finalContext));
					i++;
				}
			}

			@Override
			public void downloadFinished(Context context) {

			}
		};
		loadImagesAsynctask.execute(((List <Downloadable>)downloadables));
	}

	/**
	 * For each channel, takes the day at dayToCharge and adds a row: a leading spacer for the
	 * minutes before the first programme, then for each programme a thin border followed by a
	 * block as wide as its duration. It then removes old overlays from frameForRedLine and, for
	 * day 0, adds the current-time line and schedules the scroll to it.
	 */
	private void initTablaHorarios(LinearLayout linearLayoutViewTablaHorarios, final List<List<TvDataDay>> listListTVDataDay2, final int dayToCharge, final FrameLayout frameForRedLine) {
		//A cada canal creamos nuestro objecto.
		for(List<TvDataDay> list : listListTVDataDay2) {
			TvDataDay tvDataDay = null;
			try {
				// A channel with fewer days throws here (IndexOutOfBoundsException); the exception
				// is caught and the day stays null, which is then drawn as No Info.
				tvDataDay = list.get(dayToCharge);
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			{
				LinearLayout rowChannel = new LinearLayout(context);
				{
					List<TVDataProgram> TVDataProgramList;
					if(tvDataDay != null) {
						TVDataProgramList = tvDataDay.getListTvDataProgram();
					} else {
						//Si el día es null (si que puede ser al no tener similaridades las lista de programación de unos canales con otros, es decir al no haber el mismo número de días)
						//le creamos una lista vacía que después se rellena con un único programa de tipo NO INFO.
						TVDataProgramList = new ArrayList<TVDataProgram>();
					}
					boolean first = true;
					// An empty or missing day gets a single all-day No Info programme, so every
					// row still spans the whole day.
					if(TVDataProgramList.size() == 0) {
						//Si no hay nada en este canal le crear un único programa para que se monstrara entero el No Info a lo largo de todo el canal
						createEmptyElementTVDataProgram(TVDataProgramList);
						
					}
					for(TVDataProgram tvDataProgram : TVDataProgramList) {
						
						LinearLayout linearLayoutProgram = new LinearLayout(context);{
							linearLayoutProgram.setOrientation(LinearLayout.VERTICAL);
							
							//El primer elemento necesario poner para el espacio del primer programa en función de los minutos pasados desde la 00:00
							if(first) {
								// Offset of the first programme from midnight; a first programme
								// starting at 06:30 gives 390 minutes, which is 1950 px at
								// pixelPerMinute 5.
								int minutesSinze00_00 = getMinutesSinze00_00(tvDataProgram);
								
								LinearLayout vacio = new LinearLayout(context);
								vacio.setLayoutParams(new LayoutParams(pixelPerMinute * minutesSinze00_00, height));
								vacio.addView(new ImageView(context));
								rowChannel.addView(vacio);
								first = false;
							}
							//En este ImageView representamos el borde que separa cada programa del anterior
							
							final int divForBorder = 3;
							
							ImageView image = new ImageView(context);
							image.setLayoutParams(new LayoutParams(pixelPerMinute / divForBorder, height));
							//Establecemos la anchura en función de los minutos restados
							int linearLayoutProgramWeidth = pixelPerMinute * getMinutesRange(tvDataProgram) - (pixelPerMinute / divForBorder);
							linearLayoutProgram.setLayoutParams(new LayoutParams(linearLayoutProgramWeidth, height));
							// Background colour comes from the programme's category code; a null
							// category gives light grey.
							linearLayoutProgram.setBackgroundColor(getColorCategoria(tvDataProgram.getCategoria()));
							
							//En este ImageView pondremos representaremos la linea superior que lo separara del programa anterior y del siguiente
							{
								// A black top strip, as thick as the border, separates the rows
								// visually.
								ImageView imageViewLineaArriba = new ImageView(context);
								imageViewLineaArriba.setLayoutParams(new LayoutParams(linearLayoutProgramWeidth, pixelPerMinute / divForBorder));
								imageViewLineaArriba.setBackgroundColor(Color.BLACK);
								linearLayoutProgram.addView(imageViewLineaArriba);
							}
							//Ponemos los datos Importantes del programa (hora, nombre y descripcion).
							//HORA DE COMIENZO
							{
								TextView textHour = new TextView(context);{
									textHour.setPadding(5, 0, 0, 0);
									// The style is applied before isSoMuchLittle measures the
									// text, so the measurement uses the styled text size.
									textHour.setTextAppearance(context, R.style.text_black_medium_bold);
									
									Calendar calendar = tvDataProgram.getFechaComienzo();
									
									initHour(textHour, calendar);
									
									// The start time is shown only if it fits in the block width.
									if(!isSoMuchLittle(textHour, linearLayoutProgramWeidth)) {
										linearLayoutProgram.addView(textHour);
									}
								}
							}
							
							//TITULO PROGRAMA
							{ 
								TextView textViewProgramName = new TextView(context);
								{
									textViewProgramName.setPadding(5, 0, 0, 0);
									textViewProgramName.setText(tvDataProgram.getTituloPrograma());
								}
								//DESCRIPCION
								TextView textViewProgramDescription = new TextView(context);
								{
									textViewProgramDescription.setText(tvDataProgram.getSubTituloPrograma());
									String enlaceDescripcion = tvDataProgram.getEnlaceDescripcion();
									
									textViewProgramDescription.setPadding(5, 0, 0, 0);
									textViewProgramDescription.setTextAppearance(context, R.style.text_black_small);
									boolean initializatedOnClickListener = false;
									
									// With a non-empty description link the whole block opens the
									// page in a dialog and the title is styled blue; otherwise the
									// title is black.
									if(enlaceDescripcion != null && enlaceDescripcion.length() > 0) {
										linearLayoutProgram.setOnClickListener(new OnClickListenerOpenWebDescription(urlBaseHTMLDetalle + enlaceDescripcion));
										textViewProgramName.setTextAppearance(context, R.style.text_blue_small_bold);
										initializatedOnClickListener = true;
									} else {
										textViewProgramName.setTextAppearance(context, R.style.text_black_small_bold);
									}
									
									// The title is added only when it fits; the style set just
									// above determines the size used for measuring.
									if(!isSoMuchLittle(textViewProgramName, linearLayoutProgramWeidth)) {
										linearLayoutProgram.addView(textViewProgramName);
									}
									
									boolean titleSoMuchLittle = isSoMuchLittle(textViewProgramName, linearLayoutProgramWeidth); 
									boolean descriptionSoMuchLittle = isSoMuchLittle(textViewProgramDescription, linearLayoutProgramWeidth);
									// A description that fits is shown; one that does not is
									// replaced by an icon.
									if(!descriptionSoMuchLittle) {
										linearLayoutProgram.addView(textViewProgramDescription);
									}
									
									if(descriptionSoMuchLittle) {
										ImageView imageView = new ImageView(context);
										linearLayoutProgram.addView(imageView);
										imageView.setImageResource(R.drawable.tv_program_is_so_much_litte);
									}
									//Si no tiene un evento que muestre el enlace y es demasiado pequeño para mostrar la descripción
									//lo ponemos para que ponga un alert de su descripción al darle click
									if(!initializatedOnClickListener && descriptionSoMuchLittle) {
										linearLayoutProgram.setOnClickListener(new OnClickListenerAmplifyInformationBecauseIsSoMuchLittle(tvDataProgram));
									}
								}
							}
							
							// The border goes before each block, so each block's left edge sits
							// exactly at the cumulative duration of the earlier programmes.
							rowChannel.addView(image);
							rowChannel.addView(linearLayoutProgram);
						}
					}
				}
				linearLayoutViewTablaHorarios.addView(rowChannel);
			}
		}
		
		// Iterates backwards because each removal shifts later indices; everything except the rows
		// container is removed, dropping the overlay left by an earlier day.
		for(int index = frameForRedLine.getChildCount() - 1; index >= 0; index--) {
			if(frameForRedLine.getChildAt(index) != linearLayoutViewTablaHorarios) {
				frameForRedLine.removeViewAt(index);
			}
		}
		//Solamente si es el día de ahora rellenamos la línea roja de la hora actual.
		if(dayToCharge == 0) {
			createRedLineActualHour(frameForRedLine, listListTVDataDay2.size(), height);
			// Runs on the UI thread after 1000 ms; it scrolls the header and table so the current
			// time is centred and hides the progress bar.
			frameForRedLine.postDelayed(new RunnableRedLine(frameForRedLine, listListTVDataDay2, dayToCharge), 1000L);
		}
	}

	/***
	 * Creamos un elemento de tipo No Info que ocupa todo el día, para un canal sin programación.
	 * @param tVDataProgramList
	 */
	private void createEmptyElementTVDataProgram(List<TVDataProgram> tVDataProgramList) {
		// Start is today at 00:00:00 and end today at 23:59:59, so getMinutesSinze00_00 returns 0
		// and getMinutesRange returns 1439 minutes (86399 s / 60, truncated); the block spans
		// almost the full 24-hour width.
		TVDataProgram tvDataProgram = new TVDataProgram();
		GregorianCalendar gregorianCalendarFechaComienzo = (GregorianCalendar)GregorianCalendar.getInstance();
		GregorianCalendar gregorianCalendarFechaFin = (GregorianCalendar)GregorianCalendar.getInstance();
		gregorianCalendarFechaComienzo.set(Calendar.HOUR_OF_DAY, 0);
		gregorianCalendarFechaComienzo.set(Calendar.MINUTE, 0);
		gregorianCalendarFechaComienzo.set(Calendar.SECOND, 0);
		
		gregorianCalendarFechaFin.set(Calendar.HOUR_OF_DAY, 23);
		gregorianCalendarFechaFin.set(Calendar.MINUTE, 59);
		gregorianCalendarFechaFin.set(Calendar.SECOND, 59);
		
		
		tvDataProgram.setFechaComienzo(gregorianCalendarFechaComienzo);
		tvDataProgram.setFechaFin(gregorianCalendarFechaFin);
		tvDataProgram.setTituloPrograma("No Info");
		tVDataProgramList.add(tvDataProgram);
	}

	/**
	 * The target offset is the current time's x position minus half the window width, which
	 * centres it: at 20:00 with pixelPerMinute 5 and a 720 px window, 1200 * 5 - 360 = 5640.
	 */
	private void smoothToRedLine(FrameLayout frameForRedLine, int channelsNumber, int heightPerChannel) {
		Calendar calendar = Calendar.getInstance();
		int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
		// The frame's parent is the table's HorizontalScrollView created in
		// createGuiaTelevisionGraphics.
		HorizontalScrollView horizontalScrollView = (HorizontalScrollView) frameForRedLine.getParent();
		
		int x = minutes * pixelPerMinute;
		int positionToSmooth = x - WinSize.getWindowsWidth(getActivity()) / 2;
		horizontalScrollView.smoothScrollTo(positionToSmooth, 0);
		// The header gets the same offset so the hour labels stay over the table.
		scrollViewHoras.smoothScrollTo(positionToSmooth, 0);
	}
	
	/**
	 * Coloca sobre el frameForRedLine la redLine calculando la horas del calendario actual.
	 * @param frameForRedLine
	 * @param channelsNumber
	 * @param heightPerChannel
	 */
	private void createRedLineActualHour(FrameLayout frameForRedLine, int channelsNumber, int heightPerChannel) {
		// Adds a full-size horizontal LinearLayout over the rows: a spacer as wide as the current
		// time's x position, then a vertical column made of a tip, a body and an arrow image.
		Calendar calendar = Calendar.getInstance();
		int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
		HorizontalScrollView parent = (HorizontalScrollView) frameForRedLine.getParent();
		
		final int widthLinea = 7;
		// The x position is shifted left by the line width; at 10:15 with pixelPerMinute 5 this is
		// 615 * 5 - 7 = 3068 px.
		int x = (minutes * pixelPerMinute) - widthLinea;
		// Total height of all rows; with 10 channels of height 50 this is 500.
		final int heightFull = channelsNumber * heightPerChannel;
		LinearLayout linear = new LinearLayout(context);
		{
			frameForRedLine.addView(linear);
			{
				linear.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			}
		}
		ImageView imageView = new ImageView(context);{
			linear.addView(imageView);
			imageView.setLayoutParams(new LayoutParams(x, 100));
		}
		LinearLayout linearForRedLine = new LinearLayout(context);
		{
			linear.addView(linearForRedLine);
			
			//Elementos para la propia línea roja
			ImageView redLineUp = new ImageView(context);
			ImageView redLineBody = new ImageView(context);
			ImageView redLineDown = new ImageView(context);
			linearForRedLine.addView(redLineUp);
			linearForRedLine.addView(redLineBody);
			linearForRedLine.addView(redLineDown);
			linearForRedLine.setOrientation(LinearLayout.VERTICAL);
			redLineUp.setBackgroundResource(R.drawable.tv_linea_hora_actual_punta);
			redLineBody.setBackgroundResource(R.drawable.tv_linea_hora_actual_centro);
			redLineDown.setBackgroundResource(R.drawable.tv_linea_hora_actual_fin_flecha);
			// The body is stretched to the rows' height minus 90 and the line width, so 10 rows of
			// 50 give a 403 px body.
			redLineBody.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, heightFull - 90 - widthLinea));
		}
	}

	/**
	 * Indica si el texto del TextView no cabe en el ancho indicado.
	 * @param textHour
	 * @param maxWidth
	 * @return
	 */
	private boolean isSoMuchLittle(TextView textHour, int maxWidth) {
		// Measures with a new Paint that has only the TextView's text size, so typeface and
		// padding are not included; it returns true when the measured width is greater than
		// maxWidth.
		Paint paint = new Paint();{
			paint.setTextSize(textHour.getTextSize());
			float measureText = paint.measureText(textHour.getText().toString());
			return measureText > maxWidth;
		}
	}
	
	/**
	 * Builds the channel URL by substituting the id into the pattern; if String.format throws, the
	 * first "%@" token is replaced instead. Called only from updateView on the loader thread,
	 * since parse() reads the network.
	 */
	private List<TvDataDay> readGuiaTV(String idChanel, String url) {
		String tvFormat = url;
		String tvFormatChange = url;
		try {
			tvFormatChange = String.format(tvFormat, idChanel);
		} catch(Exception e) {
			tvFormatChange = tvFormatChange.replaceFirst("%@", idChanel);
		}
		XmlPullTvParser xmlPullTvParser = new XmlPullTvParser(tvFormatChange);
		List<TvDataDay> listTVDays = xmlPullTvParser.parse();
		return listTVDays;
	}

	/**
	 * Returns minutes from 00:00 to the programme's start; when start and end fall on different
	 * days of the year, 24 hours are subtracted, so a programme from 23:30 to 01:00 gives -30
	 * rather than 1410.
	 */
	public int getMinutesSinze00_00(TVDataProgram tvDataProgramFirst) {
		Calendar fechaComienzo = tvDataProgramFirst.getFechaComienzo();
		Calendar fechaFin = tvDataProgramFirst.getFechaFin();
		
		int hour = fechaComienzo.get(Calendar.HOUR_OF_DAY);
		int minutes = fechaComienzo.get(Calendar.MINUTE);
		if(fechaComienzo.get(Calendar.DAY_OF_YEAR) != fechaFin.get(Calendar.DAY_OF_YEAR)) {
			hour = hour - 24;
		}
		return hour * 60 + minutes;
	}
	
	/**
	 * Returns the duration in minutes; for a programme ending on a later day it counts only the
	 * part after the end day's midnight. 20:00 to 21:30 gives 90, while 23:30 to 01:00 gives 60.
	 */
	private int getMinutesRange(TVDataProgram tvDataProgram) {
		GregorianCalendar calendarComienzo = (GregorianCalendar)tvDataProgram.getFechaComienzo(); 
		GregorianCalendar calendarFin = (GregorianCalendar)tvDataProgram.getFechaFin();
		long offsetSizePreviousDay = 0;
		//Si el calendario de fin es de mañana
		if(calendarComienzo.get(GregorianCalendar.YEAR) < calendarFin.get(GregorianCalendar.YEAR) || calendarComienzo.get(GregorianCalendar.DAY_OF_YEAR) < calendarFin.get(GregorianCalendar.DAY_OF_YEAR)) {
			//Cogemos la instancia actual
			GregorianCalendar gregorianCalendar00_00 = (GregorianCalendar)GregorianCalendar.getInstance();
			//Le asignamos el tiempo de la fecha de fin
			gregorianCalendar00_00.setTimeZone(calendarFin.getTimeZone());
			// The time zone is set before the time so the hour, minute and second resets below
			// happen in the end calendar's zone.
			gregorianCalendar00_00.setTimeInMillis(calendarFin.getTimeInMillis());
			//Inicializamos sus valores a las 00:00 del día de la fecha de fin
			gregorianCalendar00_00.set(GregorianCalendar.HOUR_OF_DAY, 0);
			gregorianCalendar00_00.set(GregorianCalendar.MINUTE, 0);
			gregorianCalendar00_00.set(GregorianCalendar.SECOND, 0);
			// Offset equals end-day midnight minus start, so subtracting it below leaves end minus
			// that midnight.
			offsetSizePreviousDay = gregorianCalendar00_00.getTimeInMillis() - calendarComienzo.getTimeInMillis();
		}
		// Integer division truncates: 89.5 minutes of difference gives 89.
		int seconds = (int)((tvDataProgram.getFechaFin().getTimeInMillis() - calendarComienzo.getTimeInMillis() - offsetSizePreviousDay) / 1000);
		int minutes = seconds / 60;
		return minutes;
	}
	
	/**
	 * Maps a category code to a colour resource; unmatched codes fall back to the series colour
	 * and a null category gives light grey.
	 */
	private int getColorCategoria(String categoria) {
		int resultado;
		Resources res = context.getResources();
		if(categoria != null) {
			 if(categoria.equals(CINE_COLOR)) {
				resultado = res.getColor(R.color.cine_color);
			} else if(categoria.equals(CONCURSOS_COLOR)) {
				resultado = res.getColor(R.color.concursos_color);
			} else if(categoria.equals(CORAZON_COLOR)) {
				resultado = res.getColor(R.color.corazon_color);
			} else if(categoria.equals(DEPORTES_COLOR)) {
				resultado = res.getColor(R.color.deportes_color);
			} else if(categoria.equals(INFORMATIVOS_COLOR)) {
				resultado = res.getColor(R.color.informativos_color);
			} else if(categoria.equals(MAGAZINES_COLOR)) {
				resultado = res.getColor(R.color.magazines_color);
			}
			else {
				resultado = res.getColor(R.color.series_color);
			}
		} else {
			resultado = Color.LTGRAY;
		}
		return resultado;
	}
	
	/**
	 * Dismisses the dialog, then reads each row's channel key in display order. If the joined
	 * order differs from lastCharged, every channel whose key matches gets order position + 1, so
	 * rows "x,y,z" give orders 1, 2 and 3. Channels missing from the rows keep their old order.
	 * The list is saved to preferences in every case.
	 */
	private void dissmissDialogOrderChannelDataAndSaveItInPreferences(final AlertDialog alertDialog, final LinearLayout linearOfRows) {
		alertDialog.dismiss();
		StringBuilder stringBuilderSeparadoPorComas = new StringBuilder();{
			//Así lo que me aseguro es que no haya comas al final o al principio de la cadena.
			for(int index = 0; index < linearOfRows.getChildCount(); index++) {
				if(stringBuilderSeparadoPorComas.toString().length() > 0) {
					stringBuilderSeparadoPorComas.append(",");
				}
				ViewGroup viewGroup = (ViewGroup) linearOfRows.getChildAt(index);
				// Each row must contain a TextView with id ID_TEXTVIEW holding the channel key;
				// otherwise findViewById returns null here.
				String channelName = ((TextView)viewGroup.findViewById(ID_TEXTVIEW)).getText().toString();
				stringBuilderSeparadoPorComas.append(channelName);
			}
			String stringSeparadoPorComas = stringBuilderSeparadoPorComas.toString();
			//Si el nuevo orden es distinto del último cargado actualizamos el orden de cada canal.
			if(!stringSeparadoPorComas.equals(lastCharged)) {
				{
					{
						String[] namesOfChannels = stringSeparadoPorComas.split(","); 
						int i = 0;
						for(String nameOfChannel : namesOfChannels) {
							for(ChannelData channelData : listChannelDatasByUser) {
								if(channelData.getKey().equals(nameOfChannel)) {
									channelData.setOrder(i + 1);
								}
							}
							i++;
						}
					}
				}
			}
		}
		
		//Guardamos la lista de canales del usuario en las preferencias
		PreferencesChannel.insertIntoPreferencesChannelsData(context, PreferencesChannel.PREFERENCES_CHANNEL_USERS, listChannelDatasByUser); 
	}
	
	private class OnClickListenerOpenWebDescription implements View.OnClickListener {
		
		String enlaceDescripcion;
		
		public OnClickListenerOpenWebDescription(String enlaceDescripcion) {
			this.enlaceDescripcion = enlaceDescripcion;
		}
		
		@Override
		public void onClick(View v) {
			// The dialog is shown first and its content is then replaced by the WebView; at
			// 720x1280 the size is 654x1066 (width / 1.1 and height / 1.2, truncated).
			AlertDialog alert = new AlertDialog.Builder(v.getContext()).show();
			WebView webView = new WebView(context);
			{
				String enlaceDescripcion = this.enlaceDescripcion;
				webView.loadUrl(this.enlaceDescripcion);
			}
			LayoutParams layoutParams = new LayoutParams((int)((float)WinSize.getWindowsWidth(getActivity()) / 1.1f), (int)((float)WinSize.getWindowsHeight(getActivity()) / 1.2));
			alert.setContentView(webView, layoutParams);
		}
	}

	/**
	 * Este listener actua cuando se toca la tabla de programas
	 * y sincroniza el scroll de las horas con la tabla.
	 */
	private class OnTouchListenerSincronizeHoras implements View.OnTouchListener {
		/**
		 * Header scroll view that follows the table.
		 */
		HorizontalScrollView horizontalScrollViewHoras;
		
		public OnTouchListenerSincronizeHoras(HorizontalScrollView horizontalScrollViewHoras) {
			this.horizontalScrollViewHoras = horizontalScrollViewHoras;
			horizontalScrollViewHoras.setSmoothScrollingEnabled(true);
		}
		
		/**
		 * El view con el que he llamado al evento onTouch es el tablasHorizontalScroll tabla.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// During a drag, the header is moved straight to the table's visible left edge. On
			// release, a thread keeps following while the table continues to fling. Returning
			// false lets the table still handle the touch and scroll itself.
			HorizontalScrollView horizontalScrollViewTabla = (HorizontalScrollView)v;
			//Al soltar seguimos sincronizando mientras la tabla se siga moviendo; si no, movemos las horas de inmediato
			if(event.getAction() == MotionEvent.ACTION_UP) {
				Thread threadHourTablesSincronized = new ThreadMovingHorasHorizontalScrollView(horizontalScrollViewHoras, horizontalScrollViewTabla);{
					threadHourTablesSincronized.start();
				}
			} else {
				Rect rectTabla = new Rect();
				horizontalScrollViewTabla.getLocalVisibleRect(rectTabla);
				{
					horizontalScrollViewHoras.smoothScrollTo(rectTabla.left, 0);
				}
			}
			return false;
		}
		
		/**
		 * Polls both offsets every 10 ms. Whenever they differ it posts a scroll to the UI thread
		 * and resets the counter, and it stops once the offsets have matched for more than 10
		 * polls in a row, about 110 ms without movement.
		 */
		private class ThreadMovingHorasHorizontalScrollView extends Thread {
			
			HorizontalScrollView horizontalScrollViewHoras;
			HorizontalScrollView horizontalScrollViewTabla;
			boolean hasChange = true;
			int time = 0, finalTime = 10;
			
			public ThreadMovingHorasHorizontalScrollView(HorizontalScrollView horizontalScrollViewHoras, HorizontalScrollView horizontalScrollViewTabla) {
				this.horizontalScrollViewHoras = horizontalScrollViewHoras;
				this.horizontalScrollViewTabla = horizontalScrollViewTabla;
			}
			
			@Override
			public void run() {
				// Captured once at the start; if the fragment is already detached it is null and
				// no scrolls are posted.
				Activity activity = getActivity();
				Rect rectTabla = new Rect();
				Rect rectHoras = new Rect();
				
				while(hasChange) {
					horizontalScrollViewTabla.getLocalVisibleRect(rectTabla);
					horizontalScrollViewHoras.getLocalVisibleRect(rectHoras);
					
					if(rectHoras.left != rectTabla.left) {
						if(activity != null && horizontalScrollViewHoras != null) {
							// The scroll is posted with runOnUiThread because views may only be
							// changed on the UI thread.
							activity.runOnUiThread(new RunnableSmoothScrollTo(rectTabla.left, horizontalScrollViewHoras));	
						}
						hasChange = true;
						time = 0;
					} else if(time > finalTime) {
						hasChange = false;
					} else {
						time++;
					}
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}

		/**
		 * Carries the target offset to the UI thread and scrolls the header to it.
		 */
		private class RunnableSmoothScrollTo implements Runnable {

			int rectTablaLeft;
			HorizontalScrollView horizontalScrollViewHoras; 
			
			public RunnableSmoothScrollTo(int rectTablaLeft, HorizontalScrollView horizontalScrollViewHoras) {
				this.rectTablaLeft = rectTablaLeft;
				this.horizontalScrollViewHoras = horizontalScrollViewHoras;
			}
			
			@Override
			public void run() {
				if(horizontalScrollViewHoras != null) {
					horizontalScrollViewHoras.smoothScrollTo(rectTablaLeft, 0);
				}
			}
			
		}
		
	}
	
	/**
	 * Este listener actua cuando se tocan las horas y las vuelve a colocar en la posición de la tabla de programas.
	 */
	private class OnTouchListenerStopScrollViewHoras implements View.OnTouchListener {
		/**
		 * Whenever the header itself is touched, it is pulled back to the table's current offset;
		 * returning false lets the header still process the event, but every event re-aligns it.
		 */
		HorizontalScrollView horizontalScrollViewTablaHorarios;
		
		public OnTouchListenerStopScrollViewHoras(HorizontalScrollView horizontalScrollViewTablaHorarios) {
			this.horizontalScrollViewTablaHorarios = horizontalScrollViewTablaHorarios;
		}
		
		/**
		 * El view con el que he llamado al evento onTouch es el horizontalScrollViewHoras.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			HorizontalScrollView horas = (HorizontalScrollView)v;
			//Movemos horizontalmente el scroll de la tabla de horas de inmediato 
			{
				{
					Rect rect = new Rect();
					horizontalScrollViewTablaHorarios.getLocalVisibleRect(rect);
					horas.smoothScrollTo(rect.left, 0);
				}
			}
			return false;
		}
		
	}
	
	/**
	 * Rebuilds the rows for a fixed day index in the same way as a tap in the days list.
	 */
	private class OnClickListenerCambiaTablaDeProgramas implements View.OnClickListener {
		int dayToCharge;
		
		public OnClickListenerCambiaTablaDeProgramas(int day) {
			dayToCharge = day;
		}
		
		@Override
		public void onClick(View v) {
			linearLayoutViewTablaHorarios.removeAllViews();
			initTablaHorarios(linearLayoutViewTablaHorarios, listListTVDataDay, dayToCharge, frameForRedLine);
			
		}
		
	}
	
	/**
	 * Shows the hour, title and description of a programme whose block is too narrow, in a dialog
	 * sized to width / 1.2 and height / 1.2 of the window.
	 */
	private class OnClickListenerAmplifyInformationBecauseIsSoMuchLittle implements View.OnClickListener {

		TVDataProgram tvDataProgram;
		
		public OnClickListenerAmplifyInformationBecauseIsSoMuchLittle(TVDataProgram tvDataProgram) {
			super();
			this.tvDataProgram = tvDataProgram;
		}
		
		@Override
		public void onClick(View v) {
			AlertDialog alertDialog = new AlertDialog.Builder(context).show();{
				LinearLayout linearLayoutContent = new LinearLayout(context);{
					
					TextView hour = new TextView(context);
					TextView title = new TextView(context);
					TextView description = new TextView(context);
					{
						Calendar calendar = tvDataProgram.getFechaComienzo();
						initHour(hour, calendar);
						
						title.setText(tvDataProgram.getTituloPrograma());
						
						description.setText(tvDataProgram.getSubTituloPrograma());
					}
					{
						hour.setTextAppearance(context, R.style.text_black_big_bold);
						title.setTextAppearance(context, R.style.text_black_medium_bold);
						description.setTextAppearance(context, R.style.text_black_medium);

					}
					{
						linearLayoutContent.setOrientation(LinearLayout.VERTICAL);
						linearLayoutContent.addView(hour);
						linearLayoutContent.addView(title);
						linearLayoutContent.addView(description);
					}
				}
				alertDialog.setContentView(linearLayoutContent, new LinearLayout.LayoutParams((int)((float)WinSize.getWindowsWidth(getActivity()) / 1.2f), (int)((float)WinSize.getWindowsHeight(getActivity()) / 1.2f)));
			}
		}

	}
	
	/**
	 * Formats the calendar's time as zero-padded HH:mm, so 9:05 becomes "09:05".
	 */
	private void initHour(TextView hour, Calendar calendar) {
		int hourInt = calendar.get(Calendar.HOUR_OF_DAY);
		String hourString = String.valueOf(hourInt);
		if(hourInt < 10) {
			hourString = "0" + hourString;
		}
		
		int minuteInt = calendar.get(Calendar.MINUTE);
		String minuteString = String.valueOf(minuteInt);
		if(minuteInt < 10) {
			minuteString = "0" + minuteString;
		}
		
		hour.setText(hourString + ":" + minuteString);
	}

	/**
	 * The int stored as height is whatever the caller passes; run only forwards it to
	 * smoothToRedLine, then hides the progress bar.
	 */
	private class RunnableRedLine implements Runnable {
		FrameLayout frameForRedLine;
		List listListTVDataDay2;
		int height;
		
		public RunnableRedLine(FrameLayout frameForRedLine, List listListTVDataDay2, int height) {
			this.frameForRedLine = frameForRedLine;
			this.listListTVDataDay2 = listListTVDataDay2;
			this.height = height;
		}
		
		@Override
		public void run() {
			smoothToRedLine(frameForRedLine, listListTVDataDay2.size(), height);
			// Hides the progress bar once the grid has been scrolled to the current time.
			charging(false);
		}
		
	}
	@Override
	public void setSection(Section section) {
		// Must be set before onCreateView, which is the only place section is read to replace
		// urlTV.
		this.section = section;
	}
	
private void readGuiaTV(String httpChannelUrl) {
		String tvFormat = httpChannelUrl;
		String tvFormatChange = String.format(tvFormat, "496");
		XmlPullTvParser xmlPullTvParser = new XmlPullTvParser(tvFormatChange);
		List<TvDataDay> listTVDays = xmlPullTvParser.parse();
		for (int i = 0; i < listTVDays.size(); i++) {
			TvDataDay tvDataDay = listTVDays.get(i);
			List<TVDataProgram> listTvDataPrograms = tvDataDay
					.getListTvDataProgram();
			for (int j = 0; j < listTvDataPrograms.size(); j++) {

				TVDataProgram listTvDataProgram = listTvDataPrograms.get(j);

			}
		}
	}

/**
 * Shows or hides the progress bar; it does nothing when the fragment has no view any more.
 */
private void charging(boolean charguing) {
	if(charguing) {
		View view = getView();
		if(view != null) view.findViewById(R.id.progressBarTV).setVisibility(View.VISIBLE);
	} else {
		View view = getView();
		if(view != null) view.findViewById(R.id.progressBarTV).setVisibility(View.GONE);
	}
}
/**
 * Initialises the channel database with a fixed package name, then prints each channel's toString
 * between separator lines.
 */
private void readChannelList(Context context) {
	ConsultasChannel.inicialize(this.getActivity(), "channel_db", 1,
			"com.gi.elmundo.main", "db/channel_db.mp3");
	List<ChannelData> listChannelDatas = ConsultasChannel
			.getAllChannelData(this.getActivity(), true);
	Iterator<ChannelData> iterator = listChannelDatas.iterator();
	while (iterator.hasNext()) {
		ChannelData channelData = iterator.next();
		System.out
				.println("***********************************************************************************************************");
		System.out.println(channelData.toString());
		System.out
				.println("***********************************************************************************************************");
	}
}

	/**
	 * Lista de días de la guía; al pulsar un día se recarga la tabla de programas con ese día.
	 */
	public class TVDaysComponent {
		/**
		 * Index of the highlighted day; getView compares each position with it.
		 */
		int positionDaySelected = 0;
		ListView listView;
		ArrayAdapter<String> arrayAdapter;
		
		public TVDaysComponent(ListView listView) {
			this.listView = listView;
			// The adapter uses the fragment's context field, so context must be set before this
			// constructor runs, which onCreateView does.
			arrayAdapter = new ArrayAdapter<String>(context, R.layout.tv_text_view) {
				
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View view = super.getView(position, convertView, parent);
					//Marcamos el día seleccionado
					if(position == positionDaySelected) {
						view.setBackgroundResource(R.drawable.overflow_background_menu_selected);
					} else {
						// Color.alpha(0) is 0, so the background becomes fully transparent.
						view.setBackgroundColor(Color.alpha(0));
					}
					return view;
				}
			};
			listView.setAdapter(arrayAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Records the day, rebuilds the rows for it, hides the list and refreshes the
					// adapter so the highlight moves to the tapped item.
					positionDaySelected = position;
					linearLayoutViewTablaHorarios.removeAllViews();
					initTablaHorarios(linearLayoutViewTablaHorarios, listListTVDataDay, position, frameForRedLine);
					changeVisibility();
					arrayAdapter.notifyDataSetChanged();
				}
			});
		}
		
		/**
		 * Toggles the list's parent rather than the ListView itself, so anything else in that
		 * container is shown or hidden with it.
		 */
		public void changeVisibility() {
			ViewGroup viewGroup = (ViewGroup) listView.getParent();
			if(viewGroup.getVisibility() == View.VISIBLE) {
				viewGroup.setVisibility(View.GONE);
			} else {
				viewGroup.setVisibility(View.VISIBLE);
			}
		}
		
		public void clear() {
			arrayAdapter.clear();
		}
		
		public void addDay(String dayString) {
			//Solo añadimos el día si no estaba ya
			int position = arrayAdapter.getPosition(dayString);
			if(position < 0) {
				arrayAdapter.add(dayString);
			}
		}
	}

}
