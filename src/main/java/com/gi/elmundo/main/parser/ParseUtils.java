package com.gi.elmundo.main.parser;

import android.text.TextUtils;

import java.io.IOException;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Clase con métodos comunes para los parsers
 */
public final class ParseUtils {

	/**
	 * Constructor de la clase
	 */
	private ParseUtils() {

	}

	/**
	 * Devuelve el valor de un campo como String. <br>
	 * Si el valor es NULL, devolverá un String vacío.
	 * 
	 * @param objectJSON con los datos del campo
	 * @param campo a obtener el valor
	 * @return un String tipo <String> con el el valor del campo obtenido
	 */	
	public static String optString(final JSONObject objectJSON, final String campo){
		// isNull is true both when the key is missing and when it holds JSON null, so either case
		// yields "" instead of the text "null".
		if(objectJSON.isNull(campo)){
			return "";
		}else{
			return objectJSON.optString(campo);
		}
	}

	/**
	 * Devuelve el valor de un campo como String. <br>
	 * Si el valor es vacío o NULL, devolverá el String indicado en <code>defValue</code>.
	 * 
	 * @param objectJSON con los datos del campo
	 * @param campo a obtener el valor
	 * @param defValue <String> con valor a devolver si el campo está vacío o es NULL
	 * @return un String tipo <String> con el valor del campo obtenido
	 */	
	public static String optString(final JSONObject objectJSON, final String campo, final String defValue){
		final String value = optString( objectJSON, campo);

		// An empty string stored in the JSON is treated like a missing value and replaced by
		// defValue.
		if(TextUtils.isEmpty(value))
			return defValue;
		else
			return value;
	}

	/**
	 * Leer el valor actual en el parser.
	 * 
	 * @param parser Parser
	 * @return Valor
	 * @throws IOException Excepción de entrada/salida
	 * @throws XmlPullParserException Excepción al parsear xml
	 */
	public static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		// Returns the current event's text and then moves one event forward, so the caller resumes
		// after it. The text is null when the current event carries none, such as a tag.
		String result = parser.getText();
		parser.next();
		return result;
	}

	/**
	 * Leer el texto actual que está dentro de CDATA.
	 * 
	 * @param parser Parser
	 * @return Texto
	 * @throws IOException Excepción de entrada/salida
	 * @throws XmlPullParserException Excepción al parsear xml
	 */
	public static String readCDataText(XmlPullParser parser) throws IOException, XmlPullParserException {

		try {

			final StringBuilder stringBuffer = new StringBuilder();

			// Token-level stepping keeps CDSECT events apart instead of merging them into TEXT.
			int event = nextToken(parser);

			// Para saltar posibles elementos basura 
			while (event != XmlPullParser.CDSECT && event != XmlPullParser.END_TAG && event != XmlPullParser.TEXT) {
				event = nextToken(parser);
			}

			// Dar de alta todos los elementos hasta llegar al ultima posición del [CDATA]
			while (event != XmlPullParser.END_TAG) {
				// Appends every text or CDATA token up to the closing tag, so split content is
				// joined. Surrounding whitespace is trimmed. An element with no content returns
				// "".
				stringBuffer.append(parser.getText());
				event = nextToken(parser);
			}
			return stringBuffer.toString().trim();

		} catch (java.lang.UnsupportedOperationException ex) {
			// The parser could not supply the text. It advances one event so the caller does not
			// stay on the same position, then returns null.
			parser.next();
			return null;
		}
	}

	/**
	 * Obtiene el siguiente elemento del <code>XmlPullParser</code> <code>parser</code>
	 * 
	 * @param parser Parser XML
	 * @return Token
	 * @throws IOException Excepción de entrada/salida
	 * @throws XmlPullParserException Excepción al parsear xml
	 */
	public static int nextToken(final XmlPullParser parser) throws IOException, XmlPullParserException {
		try {
			// Some implementations do not support nextToken. next() is used instead, which merges
			// text and skips comments and other non-content tokens.
			return parser.nextToken();
		} catch(java.lang.UnsupportedOperationException ex) {
			return parser.next();
		}
	}

	/**
	 * Salta elementos de un parser en caso de no conocerse el xml con antelación.
	 * 
	 * @param parser Parser
	 * @throws IOException Excepción de entrada/salida
	 * @throws XmlPullParserException Excepción al parsear un xml
	 * @throws IllegalStateException Excepción al parsear un xml
	 */
	public static void skip(final XmlPullParser parser) throws XmlPullParserException, IOException {
		// Must be called on a START_TAG and returns positioned on its matching END_TAG. Example:
		// on <a><b/></a>, depth goes 1, 2, 1, 0 and stops at </a>.
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				depth--;
				break;
			case XmlPullParser.START_TAG:
				depth++;
				break;
			}
		}
	}

}
