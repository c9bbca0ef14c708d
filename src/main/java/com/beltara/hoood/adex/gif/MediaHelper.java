/*
 * Loads GIF or still-image media from a URL, a file path or a cache file, and writes media content
 * back to a cache directory. The URL and file loaders each open a stream into the shared
 * mInputStream field and hand it to a Glide StandardGifDecoder. They return null when the stream
 * cannot be opened or decoding fails. getMediaContentFromCache picks a GIF or bitmap wrapper from
 * its flag. The static saveMediaContentToCache writes either the decoder's raw data or a PNG of
 * the main image, and returns only the generated file name.
 */
package com.beltara.hoood.adex.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.beltara.hoood.adex.banner.MediaContent;
import com.beltara.hoood.adex.banner.BeltaraBitmapMedia;
import com.beltara.hoood.adex.banner.BeltaraGifMedia;
import com.beltara.hoood.util.BeltaraLogUtils;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

public class MediaHelper {

    private static final String TAG = "MediaHelper";

    /**
     * Holds the stream opened by the latest createInputStream or createFileInputStream call, which
     * the following decoder.read consumes.
     */
    private InputStream mInputStream;
    /**
     * Set only by the URL path; closeConnection disconnects it.
     */
    private HttpURLConnection mHttpURLConnection;


    /**
     * Returns null for a null URL, a failed connection or a nonzero decode status.
     */
    public StandardGifDecoder downloadGif(String gifUrl) {
        StandardGifDecoder gifDecoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        // url 이용해서 input Stream 만들기
        if (!createInputStream(gifUrl)) {
            return null;
        }
        // Reads the whole stream into the decoder; the second argument is the length hint, given
        // here as 0.
        int status = gifDecoder.read(mInputStream, 0);
        // 0 means the GIF was decoded successfully
        if (status != 0) {
            return null;
        }

        return gifDecoder;
    }

    private boolean createInputStream(String gifUrl) {
        if (gifUrl == null) {
            return false;
        }
        try {
            URL url = new URL(gifUrl);
            // Wrapping the connection with FirebasePerfUrlConnection.instrument lets Firebase
            // Performance record this request.
            mHttpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
            // The request is made here, so a malformed URL or an I/O failure falls into the catch
            // and yields false.
            mInputStream = mHttpURLConnection.getInputStream();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            closeConnection();
            return false;
        }
    }

    /**
     * Each resource is null-checked, and any exception is printed and swallowed.
     */
    private void closeConnection() {
        try {
            if (mHttpURLConnection != null) {
                mHttpURLConnection.disconnect();
            }
            if (mInputStream != null) {
                mInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same contract as downloadGif, but the data comes from a local path.
     */
    public StandardGifDecoder readGifFromFile(String filePath) {
        StandardGifDecoder gifDecoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        if (!createFileInputStream(filePath)) {
            return null;
        }
        int status = gifDecoder.read(mInputStream, 0);
        // 0 means the GIF was decoded successfully
        if (status != 0) {
            return null;
        }
        return gifDecoder;
    }

    private boolean createFileInputStream(String filePath) {
        if (filePath == null) {
            return false;
        }
        try {
            mInputStream = new FileInputStream(filePath);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            closeConnection();
            return false;
        }
    }

    /**
     * file must be non-null. The result is a non-null wrapper even when loading fails; it then
     * holds a null decoder or a null bitmap, because decodeFile returns null for unreadable files.
     */
    public MediaContent getMediaContentFromCache(File file, boolean isGif) {
        if (isGif) {
            BeltaraGifMedia gifMedia = new BeltaraGifMedia();
            gifMedia.setGifDecoder(readGifFromFile(file.getAbsolutePath()));
            return gifMedia;
        } else {
            BeltaraBitmapMedia bitmapMedia = new BeltaraBitmapMedia();
            bitmapMedia.setMainImage(BitmapFactory.decodeFile(file.getAbsolutePath()));
            return bitmapMedia;
        }
    }

    /**
     * Returns null for null content or an IOException. Otherwise it returns the temp file's name,
     * not its path.
     */
    public static String saveMediaContentToCache(File outPutDir, MediaContent mediaContent) {
        if (mediaContent == null) {
            return null;
        }
        try {
            // Creates a uniquely named file starting "ocm-" and ending ".tmp" inside outPutDir.
            File imageFile = File.createTempFile("ocm-", ".tmp", outPutDir);
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                byte[] bitmapByte;
                // A null buffer or bitmap produces an empty array, so an empty file is written and
                // its name is still returned.
                if (mediaContent.isAnimated()) {
                    bitmapByte = getByteArrayFromByteBuffer(mediaContent.gifDecoder().getData());
                } else {
                    bitmapByte = getByteArrayFromBitmap(mediaContent.getMainImage());
                }
                fos.write(bitmapByte);
                fos.flush();
                return imageFile.getName();
            }
        } catch (IOException e) {
            BeltaraLogUtils.w(e.getMessage());
            return null;

        }

    }

    /**
     * Copies from the current position to the limit. For example, position 10 and limit 100 give
     * 90 bytes, and the buffer's position moves to 100.
     */
    private static byte[] getByteArrayFromByteBuffer(ByteBuffer buffer) {
        if (buffer == null) {
            return new byte[]{};
        }
        int start = buffer.remaining();
        byte[] byteDump = new byte[start];
        int startIndex = 0;
        buffer.get(byteDump, startIndex, start);

        return byteDump;
    }

    private static byte[] getByteArrayFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[]{};
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 0 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

}
