package com.gi.elmundo.main.util;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtils{
	
	/**
	 * Matches a "Leer" link with an optional "." or any character followed by &nbsp;, then the
	 * text up to the next '>'. It also matches an "Escuchar" link.
	 */
	private static final String PATTERN_READ_AND_LISTEN = "<a[^>]*>Leer</a>(\\.|.&nbsp;)?[^>]*|<a[^>]*>Escuchar</a>";
	/**
	 * Same matches, but each must be followed by a self-closing img tag, which is removed with it.
	 */
	private static final String PATTERN_READ_AND_LISTEN_IMAGES = "<a[^>]*>Leer</a>(\\.|.&nbsp;)?[^>]*<img[^>]*/>|<a[^>]*>Escuchar</a><img[^>]*/>";
	
	/**
	 * Activate all the links in the text of teh TextView
	 * @param textView TextView where the text is displayed
	 * @param message String's path where it contain the text in html
	 */
	public static void setLinks(TextView textView, String message, String textByDefault){
		// These overloads default to clickable links and no Activity.
		setLinks(null, textView, message, textByDefault, true);
	}
	
	public static void setLinks(Activity context, TextView textView, String message, String textByDefault){
		setLinks(context, textView, message, textByDefault, true);
	}
	
	/**
	 * Activate all the links in the text of teh TextView
	 * @param textView TextView where the text is displayed
	 * @param message String's path where it contain the text in html
	 * @param setClickable disable the link feature if it's false
	 */
	public static void setLinks(TextView textView, String message, String textByDefault, boolean setClickable){
		setLinks(null, textView, message, textByDefault, setClickable);
	}
	
	/**
	 * Activate all the links in the text of teh TextView
	 * @param context pass it to the {@link CustomLinkMovementMethod#getInstance(Activity)}
	 * @param textView TextView where the text is displayed
	 * @param message String's path where it contain the text in html
	 * @param setClickable disable the link feature if it's false
	 */
	public static void setLinks(Activity context, TextView textView, String message, String textByDefault, boolean setClickable){
		// Set before parsing, so it also applies when the fallback text is shown.
		textView.setLinksClickable(setClickable);	//Set the TextView Clickable
		
		try{
			Spanned textSpan							= Html.fromHtml(message);
			SpannableString  buffer 					= new SpannableString(textSpan);
			textView.setText							(buffer);
			if(setClickable){
				// Without an Activity, the platform LinkMovementMethod is used.
				if(context == null)		textView.setMovementMethod	(LinkMovementMethod.getInstance());
				else					textView.setMovementMethod	(CustomLinkMovementMethod.getInstance(context));
			}
		}catch (Exception e) {
			e.printStackTrace();
		
			try{
				// On failure this shows textByDefault, or empty text when textByDefault is null.
				if(textByDefault !=null)	textView.setText(textByDefault);
				else						textView.setText("");
			}catch (Exception e2) {
				e2.printStackTrace();
			}
			
		}
	}
	
	public static String replaceReadAndListen(String text){
		// The image pattern runs first. The plain pattern alone would remove an "Escuchar" link
		// but leave the img after it.
		Pattern pattern1 = Pattern.compile(PATTERN_READ_AND_LISTEN_IMAGES);
		Pattern pattern2 = Pattern.compile(PATTERN_READ_AND_LISTEN);
		
		Matcher matcher1 = pattern1.matcher(text);
		text = matcher1.replaceAll("");

		Matcher matcher2 = pattern2.matcher(text);
		text = matcher2.replaceAll("");
		
		return text;
	}
	
}
