/*
 * Streams the bytes behind a Uri through the ContentResolver. open turns the Uri into an
 * AssetFileDescriptor, wraps it in a FileInputStream placed at the requested position, and works
 * out how many bytes may still be read. read hands out bytes while counting bytesRemaining down,
 * and close releases both handles. The base class's transfer callbacks come in pairs:
 * onTransferStart at the end of a successful open, and onTransferEnd in close only while opened is
 * set. I/O failures surface as DataSourceException, with 2005 for a missing file, 2000 for other
 * I/O errors and 2008 for a position outside the data.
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

public final class ContentUriDataSource extends AbstractTransferTracker {
    public AssetFileDescriptor assetFileDescriptor;
    public final ContentResolver contentResolver;
    /**
     * -1 means the length is unknown and reads are not capped; 0 means the end has been reached
     * and read returns -1.
     */
    public long bytesRemaining;
    public FileInputStream fileInputStream;
    /**
     * Set only after open succeeds, so close sends onTransferEnd at most once per successful open.
     */
    public boolean opened;
    public Uri uri;

    public ContentUriDataSource(Context context) {
        super(false);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public final void close() throws DataSourceException {
        // The nested finally blocks null each handle and end the transfer even if closing the
        // stream or descriptor throws. Any exception still propagates after that cleanup.
        this.uri = null;
        try {
            FileInputStream fileInputStream = this.fileInputStream;
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            throw new DataSourceException(2000, e);
        } finally {
            this.fileInputStream = null;
            try {
                AssetFileDescriptor assetFileDescriptor = this.assetFileDescriptor;
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e2) {
                throw new DataSourceException(2000, e2);
            } finally {
                this.assetFileDescriptor = null;
                if (this.opened) {
                    this.opened = false;
                    onTransferEnd();
                }
            }
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        Uri uri = dataSpec.uri;
        try {
            long requestedLength = dataSpec.length;
            long position = dataSpec.position;
            this.uri = uri;
            validateListeners();
            // content: Uris are opened as typed descriptors of any MIME type, with extra bundle
            // options on SDK 31 and later. Other schemes are opened read-only.
            boolean equals = "content".equals(uri.getScheme());
            ContentResolver contentResolver = this.contentResolver;
            AssetFileDescriptor openAssetFileDescriptor;
            if (equals) {
                Bundle bundle = new Bundle();
                if (BuildInfo.SDK_INT >= 31) {
                    BundleUtils.applySdk31Options(bundle);
                }
                openAssetFileDescriptor = contentResolver.openTypedAssetFileDescriptor(uri, "*/*", bundle);
            } else {
                openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            }
            this.assetFileDescriptor = openAssetFileDescriptor;
            if (openAssetFileDescriptor == null) {
                throw new IOException("Could not open file descriptor for: " + uri);
            }
            long length = openAssetFileDescriptor.getLength();
            FileDescriptor fileDescriptor = openAssetFileDescriptor.getFileDescriptor();
            FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
            this.fileInputStream = fileInputStream;
            // A position past a known descriptor length is rejected before any skipping.
            if (length != -1 && position > length) {
                throw new DataSourceException(2008, null);
            }
            long startOffset = openAssetFileDescriptor.getStartOffset();
            // The stream reads from the start of the whole underlying file, so the descriptor's
            // start offset is added to the skip and then removed. For example, with offset 100 and
            // position 50 a full skip returns 150, leaving 50, which equals position.
            long skip = fileInputStream.skip(startOffset + position) - startOffset;
            if (skip != position) {
                throw new DataSourceException(2008, null);
            }
            // With an unknown descriptor length, the channel size less the current channel
            // position gives what is left. A channel size of 0 leaves the length unknown (-1).
            if (length == -1) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                if (size == 0) {
                    this.bytesRemaining = -1L;
                    length = -1;
                } else {
                    length = size - channel.position();
                    this.bytesRemaining = length;
                    if (length < 0) {
                        throw new DataSourceException(2008, null);
                    }
                }
            } else {
                // With a known length, the bytes skipped are subtracted; e.g. length 1000 and
                // position 50 leave 950.
                length -= skip;
                this.bytesRemaining = length;
                if (length < 0) {
                    throw new DataSourceException(2008, null);
                }
            }
            // A requested length caps the remaining count, e.g. min(950, 200) = 200. If the data
            // length is unknown, the request is taken as it is.
            if (requestedLength != -1) {
                this.bytesRemaining = length == -1 ? requestedLength : Math.min(length, requestedLength);
            }
            this.opened = true;
            onTransferStart(dataSpec);
            // Returns the requested length when one was given, else the computed remainder, which
            // may be -1.
            return requestedLength != -1 ? requestedLength : this.bytesRemaining;
        } catch (DataSourceException e) {
            throw e;
        } catch (IOException e2) {
            throw new DataSourceException(e2 instanceof FileNotFoundException ? 2005 : 2000, e2);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        try {
            // A zero-length request returns 0 without touching the stream, even at end of data.
            if (readLength == 0) {
                return 0;
            }
            long remaining = this.bytesRemaining;
            if (remaining == 0) {
                return -1;
            }
            int read;
            try {
                if (remaining != -1) {
                    // The read is capped at what remains, so it never passes the range fixed in
                    // open.
                    readLength = (int) Math.min(remaining, readLength);
                }
                FileInputStream fileInputStream = this.fileInputStream;
                int sdkInt = BuildInfo.SDK_INT;
                read = fileInputStream.read(buffer, offset, readLength);
            } catch (IOException e) {
                throw new DataSourceException(2000, e);
            }
            if (read == -1) {
                return -1;
            }
            long remainingAfterRead = this.bytesRemaining;
            // An unknown remainder (-1) stays -1 and is never counted down.
            if (remainingAfterRead != -1) {
                this.bytesRemaining = remainingAfterRead - read;
            }
            addBytesTransferred(read);
            return read;
        } catch (Throwable thrown) {
            // Every failure, DataSourceException included, is rethrown as the same object even
            // though read declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
