/*
 * Thumbnail variant of ImageViewDownloadableArticle. The inherited setArticle flow runs through
 * these overrides, so the view loads the article's thumbnail URL with caching turned on. Its
 * listener stores the downloaded path under TX_path_thumbnail and saves the article.
 */
package com.gi.elmundo.main.rss;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.gi.elmundodata.dao.articles.Thumbnail;
import com.gi.elmundodata.manager.ArticleManager;
import com.gi.elmundodata.parser.article.Article;

/**
 * ImageView that manages the download of the Thumbnail image of an {@link Article} 
 *
 */
public class ImageViewDownloadableThumbnailArticle extends  ImageViewDownloadableArticle{

	public ImageViewDownloadableThumbnailArticle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public void initDownload(OnDonwloadListener onDownLoadFinished) {
		// The given listener is always replaced, including the null that the inherited tap handler
		// passes.
		super.initDownload(new OnDonwloadListenerThumbnailArticle(article));
	}

	@Override
	protected void setUrl(Article article) {
		super.setUrl(article.getThumbnailUrl());		
	}

	@Override
	protected void initScaleProperties() {
		setRecycleBitmap(false);
		setEnableCache(true);
		setUseCache(true);
		setScaleType(5);
		setWindowPercentageWidth(0.25f);
		// The height is set to the downloadable width that applies once the 0.25 window share is
		// set, which makes the area square.
		setDownloadableHeight(getWidthDownloadable());

	}

	public class OnDonwloadListenerThumbnailArticle implements OnDonwloadListener{

		Article article;

		public OnDonwloadListenerThumbnailArticle(Article article ){
			this.article = article;	
		}

		@Override
		public void onDownload(String path ) {
			Thumbnail imageMedia = article.getThumbnail();
			if (imageMedia !=  null && path != null){
				imageMedia.set(	"TX_path_thumbnail", path);
				// Unlike the parent's listener, this one saves on the calling thread.
				ArticleManager.getInstance().saveDownloadablesInDB(article);				
			}

		}

		@Override
		public void onBitmapInit( Bitmap bitmapImage, boolean fromCache ){
		}	

	}
}
