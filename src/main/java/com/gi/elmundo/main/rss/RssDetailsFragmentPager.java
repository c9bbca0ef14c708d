/*
 * Shows a section's articles one per page in a swipeable pager, with a custom action bar that
 * shows the current index and total, and a drop-down menu bound to the visible article. A caller
 * first runs init, which stores the section (also in a static field, so a re-created instance can
 * recover it), records the starting position and tags it. onCreateView then builds the adapter,
 * whose constructor fills fragmentsList with one detail fragment per article. Each page selection
 * asks the soft paywall manager for access: on grant the page becomes current and is tagged; on
 * denial the paywall activity opens, and a cancelled result scrolls back to the last granted page.
 * onResume and onPause swap the header and lock or unlock the sliding menu.
 */
package com.gi.elmundo.main.rss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.ads.AdsManager;
import com.gi.elmundo.main.listener.OpenSoftPaywallListener;
import com.gi.elmundodata.SoftPaywallActivity;
import com.gi.elmundodata.dao.Downloadable;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.listener.OnAccessListener;
import com.gi.elmundodata.manager.ArticleManager;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.tagging.TaggingManagerData;
import com.gi.elmundodata.util.LoadImagesAsynctask;
import com.gi.elmundodata.util.PopupManager;
import com.gi.elmundodata.util.Test;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;
import com.gi.elmundopaywall.PaywallManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RssDetailsFragmentPager extends Fragment {

	private ViewPager viewPager;
	private ScreenSlidePagerAdapterRSSDetail pagerAdapter;

	private Section section;
	/**
	 * Static, so it is shared by every instance; it holds the section last passed to setSection
	 * and is read by initViewPager when this instance has no section of its own.
	 */
	private static Section lastSectionStaticCharged;
	
	/**
	 * Index of the article treated as current. It is set only by setActualArticle and feeds the
	 * initial page, the menu binding and the 1-based header counter.
	 */
	private int actualPosition;
	/**
	 * Set by init when opening the first article updated the paywall counter; onActivityCreated
	 * consumes it once.
	 */
	private boolean firstPaywallCounterUpdated;
	private TextView textViewActualRss;
	private TextView textViewTotalRss;
	/**
	 * Index-aligned with section.getArticles(): entry i is the detail fragment for article i. The
	 * adapter constructor clears and refills it, and the thumbnail callback and the menu also read
	 * it.
	 */
	private List<RSSDetailFragment> fragmentsList = new ArrayList<RSSDetailFragment>();

	// Objeto que controla el menu.
	public RSSDetailUpMenu rssDetailMenu;

	/**
	 * Changes only in onAccessGranted, so until a swipe has been granted, a cancelled paywall
	 * returns the pager to page 0.
	 */
	private int lastPagerPositionVisited;
	
	/**
	 * Passed to startActivityForResult on access denial and matched again in onActivityResult.
	 */
	private static final int REQUEST_CODE_SOFT_PAYWALL_ACTIVITY = 69;

    //------------------------------------------------------------------------
    // ANDROID FRAGMENTS
    //------------------------------------------------------------------------
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lastPagerPositionVisited = 0;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The popup is anchored on the action bar's custom view, so it is shown here, once an
		// activity exists, rather than in init; clearing the flag keeps it to a single showing.
		if (firstPaywallCounterUpdated) {
			// Show popup the first time if the counter has been updated
			showPopup();
			firstPaywallCounterUpdated = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The detail header is rebuilt on every resume. While this pager is visible, the sliding
		// menu can't be opened by touch; onPause restores full-screen touch mode.
		initHeader();
		((SlidingFragmentActivity) getActivity()).getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rss_detail_pager, container, false);
		initViewPager(view);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Puts back the main header layout with the menu button.
		resetHeader();
		((SlidingFragmentActivity) getActivity()).getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Activity activity = getActivity();
		if (activity != null) {
			// When the pager view is torn down, ads for the section are shown again, provided the
			// fragment is still attached to an activity.
			AdsManager.getInstance().showAds(activity, section);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (section != null) {
			// Tags the section alone, with no article, when leaving.
			TaggingManagerData.getInstance().tag(section.getTagList(), section, null);
		}
	}

    //------------------------------------------------------------------------
    // SOFT PAYWALL
    //------------------------------------------------------------------------

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_CODE_SOFT_PAYWALL_ACTIVITY: {
				switch (resultCode) {
					case Activity.RESULT_CANCELED: {
						// Only RESULT_CANCELED is handled: closing the paywall without access
						// scrolls back to the last granted page. Any other result leaves the pager
						// where it is.
						if (lastPagerPositionVisited >= 0) {
							viewPager.setCurrentItem(lastPagerPositionVisited);
						}
						break;
					}
				}
				break;
			}
		}
    }

    //------------------------------------------------------------------------
	// AUXILIAR
	//------------------------------------------------------------------------

	private void downloadArticlesThumbnails(final Collection<? extends Article> articles) {
		// downloadFinished saves each article's downloadables to the database;
		// notifyDataSetChanged asks every built detail fragment to redraw its image.
		LoadImagesAsynctask loadImagesAsynctask = new LoadImagesAsynctask(getActivity(), -1) {
			@Override
			public void downloadFinished(Context context) {
				for(Article a : articles) {
					ArticleManager.getInstance().saveDownloadablesInDB(a);
				}
			}
			@Override
			public void notifyDataSetChanged() {
				if (fragmentsList != null) {
					for(RSSDetailFragment fragment : fragmentsList) {
						fragment.showImage();
					}
				}
			};
		};
		// One image media entry per article, in collection order, handed to the task as a single
		// list.
		List<Downloadable> downloadables = new ArrayList<Downloadable>();
		for (Article a : articles) {
			downloadables.add(a.getImageMedia());
		}
		loadImagesAsynctask.execute(new List[]{downloadables});
	}

	private void initHeader() {
		final ActionBar actionBar = ((SlidingFragmentActivity)getActivity()).getSupportActionBar();
		actionBar.setCustomView(com.gi.elmundo.main.R.layout.cabecera_item_detail);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.getCustomView().findViewById(R.id.imageViewMenuBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getFragmentManager().popBackStack();
			}
		});
		// Boton para suscribirse: se muestra si no tiene acceso y el paywall general esta activado.
		View btSuscribete = actionBar.getCustomView().findViewById(R.id.btSuscribete);
		// Access and paywall state are read again on each resume, so the button follows the
		// current state rather than the one from the last visit.
		boolean hasAccessGranted = PaywallManager.INSTANCE.hasAccessGranted(getActivity());

		boolean isGeneralPaywall = SoftPaywallManager.INSTANCE.getGeneralPaywall(getActivity());
		
		btSuscribete.setOnClickListener(new OpenSoftPaywallListener(getActivity()));
		if (PayWallManagerElMundo.INSTANCE.mustShowSuscribeButton()) {
			if (!hasAccessGranted && isGeneralPaywall) {
				btSuscribete.setVisibility(View.VISIBLE);
			} else {
				btSuscribete.setVisibility(View.GONE);
			}
		} else {
			btSuscribete.setVisibility(View.GONE);
		}
		actionBar.getCustomView().findViewById(R.id.imageViewMenuOverFlow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The overflow button toggles the menu included in the pager layout between
				// visible and gone.
				View view = getView().findViewById(R.id.includeRSSMenuDown);
				if (view.getVisibility() == View.GONE) {
					view.setVisibility(View.VISIBLE);
				}else{
					view.setVisibility(View.GONE);
				}
			}
		});
		textViewActualRss = (TextView) actionBar.getCustomView().findViewById(R.id.textViewMenuActualItem);
		textViewTotalRss = (TextView) actionBar.getCustomView().findViewById(R.id.textViewMenuNumItem);
		// The counter is 1-based: with actualPosition 0 and 12 articles, the header reads "1" and
		// "12".
		textViewActualRss.setText(String.valueOf(actualPosition + 1));
		textViewTotalRss.setText(String.valueOf(section.getArticles().size()));
		
		// Si la seccion tiene color se cambia. Sino se ve la plantilla predefinida
		ImageView imageViewUpColor = (ImageView) actionBar.getCustomView().findViewById(R.id.imageViewSectionUpColor);
		// Color.parseColor throws IllegalArgumentException for a string it can't parse, so only a
		// well-formed value such as "#FF0000" reaches here safely; null or empty hides the color
		// bar.
		if (section.getColorSection() != null && !section.getColorSection().equals("")) {
			imageViewUpColor.setVisibility(View.VISIBLE);
			imageViewUpColor.setBackgroundColor(Color.parseColor(section.getColorSection()));
		} else {
			imageViewUpColor.setVisibility(View.GONE);
		}
	}

	private void resetHeader() {
		ActionBar actionBar = ((SlidingFragmentActivity)getActivity()).getSupportActionBar();
		actionBar.setCustomView(com.gi.elmundo.main.R.layout.cabecera);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// The activity is captured at pause time, and the menu button listener opens the sliding
		// menu on it.
		final Activity activity = getActivity();
		actionBar.getCustomView().findViewById(com.gi.elmundo.main.R.id.imageViewMenuButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SlidingFragmentActivity)activity).getSlidingMenu().showMenu();
			}
		});
		// Boton para suscribirse: se muestra si no tiene acceso y el paywall general esta activado.
		View btSuscribete = actionBar.getCustomView().findViewById(R.id.btSuscribete);
		btSuscribete.setOnClickListener(new OpenSoftPaywallListener(getActivity()));
		
		boolean hasAccessGranted = PaywallManager.INSTANCE.hasAccessGranted(getActivity());
		boolean isGeneralPaywall = SoftPaywallManager.INSTANCE.getGeneralPaywall(getActivity());
		if (PayWallManagerElMundo.INSTANCE.mustShowSuscribeButton()) {
			if (!hasAccessGranted && isGeneralPaywall) {
				btSuscribete.setVisibility(View.VISIBLE);
			} else {
				btSuscribete.setVisibility(View.GONE);
			}
		} else {
			btSuscribete.setVisibility(View.GONE);
		}
	}
	
	private void showPopup() {
		ActionBar actionBar = ((SlidingFragmentActivity)getActivity()).getSupportActionBar();
		View root = actionBar.getCustomView();
		// The message comes from the soft paywall manager, and the popup is anchored on the
		// current action bar custom view.
		String message = SoftPaywallManager.INSTANCE.getPopupMessage(getActivity());
		PopupManager.INSTANCE.showPopupWindow(getActivity(), root, message);
	}

    //------------------------------------------------------------------------
	// ViewPager
	//------------------------------------------------------------------------
	
	public void initViewPager(View v) {
		viewPager = (ViewPager) v.findViewById(R.id.viewPagerRSSDetail);
		
		// Falls back to the static section when this instance never had init called, for example
		// after re-creation.
		if (section == null) {
			section = lastSectionStaticCharged;
		}
		// The constructor fills fragmentsList, so the list is ready for the menu binding below.
		pagerAdapter = new ScreenSlidePagerAdapterRSSDetail(getChildFragmentManager(), actualPosition);
		
		if (section != null) {
			downloadArticlesThumbnails(section.getArticles());
			
			viewPager.setAdapter(pagerAdapter);
			// The page change listener is attached after this call, so the starting page does not
			// go through the paywall check in onPageSelected.
			viewPager.setCurrentItem(actualPosition);
	
			// Menu de tipografia y suscribirse
			rssDetailMenu = new RSSDetailUpMenu();
			View viewMenu = v.findViewById(R.id.includeRSSMenuDown);
			// fragmentsList.get throws IndexOutOfBoundsException if actualPosition is not below
			// the article count, for example with an empty section.
			rssDetailMenu.initView(viewMenu, fragmentsList.get(actualPosition), actualPosition, section);
			
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
	
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {}
				@Override
				public void onPageScrollStateChanged(int arg0) {}
	
				@Override
				public void onPageSelected(final int position) {
					// Guards against positions outside the article list before indexing it.
					if (position >= 0 && position < section.getArticles().size()) {
						View viewMenu = getView().findViewById(R.id.includeRSSMenuDown);
						// The menu is rebound to the new page before the access result arrives.
						rssDetailMenu.initView(viewMenu, fragmentsList.get(position), position, section);
						Test.test("onPageSelected " + position);
						Test.test("onPageSelected " + section.getArticle(position).getTitle());
						
						// The article's link serves as the id the paywall counts accesses by.
						String showId = section.getArticle(position).getLink().toString();
						SoftPaywallManager.INSTANCE.accessGranted(getActivity(), showId, new OnAccessListener() {
							
							@Override
							public void onAccessGranted(boolean paywallCounterUpdated) {
								// Only granted pages are recorded here, which is what a cancelled
								// paywall falls back to.
								lastPagerPositionVisited = position;
								setActualArticle(position, paywallCounterUpdated);
								if (paywallCounterUpdated) showPopup();
							}
							
							@Override
							public void onAccessDenied() {
								Intent intent = new Intent(getActivity(), SoftPaywallActivity.class);
								startActivityForResult(intent, REQUEST_CODE_SOFT_PAYWALL_ACTIVITY);
							}
						});
						
						// Shows actualPosition, which only the grant callback changes. If that
						// callback runs before this line, the new page number appears; otherwise
						// the previous one stays.
						textViewActualRss.setText(String.valueOf(actualPosition + 1));
					}
				}
			});
		}
	}
	
	//------------------------------------------------------------------------
    // ViewPager Adapter
	//------------------------------------------------------------------------
	
	private class ScreenSlidePagerAdapterRSSDetail extends FragmentStatePagerAdapter {
		/**
		 * Clears the shared list and builds one fragment per article. With a null section or null
		 * articles it only logs, leaving the list empty so getCount returns 0.
		 */
		public ScreenSlidePagerAdapterRSSDetail(FragmentManager fm, int actualPos) {
			super(fm);
			fragmentsList.clear();
			
			if (section != null) {			
				Collection<? extends Article> articles = section.getArticles();
				if (articles != null) {
					int len = articles.size();
					for (int i = 0; i < len; i++) {
						RSSDetailFragment fragment = initFragment(i);
						fragmentsList.add(fragment);
					}
				} else {
					Log.e("tag", "Error RSS Detail articulos null. " + section.getTitleSection());
				}
			} else {
				Log.e("tag", "Error RSS Detail seccion nula.");
			}
		}
		
		@Override
		public Fragment getItem(int position) {
			// Returns the pre-built fragment for the index. A null slot is replaced in place,
			// removed and then inserted at the same position, to keep index alignment with the
			// articles.
			RSSDetailFragment fragment = fragmentsList.get(position);
			
			if (fragment == null) {
				fragment = initFragment(position);
				fragmentsList.remove(position);
				fragmentsList.add(position, fragment);
			}
			
			return fragment;
		}
		
		@Override
		public int getCount() {
			// The count equals the number of fragments built, one per article.
			return fragmentsList.size();
		}
	}
	
	
	//------------------------------------------------------------------------
	// New
	//------------------------------------------------------------------------

	private RSSDetailFragment initFragment(int position) {
		RSSDetailFragment fragment = new RSSDetailFragment();
		// Each fragment receives the whole section plus its own index.
		fragment.init(section, position);
		return fragment;
	}

	//------------------------------------------------------------------------
	// Setter/Getter
	//------------------------------------------------------------------------

	public Section getSection() {
		return section;
	}
	
	public void setSection(Section section) {
		this.section = section;
		// The static copy lets a later instance without init recover this section.
		lastSectionStaticCharged = this.section;
	}
	
	public void setActualArticle(int position, boolean tag) {
		actualPosition = position;
		// Tags the section together with the article at the new position and passes the flag
		// along. section must be non-null here, or this throws.
		TaggingManagerData.getInstance().tag(null, section, section.getArticle(actualPosition), tag);
	}

	//------------------------------------------------------------------------
	
	// Fragment Public Construct
	public void init(Section section, int position, boolean updated) {
		// The section must be set before setActualArticle, because the tagging call reads it.
		setSection(section);
		setActualArticle(position, updated);
		// Left for onActivityCreated, which shows the paywall popup once the header exists.
		firstPaywallCounterUpdated = updated;
	}
	
	
}
