/*
 * Mutable holder for one sample: a MediaCodec.CryptoInfo plus time, flags, subsample count and key
 * index.
 */
package unnamed;

import android.media.MediaCodec;

public final class SampleEncryptionInfo {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public long timeUs;
    public int sampleFlags;
    public int subsampleCount;
    public int keyIndex;
}
