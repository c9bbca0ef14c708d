package com.gi.elmundodata.parser;

import android.content.Context;
import com.gi.elmundo.main.config.ServerSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 *Clase base para el parseo
 */
public abstract class BaseFeedParser implements FeedParser {

	protected URL feedUrl;
	/**
	 * Connect timeout in milliseconds. No read timeout is set, so only the connect phase is
	 * bounded.
	 */
	public  final int connectionTimeout = 4500;

	private String tag = "BaseFeedParser";
    
    /**
     * Contructor que recibe la dirección del RSS a parsear
     * @param feedUrl
     */
	protected BaseFeedParser(String feedUrl){
		// An invalid URL leaves feedUrl null.
		try {
			this.feedUrl = new URL(ServerSettings.resolve(feedUrl));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	//constructor que recibe URL y tipo de descarga del recurso (no se usa)
	protected BaseFeedParser(String feedUrl, int resourceTypeDownload){
		try {
			this.feedUrl = new URL(ServerSettings.resolve(feedUrl));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Método que recupera un InputStream del RSS, o null si falla
	 */
	protected InputStream getInputStream(Context context) {
		// Returns null on an IOException. The caller owns the stream and must close it.
		URLConnection urlConnection;
		InputStream inputStream = null;



		if (feedUrl == null) {
			return null;
		}
		try {
			urlConnection = feedUrl.openConnection();
			urlConnection.setConnectTimeout(connectionTimeout);

            inputStream = urlConnection.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }


		return inputStream;
	}

	
}
