/*
 * Reads a video XML feed with an Android pull parser and turns each item element into a VideoData,
 * collecting them in a list that is created when the channel start tag appears. parse drives the
 * event loop and hands start and end tags to inicializeTag and finalizeTag. Those two methods
 * share the videos list and the currentVideo being filled. When an item closes, the inner
 * VideoStreamingFilesParser runs synchronously on a URL built from that video and writes the
 * per-bitrate file URLs straight into currentVideo before the video is added. All of this state
 * lives in fields, so one instance should not run two parses at once.
 */
package com.gi.elmundodata.parser.videos;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.gi.androidutilities.parser.xml.BaseFeedParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Clase que parsea el xml de videos con el parser que funciona por eventos
 */

public class XmlPullVideosParser extends BaseFeedParser {

    // Names for tags of xml documento
    private static final String TAG_CHANNEL = "channel";
    private static final String TAG_ITEM = "item";
    private static final String TAG_ENTRY_ID = "entryId";
    private static final String TAG_TITLE = "title";
    private static final String TAG_DESCRIPTION = "description";
    private static final String TAG_UPDATED_AT = "updatedAt";
    private static final String TAG_THUMBNAIL_URL = "thumbnailUrl";
    private static final String TAG_FLAVOR_ASSET = "flavorAsset";
    // Names for attributes of flavorAsset
    private static final String TAG_FLAVOR_ASSET_AUDIOCODEC = "audioCodec";
    private static final String TAG_FLAVOR_ASSET_VIDEOCODEC = "videoCodec";
    private static final String TAG_FLAVOR_ASSET_ID = "id";

    /**
     * Null until a channel start tag is seen, so tags before it are ignored; a later channel start
     * replaces the list with an empty one, dropping the videos gathered before it.
     */
    private List<VideoData> videos;
    /**
     * The video filled between an item start tag and its end tag, and the target of the inner
     * parser's addVideoFile calls; null outside an item, so field tags outside items are skipped.
     */
    private VideoData currentVideo;
    /**
     * Kept from parse so that finalizeTag can hand it to the inner parser for each item.
     */
    private Context context;
    private static final String TAG = XmlPullVideosParser.class.getSimpleName();

    protected XmlPullVideosParser(String feedUrl) {
        super(feedUrl);
    }

