/*
 * One page of the RSS detail pager, showing the article at index actualArticle of a Section. init
 * stores the section and the index, and it has to be called before the view is created because
 * initView reads both. The view fills the main image, section name, title, signature and body,
 * plus previous and next teasers. Clicking a teaser passes a paywall check before moving the
 * viewPagerRSSDetail pager. Tapping the main image opens MultimediaDetailsActivityRss for video
 * articles, or a DialogImageDetail otherwise. showImage redoes the image part on an existing view.
 */
package com.gi.elmundo.main.rss;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gi.elmundo.main.MultimediaDetailsActivityRss;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.util.TextViewUtils;
import com.gi.elmundodata.SoftPaywallActivity;
import com.gi.elmundodata.dao.GenericDaoDownloadableImage;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.dao.articles.Thumbnail;
import com.gi.elmundodata.listener.OnAccessListener;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.parser.article.Article;

import java.util.ArrayList;
import java.util.List;

public class RSSDetailFragment extends Fragment {
	/**
	 *  default value for RSS signature separator
     */
	private static final String SIGNATURE_SEPARATOR = " | ";
	/**
	 * index of the article shown in this fragment
	 */
	int actualArticle=0;
	/**
	 * When this is null, initView only logs an error and leaves the layout as inflated.
	 */
	private Section section;

	public RSSDetailFragment() {
		super();		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Adds the activity_action_bar menu, inflated in onCreateOptionsMenu.
		setHasOptionsMenu(true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.rss_detail, container, false);
		initView(v);
		return v;
	}

