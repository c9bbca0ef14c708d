/*
 * Feeds a file to a Cronet upload. The channel is opened from the FileChannelSource the first time
 * it is needed, by getLength, read or rewind, and is then reused. Reads fill the buffer that
 * Cronet passes in, rewind seeks back to byte 0, and close shuts the channel only if it was ever
 * opened.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadDataProvider extends UploadDataProvider {
    public final FileChannelSource source;
    public final Object lock = new Object();
    public volatile FileChannel channel;

    public FileUploadDataProvider(FileChannelSource source) {
        this.source = source;
    }

    // Opens the channel lazily, at most once.
    public final FileChannel getChannel() throws IOException {
        // Double-checked locking: because channel is volatile, the unlocked first check sees
        // either null or a fully opened channel.
        if (this.channel == null) {
            Object lockVar = this.lock;
            synchronized (lockVar) {
                if (this.channel == null) {
                    this.channel = this.source.openChannel();
                }
            }
        }
        return this.channel;
    }

    @Override
    public final void close() throws IOException {
        // The field is read once; if the channel was never opened, close does nothing.
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override
    public final long getLength() throws IOException {
        return getChannel().size();
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer.hasRemaining()) {
            int read = 0;
            FileChannel channel2 = getChannel();
            // Retries while read returns 0 bytes and stops at the first read that gets bytes or at
            // end of file (-1), so one call delivers at most one successful read.
            do {
                read = channel2.read(byteBuffer);
                if (read == -1) {
                    break;
                }
            } while (read == 0);
            // Success is reported with finalChunk false, which is the form for an upload whose
            // length is known from getLength.
            uploadDataSink.onReadSucceeded(false);
            return;
        }
        // A buffer with no space left is rejected instead of being read into.
        SwitchAdapter.throwIllegalState("Cronet passed a buffer with no bytes remaining");
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        getChannel().position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
