/*
 * Holds one video's metadata and works out a playable URL for it. getVideoUrl returns a URL that
 * was set, or else builds one. It uses the lowest-bitrate streaming file added so far or, with no
 * files, a template filled with the formatted date, entry id and flavor asset id. A second
 * template gives the streaming-files manifest URL for the entry id. The inner
 * VideoStreamingFileData pairs a URL with a bitrate and orders by bitrate, which keeps the files
 * sorted ascending.
 */
package com.gi.elmundodata.parser.videos;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class VideoData {

    private static final String TAG = VideoData.class.getSimpleName();
    /**
     * The slashes stay in the URL, so the date fills three path levels.
     */
    private static final String DATE_FORMAT = "yyyy/MM/dd";
    private static final String ELMUNDO_ID = "108";
    /**
     * The slots take, in order, the fixed id, the formatted date, the entry id twice (folder and
     * file name) and the flavor asset id. Entry e1 with flavor f1 ends in ".../e1/e1_f1_1.mp4".
     */
    private static final String VIDEO_URL_FORMAT = "http://v.uecdn.es/content/%s/%s/%s/%s_%s_1.mp4";
    /**
     * The fixed id fills the first slot and, with "00" appended, the second; the entry id fills
     * the third.
     */
    private static final String VIDEO_STREAMING_FILES_URL = "http://k.uecdn.es/p/%s/sp/%s00/playManifest/entryId/%s/format/hdnetworksmil";
	private String title;
    private String description;
    private String entryId;
    private String flavorAssetId;
    private long dateInMilliSeconds;
    private String thumbnailUrl;
    private String videoUrl;
    private List<VideoStreamingFileData> files;    
    
    // Constructors
    /**
     * Constructor
     */
    public VideoData() {
        // Every text field starts empty and the date at 0, so getVideoUrl derives a URL on first
        // use.
        this("", "", "", "", 0l, "", "");
    }

    public VideoData(String title, String description, String entryId, String flavorAssetId,
                     long dateInMilliSeconds, String thumbnailUrl, String videoUrl) {
        this.title = title;
        this.description = description;
        this.entryId = entryId;
        this.flavorAssetId = flavorAssetId;
        this.dateInMilliSeconds = dateInMilliSeconds;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
    }
           
    /**
     * The list is created even when url or bitrate is null, in which case nothing is added.
     * Sorting after every add keeps the files ascending by bitrate: adding 800 and then 400 gives
     * [400, 800].
     */
    public void addVideoFile(String url, Long bitrate) {
    	
    	if(this.files == null) this.files = new ArrayList<VideoStreamingFileData>();
    	
    	if(url != null && bitrate != null) {
	    	// bitrate is checked for null first because the constructor takes a primitive long,
	    	// and unboxing null would throw.
	    	VideoStreamingFileData file = new VideoStreamingFileData(url, bitrate);
	    	this.files.add(file);    		
    	}
    	Collections.sort(files);
    }
    
    public String getVideoUrl() {
    	// A derived URL is cached in videoUrl. If derivation gives an empty string, the next call
    	// tries again.
    	if(isEmpty(videoUrl)) {
    		videoUrl = createVideoUrl();
    	}
    	return videoUrl;
    }
    
    public VideoStreamingFileData createVideoStreamingFileDataInstance() {
    	return new VideoStreamingFileData();
    }
    
    public String createVideoStreamingFilesUrl() {
    	String sVideoStreamingFilesUrl = null;

    	// Returns null when entryId is null or empty.
    	if(entryId!= null && entryId.length() > 0) {    		
    		sVideoStreamingFilesUrl = String.format(VIDEO_STREAMING_FILES_URL, 
    							ELMUNDO_ID, ELMUNDO_ID, entryId);
    	}
    	return sVideoStreamingFilesUrl;
    }    
    
    public String createVideoUrl()  {
        String unorderedVideoUrl = "";
        
        String dateFormat;
        
        // When files exist, the first one (the lowest bitrate after sorting) wins and the template
        // is skipped.
        if(files != null && files.size() > 0) {
        	unorderedVideoUrl = files.get(0).getUrl();
        }
        else try {
            dateFormat = getDateFormat();
            // The default date of 0 still formats to a non-empty date, so an empty entryId or
            // flavorAssetId, or an exception, is what leaves the result an empty string.
            if(!isEmpty(ELMUNDO_ID)
                    && !isEmpty(dateFormat)
                    && !isEmpty(entryId)
                    && !isEmpty(flavorAssetId)) {

                unorderedVideoUrl
                        = String.format(VIDEO_URL_FORMAT, ELMUNDO_ID, dateFormat,
                        entryId, entryId, flavorAssetId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

         return unorderedVideoUrl;
    }

    public String getDateFormat() {
        String dateFormat = "";
        try {
            Date date = new Date(dateInMilliSeconds);
            SimpleDateFormat formatter;
            // SimpleDateFormat uses the device's default time zone, so the same millisecond value
            // can give a different day, and a different URL, in another zone.
            formatter = new SimpleDateFormat(DATE_FORMAT);
            dateFormat = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateFormat;
    }

    public boolean isEmpty(String s) {
        // null and "" count as empty; whitespace counts as content.
        return s == null || s.length() == 0;
    }

    // Getters and Setters
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getFlavorAssetId() {
        return flavorAssetId;
    }

    public void setFlavorAssetId(String flavorAssetId) {
        this.flavorAssetId = flavorAssetId;
    }

    public long getDateInMilliSeconds() {
        return dateInMilliSeconds;
    }

    public void setDateInMilliSeconds(long dateInMilliSeconds) {
        this.dateInMilliSeconds = dateInMilliSeconds;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    
	public List<VideoStreamingFileData> getFiles() {
		return files;
	}

	public void setFiles(List<VideoStreamingFileData> files) {
		this.files = files;
	}
	

	/**
	 * As an inner class, each instance needs an enclosing VideoData, which
	 * createVideoStreamingFileDataInstance supplies.
	 */
	public class VideoStreamingFileData implements Comparable<VideoStreamingFileData> {

		private String url;
		private Long bitrate;
	
		
		public VideoStreamingFileData() {
			this("", 0l);
		}
		
		public VideoStreamingFileData(String url, long bitrate) {
			this.url = url;
			this.bitrate = bitrate;
		}
		
		@Override
		public int compareTo(VideoStreamingFileData another) {
			
			// Orders ascending by bitrate. A missing bitrate, or a null other file, sorts first: a
			// file with a bitrate compared to one without gives 1.
			int result = 0;
			
			if(another != null) {
				if(bitrate != null && another.bitrate != null)
					result = this.bitrate.compareTo(another.bitrate);
				else
					if(bitrate != null)
						result = 1;
					else
						if(another.bitrate != null)
							result = -1;
	
			} else
				result = 1;
		
			return result;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public long getBitrate() {
			return bitrate;
		}

		public void setBitrate(long bitrate) {
			this.bitrate = bitrate;
		}
	}
}
