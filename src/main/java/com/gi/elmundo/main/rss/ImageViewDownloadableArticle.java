/*
 * Downloadable image view bound to one Article. setArticle configures scaling, takes the article's
 * image URL and starts a download. Its listener stores the downloaded path on the article's image
 * media and saves the article on a background thread. For video articles, bitmapCreated puts in a
 * blank bitmap when no image arrives and makes the result mutable. A tap clears the bitmap and
 * downloads again. A long press shows the cached bitmap in a Toast that all instances share.
 */
package com.gi.elmundo.main.rss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.gi.androidutilities.util.gui.WinSize;
import com.gi.elmundo.main.view.ImageViewDownloadable;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.manager.ArticleManager;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.ConstantsGeneric;

public class ImageViewDownloadableArticle extends ImageViewDownloadable {

	/**
	 * Shared by all instances; the constructor applies it as a 2-pixel border.
	 */
	static int bordercolor = Color.rgb(144, 142, 143);
	Article article;
	/**
	 * A single Toast for all instances, created on the first long press and then reused with a new
	 * view each time.
	 */
	static Toast toast;	

	public ImageViewDownloadableArticle(Context context, AttributeSet attrs) {
		super(context, attrs);		
		// The application path is static in ImageViewDownloadable, so every construction resets it
		// for all downloadable views to the first entry of localPahtForElMundo.
		ImageViewDownloadable.setApplicationPath(ConstantsGeneric.localPahtForElMundo[0]);
		setBorderColor(bordercolor);
		setBorderColorPixels(2);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				bitmap = null;
				// Passing null makes initDownload build a fresh OnDonwloadListenerArticle for the
				// current article.
				initDownload(null);
			}
		});
		setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				ImageView imageview = new ImageView(v.getContext().getApplicationContext());
				if (toast ==	null)
					toast = new Toast(v.getContext().getApplicationContext());
				// When there is no cache or no entry for this key, the toast shows an empty
				// ImageView.
				if (cacheBitmap != null){
					String key = getCacheKey();
					Bitmap	roundedBitmap = cacheBitmap.getCachedBitmap(key);
					if (roundedBitmap != null)
						imageview.setImageBitmap(roundedBitmap);
				}

				toast.setView(imageview);

				toast.show();
				// Returning false leaves the long press unconsumed, so Android can still run the
				// tap listener, which downloads again when the finger lifts.
				return false;
			}

		});
	}


	@Override
	protected Bitmap bitmapCreated(Bitmap bitmapImage) {
		// Only video articles are changed here; for any other article the bitmap passes through
		// untouched.
		if (article !=  null){
			int viewWidth   =  getWidth();
			int viewHeight  =  getHeight();

			boolean hasVideo = article.hasVideo();
			if ( hasVideo ) {


				if (bitmapImage == null) {					

					// A size of 0 falls back to the window. For example, a 1080x1920 window gives
					// a 1080x480 placeholder, because 1920 * 0.25 = 480.
					int width = getWidthDownloadable();
					int height = getHeightDownloadable();
					if (width == 0 )
						width = WinSize.getWindowsWidth(getContext());
					if (height == 0 )
						height = (int) (WinSize.getWindowsHeight(getContext()) *.25f);


					bitmapImage = Bitmap.createBitmap(width, height,android.graphics.Bitmap.Config.ARGB_4444);


					// The view's layout params are resized to the placeholder and applied in a
					// posted Runnable, together with invalidate, from the view's message queue.
					final ViewGroup.LayoutParams layoutParams = getLayoutParams();
					layoutParams.width =width;
					layoutParams.height =height;	
					post(new Runnable() {

						@Override
						public void run() {
							setLayoutParams(layoutParams);
							invalidate();
						}
					});
				}

				// copy gives a mutable ARGB_4444 bitmap and the original is recycled, so callers
				// must not keep using the bitmap they passed in.
				if (!bitmapImage.isMutable()){
					Bitmap aux = bitmapImage.copy(android.graphics.Bitmap.Config.ARGB_4444, true);
					bitmapImage.recycle();
					bitmapImage =  aux;
				}

			}
		}
		return bitmapImage;
	}


	public void initDownload( OnDonwloadListener onDownLoadFinished ){

		// A null listener means the default listener for this view's article.
		if (onDownLoadFinished == null )
			onDownLoadFinished = new OnDonwloadListenerArticle(article);
		super.initDownload(onDownLoadFinished);
	}


	public class OnDonwloadListenerArticle implements OnDonwloadListener{

		Article article;

		public OnDonwloadListenerArticle(Article article ){
			this.article = article;	
		}

		@Override
		public void onDownload(String path ) {
			// The path is stored under TX_path_content only when both the image media and the path
			// are non-null. The database save then runs on a new thread, off the caller's thread.
			Media imageMedia = article.getImageMedia();
			if (imageMedia !=  null && path != null){
				imageMedia.set(	"TX_path_content", path);
				new Thread(){	
					@Override
					public void run() {		
						ArticleManager.getInstance().saveDownloadablesInDB(article);	
					}
				}.start();
			}

		}

		@Override
		public void onBitmapInit( Bitmap bitmapImage, boolean fromCache ){
		}	

	}

	/**
	 * Order matters: the article is stored first because initDownload(null) builds its listener
	 * from this field, and initScaleProperties and setUrl are the hooks a subclass overrides. The
	 * article must be non-null.
	 */
	public void setArticle(Article article) {
		this.article = article;
		initScaleProperties();

		setUrl(article);	
		initDownload(null);
	}

	protected void initScaleProperties() {
		// Full-size article images are loaded with the cache turned off.
		setUseCache(false);
		setScaleType(3);	
	}

	protected void setUrl(Article article) {
		super.setUrl(article.getImageUrl());		
	}
}
