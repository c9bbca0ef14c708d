package unnamed;

/**
 * What the header of one AC-3 or E-AC-3 sync frame tells (MediaUtils.parseAc3Format): the
 * stream's MIME type, channel count and sample rate, and the frame's size in bytes, its sample
 * count and the bitrate.
 */
public final class Ac3Format {
    public final String mimeType;
    public final int channelCount;
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;
    public final int bitrate;

    public Ac3Format(String mimeType, int channelCount, int sampleRate, int frameSize, int sampleCount, int bitrate) {
        this.mimeType = mimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
        this.bitrate = bitrate;
    }
}
