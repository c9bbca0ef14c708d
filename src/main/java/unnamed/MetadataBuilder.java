package unnamed;

import android.util.Log;

import com.comscore.streaming.ContentMetadata;

/**
 * The comScore content metadata being filled field by field (ComscoreSessions.buildContentMetadata).
 * A field whose native call fails is recorded here and skipped; the first failure is kept.
 */
public final class MetadataBuilder {
    public ContentMetadata.Builder contentMetadata;
    public Throwable error;

    public final void recordError(Throwable e) {
        if (this.error == null) {
            this.error = e;
        }
        Log.e("Analitica", "Comscore metadata: " + e);
    }
}
