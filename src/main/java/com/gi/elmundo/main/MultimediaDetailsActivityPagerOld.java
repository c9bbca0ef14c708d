/*
 * Shows every article of a statically held section as a swipeable page using
 * FragmentReproductorMultimedia pages, each created with an argument bundle of title, description,
 * image URL, video URL and an image height. Above the pager sits a DetailMultimediaMenu bound to
 * the starting page, and the custom action bar shows the 1-based position over the total, the
 * subscribe button and the section colour strip. onCreate builds the header, then the pager and
 * menu, then starts a thumbnail download that fills the fragments' images and saves download
 * state. Every page selection starts the new page's video, stops the previous page's video and
 * stores the index directly, without a tagging event. Lifecycle callbacks are forwarded to the
 * tagging and ComScore managers.
 */
package com.gi.elmundo.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.gi.androidutilities.util.gui.WinSize;
import com.gi.elmundo.main.images.DetailMultimediaMenu;
import com.gi.elmundo.main.images.FragmentReproductorMultimedia;
import com.gi.elmundodata.dao.Downloadable;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.manager.ArticleManager;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.tagging.ComScoreManager;
import com.gi.elmundodata.tagging.TaggingManagerData;
import com.gi.elmundodata.util.LoadImagesAsynctask;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;
import com.gi.elmundopaywall.PaywallManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Same pager over the static section, using FragmentReproductorMultimedia pages and a
 * DetailMultimediaMenu. Precondition: init() must run before creation. A screen restored in a
 * new process has no section, so onCreate closes it.
 */
public class MultimediaDetailsActivityPagerOld extends SherlockFragmentActivity {

	/**
	 * Public static flag that each onCreate here sets to false.
	 */
	public static boolean showText = true;
	
	private ViewPager viewPager;
	// The pager adapter, which provides the pages to the view pager widget.
	private ScreenSlidePagerAdapterReproductorDetail pagerAdapter;
	// Seccion con el articulo que se está viendo en el ViewPager
	private static Section section;
	/**
	 * Zero-based index of the shown page, shared through the static field; it is written by init
	 * and by page selection.
	 */
	private static int indexActualArticle;
	/**
	 * One fragment per article, in the order of section.getArticles(), filled by the adapter
	 * constructor and indexed by pager position.
	 */
	private List<FragmentReproductorMultimedia> fragmentsList = new ArrayList<FragmentReproductorMultimedia>();
	
	private TextView textViewActualItem;
	private TextView textViewTotalItem;
	/**
	 * Menu view above the pager; it is created in initViewPager with the starting fragment, the
	 * index and the section.
	 */
	public DetailMultimediaMenu rssDetailMenu;
	/**
	 * Last orientation reported by onConfigurationChanged, applied to fragments when they are
	 * created and when they are selected.
	 */
	public boolean isLandscape = false;
	
	

//--------------------------------------------------------------------
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Written on every creation, so each opening of this screen sets the shared flag to false.
		showText = false;

		if (section == null) {
			finish();
			return;
		}
		// The layout must exist before initViewPager looks up the pager and the menu view.
		setContentView(R.layout.multimedia_detail_pager);
		
		initHeader();
		
		initViewPager(this);
		if (section != null){
			downloadArticlesThumbnails(section.getArticles());
		}
	}
//--------------------------------------------------------------------
	
	@Override
	protected void onStart() {
		super.onStart();
		
		TaggingManagerData.getInstance().onStart(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		TaggingManagerData.getInstance().onResume(this);
		// Tagging receives all four lifecycle steps; ComScore only receives resume and pause.
		ComScoreManager.getInstance().onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		TaggingManagerData.getInstance().onPause(this);
		ComScoreManager.getInstance().onPause(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		TaggingManagerData.getInstance().onStop(this);
	}
	
//--------------------------------------------------------------------
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// isLandscape is updated inside the loop, so an empty list leaves it as it was; other
		// orientation values change nothing.
		for (FragmentReproductorMultimedia fragmentReproductorMultimedia : fragmentsList) {
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				isLandscape = true;
				fragmentReproductorMultimedia.setLandScape(true, null);
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				isLandscape = false;
				fragmentReproductorMultimedia.setLandScape(false, null);
			}
		}
	}
