/*
 * Computes a fade alpha for a timestamp. It is zero before startTime, rises linearly to
 * targetAlpha over inDuration, and falls back to zero over outDuration once a non-negative
 * stopTime has passed; a negative stopTime disables the fall.
 */
package unnamed;

public final class FadeAnimation {
   public long startTime;
   public float startScale;
   public float endScale;
   public long startOffset;
   public int repeatCount;
   public float targetAlpha;
   public int inDuration;
   public int outDuration;
   public long stopTime;

   public final float getAlpha(long time) {
      if (this.startTime > time) {
         return 0.0F;
      } else if (this.stopTime >= 0L && time >= this.stopTime) {
         // Example: with targetAlpha 1 and outDuration 200, a time 50 past stopTime gives progress
         // 0.25 and alpha 0.75.
         float interpValue = (float)(time - this.stopTime) / (float)this.outDuration;
         return this.targetAlpha - this.targetAlpha * androidx.core.math.MathUtils.clamp(interpValue, 0.0F, 1.0F);
      } else {
         float interpValue = (float)(time - this.startTime) / (float)this.inDuration;
         return this.targetAlpha * androidx.core.math.MathUtils.clamp(interpValue, 0.0F, 1.0F);
      }
   }
}
