/*
 * Turns the XML text of an RSS feed into a CMSList of NoticiaItem objects for the framework's
 * parser API. Every listing overload funnels into parseFeed, which walks the document with a pull
 * parser and hands each "item" start tag to parseRssItem. parseRssItem reads the item's children
 * into local strings through readText and skip, then builds the item, its multimedia map and its
 * author from them. The parser position is the state these methods share: each helper must leave
 * it on the end tag of the element it was given, or the callers' depth counting goes wrong.
 */
package com.ue.projects.framework.uecmsparser.parsers.noticias;

import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementBazar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Parser de contenidos en formato XML: the RSS feed of a section. Only the listings are read
 * (each "item" becomes a NoticiaItem); the single item methods answer null, as the feed carries
 * no single news documents, and the shop products are given back as they came.
 */
public class XMLCMSParser extends UECMSParser {

    /**
     * Log tag for the debug messages written when a feed or an item cannot be read.
     */
    private static final String TAG = "XMLCMSParser";
    /**
     * Used both as the main medium's id and as its key in the item's multimedia map, and it is the
     * one entry put in the list of main keys.
     */
    private static final String KEY_PRINCIPAL = "Principal";
    /**
     * Key and id of the thumbnail image; the item is also pointed at it through setThumbnailKey.
     */
    private static final String KEY_THUMB = "thumb_id";

    /**
     * The type, bookmark, section and custom field arguments play no part in reading an RSS feed;
     * each of these overloads reads the whole feed with nothing to exclude.
     */
    @Override
    public CMSList parseList(String content, String jsonListType, boolean isBookmark,
                             int topNewsDefaultSections, String sectionTag,
                             String sectionDescription,
                             ArrayList<String> customParserFieldNames,
                             ArrayList<String> customParserValueNames) {
        return parseFeed(content, DEFAULT_PARSER_LIMIT, null);
    }

    @Override
    public CMSList parseList(String content, String jsonListType, boolean isBookmark,
                             int topNewsDefaultSections, String sectionTag,
                             String sectionDescription) {
        return parseFeed(content, DEFAULT_PARSER_LIMIT, null);
    }

    @Override
    public CMSList parseList(String content, String jsonListType, String sectionTag,
                             String sectionDescription) {
        return parseFeed(content, DEFAULT_PARSER_LIMIT, null);
    }

    @Override
    public CMSList parseList(String content, String formatType, boolean isBookmark,
                             String sectionTag, String sectionDescription) {
        return parseFeed(content, DEFAULT_PARSER_LIMIT, null);
    }

    /**
     * With keepExisting, only the items whose id the list to update does not hold are given
     * (the caller merges them); otherwise the whole feed.
     */
    @Override
    public CMSList parseList(String content, String jsonListType, boolean isBookmark,
                             int topNewsDefaultSections, boolean keepExisting,
                             String sectionTag, String sectionDescription,
                             CMSList cmsListToUpdate) {
        return parseFeed(content, DEFAULT_PARSER_LIMIT, keepExisting ? cmsListToUpdate : null);
    }

    @Override
    public CMSList parseList(String content, boolean isBookmark, String sectionDescription) {
        return parseFeed(content, DEFAULT_PARSER_LIMIT, null);
    }

    @Override
    public CMSItem parseItem(String content, boolean isRelacion, String copyrightDefault,
                             String reportDefaultText) {
        return null;
    }

    @Override
    public CMSItem parseItem(String content, boolean isRelacion, boolean noticia66,
                             String copyrightDefault, String reportDefaultText) {
        return null;
    }

    @Override
    public CMSItem parseItem(String content, boolean isRelacion, boolean cmsItemComplete,
                             boolean esContenidoComentado, String ownerUrlName,
                             String copyrightDefault) {
        return null;
    }

    @Override
    public CMSItem parseItem(String content, boolean isRelacion, boolean hduUrl, boolean preface,
                             String copyrightDefaultText) {
        return null;
    }

    @Override
    public CMSItem parseItem(String content, String copyrightDefault, String reportDefaultText) {
        return null;
    }

    @Override
    public List<ElementBazar> parseBazarElements(String content, List<ElementBazar> bazarElements) {
        return bazarElements;
    }

