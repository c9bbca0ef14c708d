/*
 * Builder subclass whose constructor hands a protobuf byte string straight to its superclass.
 */
package unnamed;

public final class ByteStringWrapper2 extends Builder {
   public ByteStringWrapper2(com.google.protobuf.g byteString) {
      super(byteString);
   }
}
