/*
 * Rejects protected content: d gives 1 for formats with protectionData and 0 otherwise, and b
 * returns no handle for unprotected formats but an error-state handle with code 6001 for protected
 * ones.
 */
package unnamed;

import android.os.Looper;

public final class DrmManagerStub implements zb4 {

    @Override
    public final ConnectionHandle b(DrmEventDispatcher eventDispatcher, Format4 format) {
        if (format.protectionData == null) {
            return null;
        }
        return new ErrorStateHandle(new HandleException(6001, new UnsupportedContentException()));
    }

    @Override
    public final void c(Looper playbackLooper, o5b owner) {
    }

    @Override
    public final int d(Format4 format) {
        return format.protectionData != null ? 1 : 0;
    }

}
