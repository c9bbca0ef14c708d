/*
 * Each get starts a new thread that resolves the URL with URLUtil, sends one GET and reads the
 * whole body as UTF-8. It then sends the outcome to the handler, so the result is handled on that
 * handler's looper thread. Any response that arrives is a success message, whatever its status;
 * only a thrown exception gives the error message.
 */
package com.zendelia.sdk.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import com.zendelia.sdk.util.URLUtil;

/**
 * Runs one HTTP GET on its own thread and reports the result to the given handler:
 * message 1 carries the Exception of a failed connection; message 2 carries the response body,
 * with the content type and status code in its data ("contenttype_key", "statuscode_key").
 */
public class HttpConnection
{
	public static final int DID_ERROR = 1;
	public static final int DID_SUCCEED = 2;

	public static final String CONTENTTYPE_KEY = "contenttype_key";
	public static final String STATUSCODE_KEY = "statuscode_key";

	private static final int TIMEOUT_MILLIS = 10000;

	private final Handler _handler;

	public HttpConnection(Handler handler) {
		_handler = handler;
	}

	public void get(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(URLUtil.resolveServer(url)).openConnection();
					connection.setRequestMethod("GET");
					connection.setConnectTimeout(TIMEOUT_MILLIS);
					connection.setReadTimeout(TIMEOUT_MILLIS);
					final int statusCode = connection.getResponseCode();
					final String contentType = connection.getContentType();
					// For a status of 400 or more getInputStream throws, so the body comes from
					// the error stream. That stream may be null, which gives an empty body. A 404
					// with a page is still DID_SUCCEED, with status 404.
					final InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
					final String body = in != null ? readAll(in) : "";

					final Message msg = Message.obtain(_handler, DID_SUCCEED, body);
					final Bundle data = new Bundle();
					data.putString(CONTENTTYPE_KEY, contentType);
					data.putInt(STATUSCODE_KEY, statusCode);
					msg.setData(data);
					_handler.sendMessage(msg);
				} catch (Exception e) {
					// A timeout, an unreachable host or a malformed URL all end here.
					_handler.sendMessage(Message.obtain(_handler, DID_ERROR, e));
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
		}).start();
	}

	/**
	 * Reads in chunks of 4096 characters until the end of the stream; closing the reader also
	 * closes the stream.
	 */
	private static String readAll(InputStream in) throws IOException {
		final StringBuilder sb = new StringBuilder();
		final BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			final char[] buffer = new char[4096];
			int n;
			while ((n = reader.read(buffer)) != -1) {
				sb.append(buffer, 0, n);
			}
		} finally {
			reader.close();
		}
		return sb.toString();
	}
}
