package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;

import es.telvaro.uealtavoz.activities.UEVozDetailActivity;

/**
 * Loads the article opened from the voice screen (ActivityHolder.openArticle): downloads the
 * article JSON at the url the task runs with, parses it into the app's item and opens it in the
 * voice detail screen (UEVozDetailActivity, which reads its "ITEM" extra), started for result with
 * the code the voice activity handles on return (485), as the voice module's presenter does with
 * the item its repository task delivers. A failed load shows the "no connection" toast instead.
 */
public final class ArticleLoadTask extends AsyncTask<String, Void, NewsItem> {
    /**
     * Request code of the detail screen; MainVozActivity reads the phrase it returns.
     */
    public static final int DETAIL_REQUEST = 485;

    public final ActivityHolder presenter;
    public final Activity activity;

    public ArticleLoadTask(ActivityHolder presenter) {
        this.presenter = presenter;
        this.activity = presenter.view.getActivity();
    }

    /**
     * The article JSON is parsed with the stored notice rules, as the app's detail screens parse
     * it. A failed download or parse gives null.
     */
    @Override
    public final NewsItem doInBackground(String... strArr) {
        try {
            String json = Connections.getJSONFromURLConnection(this.activity, strArr[0],
                    CacheManager.CacheType.VOLATILE, Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);
            if (json != null) {
                InitGuard.check();
                String rules = UECoreApplication.getInstance().getNoticeJsonRules(this.activity, false);
                String liveRules = UECoreApplication.getInstance().getNoticeJsonRules(this.activity, true);
                return BaseParser.create(1, false, false).parse(json, rules, liveRules, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A cancelled task opens nothing. Only an article (Article2) can be shown by the detail screen;
     * anything else counts as not loaded.
     */
    @Override
    public final void onPostExecute(NewsItem item) {
        Activity activity = this.activity;
        if (isCancelled() || activity == null) {
            return;
        }
        if (item instanceof Article2) {
            Intent intent = new Intent(activity, UEVozDetailActivity.class);
            Bundle b = new Bundle();
            b.putParcelable("ITEM", item);
            intent.putExtras(b);
            activity.startActivityForResult(intent, DETAIL_REQUEST);
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            Toast.makeText(activity, R.string.no_conexion, Toast.LENGTH_LONG).show();
        }
    }
}
