package unnamed;

/**
 * A primitive made by a PrimitiveFactory from a key (the primitive type of Tink's primitive
 * construction functions, such as a signature verifier). Callers use it only through the concrete
 * primitive, so it declares nothing itself.
 */
public interface CryptoPrimitive {
}
