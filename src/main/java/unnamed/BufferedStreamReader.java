/*
 * Wraps a DataReader as an ExtractorInput that can peek ahead before consuming. Peeked bytes sit
 * at the front of buffer, from index 0 up to bufferedLength. readPosition is the peek cursor
 * inside them, and position is the stream offset of buffer[0], so the peek position is their sum.
 * Consuming calls such as read, readFully and skip first take bytes from the buffer front through
 * trimBuffer, which also resets the peek cursor, and then read the rest from dataSource directly.
 * Peek calls grow the buffer and advance only readPosition, so position moves only when bytes are
 * consumed.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedStreamReader implements ExtractorInput {
    static {
        ModuleRegistry.register("goog.exo.extractor");
    }

    public final DataReader dataSource;
    public final long length;
    public long position;
    public byte[] buffer;
    public final byte[] scratch;
    public int bufferedLength;
    public int readPosition;

    public BufferedStreamReader(DataReader dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
        this.buffer = new byte[65536];
        this.scratch = new byte[4096];
    }

    /**
     * Makes length more bytes available after readPosition, reading from dataSource repeatedly
     * until they are, and then moves readPosition past them. Returns false only if the source ends
     * before any of those bytes arrive and allowEndOfInput is set.
     */
    public final boolean ensureBuffered(int length, boolean allowEndOfInput) {
        ensureCapacity(length);
        int currentBufferedBytes = this.bufferedLength - this.readPosition;
        while (currentBufferedBytes < length) {
            byte[] bArr = this.buffer;
            currentBufferedBytes = readFromSource(this.readPosition, length, currentBufferedBytes, allowEndOfInput, bArr);
            if (currentBufferedBytes == -1) {
                return false;
            }
            // currentBufferedBytes is a running total counted from readPosition, so the new end of
            // data is that offset plus the total.
            this.bufferedLength = this.readPosition + currentBufferedBytes;
        }
        this.readPosition += length;
        return true;
    }

    /**
     * Peeks up to length bytes into buffer at offset without consuming them. If nothing is
     * buffered past readPosition, one source read fills the internal buffer first; otherwise only
     * bytes already buffered are copied. For example, bufferedLength 10, readPosition 4 and length
     * 100 copy 6 bytes. Returns -1 at end of input.
     */
    @Override
    public final int read2(int offset, int length, byte[] buffer) {
        int paramsToRead;
        int bufferedBytesAvailable;
        ensureCapacity(length);
        int i = this.bufferedLength;
        int i2 = this.readPosition;
        int remainingBufferedBytes = i - i2;
        int totalBytesToRead = remainingBufferedBytes;
        if (remainingBufferedBytes == 0) {
            paramsToRead = readFromSource(i2, length, 0, true, this.buffer);
            if (paramsToRead == -1) {
                return -1;
            }
            this.bufferedLength += paramsToRead;
            bufferedBytesAvailable = paramsToRead;
        } else {
            bufferedBytesAvailable = Math.min(length, totalBytesToRead);
        }
        System.arraycopy(this.buffer, this.readPosition, buffer, offset, bufferedBytesAvailable);
        this.readPosition += bufferedBytesAvailable;
        return bufferedBytesAvailable;
    }

    @Override
    public final long getLength() {
        return this.length;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    /**
     * Grows buffer when readPosition plus requiredExtraSpace would pass its end. The existing
     * bytes are copied into an array whose size comes from NumberUtils.clamp, given double the old
     * length and the bounds target plus 65536 and target plus 524288.
     */
    public final void ensureCapacity(int requiredExtraSpace) {
        int targetSize = this.readPosition + requiredExtraSpace;
        byte[] bArr = this.buffer;
        if (targetSize > bArr.length) {
            this.buffer = Arrays.copyOf(this.buffer, NumberUtils.clamp(bArr.length * 2, targetSize + 65536, targetSize + 524288));
        }
    }

    /**
     * Reads once from dataSource into buffer at offset plus bufferOffset, asking for the bytes
     * still missing up to length, and returns the new running total. Returns -1 only when the
     * source ends with nothing read yet and allowEndOfInput is set. An end after some bytes have
     * arrived goes to OggUtil.throwEndOfInput. Any exception, checked or not, is rethrown
     * unchanged.
     */
    public final int readFromSource(int offset, int length, int bufferOffset, boolean allowEndOfInput, byte[] buffer) {
        try {
            // Thread.interrupted also clears the thread's interrupt flag, so an interrupted
            // extraction stops here with InterruptedIOException.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            int bytesRead = this.dataSource.read(buffer, offset + bufferOffset, length - bufferOffset);
            if (bytesRead == -1) {
                if (bufferOffset == 0 && allowEndOfInput) {
                    return -1;
                }
                OggUtil.throwEndOfInput();
                return 0;
            }
            bufferOffset += bytesRead;
            return bufferOffset;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final long getPeekPosition() {
        return this.position + this.readPosition;
    }

    @Override
    public final void readFully(byte[] target, int offset, int length) {
        readAllowingEnd(target, offset, length, false);
    }

    /**
     * Drops bytesConsumed bytes from the front of buffer and shifts the rest to index 0. A smaller
     * array, sized at the remaining bytes plus 65536, is allocated only when the buffer exceeds
     * the remaining data by more than 524288. For example, 10000 bytes left in a 1048576-byte
     * buffer move into a 75536-byte array.
     */
    public final void trimBuffer(int bytesConsumed) {
        int newBufferedLength = this.bufferedLength - bytesConsumed;
        this.bufferedLength = newBufferedLength;
        this.readPosition = 0;
        byte[] bArr = this.buffer;
        byte[] bArr2 = bArr;
        if (newBufferedLength < bArr.length - 524288) {
            bArr2 = new byte[newBufferedLength + 65536];
        }
        System.arraycopy(bArr, bytesConsumed, bArr2, 0, newBufferedLength);
        this.buffer = bArr2;
    }

    /**
     * Returns buffered bytes if any exist, and otherwise reads straight into target. It never
     * combines both sources in one call.
     */
    @Override
    public final int read(byte[] target, int offset, int length) {
        int bytesBuffered = this.bufferedLength;
        int bytesRead = 0;
        if (bytesBuffered != 0) {
            bytesRead = Math.min(bytesBuffered, length);
            System.arraycopy(this.buffer, 0, target, offset, bytesRead);
            trimBuffer(bytesRead);
        }
        if (bytesRead == 0) {
            bytesRead = readFromSource(offset, length, 0, true, target);
        }
        if (bytesRead != -1) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public final boolean readAllowingEnd(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int totalBytesRead = this.bufferedLength;
        if (totalBytesRead != 0) {
            totalBytesRead = Math.min(totalBytesRead, length);
            System.arraycopy(this.buffer, 0, target, offset, totalBytesRead);
            trimBuffer(totalBytesRead);
        }
        // Each readFromSource call continues from the running total, so the loop ends once length
        // bytes have arrived or the source reports a clean end.
        while (totalBytesRead < length && totalBytesRead != -1) {
            totalBytesRead = readFromSource(offset, length, totalBytesRead, allowEndOfInput, target);
        }
        if (totalBytesRead != -1) {
            this.position += totalBytesRead;
        }
        return totalBytesRead != -1;
    }

    @Override
    public final void skipFully(int length) {
        ensureBuffered(length, false);
    }

    @Override
    public final void resetPeekPosition() {
        this.readPosition = 0;
    }

    /**
     * Discards what is buffered, then reads the remainder into scratch in pieces of at most
     * scratch.length bytes until length bytes have been passed.
     */
    @Override
    public final void skip(int length) {
        byte[] bArr;
        int io = Math.min(this.bufferedLength, length);
        trimBuffer(io);
        while (io < length && io != -1) {
            int scratchLength = this.scratch.length;
            int readPosition = -io;
            int readLength = Math.min(length, io + scratchLength);
            bArr = this.scratch;
            io = readFromSource(readPosition, readLength, io, false, bArr);
        }
        if (io != -1) {
            this.position += io;
        }
    }

    @Override
    public final int getAvailable() {
        int length = Math.min(this.bufferedLength, 1);
        trimBuffer(length);
        if (length == 0) {
            length = readFromSource(0, Math.min(1, this.scratch.length), 0, true, this.scratch);
        }
        if (length != -1) {
            this.position += length;
        }
        return length;
    }

    /**
     * The copied bytes are the length bytes just passed by ensureBuffered, which sit directly
     * before the advanced readPosition.
     */
    @Override
    public final boolean peekAllowingEnd(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!ensureBuffered(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.buffer, this.readPosition - length, target, offset, length);
        return true;
    }

    @Override
    public final void write(int offsetFromReadPosition, int length, byte[] buffer) {
        peekAllowingEnd(buffer, offsetFromReadPosition, length, false);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