	private void initView(View view) {
		initImageView(view, true);
		TextView textViewSectionName = (TextView) view.findViewById(R.id.textViewRSSDetailSectionName);
		TextView textViewArticleTitle = (TextView) view.findViewById(R.id.textViewRSSDetailArticleTitle);
		TextView textViewArticleSignatureCreator = (TextView) view.findViewById(R.id.textViewRSSDetailSignatureCreator);
		TextView textViewArticleSignatureDate = (TextView) view.findViewById(R.id.textViewRSSDetailSignatureDate);
		
		TextView textViewArticleTitleSiguiente = (TextView) view.findViewById(R.id.textViewTitleSiguiente);
		TextView textViewArticleEntradillaSiguiente = (TextView) view.findViewById(R.id.textViewEntradillaSiguiente);
		ImageView imageViewArticleTitleSiguiente = (ImageView) view.findViewById(R.id.imageViewThumbNailSiguiente);
		TextView textViewArticleTitleAnterior = (TextView) view.findViewById(R.id.textViewTitleAnterior);
		TextView textViewArticleEntradillaAnterior  = (TextView) view.findViewById(R.id.textViewEntradillaAnterior);
		ImageView imageViewArticleTitleAnterior = (ImageView) view.findViewById(R.id.imageViewThumbNailAnterior);	
		
		TextView textViewArticleText= (TextView) view.findViewById(R.id.textViewRSSDetailText);
		if (section != null){
			// The articles are copied into a list so they can be reached by position.
			// actualArticle must lie in [0, size), or get throws.
			List<Article> articles = new  ArrayList<Article>(section.getArticles());
			Article article    = articles.get(actualArticle);
			// i and l become the previous and next indexes. Example: index 0 of 3 gives --i = -1,
			// so the previous teaser is hidden, while ++l = 1 shows a next teaser for article 1.
			// Index 2 of 3 gives a previous teaser for article 1, and ++l = 3 hides the next one.
			int i=actualArticle;
			int l=actualArticle;
			if (--i  >=0){
				view.findViewById(R.id.textViewAnterior).setVisibility(View.VISIBLE);
				view.findViewById(R.id.LinearLayoutAnterior).setOnClickListener( new OnItemClickListenerRSSArticle(i));
				textViewArticleTitleAnterior.setVisibility(View.VISIBLE);
				textViewArticleEntradillaAnterior.setVisibility(View.VISIBLE);
				imageViewArticleTitleAnterior.setVisibility(View.VISIBLE);	
				Article articleanterior =   articles.get(actualArticle-1);
				textViewArticleTitleAnterior.setText(articleanterior.getTitle());
				textViewArticleEntradillaAnterior.setText (Html.fromHtml(articleanterior.getDescription()));
				// Only a bitmap that GenericDaoDownloadableImage already returns is shown; nothing
				// is downloaded here. When there is a URL but no bitmap, the view stays visible
				// with its layout drawable.
				if (articleanterior.getThumbnailUrl() !=  null) {
					Thumbnail thumbnail = (Thumbnail) articleanterior.getThumbnail();
					Bitmap bitmapThumbnail = GenericDaoDownloadableImage.getBitmap(thumbnail, getActivity());
					if (bitmapThumbnail != null ) {
						imageViewArticleTitleAnterior.setImageBitmap(bitmapThumbnail);
						imageViewArticleTitleAnterior.setVisibility(View.VISIBLE);
					}
				}else{
					imageViewArticleTitleAnterior.setVisibility(View.GONE);
				}
				
			}else{
				view.findViewById(R.id.textViewAnterior).setVisibility(View.GONE);
				textViewArticleTitleAnterior.setVisibility(View.GONE);
				textViewArticleEntradillaAnterior.setVisibility(View.GONE);
				imageViewArticleTitleAnterior.setVisibility(View.GONE);
			}
			if (++l  <articles.size()){
				view.findViewById(R.id.textViewSiguiente).setVisibility(View.VISIBLE);
				view.findViewById(R.id.LinearLayoutSiguiente).setOnClickListener( new OnItemClickListenerRSSArticle(l));
				textViewArticleTitleSiguiente.setVisibility(View.VISIBLE);
				textViewArticleEntradillaSiguiente.setVisibility(View.VISIBLE);
				imageViewArticleTitleSiguiente.setVisibility(View.VISIBLE);				
				Article articleSiguiente =   articles.get(actualArticle+1);
				textViewArticleTitleSiguiente.setText(articleSiguiente.getTitle());
				textViewArticleEntradillaSiguiente.setText (Html.fromHtml(articleSiguiente.getDescription()));
				if (articleSiguiente.getThumbnailUrl() !=  null) {
					Thumbnail thumbnail = (Thumbnail) articleSiguiente.getThumbnail();
					Bitmap bitmapThumbnail = GenericDaoDownloadableImage.getBitmap(thumbnail, getActivity());
					if (bitmapThumbnail != null ) {
						imageViewArticleTitleSiguiente.setImageBitmap(bitmapThumbnail);
						imageViewArticleTitleSiguiente.setVisibility(View.VISIBLE);
					}
				}else{
					imageViewArticleTitleSiguiente.setVisibility(View.GONE);
				}
				
			}else{
				view.findViewById(R.id.textViewSiguiente).setVisibility(View.GONE);
				textViewArticleTitleSiguiente.setVisibility(View.GONE);
				textViewArticleEntradillaSiguiente.setVisibility(View.GONE);
				imageViewArticleTitleSiguiente.setVisibility(View.GONE);
			}	

			if (article != null){
				if (article.getMediaTitle()!=null){
					// The pipe is escaped because split takes a regex, and only the part before
					// the first pipe is shown, so "Sports|Photo" shows "Sports".
					String[]    textSeg = article.getMediaTitle () .split("\\|");
					textViewSectionName.setText(textSeg[0]);
				}
				if (article.getTitle()!=null)
					TextViewUtils.setLinks(textViewArticleTitle, article.getTitle(),null);

				if (article.getCreator()!=null){
					SpannableStringBuilder strSignature = new SpannableStringBuilder(article.getCreator());
					// The creator text is coloured with color_details_signature_name over its full
					// length.
					strSignature.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_details_signature_name)), 0, article.getCreator().length(), 0);
					textViewArticleSignatureCreator.setText(strSignature);
				}
				if (article.getDateString()!=null)
					textViewArticleSignatureDate.setText(article.getDateString());

