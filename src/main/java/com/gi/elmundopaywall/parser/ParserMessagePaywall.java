package com.gi.elmundopaywall.parser;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.gi.androidutilities.parser.xml.BaseFeedParser;
import com.gi.elmundopaywall.parser.data.MessagePaywall;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.NameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts the login data to the feed URL and reads the XML reply into a MessagePaywall.
 */
public class ParserMessagePaywall extends BaseFeedParser {

	public static final String CODE = "code";
	public static final String MESSAGE = "message";
	public static final String PURCHASE_URL = "purchase_url";
	public static final String PROP26 = "prop26";
	public static final String PROP45 = "prop45";
	public static final String EVAR32 = "evar32";
	public static final String EVAR10 = "evar10";
	public static final String ID = "nil";
	
	private MessagePaywall messagePaywall;
	private List<NameValuePair> listLoginPostData;

	public ParserMessagePaywall(String feedUrl, List<NameValuePair> listLoginPostData) {
		super(feedUrl);
		this.listLoginPostData = listLoginPostData;
	}

	@Override
	public MessagePaywall parse(Context context) {
		// Reset, so that a repeated parse never returns an earlier result.
		messagePaywall = null;
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			InputStream is = getInputStreamWithPostData(listLoginPostData);
			parser.setInput(is, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType){
				case XmlPullParser.START_DOCUMENT:
					// The result object exists only from START_DOCUMENT on. A failure before that
					// point leaves the result null.
					messagePaywall = new MessagePaywall();
					break;
				case XmlPullParser.START_TAG:
					inicializeTag(parser);
					break;
				case XmlPullParser.END_TAG:
					finalizeTag(parser);
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			Log.e("ParserMessagePaywall::PullFeedParser", e.getMessage(), e);
		}

		return messagePaywall;
	}
	/**
	 * Metodo que determina que campos se inicializan de los valores del profile usuario
	 * 
	 * @param parser Parser que realiza la lectura de los datos del xml reperesentado la informacion 
	 * de profile persons
	 * 
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void inicializeTag(XmlPullParser parser) throws XmlPullParserException, IOException{
		if(messagePaywall != null){
			// Namespaces are off, so tags are matched by name alone; a nested tag with one of
			// these names also matches.
			String name = parser.getName();
			// Empty tags such as <message/> are skipped. Their fields keep the defaults: null, or
			// 0 for code.
			if(!parser.isEmptyElementTag()){
				if(name.equals(CODE)){
					// nextText() consumes the text and the end tag, so the loop goes on after this
					// element. A non-integer code throws NumberFormatException and ends the parse.
					messagePaywall.setCode(Integer.parseInt(parser.nextText()));
				}
				else if(name.equals(MESSAGE)){
					messagePaywall.setMessage(parser.nextText());
				}
				else if(name.equals(PURCHASE_URL)){
					messagePaywall.setPurchaseUrl(parser.nextText());
				}
				else if(name.equals(PROP26)){
					messagePaywall.setProp26(parser.nextText());
				}
				else if(name.equals(PROP45)){
					messagePaywall.setProp45(parser.nextText());
				}
				else if(name.equals(EVAR32)){
					messagePaywall.setEvar32(parser.nextText());
				}
				else if(name.equals(EVAR10)){
					messagePaywall.setEvar10(parser.nextText());
				}
				else if(name.equals(ID)){
					messagePaywall.setId(parser.nextText());
				}
			}
		}
	}
	/**
	 * Metodo que determina como se determina el final del profile
	 * 
	 * @param parser  Parser que realiza la lectura de los datos del xml reperesentado la informacion 
	 * de profile persons
	 * 
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void finalizeTag(XmlPullParser parser) throws XmlPullParserException, IOException{

	}

}
