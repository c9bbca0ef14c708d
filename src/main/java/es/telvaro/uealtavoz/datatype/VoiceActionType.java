/*
 * The kinds of voice action an analysis can select, with UNKNOWN among them.
 */
package es.telvaro.uealtavoz.datatype;

public enum VoiceActionType {
	
	READ_BY_INDEX, READ_BY_KEYWORDS, SEARCH_BY_KEYWORDS, NAVIGATE, UNKNOWN;

}
