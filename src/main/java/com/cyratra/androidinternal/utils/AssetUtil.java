package com.cyratra.androidinternal.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the SDK's files from the app's assets.
 */
public class AssetUtil {

    private static final String TAG = AssetUtil.class.getSimpleName();

    /**
     * The whole content of the named asset as UTF-8 text, or null when it cannot be read.
     */
    public static String getHtmlTemplateFileContent(Context context, String fileName) {
        if (context == null || fileName == null) {
            return null;
        }
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.e(TAG, "Failed to read asset " + fileName + ": " + e.getLocalizedMessage());
            return null;
        }
    }
}
