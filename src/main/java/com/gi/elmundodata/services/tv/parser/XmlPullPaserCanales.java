/*
 * Reads the bundled asset xml_channel/channels.xml with a pull parser and builds one ChannelData
 * per array element. parse walks the events, passing start tags to inicializeTag and end tags to
 * finalizeTag. Those two share channelDataActual and two flags between calls. A key element starts
 * a channel, and inside the following array the first string gives the id, later strings give the
 * icon, and a true or false element gives the state. Results pile up in listChannelsData, so
 * calling parse twice on one instance appends the channels again.
 */
package com.gi.elmundodata.services.tv.parser;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlPullPaserCanales {
	
	private static String ASSETS_CHANNEL = "xml_channel/channels.xml";
	
	private List<ChannelData> listChannelsData =null;
	private ChannelData channelDataActual = null;
	private Context context;
	/**
	 * Stays true from an array start tag to its end tag. isFirstStringFound tells the id string
	 * apart from the icon strings.
	 */
	private boolean isArrayFound = false;
	private boolean isFirstStringFound = false;

	public XmlPullPaserCanales(Context context) {
		this.context = context;
		listChannelsData = new LinkedList<ChannelData>();
	}
	
	public List<ChannelData> parse(){
		
		XmlPullParser parser;
		InputStream input = null;
		
		try {
			
			parser = Xml.newPullParser();
			
			input = context.getAssets().open(ASSETS_CHANNEL);
			// The asset is decoded as UTF-8.
			parser.setInput(input,"UTF-8");
            int eventType = parser.getEventType();            

            // Only start and end tags are handled. nextText in the handlers consumes the text and
            // leaves the parser on that element's end tag, so finalizeTag never sees the end of a
            // key or string.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                	inicializeTag(parser);
                    break;
                case XmlPullParser.END_TAG:
                	finalizeTag(parser);
                    break;
                }
                eventType = parser.next();
            }        
            
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return listChannelsData;
	}
	
	private void inicializeTag(XmlPullParser parser) throws XmlPullParserException, IOException{
		String tag = parser.getName();
		
		 // Tag names match ignoring case, and each key starts a fresh ChannelData.
		 if(tag.equalsIgnoreCase("key")){
			 channelDataActual = new ChannelData();
			 channelDataActual.setKey(parser.nextText());
			 
		 } else if(tag.equalsIgnoreCase("array")){
			 
			 isArrayFound = true;
			 
		 }  else if(tag.equalsIgnoreCase("string")){
			
			 // Strings outside an array are ignored.
			 if(isArrayFound){
				
				 if(!isFirstStringFound){
					
					 // An array must follow a key, since this writes into channelDataActual.
					 channelDataActual.setId(parser.nextText());
					 isFirstStringFound= true;
					 
				 } else {
					 
					 // Every later string overwrites the icon, so the last one wins.
					 channelDataActual.setIco(parser.nextText());
					 
				 }
			 }
			 
		 } else if(tag.equalsIgnoreCase("false")){
			 
			 if(isArrayFound){
				 
				 // The state comes from the tag name itself, and the element's content is not
				 // read.
				 channelDataActual.setState(false);
				 
			 }
			 
		 } else if(tag.equalsIgnoreCase("true")){
			 
			 if(isArrayFound){
			 
				 channelDataActual.setState(true);
				 
			 }
		 }   
	}
	
	private void finalizeTag(XmlPullParser parser){
		
		String tag = parser.getName();
		
		if(tag.equalsIgnoreCase("key")){
        	
        		
        } else if(tag.equalsIgnoreCase("array")){
        	
        	// Resetting both flags lets the next array read its id again. A channel is added only
        	// when its array ends, so a key with no array is never listed.
        	isArrayFound = false;
        	isFirstStringFound = false;
        	listChannelsData.add(channelDataActual);
        
        } else if(tag.equalsIgnoreCase("string")){
        	
        } else if(tag.equalsIgnoreCase("false")){
        	
        } else if(tag.equalsIgnoreCase("true")){

        }
	}

	public List<ChannelData> getListChannelsData() {
		return listChannelsData;
	}

	public void setListChannelsData(List<ChannelData> listChannelsData) {
		this.listChannelsData = listChannelsData;
	}
}
