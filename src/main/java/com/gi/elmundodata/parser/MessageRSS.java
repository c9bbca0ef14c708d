/*
 * Holds one feed entry as parser setters fill it in and sorts entries newest first. The title and
 * description setters keep the first value and send later ones to the media fields, so the order
 * in which tags arrive decides what lands where. Dates are parsed with a fixed RFC 822 style
 * English pattern; text that does not fit is kept verbatim and shown as it is. Equality and
 * hashing cover only title, description, link and date, and getResumeDescription builds a short
 * plain-text summary.
 */
package com.gi.elmundodata.parser;

import android.text.Html;
import android.text.Spanned;

import com.gi.androidutilities.util.date.DateUTM;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Objeto básico para la recepción de los mensajes del RSS.
 */
public class MessageRSS implements Comparable<MessageRSS>
{
    
    private String title, description, mediaContent, mediaTitle, mediaDescription, mediaTumbnail, creator, rosaUrl, idBoton, dateString;
    private Date date;
    private URL link;
    private String tag = "Message";
    /**
     * Summary length limits in characters: 70 when a thumbnail exists, 100 without one.
     */
    private int subSequenceEnd = 70;
    private int subSequenceEndWithoutPhoto = 100;
    Integer idArticle;
    private int indexInList;
    private boolean isFavorito;

    /**
     * Shared by all instances; Locale.US lets English day and month names parse whatever the
     * device locale is.
     */
    static SimpleDateFormat FORMATTER = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
    
    public String getTitle() {
        return title;
    }
    /**
     * A second title goes to mediaTitle untrimmed, so the main title is never replaced; the first
     * value must not be null, since it is trimmed.
     */
    public void setTitle(String title) {
        if(this.title!=null) {
            setMediaTitle(title);
        }
        else 
            this.title = title.trim();
    }
    public URL getLink() {
        return link;
    }
    /**
     * A malformed link surfaces as an unchecked RuntimeException wrapping the
     * MalformedURLException, which aborts the caller unless it catches it.
     */
    public void setLink(String link) {
        try {
            this.link = new URL(link);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }
    public String getDescription() {
        return description;
    }
    /**
     * Single quotes become double quotes in both branches, but only the first description is
     * trimmed; null values are ignored either way.
     */
    public void setDescription(String description) {       
        if(this.description!=null) {
                if(description != null) 
                        setMediaDescription(description.replaceAll("'", "\""));
        }
        else {
                if(description != null) 
                        this.description=description.trim().replaceAll("'", "\"");
        }
    }
    /**
     * Prefers the raw text kept from a failed parse; otherwise formats the parsed date as a
     * Spanish weekday, a comma, dd/MM/yyyy HH:mm:ss and the word horas. Empty when neither is set
     * or formatting fails.
     */
    public String getDate() {
        String dateStringParser = "";

        if(this.dateString != null)
            dateStringParser = this.dateString;
        else if(date != null)
            try {
                DateUTM datePlus = new DateUTM(date);
                dateStringParser = datePlus.obtenerDiaDeLaSemana("spanish") + ", "
                                                        + datePlus.obtenerCadena("dd/MM/yyyy HH:mm:ss") + " horas";
            } catch (Exception e) {
                e.printStackTrace();
            }


        return dateStringParser;
    }
    public void setDate(String date) {
        try {
            // On failure the raw text goes to dateString and any earlier parsed date stays in
            // place.
            this.date = FORMATTER.parse(date);
        } catch (Exception e) {
            dateString = date;
        }
    }
    public String getCreator() {
        return creator;
    }
    public void setCreator(String creator) {
        this.creator = creator;
    }
    public String getMediaDescription() {
        return mediaDescription;
    }
    public void setMediaDescription(String mediaDescription) {
        this.mediaDescription = mediaDescription;
    }
    public String getMediaTitle() {
        return mediaTitle;
    }
    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }
    public String getMediaContent() {
        return mediaContent;
    }
    public void setMediaContent(String mediaContent) {
        this.mediaContent = mediaContent;
    }
    public String getMediaTumbnail() {
        return mediaTumbnail;
    }
    public void setMediaTumbnail(String mediaTumbnail) {
        this.mediaTumbnail = mediaTumbnail;
    }
    public String getIdBoton() {
        return idBoton;
    }
    public void setIdBoton(String idBoton) {
        this.idBoton = idBoton;
    }
    /**
     * Copies only the content fields; creator, the raw date text, button id, list index, favourite
     * flag and the other fields stay at defaults, so copying an entry whose date did not parse
     * loses its date text.
     */
    public MessageRSS copy(){
            MessageRSS copy = new MessageRSS();
            copy.title = this.title;
            copy.link = this.link;
            copy.description = this.description;
            copy.date = this.date;
            copy.mediaDescription = this.mediaDescription;
            copy.mediaTitle = this.mediaTitle;
            copy.mediaContent = this.mediaContent;
            copy.mediaTumbnail = this.mediaTumbnail;
            return copy;
    }
    
