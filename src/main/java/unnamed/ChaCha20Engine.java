/*
 * Sets up ChaCha20 with 96-bit nonces: buildState lays out the 16-word initial block from the
 * constants, the 8-word key, the mode word and three nonce words.
 */
package unnamed;

public final class ChaCha20Engine extends ChangeListenerBase {
    public ChaCha20Engine(int password, byte[] salt) {
        super(password, salt);
    }

    @Override
    public final int getNonceSize() {
        return 12;
    }

    @Override
    public final int[] buildState(int mode, int[] nonce) {
        if (nonce.length == 3) {
            final int[] s;
            int[] tmp;
            int i;
            s = new int[16];
            i = 0;
            tmp = ChaChaConstants.CONSTANTS;
            System.arraycopy(tmp, i, s, i, tmp.length);
            System.arraycopy((int[]) key, i, s, tmp.length, 8);
            // mode fills word 12, the block counter slot in the standard layout, and the nonce
            // fills words 13 to 15.
            s[12] = mode;
            System.arraycopy(nonce, i, s, 13, nonce.length);
            return s;
        }
        // For example, a two-int nonce is reported as 64 bits.
        CompositeHandler.formatAndThrow(
                "ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{nonce.length * 32});
        return null;
    }
}
