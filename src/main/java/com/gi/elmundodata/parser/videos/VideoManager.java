/*
 * Refreshes a video section. When the section is stale, a background thread downloads and parses
 * its video feed and turns each video into an Article. The result goes to the section and, on the
 * caller's thread, to the listener. When the server yields articles, a separate thread swaps the
 * stored articles for them; otherwise stored articles are loaded instead. The listener is told
 * which source was used.
 */
package com.gi.elmundodata.parser.videos;

import android.content.Context;
import android.os.Handler;

import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.database.article.QueryArticles;
import com.gi.elmundodata.listener.OnSectionUpdatedListener;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.util.FilesDownloader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class VideoManager {

    private static final String TAG = VideoManager.class.getSimpleName();

    /**
     * Created on the first getInstance call; the private constructor leaves that as the only way
     * to get one.
     */
    private static VideoManager thisManager;

    private VideoManager() {
    	
    }

    public static VideoManager getInstance() {
    	
        if (thisManager == null) {
        	thisManager = new VideoManager();
        }

        return thisManager;
    }


    public void updateSection(final Context context, final Section section, 
    			final OnSectionUpdatedListener onSectionUpdated) {

                // Check is not null
        if (section != null) {

            boolean isTooOld = section.isTooOld();
            if (isTooOld) {
            	String url = section.getLink(); 
                // "%@" in the link becomes the current week of the year; in week 7, "week%@"
                // becomes "week7".
                if(url != null) {
                	
            		// AÑADIMOS LA SEMANA DEL AÑO
            		url = url.replaceAll("%@", String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)));

                    final XmlPullVideosParser xmlPullFeedParserRss = new XmlPullVideosParser(url);
                    // The Handler binds to the calling thread's Looper, so this must run on a
                    // thread that has one; the listener is posted back there.
                    final Handler handler = new Handler();
                    new Thread() {
                    	
                    	// Null without a connection, which leads to the database fallback.
                    	List<Article> messagesServer;

                        @Override
                        public void run() {

                            if (FilesDownloader.thereIsConnection(context)) {
                            	
                        		List<VideoData> listVideoData = xmlPullFeedParserRss.parse(context);
                        		messagesServer = convertVideoDataToMessages(listVideoData, section);

                        		if(messagesServer != null && !messagesServer.isEmpty()) {

                                    // The sync runs on its own thread, so the callback may fire
                                    // before the database changes.
                                    new Thread() {
                                        @Override
                                        public void run() {

                                            // removeAll relies on Article equality to keep only
                                            // the stored articles missing from the feed. Those
                                            // lose their media unless favourite and are deleted,
                                            // and then the feed's articles are written.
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
                            // Runs only when no sync thread was started, so the two never overlap
                            // in one call.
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
    }


    /**
     * A null list gives an empty result. Each video is converted inside its own try, so a video
     * whose conversion throws is skipped and the rest still come through in order.
     */
    private List<Article> convertVideoDataToMessages(List<VideoData> videos, Section parentSection) {
    	
        Article message;
		List<Article> articles = new ArrayList<Article>();

        if (videos != null) {
            for(VideoData video: videos) {
                try {
			    
			    message = new Article();				
			    message.setParentSection(parentSection);		    					    						
			    message.setTitle(video.getTitle());
			    message.setDescription(video.getDescription());
			    message.addMediaThumbnail(video.getThumbnailUrl(), "0", "0");
			    
			    // The thumbnail URL serves as both the thumbnail, with "0" sizes, and the "image"
			    // content.
			    message.addMediaContent(video.getThumbnailUrl(), "image", null);
			    // The first getVideoUrl call may derive and cache the URL, so the link and the
			    // "video" content get the same value.
			    message.setLink(video.getVideoUrl());
			    message.addMediaContent(video.getVideoUrl(), "video", null);
			    
				articles.add(message);
						
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return articles;
    }
    

    /**
     * With deleteFavourite false, only non-favourite articles lose their media. A null collection
     * does nothing.
     */
    private void removeMedia(Collection<Article> messagesDB, boolean deleteFavourite) {
        boolean delete;
        if(messagesDB != null) {
            for (Article message : messagesDB) {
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
}
