/*
 * Rejects every partial image: returning false makes ImageDecoder abort and throw the
 * DecodeException.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class IgnoreDecodeErrorListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