    /**
     * Walks the feed event by event. Any exception stops the walk and is only logged, and null
     * is returned instead of the videos collected up to then.
     */
    @Override
    public List<VideoData> parse(Context context) {
        this.context = context;
        XmlPullParser parser = Xml.newPullParser();
        InputStream input = null;

        try {
            input = this.getInputStream(context);
            // The encoding is fixed to UTF-8 here rather than detected from the stream.
            parser.setInput(input, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                switch (eventType) {
                case XmlPullParser.START_TAG:
                    inicializeTag(parser);

                    break;

                case XmlPullParser.END_TAG:
                    finalizeTag(parser);
                    break;

                }

                // Text and other events fall through the switch. Elements read with nextText in
                // inicializeTag have already been consumed up to their end tag, so finalizeTag
                // never sees those end tags.
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("AndroidNews::PullFeedParser", e.getMessage(), e);
            videos = null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }

        return videos;
    }

    /**
     * Handles a start tag; a field tag is read only inside an item inside a channel. Non-empty
     * title, description, entryId, updatedAt and thumbnailUrl elements are read with nextText,
     * which moves the parser to that element's end tag. flavorAsset is read only in its
     * self-closing form, from its attributes.
     */
    private void inicializeTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        final String name = parser.getName();
        if (name.equals(TAG_CHANNEL)) {
            videos = new ArrayList<VideoData>();
        } else if (videos != null) {
            if (name.equals(TAG_ITEM)) {
                currentVideo = new VideoData();
            } else if (currentVideo != null) {
                final boolean isEmpty = parser.isEmptyElementTag();
                if (!isEmpty) {
                    if (name.equals(TAG_TITLE)) {
                        final String content = parser.nextText();
                        currentVideo.setTitle(content);
                    } else if (name.equals(TAG_DESCRIPTION)) {
                        final String content = parser.nextText();
                        currentVideo.setDescription(content);
                    } else if (name.equals(TAG_ENTRY_ID)) {
                        final String content = parser.nextText();
                        currentVideo.setEntryId(content);
                    } else if (name.equals(TAG_UPDATED_AT)) {
                        final String content = parser.nextText();
                        try {
                            // updatedAt is given in seconds and stored in milliseconds: 90 becomes
                            // 90000. Text that is not a number is printed, and the date setter is
                            // not called.
                            currentVideo.setDateInMilliSeconds(Long.valueOf(content) * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (name.equals(TAG_THUMBNAIL_URL)) {
                        final String content = parser.nextText();
                        // Appends the entry id known at this point, so entryId has to come before
                        // thumbnailUrl inside the item; content thumb with entry id abc gives
                        // thumb/abc, the separator being a slash on Android.
                        currentVideo.setThumbnailUrl(content + File.separator + currentVideo.getEntryId());
                    }
                } else {

                    // Only reached for a self-closing flavorAsset; a flavorAsset element with
                    // content goes to the branch above and is not read.
                    if (name.equals(TAG_FLAVOR_ASSET)) {
                        // Id, videoCodec y audioCodec
                        String id = null;
                        String videoCode = null;
                        String audioCode = null;
                        final int attrCount = parser.getAttributeCount();
                        if (attrCount > 0) {
                            for (int i = 0; i < attrCount; i++) {
                                final String attrName = parser.getAttributeName(i);
                                final String attrValue = parser.getAttributeValue(i);
                                if (attrName.equals(TAG_FLAVOR_ASSET_ID)) {
                                    id = attrValue;
                                } else if (attrName.equals(TAG_FLAVOR_ASSET_VIDEOCODEC)) {
                                    videoCode = attrValue;
                                } else if (attrName.equals(TAG_FLAVOR_ASSET_AUDIOCODEC)) {
                                    audioCode = attrValue;
                                }
                            }
                        }

                        // The id is kept only when id, videoCodec and audioCodec are all present
                        // and non-empty; if several flavorAsset elements qualify, the last one
                        // wins because each overwrites the id.
                        if (id != null && videoCode != null && audioCode != null) {
                            if (id.length() > 0 && videoCode.length() > 0 && audioCode.length() > 0) {
                                currentVideo.setFlavorAssetId(id);
                            }
                        }

                    }

                }

            }
        }

    }

    /**
     * Handles an end tag; only the end of an item inside a channel matters. The item's streaming
     * files are parsed before the add because the inner parser writes into currentVideo, which is
     * reset to null right after. An item without a stream-files URL is added with no files.
     */
    private void finalizeTag(XmlPullParser parser) {

        final String name = parser.getName();
        if (name.equals(TAG_ITEM) && videos != null && currentVideo != null) {

            final String videoStreamingFilesUrl = currentVideo.createVideoStreamingFilesUrl();
            if (videoStreamingFilesUrl != null && videoStreamingFilesUrl.length() > 0) {
                VideoStreamingFilesParser streamFilesParser = new VideoStreamingFilesParser(videoStreamingFilesUrl);
                // Runs on the calling thread; its return value is ignored because the files arrive
                // through currentVideo.addVideoFile.
                streamFilesParser.parse(context);
            }
            videos.add(currentVideo);
            currentVideo = null;
        }
    }
    
    /**
     * Clase las urls de los videos distintos bitrates
     */
    public class VideoStreamingFilesParser extends BaseFeedParser {

        // Names for tags of xml documento
        private static final String TAG_META = "meta";
        private static final String TAG_VIDEO = "video";

        // Names for attributes of meta
        private static final String TAG_META_HTTPBASE = "httpBase";
        private static final String TAG_META_NAME = "name";
        private static final String TAG_META_CONTENT = "content";

        // Names for attributes of video
        private static final String TAG_VIDEO_SRC = "src";
        private static final String TAG_VIDEO_BITRATE = "system-bitrate";

        /**
         * Prefix for every src, set from a meta element and kept for the rest of the document, so
         * that meta has to come before the video elements.
         */
        private String httpBase = null;
        /**
         * src and bitrate of the current video element; they are cleared only after a file has
         * been added in finalizeTag.
         */
        private String currentSrc = null;
        private Long currentBitrate = null;

        protected VideoStreamingFilesParser(String feedUrl) {
            super(feedUrl);

        }

        /**
         * Uses the same event loop as the outer parse, but results go into the outer currentVideo,
         * so the return value is always null. An exception stops the walk and is only logged,
         * while files added before it stay on the video.
         */
        @Override
        public Object parse(Context context) {
            XmlPullParser parser = Xml.newPullParser();
            InputStream input = null;

            try {
                input = this.getInputStream(context);
                parser.setInput(input, "UTF-8");
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {

                    switch (eventType) {
                    case XmlPullParser.START_TAG:
                        inicializeTag(parser);

                        break;

                    case XmlPullParser.END_TAG:
                        finalizeTag(parser);
                        break;

                    }

                    eventType = parser.next();
                }
            } catch (Exception e) {
                Log.e("AndroidNews::PullFeedParser", e.getMessage(), e);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
            }

            return null;
        }

        /**
         * Reads the attributes of meta and video start tags. Each loop gathers all attributes
         * before anything is decided, so attribute order does not matter.
         */
        private void inicializeTag(XmlPullParser parser) throws XmlPullParserException, IOException {
            final String name = parser.getName();

            if (name.equals(TAG_META)) {

                boolean okHttpBase = false;
                String auxHttpBase = null;

                final int attrCount = parser.getAttributeCount();
                if (attrCount > 0) {
                    for (int i = 0; i < attrCount; i++) {
                        final String attrName = parser.getAttributeName(i);
                        final String attrValue = parser.getAttributeValue(i);
                        // A meta counts only when its name attribute equals httpBase; its content
                        // then becomes httpBase, so name httpBase with content base/ sets httpBase
                        // to base/. A meta with any other name leaves httpBase unchanged.
                        if (attrName.equals(TAG_META_NAME) && attrValue.equals(TAG_META_HTTPBASE)) {
                            okHttpBase = true;
                        } else if (attrName.equals(TAG_META_CONTENT)) {
                            auxHttpBase = attrValue;
                        }
                    }
                }

                if (okHttpBase) {
                    httpBase = auxHttpBase;
                }

            } else if (name.equals(TAG_VIDEO)) {

                final int attrCount = parser.getAttributeCount();
                if (attrCount > 0) {
                    for (int i = 0; i < attrCount; i++) {
                        final String attrName = parser.getAttributeName(i);
                        final String attrValue = parser.getAttributeValue(i);
                        if (attrName.equals(TAG_VIDEO_SRC)) {
                            currentSrc = attrValue;
                        } else if (attrName.equals(TAG_VIDEO_BITRATE)) {
                            try {
                                // A bitrate that is not a whole number is printed and leaves
                                // currentBitrate as it was.
                                currentBitrate = Long.parseLong(attrValue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }

        }

        /**
         * On a video end tag with httpBase, src and bitrate all known, adds httpBase followed
         * directly by src, for example base/ and a.mp4 giving base/a.mp4, with its bitrate to the
         * outer currentVideo. src and bitrate are then cleared so the next video cannot reuse
         * them; when one is missing nothing is added and the values carry over.
         */
        private void finalizeTag(XmlPullParser parser) {
            final String name = parser.getName();
            if (name.equals(TAG_VIDEO) && httpBase != null && currentBitrate != null && currentSrc != null) {
                String strUrlVideoToStreaming = httpBase + currentSrc;
                currentVideo.addVideoFile(strUrlVideoToStreaming, currentBitrate);
                currentSrc = null;
                currentBitrate = null;
            }
        }
    }

}
