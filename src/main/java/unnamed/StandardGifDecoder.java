/*
 * Decodes GIF frames into ARGB Bitmaps. read parses the header with a reused GifHeaderParser and
 * calls setData, which resets decoding state and sizes the pixel buffers. getNextFrame picks and
 * adjusts the color table for the frame at framePointer, then renderFrame composes it. renderFrame
 * applies the previous frame's disposal to the shared pixels canvas and LZW-decodes the frame into
 * color indices. It then maps those indices to colors on the canvas and copies the canvas into a
 * new Bitmap. The canvas, index buffer and LZW tables persist between calls, so frames build on
 * earlier output.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public final class StandardGifDecoder implements GifDataSource {

    /**
     * Scratch copy of a color table, used when a frame has a transparent index so the header's
     * table is left unchanged.
     */
    public final int[] workColors = new int[256];

    /**
     * Top-level GIF header.
     */
    public GifHeader header;

    /**
     * Byte buffer for reading data from the source.
     */
    public ByteBuffer buffer;

    /**
     * Current read status: 0 ok, 1 format error, 2 open error, 3 partial decode.
     */
    public int status;

    /**
     * Divisor applied to frame and canvas coordinates; setData sets it to 1, which means no
     * downsampling.
     */
    public int sampleSize;

    /**
     * Active color table.
     */
    public int[] activeColors;

    /**
     * One color-table index per pixel of the frame being decoded.
     */
    public byte[] mainPixels;

    /**
     * ARGB canvas of downsampledWidth times downsampledHeight that carries earlier frames' content
     * into the next render.
     */
    public int[] pixels;

    /**
     * LZW table of 4096 entries, one per possible 12-bit code, giving the code each entry extends.
     */
    public short[] prefix;

    /**
     * Last byte of each LZW table entry's string; root codes map to themselves.
     */
    public byte[] suffix;

    /**
     * Holds a code's expansion in reverse order; 4097 slots leave room for the extra first byte
     * pushed when a code is not yet in the table.
     */
    public byte[] pixelStack;

    /**
     * Current data sub-block of up to 255 bytes, the largest a length byte can declare.
     */
    public byte[] block;

    /**
     * Index into header.frames of the frame getNextFrame renders; setData sets it to -1.
     */
    public int framePointer;

    /**
     * True when any frame uses disposal 3, which makes renderFrame keep snapshots of the canvas in
     * previousImage.
     */
    public boolean savePrevious;

    public int downsampledHeight;

    public int downsampledWidth;

    /**
     * Null until known; set true when the first frame leaves any pixel at color 0 or disposes to
     * background.
     */
    public Boolean isFirstFrameTransparent;

    /**
     * Canvas snapshot that a later frame with disposal 3 restores.
     */
    public Bitmap previousImage;

    /**
     * Created on the first read and reused after that.
     */
    public GifHeaderParser parser;

    /**
     * Starts with a new GifHeader; buffers are sized later in setData.
     */
    public StandardGifDecoder(com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider cfg) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        header = new GifHeader();
    }


    /**
     * Both branches pick ARGB_8888, so every bitmap is ARGB_8888 at the downsampled size with
     * alpha enabled.
     */
    public final Bitmap allocateBitmap() {
        Bitmap bitmap;
        Bitmap.Config config;
        config = Bitmap.Config.ARGB_8888;

        config = this.isFirstFrameTransparent != null && this.isFirstFrameTransparent ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_8888;
        bitmap = Bitmap.createBitmap(downsampledWidth, downsampledHeight, config);
        bitmap.setHasAlpha(true);
        return bitmap;
    }

    /**
     * Status 1 (format) or 2 (open) returns null; any other status, such as 3 from a partial
     * decode, is cleared to 0 before rendering. No frames or a negative framePointer counts as a
     * format error.
     */
    public final synchronized Bitmap getNextFrame() {
        if (header.frameCount <= 0 || framePointer < 0) {
            status = 1;
        }
        if (status == 1 || status == 2) {
            return null;
        }

        status = 0;
        // Allocated once and reused by every later render.
        if (block == null) {
            block = new byte[255];
        }

        GifFrame currentFrame = (GifFrame) header.frames.get(framePointer);
        int previousIndex = framePointer - 1;

        // Null for the first frame, which makes renderFrame clear the canvas.
        GifFrame previousFrame = previousIndex >= 0 ? (GifFrame) header.frames.get(previousIndex) : null;

        // A frame's local table takes precedence over the global one; with neither, the frame
        // cannot be colored.
        int[] prevColors = currentFrame.localColorTable != null ? currentFrame.localColorTable : header.globalColorTable;

        activeColors = prevColors;
        if (activeColors == null) {
            status = 1;

            return null;
        }

        if (currentFrame.transparent) {
            // The copy goes into workColors so that zeroing an entry below changes only this
            // frame's colors.
            System.arraycopy(activeColors, 0, workColors, 0, activeColors.length);
            activeColors = workColors;
            if (currentFrame.transparentIndex >= 0 && currentFrame.transparentIndex < activeColors.length) {
                // A 0 entry is fully transparent, and renderFrame skips color 0, so canvas pixels
                // under transparent indices keep their old value.
                activeColors[currentFrame.transparentIndex] = 0;
            }
            // A first frame that disposes to background is treated as transparent.
            if (currentFrame.dispose == 2 && framePointer == 0) {
                isFirstFrameTransparent = true;
            }
        }



        return renderFrame(currentFrame, previousFrame);
    }

    /**
     * Returns the decoder status after parsing; a header status of 1 forces status 1. With null
     * data the header is parsed but setData is not called, so the old buffer stays.
     */
    public final int read(byte[] data) {
        synchronized (this) {
            GifHeaderParser parser = this.parser;
            if (parser == null) {
                parser = new GifHeaderParser();
                this.parser = parser;
            }
            parser.setData(data);
            header = parser.parseHeader();
            if (data != null) {
                this.setData(header, ByteBuffer.wrap(data));
            }
            if (header.status == 1) {
                status = 1;
            }
            return status;
        }
    }


    /**
     * Must run before frames are rendered, since it sizes mainPixels and pixels and resets
     * framePointer to -1. Example: a 100 by 60 header with sampleSize 1 gives 6000 index bytes and
     * 6000 canvas ints.
     */
    public final synchronized void setData(GifHeader header, ByteBuffer data) {
        int sampleSize;

        sampleSize = Integer.highestOneBit(1);
        this.status = 0;
        this.header = header;
        this.framePointer = -1;
        // The read-only view shares the bytes but keeps its own position, so decoding does not
        // move the caller's buffer.
        this.buffer = data.asReadOnlyBuffer();
        ((Buffer) this.buffer).position(0);
        // GIF multi-byte fields are little-endian.
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);

        this.savePrevious = false;
        for (GifFrame frame : (ArrayList<GifFrame>) header.frames) {
            // One frame with disposal 3 is enough to turn snapshots on, so the scan stops there.
            if (frame.dispose == 3) {
                this.savePrevious = true;
                break;
            }
        }

        this.sampleSize = sampleSize;
        this.downsampledWidth = header.width / sampleSize;
        this.downsampledHeight = header.height / sampleSize;
        this.mainPixels = new byte[header.width * header.height];
        this.pixels = new int[this.downsampledWidth * this.downsampledHeight];
    }


    /**
     * Composes currentFrame onto the shared canvas and returns a new Bitmap copy of it. The buffer
     * must already hold the data that setData received, and activeColors must be the table
     * getNextFrame chose.
     */
    public final Bitmap renderFrame(GifFrame currentFrame, GifFrame previousFrame) {
        int[] dest = this.pixels;
        // Without a previous frame the canvas starts blank and any snapshot from earlier frames is
        // dropped.
        if (previousFrame == null) {
            this.previousImage = null;
            Arrays.fill(dest, 0);
        }

        // Disposal 3 with no snapshot to restore falls back to a blank canvas.
        if (previousFrame != null && previousFrame.dispose == 3 && this.previousImage == null) {
            Arrays.fill(dest, 0);
        }
        // Apply the disposal method of the previous frame.
        if (previousFrame != null && previousFrame.dispose > 0) {
            if (previousFrame.dispose == 2) {
                // Fill the previous frame's area with the background color.
                int color;
                // A transparent frame clears to 0. An opaque frame uses the background color, or 0
                // when it has a local table and the background index equals its transparent index.
                if (!currentFrame.transparent) {
                    color = this.header.backgroundColor;
                    if (currentFrame.localColorTable != null && this.header.backgroundIndex == currentFrame.transparentIndex) {
                        color = 0;
                    }
                } else {
                    color = 0;
                }
                int areaHeight = previousFrame.height / this.sampleSize;
                int areaTop = previousFrame.y / this.sampleSize;
                int areaWidth = previousFrame.width / this.sampleSize;
                int areaLeft = previousFrame.x / this.sampleSize;
                int downsampledWidth = this.downsampledWidth;
                // Example: previous frame at x 10, y 5, width 20, height 4 on a canvas 100 wide
                // with sampleSize 1 gives fromTop 510 and fromBottom min(910, dest.length). Rows
                // start at 510, 610, 710 and 810.
                int fromTop = (areaTop * downsampledWidth) + areaLeft;
                int fromBottom = Math.min((areaHeight * downsampledWidth) + fromTop, dest.length);
                while (fromTop < fromBottom) {
                    // Clips each row to the canvas width, so an area that spills past the right
                    // edge does not wrap into the next row.
                    int endRight = Math.min(fromTop + areaWidth, fromTop - areaLeft + downsampledWidth);
                    for (int x = fromTop; x < endRight; ++x) {
                        dest[x] = color;
                    }
                    fromTop += this.downsampledWidth;
                }
            } else if (previousFrame.dispose == 3 && this.previousImage != null) {
                int downsampledWidth = this.downsampledWidth;
                // Restores the whole canvas from the snapshot.
                this.previousImage.getPixels(dest, 0, downsampledWidth, 0, 0, downsampledWidth, this.downsampledHeight);
            }

        }

        ((Buffer) this.buffer).position(currentFrame.dataStart);
        int pixelCount = currentFrame.width * currentFrame.height;
        byte[] mainPixels = this.mainPixels;
        // Grows the index buffer only when this frame needs more than it holds.
        if (mainPixels == null || mainPixels.length < pixelCount) {
            mainPixels = new byte[pixelCount];
            this.mainPixels = mainPixels;
        }

        short[] prefix = this.prefix;
        if (prefix == null) {
            prefix = new short[4096];
            this.prefix = prefix;
        }

        byte[] suffix = this.suffix;
        if (suffix == null) {
            suffix = new byte[4096];
            this.suffix = suffix;
        }

        byte[] pixelStack = this.pixelStack;
        if (pixelStack == null) {
            pixelStack = new byte[4097];
            this.pixelStack = pixelStack;
        }

        // Decode the LZW-compressed frame data into color indices.
        int dataSize = this.buffer.get() & 255;
        int clear = 1 << dataSize;
        int endOfInformation = clear + 1;
        int initialAvailable = clear + 2;
        int initialCodeSize = dataSize + 1;
        int initialCodeMask = (1 << initialCodeSize) - 1;

        // Root codes stand for their own single index byte.
        for (int code = 0; code < clear; ++code) {
            prefix[code] = (short) 0;
            suffix[code] = (byte) code;
        }

        byte[] block = this.block;
        int codeSize = initialCodeSize;
        int decoded = 0;
        int count = 0;
        int blockIndex = 0;
        int bits = 0;
        int datum = 0;
        int outIndex = 0;
        int top = 0;
        int first = 0;
        int available = initialAvailable;
        int codeMask = initialCodeMask;
        int oldCode = -1;

        // Stops once every pixel of the frame has an index, even if data bytes remain.
        while (decoded < pixelCount) {
            if (count == 0) {
                // Read the next data sub-block.
                count = this.buffer.get() & 255;
                if (count > 0) {
                    ByteBuffer buffer = this.buffer;
                    // Copies at most the bytes left in the buffer, while count still follows the
                    // declared length.
                    buffer.get(block, 0, Math.min(count, buffer.remaining()));
                }

                if (count <= 0) {
                    this.status = 3;
                    break;
                }

                blockIndex = 0;
            }

            // Bits are packed least significant first, so each new byte goes above the bits still
            // pending.
            datum += (block[blockIndex] & 255) << bits;
            bits += 8;
            ++blockIndex;
            --count;

            // Pulls out every whole code the pending bits hold; leftover bits wait for the next
            // byte.
            while (bits >= codeSize) {
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;

                // A clear code resets the code size and the table, and the next code is treated as
                // a first code again.
                if (code == clear) {
                    codeSize = initialCodeSize;
                    available = initialAvailable;
                    codeMask = initialCodeMask;
                    oldCode = -1;
                    continue;
                }
                // Leaves only this inner loop; the outer loop keeps reading until pixelCount is
                // reached or a zero-length block stops it.
                if (code == endOfInformation) {
                    break;
                }
                // The first code after a clear is a root code, written directly without adding a
                // table entry.
                if (oldCode == -1) {
                    mainPixels[outIndex] = suffix[code];
                    ++outIndex;
                    ++decoded;
                    oldCode = code;
                    first = oldCode;
                    continue;
                }

                int inCode;
                // A code not yet in the table stands for the previous string plus its own first
                // byte, so that first byte is pushed first and the previous code expanded.
                if (code >= available) {
                    pixelStack[top] = (byte) first;
                    ++top;
                    inCode = oldCode;
                } else {
                    inCode = code;
                }

                // Walks the prefix chain down to a root code, pushing suffixes, so the stack holds
                // the string in reverse.
                while (inCode >= clear) {
                    pixelStack[top] = suffix[inCode];
                    ++top;
                    inCode = prefix[inCode];
                }

                first = suffix[inCode] & 255;
                byte firstByte = (byte) first;
                mainPixels[outIndex] = firstByte;

                // Writes the root byte, then pops the stack, which puts the string back in forward
                // order.
                while (true) {
                    ++outIndex;
                    ++decoded;
                    if (top <= 0) {
                        break;
                    }
                    --top;
                    mainPixels[outIndex] = pixelStack[top];
                }

                // Adds the previous string plus this string's first byte as a new entry; the table
                // stops growing at 4096.
                if (available < 4096) {
                    prefix[available] = (short) oldCode;
                    suffix[available] = firstByte;
                    ++available;
                    // The code size grows when available reaches the next power of two. Example:
                    // with size 9 and mask 511, available becoming 512 gives 512 & 511 == 0, so
                    // size 10 and mask 1023, up to 12 bits.
                    if ((available & codeMask) == 0 && available < 4096) {
                        ++codeSize;
                        codeMask += available;
                    }
                }

                oldCode = code;
            }
        }

        // After an early stop, pixels that were never decoded use index 0.
        Arrays.fill(mainPixels, outIndex, pixelCount, (byte) 0);

        // Fast path for frames that are neither interlaced nor downsampled, where rows and columns
        // map one to one.
        if (!currentFrame.interlaced && this.sampleSize == 1) {
            int frameHeight = currentFrame.height;
            int frameTop = currentFrame.y;
            int frameWidth = currentFrame.width;
            int frameLeft = currentFrame.x;
            boolean isFirstFrame = this.framePointer == 0;
            int downsampledWidth = this.downsampledWidth;
            int[] colors = this.activeColors;
            // Remembers an index byte whose color was 0, so later pixels with that index skip the
            // lookup; it stays -1 while none is seen.
            byte transparentColorIndex = -1;

            for (int i = 0; i < frameHeight; ++i) {
                // Frame rows below the canvas bottom are dropped.
                if (i + frameTop >= this.downsampledHeight) {
                    break;
                }
                int rowOffset = (i + frameTop) * downsampledWidth;
                int drawStart = rowOffset + frameLeft;
                int drawEnd = drawStart + frameWidth;
                int rowEnd = rowOffset + downsampledWidth;
                // Clips the row at the canvas's right edge.
                if (rowEnd < drawEnd) {
                    drawEnd = rowEnd;
                }

                int sourceIndex = currentFrame.width * i;

                for (int destIndex = drawStart; destIndex < drawEnd; ++destIndex) {
                    byte colorIndexByte = mainPixels[sourceIndex];
                    int colorIndex = colorIndexByte & 255;
                    if (colorIndex != transparentColorIndex) {
                        int color = colors[colorIndex];
                        // Color 0 leaves the canvas pixel as it was, which lets earlier frames
                        // show through.
                        if (color != 0) {
                            dest[destIndex] = color;
                        } else {
                            transparentColorIndex = colorIndexByte;
                        }
                    }
                    ++sourceIndex;
                }
            }

            Boolean currentTransparent = this.isFirstFrameTransparent;
            // Stays true once true. An unknown value becomes true only on the first frame when an
            // index mapped to 0; every other case yields false.
            this.isFirstFrameTransparent = currentTransparent != null && currentTransparent
                    || this.isFirstFrameTransparent == null && isFirstFrame && transparentColorIndex != -1;
        } else {
            int sampleSize = this.sampleSize;
            int downsampledFrameHeight = currentFrame.height / sampleSize;
            int downsampledFrameTop = currentFrame.y / sampleSize;
            int downsampledFrameWidth = currentFrame.width / sampleSize;
            int downsampledFrameLeft = currentFrame.x / sampleSize;
            boolean isFirstFrame = this.framePointer == 0;
            int downsampledWidth = this.downsampledWidth;
            int downsampledHeight = this.downsampledHeight;
            int[] colors = this.activeColors;
            Boolean currentTransparent = this.isFirstFrameTransparent;
            // Interlaced frames store their rows in four passes.
            int increment = 8;
            int frameLine = 0;
            int pass = 1;
            int i = 0;

            while (i < downsampledFrameHeight) {
                int nextLine;
                if (currentFrame.interlaced) {
                    if (frameLine >= downsampledFrameHeight) {
                        ++pass;
                        switch (pass) {
                            case 2:
                                frameLine = 4;
                                break;
                            case 3:
                                frameLine = 2;
                                increment = 4;
                                break;
                            case 4:
                                frameLine = 1;
                                increment = 2;
                                break;
                            default:
                                break;
                        }
                    }
                    nextLine = frameLine + increment;
                } else {
                    nextLine = frameLine;
                    frameLine = i;
                }

                int line = frameLine + downsampledFrameTop;
                boolean isNotDownsampling = sampleSize == 1;
                if (line < downsampledHeight) {
                    int rowOffset = line * downsampledWidth;
                    int startPos = rowOffset + downsampledFrameLeft;
                    int drawEnd = startPos + downsampledFrameWidth;
                    int rowEnd = rowOffset + downsampledWidth;
                    if (rowEnd < drawEnd) {
                        drawEnd = rowEnd;
                    }

                    // Start of the source row sampled for this output row.
                    int sourceIndex = i * sampleSize * currentFrame.width;
                    if (isNotDownsampling) {
                        for (; startPos < drawEnd; ++startPos) {
                            int color = colors[mainPixels[sourceIndex] & 255];
                            if (color != 0) {
                                dest[startPos] = color;
                            } else if (isFirstFrame && currentTransparent == null) {
                                currentTransparent = Boolean.TRUE;
                            }
                            sourceIndex += sampleSize;
                        }
                    } else {
                        // Average the colors of the sampled source pixels.
                        int maxPositionInSource = (drawEnd - startPos) * sampleSize + sourceIndex;
                        for (; startPos < drawEnd; ++startPos) {
                            int frameWidth = currentFrame.width;
                            int a = 0;
                            int r = 0;
                            int g = 0;
                            int b = 0;
                            int numWeightedPixels = 0;

                            // Collects the sampleSize pixels of this row and of the next source
                            // row, skipping color 0; sampleSize 2 weighs up to 4 pixels.
                            for (int k = sourceIndex; k < this.sampleSize + sourceIndex; ++k) {
                                if (k >= mainPixels.length || k >= maxPositionInSource) {
                                    break;
                                }

                                int currentColor = colors[mainPixels[k] & 255];
                                if (currentColor != 0) {
                                    a += currentColor >> 24 & 255;
                                    r += currentColor >> 16 & 255;
                                    g += currentColor >> 8 & 255;
                                    b += currentColor & 255;
                                    ++numWeightedPixels;
                                }
                            }

                            int nextRowIndex = sourceIndex + frameWidth;

                            for (int k = nextRowIndex; k < this.sampleSize + nextRowIndex; ++k) {
                                if (k >= mainPixels.length || k >= maxPositionInSource) {
                                    break;
                                }

                                int currentColor = colors[mainPixels[k] & 255];
                                if (currentColor != 0) {
                                    a += currentColor >> 24 & 255;
                                    r += currentColor >> 16 & 255;
                                    g += currentColor >> 8 & 255;
                                    b += currentColor & 255;
                                    ++numWeightedPixels;
                                }
                            }

                            int averageColor;
                            if (numWeightedPixels == 0) {
                                averageColor = 0;
                            } else {
                                // Each channel is averaged separately and repacked. Example:
                                // 0xFF200000 and 0xFF400000 with two transparent pixels give
                                // 0xFF300000.
                                averageColor = a / numWeightedPixels << 24 | r / numWeightedPixels << 16 | g / numWeightedPixels << 8 | b / numWeightedPixels;
                            }

                            if (averageColor != 0) {
                                dest[startPos] = averageColor;
                            } else if (isFirstFrame && currentTransparent == null) {
                                currentTransparent = Boolean.TRUE;
                            }

                            sourceIndex += sampleSize;
                        }
                    }
                }

                ++i;
                frameLine = nextLine;
            }

            // Sets the flag only while it is still unknown, so a value from an earlier frame is
            // kept.
            if (this.isFirstFrameTransparent == null) {
                this.isFirstFrameTransparent = currentTransparent != null && currentTransparent;
            }
        }

        if (this.savePrevious) {
            int dispose = currentFrame.dispose;
            // Only frames that keep their content (disposal 0 or 1) update the snapshot that a
            // later disposal-3 frame restores.
            if (dispose == 0 || dispose == 1) {
                if (this.previousImage == null) {
                    this.previousImage = this.allocateBitmap();
                }

                this.previousImage.setPixels(dest, 0, this.downsampledWidth, 0, 0, this.downsampledWidth, this.downsampledHeight);
            }
        }

        // A new bitmap for each call holds a copy, and the canvas stays with the decoder for the
        // next frame.
        Bitmap result = this.allocateBitmap();
        result.setPixels(dest, 0, this.downsampledWidth, 0, 0, this.downsampledWidth, this.downsampledHeight);
        return result;
    }

    @Override
    public final String toString() {
        return "StandardGifDecoder{framePointer=" + this.framePointer + ", header=" + this.header + ", previousImage=" + this.previousImage + ", savePrevious=" + this.savePrevious + ", status=" + this.status + ", downsampledHeight=" + this.downsampledHeight + ", downsampledWidth=" + this.downsampledWidth + ", isFirstFrameTransparent=" + this.isFirstFrameTransparent + "}";
    }
}
