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
	
}//class URLUtil
