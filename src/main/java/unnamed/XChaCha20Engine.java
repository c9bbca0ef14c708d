/*
 * ChaCha20 engine taking 24-byte nonces: as in XChaCha20, the initial state uses a subkey that
 * HChaCha20 derives from the key and the nonce.
 */
package unnamed;

public final class XChaCha20Engine extends ChangeListenerBase {
    public XChaCha20Engine(int counter, byte[] data) {
        super(counter, data);
    }

    @Override
    public final int[] createInitialState(int counter, int[] nonceBlock) {
        int index = nonceBlock.length;
        // A nonce other than six words is rejected, so four words report a 128-bit nonce.
        if (index != 6) {
            CompositeHandler.formatAndThrow("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce",
                    new Object[]{index * 32});
            return null;
        } else {
            int[] blockResult = new int[16];
            int[] subKey = HChaCha20.derive((int[]) super.key, nonceBlock);
            int[] sigma = HChaCha20.SIGMA;
            System.arraycopy(sigma, 0, blockResult, 0, sigma.length);
            System.arraycopy(subKey, 0, blockResult, sigma.length, 8);
            // Words 12 to 15 hold the block counter, a zero, and the nonce's last two words.
            blockResult[12] = counter;
            blockResult[13] = 0;
            blockResult[14] = nonceBlock[4];
            blockResult[15] = nonceBlock[5];
            return blockResult;
        }
    }

    @Override
    public final int getNonceSize() {
        return 24;
    }
}
