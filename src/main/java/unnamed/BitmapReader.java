package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads one image from a marked, resettable stream: its header (orientation, type) and the
 * decoded bitmap. The role of Glide's ImageReader for input streams (that interface is
 * package-private in Glide).
 */
public interface BitmapReader {
    Bitmap decode(BitmapFactory.Options options);

    void markEnd();

    int getOrientation() throws IOException;

    ImageHeaderParser.ImageType getType() throws IOException;
}