//------------------------------------------------------------

	  /** Inicializa la cabecera */
	private void initHeader(){
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(R.layout.cabecera_item_detail);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
		// Boton back menu
		actionBar.getCustomView().findViewById(R.id.imageViewMenuBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// boton suscribete
		View btSuscribete = actionBar.getCustomView().findViewById(R.id.btSuscribete);
		// The subscribe button is visible only when the button is enabled, access is not granted
		// and the general paywall is on.
		boolean haveAccess = PaywallManager.INSTANCE.hasAccessGranted(this);
		boolean enablePaywall = SoftPaywallManager.INSTANCE.getGeneralPaywall(this);
		boolean enableSuscribe = PayWallManagerElMundo.INSTANCE.mustShowSuscribeButton();
		if (enableSuscribe) {
			btSuscribete.setVisibility((!haveAccess && enablePaywall ? View.VISIBLE : View.GONE));
		} else {
			btSuscribete.setVisibility(View.GONE);
		}
		
		// boton opciones
		actionBar.getCustomView().findViewById(R.id.imageViewMenuOverFlow).setVisibility(View.GONE);
		
		textViewActualItem = ((TextView)actionBar.getCustomView().findViewById(R.id.textViewMenuActualItem));
		textViewTotalItem = ((TextView)actionBar.getCustomView().findViewById(R.id.textViewMenuNumItem));
		
		// Shows the stored zero-based index as a 1-based number, so index 0 reads "1".
		textViewActualItem.setText(String.valueOf(indexActualArticle+1));
		textViewTotalItem.setText(String.valueOf(section.getArticles().size()));
		
		
		// Cinta del color de la seccion
		final ImageView imageViewUpColor = (ImageView) actionBar.getCustomView().findViewById(R.id.imageViewSectionUpColor);
		// The section colour strip is shown only when the colour string is non-null and non-empty.
		if(section.getColorSection() != null && !section.getColorSection().equals(""))  {
			imageViewUpColor.setVisibility(View.VISIBLE);
			imageViewUpColor.setBackgroundColor(Color.parseColor(section.getColorSection()));
		} else {
			imageViewUpColor.setVisibility(View.GONE);
		}

	}
//------------------------------------------------------------

	/** Inicializa el {@link ViewPager} */
	public void initViewPager(Activity activity) {
		// Uses the given activity's views, so it must run after setContentView.
		viewPager = (ViewPager) activity.findViewById(R.id.viewPagerMultimediaDetail);
		// Creating the adapter fills fragmentsList, which the menu and the listener below index
		// into.
		pagerAdapter = new ScreenSlidePagerAdapterReproductorDetail(getSupportFragmentManager(), indexActualArticle);
		viewPager.setAdapter(pagerAdapter);
		// The listener is set afterwards, so the first page is not started through onPageSelected,
		// and the last-fragment field starts as the current page's fragment.
		viewPager.setCurrentItem(indexActualArticle);
	
		// The menu gets the fragment at indexActualArticle, so the list must be non-empty and the
		// index in range, or get throws.
		rssDetailMenu = new DetailMultimediaMenu();
		View viewMenu = activity.findViewById(R.id.includeMultimediaMenuUp);
		rssDetailMenu.initView(viewMenu, fragmentsList.get(indexActualArticle), indexActualArticle, section);

		// Listener para detectar que pager se selecciona
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Starts as the page already on screen, so the first swipe stops that page's video.
			FragmentReproductorMultimedia lastFragmentReproductorMultimedia = fragmentsList.get(indexActualArticle);

			@Override
			public void onPageSelected(int position) {
				// Goes through getItem, so a null slot is rebuilt before use.
				FragmentReproductorMultimedia fragmentReproductorMultimedia = (FragmentReproductorMultimedia) pagerAdapter.getItem(position);

				// Iniciar video
				View view = fragmentReproductorMultimedia.getView();
				// Every selected page gets initVideo when its view exists; otherwise the selection
				// is only logged and no video is started.
				if (view != null) {
					fragmentReproductorMultimedia.initVideo(fragmentReproductorMultimedia.getView());
				} else {
					Log.e("tag",
							"fragmentReproductorMultimedia view null in position " + position);
				}
				
				// The previous page is stopped after the new one is started, then replaced as the
				// last page.
				if (lastFragmentReproductorMultimedia != null) {
					lastFragmentReproductorMultimedia.stopVideo();
				}
				lastFragmentReproductorMultimedia = fragmentReproductorMultimedia;
				
				// Update size if rotates
				fragmentReproductorMultimedia.setLandScape(isLandscape, null);

				// Stores the index directly and sends no tagging event, unlike the other pager's
				// setActualArticle.
				indexActualArticle = position;
				textViewActualItem.setText(String.valueOf(indexActualArticle+1));
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
	}

//------------------------------------------------------------	
	
	/** Descarga y actualiza el thumbnail de cada Article. */
	private void downloadArticlesThumbnails(final Collection<? extends Article> articles) {
		// downloadFinished saves each article's download state; notifyDataSetChanged gives the
		// i-th article's image to the i-th fragment in iteration order.
		final LoadImagesAsynctask loadImagesAsynctask = new LoadImagesAsynctask(this, -1){
			// Al terminar la descarga se guarda en BBDD el estado de cada Downloadable
			@Override
			public void downloadFinished(Context context) {
				for (Article art: articles){
					ArticleManager.getInstance().saveDownloadablesInDB(art);
				}
			}

			@Override
			public void notifyDataSetChanged(){
				if (fragmentsList != null){
					int i = 0;
					for(Article art: articles)
					{
						// Stops the pairing at the list size; 4 articles against 2 fragments
						// update only the first 2 pages.
						if (i < fragmentsList.size()){
							((FragmentReproductorMultimedia)fragmentsList.get(i)).showImage(null, art);
						}
						i++;
					}
				}
			}
		};

		// Builds one image-media entry per article, in article order.
		List<Downloadable> downloadables = new ArrayList<Downloadable>();
		for(Article article: articles){
			downloadables.add(article.getImageMedia());
		}
		
		loadImagesAsynctask.execute(downloadables);
	}

//------------------------------------------------------------

	private FragmentReproductorMultimedia initFragment(int position){
		// Reads the static section without a null check; the adapter constructor only calls this
		// after confirming the section is non-null.
		FragmentReproductorMultimedia detailMultimediaFragment = new FragmentReproductorMultimedia();
		Article article = section.getArticle(position);
		String title = article.getTitle();
		String description = article.getDescription();
		String urlImage = article.getImageUrl();
		String urlVideo = article.getVideoURL();

		Bundle bundleVideo = new Bundle();
		bundleVideo.putString("extra_title",title);
		bundleVideo.putString("extra_description",description);
		bundleVideo.putString("extra_image_url",urlImage);
		bundleVideo.putString("extra_video_url", urlVideo);
		bundleVideo.putBoolean("START_VIDEO", false);
		// Half the window height, using integer division; a height of 1281 gives 640.
		bundleVideo.putInt("HEIGHT_IMAGE", WinSize.getWindowsHeight(this)/2);

		// The article and orientation are set directly on the fragment, while the other values
		// travel in the arguments bundle.
		detailMultimediaFragment.setArticle(article);
		detailMultimediaFragment.setLandScapeValue(isLandscape);
		detailMultimediaFragment.setArguments(bundleVideo);

		return detailMultimediaFragment;
	}

//------------------------------------------------------------

	/** Establece la seccion de las noticias */
	private static void setSection(Section section) {
		MultimediaDetailsActivityPagerOld.section = section;
	}

//------------------------------------------------------------

	/** Establece el articulo actual*/
	private static void setActualArticle(int actualArticle) {
		// Only stores the index; in this class no tagging happens here.
		MultimediaDetailsActivityPagerOld.indexActualArticle = actualArticle;
	}
//------------------------------------------------------------
	  
	/** Inicializa el rss para poder tener la seccion del detail activada */
	 public static void init(Section section, int position) {
	  // Sets the section and then the start index; both must be set before the activity is
	  // created.
	  setSection(section);
	  setActualArticle(position);
	 }
		  
//------------------------------------------------------------
	/** Clase privada para controlar el {@link ViewPager} */
	private class ScreenSlidePagerAdapterReproductorDetail extends FragmentStatePagerAdapter {
		/* Creamos tantos Fragment como noticias hay y los guardamos en una lista */
		public ScreenSlidePagerAdapterReproductorDetail(FragmentManager fm, int indexActualDetail) {
			// Creates every fragment up front. A null section or null article collection leaves
			// the list empty, which makes getCount 0, but initViewPager's get at the start index
			// then throws.
			super(fm);
			if(section != null)
			{				
				Collection<? extends Article> articles = section.getArticles(); 
				if (articles != null){
					int size = articles.size();
					for(int i = 0; i < size; i++){
						FragmentReproductorMultimedia detailMultimediaFragment = initFragment(i);
						fragmentsList.add(detailMultimediaFragment);
					}
				}
				else Log.e("tag", "Error RSS Detail articulos null. " + section.getTitleSection());
			}
			else Log.e("tag", "Error RSS Detail seccion nula.");
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the cached instance; a null slot is rebuilt and put back at the same index,
			// keeping the list size and order.
			FragmentReproductorMultimedia fragment = fragmentsList.get(position);
			if(fragment == null){
				fragment = initFragment(position);
				fragmentsList.remove(position);
				fragmentsList.add(position, fragment);
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// The page count is the number of fragments built in the constructor.
			return fragmentsList.size();
		}
	}
}
