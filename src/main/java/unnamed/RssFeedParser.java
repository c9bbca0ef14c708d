/*
 * Parses an RSS-style XML feed into article lists with a pull parser. The page methods walk the
 * document, hand each item start tag to parseItem and collect the articles it builds, stopping at
 * the end of the document or once the requested count is reached; appendContentPage also drops
 * items whose id already appears in a given list. parseItem reads the item's child elements into
 * local variables, using readText for simple text elements, then assembles an Article2 with main
 * media, thumbnail, author, section and cleaned body text. A failure inside an item makes that
 * item null instead of failing the page.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Xml;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class RssFeedParser extends BaseParser {
    @Override
    public final List applyAffiliateData(String json, ArrayList items) {
        return null;
    }

    @Override
    public final NewsItem parseContent(String json, String typeOthers, String displayRules) {
        return null;
    }

    @Override
    public final NewsItem parseContentWithFlag(String json, String typeOthers, String displayRules, boolean isArticle) {
        return null;
    }

    /**
     * Parses up to limit items, or every item when limit is -1. Returns null on malformed XML or a read
     * error, never a partial list.
     */
    @Override
    public final ContentList parseContentPage(String json, int limit, String displayRules, boolean parseContent) {
        new ArrayList();
        StringReader stringReader = new StringReader(json);
        ContentList contentList;
        try {
            contentList = new ContentList();
            XmlPullParser newPullParser = Xml.newPullParser();
            int count = 0;
            // With namespace processing off, getName() returns prefixed names such as
            // "media:content" and "dc:creator" as written, which is what parseItem compares
            // against.
            newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            newPullParser.setInput(stringReader);
            // Event 1 is END_DOCUMENT. The limit is tested after next() has advanced, and only
            // non-null items are counted, so a limit of 2 stops after the second usable item even
            // if rejected items came earlier, and a limit of 0 returns an empty list.
            while (newPullParser.next() != 1 && (limit == -1 || count < limit)) {
                // Event 2 is START_TAG; an item start tag at any depth is parsed, and parseItem
                // moves the parser to that item's end tag so the scan resumes after it.
                if (newPullParser.getEventType() == 2 && newPullParser.getName().equals("item")) {
                    Article2 parseItem = parseItem(newPullParser);
                    if (parseItem != null) {
                        contentList.add(parseItem);
                        count++;
                    }
                }
            }
            try {
                stringReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (XmlPullParserException | IOException e2) {
            e2.printStackTrace();
            try {
                stringReader.close();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return null;
        } catch (Throwable th) {
            try {
                stringReader.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            throw th;
        }
        try {
            stringReader.close();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        return contentList;
    }

    @Override
    public final ContentList appendContentPage(String json, int limit, boolean isDesktop, ContentList existing) {
        StringReader stringReader = new StringReader(json);
        try {
            ContentList contentList = new ContentList();
            XmlPullParser newPullParser = Xml.newPullParser();
            newPullParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
            newPullParser.setInput(stringReader);
            int added = 0;
            while (newPullParser.next() != 1 && (limit == -1 || added < limit)) {
                if (newPullParser.getEventType() == 2 && newPullParser.getName().equals("item")) {
                    Article2 article = parseItem(newPullParser);
                    if (article != null) {
                        String id = article.getId();
                        boolean alreadyListed = false;
                        int i3 = 0;
                        while (true) {
                            // Linear scan of existing for each parsed item. TextUtils.equals
                            // treats two nulls as equal, so an article without an id is skipped
                            // when existing holds one without an id. Items repeated within this
                            // page are not compared with each other, so both copies are kept.
                            if (i3 >= existing.size()) {
                                break;
                            } else if (TextUtils.equals(existing.get(i3).getId(), id)) {
                                alreadyListed = true;
                                break;
                            } else {
                                i3++;
                            }
                        }
                        // Only items actually added count toward the limit.
                        if (!alreadyListed) {
                            contentList.add(article);
                            added++;
                        }
                    }
                }
            }
            try {
                stringReader.close();
                return contentList;
            } catch (Exception e) {
                e.printStackTrace();
                return contentList;
            }
        } catch (XmlPullParserException | IOException e2) {
            e2.printStackTrace();
            return null;
        } finally {
            // Runs on every path, after the return value has been chosen.
            try {
                stringReader.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    @Override
    public final ContentList parseContentPageDefault(String json, String displayRules, boolean parseContent) {
        // displayRules is replaced by null, and -1 removes the item cap.
        return parseContentPage(json, -1, null, parseContent);
    }

    /**
     * Expects the parser on an item START_TAG and advances it to that item's END_TAG. Returns null
     * when the item has no title or when any exception is thrown while reading or building it; the
     * exception is only printed.
     */
    public static Article2 parseItem(XmlPullParser xmlPullParser) {
        int i = 0;
        try {
            // A parser that is not on an item start tag throws here, and the catch at the end
            // turns that into null.
            xmlPullParser.require(2, null, "item");
            String title = null;
            String mediaType = null;
            String category = null;
            String contentHeight = null;
            String contentWidth = null;
            String contentUrl = null;
            String contentDescription = null;
            String mediaDescription = null;
            String kalturaId = null;
            String description = null;
            String link = null;
            String mediaTitle = null;
            String pubDate = null;
            String creator = null;
            String thumbUrl = null;
            String thumbWidth = null;
            String thumbHeight = null;
            List arrayList = new ArrayList();
            boolean hasVideo = false;
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            ArrayList arrayList5 = new ArrayList();
            Map linkedHashMap = new LinkedHashMap();
            ArrayList arrayList6 = new ArrayList();
            // Event 3 is END_TAG; the handlers below consume their child up to the child's own end
            // tag, leaving the item's END_TAG to stop this loop.
            while (xmlPullParser.next() != 3) {
                if (xmlPullParser.getEventType() == 2) {
                    String name = xmlPullParser.getName();
                    // The hash switch only narrows the candidates; equals confirms the name and
                    // sets c, and 65535 means no known name, which falls to the skipping default.
                    char c = 65535;
                    switch (name.hashCode()) {
                        case -1988507599:
                            if (name.equals("dc:creator")) {
                                c = 9;
                                break;
                            }
                            break;
                        case -1724546052:
                            if (name.equals("description")) {
                                c = 13;
                                break;
                            }
                            break;
                        case -1053152446:
                            if (name.equals("media:title")) {
                                c = 14;
                                break;
                            }
                            break;
                        case -997075754:
                            if (name.equals("media:thumbnail")) {
                                c = 10;
                                break;
                            }
                            break;
                        case -878201498:
                            if (name.equals("media:description")) {
                                c = 12;
                                break;
                            }
                            break;
                        case -503403805:
                            if (name.equals("media:content")) {
                                c = 7;
                                break;
                            }
                            break;
                        case -236564405:
                            if (name.equals("pubDate")) {
                                c = 15;
                                break;
                            }
                            break;
                        case 115180:
                            if (name.equals("ttl")) {
                                c = 16;
                                break;
                            }
                            break;
                        case 3321850:
                            if (name.equals("link")) {
                                c = 17;
                                break;
                            }
                            break;
                        case 50511102:
                            if (name.equals("category")) {
                                c = 8;
                                break;
                            }
                            break;
                        case 110371416:
                            if (name.equals("title")) {
                                c = 18;
                                break;
                            }
                            break;
                        case 1386793570:
                            if (name.equals("valoracion")) {
                                c = 11;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 7:
                            // For type "video" only the idKaltura attribute is kept; any other
                            // type keeps url, width, height and descripcion, with a blank url
                            // treated as absent.
                            String attributeValue = xmlPullParser.getAttributeValue(null, "type");
                            mediaType = attributeValue;
                            if (!"video".equals(attributeValue)) {
                                contentUrl = xmlPullParser.getAttributeValue(null, "url");
                                if (contentUrl.trim().isEmpty()) {
                                    contentUrl = null;
                                }
                                contentWidth = xmlPullParser.getAttributeValue(null, "width");
                                contentHeight = xmlPullParser.getAttributeValue(null, "height");
                                contentDescription = xmlPullParser.getAttributeValue(null, "descripcion");
                            } else {
                                kalturaId = xmlPullParser.getAttributeValue(null, "idKaltura");
                            }
                            // nextTag moves to this element's END_TAG, so media:content and
                            // media:thumbnail are expected to hold nothing but whitespace;
                            // XmlPullParser.nextTag throws otherwise.
                            xmlPullParser.nextTag();
                            break;
                        case 8:
                            if (category != null) {
                                // Repeated category elements are joined with slashes, so "Sport"
                                // then "Tennis" gives "Sport/Tennis".
                                category = category + "/" + RssFeedParser.readText(xmlPullParser);
                                break;
                            } else {
                                category = RssFeedParser.readText(xmlPullParser);
                                break;
                            }
                        case 9:
                            creator = RssFeedParser.readText(xmlPullParser);
                            break;
                        case 10:
                            // Thumbnail attributes are kept raw; a blank url counts as absent and
                            // later means no thumbnail entry at all.
                            thumbUrl = xmlPullParser.getAttributeValue(null, "url");
                            if (thumbUrl.trim().isEmpty()) {
                                thumbUrl = null;
                            }
                            thumbWidth = xmlPullParser.getAttributeValue(null, "width");
                            thumbHeight = xmlPullParser.getAttributeValue(null, "height");
                            xmlPullParser.nextTag();
                            break;
                        case 11:
                            try {
                                // The rating text is read only to step past it and is not stored;
                                // nextToken falls back to next() when the parser does not support
                                // it.
                                xmlPullParser.nextToken();
                            } catch (UnsupportedOperationException e) {
                                xmlPullParser.next();
                            }
                            xmlPullParser.getText();
                            xmlPullParser.nextTag();
                            break;
                        case 12:
                            mediaDescription = RssFeedParser.readText(xmlPullParser);
                            break;
                        case 13:
                            description = RssFeedParser.readText(xmlPullParser);
                            break;
                        case 14:
                            mediaTitle = RssFeedParser.readText(xmlPullParser);
                            break;
                        case 15:
                            try {
                                xmlPullParser.nextToken();
                            } catch (UnsupportedOperationException e2) {
                                xmlPullParser.next();
                            }
                            // The date text is kept as given, unparsed, and later passed to
                            // setPublishedAt.
                            pubDate = xmlPullParser.getText();
                            xmlPullParser.nextTag();
                            break;
                        case 16:
                            try {
                                xmlPullParser.nextToken();
                            } catch (UnsupportedOperationException e3) {
                                xmlPullParser.next();
                            }
                            String ttlText = xmlPullParser.getText();
                            xmlPullParser.nextTag();
                            if (!ttlText.isEmpty()) {
                                i = Integer.parseInt(ttlText);
                                break;
                            }
                            break;
                        case 17:
                            try {
                                xmlPullParser.next();
                            } catch (UnsupportedOperationException e4) {
                                xmlPullParser.next();
                            }
                            // The link is taken from the event right after the start tag, using
                            // next() on both paths.
                            link = xmlPullParser.getText();
                            xmlPullParser.nextTag();
                            break;
                        case 18:
                            title = RssFeedParser.readText(xmlPullParser);
                            break;
                        default:
                            // Skip the whole unknown element, including nested children.
                            if (xmlPullParser.getEventType() == 2) {
                                // depth starts at 1 for the unknown start tag; for <x><y/></x> it
                                // goes 1, 2, 1, 0 and stops on the END_TAG of x.
                                int depth = 1;
                                while (depth != 0) {
                                    int next = xmlPullParser.next();
                                    if (next == 3) {
                                        depth--;
                                    } else if (next == 2) {
                                        depth++;
                                    }
                                }
                                break;
                            } else {
                                throw new IllegalStateException();
                            }
                    }
                }
            }
            // An item without a title yields null, which the page methods skip and do not count.
            if (title == null) {
                return null;
            }
            Multimedia multimediaImage;
            ConfigModel multimediaImage2 = null;
            if (mediaType != null) {
                if (mediaType.equals("video")) {
                    // Video media gets autoplay and no url; it is identified by the idKaltura
                    // value set as its private id below, and it marks the article as having video.
                    MultimediaVideo multimediaVideo = new MultimediaVideo(0);
                    multimediaImage = multimediaVideo;
                    multimediaVideo.setAutoplay(true);
                    multimediaVideo.setUrl(null);
                    hasVideo = true;
                } else {
                    ConfigModel contentImage = new ConfigModel();
                    multimediaImage = contentImage;
                    int height = 0;
                    int parseInt;
                    try {
                        // Height is parsed before width, so height "300" with width "abc" gives
                        // 300 and 0, while a bad or missing height leaves both at 0, since
                        // Integer.parseInt(null) also throws NumberFormatException.
                        height = Integer.parseInt(contentHeight);
                        parseInt = Integer.parseInt(contentWidth);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        parseInt = 0;
                    }
                    contentImage.height = height;
                    contentImage.width = parseInt;
                    contentImage.setUrl(contentUrl);
                    contentImage.description = contentDescription;
                    // An image without a usable url is not attached, although its size and
                    // description were already filled in.
                    if (contentUrl == null) {
                        multimediaImage = null;
                    }
                }
                if (multimediaImage != null) {
                    // Description and the "Principal" id go on whichever media object was kept,
                    // video or image.
                    multimediaImage.setDescription(mediaDescription);
                    multimediaImage.setId("Principal");
                    if (multimediaImage instanceof MultimediaVideo) ((MultimediaVideo) multimediaImage).setPrivateId(kalturaId);
                    // The LinkedHashMap keeps insertion order, so the main media under "Principal"
                    // comes before the thumbnail added further down.
                    linkedHashMap.put("Principal", multimediaImage);
                    arrayList6.add("Principal");
                }
            }
            if (thumbUrl != null) {
                // The thumbnail gets the fixed id "thumb_id" and a summary naming the main media
                // key; its size uses the same height-first fallback as the main image.
                multimediaImage2 = new ConfigModel();
                multimediaImage2.setUrl(thumbUrl);
                multimediaImage2.summary = "Principal";
                int height = 0;
                int parseInt;
                try {
                    height = Integer.parseInt(thumbHeight);
                    parseInt = Integer.parseInt(thumbWidth);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                    parseInt = 0;
                }
                multimediaImage2.width = parseInt;
                multimediaImage2.height = height;
                multimediaImage2.id = "thumb_id";
            }
            if (creator != null) {
                Signature2 author = new Signature2();
                author.name = creator;
                // dc:creator becomes the only signature; it reaches setFirmas through arrayList4
                // below.
                arrayList.add(author);
            }
            Article2 article2 = new Article2();
            article2.setLink(link);
            article2.setPublishedAt(pubDate);
            if (mediaTitle != null) {
                // media:title has the form "section|subsection". For example, "A|B" sets section
                // and section id to "A"; the subsection and any further parts are not kept.
                String[] split = mediaTitle.split("\\|");
                if (split != null && split.length > 0) {
                    article2.setSectionName(split[0]);
                    article2.setSectionId(article2.getSectionName());
                }
            }
            // The thumbnail enters the multimedia map and becomes the thumbnail key only when a
            // thumbnail url was found.
            if (multimediaImage2 != null) {
                linkedHashMap.put(multimediaImage2.id, multimediaImage2);
                article2.setThumbnailKey(multimediaImage2.id);
            }
            // Image tags and "Leer" links are removed first; <img.+?> stops at the first '>', so
            // "Hi <img src=x> <a href=y>Leer</a>" becomes "Hi  ".
            article2.splitTextBlocks(description.replaceAll("<img.+?>|<a[^>]+?>Leer</a>", ""), false);
            article2.setTitulo(title);
            article2.setType("noticia");
            article2.setMultimedia(linkedHashMap);
            article2.setHiddenTags(arrayList5);
            arrayList4.addAll(arrayList);
            article2.setMultimediaPrincipales(arrayList6);
            article2.setHasVideo(hasVideo);
            article2.setIabTaxonomies(arrayList2);
            article2.setTags(arrayList3);
            article2.setFirmas(arrayList4);
            return article2;
        } catch (Exception e3) {
            e3.printStackTrace();
            return null;
        }
    }

    /**
     * Steps from a start tag to its text. Returns the text of the first TEXT or CDSECT event and
     * moves to the following tag, or returns null when the element ends first; when next() is
     * unsupported twice it returns null after a third next().
     */
    public static String readText(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        int i;
        try {
            i = xmlPullParser.next();
        } catch (UnsupportedOperationException e) {
            try {
                i = xmlPullParser.next();
            } catch (UnsupportedOperationException e2) {
                xmlPullParser.next();
                return null;
            }
        }
        try {
            // Event 5 is CDSECT and 4 is TEXT; any other event, such as a nested start tag or a
            // comment, is stepped over with nextToken.
            while (i != 5 && i != 3 && i != 4) {
                try {
                    i = xmlPullParser.nextToken();
                } catch (UnsupportedOperationException e3) {
                    i = xmlPullParser.next();
                }
            }
            // An element that closes with no text, such as <title></title>, returns null and
            // leaves the parser on its END_TAG without calling nextTag.
            if (i != 3) {
                String text = xmlPullParser.getText();
                xmlPullParser.nextTag();
                return text;
            }
            return null;
        } catch (UnsupportedOperationException e4) {
            xmlPullParser.next();
            return null;
        }
    }
}
