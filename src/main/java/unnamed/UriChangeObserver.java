/*
 * ContentObserver that, on each change notification, rereads a Boolean through its listener's
 * resolver and hands it to the listener.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriChangeObserver extends ContentObserver {

    public final ChangeListener listener;
    public final ContentResolver resolver;
    public final Uri uri;

    public UriChangeObserver(ChangeListener changeListener, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.listener = changeListener;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean z) {
        ChangeListener changeListener = this.listener;
        Boolean readValue = ResolverUtils.readValue(changeListener.resolver);
        changeListener.onValue(readValue);
    }
}
