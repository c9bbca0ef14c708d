package com.gi.libraryutility.parser;

/**
 * Interfaz básica para los parsers
 */
public interface FeedParser
{
	/**
	 * Parses the whole feed; each implementation decides what it returns, so callers cast the
	 * result.
	 */
	Object parse() throws Exception;
}
