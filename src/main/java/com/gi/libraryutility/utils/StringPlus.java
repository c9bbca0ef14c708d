package com.gi.libraryutility.utils;

/**
 * String helpers of the library.
 */
public class StringPlus {

	/**
	 * Replaces every match of the regular expression in source with replacement; a null source
	 * stays null.
	 */
	public static String replaceString(String source, String regex, String replacement) {
		if (source == null) {
			return null;
		}
		return source.replaceAll(regex, replacement);
	}
}
