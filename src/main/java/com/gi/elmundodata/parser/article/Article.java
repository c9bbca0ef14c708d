/*
 * Holds one article parsed from an RSS feed: title, link, description, date, favourite flag and
 * three lists of child records (media, audio enclosures, thumbnails). The parser fills it through
 * the setters. The first title and description go into the main fields, and later ones become the
 * media title and description. addMediaContent copies those into each new Media, so they must be
 * set before it is called. setId writes the article id into every child record already in the
 * lists. equals identifies an article by its link plus its section id or its own id.
 */
package com.gi.elmundodata.parser.article;

import android.graphics.Bitmap;

import com.gi.androidutilities.util.date.DateUTM;
import com.gi.elmundodata.dao.Downloadable;
import com.gi.elmundodata.dao.articles.EnclosureAudioRosa;
import com.gi.elmundodata.dao.articles.Media;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.dao.articles.Thumbnail;
import com.gi.elmundodata.parser.trailers.TrailerData;
import com.gi.elmundodata.util.FilesDownloader;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Article {
	/**
	 * Parses RFC 822 style feed dates such as "Mon, 05 Jan 2015 10:00:00 +0100"; Locale.US makes
	 * English day and month names parse whatever the device locale. One static instance serves
	 * every setDate call.
	 */
	private static SimpleDateFormat FORMATTER = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
	private String tag = "Message";
	private int subSequenceEnd = 70;
	private int subSequenceEndWithoutPhoto = 100;
	private String title;
	private Section parentSection;
	/**
	 * -1 means no section id is known; equals compares section ids only when neither side is -1.
	 */
	private int fkParentSection = -1;
	private URL link;
	private String description;
	private String creator;
	private String mediaTitle;
	private String mediaTumbnail;
	private String mediaDescription;
	private String mediaContent;
	private Date date;
	private String dateString;
	private Bitmap bitmapImage;
	private Bitmap bitmapThumbnail;
	private Object idMessage;
	private int orderInServer = Integer.MAX_VALUE;
	private int inServer = 1;
	List<Media> medias = new ArrayList<Media>();
	List<EnclosureAudioRosa> enclosures = new ArrayList<EnclosureAudioRosa>();
	List<Thumbnail> thumbnails = new ArrayList<Thumbnail>();
	private TrailerData trailerData;
	/**
	 * 1 marks a favourite; isFavorito tests exactly for 1.
	 */
	private int favorito = 0;
	
	public String toString(){
		String title = getTitle();
		// Builds the id followed by at most the first five characters of the title; for example,
		// id 7 and title "Madrid" give "7 -> Madri".
		String ret = idMessage + " -> " + title.substring(0, Math.min(5, title.length()));
		return ret;
	}
	
	public int hashCode() {
	  final int prime = 31;
	  int result = 1;
	  // Mixes date, description, link and title into the hash, each multiplied through by 31, with
	  // 0 standing for a null field.
	  result = prime * result + ((date == null) ? 0 : date.hashCode());
	  result = prime * result + ((description == null) ? 0 : description.hashCode());
	  result = prime * result + ((link == null) ? 0 : link.hashCode());
	  result = prime * result + ((title == null) ? 0 : title.hashCode());      
	  return result;
	}
	
	   
    /**
     * Two articles of the same class are equal when their links are equal, with two null links
     * counting as equal. If both have a section id, those ids decide. Otherwise they differ only
     * when both ids are non-null and unequal. For example, the same link with sections 3 and -1
     * and null ids gives true.
     */
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;
      if (getClass() != obj.getClass()) return false;
      Article other = (Article) obj;
      if (this.link == null) {
         if (other.link != null) return false;
      } else {
    	  if (!this.link.equals(other.link)) {
    	        return false;
    	  } else {
    		  if (this.fkParentSection != -1 && other.fkParentSection != -1){
	        	   if (this.fkParentSection != other.fkParentSection){
	        		   return false;
	        	   }
        	} else {
        		if (this.getId() != null && other.getId() != null && !this.getId().equals(other.getId())) return false;
    		}
    	  }
      }
      return true;
    }
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		if (title != null) {
			// Trims the title and swaps each single quote for a double quote.
			title = title.trim().replaceAll("'", "\"");
		}
		// A second title (e.g. from a media element) is kept as the media title
		if (this.title != null) {
			this.setMediaTitle(title);
		} else this.title = title;
	}
	public URL getLink() {
		return link;
	}
	/**
	 * A malformed URL leaves link at its previous value (null if never set) and only prints the
	 * stack trace.
	 */
	public void setLink(String link) {
		try {
			this.link = new URL(link);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		// Precondition: description is non-null, since trim is called on it unconditionally;
		// quotes are swapped as in setTitle.
		description = description.trim().replaceAll("'", "\"");
		// As in setTitle, a second description is kept as the media description instead of
		// replacing the first.
		if (this.description != null) {
			this.setMediaDescription(description);
		} else this.description = description;
	}
	
	public void setOrderInServer(int orderInServer) {
		this.orderInServer = orderInServer;
	}
	
	public int getOrderInServer() {
		return orderInServer;
	}

	public void setInServer(int isInServer) {
		this.inServer = isInServer;
	}
	
	public int getInServer() {
		return inServer;
	}	

	/**
	 * Returns the raw string exactly as passed to setDate, unformatted.
	 */
	public String getDBDateString() {
		return this.dateString;
	}
	
	/**
	 * With a parsed date, the result is the Spanish weekday, then dd/MM/yyyy HH:mm:ss, then "
	 * horas". Without one it falls back to the raw string. It is empty when neither exists or when
	 * formatting throws.
	 */
	public String getDateString() {
		String dateStringParser = "";
		if (date != null) {
			try {
				DateUTM datePlus = new DateUTM(date);
				dateStringParser = datePlus.obtenerDiaDeLaSemana("spanish") + 
						", " + datePlus.obtenerCadena("dd/MM/yyyy HH:mm:ss") +
						" horas";
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (this.dateString != null){
			dateStringParser =  this.dateString;
		}
		return dateStringParser;
	}
	
	public Date getDate() {
		return date;
	}
	public void setDate(String date) {
		// The raw string is kept even when parsing fails, so getDateString can fall back to it; on
		// failure date keeps its previous value.
		this.dateString = date;
		if (date != null) {
			try {
				this.date = FORMATTER.parse(date);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public String getCreator() {
		return creator;
	}
	
	public void setCreator(String creator) {
		this.creator = creator;
	}
	
	public void setMediaDescription(String mediaDescription) {
		this.mediaDescription = mediaDescription;
	}
	
	public void setMediaTitle(String mediaTitle) {
		this.mediaTitle = mediaTitle;
	}

	public void setMediaContent(String mediaContent) {
		this.mediaContent = mediaContent;
	}

	public void setFavorito(int state) {
		this.favorito = state;
	}
	
	public Integer getFavorito() {
		return this.favorito;
	}
	
	public boolean isFavorito() {
		return (this.favorito == 1);
	}
	

	/**
	 * Stores the URL, medium and MIME type under the TX_ keys, plus whatever media title and
	 * description are set at this moment.
	 */
	public void addMediaContent(String urlContent, String mediumContent, String typeContent) {
		Media newMedia = new Media();
		newMedia.set("TX_url_content", urlContent);
		newMedia.set("TX_medium_content", mediumContent);
		newMedia.set("TX_type_content", typeContent);
		if (mediaDescription != null) {
			newMedia.set("TX_description_media", mediaDescription);
		}
		if (mediaTitle != null) {
			newMedia.set("TX_title_media", mediaTitle);
		}
		medias.add(newMedia);
	}
	
	public void addMediaThumbnail(String url, String width, String height) {
		Thumbnail newThumbnail = new Thumbnail();
		newThumbnail.set("TX_url_thumbnail", url);
		newThumbnail.set("TX_width_thumbnail", width);
		newThumbnail.set("TX_height_thumbnail", height);
		thumbnails.add(newThumbnail);
	}
	
	public void addEnclosure(String url, String medium) {
		EnclosureAudioRosa newEnclosure = new EnclosureAudioRosa();
		newEnclosure.set("TX_url_enclosure", url);
		newEnclosure.set("TX_type_enclosure", medium);
		enclosures.add(newEnclosure);
	}
	
	/**
	 * Merges all three child lists into one Downloadable list and passes it to
	 * FilesDownloader.removeDownloableFiles.
	 */
	public void removeMedia() {
		List<Downloadable> downloables = new ArrayList<Downloadable>(medias);
		downloables.addAll(thumbnails);
		downloables.addAll(enclosures);
		FilesDownloader.removeDownloableFiles(downloables);
	}

	public List<Media> getMedias() {
		return medias;
	}

	public void setMedias(List<Media> medias) {
		this.medias = medias;
	}
	
	/**
	 * Returns the URL of the first enclosure that has one, skipping null entries; null when none
	 * does.
	 */
	public String getEnclosureUrl() {
		String url = null;
		List<EnclosureAudioRosa> enclosures = getEnclosures();
		for (EnclosureAudioRosa e : enclosures) {
			if (e != null) { 
				url = e.getString("TX_url_enclosure");
				if (url != null) {
					break;
				}
			}
		}
		return url;
	}
	
	public List<EnclosureAudioRosa> getEnclosures() {
		return enclosures;
	}

	public void setEnclosures(List<EnclosureAudioRosa> enclosures) {
		this.enclosures = enclosures;
	}

	public List<Thumbnail> getThumbnails() {
		return thumbnails;
	}

	public void setThumbnails(List<Thumbnail> thumbnails) {
		this.thumbnails = thumbnails;
	}
	
	/**
	 * Only children already in the lists get the foreign key; children added later do not. Media
	 * and enclosures share the key "FK_table_article_enclosure", and thumbnails use
	 * "FK_thumbnail_article".
	 */
	public void setId(Object id) {
		this.idMessage = id;
		for (Media m : medias) {
			m.set("FK_table_article_enclosure", id);
		}
		for (EnclosureAudioRosa e : enclosures) {
			e.set("FK_table_article_enclosure", id);
		}
		for (Thumbnail t : thumbnails) {
			t.set("FK_thumbnail_article", id);
		}
	}
	
	public Object getId() {
		return idMessage;
	}

	public Section getParentSection() {
		return parentSection;
	}

	/**
	 * fkParentSection changes only when the section has a non-null id; otherwise it keeps its
	 * prior value.
	 */
	public void setParentSection(Section parentSection) {
		this.parentSection = parentSection;
		if (parentSection != null) {
			Integer sectionId = parentSection.getIdSection();
			if (sectionId != null) {
				this.fkParentSection = sectionId;
			}
		}
	}

	public String getMediaDescription() {
		return mediaDescription;
	}

	public String getMediaTitle() {
		return mediaTitle;
	}

	public void setFKSection(int fKSection) {
		this.fkParentSection = fKSection;
	}
	
	public int getFKSection() {
		return fkParentSection;
	}

	/**
	 * True as soon as one media record has medium exactly "video".
	 */
	public boolean hasVideo() {
		boolean ret = false;
		if (medias != null) {
			for (Media m : medias) {
				String mediaContent = m.getString("TX_medium_content");
				if (mediaContent != null && mediaContent.equals("video")) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Picks the first media record whose medium is "image" and whose URL is non-null.
	 */
	public Media getImageMedia() {
		Media imageMedia = null;
		if (medias != null)
			for (Media m : medias){
				String mediaContent = m.getString("TX_medium_content");
				if (mediaContent != null && mediaContent.equals("image")){
					String imageURL = m.getString("TX_url_content");
					if (imageURL != null) {
						imageMedia = m;
						break;
					}
				}
			}
		return imageMedia;
	}

	private Media getVideoMedia() {
		Media videoMedia = null;
		if (medias != null)
			for (Media m : medias){
				String mediaContent = m.getString("TX_medium_content");
				if (mediaContent != null && mediaContent.equals("video")){
					String imageURL = m.getString("TX_url_content");
					if (imageURL != null) {
						videoMedia = m;
						break;
					}
				}
			}
		return videoMedia;
	}
	
	public String getImageUrl() {
		String url = null;
		Media imageMedia = getImageMedia();
		if (imageMedia != null) {
			url =  imageMedia.getString("TX_url_content");
		}
		return url;
	}

	public String getVideoURL() {
		String url = null;
		Media videoMedia = getVideoMedia();
		if (videoMedia != null) {
			url =  videoMedia.getString("TX_url_content");
			// Every ".flv" occurrence is replaced, for example "clip.flv" becomes "clip.mp4".
			if (url != null) {
				// Phones play the mp4 version of the video
				url = url.replace(".flv", ".mp4");
			}
		}
		return  url;
	}
	
	
	
	public String getThumbnailUrl() {
		String url = null;
		Thumbnail thumbnail = getThumbnail();
		if (thumbnail != null) {
			url = thumbnail.getString("TX_url_thumbnail");
		}
		return url;
	}
	
	/**
	 * Reads the stored path of the thumbnail chosen by getThumbnail; null when there is no such
	 * thumbnail or no path.
	 */
	public String getThumbnailPath() {
		String path = null;
		Thumbnail thumbnail = getThumbnail();
		if (thumbnail != null) {
			path = thumbnail.getString("TX_path_thumbnail");
		}
		return path;
	}

	/**
	 * The loop has no break, so this returns the last thumbnail with a non-null URL, or null.
	 */
	public Thumbnail getThumbnail() {
		Thumbnail thumbnailResult = null;
		if (thumbnails != null) {
			for (Thumbnail t : thumbnails) {
				if (t != null) {
					String url = t.getString("TX_url_thumbnail");
					if (url != null) {
						thumbnailResult = t;
					}
				}
			}
		}
		return thumbnailResult;
	}
	
	/**
	 * Runs on a new background thread and returns at once. It recycles the media chosen by
	 * getImageMedia and the thumbnail chosen by getThumbnail.
	 */
	public void recycle() {
		Thread t = new Thread() {
			@Override
			public void run() {
				Media mImage = getImageMedia();
				if (mImage != null) {
					mImage.recycle();
				}
				Thumbnail mThumbnail = getThumbnail();
				if (mThumbnail != null) {
					mThumbnail.recycle();
				}
			}
		};
		t.start();
	}

	public TrailerData getTrailerData() {
		return trailerData;
	}

	public void setTrailerData(TrailerData trailerData) {
		this.trailerData = trailerData;
	}
}
