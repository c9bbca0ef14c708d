/*
 * Acts as a BiFunction that ignores the key and returns the current byte array when its contents
 * equal the stored default, otherwise the default array itself.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ByteArrayFallback implements BiFunction {

  public final byte[] defaultBytes;

  public ByteArrayFallback(byte[] defaultBytes) {
    this.defaultBytes = defaultBytes;
  }

  @Override
  public final Object apply(Object key, Object currentValue) {
    byte[] currentBytes = (byte[]) currentValue;
    byte[] defaultBytes = this.defaultBytes;
    // Keep the existing array when its content already matches.
    return Arrays.equals(currentBytes, defaultBytes) ? currentBytes : defaultBytes;
  }
}
