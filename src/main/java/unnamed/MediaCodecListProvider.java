/*
 * Abstracts an indexed list of MediaCodecInfo entries, read by index below getCodecCount, plus an
 * availability flag and capability checks keyed by MIME type.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface MediaCodecListProvider {
    MediaCodecInfo getCodecInfo(int index);

    int getCodecCount();

    boolean isAvailable();

    boolean isCodecSupported(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean supportsCapabilities(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
