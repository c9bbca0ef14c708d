/*
 * Shows every article of a statically held section as a swipeable page, one image or video
 * fragment per article, under a custom action bar. The action bar shows the 1-based position over
 * the total, the subscribe button and the section colour strip. onCreate builds the header, then
 * the pager, whose adapter creates all fragments at once, then starts a thumbnail download that
 * pushes images into those fragments and saves download state. Selecting a page starts that page's
 * media, stops the previous video and records the new index through setActualArticle, which also
 * sends a tagging event. Lifecycle callbacks are forwarded to the tagging and ComScore managers.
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
import com.gi.elmundo.main.multimedia.FragmentMultimedia;
import com.gi.elmundo.main.multimedia.FragmentMultimediaImage;
import com.gi.elmundo.main.multimedia.FragmentMultimediaVideo;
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
 * Shows one page per article of the static section. Precondition: init() must run before the
 * activity is created. A screen restored in a new process has no section, so onCreate closes it.
 */
public class MultimediaDetailsActivityPager extends SherlockFragmentActivity {

	/**
	 * Public static flag that each onCreate here resets to true; the Old pager writes false to its
	 * own copy.
	 */
	public static boolean showText = true;
	
	private ViewPager viewPager;
	// The pager adapter, which provides the pages to the view pager widget.
	private ScreenSlidePagerAdapterReproductorDetail pagerAdapter;
	// Seccion con el articulo que se está viendo en el ViewPager
	private static Section section;
	/**
	 * Zero-based index of the shown article, shared by all instances because it is static; the
	 * header shows it plus one, so index 0 reads "1".
	 */
	private static int indexActualArticle;
	/**
	 * One fragment per article, in the order of section.getArticles(); the adapter, page
	 * selection, rotation and the thumbnail callback all index into this list by pager position.
	 */
	private List<FragmentMultimedia> fragmentsList = new ArrayList<FragmentMultimedia>();
	
	private TextView textViewActualItem;
	private TextView textViewTotalItem;
	
	/**
	 * Last orientation reported by onConfigurationChanged; it is passed to fragments when they are
	 * created and again each time a page is selected.
	 */
	public boolean isLandscape = false;
	
//--------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset on every creation, so a value left by an earlier instance does not carry over.
		showText = true;
		if (section == null) {
			finish();
			return;
		}
		// The layout must be set before initViewPager, which looks up the pager view in it;
		// initHeader reads the section and indexActualArticle for the counters.
		setContentView(R.layout.multimedia_detail_pager);
		
		initHeader();
		
		initViewPager(this);
		
		if (section != null){
			// Runs after the pager is built, so fragmentsList is already filled when the download
			// callback walks it.
			downloadArticlesThumbnails(section.getArticles());
		}
	}
