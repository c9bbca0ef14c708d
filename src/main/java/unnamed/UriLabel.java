/*
 * Value that holds an optional Uri and label, taken from a ModuleHost's first and second slots. It
 * compares and hashes by both fields and writes itself to a Bundle under short string keys.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class UriLabel implements Bundleable {
    public static final UriLabel EMPTY;
    public static final String KEY_URI;
    public static final String KEY_LABEL;
    public static final String KEY_EXTRAS;
    public static final ErrorLogger CREATOR;
    public final Uri uri;
    public final String label;

    public UriLabel(ModuleHost host) {
        super();
        // host.first must hold a Uri or null and host.second a String or null, or these casts
        // throw.
        this.uri = (Uri)host.first;
        this.label = (String)host.second;
    }

    /**
     * Writes the non-null fields under KEY_URI and KEY_LABEL; ErrorLogger.parseUriLabel reads them back.
     */
    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.uri != null) {
            bundle.putParcelable(KEY_URI, this.uri);
        }
        if (this.label != null) {
            bundle.putString(KEY_LABEL, this.label);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UriLabel)) {
            return false;
        }
        final UriLabel uriLabel = (UriLabel)o;
        return EmptyPayload.areEqual(this.uri, uriLabel.uri) && EmptyPayload.areEqual(this.label, uriLabel.label);
    }

    @Override
    public final int hashCode() {
        final Uri uri = this.uri;
        // Example: a null uri and label "en" give 0 * 31 + "en".hashCode(). Both fields feed the
        // hash, as they do in equals.
        final int hashCode = ((uri == null) ? 0 : uri.hashCode()) * 31;
        final String label = this.label;
        return hashCode + ((label != null) ? label.hashCode() : 0);
    }

    static {
        // EMPTY is built before the keys are assigned, which works only because the constructor
        // never reads them.
        EMPTY = new UriLabel(new ModuleHost(7));
        // Only read to make sure EmptyPayload is initialised.
        final int sdkInt = EmptyPayload.SDK_INT;
        // Keys are field indexes written in base 36, giving "0", "1" and "2". Changing them breaks
        // reading bundles that were written with the old keys.
        KEY_URI = Integer.toString(0, 36);
        KEY_LABEL = Integer.toString(1, 36);
        KEY_EXTRAS = Integer.toString(2, 36);
        CREATOR = new ErrorLogger(8);
    }
}
