/*
 * Reads the text at a URL and returns its last line as a comment count. It returns "" on failure
 * and "9999+" when the text is longer than four characters.
 */
package com.gi.elmundodata.parser.article;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class ParserRssCommentsNumber {

	public static String parse(String url) {
		String ret = "";
		// A malformed URL or an I/O error leaves ret as "".
		try {
			URL xmlUrl = new URL(url);
			URLConnection conn = xmlUrl.openConnection();
			// Only the connect timeout of 2000 ms is set here.
			conn.setConnectTimeout(2000);
			BufferedReader in = new BufferedReader(
					new InputStreamReader(conn.getInputStream()));
			try {
			String inputLine;
			String pre = "";
			// The number of comments is the last line of the response
			while ((inputLine = in.readLine()) != null) {
				pre = inputLine;
			}
			ret = pre;
			} finally {
			// Closes the reader even when readLine throws.
			in.close();
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}  
		// For example, "12345" becomes "9999+", while "1234" is returned unchanged.
		if (ret.length() > 4) {
			ret = "9999+";
		}
		return ret;
	}

}
