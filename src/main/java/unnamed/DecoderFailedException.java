/*
 * Wraps a codec IllegalStateException in a message that names the codec, or "null" when no
 * CodecInfo is given, and keeps platform diagnostics when they are available.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends DecoderException {
   public final String diagnosticInfo;

   public DecoderFailedException(IllegalStateException cause, CodecInfo codecInfo) {
      super(new StringBuilder("Decoder failed: ").append(codecInfo == null ? null : codecInfo.name).toString(), cause);
      // Diagnostic info is read only on API 21+ and only for MediaCodec.CodecException; any other
      // cause leaves the field null.
      this.diagnosticInfo = CodecConstants.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException
              ? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
              : null;
   }
}
