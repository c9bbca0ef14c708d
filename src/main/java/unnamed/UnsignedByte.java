/*
 * Wraps a byte that is compared and printed as unsigned 0 to 255. compareTo and toString mask with
 * 255, so (byte)-1 becomes 255, ranks above 1 and prints "255". equals and hashCode use the raw
 * byte, which agrees with this because the mapping is one-to-one.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
   public final byte value;

   public UnsignedByte(byte value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      byte p0 = this.value;
      byte p1 = ((UnsignedByte)other).value;
      return StringUtils3.compare(p0 & 255, p1 & 255);
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof UnsignedByte) {
         byte p0 = this.value;
         byte p1 = ((UnsignedByte)other).value;
         return p0 == p1;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      byte p0 = this.value;
      return Byte.hashCode(p0);
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value & 255);
   }
}
