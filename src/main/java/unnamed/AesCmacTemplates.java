/*
 * Builds static constants for an AES-CMAC key type: a parameter object, two key-type entries tied
 * to one manager class, and a binding of a type URL to a symmetric primitive class.
 */
package unnamed;

public abstract class AesCmacTemplates {
    public static final KeyParams DEFAULT_PARAMS = new KeyParams(0);
    public static final KeyTypeEntry PRIMITIVE_FACTORY_A = new KeyTypeEntry(KeyManagerType.class, AesCmacKeyProto.class, new KeyFormatFactory(3));
    public static final KeyTypeEntry PRIMITIVE_FACTORY_B = new KeyTypeEntry(KeyManagerType.class, AesCmacPrimitive.class, new KeyFormatFactoryB(5));

    static {
        // Static initializers run in textual order, so the three fields above exist before
        // registration and the binding below is built after it.
        TinkRegistry.registerAllKeyTypes();
    }

    public static final KeyTypeBinding AES_CMAC_KEY_TYPE =
            new KeyTypeBinding(
                    "type.googleapis.com/google.crypto.tink.AesCmacKey",
                    AesCmacPrimitive.class,
                    KeyMaterialKind.SYMMETRIC);
}