    @Override
    public String toString() {
        return "Title: " + title + "\n\nLink: " + link + "\nDescription: " + description 
                                                        + "\nMediaContent: " + mediaContent
                                                        + "\nMediaDescription: " + mediaDescription
                                                        + "\nMediaTitle: " + mediaTitle
                                                        + "\nMediaTumbnail: " + mediaTumbnail;
    }
    
    /**
     * Hashes the same four fields equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        result = prime * result
                        + ((description == null) ? 0 : description.hashCode());
        result = prime * result + ((link == null) ? 0 : link.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
                return true;
        if (obj == null)
                return false;
        if (getClass() != obj.getClass())
                return false;
        MessageRSS other = (MessageRSS) obj;
        if (date == null) {
                if (other.date != null)
                        return false;
        } else if (!date.equals(other.date))
                return false;
        if (description == null) {
                if (other.description != null)
                        return false;
        } else if (!description.equals(other.description))
                return false;
        if (link == null) {
                if (other.link != null)
                        return false;
        } else if (!link.equals(other.link))
                return false;
        if (title == null) {
                if (other.title != null)
                        return false;
        } else if (!title.equals(other.title))
                return false;
        return true;
    }
    @Override
    public int compareTo(MessageRSS another) {
        if (another == null)
            return 1;
        if (another.date == null)
            return this.date == null ? 0 : -1;
        return this.date == null ? 1 : another.date.compareTo(this.date);
    }
    
    
    /**
     * Strips HTML, then rebuilds from sentences split on periods: the first sentence always, then
     * further whole sentences only while they keep the text under the limit. Anything still over
     * the limit is cut and ends in an ellipsis, so a 120-character first sentence without a
     * thumbnail becomes 100 characters plus three dots.
     */
    public CharSequence getResumeDescription() {
        if (description == null)
            return "";
        CharSequence cs = Html.fromHtml(description);
        // A description starting with a period gives an empty first element, so the summary may
        // begin with just a period.
        String[] sPuntos = cs.toString().split("\\.");
        String sa = sPuntos[0] + ".";
        
                
        int i					= 1;
        int intentos 			= 5;
        int subSequenceEndAct	= this.subSequenceEnd;
        
        if(this.getMediaTumbnail() == null)
        	subSequenceEndAct = this.subSequenceEndWithoutPhoto;
        
        // intentos also counts sentences that were skipped, so at most five are examined after the
        // first.
        while (i < sPuntos.length && sa.length() < subSequenceEndAct && intentos > 0) {
        	--intentos;
        	if((sa.length() + sPuntos[i].length()) < subSequenceEndAct)
        		sa += sPuntos[i] + ".";
        	i++;
        }
        if (sa.length() > subSequenceEndAct)
        	sa = sa.subSequence(0, subSequenceEndAct) + "...";
        return sa;
    }

    public void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    public int getIndexInList() {
        return indexInList;
    }

    public void setFavorito(boolean isFavorito) {
        this.isFavorito = isFavorito;
    }

    public boolean isFavorito() {
        return isFavorito;
    }
}
