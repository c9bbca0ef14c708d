/*
 * Streams a trailer feed through an XML pull parser and builds one TrailerData per movie element.
 * Opening tags go to inicializeTag, which starts a movie, reads leaf text into it or opens a fresh
 * list for a group of names. Closing tags go to finalizeTag, which attaches each finished list to
 * the current movie and appends the movie when it closes. Fields carry this state between the two
 * methods, including flags that decide whether a url element holds the image or the video. Results
 * accumulate in listTrailerData, which parse returns.
 */
package com.gi.elmundodata.parser.trailers;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.gi.elmundodata.parser.BaseFeedParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlPullTrailerParser extends BaseFeedParser {

    /**
     * Each list is replaced with a new one on its opening group tag and handed to the current
     * movie on the closing one, so movies never share a list.
     */
    private List<String> listActors;
    private List<String> listWriters;
    private List<String> listDirectors;
    private List<String> listProducers;
    private List<String> listCategories;
    private List<String> listCountries;
    private String tag = "XmlPullTrailerParser";
    /**
     * Movie being built; every tag other than movie writes into it.
     */
    private TrailerData trailerDataActual = null;
    /**
     * Set inside a picture whose type_id is 3 and cleared on its end tag, so a url there becomes
     * the image.
     */
    private boolean isUrlImageType3 = false;
	/**
	 * True once an mp4 xlarge file has been picked in the current clips element. It is cleared
	 * only at the end of clips, so later files in the same clips are ignored.
	 */
	private boolean isUrlVideoTypeXLARGE  = false;
	/**
	 * True only while inside the picked file, so only that file's url becomes the video.
	 */
	private boolean isUrlVideoFileActual  = false;

	
    /**
     * Cleared only by a failed parse, so each parse call on the same instance appends to what earlier calls found.
     */
    List<TrailerData> listTrailerData = new LinkedList<TrailerData>();

    public XmlPullTrailerParser(String feedUrl) {
		super(feedUrl);
    }


	/**
	 * Any exception ends parsing. It is logged, and an empty list is returned instead of the
	 * movies completed before it.
	 */
	@Override
	public List<TrailerData> parse(Context context) {

		XmlPullParser parser = Xml.newPullParser();
		InputStream inputStream = null;

		try {
			inputStream = this.getInputStream(context);
			// The stream is read as UTF-8.
			parser.setInput(inputStream, "UTF-8");  
			
			int eventType = parser.getEventType();
			int i = 0;
		
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch(eventType) {
				case XmlPullParser.START_TAG:
					inicializeTag(parser);
					break;
				case XmlPullParser.END_TAG:
					finalizeTag(parser);
					break;
				}
				// nextText leaves the parser on the end tag of the leaf it read, and this next()
				// steps past it. So finalizeTag never sees the end of leaves such as actor or
				// description, only the end of groups and movies.
				eventType = parser.next();
				i++;
			}    
		} catch (Exception e) {
			Log.e("AndroidNews::PullFeedParser", e.getMessage(), e);
			listTrailerData.clear();
		} finally {
			// The stream is closed whether or not parsing failed; a failure while closing is only
			// logged.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					Log.e(tag, e.getMessage(), e);
				}
			}
		}
		return listTrailerData;
	}


	/**
	 * Tags not named here are ignored, and their text is skipped by the main loop.
	 */
	private void inicializeTag(XmlPullParser parser) throws XmlPullParserException, IOException {
	
		String name = parser.getName();
	
		// Names match ignoring case, so MOVIE and movie both start a movie. movie_id is stored as
		// read, and is null if the attribute is absent.
		if (name.equalsIgnoreCase("movie")) {
	        trailerDataActual = new TrailerData();
	        trailerDataActual.setId(parser.getAttributeValue(null, "movie_id"));
	                
		} else if (name.equalsIgnoreCase("original_title")) {
			trailerDataActual.setOriginalTitle(parser.nextText());

		} else if (name.equalsIgnoreCase("movie_duration")) {
			trailerDataActual.setDuration(parser.nextText());
						
		} else if (name.equalsIgnoreCase("production_year")) {
			trailerDataActual.setProductionYear(parser.nextText());	
			
		} else if (name.equalsIgnoreCase("link_site")) {
			trailerDataActual.setLinkSite(parser.nextText());
			
		} else if (name.equalsIgnoreCase("actors")) {
			// Reopening a group tag inside the same movie discards the names gathered so far for
			// that group.
			listActors = new ArrayList<String>();

		} else if (name.equalsIgnoreCase("actor")) {
			listActors.add(parser.nextText());

		} else if (name.equalsIgnoreCase("writers")) {
			listWriters = new ArrayList<String>();
	        
		} else if (name.equalsIgnoreCase("writer")) {
			listWriters.add(parser.nextText());
	        
		} else if (name.equalsIgnoreCase("directors")) {
			listDirectors = new ArrayList<String>();
	        
		} else if (name.equalsIgnoreCase("director")) {
			listDirectors.add(parser.nextText());
	        
		} else if (name.equalsIgnoreCase("producers")) {
			listProducers = new ArrayList<String>();
	        
		} else if (name.equalsIgnoreCase("producer")) {
			listProducers.add(parser.nextText());
			
		} else if (name.equalsIgnoreCase("picture")) {

			// type_id must be present and numeric; otherwise parseInt throws, which ends the whole
			// parse and empties the result.
			int type_id      = Integer.parseInt(parser.getAttributeValue(null, "type_id"));
			
			if (type_id == 3)
				isUrlImageType3  = true;
			
		} else if (name.equalsIgnoreCase("file")) {
			String format    = parser.getAttributeValue(null, "format");
			String size	     = parser.getAttributeValue(null, "size");
			
			// Only the first mp4 xlarge file in a clips element is picked. For files small mp4,
			// xlarge webm, xlarge mp4 and xlarge mp4, the third one wins.
			if (!isUrlVideoTypeXLARGE && format.equalsIgnoreCase("mp4") 
					&& size.equalsIgnoreCase("xlarge")) {
				isUrlVideoTypeXLARGE = true;	
				isUrlVideoFileActual = true;
			}
			
		} else if (name.equalsIgnoreCase("url")) {
			
			// The picture check comes first, so a url inside a type-3 picture is always the image.
			// A url matching neither flag is left unread.
			if (isUrlImageType3)
				trailerDataActual.setUrlImage(parser.nextText());

			else if (isUrlVideoFileActual)
			    trailerDataActual.setUrlVideo(parser.nextText());

	    } else if (name.equalsIgnoreCase("categories")) {
	    	listCategories = new ArrayList<String>();		    	
	    	
	    } else if (name.equalsIgnoreCase("categorie")) {
	    	listCategories.add(parser.nextText());

	    } else if (name.equalsIgnoreCase("product_title")) {
			trailerDataActual.setProductTitle(parser.nextText());

	    } else if (name.equalsIgnoreCase("description")) {
			trailerDataActual.setDescription(parser.nextText());	    	

	    } else if (name.equalsIgnoreCase("countries")) {
	    	listCountries = new ArrayList<String>();		    	
	    	
	    } else if (name.equalsIgnoreCase("country")) {
	    	listCountries.add(parser.nextText());
		}
	}


    private void finalizeTag(XmlPullParser parser) {

        String name = parser.getName();

        if (name.equalsIgnoreCase("movie")) {
            // The movie is appended when it closes, after its groups have been attached.
            listTrailerData.add(trailerDataActual);
            
        } else if (name.equalsIgnoreCase("actors")) {
        	trailerDataActual.setListActors(listActors);

        } else if (name.equalsIgnoreCase("writers")) {
        	trailerDataActual.setListWriters(listWriters);
        	
        } else if (name.equalsIgnoreCase("directors")) {
        	trailerDataActual.setListDirectors(listDirectors);	        	
        	
        } else if (name.equalsIgnoreCase("producers")) {
        	trailerDataActual.setListProducers(listProducers);	        	

        } else if (name.equalsIgnoreCase("categories")) {
        	trailerDataActual.setListCategories(listCategories);			    		    

        } else if (name.equalsIgnoreCase("countries")) {
        	trailerDataActual.setListCountries(listCountries);

        } else if (name.equalsIgnoreCase("picture")) {
        	isUrlImageType3 = false;
           
        } else if (name.equalsIgnoreCase("file")) {
        	isUrlVideoFileActual = false;

        } else if (name.equalsIgnoreCase("clips")) {   	
        	// Clearing here lets the next clips element pick its own xlarge mp4.
        	isUrlVideoTypeXLARGE = false;        	
        }
    }	
}
