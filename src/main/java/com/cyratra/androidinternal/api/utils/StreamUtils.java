package com.cyratra.androidinternal.api.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {
    public static byte[] getByteArrFromIS(InputStream inputStream) throws IOException {

        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        // we need to know how may bytes were read to write them to the byteBuffer
        int len = 0;
        // Reads until end of stream (-1); an empty stream yields an empty array. The stream is
        // left open for the caller to close.
        while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        // and then we can return the byte array.
        byteBuffer.flush();
        return byteBuffer.toByteArray();
    }

    /**
     * Every line, the last included, gets a trailing \n, and \r\n endings become \n: "a\r\nb"
     * returns "a\nb\n". Empty input returns "".
     */
    public static String getStringFromIS(InputStream inputStream) throws IOException {
        StringBuilder result = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        while ((line = reader.readLine()) != null) {
            result.append(line).append("\n");
        }
        // Closing the reader also closes the wrapped stream.
        reader.close();

        return result.toString();
    }
}
