/*
 * Shows an article's video: first a preview image, a progress bar and a play button, then, on tap,
 * a VideoView that streams the article's video URL with a MediaController. Portrait mode adds a
 * text panel. It holds either the plain description or an HTML table of trailer details rendered
 * in a WebView. Landscape mode hides that panel and enlarges the media. The isVideoPLaying flag is
 * shared by initVideo, stopVideo, onDetach and the back-key listener, and it decides when a start
 * or stop is reported to OmnitureManager.
 */
package com.gi.elmundo.main.multimedia;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.gi.androidutilities.util.gui.WinSize;
import com.gi.elmundo.main.MultimediaDetailsActivityPager;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.view.ImageViewDownloadable;
import com.gi.elmundodata.dao.GenericDaoDownloadableImage;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.parser.trailers.TrailerData;
import com.gi.elmundodata.tagging.OmnitureManager;
import com.gi.elmundodata.util.StringUtil;

/**
 * Fragmento con el layout con la informacion multimedia
 */
public class FragmentMultimediaVideo extends FragmentMultimedia {

	/**
	 * Set to true only after initVideo has started playback without an exception. stopVideo,
	 * onDetach and the back-key listener report a stop only while it is true. stopVideo and the
	 * listener then clear it, so repeating either call reports nothing more.
	 */
	private boolean isVideoPLaying = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.multimedia_video, container, false);
		VideoView video = (VideoView) getView(view, R.id.VideoView01);
		
		// With onlyFrontImage true, initVideo always takes its else branch. It loads the preview
		// image and then leaves the video and progress bar hidden and the play button visible, so
		// nothing streams until the user taps.
		initVideo(view, true);
		if(article != null && article.getVideoURL() != null){
			
			// The play image starts playback by calling the one-argument initVideo, which passes
			// onlyFrontImage as false.
			getView(view, R.id.imageViewMultimediaVideoPlay).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					initVideo(view);
				}
			});
		}else{
			// With no article or no video URL there is nothing to play, so the video, spinner and
			// play button are all hidden.
			video.setVisibility(View.GONE);
			getView(view, R.id.progressBarMultimediaVideo).setVisibility(View.GONE);
			getView(view, R.id.imageViewMultimediaVideoPlay).setVisibility(View.GONE);
		}
		// This overrides the visibility initVideo set through showImage: the preview stays visible
		// only when the article has an image URL.
		ImageView imageViewDownloadable = (ImageView) view.findViewById(R.id.ImageViewMultimediaVideo);
		if(article != null && article.getImageUrl() != null){
			imageViewDownloadable.setVisibility(View.VISIBLE);
		}else{
			imageViewDownloadable.setVisibility(View.GONE);
		}
		setLandScape(!isPortrait, view);
		// The key listener watches only for the back-key release, to close the tracking of a
		// running video.
		view.setOnKeyListener(new OnKeyListenerFragment());
		
		return view;
	}

	
	
	@Override
	protected void showModeLandscape(View view, boolean showText) {
		
		// The text panel is touched only when a view is passed or the fragment already has one.
		// The sizing below runs either way.
		if(view != null || (view == null && getView() != null)){
			getView(view, R.id.linearLayoutMultimediaVideoTextPortrait).setVisibility(View.GONE);
		}
		
		ImageView imageView = (ImageView) getView(view, R.id.ImageViewMultimediaVideo);
		
		// The LayoutParams arguments are width then height, so the image keeps its natural width
		// and takes the window width reported by WinSize as its height.
		imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, WinSize.getWindowsWidth(getActivity())));
		
		VideoView videoView = (VideoView) getView(view, R.id.VideoView01);
		// In landscape the video fills its parent in both directions.
		videoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void showModePortrait(View view, boolean showText) {
		
		if(view != null || (view == null && getView() != null)){
			getView(view, R.id.linearLayoutMultimediaVideoTextPortrait).setVisibility(View.VISIBLE);
		}
		
		// The text content is rebuilt on every switch to portrait.
		showTextVideo(view);
		
		ImageView imageView = (ImageView) getView(view, R.id.ImageViewMultimediaVideo);
		
		// Image and video each get a third of the window height, with integer division. A height
		// of 1200 gives 400, and 1000 gives 333.
		imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, WinSize.getWindowsHeight(getActivity())/3));
		
		VideoView videoView = (VideoView) getView(view, R.id.VideoView01);
		videoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WinSize.getWindowsHeight(getActivity())/3));
	}

	@Override
	protected void showImageWithView(View view, Article article) {
		
		// Nothing is loaded unless both the view and the article are present.
		if(view != null && article != null){
			
			ImageView imageViewDownloadable  = (ImageView) view.findViewById(R.id.ImageViewMultimediaVideo);
			imageViewDownloadable.setVisibility(View.VISIBLE);
			
			if(imageViewDownloadable != null && imageViewDownloadable.getVisibility() == View.VISIBLE){
				
				Media media = article.getImageMedia();
				if(media != null){
					// The bitmap comes from GenericDaoDownloadableImage. When it is null the image
					// keeps whatever it showed before. invalidate forces a redraw with the new
					// bitmap.
					Bitmap bitmap = GenericDaoDownloadableImage.getBitmap(media, view.getContext());
					if(bitmap != null){
						imageViewDownloadable.setImageBitmap(bitmap);
						imageViewDownloadable.invalidate();
					}
				}
			}
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// The flag is not cleared here.
		if(isVideoPLaying){
			OmnitureManager.getInstance().trackVideoStatus(false);
		}
	}
	
	/**
	 * Metodo para iniciar el video si es que hay uno
	 * @param view
	 */
	public void initVideo(View view){
		// Passes onlyFrontImage false, so this is the overload that can actually start the stream.
		initVideo(view, false);
	}
	
	/**
	 * Metodo para iniciar el video si es que hay uno
	 * @param view
	 * @param onlyFrontImage Si luego se llama a este metod para que realmente se inicio la carga del video se tiene que poner a false este valor
	 * para que se inice la carga en esa llamada sino se queda con las imagenes de delante
	 */
	public void initVideo(View view, boolean onlyFrontImage){
		
		if(view != null || (view == null && getView() != null)){
			
			// The preview image and spinner are shown first so something is on screen while the
			// stream prepares. The prepared and error listeners hide them later through
			// dismissFrontViews.
			showImage(view);
			getView(view, R.id.progressBarMultimediaVideo).setVisibility(View.VISIBLE);
			
			VideoView video = (VideoView) getView(view, R.id.VideoView01);
			
			// Playback starts only when all four checks pass: article present, URL present, a
			// connection available and onlyFrontImage false. Any failed check falls to the else
			// branch.
			if(article != null && article.getVideoURL() != null && ImageViewDownloadable.thereIsConnection(view.getContext()) && !onlyFrontImage){
				
				try {
					video.setVisibility(View.VISIBLE);
					Uri uri = Uri.parse(article.getVideoURL());
					video.setVideoURI(uri);
					
					MediaController mediaController = new MediaController(getActivity());
					video.setMediaController(mediaController);
					video.requestFocus();
					// The listeners are registered before start, so the end of preparation, or an
					// error, clears the front views.
					video.setOnPreparedListener(new OnPreparedListenerVideo());
					video.setOnErrorListener(new OnErrorListenerVideo());
					video.start();
					mediaController.show();
					view.findViewById(R.id.imageViewMultimediaVideoPlay).setVisibility(View.GONE);
					// The flag and the tracking call come after every earlier step has succeeded.
					// An exception above leaves the flag false and reports no start.
					isVideoPLaying = true;
					OmnitureManager.getInstance().trackVideoStatus(true);
				} catch (Exception e) {
					// On failure the video, play button and spinner are all hidden, so this screen
					// gives no way to retry.
					e.printStackTrace();
					Toast.makeText(getActivity(), R.string.error_cannot_charge_video, Toast.LENGTH_SHORT).show();
					video.setVisibility(View.GONE);
					view.findViewById(R.id.imageViewMultimediaVideoPlay).setVisibility(View.GONE);
					view.findViewById(R.id.progressBarMultimediaVideo).setVisibility(View.GONE);
				}
				
			}else{
				// The else branch shows the play button, so a later tap can call initVideo again
				// with onlyFrontImage false.
				video.setVisibility(View.GONE);
				view.findViewById(R.id.progressBarMultimediaVideo).setVisibility(View.GONE);
				view.findViewById(R.id.imageViewMultimediaVideoPlay).setVisibility(View.VISIBLE);
			}
			
		}
	}
	
	/**
	 * Metodo publico para que se pare el video si es que lo hay, desde dentro tambien se puede llamar
	 */
	public void stopVideo(){
		
		// stopVideo uses the fragment's own view. Before the view exists it only logs and leaves
		// the flag unchanged.
		View view = getView();
		if(view != null){
			VideoView video = (VideoView) getView(view, R.id.VideoView01);
			video.setVisibility(View.GONE);
			// The video is hidden and stopped before the tracking call, and the flag is cleared
			// even when no stop was reported.
			video.stopPlayback();
			if(isVideoPLaying){
				OmnitureManager.getInstance().trackVideoStatus(false);
			}
			isVideoPLaying = false;
		}else{
			Log.e("tag", "stopVideo view was "+view);
		}
		
	}
	
	private void showTextVideo(View view) {
		
		
		if(article != null){
			
			String type = null;
			try {
				// A missing parent section throws NullPointerException, which is caught. type
				// stays null and the HTML branch below is used.
				type = article.getParentSection().getType();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			
			TextView title = (TextView) getView(view, R.id.textViewVideoTitle);
			WebView webDetails = (WebView) getView(view, R.id.webViewDetails);
			TextView txtDetails = (TextView) getView(view, R.id.textViewDetails);
			
			String titleTxt = null;
			
			if(article.getTitle() != null){
				titleTxt = article.getTitle();
				// The title is parsed as HTML, so markup in it is rendered rather than shown as
				// text.
				title.setText(Html.fromHtml(titleTxt));
			}
			
			// Only a section type of exactly "videos" uses the plain TextView description. Every
			// other type, null included, builds the HTML table in the WebView.
			if(type != null && type.equals("videos")){
				
				webDetails.setVisibility(View.GONE);
				txtDetails.setVisibility(View.VISIBLE);
				
				if(article.getDescription() != null){
					txtDetails.setText(article.getDescription());
				}
				
			}else{
				
				// The dark body colour matches the WebView background set below, 0xff202020.
				String detailsStr = "<html><head></head><body style=\"background-color:#202020\">";
				detailsStr+="<table cellpadding=\"5\">";
				
				txtDetails.setVisibility(View.GONE);
				webDetails.setVisibility(View.VISIBLE);
				
				TrailerData trailerData = article.getTrailerData();
				// Each trailer field adds a row only when it is non-null, in the order of these
				// checks. List fields are joined by StringUtil with a comma.
				if(trailerData != null){
					if(trailerData.getListDirectors() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_director), StringUtil.getStringFromListWithCharacter(trailerData.getListDirectors(), ",", true));
					}
					if(trailerData.getListProducers() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_productor), StringUtil.getStringFromListWithCharacter(trailerData.getListProducers(), ",", true));
					}
					if(trailerData.getListWriters() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_guionista), StringUtil.getStringFromListWithCharacter(trailerData.getListWriters(), ",", true));
					}
					if(trailerData.getListActors() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_actor), StringUtil.getStringFromListWithCharacter(trailerData.getListActors(), ",", true));
					}
					if(trailerData.getListCategories() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_genero), StringUtil.getStringFromListWithCharacter(trailerData.getListCategories(), ",", true));
					}
					if(trailerData.getListCountries() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_pais), StringUtil.getStringFromListWithCharacter(trailerData.getListCountries(), ",", true));
					}
					if(trailerData.getDuration() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_duracion), trailerData.getDuration());
					}
					if(trailerData.getProductionYear() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_anyo), trailerData.getProductionYear());
					}
					if(trailerData.getOriginalTitle() != null){
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_titulo_original), trailerData.getOriginalTitle());
					}
					if(trailerData.getLinkSite() != null){
						// Only the website row is built with isLink true, so its value becomes an
						// anchor.
						detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_web), trailerData.getLinkSite(), true);
					}
				}
				
				// The synopsis row is added even without trailer data, and always last.
				if(article.getDescription() != null){
					detailsStr = addTableRow(detailsStr, getString(R.string.multimedia_video_sinopsis), article.getDescription());
				}
				
				detailsStr+="</table>";
				detailsStr+="</body></html>";
				
				WebSettings settings = webDetails.getSettings();  
				// The text is read as UTF-8 and nothing is cached, so each call renders the
				// freshly built string.
				settings.setDefaultTextEncodingName("utf-8");
				settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
				settings.setNeedInitialFocus(false);
				webDetails.setBackgroundColor(0xff202020);
				
				// The HTML is loaded from the string with a null base URL and UTF-8 encoding.
				webDetails.loadDataWithBaseURL(null,detailsStr, "text/html", "utf-8", null);
			}
			
			
		}
	}

	private String addTableRow(String base, String header, String content){
		return addTableRow(base, header, content, false);
	}
	
	/**
	 * Appends one row to base. For example, base "<table>", header "Duración" and content "90"
	 * give "<table><tr ...><th ...>…Duración…</th><td ...>…90…</td></tr>". If any argument is null
	 * the result is the empty string.
	 */
	private String addTableRow(String base, String header, String content, boolean isLink){
		
		String result = "";
		
		if(base != null && header != null && content != null){
			
			result = base;
			result+= "<tr style=\"font-size:10pt;\">";
			result = addTableHeader(result, header);
			result = addTableContent(result, content, isLink);
			result+= "</tr>";
		}
		
		return result;
	}
	
	private String addTableHeader(String base, String header){
		
		String result = "";
		if(base != null && header != null){
			result = base;
			// The header cell takes 30% of the width, aligned right and to the top, in bold white
			// Arial.
			result+= "<th style=\"width:30%;font-weight:bold;\" align=\"right\" valign=\"top\"><font face=\"arial\" color=\"white\">"+header+"</font></th>";
		}
		
		return result;
	}
	
	private String addTableContent(String base, String content){
		return addTableContent(base, content, false);
	}
	
	private String addTableContent(String base, String content, boolean isLink){
		
		String result = "";
		
		if(base != null && content != null){
			result = base;
			
			String txtContent = content;
			if(isLink){
				// For links the same content is used as both the href and the visible text.
				txtContent = "<a style=\"color:#047c96\" href=\""+content+"\">"+content+"</a>";
			}
			
			result+= "<td><font style=\"margin-top:50px;\" face=\"georgia\" color=\"#7d7d7d\">"+txtContent+"</font></td>";
		}
		
		return result;
	}
	
	private void showImage(View view){
		
		// The image is made visible before the inherited showImage loads the article's picture
		// into it.
		getView(view, R.id.ImageViewMultimediaVideo).setVisibility(View.VISIBLE);
		showImage(view, article);
	}
	
	/**
	 * Called from the prepared and error listeners to hide the spinner and preview once the video
	 * can show, or has failed.
	 */
	private void dismissFrontViews(){
		
		View view = getView();
		if(view != null){
			getView(view, R.id.progressBarMultimediaVideo).setVisibility(View.GONE);
			getView(view, R.id.ImageViewMultimediaVideo).setVisibility(View.GONE);
		}
		
	}
	
	private void initTextOnOff(View view) {
		
		// Tapping the text panel hides it.
		LinearLayout linearLayoutTextPortrait = (LinearLayout) view.findViewById(R.id.linearLayoutMultimediaVideoTextPortrait);
		linearLayoutTextPortrait.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
			}
		});
		
		view.findViewById(R.id.ImageViewMultimediaVideo).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// In portrait, tapping the image toggles the text panel. The choice is stored in
				// MultimediaDetailsActivityPager.showText and the portrait layout is then
				// reapplied with it.
				if(isPortrait){
					View linearLayoutImagesTextPortrait = getView(null, R.id.linearLayoutMultimediaVideoTextPortrait);
					if(linearLayoutImagesTextPortrait.getVisibility() == View.GONE){
						linearLayoutImagesTextPortrait.setVisibility(View.VISIBLE);
						MultimediaDetailsActivityPager.showText = true;
					}else{
						linearLayoutImagesTextPortrait.setVisibility(View.GONE);
						MultimediaDetailsActivityPager.showText = false;
					}
					
					showModePortrait(getView(), MultimediaDetailsActivityPager.showText);
				}
				
			}
		});
	}
	
	/**
	 * Preparation finishing means the video can draw, so the front views are removed.
	 */
	private class OnPreparedListenerVideo implements MediaPlayer.OnPreparedListener {

		@Override
		public void onPrepared(MediaPlayer mp) {
			dismissFrontViews();
		}
	}
	
	private class OnErrorListenerVideo implements MediaPlayer.OnErrorListener {

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			dismissFrontViews();
			// Returning false leaves the error unhandled here, so the player's own error handling
			// still runs after the front views are hidden.
			return false;
		}
	}

	private class OnKeyListenerFragment implements View.OnKeyListener {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			
			boolean handled = false;
			// The back key is not consumed; its release reports the stop once and clears
			// isVideoPLaying.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
				if(isVideoPLaying){
					OmnitureManager.getInstance().trackVideoStatus(false);
					isVideoPLaying = false;
				}
			}
			
			return handled;
		}
	}
}
