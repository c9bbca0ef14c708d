/*
 * Turns a forecast web page into a ForecastDataCity. parse fetches the page through the inherited
 * getInputStream. HTMLtoXML then drops the head and rewrites entities and stray characters so the
 * pull parser can read the page. The pull loop offers each start tag to the is* matchers in turn;
 * each matcher fills the container created at START_DOCUMENT and may advance the parser itself.
 * numberOfElTiempoData sizes the day slots, so it must be set before parse.
 */
package com.gi.elmundodata.services.forecast.parser;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.gi.elmundodata.parser.BaseFeedParser;
import com.gi.elmundodata.parser.ConstantesParseo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlPullFeedParserForecast extends BaseFeedParser{
	
	private String tag = "XmlPullFeedParserTiempo";
	/**
	 * Number of day slots built per parse; day values beyond it are dropped because the add
	 * methods return false.
	 */
	int numberOfElTiempoData = 5;
    static final int REST_OF_XML_SPLITED = 1;
	/**
	 * Regex for the literal "</HEAD>", matched case-sensitively by String.split.
	 */
	final static String END_HEAD = "<\\/HEAD>";
	final static String INIT_HTML = "<HTML>";
    
    public XmlPullFeedParserForecast(String feedUrl){
    	super(feedUrl);
    	Log.d("ElTiempo", "URL: " + feedUrl);
    }
	
	@Override
	public ForecastDataCity parse(Context context) {
		ForecastDataCity elTiempoDataList = null;

		InputStream inputStream = getInputStream(context);

		// If either the fetch or the conversion yields null, parse returns null without parsing.
		if (inputStream != null){
			inputStream = HTMLtoXML(inputStream);
		}
		if (inputStream != null){
	        /*
	         * Conseguimos el parser de XmlPullParser
	         */
			XmlPullParser parser = Xml.newPullParser();
	 
			try {
	            /*
	             * Le asignamos al parser de XmlPullParser el stream de datos
	             * Tambien especificamos que el encoding es ISO-8859-1
	             */
				parser.setInput(inputStream, "ISO-8859-1");
	 
	            /*
	             * Obtenemos el primer tag del xml 
	             */
				int eventType = parser.getEventType();
	 
				/*
	             * Mientras no final del documento
	             */
				boolean done = false;
				while (eventType != XmlPullParser.END_DOCUMENT && !done) {
					String name = null;
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						// getEventType starts at START_DOCUMENT, so the container exists before
						// any matcher needs it.
						elTiempoDataList = new ForecastDataCity(numberOfElTiempoData);
						break;
					case XmlPullParser.START_TAG:
	                	//Encontrado un principio de etiqueta
						name = parser.getName();

						// The first matcher that recognizes the tag ends the chain. Matchers that
						// call next or nextText leave the parser past that element, and the next
						// call below continues from there.
						if (isFechaDia(parser, elTiempoDataList))break;
						if (isPrevision(parser, elTiempoDataList))break;
						if (isMeteoMin(parser, elTiempoDataList))break;
						if (isMeteoMax(parser, elTiempoDataList))break;
						if (isCountry(parser, elTiempoDataList))break;
						if (isCity(parser, elTiempoDataList))break;
						
						break;
					default:
						break;
					}
					// A failure while advancing stops the loop instead of throwing, so parse
					// returns whatever has been filled so far.
					try {
						eventType = parser.next();
					} catch (Exception e1) {
						Log.e(name, "eventType NO PUDIMOS PARSEAR");
						e1.printStackTrace();
						done = true;
					}
				}
			} catch (Exception e) {
				// Failures from setInput or getEventType are not recovered; they are rethrown
				// unchecked.
				Log.e("AndroidNews::PullFeedParser", e.getMessage(), e);
				throw new RuntimeException(e);
			}

		}
        return elTiempoDataList; 
	}

	private InputStream HTMLtoXML(InputStream inputStream){

		String xml = new String();
		BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("ISO-8859-1")));

		String line;
		try {
			while((line = in.readLine()) != null) {
				xml = xml + " " + line;
			}
		} catch (IOException e) {
			return null;
		}
		finally{
			try {
				inputStream.close();
			} catch (IOException e) {
			}
		}

		String []split = xml.split(END_HEAD);
		// Keeps the text after the first "</HEAD>" and puts "<HTML>" back in front. Example:
		// "<HTML><HEAD>..</HEAD><BODY>..</BODY></HTML>" becomes "<HTML><BODY>..</BODY></HTML>".
		// With no "</HEAD>" the split has one element, index 1 throws, and the whole text is used.
		try{xml = INIT_HTML + split[REST_OF_XML_SPLITED];
		}catch(Exception e){
			xml = split[0];
		}

		// Order matters here. Accented vowel entities must become plain vowels before
		// replaceAllAnd removes every "&", or "&aacute;" would be left as "aacute;".
		xml = replaceAllAcute(xml);
		xml = replaceAllAnd(xml);
		xml = replaceAllDegrees(xml);
		xml = replaceComillasComillas(xml);

		// Encoded back to ISO-8859-1 to match the encoding given to setInput; characters it cannot
		// represent become '?'.
		InputStream xmlStream = new ByteArrayInputStream(xml.getBytes(Charset.forName("ISO-8859-1")));

		return xmlStream;

	}
	
	// td_overflow""
	private String replaceComillasComillas(String xml) {
		// Collapses a doubled quote after td_overflow into one, so that attribute value closes
		// once and the tag parses.
		String old = "td_overflow\"\"";
		String nuevo = "td_overflow\"";
		xml = xml.replace(old, nuevo);
		return xml;
	}

	private String replaceAllDegrees(String xml) {
		String degrees = "\ufffd";
		xml = xml.replace(degrees, "");
		return xml;

	}

	private String replaceAllAnd(String xml) {
		String and = "&";
		String nuevoAnd = "";
		xml = xml.replace(and, nuevoAnd);
		return xml;
	}

	/**
	 * Only lowercase entities are handled: "&eacute;" becomes "e", while "&Eacute;" keeps its text
	 * and loses only the "&" in replaceAllAnd.
	 */
	private String replaceAllAcute(String xml) {
		String and = "&";
		String acute = "acute;";
		String[] vocales = {"a","e","i","o","u"};
		for (String vocal: vocales){
			String old = and + vocal + acute;
			xml = xml.replace(old, vocal);
		}
		return xml;
	}

	private boolean isFechaDia(XmlPullParser parser, ForecastDataCity elTiempoDataList) {
		
		boolean isFechaDia = false;
		int atattributeCount = parser.getAttributeCount();
		
		// getAttributeCount is checked first, so getAttributeValue(0) cannot go out of range here.
		if (parser.getName().equalsIgnoreCase("th")
				&& atattributeCount > 0 
				&& parser.getAttributeValue(0).contains("fecha dia")){
			isFechaDia = true;
			
			int eventType = 0;
			try {
				// Two steps move from the th start to the child start tag that carries the day
				// names; if a step throws, eventType keeps its earlier value.
				eventType = parser.next();
				eventType = parser.next();
			} catch (XmlPullParserException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			if (XmlPullParser.START_TAG == eventType){
				try {
					// The child's first attribute becomes the long day name and its text the short
					// one; nextText leaves the parser on that child's end tag.
					elTiempoDataList.addNombreDia(parser.getAttributeValue(0));
					elTiempoDataList.addNombreDiaCorto(parser.nextText().toString());
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (IndexOutOfBoundsException e){
					e.printStackTrace();
				}
			}

			// advance at least once, up to the next start tag
			try{
				do {
					eventType = parser.next();
				} while (eventType != XmlPullParser.START_TAG);
			}catch(XmlPullParserException e){
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}
			
			// The first attribute of the next start tag after the day names is taken as the month
			// name.
			atattributeCount = parser.getAttributeCount();
			if (XmlPullParser.START_TAG == eventType
			&& atattributeCount > 0){
				elTiempoDataList.addNombreMes(parser.getAttributeValue(0));

			}
		}
		return isFechaDia;
	}

	private boolean isPrevision(XmlPullParser parser, ForecastDataCity elTiempoDataList) {
		boolean isPrevision = false;
		String classValue = null;
		try{
			// A tag without attributes makes getAttributeValue(0) throw IndexOutOfBoundsException,
			// which leaves classValue null so the check below fails.
			classValue = parser.getAttributeValue(0);
		}catch(Exception e){}
		if (parser.getName().equalsIgnoreCase("span")
				&& isPrevisionString(classValue)){
			isPrevision = true;
			// The matching class value itself, one of ConstantesParseo.PREVISION, is stored as the
			// forecast text.
			elTiempoDataList.addPrevision(classValue);
		}
		return isPrevision;
	}

	private boolean isPrevisionString(String className) {
		if (className != null){
			for (String prevision: ConstantesParseo.PREVISION){
				try{
					if (className.equals(prevision))return true;
				}catch (Exception e){
					e.printStackTrace();
					break;
				}
			}
		}

		return false;
	}

	private boolean isMeteoMin(XmlPullParser parser, ForecastDataCity elTiempoDataList) {
		boolean isMeteoMin = false;
		boolean isAttributeTempMin = false;
		try{isAttributeTempMin = parser.getAttributeValue(0).equalsIgnoreCase("meteo_min");
		}catch(Exception e){}
		if (parser.getName().equalsIgnoreCase("span")
				&& isAttributeTempMin){
			isMeteoMin = true;
			// nextText reads the span's text and moves to its end tag. If the span holds child
			// elements, nextText throws, which is printed, and the minimum slot stays unfilled.
			try {
				elTiempoDataList.addMinima(parser.nextText().toString());
			} catch (XmlPullParserException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		return isMeteoMin;
	}
	
	private boolean isMeteoMax(XmlPullParser parser, ForecastDataCity elTiempoDataList) {
		boolean isMeteoMax = false;
		boolean isAttributeTempMax = false;
		try{
			isAttributeTempMax = parser.getAttributeValue(0).equalsIgnoreCase("meteo_max");
		}catch(Exception e){}
		if (parser.getName().equalsIgnoreCase("span")
				&& isAttributeTempMax){
			isMeteoMax = true;
			
			try{
				elTiempoDataList.addMaxima(parser.nextText().toString());
			}catch(XmlPullParserException e){
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return isMeteoMax;
	}
	
	private boolean isCountry(XmlPullParser parser, ForecastDataCity elTiempoDataList) {
		boolean isCountry = false;
		boolean isAttributeCountry = false;
		
		try{
			// Unlike the other span matchers, "pais" is compared case-sensitively.
			if ("pais".equals(parser.getAttributeValue(0))) isAttributeCountry = true;
			else isAttributeCountry = false;
		}catch(Exception e){}
		if (parser.getName().equalsIgnoreCase("span")
				&& isAttributeCountry){
			isCountry = true;
			
			try {
				// Each match overwrites the country name, so the last matching span wins.
				elTiempoDataList.setCountryName(parser.nextText().toString());
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isCountry;
	}
	
	private boolean isCity(XmlPullParser parser, ForecastDataCity elTiempoDataList) {
		boolean isCity = false;
		boolean isAttributeCity = false;
		
		
		try{
			isAttributeCity = parser.getAttributeValue(0).equalsIgnoreCase("localidad");
		}catch(Exception e){}
		if (parser.getName().equalsIgnoreCase("span")
				&& isAttributeCity){
			isCity = true;
			
			try {
				elTiempoDataList.setCityName(parser.nextText().toString());
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isCity;
	}
	
	public int getNumberOfElTiempoData() {
		return numberOfElTiempoData;
	}

	/**
	 * Takes effect on the next parse, when START_DOCUMENT builds a new container.
	 */
	public void setNumberOfElTiempoData(int numberOfElTiempoData) {
		this.numberOfElTiempoData = numberOfElTiempoData;
	}
	
}
