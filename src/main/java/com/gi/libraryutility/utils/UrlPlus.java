/*
 * Downloads the text at a URL with 4500 ms connect and read timeouts, optionally inflates a gzip
 * body, and parses the result as a JSON object. readUrlInJson delegates to readContentUrl, which
 * joins the lines and then logs and rethrows any URL, encoding or IO failure. existsUrl only
 * checks that a stream can be opened.
 */
package com.gi.libraryutility.utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.json.JSONTokener;

public class UrlPlus {

	public static final String ENCODING_UTF8="UTF-8";
	private static int TIME_OUT_CONNECTION =4500;
	
	public static Object readUrlInJson(String adressUrl, String encoding) throws Exception{
		return readUrlInJson(adressUrl, encoding, true);
	}
	
	/**
	 * The top-level value is cast to JSONObject, so a body holding a JSON array or a bare value
	 * ends in ClassCastException.
	 */
	public static Object readUrlInJson(String adressUrl, String encoding, boolean isCompressGzip) throws Exception{
		String contentUrl = readContentUrl(adressUrl, encoding, isCompressGzip);
			JSONObject jsonObject = (JSONObject) new JSONTokener(contentUrl).nextValue();
			return jsonObject;
		
	
	}
	

	private static String readContentUrl(String adresssUrl, String encoding, boolean isCompressGzip) throws Exception {
		
		String contentUrl = "";
		InputStream is = null;
        try {
        	URL url = new URL(adresssUrl);
        	URLConnection con = url.openConnection();
        	con.setReadTimeout(TIME_OUT_CONNECTION);
        	con.setConnectTimeout(TIME_OUT_CONNECTION);
        
			BufferedReader di;
			is =  con.getInputStream();
			if (!is.markSupported() && !(is instanceof GZIPInputStream)) {
				is = new BufferedInputStream(is);
			}
			 // The mark lets the gzip header check below be rewound with reset, so the same bytes
			 // can be reread as plain text.
			 is.mark(Integer.MAX_VALUE);

			
			if(isCompressGzip){
					
					if( is instanceof GZIPInputStream){
						 di = new BufferedReader(new InputStreamReader(is) );
					}else{
						//comprobamos si esta no comprimido
						try{
							// Building the GZIPInputStream reads the gzip header, so a body that
							// is not gzip throws here and falls into the plain-text path.
							GZIPInputStream gs = new GZIPInputStream(is);
							di = new BufferedReader(new InputStreamReader(gs));
						}catch (Exception e) {
							is.reset();
							di = new BufferedReader(new InputStreamReader(is, encoding));
								
						}
					}
				
			}else{
				di = new BufferedReader(new InputStreamReader(is, encoding));
			}
		
		String line;
		// readLine drops line terminators, so a two-line body "{" and "}" comes back as the single
		// string "{}".
		while((line = di.readLine()) != null) {
			
			contentUrl+=StringPlus.replaceString(line,"\\r", "");
		}
		return contentUrl;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw e;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;

		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	
	/**
	 * Returns true only when the connection yields an input stream; any exception, including
	 * hitting the connect timeout, gives false.
	 */
	public static boolean existsUrl(URL url) {
		boolean exist =false;
		try {
			
			URLConnection conn = url.openConnection();
			conn.setConnectTimeout(TIME_OUT_CONNECTION);
			InputStream in = conn.getInputStream();
			exist = true;
			in.close();
		} catch (Exception e1) {
		}
		return exist;
	}
	

	 

}
