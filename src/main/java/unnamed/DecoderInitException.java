/*
 * Exception for a failed decoder setup that records the MIME type, whether a secure decoder was
 * needed, the chosen CodecInfo and a diagnostic string.
 */
package unnamed;

public final class DecoderInitException extends Exception {
    public final String mimeType;
    public final boolean secureDecoderRequired;
    public final CodecInfo decoderInfo;
    public final String diagnosticInfo;

    public DecoderInitException(Format3 format, DecoderQueryException cause, boolean z, int i) {
        // The diagnostic string is the fixed prefix, then "neg_" when i is negative, then the
        // absolute value of i. For example, i = -5 ends in "neg_5" and i = 3 ends in "3". Decoder
        // info is left null.
        this("Decoder init failed: [" + i + "], " + format, cause, format.sampleMimeType, z, null, ConcatHelper.builderOf("tv.melsadex.android.exoplayer2.mediacodec.MediaCodecRenderer_", i < 0 ? "neg_" : "").append(Math.abs(i)).toString());
    }

    public DecoderInitException(String str, Throwable th, String str2, boolean z, CodecInfo codecInfo, String str3) {
        super(str, th);
        this.mimeType = str2;
        this.secureDecoderRequired = z;
        this.decoderInfo = codecInfo;
        this.diagnosticInfo = str3;
    }
}
