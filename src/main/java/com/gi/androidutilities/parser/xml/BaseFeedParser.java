package com.gi.androidutilities.parser.xml;

import android.content.Context;
import com.gi.elmundo.main.config.ServerSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Clase base de los parsers de feeds XML: guarda la URL del feed y abre la conexion, por GET o
 * enviando datos de formulario por POST.
 */
public abstract class BaseFeedParser {

	/**
	 * Connect timeout in milliseconds.
	 */
	public static final int CONNECTION_TIMEOUT = 4500;

	protected URL feedUrl;

	/**
	 * An invalid URL leaves feedUrl null, and every stream then comes back null.
	 */
	protected BaseFeedParser(String feedUrl) {
		try {
			this.feedUrl = new URL(ServerSettings.resolve(feedUrl));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract Object parse(Context context);

	/**
	 * The feed by GET, or null if it fails. The caller closes the stream.
	 */
	protected InputStream getInputStream(Context context) {
		InputStream inputStream = null;
		if (feedUrl == null) {
			return null;
		}
		try {
			URLConnection urlConnection = feedUrl.openConnection();
			urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
			inputStream = urlConnection.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * The feed's answer to a POST of the given pairs as an url-encoded form, or null if it fails.
	 * The caller closes the stream.
	 */
	protected InputStream getInputStreamWithPostData(List<NameValuePair> postData) {
		InputStream inputStream = null;
		if (feedUrl == null) {
			return null;
		}
		try {
			StringBuilder body = new StringBuilder();
			if (postData != null) {
				for (NameValuePair pair : postData) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(pair.getName(), "UTF-8"));
					body.append('=');
					body.append(URLEncoder.encode(pair.getValue() != null ? pair.getValue() : "", "UTF-8"));
				}
			}
			byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
			HttpURLConnection connection = (HttpURLConnection) feedUrl.openConnection();
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			connection.setFixedLengthStreamingMode(bytes.length);
			OutputStream out = connection.getOutputStream();
			try {
				out.write(bytes);
			} finally {
				out.close();
			}
			inputStream = connection.getInputStream();
		} catch (IOException | ClassCastException e) {
			e.printStackTrace();
		}
		return inputStream;
	}
}
