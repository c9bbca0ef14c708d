/*
 * Decodes images from asset file descriptors through ImageDecoder. The descriptor's region is
 * memory-mapped so the header parsers can identify the image type and supply header-based options.
 * The decode itself reads from a source built over the same descriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.ImageDecoder;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class AssetFileDecoder implements ResourceDecoder
{
    public final MultiTypeHandler bitmapPool;
    public final ArrayList parsers;
    public final BitmapDecoder decoderStream;
    
    public AssetFileDecoder(final ArrayList parsers, final Clock clock) {
        this.decoderStream = new BitmapDecoder(true);
        this.parsers = parsers;
        this.bitmapPool = new MultiTypeHandler(15, parsers, clock, false);
    }
    
    /**
     * Maps the file read-only from the descriptor's start offset, and an undeclared length (-1)
     * means the rest of the file. The length is clamped to 0..5242880 bytes (5 MiB). For example,
     * a 1 MiB offset into a 10 MiB file with length -1 gives 9 MiB, which is cut down to 5 MiB.
     */
    public static MappedByteBuffer mapFile(final AssetFileDescriptor assetFileDescriptor) throws IOException {
        final FileInputStream fileInputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());
        final FileChannel channel = fileInputStream.getChannel();
        final long startOffset = assetFileDescriptor.getStartOffset();
        final long declaredLength = assetFileDescriptor.getDeclaredLength();
        long n;
        if (declaredLength == -1L) {
            n = channel.size() - startOffset;
        }
        else {
            n = declaredLength;
        }
        return channel.map(FileChannel.MapMode.READ_ONLY, startOffset, Math.max(0L, Math.min(n, 5242880L)));
    }
    
    @Override
    public final boolean handles(final Object o, final Options options) throws IOException {
        final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor)o;
        final ParcelFileDescriptor parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor();
        // Accepts the input only when a parcel descriptor exists, isDisabled is false, isSupported
        // is true and the mapped header yields a type other than UNKNOWN.
        return parcelFileDescriptor != null && !EventFactory.isDisabled(options) && EventFactory.isSupported(parcelFileDescriptor) && ColorResolver.getTypeFromBuffer(this.parsers, mapFile(assetFileDescriptor)) != ImageHeaderParser$ImageType.UNKNOWN;
    }
    
    @Override
    public final DecodedResource decode(final Object o, final int n, final int n2, final Options options) throws IOException {
        final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor)o;
        final MultiTypeHandler bitmapPool = this.bitmapPool;
        // The header options come from a fresh mapping made here, not from the one made in
        // handles.
        final Options w = bitmapPool.applyHeaderOptions(mapFile(assetFileDescriptor), options);
        return this.decoderStream.decode(ImageDecoder.createSource(new DescriptorSourceCallable(0, assetFileDescriptor)), n, n2, w);
    }
}
