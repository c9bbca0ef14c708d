/*
 * Interface serialized by EncodableSerializer, exposing a shared Companion instance.
 */
package unnamed;

@ClassSpec(with = EncodableSerializer.class)
public interface Encodable {

    EncodableCompanion Companion = EncodableCompanion.INSTANCE;
}
