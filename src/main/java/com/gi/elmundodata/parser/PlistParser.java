/*
 * Downloads a property list from the resolved path and returns the map its reader produces. Any
 * failure, in the URL, connection or parsing, is printed and replaced by an empty map, so callers
 * never receive null.
 */
package com.gi.elmundodata.parser;

import com.gi.androidutilities.parser.plist.XMLPropertyListConfiguration;
import com.gi.elmundo.main.config.ServerSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PlistParser {
	
	protected String path;

	protected Map<String, Object> mapParser;
	
	public PlistParser(String path) {
		super();
		this.path = path;
		this.mapParser = null;
	}

	public Map<String, Object> parse() {
		
		InputStream is = null;
		try {
			URL url = new URL(ServerSettings.resolve(this.path));
			is = url.openStream();
			
			XMLPropertyListConfiguration xml = new XMLPropertyListConfiguration(is);
			
			this.mapParser = xml.getmPlistHashMap();
			
		} catch (IOException e) {
			e.printStackTrace();
			this.mapParser = null;
		} catch (Exception e) {
			e.printStackTrace();
			this.mapParser = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Also covers a reader that returns no map.
			if (this.mapParser == null) {
				this.mapParser = new HashMap<String, Object>();
			}
		}
		
		return this.mapParser;
		
	}

}
