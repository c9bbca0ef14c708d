package unnamed;

/**
 * The converter a TypePair holds for a Tink key type (ErrorLogger kind 1 and TaskDispatcher2 kind 7
 * fill it; TypeDispatcher also implements it). No file calls a member through this type, so it
 * declares none.
 */
public interface KeySerializer {
}
