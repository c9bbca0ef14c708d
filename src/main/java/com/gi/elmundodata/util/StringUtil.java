/*
 * Joins a list of strings with a separator, and splits a string back into trimmed parts.
 */
package com.gi.elmundodata.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

	public static final String CHARACTER_COMA = ",";
	
	public static String getStringFromListWithCharacter(List<String> listMessage, String characterToAdd, boolean insertSpaceAfterCharacter) {
		String result = "";
		if (listMessage != null) {
			for (int i = 0; i<listMessage.size(); i++){
				String message = listMessage.get(i);
				// The separator, and the optional space, follow every item except the last;
				// ["a","b"] with "," and true gives "a, b".
				if (i != listMessage.size() -1) {
					result += message + characterToAdd;
					if (insertSpaceAfterCharacter) {
						result += " ";
					}
				} else {
					result += message;
				}
			}
		}
		return result;
	}
	
	public static List<String> getListFromString(String message, String charcaterSplit) {
		List<String> result = new ArrayList<String>();
		if (message != null) {
			// String.split reads the separator as a regular expression.
			String[] arrayStringSplit = message.split(charcaterSplit);
			for (String stringSplit : arrayStringSplit) {
				result.add(stringSplit.trim());
			}
		}
		return result;
	}
	
}
