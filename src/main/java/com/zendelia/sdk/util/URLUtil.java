package com.zendelia.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL utilities
 */
public final class URLUtil
{
	// Private
	/** URL encoding format */
	private static final String URL_ENCODING = "UTF-8";
	
	// Construction
	/** Class cannot be instantiated */
	private URLUtil()
	{
	}
	
	/**
	 * Decode url
	 * @param inUrl Encoded url
	 * @return Decoded url
	 */
	public static String decodeUrl(final String inUrl)
	{
		String retValue = null;
		
		try
		{
			// The catch only covers the charset, which every JVM supports. Malformed escapes such
			// as "%zz" throw IllegalArgumentException to the caller.
			retValue = URLDecoder.decode(inUrl, URL_ENCODING);
		}
		catch (UnsupportedEncodingException e)
		{
			retValue = inUrl;
		}
		
		return retValue;
	}//decodeUrl()
	
	/**
	 * Encode url
	 * @param inUrl Decoded url
	 * @return Encoded url
	 */
	public static String encodeUrl(final String inUrl)
	{
		String retValue = null;
		
		try
		{
			// This is form encoding: a space becomes "+" and "/" becomes "%2F". Pass single query
			// values, not whole URLs.
			retValue = URLEncoder.encode(inUrl, URL_ENCODING);
		}
		catch (UnsupportedEncodingException e)
		{
			retValue = inUrl;
		}
		
		return retValue;
	}//encodeUrl()
	
	/** Setting (system property) naming the server that takes the SDK's requests, e.g. "http://127.0.0.1:8080". */
	public static final String SERVER_PROPERTY = "zendelia.server";
	
	/**
	 * The SDK's servers (ad tags, control icons) are named by fixed addresses. With the setting
	 * {@link #SERVER_PROPERTY}, the scheme, host and port of an absolute http(s) URL are replaced by
	 * the setting's (path and query kept); without it, the URL is used as it is.
	 * @param inUrl Absolute url
	 * @return Url on the configured server
	 */
	public static String resolveServer(final String inUrl)
	{
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.length() == 0 || inUrl == null)
		{
			return inUrl;
		}
		if (server.endsWith("/"))
		{
			server = server.substring(0, server.length() - 1);
		}
		final String lower = inUrl.toLowerCase(java.util.Locale.ROOT);
		if (!lower.startsWith("http://") && !lower.startsWith("https://"))
		{
			return inUrl;
		}
		// the address ends where the path, query or fragment begins
		final int hostStart = inUrl.indexOf("://") + 3;
		int end = inUrl.length();
		for (char c : new char[] {'/', '?', '#'})
		{
			final int i = inUrl.indexOf(c, hostStart);
			if (i >= 0 && i < end)
			{
				end = i;
			}
		}
		return server + inUrl.substring(end);
	}//resolveServer()
	
}//class URLUtil