//--------------------------------------------------------------------
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Tagging receives start, resume, pause and stop; ComScore only receives resume and pause.
		TaggingManagerData.getInstance().onStart(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		TaggingManagerData.getInstance().onResume(this);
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
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Sends a section-level tag when the window detaches, using the parent section of the
		// current page's article. Any exception, such as an empty list or a null article, is
		// printed and swallowed so detaching continues.
		try {
			int currentIndex = viewPager.getCurrentItem();
			FragmentMultimedia fragment = fragmentsList.get(currentIndex);
			
			final Article article = fragment.getArticle();
			// This local shadows the static field, so the check uses the article's own parent
			// section.
			final Section section = article.getParentSection();
			if (section != null && (section.getType().equals("videos") || section.getType().equals("images"))) {
				TaggingManagerData.getInstance().tag(null, section, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
//--------------------------------------------------------------------
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// isLandscape is set inside the loop, so with an empty list it keeps its old value;
		// orientations other than landscape or portrait change nothing.
		for (FragmentMultimedia fragmentMultimedia : fragmentsList) {
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				isLandscape = true;
				fragmentMultimedia.setLandScape(true, null);
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				isLandscape = false;
				fragmentMultimedia.setLandScape(false, null);
			}
		}
	}
	
//--------------------------------------------------------------------
	  /** Inicializa la cabecera */
	private void initHeader(){
		// Requires a non-null section, because the counters and the colour strip below read it.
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
		// The subscribe button is visible only when the button is enabled, the user lacks access
		// and the general paywall is on; for example, granted access hides it whatever the other
		// two flags say.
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
		
		// Converts to 1-based for display; a start index of 2 shows "3".
		textViewActualItem.setText(String.valueOf(indexActualArticle+1));
		textViewTotalItem.setText(String.valueOf(section.getArticles().size()));
		
		
		// Cinta del color de la seccion
		final ImageView imageViewUpColor = (ImageView) actionBar.getCustomView().findViewById(R.id.imageViewSectionUpColor);
		// The colour strip appears only for a non-null, non-empty colour string.
		if(section.getColorSection() != null && !section.getColorSection().equals(""))  {
			imageViewUpColor.setVisibility(View.VISIBLE);
			imageViewUpColor.setBackgroundColor(Color.parseColor(section.getColorSection()));
		} else {
			imageViewUpColor.setVisibility(View.GONE);
		}

	}

	
	/** Inicializa el {@link ViewPager} */
	public void initViewPager(Activity activity) {
		// Uses the given activity's views, so it must run after setContentView.
		viewPager = (ViewPager) activity.findViewById(R.id.viewPagerMultimediaDetail);
		// The adapter constructor fills fragmentsList with one fragment per article before the
		// pager asks for any page.
		pagerAdapter = new ScreenSlidePagerAdapterReproductorDetail(getSupportFragmentManager(), indexActualArticle);
		viewPager.setAdapter(pagerAdapter);
		// Set before the listener is attached, so onPageSelected does not run for the first page
		// and lastFragmentMultimedia starts as null.
		viewPager.setCurrentItem(indexActualArticle);

		// Listener para detectar que pager se selecciona
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Last page handled by onPageSelected; it is only updated while the section is
			// non-null.
			FragmentMultimedia lastFragmentMultimedia;

			@Override
			public void onPageSelected(int position) {
				// Goes through getItem, so a null slot in the list is rebuilt before use.
				FragmentMultimedia fragmentMultimedia = (FragmentMultimedia) pagerAdapter.getItem(position);

				View view = fragmentMultimedia.getView();
				if (section != null) {
					// For "trailer" and "videos" sections the new page's video is initialised and
					// the previous video page is stopped; other types only get initImage on the
					// new page.
					if (section.getType().equals("trailer") || section.getType().equals("videos")) {
						// The view is null while the fragment has not created its view yet; the
						// page then only gets a log entry and no media start.
						if (view != null) {
							((FragmentMultimediaVideo)fragmentMultimedia).initVideo(view, true);
						} else {
							Log.e("tag",
									"fragmentReproductorMultimedia view null in position " + position);
						}

						if (lastFragmentMultimedia != null && lastFragmentMultimedia instanceof FragmentMultimediaVideo) {
							((FragmentMultimediaVideo)lastFragmentMultimedia).stopVideo();
						}
					} else {
						if (view != null) {
							((FragmentMultimediaImage)fragmentMultimedia).initImage(view);
						}
					}
					lastFragmentMultimedia = fragmentMultimedia;
				}

				// Update size if rotates
				fragmentMultimedia.setLandScape(isLandscape, null);

				// Must run before the counter update, which reads the index this call stores; it
				// also tags the newly shown article.
				setActualArticle(position);
				textViewActualItem.setText(String.valueOf(indexActualArticle+1));
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
	}
	
	
	/** Descarga y actualiza el thumbnail de cada Article. */
	private void downloadArticlesThumbnails(final Collection<? extends Article> articles) {
		// downloadFinished saves each article's download state to the database;
		// notifyDataSetChanged pairs articles with fragments by iteration order, so the i-th
		// article's image goes to the i-th page.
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
						// Bounds the pairing; with 5 articles but 3 fragments, articles 4 and 5
						// are skipped.
						if (i < fragmentsList.size()){
							((FragmentMultimedia)fragmentsList.get(i)).showImage(null, art);
						}
						i++;
					}
				}
			}
		};

		// Builds one entry per article, the image media, in the same order as the articles.
		List<Downloadable> downloadables = new ArrayList<Downloadable>();
		for(Article article: articles){
			downloadables.add(article.getImageMedia());
		}
		
		loadImagesAsynctask.execute(downloadables);
	}

	/**
	 * Returns null when no section is set; an "images" section gets an image fragment and any
	 * other type gets a video fragment, each bound to the article at this position with the
	 * current orientation.
	 */
	private FragmentMultimedia initFragment(int position){
		FragmentMultimedia detailMultimediaFragment = null;
		if(section != null)
		{ 
			if(section.getType().equals("images"))
				detailMultimediaFragment =  new FragmentMultimediaImage();
			else detailMultimediaFragment = new FragmentMultimediaVideo();
			
			detailMultimediaFragment.setArticle(section.getArticle(position));
			detailMultimediaFragment.setLandScapeValue(isLandscape);
		}

		return detailMultimediaFragment;
	}

	/** Establece la seccion de las noticias */
	private static void setSection(Section section) {
		MultimediaDetailsActivityPager.section = section;
	}

	/** Establece el articulo actual*/
	private static void setActualArticle(int actualArticle) {
		// Stores the index and tags that article; it reads the static section, so setSection has
		// to run first.
		MultimediaDetailsActivityPager.indexActualArticle = actualArticle;
		TaggingManagerData.getInstance().tag(null, section, section.getArticle(actualArticle));
	}
	
	/** Inicializa el rss para poder tener la seccion del detail activada */
	 public static void init(Section section, int position) {
	  // The section must be set before the index, because setActualArticle looks up the article in
	  // it.
	  setSection(section);
	  setActualArticle(position);
	 }
		  
//------------------------------------------------------------
	/** Clase privada para controlar el {@link ViewPager} */
	private class ScreenSlidePagerAdapterReproductorDetail extends FragmentStatePagerAdapter {
		/* Creamos tantos Fragment como noticias hay y los guardamos en una lista */
		public ScreenSlidePagerAdapterReproductorDetail(FragmentManager fm, int indexActualDetail) {
			// Creates every fragment up front. A null section or null article collection leaves
			// the list empty, so getCount returns 0 and the pager shows no pages.
			super(fm);
			if(section != null)
			{				
				Collection<? extends Article> articles = section.getArticles(); 
				if (articles != null){
					int size = articles.size();
					for(int i = 0; i < size; i++){
						FragmentMultimedia detailMultimediaFragment = initFragment(i);
						fragmentsList.add(detailMultimediaFragment);
					}
				}
				else Log.e("tag", "Error RSS Detail articulos null. " + section.getTitleSection());
			}
			else Log.e("tag", "Error RSS Detail seccion nula.");
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the cached instance for this position; a null slot is rebuilt and swapped in
			// at the same index, so the list size and order stay unchanged.
			FragmentMultimedia fragment = fragmentsList.get(position);
			if(fragment == null){
				fragment = initFragment(position);
				fragmentsList.remove(position);
				fragmentsList.add(position, fragment);
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// The page count equals the number of fragments built in the constructor.
			return fragmentsList.size();
		}
	}
}
