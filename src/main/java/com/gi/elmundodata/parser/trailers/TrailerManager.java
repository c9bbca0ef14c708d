/*
 * Refreshes a trailer section. When the section is stale, a background thread downloads and parses
 * its weekly feed and turns each parsed movie into an Article. It then hands the result to the
 * section and to the listener on the caller's thread. When the server yields articles, a second
 * thread replaces the section's stored articles with them; otherwise the articles are read back
 * from the database. The listener's flag tells which of the two sources was used.
 */
package com.gi.elmundodata.parser.trailers;

import android.content.Context;
import android.os.Handler;

import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.database.article.QueryArticles;
import com.gi.elmundodata.listener.OnSectionUpdatedListener;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.FilesDownloader;
import com.gi.elmundodata.util.HTMLCreator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class TrailerManager {

	/**
	 * Shared instance, created on the first getInstance call and returned by every later one.
	 */
	public static TrailerManager trailerManager;

	
	public static TrailerManager getInstance() {
		if (trailerManager == null) {
			trailerManager = new TrailerManager();
		}
		return trailerManager;
	}


    public void updateSection(final Context context, final Section section, 
    			final OnSectionUpdatedListener onSectionUpdated) {

        // When the section is still fresh or has no link, nothing happens and the listener is
        // never called.
        boolean isTooOld = section.isTooOld();
        if (isTooOld) {
        	String url = section.getLink(); 
            // The "%@" placeholder in the link becomes the current week of the year. replaceAll
            // takes a pattern, but these two characters match literally, so in week 7 "week%@"
            // becomes "week7".
            if(url != null) {
            	
        		// AÑADIMOS LA SEMANA DEL AÑO
        		url = url.replaceAll("%@", String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)));

                final XmlPullTrailerParser xmlPullFeedParserRss = new XmlPullTrailerParser(url);
                // The no-argument Handler binds to the calling thread's Looper, so updateSection
                // must run on a thread that has one, usually the main thread; the listener is
                // posted back there.
                final Handler handler = new Handler();
                new Thread() {
                	
                	// Stays null without a connection, which sends the flow to the database
                	// fallback below.
                	List<Article> messagesServer;

                    @Override
                    public void run() {

                        if (FilesDownloader.thereIsConnection(context)) {
                        	
                    		List<TrailerData> listTrailerData = xmlPullFeedParserRss.parse(context);
                    		messagesServer = convertTrailerDataToMessages(listTrailerData, section);

                        	if(messagesServer != null && !messagesServer.isEmpty()) {

                                // The database sync runs on its own thread, so the section and
                                // listener are updated without waiting for it, and the callback
                                // may fire before the stored articles change.
                                new Thread() {
                                    @Override
                                    public void run() {

                                        // removeAll uses Article equality to leave only the stored
                                        // articles the feed dropped. Those lose their media unless
                                        // marked favourite and are deleted, and then the server
                                        // list is written.
                                        Collection<Article> messagesDB = (Collection<Article>) QueryArticles.getInstance().fetchArticles(section, 0);
                                        messagesDB.removeAll(messagesServer);
                                        removeMedia(messagesDB, false);
                                        QueryArticles.getInstance().deleteDBArticles(messagesDB, false);

                                        QueryArticles.getInstance().updateDBArticles(messagesServer);
                                    }
                                }.start();
                        	}
                        }
                        
                        Collection<? extends Article> articles = messagesServer;
                        // The fallback runs only when no sync thread was started, so the two never
                        // touch the database in the same call.
                        if(articles == null || articles.isEmpty()) {
                            // Si no se han obtenido datos del servidor obtenemos los de BD
                        	articles = QueryArticles.getInstance().fetchArticles(section, 1);
                        }
                        section.setArticles(articles);
                        
                        handler.post(new Runnable() {
                            @Override
                            public void run() {								
                                // True only when the articles shown came from the server.
                                onSectionUpdated.onSectionDataUpdated(section, messagesServer != null && !messagesServer.isEmpty());
                            }
						});
                    }
                }.start();
            }
        }
    }


    /**
     * Transforma los TrailerData en Artículos.
     */
    private List<Article> convertTrailerDataToMessages(List<TrailerData> trailersData, Section section) {
		// Each TrailerData becomes one Article, in feed order. The image URL is used both as a
		// thumbnail with "0" sizes and as "image" content, and the video URL both as the link and
		// as "video" content.
		List<Article> articles = new ArrayList<Article>();
		
    	for(TrailerData trailerData : trailersData) {

		Article article = new Article();				
		article.setParentSection(section);
		String title = trailerData.getProductTitle();
	    article.setTitle(title);
	    article.setTrailerData(trailerData);

	    String description = trailerData.getDescription();

	    article.setDescription(description);
	    article.setLink(trailerData.getUrlVideo());
	    article.addMediaThumbnail(trailerData.getUrlImage(), "0", "0");
	    
	    article.addMediaContent(trailerData.getUrlImage(), "image", null);	    
	    article.addMediaContent(trailerData.getUrlVideo(), "video", null);
	    
		articles.add(article);	    		    	
    	} 
		return articles;
    }

    
    private String initDirectorString(String main, List<String> listDirectors) {
    	
    	String boldCategories = HTMLCreator.bold(main);
    	String sDirectors = " ";

    	if(listDirectors != null) {
    		sDirectors = listDirectors.toString();
    		// List.toString gives "[a, b]", and cutting the first and last characters leaves "a,
    		// b"; an empty list gives "". With a null list, a single space follows the bold label.
    		sDirectors = sDirectors.substring(1, sDirectors.length()-1);
    	}    	
    	
    	String directores = HTMLCreator.paragraph(boldCategories + sDirectors);
    	return directores;
    }
    
    
    /**
     * With deleteFavourite false, only non-favourite articles lose their media; with true, every
     * article does. The articles themselves are not deleted here.
     */
    private void removeMedia(Collection<Article> messagesDB, boolean deleteFavourite) {
        boolean delete;
        for(Article message : messagesDB) {
            delete = deleteFavourite;

            if (!delete) {
                delete = !message.isFavorito();
            }

            if (delete) {
                message.removeMedia();
            }
        }
    }
}
