/*
 * Parses an RSS feed, read through BaseFeedParser's input stream, into a list of Article objects
 * belonging to one Section. parse walks pull-parser events: lastBuildDate is compared with the
 * section's stored dates and written into it. Each item becomes an Article numbered in feed order,
 * and its child tags fill link, description, date, title, creator, enclosures and media entries. A
 * build date matching the stored values stops parsing and returns null, and a read error triggers
 * one full re-parse tracked by the retray counter. strongToB is a separate helper that rewrites
 * strong tags as b tags in a stream.
 */
package com.gi.elmundodata.parser.article;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.gi.androidutilities.util.date.DateUTM;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.parser.BaseFeedParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class XmlPullFeedParserRss extends BaseFeedParser {
	
	
	//TAGS RSS
	public static final String ITEM = "item";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String PUB_DATE = "pubDate";
	public static final String LINK = "link";
	public static final String CREATOR = "creator";
	public static final String CHANNEL = "channel";
	public static final String LAST_BUILD_DATE = "lastBuildDate";
	public static final String ENCLOSURE = "enclosure";
	
	public static final String INIT_HTML = "<HTML>";
	public static final String END_HEAD = "<\\/HEAD>";
	
	public static final int REST_OF_XML_SPLITED = 1;
		
	  
    /**
     * Matches RSS-style timestamps (day name, day, month name, year, time, zone offset); Locale.US
     * lets English day and month names parse whatever the device locale.
     */
    static SimpleDateFormat FORMATTER =   
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

	/**
	 * Section whose date fields parse reads and overwrites, and which each Article gets as its
	 * parent.
	 */
	Section sectionToUpdate;
    /**
     * Retry budget for read errors; it lives on the instance and is never reset, so only the first
     * failure on a given parser object leads to a re-parse.
     */
    int retray = 1;

    private String tag = "XmlPullFeedParser";
    
    

    /**
     * Keeps the reference itself, so the date changes made in parse are visible through the
     * caller's Section.
     */
    public XmlPullFeedParserRss(String feedUrl, Section pSectionToUPdate){
            super(feedUrl);
            this.sectionToUpdate = pSectionToUPdate;
    }
    
    @Override
    public List<Article> parse(Context context) {
         // Counts item start tags from 0 so that each Article keeps its position in the feed.
         int orderInServer = 0;
         List<Article> messages = null;
         Article currentMessage = null;
         XmlPullParser parser = Xml.newPullParser();
         InputStream inputStreamActual = null;
        
         try {
                 inputStreamActual = this.getInputStream(context);
                 boolean done = false;
                 try {
                     // auto-detect the encoding from the stream
                     parser.setInput(inputStreamActual, null);
				} catch (Exception e) {
                    e.printStackTrace();
                    // This null looks the same to callers as the null returned for an unchanged
                    // feed.
                    return null;
                }


                 
		         int eventType = parser.getEventType();

		         while (eventType != XmlPullParser.END_DOCUMENT && !done){
                     String name = null;
                     switch (eventType){
                         case XmlPullParser.START_DOCUMENT:
                             // The list is created on START_DOCUMENT, which the pull parser
                             // reports as its first event.
                             messages = new ArrayList();
                             break;
                         case XmlPullParser.START_TAG:
                             name = parser.getName();
                             int numberOfAttributes = parser.getAttributeCount();

                             // DATE TAG !
                             if (name.equalsIgnoreCase(LAST_BUILD_DATE)) {
                                 String dateActualUpdate = null;
                                 try {
                                     dateActualUpdate = parser.nextText();
                                     // If the text fails to parse, the exception is caught below,
                                     // the section's dates are left unchanged and parsing
                                     // continues.
                                     Date d = FORMATTER.parse(dateActualUpdate);
                                     DateUTM dateUTM = new DateUTM(d);

                                     // hora en local "Act. "
                                     String parsed = "Act. " + dateUTM.getCadenaCampo("Hora") + ":" + dateUTM.getCadenaCampo("Minuto") + "h";

                                     String lastPubDate = sectionToUpdate.getPubDateComplete();
                                     // Stops only when both the stored full date and the stored
                                     // short text, such as Act. 10:15h, equal the new ones; a
                                     // section with no stored full date always takes the new
                                     // values.
                                     if (lastPubDate != null && (dateActualUpdate == null || dateUTM == null || lastPubDate.equals(dateUTM.toString()))) {
                                         if (parsed == null || parsed.equals(sectionToUpdate.getPubDate())) {
                                             done = true;
                                             // Nulling the list makes parse return null rather
                                             // than an empty list; the break only leaves the
                                             // switch, and done ends the loop.
                                             messages = null;
                                             break;
                                         }
                                     }
                                     // Reached only for a new or changed build date; the short
                                     // text and the full DateUTM string are both stored for the
                                     // next comparison.
                                     sectionToUpdate.resetLastUpdate();
                                     sectionToUpdate.setPubDate(parsed);
                                     sectionToUpdate.setPubDateComplete(dateUTM.toString());

                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                             }

                             // NEW Article
                             else if (name.equalsIgnoreCase(ITEM)) {
                                 currentMessage = new Article();
                                 currentMessage.setOrderInServer(orderInServer);
                                 orderInServer++;
                                 currentMessage.setInServer(1);
                                 currentMessage.setParentSection(sectionToUpdate);
                             }

                             else if (currentMessage != null) {

                                 // LINK

                                 if (name.equalsIgnoreCase(LINK)) {
                                     currentMessage.setLink(parser.nextText());
                                 }

                                 // DESCRIPTION

                                 else if (name.equalsIgnoreCase(DESCRIPTION)) {
                                     String descripcion = parser.nextText();
                                     currentMessage.setDescription(descripcion);
                                 }
          
  
                                 // PUB DATE (de los artículos)

                                 else if (name.equalsIgnoreCase(PUB_DATE)) {
                                     String pubDate = parser.nextText();

                                     currentMessage.setDate(pubDate);
                                 }


                                 // TITLE

                                 else if (name.equalsIgnoreCase(TITLE)) {
                                     String title = parser.nextText();

                                     currentMessage.setTitle(title);
                                 } else if (name.equalsIgnoreCase(CREATOR)) {
                                     String creator = parser.nextText();

                                     currentMessage.setCreator(creator);
                                 }
                                 // ENCLOSURE

                                 else if (name.equalsIgnoreCase(ENCLOSURE)) {
                                     // Reads attributes by position, not by name: the url is
                                     // expected first and the type third, as in url, length, type
                                     // order.
                                     String url = parser.getAttributeValue(0);
                                     String type = parser.getAttributeValue(2);
                                     if (url != null) {
                                         currentMessage.addEnclosure(url, type);
                                     }
                                 } else if (name.equalsIgnoreCase("content") && numberOfAttributes > 0) {

                                     // Positions again: url first, medium second if present, and a
                                     // third value read inside a try, so a missing one leaves
                                     // length empty.
                                     String url = parser.getAttributeValue(0);
                                     String medium = numberOfAttributes > 1 ? parser.getAttributeValue(1) : "";
                                     String length = "";
                                     try {
                                         length = parser.getAttributeValue(2);
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }

                                     if (url != null) {
                                         currentMessage.addMediaContent(url, medium, length);
                                     }
                                 } else if (name.equalsIgnoreCase("thumbnail") && numberOfAttributes > 0) {

                                     String url = parser.getAttributeValue(0);
                                     // Width and height fall back to empty strings when the tag
                                     // has only one or two attributes.
                                     String width = numberOfAttributes > 1 ? parser.getAttributeValue(1) : "";
                                     String height = numberOfAttributes > 2 ? parser.getAttributeValue(2) : "";

                                     if (url != null) {
                                         currentMessage.addMediaThumbnail(url, width, height);
                                     }
                                 }
                             }

                             break;
                         case XmlPullParser.END_TAG:
                             name = parser.getName();
                             if (name.equalsIgnoreCase(ITEM) && currentMessage != null) {
                                 // An item is added only when its end tag is reached, so an item
                                 // cut off by an error is not in the list.
                                 messages.add(currentMessage);
                             } else if (name.equalsIgnoreCase(CHANNEL)) {
                                 // The channel end stops the loop without waiting for
                                 // END_DOCUMENT.
                                 done = true;
                             }

                             break;
                     }

                     try {
                         eventType = parser.next();
                     } catch (Exception e) {
                         e.printStackTrace();

                         // With retray starting at 1, the first error drops it to 0 and re-parses
                         // from a fresh stream; a second error drops it to -1 and falls through to
                         // return what that attempt had read.
                         retray--;
                         if (retray > 0) {
                             if (inputStreamActual != null) {
                                 inputStreamActual.close();
                             }
                             return this.parse(context);
                         } else if (retray == 0) {
                             if (inputStreamActual != null) {
                                 inputStreamActual.close();
                             }
                             return this.parse(context);
                         }
                         // Sin reintentos: se devuelve lo leído hasta ahora
                         return messages;
                     }
                 }
                 
         } catch (Exception e) {
                 // Any other failure, including an IOException from closing the stream in the
                 // retry path, is logged and rethrown wrapped in a RuntimeException.
                 Log.e("AndroidNews::PullFeedParser", e.getMessage(), e);
                 if(inputStreamActual != null){
                         try {
							inputStreamActual.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
                 }
                 throw new RuntimeException(e);

         } finally {
                 // Closes the stream on every exit, including after a recursive re-parse has
                 // returned.
                 if(inputStreamActual != null){
                         try {
							inputStreamActual.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
                 }
         }
         
         return messages;

    }
    
    /**
     * Pasas los <strong> muy rudimentariamente a <b></b>
     */
    private InputStream strongToB(InputStream inputStream){
    	
    	// Joins the lines with no separator, since readLine drops line endings, so text split
    	// across lines runs together.
    	String todo = new String();
    	
        // Uses the platform default charset both to decode here and to encode in getBytes below.
        BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        try {
			while ((line = r.readLine()) != null) {
				todo += line;
			}
		} catch (IOException e) {
			// se usa lo leído hasta el error
		}
        finally{
        	try {inputStream.close();} catch (IOException e) {}
        }
    	
    	// Case-sensitive: <strong>x</strong> becomes <b>x</b>, but <STRONG> or a strong tag with
    	// attributes is left as is.
    	todo = todo.replace("<strong>", "<b>");
    	todo = todo.replace("</strong>", "</b>");
    	
    	InputStream out = new ByteArrayInputStream( todo.getBytes() ); ;
    	
    	return out; 
    }

}
