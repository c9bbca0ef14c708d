/*
 * Screen that lists one article per fixed thumbnail URL, each row bound to a downloadable
 * thumbnail view, for checking image loading in a scrolling list. createArticles turns the URL
 * array into articles, the adapter inflates or reuses a row and hands it to a Wrapper, and the
 * Wrapper caches the row's child views and binds the article. Tapping a row binds its article to
 * that row's thumbnail again and shows a toast.
 */
package com.gi.elmundo.main.test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.rss.ImageViewDownloadableThumbnailArticle;
import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundodata.dao.articles.Thumbnail;
import com.gi.elmundodata.parser.article.Article;

import java.util.ArrayList;
import java.util.List;

public class DownloadableListActivityTest extends Activity {

	/**
	 * Filled in onCreate before the adapter is built; the adapter is given this same list.
	 */
	List<Article> articles;
	/**
	 * Two entries are identical, so two rows load the same thumbnail.
	 */
	String[] thumbnails = {
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/espana/1366629029_g_0_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/espana/1366630964_0_100.jpg",
			"http://static.newsportal.example/movil/portal/videos/2013/04/22/espana/1366623114_extras_video_2_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/andalucia_malaga/1366630270_2_100.jpg",
			"http://static.newsportal.example/movil/america/imagenes/2013/04/22/estados_unidos/1366602999_0_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/internacional/1366623656_0_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/ciencia/1366624409_0_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/castellon/1366628056_0_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/castellon/1366628056_0_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/gentes/1366624332_0_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/valencia/1366622750_0_100.jpg",
			"http://static.newsportal.example/movil/portal/imagenes/2013/04/22/gentes/1366604894_1_100.jpg"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_list_articles);
		ListView listView = (ListView) findViewById(R.id.listViewRSSList);	
		
		articles = createArticles();
		listView.setAdapter(new ArrayAdapterListDownloadable(this,articles));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Binds the clicked row's article to its thumbnail view a second time; the toast
				// only confirms the tap was handled.
				ImageViewDownloadableThumbnailArticle thumb = 
						(ImageViewDownloadableThumbnailArticle) view.findViewById(R.id.imageViewThumbNail);
				Article article = (Article)parent.getAdapter().getItem(position);
				thumb.setArticle(article);
				
				Toast.makeText(view.getContext(), "UPDATED", Toast.LENGTH_SHORT).show();
				
				
			}
		});
	}
	
	/**
	 * Each article gets a list holding exactly one thumbnail whose URL column is one array entry,
	 * so the list shows twelve rows, one per URL.
	 */
	private List<Article> createArticles() {
		List<Article> articles = new ArrayList<Article>();
		for (String url : thumbnails) {
			Article article = new Article();
			Thumbnail thumbnail = new Thumbnail();
			thumbnail.set("TX_url_thumbnail",url);
			// This local list shadows the thumbnails field; the loop header still iterates the
			// field's URL array.
			List<Thumbnail> thumbnails = new ArrayList<Thumbnail>();
			thumbnails.add(thumbnail);
			article.setThumbnails(thumbnails);
			articles.add(article);
		}
		return articles;
	}

	public class ArrayAdapterListDownloadable extends ArrayAdapter<Article> {

		public ArrayAdapterListDownloadable(Context context,List<Article> articles) {
			// Rows are inflated in getView below rather than from a resource id passed to the base
			// class.
			super(context, -1, articles);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = parent.getContext();
			Wrapper wrapper = null;
			// A fresh row gets a new Wrapper stored as its tag; a recycled row takes the Wrapper
			// from its tag, so child lookups are not repeated per bind.
			if (convertView == null) {
				convertView = Inflate.inflate(context,R.layout.rss_list_item, parent);
				wrapper = new Wrapper(convertView);
				convertView.setTag(wrapper);
			}
			if (wrapper == null) {
				wrapper = (Wrapper) convertView.getTag();
			}
			Article article = getItem(position);
			wrapper.init(article);
			return convertView;
		}
	
	
	}
	
	/**
	 * Holds one row's root view and caches each child view on first lookup.
	 */
	public class Wrapper {
		View base;
		View thumbNail;
		View image;
		TextView title;
		TextView entradilla;
		
		public Wrapper(View base) {
			this.base =  base;
		}
		
		/**
		 * Shows the thumbnail view (hiding the large image), binds the article to it, and puts the
		 * thumbnail URL, or a placeholder when it is null, into the summary text view.
		 */
		public void init(Article article) {
			View viewThumbnail = getThumbnail();
			ImageViewDownloadableThumbnailArticle imageViewThumbnail = (ImageViewDownloadableThumbnailArticle) viewThumbnail;
			imageViewThumbnail.setArticle(article);
			
			String url = article.getThumbnailUrl();
			if (url == null) {
				url = "ERROR NO TIENE URL";
			}
			getEntradilla().setText(url);
			
		}

		public TextView getEntradilla() {
			if (entradilla == null) {
				entradilla = ((TextView)base.findViewById(R.id.textViewEntradilla));
			}
			return entradilla;
		}

		/**
		 * getImage and getThumbnail toggle which of the two image views is visible; they reach the
		 * other view through the Simple getters, which only look up and cache, so neither calls
		 * back into the other.
		 */
		public View getImage() {
			if (image == null) {
				image = base.findViewById(R.id.imageViewImage);
			}
			getThumbnailSimple().setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
			return image;
		}

		public TextView getTitle() {
			if (title == null) {
				title = ((TextView)base.findViewById(R.id.textViewTitle));
			}
			return title;
		}


		public View getThumbnail() {
			if (thumbNail == null) {
				thumbNail = base.findViewById(R.id.imageViewThumbNail);
			}
			thumbNail.setVisibility(View.VISIBLE);
			getImageSimple().setVisibility(View.GONE);
			return thumbNail;
		}
		
		public View getThumbnailSimple() {
			if (thumbNail == null) {
				thumbNail = base.findViewById(R.id.imageViewThumbNail);
			}
			return thumbNail;
		}

		public View getImageSimple() {
			if (image == null) {
				image = base.findViewById(R.id.imageViewImage);
			}
			return image;
		}
	}

}
