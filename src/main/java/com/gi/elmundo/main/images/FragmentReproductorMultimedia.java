/*
 * A pager page shows one multimedia item: a preview image, an optional video and its title and
 * description, which are laid out in both a portrait text panel and a landscape text panel.
 * onCreateView reads the arguments bundle and fills every view. Unless EXTRA_START_VIDEO is false,
 * it starts the video at once; otherwise the play button starts it with initVideo. The isPortrait
 * field and the static MultimediaDetailsActivityPager.showText flag decide which text panel is
 * visible. Tapping the image toggles that panel and writes the choice back to showText, so the
 * choice carries across pages. The preview bitmap loads only after an Article has been given
 * through setArticle.
 */
package com.gi.elmundo.main.images;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.gi.elmundo.main.MultimediaDetailsActivityPager;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.util.TextViewUtils;
import com.gi.elmundo.main.view.ImageViewDownloadable;
import com.gi.elmundodata.dao.GenericDaoDownloadableImage;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.Test;

public class FragmentReproductorMultimedia extends Fragment {
	
	/**
	 * Keys read from getArguments(). The width and height values resize the preview image only
	 * when they are above zero.
	 */
	public static final String EXTRA_URL_IMAGE = "extra_image_url";
	public static final String EXTRA_URL_VIDEO = "extra_video_url";
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_DESCRIPTION = "extra_description";
	public static final String EXTRA_START_VIDEO = "START_VIDEO";
	public static final String EXTRA_WIDTH_IMAGE = "WIDTH_IMAGE";
	public static final String EXTRA_HEIGHT_IMAGE = "HEIGHT_IMAGE";
	
	private String tag = "Reproductor";
	
