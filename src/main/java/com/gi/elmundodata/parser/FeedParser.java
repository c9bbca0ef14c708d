package com.gi.elmundodata.parser;

import android.content.Context;

/**
 * Interfaz básica para los parsers
 */
public interface FeedParser {
	/**
	 * Each implementation decides what it returns, so callers cast the result.
	 */
	Object parse(Context context);
}
