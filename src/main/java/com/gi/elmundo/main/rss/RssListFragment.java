/*
 * Shows the articles of one Section as a list whose first row is a lead with the large image and
 * bigger text, and whose other rows use thumbnails. onCreateView copies the section's articles
 * into an ArticleAdapter and starts one async image download. When that download reports progress
 * or finishes, the adapter is refreshed, so Wrapper re-reads each row's bitmap from local storage.
 * A tap on a row goes through the soft paywall before the article opens. setSection must be called
 * before the view is created, and the optional header viewUp is refreshed in onResume and hidden
 * in onPause.
 */
package com.gi.elmundo.main.rss;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gi.elmundo.main.BaseFragment;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.manager.FragmentManagerElMundo;
import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundo.main.util.TextViewUtils;
import com.gi.elmundodata.SoftPaywallActivity;
import com.gi.elmundodata.dao.Downloadable;
import com.gi.elmundodata.dao.GenericDaoDownloadableImage;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.dao.articles.Thumbnail;
import com.gi.elmundodata.listener.OnAccessListener;
import com.gi.elmundodata.manager.ArticleManager;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.LoadImagesAsynctask;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class RssListFragment extends BaseFragment {

	SortedSet<String> cacheKeys = new TreeSet<String>();
	/**
	 * Supplied through setSection; if it is still null when onCreateView runs, the layout is
	 * returned with no adapter or click listener.
	 */
	Section section;
  ListView listView;
  /**
   * Optional header; every lifecycle use checks it for null, so when it is absent, resume and
   * pause only call through to the superclass.
   */
  ViewRssListArticlesUpUpdate viewUp;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(
				R.layout.rss_list_articles, container, false);

		if (section != null) {
			listView = (ListView) view
					.findViewById(R.id.listViewRSSList);
			if (listView != null && section.getArticles() != null) {
				// The adapter works on this copy rather than on the section's own list, in the
				// same order, so row positions still match section.getArticle(position) in the
				// click listener.
				final List<Article> articles = new ArrayList<Article>(
						section.getArticles());
				if (articles != null) {
					listView.setAdapter(new ArticleAdapter(getActivity(),
							articles));

					listView.setOnItemClickListener(new OnItemClickListenerRSSArticle());
					
					// Started after setAdapter because the task's notifyDataSetChanged casts
					// listView.getAdapter() to BaseAdapter.
					downloadArticlesThumbnails(listView, articles);
				}
			}
		}
		return view;
	}
	
	
	
	@Override
  public void onResume() {
	  super.onResume();
	  if(viewUp !=null){
	    viewUp.updateUpView(section);
	    viewUp.show(true);
	  }
  }

  @Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}
	
	@Override
	public void onPause() {
	  super.onPause();
	  if(viewUp !=null){
	    viewUp.show(false);
	  }
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	public void setSection(Section section) {
		this.section = section;
	}

	/**
	 * Builds one downloadable per article, in list order: the lead's full image media and then
	 * thumbnails. For three articles the list is [image of article 0, thumbnail of article 1,
	 * thumbnail of article 2], matching what initImage reads for each position.
	 */
	private void downloadArticlesThumbnails(final ListView listView,
			final List<Article> articles) {

		LoadImagesAsynctask loadImagesAsynctask = new LoadImagesAsynctask(
				listView.getContext(), -1) {

			@Override
			public void downloadFinished(Context context) {
				// When the task finishes, every article's downloadables are passed to
				// ArticleManager to be saved in the database.
				for (Article article : articles) {
					ArticleManager.getInstance().saveDownloadablesInDB(article);
				}
			}

			@Override
			public void notifyDataSetChanged() {
				((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
			}
		};
		// The first article shows the big image, the rest only the thumbnail
		boolean first = true;
		List<Downloadable> downloadables = new ArrayList<Downloadable>();
		for (Article article : articles) {
			if (first) {
				downloadables.add(article.getImageMedia());
				first = false;
			} else {
				downloadables.add(article.getThumbnail());
			}
		}
		loadImagesAsynctask.execute(downloadables);
	}

	/**
	 * Passes -1 as the layout resource because getView inflates rss_list_item itself and never
	 * relies on ArrayAdapter's default row building.
	 */
	public class ArticleAdapter extends ArrayAdapter<Article> {

		private List<Article> listArticles;

		public ArticleAdapter(Context context, List<Article> objects) {
			super(context, -1, objects);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			Wrapper wrapper = null;
			Context context = parent.getContext();

			// A new row view gets a fresh Wrapper stored as its tag, and a recycled view reuses
			// the Wrapper in its tag, so each row view looks up its subviews only once.
			if (view == null) {
				view = Inflate.inflate(context, R.layout.rss_list_item, parent);
				wrapper = new Wrapper(view);
				view.setTag(wrapper);
			}
			if (wrapper == null) {
				wrapper = (Wrapper) view.getTag();
			}
			Article article = getItem(position);

			wrapper.init(article, position);
			return view;
		}

	}

	/**
	 * Holds a row's root view and caches each subview the first time its getter or show helper
	 * looks it up by id.
	 */
	public class Wrapper {
		View base;
		ImageView thumbNail;
		TextView title;
		ImageView image;
		TextView mainTitle;
		TextView entradilla;
		View thumbNailPlay;
		View imageViewPlay;
		
		public Wrapper(View base) {
			this.base = base;
		}

		/**
		 * Because rows are recycled, each text field is written on every bind, and a null media
		 * title or description is set to empty text so that text from the previous article does
		 * not remain.
		 */
		public void init(final Article article, final int position) {
			TextView mainTitleTextView = getMainTitle();
			TextView titleTextView = getTitle();
			TextView entradillaTextView = getEntradilla();

			titleTextView.setText(article.getTitle());
			if (article.getMediaTitle() != null) {
				// Keeps only the text before the first '|', so "Madrid|Foto" becomes "Madrid", and
				// a title with no bar is kept whole.
				String mainTitle = article.getMediaTitle().split("\\|")[0];
				TextViewUtils.setLinks(mainTitleTextView, mainTitle, null,
						false);
			} else {
				mainTitleTextView.setText("");
			}
			if(article.getMediaDescription()!=null){
				String entradilla = article.getMediaDescription();
				TextViewUtils.setLinks(entradillaTextView, entradilla, null,
						false);
			}else{
				entradillaTextView.setText("");
			}
			
			initImage(position, article);

			// Row 0 gets the larger lead sizes and every other row gets the normal sizes.
			setFirstTextSize(titleTextView.getContext(), mainTitleTextView,
					titleTextView, entradillaTextView, position == 0 ? true
							: false);

			titleTextView.setMaxLines(3);
		}

		/**
		 * Cuts text that runs past three lines at the end of the third line (layout line index 2),
		 * drops three more characters and appends "...". If the third line ends at character 120,
		 * characters 0–116 are kept before the "...". The view must already be laid out, because
		 * the cut point comes from getLayout().
		 */
		private void setEndToTextView(TextView textView) {
			if (textView.getLineCount() > 3) {
				int lineEndIndex = textView.getLayout().getLineEnd(2);
				CharSequence text = textView.getText()
						.subSequence(0, lineEndIndex - 3) + "...";
				textView.setText(text);
				textView.invalidate();
			}
		}

		/**
		 * Hides both image views first so a recycled row never shows a stale bitmap. A view
		 * becomes visible only when getBitmap returns a stored bitmap. Until then it stays hidden,
		 * and the next notifyDataSetChanged rebinds it. The play overlay follows hasVideo only on
		 * the image kind that the position uses, and the other overlay is always hidden.
		 */
		private void initImage(int position, final Article article) {
  		boolean hasVideo = article.hasVideo();
      ImageView image = getImage();
      ImageView viewThumbnail = getThumbnail();

      image.setVisibility(View.GONE);
      viewThumbnail.setVisibility(View.GONE);
      if(position==0){
        if (article.getImageUrl() != null) {
          Media media = article.getImageMedia();
          Bitmap bitmap = GenericDaoDownloadableImage.getBitmap(media,
              getActivity());
          if (bitmap != null) {
            image.setImageBitmap(bitmap);
            image.setVisibility(View.VISIBLE);
          }
        }
  			showImagePlay(hasVideo);
  			showThumbnailPlay(false);
      }else{
        String urlThumbnail = article.getThumbnailUrl();
        if (urlThumbnail != null) {
          Thumbnail thumbnail = article.getThumbnail();
          Bitmap bitmapThumbnail = GenericDaoDownloadableImage.getBitmap(
              thumbnail, getActivity());
          if (bitmapThumbnail != null) {
            viewThumbnail.setImageBitmap(bitmapThumbnail);
            viewThumbnail.setVisibility(View.VISIBLE);
          }
        }
  			showThumbnailPlay(hasVideo);
  			showImagePlay(false);
      }
      
    
    }

		/**
		 * getDimensionPixelSize already returns pixels, so the sizes are applied with
		 * COMPLEX_UNIT_PX to prevent them from being scaled a second time.
		 */
		private void setFirstTextSize(Context context,
				TextView mainTitleTextView, TextView titleTextView,
				TextView entradillaTextView, boolean firstAndBig) {

			float mainTitle;
			float title;
			float entradilla;
			if (firstAndBig) {
				mainTitle = context.getResources().getDimensionPixelSize(
						R.dimen.rss_main_title_first);
				title = context.getResources().getDimensionPixelSize(
						R.dimen.rss_title_first);
				entradilla = context.getResources().getDimensionPixelSize(
						R.dimen.rss_entradilla_first);

			} else {
				mainTitle = context.getResources().getDimensionPixelSize(
						R.dimen.rss_main_title);
				title = context.getResources().getDimensionPixelSize(
						R.dimen.rss_title);
				entradilla = context.getResources().getDimensionPixelSize(
						R.dimen.rss_entradilla);
			}

			mainTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTitle);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, title);
			entradillaTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					entradilla);
		}
		
		private void showThumbnailPlay(boolean show){
			if(thumbNailPlay==null){
				thumbNailPlay = base.findViewById(R.id.imageViewPlayThumbnail);
			}
			if(show){
				thumbNailPlay.setVisibility(View.VISIBLE);
			}else{
				thumbNailPlay.setVisibility(View.GONE);
			}
		}
		
		private void showImagePlay(boolean show){
			if(imageViewPlay==null){
				imageViewPlay = base.findViewById(R.id.imageViewPlayImage);
			}
			if(show){
				imageViewPlay.setVisibility(View.VISIBLE);
			}else{
				imageViewPlay.setVisibility(View.GONE);
			}
		}

		public TextView getMainTitle() {
			if (mainTitle == null) {
				mainTitle = (TextView) base
						.findViewById(R.id.textViewMainTitle);
			}
			return mainTitle;
		}
		
		public TextView getEntradilla() {
			if (entradilla == null) {
				entradilla = (TextView) base
						.findViewById(R.id.textViewEntradilla);
			}
			return entradilla;
		}

		public ImageView getImage() {
			if (image == null) {
				image = (ImageView) base.findViewById(R.id.imageViewImage);
			}
			return image;
		}

		public TextView getTitle() {
			if (title == null) {
				title = (TextView) base.findViewById(R.id.textViewTitle);
			}
			return title;
		}

		public ImageView getThumbnail() {
			if (thumbNail == null) {
				thumbNail = (ImageView) base.findViewById(R.id.imageViewThumbNail);
			}
			return thumbNail;
		}

		public ImageView getThumbnailSimple() {
			if (thumbNail == null) {
				thumbNail = (ImageView) base.findViewById(R.id.imageViewThumbNail);
			}
			return thumbNail;
		}

		public View getImageSimple() {
			if (image == null) {
				image = (ImageView) base.findViewById(R.id.imageViewImage);
			}
			return image;
		}
	}

	/**
	 * Resolves the article through the section by list position, asks the soft paywall whether its
	 * link may be opened, and then either swaps in the content fragment with the consumed flag or
	 * starts SoftPaywallActivity.
	 */
	public class OnItemClickListenerRSSArticle implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position,
				long id) {
			String link = section.getArticle(position).getLink()
					.toString();

			SoftPaywallManager.INSTANCE.accessGranted(
			    RssListFragment.this.getActivity(), link,
					new OnAccessListener() {

						@Override
						public void onAccessGranted(boolean consumed) {
							FragmentManagerElMundo.changeContentFragment(
							    RssListFragment.this.getActivity(),
									section, position, consumed);
						}

						@Override
						public void onAccessDenied() {
							Intent intent = new Intent(
							    RssListFragment.this.getActivity(),
							    SoftPaywallActivity.class);
							RssListFragment.this.getActivity().startActivity(intent);
						}
					});

		}

	}

}
