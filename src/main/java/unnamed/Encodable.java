package unnamed;

/**
 * Serialization always goes through EncodableSerializer.
 */
@ObjectSerializer(with = EncodableSerializer.class)
public interface Encodable {

    EncodableCompanion Companion = EncodableCompanion.INSTANCE;
}
