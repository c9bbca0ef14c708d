/*
 * Final subclass whose only constructor hands a protobuf byte string unchanged to Builder.
 */
package unnamed;

public final class ByteStringWrapper extends Builder {
  public ByteStringWrapper(com.google.protobuf.g byteString) {
    super(byteString);
  }
}