    /**
     * Reads up to limit items (every item with -1); items without title do not count. Items whose
     * id is already in existing are skipped. Malformed XML gives null, never a partial list.
     */
    protected CMSList parseFeed(String content, int limit, CMSList existing) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        StringReader reader = new StringReader(content);
        try {
            CMSList cmsList = new CMSList();
            XmlPullParser parser = Xml.newPullParser();
            // Prefixed tags such as "media:content" keep their literal names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(reader);
            int count = 0, depth = 0;
            // next() runs before the limit test, so one more event is read after the limit is
            // reached. A limit equal to DEFAULT_PARSER_LIMIT disables the cap.
            while (parser.next() != XmlPullParser.END_DOCUMENT && (limit == DEFAULT_PARSER_LIMIT || count < limit)) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    NoticiaItem item = parseRssItem(parser);
                    // Only items that came back with a title get this far. Those without an id are
                    // always kept, as there is nothing to match against the existing list.
                    if (item != null && (existing == null || item.getId() == null
                            || !containsId(existing, item.getId()))) {
                        cmsList.add(item);
                        count++;
                    }
                } else if (parser.getEventType() == XmlPullParser.START_TAG) {
                    depth++;
                } else if (parser.getEventType() == XmlPullParser.END_TAG) {
                    depth--;
                }
            }
            // A feed cut short ends with its outer tags still open.
            return depth == 0 || count == limit ? cmsList : null;
        } catch (XmlPullParserException | IOException e) {
            Log.d(TAG, "parseFeed: " + e.getMessage());
            return null;
        } finally {
            // Runs on the success, null and exception paths alike.
            reader.close();
        }
    }

    /**
     * Linear scan of the existing items for each parsed item; TextUtils.equals also matches two
     * null ids.
     */
    private static boolean containsId(CMSList cmsList, String id) {
        for (CMSItem item : cmsList.getCMSListItems()) {
            if (TextUtils.equals(item.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One "item" of the feed, with the parser on its start tag; leaves it on the matching end tag.
     * Null when the item has no title or cannot be read; malformed XML is thrown to the feed.
     */
    protected NoticiaItem parseRssItem(XmlPullParser parser) throws XmlPullParserException, IOException {
        try {
            // Throws XmlPullParserException unless the parser sits on an "item" start tag, which
            // ends the whole feed in parseFeed.
            parser.require(XmlPullParser.START_TAG, null, "item");
            // Values are gathered first and the item is built after the loop, so child order in
            // the feed does not matter. A repeated tag overwrites the earlier value, except
            // "category".
            String title = null, link = null, pubDate = null, description = null, creator = null;
            String mediaTitle = null, mediaDescription = null, category = null;
            String mediaType = null, contentUrl = null, contentWidth = null, contentHeight = null;
            String contentDescription = null, kalturaId = null;
            String thumbUrl = null, thumbWidth = null, thumbHeight = null;
            // Each child is read through its own end tag, so the first END_TAG here is the item's.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "media:content":
                        // Any type other than "video", "image" for instance, takes the image
                        // branch and keeps the url, size and description attributes.
                        mediaType = parser.getAttributeValue(null, "type");
                        if ("video".equals(mediaType)) {
                            kalturaId = parser.getAttributeValue(null, "idKaltura");
                        } else {
                            contentUrl = emptyToNull(parser.getAttributeValue(null, "url"));
                            contentWidth = parser.getAttributeValue(null, "width");
                            contentHeight = parser.getAttributeValue(null, "height");
                            contentDescription = parser.getAttributeValue(null, "descripcion");
                        }
                        // nextTag moves to this element's end tag, so "media:content" and
                        // "media:thumbnail" are expected to be empty or hold only whitespace;
                        // other content makes nextTag throw.
                        parser.nextTag();
                        break;
                    case "media:thumbnail":
                        thumbUrl = emptyToNull(parser.getAttributeValue(null, "url"));
                        thumbWidth = parser.getAttributeValue(null, "width");
                        thumbHeight = parser.getAttributeValue(null, "height");
                        parser.nextTag();
                        break;
                    case "category":
                        String cat = readText(parser);
                        // Repeated categories are joined with "/": "Espana" then "Madrid" gives
                        // "Espana/Madrid".
                        category = category != null ? category + "/" + cat : cat;
                        break;
                    case "dc:creator":
                        creator = readText(parser);
                        break;
                    case "media:description":
                        mediaDescription = readText(parser);
                        break;
                    case "description":
                        description = readText(parser);
                        break;
                    case "media:title":
                        mediaTitle = readText(parser);
                        break;
                    case "pubDate":
                        pubDate = readText(parser);
                        break;
                    case "link":
                        link = readText(parser);
                        break;
                    case "title":
                        title = readText(parser);
                        break;
                    default:
                        // Unknown children, with all their nested tags, are passed over so the
                        // loop resumes at this item's level.
                        skip(parser);
                        break;
                }
            }
            // A whitespace-only title also reads as null through readText, so such items are
            // dropped as well.
            if (title == null) {
                return null;
            }
            NoticiaItem item = new NoticiaItem();
            LinkedHashMap<String, Multimedia> multimedia = new LinkedHashMap<>();
            ArrayList<String> principales = new ArrayList<>();
            Multimedia principal = null;
            // A video medium is built even when the idKaltura attribute is missing, leaving a null
            // private id.
            if ("video".equals(mediaType)) {
                MultimediaVideo video = new MultimediaVideo();
                video.setAutoplay(true);
                video.setPrivateId(kalturaId);
                item.setKalturaId(kalturaId);
                principal = video;
            } else if (mediaType != null && contentUrl != null) {
                MultimediaImage image = new MultimediaImage();
                image.setUrl(contentUrl);
                image.setWidth(toInt(contentWidth));
                image.setHeight(toInt(contentHeight));
                image.setDescription(contentDescription);
                principal = image;
            }
            if (principal != null) {
                if (mediaDescription != null) {
                    // "media:description" takes precedence over the "descripcion" attribute of
                    // "media:content".
                    principal.setDescription(mediaDescription);
                }
                principal.setId(KEY_PRINCIPAL);
                multimedia.put(KEY_PRINCIPAL, principal);
                principales.add(KEY_PRINCIPAL);
            }
            if (thumbUrl != null) {
                MultimediaImage thumb = new MultimediaImage();
                thumb.setId(KEY_THUMB);
                thumb.setUrl(thumbUrl);
                thumb.setWidth(toInt(thumbWidth));
                thumb.setHeight(toInt(thumbHeight));
                multimedia.put(KEY_THUMB, thumb);
                item.setThumbnailKey(KEY_THUMB);
            }
            if (creator != null) {
                ArrayList<FirmaItem> firmas = new ArrayList<>();
                firmas.add(new FirmaItem(creator, null, null, null, null));
                item.setFirmas(firmas);
            }
            // "media:title" is "section|subsection".
            if (mediaTitle != null) {
                String[] split = mediaTitle.split("\\|");
                // The check matters because "|".split("\\|") yields an empty array, while
                // "Deportes|Futbol" gives "Deportes" as both section name and id.
                if (split.length > 0) {
                    item.setSectionName(split[0]);
                    item.setSectionId(split[0]);
                }
            }
            item.setLink(link);
            item.setPublishedAt(pubDate);
            item.setTitulo(title);
            item.setType(CMSItem.ITEM_TYPE_NOTICIA);
            // The description without its images and "Leer" links is the item's intro.
            item.setEntradilla(description != null ? description.replaceAll("<img.+?>|<a[^>]+?>Leer</a>", "") : null);
            item.setMultimedia(multimedia);
            item.setMultimediaPrincipales(principales);
            return item;
        } catch (RuntimeException e) {
            Log.d(TAG, "parseRssItem: " + e.getMessage());
            return null;
        }
    }

    private static String emptyToNull(String value) {
        // A null, empty or whitespace-only value such as "  " becomes null, so blank url
        // attributes count as absent.
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /**
     * Missing or non-numeric sizes become 0: "640" gives 640, while null or "640px" give 0,
     * because Integer.parseInt throws NumberFormatException for both.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Skips the current element with all its children. */
    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Starts at 1 for the element already entered and stops on its matching end tag.
        int depth = 1;
        while (depth != 0) {
            int next = parser.next();
            if (next == XmlPullParser.END_TAG) {
                depth--;
            } else if (next == XmlPullParser.START_TAG) {
                depth++;
            }
        }
    }

    /**
     * The text, CDATA and entities of the current element joined, leaving the parser on its end tag;
     * null when the element is empty.
     */
    private static String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        StringBuilder text = null;
        int depth = 0;
        // The loop ends on an END_TAG only when depth is 0; the post-decrement then leaves depth
        // at -1, which is never read again. Nested end tags decrement and continue, so
        // "<description>a <b>x</b></description>" yields "a x".
        for (int token = parser.nextToken(); token != XmlPullParser.END_TAG || depth-- > 0; token = parser.nextToken()) {
            if (token == XmlPullParser.START_TAG) {
                depth++;
            } else if (token == XmlPullParser.CDSECT || token == XmlPullParser.ENTITY_REF
                    || (token == XmlPullParser.TEXT && !parser.isWhitespace())) {
                text = (text == null ? new StringBuilder() : text).append(parser.getText());
            } else if (token == XmlPullParser.END_DOCUMENT) {
                // Without this check a truncated document would keep returning END_DOCUMENT and
                // never reach an end tag.
                throw new XmlPullParserException("unexpected end of document");
            }
        }
        return text == null ? null : text.toString();
    }
}
