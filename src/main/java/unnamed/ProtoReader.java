/*
 * A Builder subtype that only passes the given protobuf object to its superclass.
 */
package unnamed;

public final class ProtoReader extends Builder {
   public ProtoReader(com.google.protobuf.g proto) {
      super(proto);
   }
}
