/*
 * Reads bytes from a URI through Android's ContentResolver for an ExoPlayer DataSpec. open
 * resolves the URI to an AssetFileDescriptor, moves to the requested position inside it and works
 * out how many bytes may be read. read then serves bytes from a FileInputStream and counts
 * bytesRemaining down. close releases the stream and the descriptor. Calls must come in the order
 * open, read, close, and failures leave as WrappedException7 carrying a numeric code.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class ContentDataSource extends AbstractTransferTracker2 {
    public final ContentResolver contentResolver;
    public FileInputStream fileInputStream;
    /**
     * Bytes still allowed to be read; -1 means no bound is known and read stops only at end of
     * stream, while 0 makes read report end of input.
     */
    public long bytesRemaining;
    /**
     * Set only at the end of a successful open, so close calls transferEnded once and only for a
     * source that opened.
     */
    public boolean opened;
    public Uri uri;
    /**
     * Kept alongside the stream so close can release it too.
     */
    public AssetFileDescriptor assetFileDescriptor;

    public ContentDataSource(Context context) {
        super(false);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public final long open(DataSpec dataSpec) {
        try {
            Uri uri = dataSpec.uri;
            long requestedLength = dataSpec.length;
            long position = dataSpec.position;
            uri = uri.normalizeScheme();
            // Stored before anything can fail, so getUri reports the URI even after a failed open,
            // until close clears it.
            this.uri = uri;
            validateListeners();
            boolean equals = "content".equals(uri.getScheme());
            ContentResolver contentResolver = this.contentResolver;
            try {
                // Content URIs go through the typed call so the extra can ask the provider for the
                // media in its original format; other schemes are opened read-only.
                if (equals) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(
                            "android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT",
                            true);
                    assetFileDescriptor = contentResolver
                            .openTypedAssetFileDescriptor(uri, "*/*", bundle);
                } else {
                    assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                }
                // Either open call may return null instead of throwing, and that case gets code
                // 2000 with its own message.
                if (assetFileDescriptor == null) {
                    StringBuilder message = new StringBuilder();
                    message.append("Could not open file descriptor for: ");
                    message.append(uri);
                    IOException exception = new IOException(message.toString());
                    throw new WrappedException7(2000, exception);
                }
                long length = assetFileDescriptor.getLength();
                FileDescriptor fileDescriptor = assetFileDescriptor.getFileDescriptor();
                FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
                this.fileInputStream = fileInputStream;
                // A start position past a known length is rejected with code 2008 before any
                // skipping.
                if (length != -1 && position > length) {
                    throw new WrappedException7(2008, null);
                }
                // The descriptor may point into a larger file, so the skip adds its start offset:
                // with start offset 100 and position 50 the stream skips 150, and subtracting 100
                // gives 50, matching position.
                long startOffset = assetFileDescriptor.getStartOffset();
                long skipped = fileInputStream.skip(startOffset + position) - startOffset;
                // A short skip, as when the file ends early, leaves skipped below position and
                // fails with 2008.
                if (skipped != position) {
                    throw new WrappedException7(2008, null);
                }
                FileChannel channel;
                long remaining;
                // A length of -1 means unknown, so the channel size gives the bound: size 1000
                // with the channel at 150 leaves 850. A size of 0 is taken as unknown and stored
                // as -1.
                if (length == -1) {
                    channel = fileInputStream.getChannel();
                    remaining = channel.size();
                    if (remaining == 0L) {
                        this.bytesRemaining = -1L;
                        remaining = -1L;
                    } else {
                        remaining -= channel.position();
                        this.bytesRemaining = remaining;
                        if (remaining < 0L) {
                            throw new WrappedException7(2008, null);
                        }
                    }
                } else {
                    // With a known length the bound is length minus skipped, so length 500 and
                    // position 50 leave 450.
                    remaining = length - skipped;
                    this.bytesRemaining = remaining;
                    if (remaining < 0L) {
                        throw new WrappedException7(2008, null);
                    }
                }
                // A requested length caps what was found: 450 available and 100 requested gives
                // 100, and an unknown bound takes the requested length as is.
                if (requestedLength != -1L) {
                    this.bytesRemaining = remaining == -1L ? requestedLength : Math.min(remaining, requestedLength);
                }
                this.opened = true;
                transferStarted(dataSpec);
                // Returns the requested length when one was given, otherwise the computed bound,
                // which can be -1.
                return requestedLength != -1L ? requestedLength : this.bytesRemaining;
            } catch (WrappedException7 e) {
                throw e;
            } catch (IOException e) {
                // FileNotFoundException maps to code 2005 and any other IOException to 2000.
                int errorCode = 2005;
                if (!(e instanceof FileNotFoundException)) {
                    errorCode = 2000;
                }
                throw new WrappedException7(errorCode, e);
            }
        } catch (Throwable thrown) {
            // Rethrows each caught throwable unchanged, letting the checked WrappedException7
            // leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) {
        try {
            if (len == 0) {
                return 0;
            }
            long remaining = this.bytesRemaining;
            // A bound of 0 means the allowed bytes are used up, so end of input is reported
            // without touching the stream.
            if (remaining == 0) {
                return -1;
            }
            try {
                // With a bound, each read asks for at most the bytes left; the int cast cannot
                // overflow because the minimum never exceeds len.
                int read = this.fileInputStream.read(buffer, off, remaining == -1 ? len : (int) Math.min(remaining, len));
                if (read == -1) {
                    return -1;
                }
                // Only a known bound is counted down; -1 stays -1.
                if (this.bytesRemaining != -1) {
                    this.bytesRemaining -= (long) read;
                }
                bytesTransferred(read);
                return read;
            } catch (IOException e) {
                throw new WrappedException7(2000, e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws WrappedException7 {
        // The URI is cleared first, so getUri returns null even if closing throws.
        this.uri = null;
        try {
            FileInputStream fileInputStream = this.fileInputStream;
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            throw new WrappedException7(2000, e);
        } finally {
            this.fileInputStream = null;
            try {
                AssetFileDescriptor assetFileDescriptor = this.assetFileDescriptor;
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e2) {
                throw new WrappedException7(2000, e2);
            } finally {
                this.assetFileDescriptor = null;
                // The opened check limits transferEnded to one call per successful open and skips
                // it when open failed or close runs twice.
                if (this.opened) {
                    this.opened = false;
                    transferEnded();
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
