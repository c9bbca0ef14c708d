/*
 * Wires the three buttons of a multimedia detail menu to one article of a section: send shares
 * that article's image, and plus or minus scales every text view in the shown fragment. initView
 * must run first, since it stores the section, fragment and index that the listeners later read.
 * The size listeners walk the fragment's view tree on each click.
 */
package com.gi.elmundo.main.images;

import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.androidutilities.gui.PickImage;
import com.gi.elmundo.main.R;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.parser.article.Article;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DetailMultimediaMenu {
	Fragment fullView;
	int index;

	/**
	 * The index must fall within the section's articles. actualArticle is picked before the
	 * buttons are set up because the send listener captures it when it is built.
	 */
	public void initView(View viewMenu, FragmentReproductorMultimedia view, int index, Section section) {
		this.section = section;
		this.fullView = view;
		this.index = index;
		ArrayList<Article> articles = new ArrayList<Article>(section.getArticles());
		actualArticle = articles.get(index);
		initSendButton(viewMenu.findViewById(R.id.imageViewSend));
		initAPlusButton(viewMenu.findViewById(R.id.imageViewAPlus));
		initAMinusButton(viewMenu.findViewById(R.id.imageViewAMinus));

	}

	private void initSendButton(View sendButton) {
		OnSendClickListener listener = new OnSendClickListener(actualArticle);
		sendButton.setOnClickListener(listener);
	};

	private void initAMinusButton(View minusButton) {
		// The factor is the inverse of the plus factor, so one plus and then one minus gives
		// back the original size.
		OnClickListenerSizeChange listener = new OnClickListenerSizeChange(1f / 1.1f);
		minusButton.setOnClickListener(listener);
	};

	private void initAPlusButton(View plusButton) {
		// Each click multiplies the size by 1.1, so a 20px text becomes 22px.
		OnClickListenerSizeChange listener = new OnClickListenerSizeChange(1.1f);
		plusButton.setOnClickListener(listener);
	};

	/**
	 * Collects text views depth first. A null view gives an empty list, and views that are neither
	 * TextView nor ViewGroup are skipped.
	 */
	private List<TextView> initListTextViews(View view) {
		List<TextView> listTextViews = new ArrayList<TextView>();
		if (view != null) {
			if (view instanceof TextView) {
				listTextViews.add((TextView) view);
			} else if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				int count = viewGroup.getChildCount();
				for (int i = 0; i < count; i++) {
					listTextViews.addAll(initListTextViews(viewGroup.getChildAt(i)));
				}
			}
		}
		return listTextViews;
	}

	private class OnClickListenerSizeChange implements View.OnClickListener {

		private float increment;
		private List<TextView> textViewsToChangeSize;

		public OnClickListenerSizeChange(float increment) {

			this.increment = increment;
		};

		@Override
		public void onClick(View v) {
			// The list is rebuilt on every click, so text views added after initView are scaled
			// too. If the fragment has no view yet, nothing changes.
			textViewsToChangeSize = initListTextViews(fullView.getView());
			for (TextView textView : textViewsToChangeSize) {
				// getTextSize returns pixels, so the size is set in pixels to avoid applying
				// density scaling twice.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * increment);
			}

		}

	}

	private class OnSendClickListener implements android.view.View.OnClickListener {

		Article article;

		public OnSendClickListener(Article article) {

			this.article = article;
		}

		@Override
		public void onClick(View v) {
			File file = null;
			String path = null;
			// Prefers the first stored path of the full image, then the thumbnail path. Any
			// exception leaves path null, and a null file is then passed to send.
			try {
				if (article.getImageUrl()!=null) {
					path = article.getImageMedia().getPaths().get(0);
				}
				else if (article.getThumbnailUrl() != null) {
					path = article.getThumbnailPath();
				}
			} catch (Exception e) {
                e.printStackTrace();
            }

			if (path != null) {
				file = new File(path);
			}
			PickImage.getInstance().send(file, fullView.getActivity(), fullView.getResources().getString(R.string.rss_detail_menu_envia_noticia), article.getTitle(), article.getLink().toString(), "image/jpg", true);
		}
	}

	Article actualArticle;
	Section section;
}
