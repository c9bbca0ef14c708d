/*
 * Reacts to the outcome of a load for a named migration. On failure it logs the migration name and
 * opens the Kaltura video activity straight away with the stored video and five keys. On success
 * it hands the returned string to a RankingHelper run with a TaggedHandler that carries this
 * callback, so the stored fields stay reachable on both paths.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import com.android.volley.VolleyError;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

public final class MigrationCallback implements LoadListener {

    public final String migrationName;
    public final Context context;
    public final MultimediaVideo store;
    public final String keyA;
    public final String keyB;
    public final String keyC;
    public final String keyD;
    public final String keyE;

    public MigrationCallback(String migrationName, Context context, MultimediaVideo store,
                             String keyA, String keyB, String keyC, String keyD, String keyE) {
        this.migrationName = migrationName;
        this.context = context;
        this.store = store;
        this.keyA = keyA;
        this.keyB = keyB;
        this.keyC = keyC;
        this.keyD = keyD;
        this.keyE = keyE;
    }

    @Override
    public final void onFailure2(VolleyError error) {
        Log.d("Utils", "onError migration: ".concat(this.migrationName));
        Utils.launchVideoKalturaActivity(this.context, this.store, this.keyA, this.keyB, this.keyC, this.keyD, this.keyE);
    }

    @Override
    public final void onSuccess(String value) {
        // The response string becomes the single element of the argument array passed to execute.
        new RankingHelper(new TaggedHandler(16, this)).execute(new String[]{value});
    }
}
