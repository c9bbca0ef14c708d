/*
 * Converts a number written in either European or American notation to a double, picking the
 * notation by a regex test.
 */
package com.ue.projects.framework.ueeleccionesparser.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	/**
	 * Returns defaultValue only when DecimalFormat throws ParseException. Trailing text is
	 * ignored, so "12abc" gives 12, and a null numberString throws NullPointerException from the
	 * matcher.
	 */
	public static double fromStringToDouble( String numberString, double defaultValue )
	{
		DecimalFormatSymbols europeanFormat = new DecimalFormatSymbols();
        europeanFormat.setDecimalSeparator(',');
        europeanFormat.setGroupingSeparator('.');
        DecimalFormat formatEuropean = new DecimalFormat();
        formatEuropean.setDecimalFormatSymbols(europeanFormat);
        
        DecimalFormatSymbols americanFormat = new DecimalFormatSymbols();
        americanFormat.setDecimalSeparator('.');
        americanFormat.setGroupingSeparator(',');
        DecimalFormat formatAmerican = new DecimalFormat();
        formatAmerican.setDecimalFormatSymbols(americanFormat);
        
        // Matches numbers written with '.' as grouping and ',' as decimal separator
        Pattern p = Pattern.compile("^([\\+|-]?)\\d{0,3}(((\\.\\d{3})*)|\\d*)(,\\d+)?(E[\\+|-]?\\d+)?$");

        Matcher m = p.matcher( numberString );
   	    double ret;
           
        try 
        {
        	// "1.234,5" matches the pattern and parses as 1234.5 in European form. "1,234.5" fails
        	// the pattern and parses as 1234.5 in American form. A plain "12" matches and reads
        	// the same either way.
        	if ( m.find() )	{
        		// '+' is stripped because DecimalFormat has no positive prefix by default and
        		// would reject a leading plus sign.
        		ret = formatEuropean.parse(numberString.replace("+", "")).doubleValue();
        	}
        	else {
        		ret = formatAmerican.parse(numberString.replace("+", "")).doubleValue();
        	}        	
        	return ret;
        } 
        catch (ParseException e) 
        {
			e.printStackTrace();            
        }
        // An unparseable string, including an empty one, yields defaultValue.
        return defaultValue;
	}
}
