/*
 * Holds one BytesCipher, given at construction, in a public final field.
 */
package unnamed;

public final class ConfigHolder2 {

    public final BytesCipher cipher;

    public ConfigHolder2(BytesCipher bytesCipher, int i) {
        this.cipher = bytesCipher;
    }
}