	/**
	 * Feeds the preview bitmap and the text refresh in setLandScape. It may be null, and both of
	 * those uses then skip their work.
	 */
	private Article article;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Puts the preview image and a progress bar in front, then plays only when a URL exists and a
	 * connection is found. Otherwise the video, spinner and play button are all hidden. The
	 * spinner and image stay up until the prepare or error listener calls dismissFrontViews.
	 */
	public void initVideo(View v) {
		showImageView(v);
		showImage(v, article);
		Bundle bundle = getArguments();
		VideoView vv = (VideoView) v.findViewById(R.id.VideoView01);
		String video = bundle.getString(EXTRA_URL_VIDEO);
		View pb = v.findViewById(R.id.progressBarVideo);
		pb.setVisibility(View.VISIBLE);
		// Without a connection the play button is hidden too, so this page offers no way to retry.
		if (video != null && ImageViewDownloadable.thereIsConnection(v.getContext())) {
			vv.setVisibility(View.VISIBLE);
			try {
				vv.setVideoURI(Uri.parse(video));

				MediaController mc = new MediaController(getActivity());
				vv.setMediaController(mc);
				vv.requestFocus();
				vv.setOnPreparedListener(new OnPreparedListenerVideo());
				vv.setOnErrorListener(new OnErrorListenerVideo());

				vv.start();
				mc.show();

				View iv = v.findViewById(R.id.imageViewVideoViewPlay);
				iv.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), R.string.error_cannot_charge_video, Toast.LENGTH_SHORT).show();
				vv.setVisibility(View.GONE);
				View iv = v.findViewById(R.id.imageViewVideoViewPlay);
				iv.setVisibility(View.GONE);
				pb.setVisibility(View.GONE);
			}
		} else {
			vv.setVisibility(View.GONE);
			pb.setVisibility(View.GONE);
			View iv = v.findViewById(R.id.imageViewVideoViewPlay);
			iv.setVisibility(View.GONE);
		}
	}

	
	/**
	 * Writes the article title and the panel visibility through Test.test. Any exception from the
	 * view lookups is ignored.
	 */
	private void test(View v) {
		Test.test("********************************+ "+ article.getTitle() + " +*****************************************");
		try {
			Test.test("Portrait + "+ (getLinearLayoutImagesTextPortrait(v).getVisibility() == View.VISIBLE));
			Test.test("Landscape + "+ (getLinearLayoutImagesTextPortrait(v).getVisibility() == View.VISIBLE));
		} catch (Exception e) {
		}
		Test.test("__________________________________________________________________________");
	}

	/**
	 * Hides and stops the VideoView. With no view yet, or once the view is gone, it only logs.
	 */
	public void stopVideo() {
		View v = getView();
		if (v != null) {
			VideoView vv = (VideoView) v.findViewById(R.id.VideoView01);
			vv.setVisibility(View.GONE);
			vv.stopPlayback();		
		} else {
			Log.e("tag", "stopVideo view was " + v);
		}
	}
	
	/**
	 * Orientation as last given to setLandScape or setLandScapeValue. The image tap reads it to
	 * choose which text panel to toggle.
	 */
	boolean isPortrait = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		final View v = inflater.inflate(R.layout.reproductor_video, container, false);
		String video = bundle.getString(EXTRA_URL_VIDEO);
		String image = bundle.getString(EXTRA_URL_IMAGE);
		String title = bundle.getString(EXTRA_TITLE);
		String description = bundle.getString(EXTRA_DESCRIPTION);
		// Defaults to true, so a video plays on creation unless the caller passes false.
		Boolean empezarVideo = bundle.getBoolean(EXTRA_START_VIDEO, true);
		VideoView vv = (VideoView) v.findViewById(R.id.VideoView01);
		if (video != null && empezarVideo) {			
			initVideo(v);
		} else {
			vv.setVisibility(View.GONE);
			v.findViewById(R.id.progressBarVideo).setVisibility(View.GONE);
		}

		// La imagen
		ImageView iv = (ImageView) v.findViewById(R.id.ImageViewVideoView);
		if (image != null) {
			iv.setVisibility(View.VISIBLE);
			// For example, a width of 640 with no height set makes the image 640 wide and keeps
			// the layout's height; -1 means absent.
			int width = bundle.getInt(EXTRA_WIDTH_IMAGE, -1);
			int height = bundle.getInt(EXTRA_HEIGHT_IMAGE, -1);
			ViewGroup.LayoutParams p = iv.getLayoutParams();
			if (width > 0) {
				p.width = width;
			}
			if (height > 0) {
				p.height = height;
			}

		} else {
			iv.setVisibility(View.GONE);
			
		}
		// Both text layouts get the same text, so an orientation switch only changes visibility.
		if (title != null) {
			TextViewUtils.setLinks(getTitleLandscape(v), title, null);
			TextViewUtils.setLinks(getTitlePortrait(v), title, null);
		} else {
			Toast.makeText(getActivity(), "TITLE == NULL!!", Toast.LENGTH_SHORT).show();
		}
		if (description != null) {
			TextViewUtils.setLinks(getDescriptionLandscape(v), description, null);
			TextViewUtils.setLinks(getDescriptionPortrait(v), description, null);
		}
		initTextOnOff(v);
		if (video != null) {			
			v.findViewById(R.id.imageViewVideoViewPlay).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View clicked) {	
					initVideo(v);
					
				}
			});
		} else {
			v.findViewById(R.id.imageViewVideoViewPlay).setVisibility(View.GONE);
		}
		// getView() is still null inside onCreateView, so the inflated root is passed explicitly
		// to apply the current orientation and showText.
		setLandScape(!isPortrait, v);
		return v;
	}

	/**
	 * Tapping the portrait text panel hides only that panel and leaves showText unchanged. Tapping
	 * the image toggles the panel for the current orientation and stores the result in showText.
	 */
	private void initTextOnOff(View cualquierView) {
		LinearLayout lin = (LinearLayout) cualquierView.findViewById(R.id.linearLayoutImagesText);
		lin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				
			}
		});
		View imageView = cualquierView.findViewById(R.id.ImageViewVideoView);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View cualquierView) {
				if (!isPortrait) { // Landscape
					// A null argument makes the getter fall back to getView(), which exists by the
					// time a click can happen.
					View scrollViewImagesTextLandScape = getScrollViewImagesTextLandScape(null);
					if (scrollViewImagesTextLandScape.getVisibility() == View.GONE){
						scrollViewImagesTextLandScape.setVisibility(View.VISIBLE);
						MultimediaDetailsActivityPager.showText = true;
					} else {
						scrollViewImagesTextLandScape.setVisibility(View.GONE);
						MultimediaDetailsActivityPager.showText = false;
					}
				} else { // Portrait
					View portrait = getLinearLayoutImagesTextPortrait(null);
					if (portrait.getVisibility() == View.GONE) {
						portrait.setVisibility(View.VISIBLE);
						MultimediaDetailsActivityPager.showText = true;
					} else {
						portrait.setVisibility(View.GONE);
						MultimediaDetailsActivityPager.showText = false;
					}
				}					
				
			}
		});
		
	}

	private class OnPreparedListenerVideo implements MediaPlayer.OnPreparedListener {
		@Override
		public void onPrepared(MediaPlayer mp) {
			dismissFrontViews();
		}

	}

	/**
	 * Clears the spinner, the preview image and the landscape text panel so the video is not
	 * covered. It does nothing once the view is gone.
	 */
	private void dismissFrontViews() {
		View v = getView();
		if (v != null) {
			v.findViewById(R.id.progressBarVideo).setVisibility(View.GONE);
			v.findViewById(R.id.ImageViewVideoView).setVisibility(View.GONE);
			getScrollViewImagesTextLandScape(null).setVisibility(View.GONE);
		}
	}

	private class OnErrorListenerVideo implements MediaPlayer.OnErrorListener {

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			dismissFrontViews();
			// Reports the error as not handled, so VideoView's own error handling also runs.
			return false;
		}
		
	}

	private void showImageView(View v) {
		v.findViewById(R.id.ImageViewVideoView).setVisibility(View.VISIBLE);
		
	}

	/**
	 * A null view falls back to getView(). If that is also null, the load is retried after 1 s
	 * and, only if needed, once more 3 s later, so the last attempt comes 4 s after the call.
	 */
	public void showImage(View v, final Article article) {
		if (v == null) {
			v = getView();
		}
		if (v == null) {
			// The view may not exist yet: retry after 1s and, if needed, once more after 3s
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					View view = getView();
					showImageWithView(view, article);
					if (view == null) {
						handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								View view = getView();
								showImageWithView(view, article);			
								
							}
						}, 3000);
					}
					
				}
			}, 1000);
		} else {
			showImageWithView(v, article);
		}
	}
	
	/**
	 * Loads a bitmap only into a visible preview image. When getBitmap returns null, the current
	 * picture stays.
	 */
	public void showImageWithView(View vv, Article article){ 
		// Lazy load Images
		if (vv == null || article == null) return;
		ImageView iv = (ImageView) vv.findViewById(R.id.ImageViewVideoView);
		if (iv != null && iv.getVisibility() == View.VISIBLE) {
			Media images = article.getImageMedia();
			if (images != null) {
				Bitmap b = GenericDaoDownloadableImage.getBitmap(images, vv.getContext()); // Intentamos pillar imagen grande
				if (b != null) {
					iv.setImageBitmap(b);
					iv.invalidate();					
				}
			
			}
		}
	}

	public Article getArticle() {
		return article;
	}

	public void setArticle(Article article) {
		this.article = article;
	}
	/**
	 * portrait es false
	 * 
	 * @param landScape
	 */
	public void setLandScape(boolean landScape, View v) {
		// With showText on, the matching panel is shown and the other hidden, and then the texts
		// are reloaded from the article. With it off, both panels are hidden. Exceptions, such as
		// a missing view before creation, are logged or ignored rather than thrown.
		isPortrait = !landScape;
		if (MultimediaDetailsActivityPager.showText) {
			try {
				if (landScape) {
					getLinearLayoutImagesTextPortrait(v).setVisibility(View.GONE);
					if (v == null) {
						v = getView();
					}
					// The landscape panel appears only while the video is hidden, so text never
					// covers a playing video. A view that is still null makes this throw, and the
					// catch below handles it.
					if (v.findViewById(R.id.VideoView01).getVisibility() == View.GONE) {

						getScrollViewImagesTextLandScape(v).setVisibility(View.VISIBLE);
					}
				} else {
					getLinearLayoutImagesTextPortrait(v).setVisibility(View.VISIBLE);
					getScrollViewImagesTextLandScape(v).setVisibility(View.GONE);
				}
				if (this.article != null) {
					// Puede que se haya cerrado
					String title = article.getTitle();
					if (title != null) {
						TextViewUtils.setLinks(getTitleLandscape(v), title, null);
						TextViewUtils.setLinks(getTitlePortrait(v), title, null);
					} else {
						Toast.makeText(getActivity(), "TITLE == NULL!!", Toast.LENGTH_SHORT).show();
					}
					String description = article.getDescription();
					if (description != null) {
						TextViewUtils.setLinks(getDescriptionLandscape(v), description, null);
						TextViewUtils.setLinks(getDescriptionPortrait(v), description, null);
					}


				}
			} catch (Exception e) {
				Log.e("asdf", (article != null ? article.getTitle() : null) + " exception " + e.getMessage());
				e.printStackTrace();
			}
		} else {
			try {
				getLinearLayoutImagesTextPortrait(v).setVisibility(View.GONE);
				getScrollViewImagesTextLandScape(v).setVisibility(View.GONE);
			} catch (Exception e) {
				
			}
		}
	}


    /**
     * Each getter looks the view up in the given view or in getView(), then caches it. When
     * neither view exists, it returns the last cached view, which may be null or may belong to an
     * earlier layout.
     */
    TextView titleLandscape;
	public TextView getTitleLandscape(View v) {
		if (v == null) {
			v = this.getView();
		}
		if (v!= null){
			titleLandscape = (TextView) v.findViewById(R.id.TextViewVideoTitleLandscape);
		}
		return titleLandscape;
	}
	
	/**
	 * Changes only the portrait title and description, not their container. A failed lookup is
	 * ignored.
	 */
	public void showPortrait(View v, boolean show){
		int visibility = show?View.VISIBLE:View.GONE;
		try {
			getTitlePortrait(v).setVisibility(visibility);
			getDescriptionPortrait(v).setVisibility(visibility);
		} catch (Exception e) {
			
		}
	}

	/**
	 * The landscape counterpart of showPortrait, with the same silent handling of failed lookups.
	 */
	public void showLandscape(View v, boolean show){
		int visibility = show?View.VISIBLE:View.GONE;
		try {
			getTitleLandscape(v).setVisibility(visibility);
			getDescriptionLandscape(v).setVisibility(visibility);
		} catch (Exception e) {
			
		}
	}
	
	TextView titlePortrait;
	public TextView getTitlePortrait(View v) {
		if (v == null) {
			v = this.getView();
		}
		if (v!= null){
			titlePortrait= (TextView) v.findViewById(R.id.textViewVideoTitle);
		}
		return titlePortrait;
	}
	TextView descriptionLandscape;
	public TextView getDescriptionLandscape(View v) {
		if (v == null) {
			v = this.getView();
		}
		if (v!= null){
			descriptionLandscape =  (TextView) v.findViewById(R.id.TextViewVideoDetailLandscape);
		}
		return descriptionLandscape;
	}
	TextView descriptionPortrait;
	public TextView getDescriptionPortrait(View v) {
		if (v == null) {
			v = this.getView();
		}
		if (v!= null){
			descriptionPortrait = (TextView) v.findViewById(R.id.textViewVideoDetail);
		}
		return descriptionPortrait;
	}
	View linearLayoutImagesTextPortrait;
	public View getLinearLayoutImagesTextPortrait(View cualquierView) {
		if (cualquierView == null) {
			cualquierView = this.getView();
		}
		if (cualquierView!= null){
			linearLayoutImagesTextPortrait = cualquierView.findViewById(R.id.linearLayoutImagesText);
		}
		return linearLayoutImagesTextPortrait;
	}
	View scrollViewImagesTextLandScape;
	public View getScrollViewImagesTextLandScape(View cualquierView) {
		if (cualquierView == null) {
			cualquierView = this.getView();
		}
		if (cualquierView!= null){
			scrollViewImagesTextLandScape = cualquierView.findViewById(R.id.scrollViewTextHorizontal);
		}
		return scrollViewImagesTextLandScape;
	}

	/**
	 * Changes only the flag. It takes effect at the next onCreateView, setLandScape call or image
	 * tap.
	 */
	public void setLandScapeValue(boolean landscape) {
		this.isPortrait = !landscape;
	}

	
}
