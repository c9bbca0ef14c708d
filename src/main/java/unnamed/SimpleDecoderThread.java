/*
 * Runs the decoder's decodeNext() in a loop on its own named thread until it returns false or the
 * thread is interrupted.
 */
package unnamed;

public final class SimpleDecoderThread extends Thread {
    public final QueuedDecoder decoder;

    public SimpleDecoderThread(QueuedDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        QueuedDecoder decoder = this.decoder;
        while (true) {
            try {
                if (decoder.decodeNext()) {
                } else {
                    return;
                }
            } catch (InterruptedException e) {
                // An interrupt is passed to ArgumentChecks.handleInterrupt and then ends the
                // thread.
                ArgumentChecks.handleInterrupt(e);
                return;
            }
        }
    }
}
