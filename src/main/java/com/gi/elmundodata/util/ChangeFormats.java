/*
 * Two static string helpers. One uppercases the first character of a string. The other turns text
 * into plain ASCII: basic Latin characters are kept, accented letters are mapped to a base letter
 * through a fixed code point table, and anything else is dropped.
 */
package com.gi.elmundodata.util;

public class ChangeFormats {

	public ChangeFormats() {

	}

	/**
	 * Dado un String de entrada, Conviere la primera letra del mismo a "UpperCase".
	 * 
	 * @param String
	 *            , String de entrada
	 * @return String, trasnformado
	 */
	public static String putFirstLeterInUpperCase(String inputString) {

		String outputString;
		// An empty input throws StringIndexOutOfBoundsException here; only index 0 is replaced and
		// the rest is copied unchanged.
		String firstLetter = String.valueOf(inputString.charAt(0));
		firstLetter = firstLetter.toUpperCase();

		final char[] chars = new char[inputString.length()];
		inputString.getChars(0, inputString.length(), chars, 0);
		chars[0] = firstLetter.charAt(0);
		outputString = new String(chars);

		return outputString;

	}

	public static String encode(CharSequence string) {
		StringBuilder sb = new StringBuilder();

		for (int index = 0; index < string.length(); index++) {
			char ch = string.charAt(index);
			if (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.BASIC_LATIN) {
				sb.append(ch);
			} else {
				// The code point is read so that a surrogate pair is handled as one character, and
				// the index is moved past its second half.
				int chPoint = Character.codePointAt(string, index);
				index += Character.charCount(chPoint) - 1;
				// Code points outside the mapped ranges give an empty string, so they are
				// dropped from the output.
				sb.append(getStringWithoutStrangeCharacters(chPoint));
			}
		}

		// Only a whole result of exactly "Con" becomes "co_" and exactly "Nul" becomes "Nu_";
		// results that merely contain them are returned as they are.
		return sb.toString().equals("Con") ? "co_" : sb.toString().equals("Nul") ? "Nu_" : sb.toString();
	}

	/**
	 * Maps a single code point by range, for example 233 falls in 232 to 235 and returns "e".
	 * Values in the gaps, such as 215, reach the end and return an empty string.
	 */
	private static String getStringWithoutStrangeCharacters(int chPoint) {
		if (chPoint >= 192 && chPoint <= 198)
			return "A";
		if (chPoint >= 200 && chPoint <= 203)
			return "E";
		if (chPoint >= 204 && chPoint <= 207)
			return "I";
		if (chPoint >= 210 && chPoint <= 214)
			return "O";
		if (chPoint >= 217 && chPoint <= 220)
			return "U";
		if (chPoint >= 224 && chPoint <= 230)
			return "a";
		if (chPoint >= 232 && chPoint <= 235)
			return "e";
		if (chPoint >= 236 && chPoint <= 239)
			return "i";
		if (chPoint >= 242 && chPoint <= 246)
			return "o";
		if (chPoint >= 249 && chPoint <= 252)
			return "u";
		if (chPoint == 199)
			return "C";
		if (chPoint == 231)
			return "c";
		if (chPoint == 209)
			return "N";
		if (chPoint == 241)
			return "n";

		return "";
	}

}
