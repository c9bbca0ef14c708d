package com.gi.androidutilities.parser.plist;

import android.util.Base64;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lee una lista de propiedades XML (plist) en mapas y listas de Java: dict da un HashMap, array
 * una ArrayList, string y date un String, integer un Long, real un Double, true/false un
 * Boolean y data los bytes.
 */
public class XMLPropertyListConfiguration {

	private final HashMap<String, Object> mPlistHashMap;

	/**
	 * Lee la plist entera; su dict raiz queda en {@link #getmPlistHashMap()}.
	 *
	 * @throws XmlPullParserException si el XML no es una plist valida.
	 */
	public XMLPropertyListConfiguration(InputStream inputStream) throws XmlPullParserException, IOException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		parser.setInput(inputStream, null);
		HashMap<String, Object> root = null;
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG && "dict".equals(parser.getName())) {
				root = readDict(parser);
				break;
			}
			eventType = parser.next();
		}
		mPlistHashMap = root != null ? root : new HashMap<String, Object>();
	}

	public HashMap<String, Object> getmPlistHashMap() {
		return mPlistHashMap;
	}

	/**
	 * Parser situado en el START_TAG del dict; termina en su END_TAG.
	 */
	private HashMap<String, Object> readDict(XmlPullParser parser) throws XmlPullParserException, IOException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		String key = null;
		int eventType = parser.next();
		while (!(eventType == XmlPullParser.END_TAG && "dict".equals(parser.getName()))) {
			if (eventType == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("Unterminated dict");
			}
			if (eventType == XmlPullParser.START_TAG) {
				if ("key".equals(parser.getName())) {
					key = parser.nextText();
				} else {
					Object value = readValue(parser);
					if (key != null) {
						map.put(key, value);
					}
					key = null;
				}
			}
			eventType = parser.next();
		}
		return map;
	}

	private List<Object> readArray(XmlPullParser parser) throws XmlPullParserException, IOException {
		List<Object> list = new ArrayList<Object>();
		int eventType = parser.next();
		while (!(eventType == XmlPullParser.END_TAG && "array".equals(parser.getName()))) {
			if (eventType == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("Unterminated array");
			}
			if (eventType == XmlPullParser.START_TAG) {
				list.add(readValue(parser));
			}
			eventType = parser.next();
		}
		return list;
	}

	/**
	 * Parser situado en el START_TAG de un valor; termina en su END_TAG.
	 */
	private Object readValue(XmlPullParser parser) throws XmlPullParserException, IOException {
		String name = parser.getName();
		if ("dict".equals(name)) {
			return readDict(parser);
		} else if ("array".equals(name)) {
			return readArray(parser);
		} else if ("true".equals(name) || "false".equals(name)) {
			boolean value = "true".equals(name);
			// nextText also moves past an empty <true/>.
			parser.nextText();
			return value;
		} else if ("integer".equals(name)) {
			String text = parser.nextText().trim();
			try {
				return Long.valueOf(text);
			} catch (NumberFormatException e) {
				return text;
			}
		} else if ("real".equals(name)) {
			String text = parser.nextText().trim();
			try {
				return Double.valueOf(text);
			} catch (NumberFormatException e) {
				return text;
			}
		} else if ("data".equals(name)) {
			return Base64.decode(parser.nextText().trim(), Base64.DEFAULT);
		} else {
			// string, date and any other element give their text.
			return parser.nextText();
		}
	}
}
