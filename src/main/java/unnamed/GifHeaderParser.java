/*
 * Parses a GIF byte stream into a GifHeader. setData wraps the bytes as a little-endian read-only
 * buffer and resets state. parseHeader then reads the signature, screen descriptor and optional
 * global colour table, and walks extension and image blocks up to the trailer, collecting frames.
 * The read helpers record failures by setting status to 1 instead of throwing, and each loop stops
 * once hasError sees a non-zero status. In listener mode onBillingSetupFinished hands the four
 * fields to PurchaseFlowHelper.launchPurchase.
 */
package unnamed;

import android.content.Context;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

// The fields serve two uses: GIF header parsing (no-argument constructor)
// and the listener built with a context (four-argument constructor).
public final class GifHeaderParser implements com.android.billingclient.api.BillingClientStateListener {
    /**
     * In parser mode, a 256-byte scratch array for data sub-blocks; a sub-block length byte is at
     * most 255, so any sub-block fits.
     */
    public final Object block;
    /**
     * The read-only ByteBuffer set by setData; null before that or after a null input.
     */
    public Object data;
    /**
     * The GifHeader being filled in; status becomes 1 on malformed or short input and 2 when
     * setData gets null.
     */
    public Object header;
    /**
     * Length of the last sub-block read by readBlock; 0 marks the block terminator.
     */
    public int blockSize;

    public GifHeaderParser() {
        this.block = new byte[256];
        this.blockSize = 0;
    }

    public boolean hasError() {
        // Any non-zero status counts as an error, whatever its value.
        return ((GifHeader)this.header).status != 0;
    }

