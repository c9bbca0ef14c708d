/*
 * Declares an abstract parser that turns one JSON object into a SchoolRanking, with a static
 * factory that picks the concrete parser from a service type.
 */
package com.gi.elmundo.main.parser.clasificacion;

import com.gi.elmundo.main.datatypes.colegios.SchoolRanking;

import org.json.JSONObject;

public abstract class ClasificacionColegiosListParser {
	public static final int DEFAULT_PARSER_LIMIT = -1;
	
	public enum TypeService
	{
		JSON(0), XML(1);

		private int value;

		private TypeService(int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return value;
		}
	}
	
	/**
	 * Every TypeService value, XML included, yields a new JSONClassificationSchoolParser, because
	 * the default branch returns the same type as the JSON case.
	 */
	public static ClasificacionColegiosListParser getInstance(TypeService pService)
	{
		switch (pService)
		{
			case JSON:
				return new JSONClassificationSchoolParser();
			default:
				return new JSONClassificationSchoolParser();
		}
	}
	
	public abstract SchoolRanking parseColegio(JSONObject pObjectJSON, String Id, int Position);
}
