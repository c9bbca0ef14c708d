/*
 * AudioFrameUtils subclass whose shared DEFAULT instance is built from the value 14.
 */
package unnamed;

public final class SmallBuffer extends AudioFrameUtils {
   public static final SmallBuffer DEFAULT = new SmallBuffer(14);

   public SmallBuffer(int value) {
      super(value);
   }
}
