package com.gi.elmundodata.util;

/**
 * Envuelve textos en etiquetas HTML sencillas.
 */
public class HTMLCreator {

	public static String bold(String text) {
		return "<b>" + (text != null ? text : "") + "</b>";
	}

	public static String paragraph(String text) {
		return "<p>" + (text != null ? text : "") + "</p>";
	}
}
