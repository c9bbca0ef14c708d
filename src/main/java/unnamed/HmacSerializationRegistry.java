/*
 * Holds static HMAC key-type objects: two serializer entries keyed on KeyProto, a handler for the
 * HMAC key type URL with symmetric key material, a config, a registry object and a version number.
 */
package unnamed;

public abstract class HmacSerializationRegistry {
    public static final KeyTypeEntry KEY_FORMAT_SERIALIZER = new KeyTypeEntry(KeyProto.class, AesCmacKeyProto.class, new Log2(5));
    public static final KeyTypeEntry KEY_SERIALIZER = new KeyTypeEntry(KeyProto.class, HmacKeyProto.class, new AppCallbacks(21));

    static {
        // Static initializers run in text order, so this registration runs after the two
        // serializer entries exist and before HMAC_KEY_TYPE and the fields below it are created.
        HmacRegistrar.ensureRegistered();
    }

    public static final KeyTypeHandler HMAC_KEY_TYPE = new KeyTypeHandler("type.googleapis.com/google.crypto.tink.HmacKey", HmacKeyProto.class, KeyMaterialCategory.SYMMETRIC);
    public static final HmacConfig CONFIG = new HmacConfig();
    public static final ViewRequestFactory REGISTRY = new ViewRequestFactory();
    public static final int VERSION = 2;
}
