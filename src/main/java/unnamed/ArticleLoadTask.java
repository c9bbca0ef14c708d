package unnamed;

import android.os.AsyncTask;

/**
 * Loads the article opened from the voice screen (ActivityHolder.openArticle), as the voice
 * repository's GetNoticiaJSONServiceTask does. That task only hands the url to the listener of
 * UEAltaVozManager, which delivers the item itself; this app never initializes the manager (no
 * init call, no AltaVozListener), so the task keeps no repository or listener and, like
 * ArticleFilterTask, produces no result of its own.
 */
public final class ArticleLoadTask extends AsyncTask<String, Void, NewsItem> {

    @Override
    public final NewsItem doInBackground(String... strArr) {
        return null;
    }
}
