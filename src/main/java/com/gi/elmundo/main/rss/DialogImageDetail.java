/*
 * Dialog that shows an article's image together with a title and a description. The image comes
 * from the Article passed through setArticle before the dialog creates its view. The two texts
 * come from the arguments bundle under EXTRA_TITLE and EXTRA_DESCRIPTION. The caller builds the
 * bundle, sets the article and then shows the dialog.
 */
package com.gi.elmundo.main.rss;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.util.TextViewUtils;
import com.gi.elmundodata.dao.GenericDaoDownloadableImage;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.Test;

public class DialogImageDetail extends DialogFragment {

    public static final String EXTRA_TITLE       = "EXTRA_TITLE";
    public static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";
    public static final String EXTRA_URL_IMAGE = "EXTRA_URL_IMAGE";

	@Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.rss_detail_photo, container, false);

        ImageView imageView    = (ImageView) v.findViewById(R.id.imageViewDrawableRssDetail);
        TextView  textViewTitle = (TextView) v.findViewById(R.id.textViewRSSDetailPhotoTitle);
        TextView textViewDescription = (TextView) v.findViewById(R.id.textViewRSSDetailPhotoDescription);

        // Removes the dialog's title bar; a window feature has to be requested before the dialog's
        // content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Bundle extras = getArguments();

        // The arguments bundle must be set before the dialog is shown, because it is read here
        // without a null check.
        String title = extras.getString(EXTRA_TITLE);
        String description = extras.getString(EXTRA_DESCRIPTION);

        // The image is shown only when an article was set; the bitmap comes from the article's
        // image media through GenericDaoDownloadableImage, and a null result leaves the ImageView
        // empty.
        if(article != null) {
            Media media=article.getImageMedia();
            Test.test("3.- Dialog onCreateView "+article.getTitle());
            Bitmap bitmap = GenericDaoDownloadableImage.getBitmap(media,v.getContext());
            imageView.setImageBitmap(bitmap);
        }

        // A missing title or description leaves that TextView with the text from its layout.
        if(title != null)
            TextViewUtils.setLinks(textViewTitle, title, null);

        if(description != null)
            TextViewUtils.setLinks(textViewDescription, description, null);

		return v;


	}


    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    /**
     * Held only in memory and not in the arguments bundle, so each new instance needs setArticle
     * before its view is created.
     */
    public Article article;



}
