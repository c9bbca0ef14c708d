package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads one image held in a byte buffer: its header (orientation, type) and the decoded
 * bitmap. The role of Glide's ImageReader for byte buffers (that interface is package-private in
 * Glide).
 */
public interface ImageHeaderReader {
    int readIntValue() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);
}
