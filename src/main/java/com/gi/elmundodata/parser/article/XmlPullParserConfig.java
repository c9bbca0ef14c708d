/*
 * Declares an empty public class holding no fields or methods.
 */
package com.gi.elmundodata.parser.article;

public class XmlPullParserConfig {

}
