// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.listeners;

import io.piano.android.composer.ComposerException;

public interface ExceptionListener {
    void onException(ComposerException exception);
}
