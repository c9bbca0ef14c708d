/*
 * An AudioFrameUtils subtype whose shared DEFAULT instance is built with level 14.
 */
package unnamed;

public final class DefaultLevel extends AudioFrameUtils {
   public static final DefaultLevel DEFAULT = new DefaultLevel(14);

   public DefaultLevel(int level) {
      super(level);
   }
}
