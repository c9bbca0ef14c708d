// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer;

public class ComposerException extends RuntimeException {
    public ComposerException() {
        super();
    }

    public ComposerException(String message) {
        super(message);
    }

    public ComposerException(Throwable cause) {
        super(cause);
    }
}