				if (article.getDescription()!=null)
					TextViewUtils.setLinks(getActivity(),textViewArticleText,TextViewUtils.replaceReadAndListen (ladillosMasPekes(article.getDescription())),null);
			}else{
				Log.e("tag", "Error article is null");
			}
		}else{
			Log.e("tag", "Error Section is null initView ");
		}
	}

	/**
	 * Turns h3 tags into b tags, so these subheads show as bold text in the body; a null content
	 * becomes an empty string.
	 */
	private String ladillosMasPekes(String content) {
		if (content == null )
			content= "";
		
		return content.replaceAll("<h3>",	"<b>").replaceAll("</h3>", "</b>");
	}
	
	private void initImageView(View view, boolean firtsTime) {
		
		final ImageView imageViewDownloadableArticle = (ImageView) view.findViewById(R.id.imageViewDrawableRssDetail);
		// Hidden by default and shown again only when a bitmap is already available.
		imageViewDownloadableArticle.setVisibility(View.GONE);
		if (section!=null){
			ArrayList<Article> articles       = new  ArrayList<Article>(section.getArticles());
			
			if (articles!=null){
				Article article    = articles.get(actualArticle);

				if (article !=  null) {
					// The click listener is attached whenever there is an image URL or a video,
					// even if no bitmap is found and the view stays hidden.
					if ( (article.getImageUrl()!=null) || (  article.hasVideo())  ){
						initListener(view, imageViewDownloadableArticle, article, firtsTime);
						Media  imageMedia        = (Media) article.getImageMedia();
						Bitmap  bitmap           = GenericDaoDownloadableImage.getBitmap(imageMedia, view.getContext());
						if(bitmap != null){
							imageViewDownloadableArticle.setImageBitmap(bitmap);
							imageViewDownloadableArticle.setVisibility(View.VISIBLE);
						}
					}
					
					// The play icon is shown for video articles, and nothing here hides it again.
					if(  article.hasVideo()  ){
						view.findViewById(R.id.imageViewPlayImage).setVisibility(View.VISIBLE);
					}
				}	
			}
		}
	}
	
	/**
	 * Does nothing before the view exists or after it is destroyed, because getView then returns
	 * null.
	 */
	public void showImage(){
		View view = getView();
		if(view != null){
			initImageView(view, false);
		}
	}

	private void initListener( View view, ImageView imageViewDownloadableArticle, final Article article, boolean firtsTime ) {
		imageViewDownloadableArticle.setOnClickListener(new OnClickListenerImageView(article, view));
	}

	public void init(Section section, int actualTopic) {
		setSection(section);
		setActualArticle(actualTopic);
	}


	private class OnClickListenerImageView implements View.OnClickListener {
		Article article;
		View view;
		public OnClickListenerImageView(Article aux, View view){
			article = aux;
			this.view =   view;
		}

		@Override
		public void onClick(View v) {

			if ( article.hasVideo() ){
				Intent intent = new Intent(getActivity(), MultimediaDetailsActivityRss.class);
				
				// The section and the index reach the activity through its static init before it
				// starts, not through Intent extras.
				MultimediaDetailsActivityRss.init(section, actualArticle);
				getActivity().startActivity(intent);

			}else {
				DialogImageDetail dlg = new DialogImageDetail();
				Bundle data = new Bundle();
				// The dialog gets its texts from the bundle and its image from the Article passed
				// through setArticle.
				data.putString(DialogImageDetail.EXTRA_TITLE, article.getMediaTitle());
				data.putString(DialogImageDetail.EXTRA_DESCRIPTION, article.getMediaDescription());
				data.putString(DialogImageDetail.EXTRA_URL_IMAGE, article.getImageUrl());
				dlg.setArguments(data);
				dlg.setArticle(article);
				dlg.show(getActivity().getSupportFragmentManager(),null);

			}

		}

	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.activity_action_bar, menu);

	}

	public void setSection(Section section) {
		this.section = section;
	}
	public int getActualArticle() {
		return actualArticle;
	}
	public void setActualArticle(int actualArticle) {
		this.actualArticle = actualArticle;
	}
	public Section getSection() {
		return section;
	}
	/**
	 * Teaser click handler for the article at articleActual. It reads that article's link and asks
	 * SoftPaywallManager for access to it. Access moves the pager to that index; denial opens
	 * SoftPaywallActivity.
	 */
	public class OnItemClickListenerRSSArticle implements View.OnClickListener {

		private int articleActual;

		public OnItemClickListenerRSSArticle(int i) {
			super();
			articleActual = i;
		}

		@Override
		public void onClick(View arg0) {
			// The target article's link must be non-null, because toString is called on it
			// directly.
			String url = section.getArticle(articleActual).getLink().toString();
			SoftPaywallManager.INSTANCE.accessGranted(getActivity(), url, new OnAccessListener() {
				
				@Override
				public void onAccessGranted(boolean granted) {
					// articleActual is used as the pager position, so the pager's pages must
					// follow the section's article order.
					ViewPager viewPager = (ViewPager) getActivity().findViewById(R.id.viewPagerRSSDetail);
					viewPager.setCurrentItem(articleActual, true);
				}

				@Override
				public void onAccessDenied() {
					Intent i = new Intent(getActivity(), SoftPaywallActivity.class);
	                getActivity().startActivity(i);
				}
			});
			
			
		}


	}

}
