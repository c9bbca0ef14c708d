package unnamed;

import java.math.BigInteger;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * SeekMap que estima la posición de forma proporcional entre startPosition y endPosition.
 */
public final class ConstantBitrateSeekMap2 implements Source4 {
   
   public final OggPageSeeker source;
   
   /**
    * @param seeker el OggPageSeeker que aporta los datos del elemento multimedia
    */
   public ConstantBitrateSeekMap2(OggPageSeeker seeker) {
      source = seeker;
   }
   @Override
   public final SeekPointPair getItem(long timeUs) {
      OggPageSeeker seeker = source;
      long sampleRate = seeker.dataSource.sampleRate;
      // Calcular la posición "cruda" contra el rango total de granules
      BigInteger bigGranule = BigInteger.valueOf(timeUs * sampleRate / 1000000L);
      long startPos = seeker.startPosition;
      long endPos = seeker.endPosition;
      BigInteger bytes = BigInteger.valueOf(endPos - startPos);
      // BigInteger keeps granules times bytes from overflowing a long. Example: 96000 granules ×
      // 1,000,000 bytes / 480000 total granules = 200000 bytes past startPosition.
      BigInteger proportionalPos = bigGranule.multiply(bytes).divide(BigInteger.valueOf(seeker.totalGranules));
      long estimatedPos = proportionalPos.longValue() + startPos;
      // Steps back 30000 bytes and clamps to [startPosition, endPosition - 1]. Both seek points
      // are the same.
      long targetPos = EmptyPayload.clamp(estimatedPos - 30000L, seeker.startPosition, endPos - 1L);
      SeekPoint initialPoint = new SeekPoint(timeUs, targetPos);
      return new SeekPointPair(initialPoint, initialPoint);
   }
   @Override
   public final boolean isReady() {
      return true;
   }
   @Override
   public final long getSize() {
      OggPageSeeker seeker = source;
      // Example: 480000 granules at 48000 Hz gives 10,000,000 us.
      return seeker.totalGranules * 1000000L / seeker.dataSource.sampleRate;
   }
}