    public GifHeader parseHeader() {
        ByteBuffer byteBuffer = (ByteBuffer)this.data;
        if (byteBuffer == null) {
            // The null return is reached only if the Logger7 call returns normally.
            Logger7.throwIllegalState("You must call setData() before parseHeader()");
            return null;
        }
        // A header already flagged as failed is returned unchanged, with no further reads.
        if (this.hasError()) {
            return (GifHeader)this.header;
        }
        StringBuilder sb = new StringBuilder();
        // Reads the six signature and version bytes, such as GIF89a; only the GIF prefix is
        // checked.
        for (int i = 0; i < 6; ++i) {
            sb.append((char)this.readByte());
        }
        final boolean startsWith = sb.toString().startsWith("GIF");
        final GifHeader gifHeader = (GifHeader)this.header;
        if (!startsWith) {
            gifHeader.status = 1;
        }
        else {
            // Width and height are read as 16-bit little-endian values because setData set the
            // byte order.
            gifHeader.width = byteBuffer.getShort();
            gifHeader.height = byteBuffer.getShort();
            final int packed = this.readByte();
            gifHeader.hasGlobalColorTable = ((packed & 0x80) != 0x0);
            // The low three bits n give 2^(n+1) entries; packed 0xF7 has n = 7, so the table has
            // 256 entries.
            gifHeader.globalColorTableSize = (int)Math.pow(2.0, (packed & 0x7) + 1);
            gifHeader.backgroundIndex = this.readByte();
            // Skips the pixel aspect ratio byte.
            this.readByte();
            gifHeader.getClass();
            if (gifHeader.hasGlobalColorTable && !this.hasError()) {
                final int[] colorTable = this.readColorTable(gifHeader.globalColorTableSize);
                gifHeader.globalColorTable = colorTable;
                if (colorTable != null) {
                    // The background index is an unsigned byte and the table always has 256 slots,
                    // so the lookup stays in range.
                    gifHeader.backgroundColor = colorTable[gifHeader.backgroundIndex];
                }
            }
        }
        if (!this.hasError()) {
            final byte[] blockBytes = (byte[])this.block;
            int done = 0;
            // The loop stops on the trailer byte 59 or as soon as status becomes non-zero.
            while (done == 0 && !this.hasError() && gifHeader.frameCount <= Integer.MAX_VALUE) {
                final int code = this.readByte();
                // 33 starts an extension; label 249 is graphic control, 255 is application, and
                // any other label is skipped.
                if (code == 33) {
                    final int label = this.readByte();
                    if (label != 249) {
                        if (label != 255) {
                            this.skipBlock();
                        }
                        else {
                            // The first sub-block of an application extension holds the 11-byte
                            // identifier that is compared next.
                            this.readBlock();
                            final StringBuilder sb2 = new StringBuilder();
                            for (int i2 = 0; i2 < 11; ++i2) {
                                sb2.append((char)blockBytes[i2]);
                            }
                            if (sb2.toString().equals("NETSCAPE2.0")) {
                                // Sub-blocks are consumed until the zero-length terminator or an
                                // error.
                                do {
                                    this.readBlock();
                                    if (blockBytes[0] == 1) {
                                        final byte first = blockBytes[1];
                                        final byte second = blockBytes[2];
                                        gifHeader.getClass();
                                    }
                                } while (this.blockSize > 0 && !this.hasError());
                            }
                            else {
                                this.skipBlock();
                            }
                        }
                    }
                    else {
                        ((GifHeader)this.header).currentFrame = new GifFrame();
                        // A new current frame was just created for the next image descriptor to
                        // use; this byte is the block size and is skipped.
                        this.readByte();
                        final int flags = this.readByte();
                        final GifFrame frame = gifHeader.currentFrame;
                        // Bits 2-4 hold the disposal method: flags 0x09 gives (0x08 >> 2) = 2 and
                        // sets transparent. A disposal of 0 is stored as 1.
                        final int disposal = (flags & 0x1C) >> 2;
                        frame.dispose = disposal;
                        if (disposal == 0) {
                            frame.dispose = 1;
                        }
                        frame.transparent = ((flags & 0x1) != 0x0);
                        short delay = byteBuffer.getShort();
                        // Delays below 2 are replaced by 10 before being multiplied by 10, so 0
                        // gives 100 and 5 gives 50 (hundredths become milliseconds).
                        if (delay < 2) {
                            delay = 10;
                        }
                        frame.delay = delay * 10;
                        frame.transparentIndex = this.readByte();
                        // Skips the block terminator byte.
                        this.readByte();
                    }
                }
                else if (code == 44) {
                    // 44 is an image descriptor; if no graphic control extension came first, a
                    // fresh frame is created here.
                    GifFrame frame = gifHeader.currentFrame;
                    if (frame == null) {
                        frame = (gifHeader.currentFrame = new GifFrame());
                    }
                    frame.x = byteBuffer.getShort();
                    frame.y = byteBuffer.getShort();
                    frame.width = byteBuffer.getShort();
                    frame.height = byteBuffer.getShort();
                    final int packed = this.readByte();
                    final boolean hasLocalTable = (packed & 0x80) != 0x0;
                    // The local table size follows the same 2^(n+1) rule as the global table, and
                    // bit 6 marks interlacing.
                    final int tableSize = (int)Math.pow(2.0, (packed & 0x7) + 1);
                    frame.interlaced = ((packed & 0x40) != 0x0);
                    int[] localTable;
                    if (hasLocalTable) {
                        localTable = this.readColorTable(tableSize);
                    }
                    else {
                        localTable = null;
                    }
                    frame.localColorTable = localTable;
                    // Records the position just before the LZW minimum code size byte, so the
                    // frame data can be found again later.
                    frame.dataStart = byteBuffer.position();
                    this.readByte();
                    // The image data sub-blocks are skipped by their lengths here, not decoded.
                    this.skipBlock();
                    // A frame whose data ran short is neither counted nor added to frames.
                    if (this.hasError()) {
                        continue;
                    }
                    ++gifHeader.frameCount;
                    gifHeader.frames.add(gifHeader.currentFrame);
                }
                else if (code != 59) {
                    // Any byte other than 33, 44 or 59 marks the stream malformed.
                    gifHeader.status = 1;
                }
                else {
                    // 59 is the trailer and ends the block walk.
                    done = 1;
                }
            }
            if (gifHeader.frameCount < 0) {
                gifHeader.status = 1;
            }
        }
        return (GifHeader)this.header;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public void setData(final byte[] array) {
        if (array != null) {
            final ByteBuffer wrap = ByteBuffer.wrap(array);
            this.data = null;
            // Resetting clears the scratch block, gives a fresh header and sets blockSize to 0.
            // The read-only view shares the caller's array, so later writes to that array show
            // through.
            Arrays.fill((byte[])this.block, (byte)0);
            this.header = new GifHeader();
            this.blockSize = 0;
            final ByteBuffer asReadOnlyBuffer = wrap.asReadOnlyBuffer();
            // The byte order is set on the same buffer that parsing reads, since GIF stores its
            // integers little-endian.
            this.data = asReadOnlyBuffer;
            ((Buffer)asReadOnlyBuffer).position(0);
            ((ByteBuffer)this.data).order(ByteOrder.LITTLE_ENDIAN);
        }
        else {
            this.data = null;
            ((GifHeader)this.header).status = 2;
        }
    }

    @Override
    public void onBillingSetupFinished(final com.android.billingclient.api.BillingResult event4) {
        // Passes the four values stored by the listener constructor; the billing result argument
        // is not read.
        PurchaseFlowHelper.launchPurchase((Context)this.block, (ProductItem)this.data, (ItemSource)this.header, this.blockSize);
    }

    /**
     * Listener mode: the four fields hold the purchase arguments instead of parser state.
     */
    public GifHeaderParser(final Context context, final ProductItem params, final ItemSource listener, final int value) {
        this.block = context;
        this.data = params;
        this.header = listener;
        this.blockSize = value;
    }

    public int readByte() {
        try {
            // Masks the byte to 0..255. A read past the limit sets status 1 and returns 0, so
            // callers carry on and must check hasError.
            return ((ByteBuffer)this.data).get() & 0xFF;
        }
        catch (Exception ex) {
            ((GifHeader)this.header).status = 1;
            return 0;
        }
    }

    public void readBlock() {
        // The length byte comes first; a length of 0 leaves block untouched and signals the
        // terminator.
        this.blockSize = this.readByte();
        if (this.blockSize > 0) {
            int i = 0;
            try {
                while (i < this.blockSize) {
                    // A bulk get either copies all the remaining bytes or throws, so the loop
                    // normally runs once.
                    final int count = this.blockSize - i;
                    ((ByteBuffer)this.data).get((byte[])this.block, i, count);
                    i += count;
                }
            }
            catch (Exception ex) {
                ((GifHeader)this.header).status = 1;
            }
        }
    }

    public int[] readColorTable(final int n) {
        // Each entry takes three bytes (red, green, blue), so n = 4 reads 12 bytes.
        final byte[] bytes = new byte[n * 3];
        int[] table = null;
        try {
            ((ByteBuffer)this.data).get(bytes);
            // The table always has 256 slots, so any byte index is valid; slots past n stay 0.
            table = new int[256];
            int offset = 0;
            for (int i = 0; i < n; ++i) {
                final int greenIndex = offset + 1;
                final int red = bytes[offset] & 0xFF;
                final int blueIndex = greenIndex + 1;
                final int green = bytes[greenIndex] & 0xFF;
                final int nextOffset = blueIndex + 1;
                final int blue = bytes[blueIndex] & 0xFF;
                int argb = 0;
                argb |= 0xFF000000;
                // Packs an opaque ARGB value; bytes 0x12, 0x34, 0x56 give 0xFF123456.
                table[i] = (argb | red << 16 | green << 8 | blue);
                offset = nextOffset;
            }
        }
        catch (final BufferUnderflowException ex) {
            ((GifHeader)this.header).status = 1;
        }
        // Null when the bytes ran short, because the table is allocated only after the bulk read
        // succeeds.
        return table;
    }

    public void skipBlock() {
        int n;
        do {
            // Each length byte is followed by that many bytes, and the jump is capped at the
            // limit. A length of 0, or a failed read that returns 0, ends the loop.
            n = this.readByte();
            final ByteBuffer byteBuffer = (ByteBuffer)this.data;
            byteBuffer.position(Math.min(byteBuffer.position() + n, ((ByteBuffer)this.data).limit()));
        } while (n > 0);
    }
}
