/*
 * Reads an XML feed from a URL and sends each pull-parser event to abstract callbacks that
 * subclasses implement. A first connection reads only the Content-Encoding header. A second
 * connection then supplies either a gzip-decoding reader or the raw stream read as UTF-8. parse
 * walks the events, can stop early when forceEndParse is set, always closes the input, and records
 * the time of each parse that does not throw. parse itself returns null, so results have to come
 * from the subclass callbacks.
 */
package com.gi.libraryutility.parser;

import android.util.Log;
import com.gi.elmundo.main.config.ServerSettings;
import android.util.Xml;

import com.gi.libraryutility.constants.Constants;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class is responsible for parsing the xml
 * and return a object with the parse done
 */
public abstract class BaseFeedParser implements FeedParser
{

	private URL feedUrl;
	
	private Calendar fechaUltimoParseo;
	
	private boolean forceEndParse = false;

	private String tag = "BaseFeedParser";

	private Closeable parserInput;

	protected BaseFeedParser(String feedUrl)
	{

		try
		{
			// If the URL is malformed the exception is only printed and feedUrl stays null, so
			// later connections fail.
			this.feedUrl = new URL(ServerSettings.resolve(feedUrl));

		} catch (Exception e)
		{

			e.printStackTrace();

		}
	}

	/**
	 * Picks the gzip reader or the raw UTF-8 stream based on a separate probe connection. parse()
	 * then calls initInput, which keeps that input.
	 */
	protected XmlPullParser getXmlPullParser() throws Exception
	{
		XmlPullParser parser = Xml.newPullParser();

		try
		{
			// Opens a separate connection, so the feed is contacted twice per parse.
			if (isFileCompressInGzip())
			{
				BufferedReader reader = getBufferedReader();
				this.parserInput = reader;
				parser.setInput(reader);

			} else
			{
				InputStream inputStream = getInputStream();
				this.parserInput = inputStream;
				parser.setInput(inputStream, "UTF-8");
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}

		return parser;
	}

	/**
	 * Method to know if the file is
	 * compress in gzip
	 * @return true if the file is compress in gzip.
	 * 		   False in other case.
	 * @throws Exception 
	 */
	protected boolean isFileCompressInGzip() throws Exception
	{
		@SuppressWarnings("unused")
		URLConnection urlConnection;
		boolean isFileCompress = false;
		try
		{
			urlConnection = feedUrl.openConnection();
			urlConnection.setConnectTimeout(Constants.TIME_OUT_CONNECTION);
			String encoding = urlConnection.getContentEncoding();
			if (urlConnection instanceof HttpURLConnection)
				((HttpURLConnection) urlConnection).disconnect();
			// A response with no Content-Encoding gives null here, which throws inside the try and
			// returns false, so the feed is read as plain UTF-8.
			isFileCompress = encoding.contains("gzip");

		} catch (Exception e)
		{

		}

		return isFileCompress;
	}

	protected InputStream getInputStream()
	{
		InputStream inputStream = null;

		try
		{
			URLConnection conn = this.feedUrl.openConnection();
			conn.setConnectTimeout(Constants.TIME_OUT_CONNECTION);
			String contentEncoding = conn.getContentEncoding();
			inputStream = conn.getInputStream();

		} catch (Exception e)
		{			
			e.printStackTrace();
			
		}

		return inputStream;
	}
	
	protected BufferedReader getBufferedReader()
	{
		GZIPInputStream gzipInputStream;
		BufferedReader bufferedReader = null;

		try
		{
			URLConnection connection = feedUrl.openConnection();
			connection.setConnectTimeout(Constants.TIME_OUT_CONNECTION);
			// GZIPInputStream reads the gzip header as it is built, so a non-gzip body fails here
			// and this method returns null.
			gzipInputStream = new GZIPInputStream(connection.getInputStream());
			bufferedReader = new BufferedReader(new InputStreamReader(gzipInputStream));

		} catch (Exception e)
		{

		}

		return bufferedReader;
	}
	
	public static boolean calledUrl(String url)
	{
		boolean called;

		URL urlBuild = null;

		try
		{
			urlBuild = new URL(url);

			URLConnection conn = urlBuild.openConnection();
			conn.setConnectTimeout(Constants.TIME_OUT_CONNECTION);
			String contentEncoding = conn.getContentEncoding();
			// Set before the body is read, but any later exception resets it, so the method
			// returns true only when the body is read and closed without error.
			called = true;

			InputStream inputStream = conn.getInputStream();

			BufferedReader in = new BufferedReader(
					new InputStreamReader(inputStream));

			String inputLine;

			try
			{
				while ((inputLine = in.readLine()) != null)
					Log.d("BASE_FEED_PARSER", inputLine);
			} finally
			{
				in.close();
			}

		} catch (Exception e)
		{			
			e.printStackTrace();
			
			called = false;
			
		}

		return called;
	}

	protected abstract void startDocument(XmlPullParser xmlPullParser);

	protected abstract void endDocument(XmlPullParser xmlPullParser);

	protected abstract void inicializeTag(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException;

	protected abstract void text(XmlPullParser xmlPullParser);

	protected abstract void finalizeTag(XmlPullParser xmlPullParser);

	public Object parse() throws Exception
	{
		int cuenta = 0;
		XmlPullParser parser = this.getXmlPullParser();

		try
		{
			this.initInput(parser);
			
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				switch (eventType)
				{
					case XmlPullParser.START_DOCUMENT:
						this.startDocument(parser);
						break;
	
					case XmlPullParser.START_TAG:
						// START_TAG handlers may throw XmlPullParserException or IOException.
						// These end the parse, are rethrown, and skip the timestamp update.
						this.inicializeTag(parser);
						break;
	
					case XmlPullParser.TEXT:
						this.text(parser);
						break;
	
					case XmlPullParser.END_TAG:
						this.finalizeTag(parser);
						break;
	
					default:
						break;
				}
	
				eventType = parser.next();
	
				cuenta++;
				
				// The flag is checked after advancing and cleared before breaking, so the next
				// parse starts unforced. endDocument still runs after a forced stop.
				if(forceEndParse)
				{
					forceEndParse = false;
					break;
				
				}
			}
	
			this.endDocument(parser);
			
		} catch (Exception e)
		{			
			e.printStackTrace();
			
			throw e;
		} finally
		{
			this.closeParserInput();
		}

		// Reached only when no exception was thrown, so a failed parse leaves the previous
		// timestamp.
		this.fechaUltimoParseo = Calendar.getInstance();

		return null;
	}
	
	/**
	 * A second stream is opened only when getXmlPullParser left parserInput null, as when its
	 * stream could not be opened.
	 */
	protected void initInput(XmlPullParser xmlPullParser) throws XmlPullParserException
	{
		// The input getXmlPullParser chose (the gzip reader for a compressed feed) is kept.
		if (this.parserInput != null)
		{
			return;
		}
		InputStream inputStream = this.getInputStream();
		this.closeParserInput();
		this.parserInput = inputStream;
		xmlPullParser.setInput(inputStream, "UTF-8");
	}

	/**
	 * Errors on close are ignored. The field is cleared so a later parse never reuses a closed
	 * input.
	 */
	private void closeParserInput()
	{
		if (this.parserInput != null)
		{
			try
			{
				this.parserInput.close();
			} catch (IOException e)
			{
			}
			this.parserInput = null;
		}
	}

	public Calendar getFechaUltimoParseo()
	{
		return this.fechaUltimoParseo;
	}
	
	public boolean isForceEndParse() {
		return forceEndParse;
	}
	
	public void setForceEndParse(boolean forceEndParse) {
		this.forceEndParse = forceEndParse;
	}

}
