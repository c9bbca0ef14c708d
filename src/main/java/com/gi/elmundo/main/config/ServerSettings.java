package com.gi.elmundo.main.config;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The server the content is read from. By default each url goes to the host it names; when a
 * content server is set (the system property "content.server"), every url is sent to that
 * server instead, with the original host as its first path segment: with the server "http://localhost:8080",
 * "https://cdn.example/master/a.json" is read from "http://localhost:8080/cdn.example/master/a.json".
 */
public final class ServerSettings {

	public static final String PROPERTY_CONTENT_SERVER = "content.server";

	private ServerSettings() {
	}

	/**
	 * The content server set for this run, without a trailing "/", or null when none is set.
	 */
	public static String getContentServer() {
		String server = System.getProperty(PROPERTY_CONTENT_SERVER);
		if (TextUtils.isEmpty(server)) {
			return null;
		}
		while (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		return server;
	}

	/**
	 * The url to read: the same url when no content server is set (or the url is not http/https),
	 * else the url on the content server. A url without a path keeps a final "/", as base urls need.
	 */
	public static String resolve(String url) {
		String server = getContentServer();
		if (server == null || TextUtils.isEmpty(url)) {
			return url;
		}
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) || TextUtils.isEmpty(uri.getHost())
				|| url.startsWith(server + "/")) {
			return url;
		}
		StringBuilder resolved = new StringBuilder(server).append('/').append(uri.getHost());
		String path = uri.getEncodedPath();
		resolved.append(TextUtils.isEmpty(path) ? "/" : path);
		if (uri.getEncodedQuery() != null) {
			resolved.append('?').append(uri.getEncodedQuery());
		}
		if (uri.getEncodedFragment() != null) {
			resolved.append('#').append(uri.getEncodedFragment());
		}
		return resolved.toString();
	}
}
