/*
 * Downloads a text feed and turns each line containing a "new Programa(...)" call into a
 * TVDataProgram. The programs are then grouped into TvDataDay buckets by calendar day. The URL is
 * resolved through ServerSettings and read as ISO-8859-1. A running Europe/Madrid calendar starts
 * at the current day, and isOnDate classifies each program's start and end days against it. When a
 * program reaches past that day, the current bucket is closed, the calendar moves one day forward,
 * and a new bucket starts with that program. Read errors are printed, and the days completed so
 * far are returned.
 */
package com.gi.elmundodata.services.tv.parser;

import com.gi.androidutilities.util.date.DateUTM;
import com.gi.elmundo.main.config.ServerSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class XmlPullTvParser {

	private static final String STRING_PROGRAMA = "new Programa";
	/**
	 * These are positions in the argument array after splitting on the text "\",". Positions 5 to
	 * 8 are not read, and a line needs at least 10 fields.
	 */
	public static final int ATTRIBUTE_TITULO_PROGRAMA = 0;
	public static final int ATTRIBUTE_SUBTITULO_PROGRAMA = 1;
	public static final int ATTRIBUTE_COMINEZO = 2;
	public static final int ATTRIBUTE_FIN = 3;
	public static final int ATTRIBUTE_CATEGORIA = 4;
	public static final int ATTRIBUTE_ENLACE_DESCRIPCION = 9;

	
	/**
	 * Codes from isOnDate(program, calendar) that say where a program's start and end days fall
	 * relative to the current day. For example, DATE_DURING_AND_AFTER means it starts that day and
	 * ends on a later one.
	 */
	public static final int DATE_BEFORE = -2;
	public static final int DATE_BEFORE_AND_DURING = -1;
	public static final int DATE_DURING = 0;
	public static final int DATE_DURING_AND_AFTER = 1;
	public static final int DATE_AFTER = 2;
	public static final int DATE_BEFORE_AND_AFTER = 3;
	
	String feedUrl;

	public XmlPullTvParser(String feedUrl) {
		this.feedUrl = feedUrl;
	}

	public List<TvDataDay> parse() {
		return parse(false);
	}

	public List<TvDataDay> parse(boolean paint) {
		
		List<TvDataDay> listTVDataDay = new ArrayList<TvDataDay>();
		InputStream input = null;
		BufferedReader reader = null;

		try {
			
			URL url = new URL(ServerSettings.resolve(feedUrl));
            URLConnection connection;
            connection = url.openConnection();
            
            input = connection.getInputStream();
            
            reader = new BufferedReader(new InputStreamReader(input, "ISO-8859-1"));
            
            String line;
            TvDataDay tvDataDayActual = null;
            
            // The first programs are compared against today's date in Madrid.
            GregorianCalendar actualCalendar = new GregorianCalendar(TimeZone.getTimeZone("Europe/Madrid"));
            
            line = reader.readLine();
            while(line!=null){
            	
            	if (line.indexOf(STRING_PROGRAMA)!=-1) {
            		
            		// Keeps the text after "Programa(", which is 9 characters long, up to two
            		// characters before the last ")". Splitting on a quote followed by a comma
            		// leaves each field with its opening quote: "A","B" becomes "A and "B, and
            		// clearComillasInit strips that quote.
            		String subStringPrograma = line.substring(line.lastIndexOf("Programa(")+9,line.lastIndexOf(")")-2);
            	    String[] arrayAtributes = subStringPrograma.split("\",");
            	    // Lines with fewer than 10 fields are skipped.
            	    if(arrayAtributes.length>=10){
            	    	
            	    	TVDataProgram tvDataProgram = new TVDataProgram();
            	    	
            	    	tvDataProgram.setTituloPrograma(clearComillasInit(arrayAtributes[ATTRIBUTE_TITULO_PROGRAMA]));
            	    	tvDataProgram.setSubTituloPrograma(clearComillasInit(arrayAtributes[ATTRIBUTE_SUBTITULO_PROGRAMA]));
            	    	
            	    	GregorianCalendar fechaComienzo = new GregorianCalendar(TimeZone.getTimeZone("Europe/Madrid"));
            	    	// Times are epoch seconds. For example, "1000" becomes 1,000,000 ms. Text
            	    	// that is not a number throws NumberFormatException, which the IOException
            	    	// catches below do not handle.
            	    	fechaComienzo.setTimeInMillis(Long.parseLong(clearComillasInit(arrayAtributes[ATTRIBUTE_COMINEZO]))*1000L);
            	    	tvDataProgram.setFechaComienzo(fechaComienzo);
            	    	
            	    	GregorianCalendar fechaFin = new GregorianCalendar(TimeZone.getTimeZone("Europe/Madrid"));
            	    	fechaFin.setTimeInMillis(Long.parseLong(clearComillasInit(arrayAtributes[ATTRIBUTE_FIN]))*1000L);
            	    	tvDataProgram.setFechaFin(fechaFin);
            	    	
            	    	tvDataProgram.setCategoria(clearComillasInit(arrayAtributes[ATTRIBUTE_CATEGORIA]));
            	    	
            	    	String enlaceDescripcion = clearComillasInit(arrayAtributes[ATTRIBUTE_ENLACE_DESCRIPCION]);
            	    	// Non-empty links have programa.html replaced by programa_iphone.html.
            	    	if(enlaceDescripcion!=null&&!enlaceDescripcion.equalsIgnoreCase(""))enlaceDescripcion = enlaceDescripcion.replace("programa.html", "programa_iphone.html");
            	    	tvDataProgram.setEnlaceDescripcion(enlaceDescripcion);
            	    	
            	    	int isOnDateKey = isOnDate(tvDataProgram, actualCalendar);
            	    	// Any code except DATE_BEFORE or DATE_AFTER adds the program to the
            	    	// current bucket. The bucket's label follows the start of the latest
            	    	// program added.
            	    	if(isOnDate(isOnDateKey)){ 
            	    		if(tvDataDayActual==null)tvDataDayActual = new TvDataDay();
            	    		tvDataDayActual.addTvData(tvDataProgram);
            	    		tvDataDayActual.setDayFormater(getDayFormated(tvDataProgram.getFechaComienzo()));
            	    	}
            	    	// A program that starts or ends after the current day closes the bucket
            	    	// and opens a new one holding it. So a program running from 23:00 to 01:00
            	    	// lands in both buckets, and a DATE_BEFORE program lands in neither. The
            	    	// calendar moves only one day each time.
            	    	if(mustUpdate(isOnDateKey)) {
            	    		 
            	    		if(tvDataDayActual!=null)listTVDataDay.add(tvDataDayActual); 
            	    		actualCalendar = updateCalendar(actualCalendar);
            	    		tvDataDayActual = new TvDataDay();
            	    		tvDataDayActual.addTvData(tvDataProgram);
            	    		tvDataDayActual.setDayFormater(getDayFormated(tvDataProgram.getFechaComienzo()));
            	    	}
            	    }
            	} 
            	line = reader.readLine();
            	// After the last line, the open bucket is added.
            	if(line == null&&tvDataDayActual!=null)listTVDataDay.add(tvDataDayActual);
            }
            		
            reader.close();
            
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the reader also closes the stream. The stream is closed directly only
				// when no reader was built.
				if(reader!=null)reader.close();
				else if(input!=null)input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return listTVDataDay;
		
	}

	private boolean mustUpdate(int isOnDateKey) {
		
		return (isOnDateKey==DATE_AFTER)||(isOnDateKey==DATE_BEFORE_AND_AFTER)||(isOnDateKey==DATE_DURING_AND_AFTER);
	}

	private GregorianCalendar updateCalendar(GregorianCalendar actualCalendar) {
		actualCalendar.add(Calendar.DAY_OF_YEAR, 1);
		return actualCalendar;
	}

	private boolean isOnDate(int isOnDateKey) {
		
		return !((isOnDateKey==DATE_BEFORE)||(isOnDateKey==DATE_AFTER));
	}

	/**
	 * Both dates must be GregorianCalendar, because of the casts. For example, with the current
	 * day at 100, a start of 100 and an end of 101 give DATE_DURING_AND_AFTER. A start and end
	 * both on 100 keep the default DATE_DURING.
	 */
	private int isOnDate(TVDataProgram tvDataProgram, GregorianCalendar actualCalendar) {
		
		int result = DATE_DURING;
		
		GregorianCalendar fechaComienzo = (GregorianCalendar)tvDataProgram.getFechaComienzo();
		GregorianCalendar fechaFin = (GregorianCalendar)tvDataProgram.getFechaFin();
		
		int actualDayOfYear = actualCalendar.get(Calendar.DAY_OF_YEAR);
		int actualYear = actualCalendar.get(Calendar.YEAR);
		
		
		int fechaComienzoDay = putInSameYear(actualCalendar, fechaComienzo);
		int fechaFinDay = putInSameYear(actualCalendar, fechaFin);
		
		
		if(fechaFinDay<actualDayOfYear)result = DATE_BEFORE;
		else if(fechaComienzoDay>actualDayOfYear)result = DATE_AFTER;
		else if(fechaComienzoDay<actualDayOfYear&&fechaFinDay>actualDayOfYear)result = DATE_BEFORE_AND_AFTER;
		else if(fechaComienzoDay<actualDayOfYear&&fechaFinDay==actualDayOfYear)result = DATE_BEFORE_AND_DURING;
		else if(fechaComienzoDay==actualDayOfYear&&fechaFinDay>actualDayOfYear)result = DATE_DURING_AND_AFTER;
		
		return result;
	}

	/**
	 * Renumbers the other date's day-of-year into the current year's count. For example, with the
	 * current date 2023-12-31, 2024-01-01 becomes 1 + 365 = 366. With the current date 2024-01-01,
	 * 2023-12-31 becomes 365 - 365 = 0.
	 */
	private int putInSameYear(GregorianCalendar actualCalendar, GregorianCalendar otherDate) {
		
		int actualDayOfYear = actualCalendar.get(Calendar.DAY_OF_YEAR);
		int actualYear = actualCalendar.get(Calendar.YEAR);
		
		int otherDayDate = otherDate.get(Calendar.DAY_OF_YEAR);
		
		int otherYearDate = otherDate.get(Calendar.YEAR);
		
		if(actualYear > otherYearDate)otherDayDate -= (otherDate.isLeapYear(otherYearDate))?366:365;
		else if(actualYear < otherYearDate)otherDayDate +=(otherDate.isLeapYear(actualYear))?366:365;
		
		return otherDayDate;
	}

	private String getDayFormated(Calendar dateToFormated) {
		
		// Builds the label from DateUTM's Spanish weekday name and its "Dia" and "Mes" values, in
		// the form weekday, day-month.
		DateUTM datePlus = new DateUTM(dateToFormated.getTime());
		String dayFormated = datePlus.obtenerDiaDeLaSemana("spanish") + ", " + datePlus.get("Dia") + "-"
				+ datePlus.get("Mes");
		return dayFormated;
	}

	/**
	 * Drops the first character, the opening quote, or the first two characters when the field
	 * starts with a space. For example, "A becomes A, and an empty input gives "".
	 */
	private String clearComillasInit(String stringToClear) {
		
		String stringCleaned = "";
		if(stringToClear.length()>=1){
			int indexInit = 1;
			if(stringToClear.charAt(0)==' ')indexInit = 2;
			stringCleaned = stringToClear.substring(indexInit, stringToClear.length());
		}
		return stringCleaned;
	}
}
