/*
 * Lists the device's media codecs by index and checks secure support, per-codec capabilities and
 * MIME type support.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecListProvider {

    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSecureSupported();

    boolean isCapabilitySupported(
            String codecName, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFormatSupported(String codecName, String mimeType,
            MediaCodecInfo.CodecCapabilities capabilities);

}
