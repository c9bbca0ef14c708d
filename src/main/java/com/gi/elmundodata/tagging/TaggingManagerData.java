package com.gi.elmundodata.tagging;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.parser.article.Article;

/**
 * 
 * Clase que contiene metodos para el tracking de la aplicacion tanto en flurry como en omniture.
 *
 */
public class TaggingManagerData {
    
    /**
     * Created lazily by getInstance; the check is not synchronized, so the first call should come
     * from one thread.
     */
    private static TaggingManagerData taggingManager;
    private Context context;

    public TaggingManagerData() {
    }
    
    public static TaggingManagerData getInstance() {
	
	if (taggingManager == null) {
	    taggingManager = new TaggingManagerData();
	}
	return taggingManager;
    }

    /**
     * Must run before any tag call, because the tagging thread passes the stored context on to
     * OmnitureManager.
     */
    public void init(Context context) {
	this.context = context.getApplicationContext();
	OmnitureManager.getInstance().init(context);
    }

    /**
     * Genera un tagging pasandole search_term, seccion en la que se encuentra el usuario y articulo al que ha accedido.
     * @param tag
     * @param section
     * @param article
     */
    public void tag(final String tag, final Section section, final Article article) {
    	tag(tag, section, article, false);
    }

    /**
     * Genera un tagging pasandole search_term, seccion en la que se encuentra el usuario y articulo al que ha accedido y 
     * además le pasa si el contador paywall ha disminuido o no.
     * @param tag
     * @param section
     * @param article
     * @param paywallCounterUpdated
     */
    public void tag(final String tag, final Section section, final Article article, final boolean paywallCounterUpdated) {
        // Each call starts its own thread, so the caller never waits, and two calls may reach the
        // trackers in either order.
        new Thread() {

            @Override
            public void run() {
                // A null tag skips only the Flurry event; the Omniture section tracking still
                // runs.
                if (tag != null) {
                    Log.d("tagging", tag);
                    FlurryManager.getInstance().tag(tag);
                }
                OmnitureManager.getInstance().trackSetion(context, section, article, paywallCounterUpdated);
            }
        }.start();

    }

    public void onStart(Activity activity) {
    	FlurryManager.getInstance().onStart(activity);
    }

    public void onResume(Activity activity) {
    	OmnitureManager.getInstance().onResume(activity);
    }
 	
    public void onPause(Activity activity) {
		OmnitureManager.getInstance().onPause(activity);
		 
    }
    
    public void onStop(Activity activity) {
	FlurryManager.getInstance().onStop(activity);
    }
}
