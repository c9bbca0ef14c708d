/*
 * Screen that binds one downloadable article image view to a hand-built article, for checking
 * image loading by eye.
 */
package com.gi.elmundo.main.test;

import android.app.Activity;
import android.os.Bundle;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.rss.ImageViewDownloadableArticle;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.parser.article.Article;

import java.util.ArrayList;
import java.util.List;

public class DownloadableActivityTest extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_detail_test);	
		ImageViewDownloadableArticle imageViewArticle = (ImageViewDownloadableArticle) findViewById(R.id.imageViewDrawableRssDetail);
		Article article = createArticle();
		imageViewArticle.setArticle(article);
	}
	
	/**
	 * Builds an article whose only media entry is an image, using the same media column keys the
	 * test database screen writes.
	 */
	private Article createArticle() {
		Article article = new Article();
		Media media = new Media();
		media.set("TX_url_content","http://static.newsportal.example/america/imagenes/2013/04/22/estados_unidos/1366602999_0.jpg");
		media.set("TX_medium_content","image");
		List<Media> medias = new ArrayList<Media>();
		medias.add(media);
		article.setMedias(medias);
		return article;
	}
	
}
