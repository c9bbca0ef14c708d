/*
 * Static hash helpers: longs fold their two 32-bit halves, booleans map to 1231 or 1237 as
 * Boolean.hashCode does, and mix/mixFloat fold one value into a running generated hashCode.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;

import java.nio.ByteBuffer;

public abstract class HashCodes {

  public static int hashLong(long l) {
    return (int) (l ^ (l >>> 32));
  }

  public static int hashBoolean(boolean b) {
    return b ? 1231 : 1237;
  }

  public static int hashBytes(int h, int start, int length, byte[] bytes) {
    for (int i = start; i < start + length; i++) {
      // Polynomial step seeded by h with signed bytes; for h=1 and bytes {2,3}: 1*31+2=33, then
      // 33*31+3=1026.
      h = (h * 31) + bytes[i];
    }
    return h;
  }

  public static final byte[] EMPTY_BYTES = new byte[0];

  static {
    ByteBuffer.wrap(EMPTY_BYTES);
    CodedInputStream.newInstance(EMPTY_BYTES, 0, 0);
  }

  /**
   * One step of a generated hashCode: (result + value's hash) * multiplier.
   */
  public static int mix(Object value, int result, int multiplier) {
    // A null value adds 0; e.g. result 17, hash 5, multiplier 31 gives (17+5)*31=682.
    return (result + (value == null ? 0 : value.hashCode())) * multiplier;
  }

  public static int mixFloat(float value, int result, int multiplier) {
    return (result + Float.hashCode(value)) * multiplier;
  }
}
