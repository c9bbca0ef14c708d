/*
 * Turns CMS JSON into the app's content models: single articles, albums, and paged content lists
 * that can group items into block sections. parseContentItem is the common entry point. It drops
 * hidden and redirecting items, sends each item to parseArticle or parseAlbum by its "type", and
 * normalizes the type afterwards. Both builders call attachMultimedia to build the media map, the
 * ordered id list and the thumbnail key, and they may walk a normalized text array block by block
 * through parseBlock. That walk shares state through the groups, items and adSlots fields:
 * elements collect in items until flushItemsGroup moves them into a new numbered group, so these
 * fields must be reset before each walk.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Clip;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmsParser extends BaseParser {
    /**
     * Finished ContentBlock groups of the current text walk, numbered by their index. parseArticle
     * and parseAlbum replace this list before walking and hand it to the built model afterwards.
     */
    public ArrayList groups;
    /**
     * Ad2 slots of the current article walk. Each slot's position is groups.size() when the slot
     * is met, which is the index the next flushed group will get.
     */
    public ArrayList adSlots;
    /**
     * Elements waiting to be grouped. parseBlock and addTextParagraph append here, and
     * flushItemsGroup hands the whole list to a new group and starts a fresh one.
     */
    public ArrayList items;
    /**
     * When true and the article carries a normalized text array, parseArticle builds the body
     * block by block instead of passing the raw "texto" body to applyClaroRules.
     */
    public final boolean useNormalizedText;
    /**
     * When true, parseArticle reads "normalizedtext_app" in preference to "normalizedtext", and
     * falls back to the latter only when the former key is absent.
     */
    public final boolean useAppText;

    /**
     * Only the two flags are set here. The three list fields stay null until a text walk assigns
     * them, so parseBlock, addTextParagraph and flushItemsGroup must only run after that.
     */
    public CmsParser(boolean useNormalizedText, boolean useAppText) {
        this.useNormalizedText = useNormalizedText;
        this.useAppText = useAppText;
    }

    /**
     * Builds a video from the flat fields of one multimedia entry, then lets applyVideoData fill
     * or overwrite them from the nested "videoData.elementoMultimedia" object. That call runs
     * last, so its non-empty duration, date and provider values win. "publicidad" defaults to
     * true, and autoplay is on only when the integer "autoplay" equals exactly 1, so a value of 2
     * leaves it off.
     */
    public static MultimediaVideo parseVideo(JSONObject videoDataJson, JSONObject resourceJson, NewsItem content) {
        MultimediaVideo video = new MultimediaVideo(0);
        video.setPublicidad(videoDataJson.optBoolean("publicidad", true));
        video.setDuration(AppUtils2.optStringOrEmpty("duration", videoDataJson));
        video.setDate(AppUtils2.optStringOrEmpty("date", videoDataJson));
        video.setUrl(AppUtils2.optStringOrEmpty("url", videoDataJson));
        video.setVertical(videoDataJson.optBoolean("isVertical", false));
        // The "autoplayOptions" value is passed as the fallback, so it is used when "videoOptions"
        // is missing.
        video.setVideoOptions(AppUtils2.optStringOr("videoOptions", AppUtils2.optStringOrEmpty("autoplayOptions", videoDataJson), videoDataJson));
        video.setAutoplay(videoDataJson.optInt("autoplay", 0) == 1);
        video.setLiveStream(videoDataJson.optBoolean("isStreaming", false));
        // The frame id lives in a separate "resource" object that the caller may not have; without
        // it the frame id is left unset.
        if (resourceJson != null) {
            video.setIdFrame(AppUtils2.optStringOrEmpty("idFrame", resourceJson));
        }
        // The publish time comes from the owning content, so the caller must set the content's
        // publish date before attaching multimedia.
        video.setPublishedAtTimestamp(content.getPublishedAtMillis());
        applyVideoData(videoDataJson, video);
        return video;
    }

    /**
     * Each object entry becomes a Tag with name, cover url and id, and missing keys read as empty
     * strings. Entries that are not objects are skipped. A null array yields an empty list rather
     * than null, so callers can set the result directly.
     */
    public static ArrayList parseTags(JSONArray tagsArray) {
        ArrayList tags = new ArrayList<>();
        if (tagsArray != null) {
            for (int i = 0; i < tagsArray.length(); i++) {
                JSONObject tagJson = tagsArray.optJSONObject(i);
                Tag tag = null;
                if (tagJson != null) {
                    tag = new Tag(null, null, null, null);
                    tag.setNameTag(AppUtils2.optStringOrEmpty("nameTag", tagJson));
                    tag.setAutocoverUrl(AppUtils2.optStringOrEmpty("autocoverUrl", tagJson));
                    tag.setIdTag(AppUtils2.optStringOrEmpty("idTag", tagJson));
                }
                if (tag != null) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    /**
     * Logs through Log.d only when a message exists; an exception without a message is dropped
     * without any log line.
     */
    public static void logError(Exception exc) {
        if (exc.getMessage() != null) {
            Log.d("JSONParser", exc.getMessage());
        }
    }

    /**
     * Enriches a video from videoDataJson.videoData.elementoMultimedia; when either level is
     * missing, the video is left as it is. Category names and tags are joined with commas. The
     * remaining string fields overwrite the video only when non-empty, so blank CMS values never
     * erase what parseVideo or attachMultimedia already set.
     */
    public static void applyVideoData(JSONObject videoDataJson, MultimediaVideo video) {
        JSONObject videoJson;
        JSONObject videoDataObject = videoDataJson.optJSONObject("videoData");
        if (videoDataObject != null && (videoJson = videoDataObject.optJSONObject("elementoMultimedia")) != null) {
            StringBuilder categories = new StringBuilder();
            JSONArray catalogos = videoJson.optJSONArray("catalogaciones");
            int i = 0;
            while (catalogos != null && i < catalogos.length()) {
                // A comma goes in before every entry after the first, even when that entry has no
                // name. Catalog entries {"nombre":"A"}, {} and {"nombre":"B"} therefore give
                // "A,,B".
                if (i != 0) {
                    categories.append(",");
                }
                JSONObject catalogo = catalogos.optJSONObject(i);
                if (catalogo != null) {
                    String nombre = AppUtils2.optStringOrEmpty("nombre", catalogo);
                    if (!TextUtils.isEmpty(nombre)) {
                        categories.append(nombre);
                    }
                }
                i++;
            }
            JSONArray tags = videoJson.optJSONArray("videoTags");
            StringBuilder tagsBuilder = new StringBuilder();
            // Tags are joined the same way: ["x","y"] becomes "x,y", and a missing array gives an
            // empty string that still overwrites the video's tags.
            for (int i2 = 0; tags != null && i2 < tags.length(); i2++) {
                if (i2 != 0) {
                    tagsBuilder.append(",");
                }
                tagsBuilder.append(tags.optString(i2));
            }
            String tagText = tagsBuilder.toString();
            String provider = AppUtils2.optStringOrEmpty("provider", videoJson);
            String urlIframe = AppUtils2.optStringOrEmpty("urlIframe", videoJson);
            String videoProvider = AppUtils2.optStringOrEmpty("videoProvider", videoJson);
            String playlist = AppUtils2.optStringOrEmpty("playlist", videoJson);
            String privacyStatus = AppUtils2.optStringOrEmpty("privacyStatus", videoJson);
            String privateId = AppUtils2.optStringOrEmpty("privateId", videoJson);
            String urlImage = AppUtils2.optStringOrEmpty("urlImagen", videoJson);
            String headline = AppUtils2.optStringOrEmpty("titular", videoJson);
            String videoDate = AppUtils2.optStringOrEmpty("fecha", videoJson);
            String duration = AppUtils2.optStringOrEmpty("duracion", videoJson);
            boolean vertical = videoJson.optBoolean("isVertical", false);
            // Categories and tags are set unconditionally, unlike the fields below, so an entry
            // with nested data but no catalog clears any earlier category.
            video.setCategoria(String.valueOf(categories));
            video.setVideoTags(tagText);
            if (!TextUtils.isEmpty(provider)) {
                video.setProvider(provider);
            }
            if (!TextUtils.isEmpty(videoProvider)) {
                video.setVideoProvider(videoProvider);
            }
            if (!TextUtils.isEmpty(playlist)) {
                video.setPlaylist(playlist);
            }
            if (!TextUtils.isEmpty(privateId)) {
                video.setPrivateId(privateId);
            }
            if (!TextUtils.isEmpty(privacyStatus)) {
                // Only the word "private", in any letter case, marks the video private. Any other
                // non-empty status such as "public" clears the flag.
                video.setPrivate("private".equalsIgnoreCase(privacyStatus));
            }
            if (!TextUtils.isEmpty(urlIframe)) {
                video.setUrlMediaPro(urlIframe);
            }
            // The image url becomes the video url only when parseVideo found no "url", so an
            // explicit url always takes precedence.
            if (!TextUtils.isEmpty(urlImage) && TextUtils.isEmpty(video.getUrl())) {
                video.setUrl(urlImage);
            }
            if (!TextUtils.isEmpty(headline)) {
                // The headline may contain HTML. Html.fromHtml with flag 0 strips the markup and
                // decodes entities, so "A &amp; B" is stored as "A & B".
                video.setTitularFoto(Html.fromHtml(headline, 0).toString());
            }
            if (!TextUtils.isEmpty(duration)) {
                video.setDuration(duration);
            }
            if (!TextUtils.isEmpty(videoDate)) {
                video.setDate(videoDate);
            }
            // Vertical can only be switched on here, never off, so a true flag from parseVideo
            // survives a false one in the nested object.
            if (vertical) {
                video.setVertical(true);
            }
        }
    }

    /**
     * Decides whether the content's first multimedia item is inside its publishing window. Only
     * the first key of the multimedia map is examined, and only when that entry is a video or an
     * image model; anything else counts as inside the window. The dates are parsed as epoch
     * milliseconds and compared with the current time, so a non-numeric date string throws
     * NumberFormatException to the caller.
     */
    public static boolean isWithinSchedule(NewsItem content) {
        long now = System.currentTimeMillis();
        String multimediaId = null;
        if (content.getMultimedia() != null) {
            multimediaId = (String) content.getMultimedia().keySet().iterator().next();
        }
        if (!TextUtils.isEmpty(multimediaId) && content.getMultimedia().get(multimediaId) instanceof MultimediaVideo
                || content.getMultimedia().get(multimediaId) instanceof ConfigModel) {
            Multimedia mediaItem = (Multimedia) content.getMultimedia().get(multimediaId);
            // With neither date set, the item is always accepted and the method falls through to
            // the final true.
            if (!TextUtils.isEmpty(mediaItem.endDate) || !TextUtils.isEmpty(mediaItem.startDate)) {
                if (!TextUtils.isEmpty(mediaItem.endDate)) {
                    // Traced cases: an end in the future and a start in the past gives true; an
                    // end in the future and no start gives true; an end in the future and a start
                    // still ahead gives false through startDate.isEmpty().
                    if (now < Long.parseLong(mediaItem.endDate)) {
                        if (!TextUtils.isEmpty(mediaItem.startDate)) {
                            if (now > Long.parseLong(mediaItem.startDate)) {
                                return true;
                            }
                        }
                        return mediaItem.startDate.isEmpty();
                    }
                }
                // Reached when the end date has passed or is unset. A past end date returns false.
                // No end date with a past start returns true, so with now at 5000, startDate
                // "1000" and no endDate the item is accepted.
                if (mediaItem.endDate.isEmpty() && !mediaItem.startDate.isEmpty()) {
                    if (now > Long.parseLong(mediaItem.startDate)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * True when the types are equal, or when typeOthersMap lists currentType among the aliases of
     * expectedType. With {"paragraph": ["texto"]}, a block typed "texto" matches "paragraph". A
     * null map, or an expected type without aliases, allows only exact equality, and
     * TextUtils.equals treats two nulls as equal.
     */
    public static boolean matchesType(String currentType, String expectedType, HashMap typeOthersMap) {
        if (TextUtils.equals(currentType, expectedType)) {
            return true;
        }
        if (typeOthersMap != null && typeOthersMap.get(expectedType) != null && ((List) typeOthersMap.get(expectedType)).contains(currentType)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the author profile fields with plain optString, so missing keys become empty strings.
     * The "temas" array is parsed like tags into the author's topic list.
     */
    public static UEAuthor parseAuthor(JSONObject authorJson) {
        String username = authorJson.optString("name");
        String imageUrl = authorJson.optString("imagen");
        String position = authorJson.optString("puesto");
        String location = authorJson.optString("localizacion");
        String presentation = authorJson.optString("presentacion");
        String text = authorJson.optString("texto");
        String languages = authorJson.optString("idiomas");
        String email = authorJson.optString("email");
        String twitter = authorJson.optString("twitter");
        String linkedin = authorJson.optString("linkedIn");
        String instagram = authorJson.optString("instagram");
        ArrayList topics = parseTags(authorJson.optJSONArray("temas"));
        return new UEAuthor(username, imageUrl, position, location, presentation, text, languages, email, twitter, linkedin, instagram, topics);
    }

    /**
     * Copies each entry of "iabTaxonomies" as a string in array order; a missing array gives an
     * empty list.
     */
    public static ArrayList parseIabTaxonomies(JSONObject contentJson) {
        ArrayList iabTaxonomies = new ArrayList<>();
        JSONArray iabTaxonomiesArray = contentJson.optJSONArray("iabTaxonomies");
        if (iabTaxonomiesArray != null) {
            for (int i = 0; i < iabTaxonomiesArray.length(); i++) {
                iabTaxonomies.add(iabTaxonomiesArray.optString(i));
            }
        }
        return iabTaxonomies;
    }

    /**
     * Wraps the collected items of one section in a BlockInfo and copies display data from the
     * first parsed block whose id equals blockId. That data is the area and, when the block's
     * header has items, the title, subtitle and link of the first header item. With no matching
     * block, the result carries only the id and the items.
     */
    public static BlockInfo buildSection(ArrayList contentItems, ArrayList allBlockInfoList, String blockId) {
        BlockInfo blockInfo = new BlockInfo(blockId, contentItems);
        if (!allBlockInfoList.isEmpty()) {
            Iterator it = allBlockInfoList.iterator();
            while (it.hasNext()) {
                BlockInfo next = (BlockInfo) it.next();
                if (next.blockId != null && next.blockId.equals(blockId)) {
                    blockInfo.area = next.area;
                    BlockHeader header = next.header;
                    if (header != null) {
                        ArrayList headerItems = header.items;
                        if (headerItems != null && !headerItems.isEmpty()) {
                            BlockHeaderItem firstItem = header.items.get(0);
                            blockInfo.title = firstItem.title;
                            blockInfo.subtitle = firstItem.subtitle;
                            blockInfo.link = firstItem.link;
                        }
                    }
                    return blockInfo;
                }
            }
        }
        return blockInfo;
    }

    /**
     * Sorts the children of a compound snippet by their "type". The "content" of a child typed
     * keyType goes to keys, that of a child typed valueType goes to values, and any other child is
     * ignored. Both lists keep source order, so a key and its value share an index only when the
     * CMS alternates them.
     */
    public static void collectTypedContent(JSONArray contentJson, ArrayList keys, ArrayList values, String keyType, String valueType) {
        for (int i = 0; i < contentJson.length(); i++) {
            JSONObject innerContentJson = contentJson.optJSONObject(i);
            String innerType = innerContentJson.optString("type");
            if (TextUtils.equals(innerType, keyType)) {
                keys.add(innerContentJson.optString("content"));
            } else if (TextUtils.equals(innerType, valueType)) {
                values.add(innerContentJson.optString("content"));
            }
        }
    }

    /**
     * Builds related links from an array. Each field prefers its CMS key and passes the English
     * key's value as the fallback: "titulo" or "title", "enlace" or "url", "cintillo" or "kicker".
     * Non-object entries are skipped, and a null array yields an empty list.
     */
    public static ArrayList parseRelatedLinks(JSONArray relatedArray) {
        ArrayList relatedLinks = new ArrayList<>();
        if (relatedArray != null) {
            for (int i = 0; i < relatedArray.length(); i++) {
                JSONObject relatedJson = relatedArray.optJSONObject(i);
                RelatedLink relatedLink = null;
                if (relatedJson != null) {
                    relatedLink = new RelatedLink(null, null, null);
                    relatedLink.title = AppUtils2.optStringOr("titulo", AppUtils2.optStringOrEmpty("title", relatedJson), relatedJson);
                    relatedLink.link = AppUtils2.optStringOr("enlace", AppUtils2.optStringOrEmpty("url", relatedJson), relatedJson);
                    relatedLink.kicker = AppUtils2.optStringOr("cintillo", AppUtils2.optStringOrEmpty("kicker", relatedJson), relatedJson);
                }
                if (relatedLink != null) {
                    relatedLinks.add(relatedLink);
                }
            }
        }
        return relatedLinks;
    }

    /**
     * Each signature gets its name and location from the entry itself. The social and contact
     * fields are read only when a nested "author" object exists; without it they are not set here.
     */
    public static ArrayList parseSignatures(JSONArray signaturesArray) {
        ArrayList signatures = new ArrayList<>();
        if (signaturesArray != null) {
            for (int i = 0; i < signaturesArray.length(); i++) {
                JSONObject signatureJson = signaturesArray.optJSONObject(i);
                Signature2 author = null;
                if (signatureJson != null) {
                    author = new Signature2();
                    author.name = AppUtils2.optStringOrEmpty("name", signatureJson);
                    author.location = AppUtils2.optStringOrEmpty("location", signatureJson);
                    JSONObject aliasJson = signatureJson.optJSONObject("author");
                    if (aliasJson != null) {
                        author.twitter = aliasJson.optString("twitter");
                        author.autocoverUrl = aliasJson.optString("autocoverUrl");
                        author.languages = aliasJson.optString("idiomas");
                        author.email = aliasJson.optString("email");
                        author.linkedIn = aliasJson.optString("linkedIn");
                        author.instagram = aliasJson.optString("instagram");
                    }
                }
                if (author != null) {
                    signatures.add(author);
                }
            }
        }
        return signatures;
    }

    /**
     * Converts one normalized text block into zero or more elements appended to items, and returns
     * whether the caller should close the current group after it. Block types are compared through
     * matchesType, so aliases from the display rules also route here, and the first matching
     * branch wins. Most branches return the "adv" flag for their type, which is true when no rule
     * names the type. The embed-only branches, ad slots, affiliate items and unknown types fall
     * through to false, so their elements share the next group.
     */
    public final boolean parseBlock(Article2 content, int blockPosition, JSONObject blockJson, String typeOthers, String blockDisplayRules, JSONArray contentsJson) {
        // One boxed zero, passed to every element constructor here that takes an Integer.
        Integer zero = 0;
        // Type aliases are read from the same display-rule string that carries the visibility
        // rules.
        HashMap typeOthersMap = SpanishTextUtils.parseTypeOthers(blockDisplayRules);
        HashMap<String, Boolean> blockVisibility;
        // Builds a map from block type name to its "adv" flag, read from the "types" array of the
        // rules JSON; a rule without "adv" counts as true. Empty rules give an empty map.
        // Malformed JSON fails in the JSONObject constructor, so the map also stays empty, every
        // lookup returns null and every returning branch gives true.
        if (TextUtils.isEmpty(blockDisplayRules)) {
            blockVisibility = new HashMap<>();
        } else {
            blockVisibility = new HashMap<>();
            try {
                JSONArray typesArray = new JSONObject(blockDisplayRules).optJSONArray("types");
                if (typesArray == null) {
                    blockVisibility = new HashMap<>();
                } else {
                    for (int i = 0; i < typesArray.length(); i++) {
                        JSONObject typeJson = typesArray.optJSONObject(i);
                        if (typeJson != null) {
                            blockVisibility.put(AppUtils2.optStringOrEmpty("name", typeJson), typeJson.optBoolean("adv", true));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String type = blockJson.optString("type");
        String blockUrl = blockJson.optString("url");
        // A paragraph tagged with the "entradilla" visual state becomes a PrioritizedLabel and is
        // reported under the "entradilla" rule. An empty paragraph skips that check and reaches
        // addTextParagraph, which ignores it but still returns the "paragraph" rule.
        if (matchesType(type, "paragraph", typeOthersMap)) {
            String paragraphText = blockJson.optString("content");
            JSONArray jsonArray = blockJson.optJSONArray("visualStates");
            if (jsonArray != null && !TextUtils.isEmpty(paragraphText)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (TextUtils.equals(jsonArray.optString(i), "entradilla")) {
                        PrioritizedLabel prioritizedLabel = new PrioritizedLabel(paragraphText);
                        this.items.add(prioritizedLabel);
                        Boolean paragraph_entradilla_visibility = blockVisibility.get("entradilla");
                        return paragraph_entradilla_visibility == null || paragraph_entradilla_visibility.booleanValue();
                    }
                }
            }
            addTextParagraph(paragraphText);
            Boolean paragraph_visibility = blockVisibility.get("paragraph");
            return paragraph_visibility == null || paragraph_visibility.booleanValue();
        } else if (matchesType(type, "powerranking", typeOthersMap)) {
            // Without a power ranking id on the article, no element is added, yet the branch still
            // returns the rule flag so grouping behaves as if the block were there.
            String powerRankingId = content != null ? content.getPowerRankingId() : null;
            if (TextUtils.isEmpty(powerRankingId)) {
                Boolean paragraph_visibility2 = blockVisibility.get("powerranking");
                return paragraph_visibility2 == null || paragraph_visibility2.booleanValue();
            }
            PowerRankingBlock powerRankingBlock = new PowerRankingBlock(zero, null, new ArrayList<>(), null);
            powerRankingBlock.title = AppUtils2.optStringOrEmpty("title", blockJson);
            powerRankingBlock.setPosition(blockPosition);
            powerRankingBlock.rankingId = powerRankingId;
            this.items.add(powerRankingBlock);
            Boolean paragraph_visibility3 = blockVisibility.get("powerranking");
            return paragraph_visibility3 == null || paragraph_visibility3.booleanValue();
        } else if (matchesType(type, "headline", typeOthersMap)) {
            String header = blockJson.optString("content");
            HeadingBlock headingBlock = new HeadingBlock(3);
            headingBlock.text = header;
            this.items.add(headingBlock);
            Boolean header_visibility = blockVisibility.get("headline");
            return header_visibility == null || header_visibility.booleanValue();
        } else if (matchesType(type, "twitter", typeOthersMap)) {
            // The tweet, short-video, playbuzz and qualifio branches that follow only copy ids,
            // and sizes or flags, from the block into their element and report the rule named
            // after their type.
            String tweetId = blockJson.optString("id");
            TweetBlock tweetItem = new TweetBlock(null, zero);
            tweetItem.tweetId = tweetId;
            this.items.add(tweetItem);
            Boolean twitter_visibility = blockVisibility.get("twitter");
            return twitter_visibility == null || twitter_visibility.booleanValue();
        } else if (matchesType(type, "tiktok", typeOthersMap)) {
            String tikTokId = blockJson.optString("id");
            TiktokBlock tikTokItem = new TiktokBlock(null, zero);
            tikTokItem.videoId = tikTokId;
            this.items.add(tikTokItem);
            Boolean tiktok_visibility = blockVisibility.get("tiktok");
            return tiktok_visibility == null || tiktok_visibility.booleanValue();
        } else if (matchesType(type, "playbuzz", typeOthersMap)) {
            String id = blockJson.optString("data-id");
            String showShare = blockJson.optString("data-show-share");
            String showInfo = blockJson.optString("data-show-info");
            PlayBuzzBlock playBuzzItem = new PlayBuzzBlock();
            playBuzzItem.playbuzzId = id;
            // The share and info flags are switched on only by the exact string "true"; any other
            // value leaves them at their defaults.
            if (TextUtils.equals(showShare, "true")) {
                playBuzzItem.showShare = true;
            }
            if (TextUtils.equals(showInfo, "true")) {
                playBuzzItem.showInfo = true;
            }
            this.items.add(playBuzzItem);
            Boolean playbuzz_visibility = blockVisibility.get("playbuzz");
            return playbuzz_visibility == null || playbuzz_visibility.booleanValue();
        } else if (matchesType(type, "qualifio", typeOthersMap)) {
            String id2 = blockJson.optString("id");
            String width = blockJson.optString("width");
            String height = blockJson.optString("height");
            QualifioBlock qualifioItem = new QualifioBlock(id2);
            qualifioItem.width = width;
            qualifioItem.height = height;
            this.items.add(qualifioItem);
            Boolean qualifio_visibility = blockVisibility.get("qualifio");
            return qualifio_visibility == null || qualifio_visibility.booleanValue();
        } else if (matchesType(type, "instagram", typeOthersMap)) {
            String id3 = blockJson.optString("id");
            InstagramBlock instagramItem = new InstagramBlock();
            // Only the post id is read, and the element stores the full post url built from it.
            // parseContentWithFlag later compares these urls to drop repeated embeds.
            instagramItem.url = StringBuilderHelper.concat2("https://www.instagram.com/p/", id3);
            this.items.add(instagramItem);
            Boolean instagram_visibility = blockVisibility.get("instagram");
            return instagram_visibility == null || instagram_visibility.booleanValue();
        } else if (matchesType(type, "video-embed", typeOthersMap) || matchesType(type, "video-reference", typeOthersMap)) {
            String multimediaId = blockJson.optString("id");
            String multimediaCaption = blockJson.optString("caption");
            String videoSection = blockJson.optString("section");
            String videoProvider = blockJson.optString("videoProvider");
            String playlist = blockJson.optString("playlist");
            String provider = blockJson.optString("provider");
            String privacyStatus = blockJson.optString("privacyStatus");
            String privateId = blockJson.optString("privateId");
            Multimedia multimediaItem = content != null ? content.findMultimedia(multimediaId) : null;
            if (multimediaItem == null) {
                MultimediaVideo multimediaVideoEntity = new MultimediaVideo(0);
                multimediaItem = multimediaVideoEntity;
                multimediaVideoEntity.setId(multimediaId);
                multimediaVideoEntity.setTitle(multimediaCaption);
                multimediaVideoEntity.setCategoria(videoSection);
                multimediaVideoEntity.setVideoProvider(videoProvider);
                multimediaVideoEntity.setPlaylist(playlist);
                multimediaVideoEntity.setProvider(provider);
                multimediaVideoEntity.setPrivate("private".equalsIgnoreCase(privacyStatus));
                multimediaVideoEntity.setPrivateId(privateId);
            }
            // The provider test uses the block's "videoProvider", not the stored video's. For
            // "mediapro", the player url is rebuilt from the block id and the item is added below.
            // For "youtube", a YoutubeBlock takes the item's place, the multimedia item is never
            // added, and the "youtube" rule decides the result.
            if (videoProvider.equalsIgnoreCase("mediapro")) {
                MultimediaVideo mediaproVideo = (MultimediaVideo) multimediaItem;
                mediaproVideo.setUrlMediaPro(LogUtils.concat3Builder("https://playerclipslaliga.tv/embed?media=", multimediaId, "&user=MEDIAPRO_USER_ID"));
                mediaproVideo.setVideoProvider(videoProvider);
            } else if (videoProvider.equalsIgnoreCase("youtube")) {
                YoutubeBlock youtubeItem = new YoutubeBlock(0);
                youtubeItem.videoId = multimediaId;
                youtubeItem.setPosition(blockPosition);
                this.items.add(youtubeItem);
                Boolean youtube_visibility = blockVisibility.get("youtube");
                return youtube_visibility == null || youtube_visibility.booleanValue();
            }
            // The block index becomes the paragraph number so the item can be placed among the
            // text. The rule is looked up under whichever of the two video types matched.
            multimediaItem.setNumParagraph(blockPosition);
            this.items.add(multimediaItem);
            Boolean paragraph_visibility4 = matchesType(type, "video-embed", typeOthersMap) ? blockVisibility.get("video-embed") : blockVisibility.get("video-reference");
            return paragraph_visibility4 == null || paragraph_visibility4.booleanValue();
        } else if (matchesType(type, "mediapro-video", typeOthersMap)) {
            // The element starts with a player url built from the block id.
            String mediaproId = blockJson.optString("id");
            MediaproBlock mediaproBlock = new MediaproBlock();
            mediaproBlock.videoId = mediaproId;
            mediaproBlock.url = LogUtils.concat3Builder("https://playerclipslaliga.tv/embed?media=", mediaproId, "&user=MEDIAPRO_USER_ID");
            // A null article skips the lookup, so the built default url is kept.
            Multimedia mediaproItem = content != null ? content.findMultimedia(mediaproId) : null;
            // The default player url is kept unless the article's multimedia holds an
            // external video with this id, in which case its player url (urlMediaPro) wins.
            if (mediaproItem instanceof MultimediaVideo && !TextUtils.isEmpty(((MultimediaVideo) mediaproItem).getUrlMediaPro())) {
                mediaproBlock.url = ((MultimediaVideo) mediaproItem).getUrlMediaPro();
            }
            this.items.add(mediaproBlock);
            Boolean mediapro_visibility = blockVisibility.get("mediapro-video");
            return mediapro_visibility == null || mediapro_visibility.booleanValue();
        } else if (matchesType(type, "youtube", typeOthersMap)) {
            String youtube_id = blockJson.optString("id");
            String widthString = blockJson.optString("width");
            String heightString = blockJson.optString("height");
            // Any "autoplay" entry in "properties" turns autoplay on; other entries are ignored.
            JSONArray jsonArray2 = blockJson.optJSONArray("properties");
            YoutubeBlock youtubeBlock = new YoutubeBlock(0);
            youtubeBlock.videoId = youtube_id;
            youtubeBlock.setPosition(blockPosition);
            youtubeBlock.url = blockUrl;
            if (jsonArray2 != null) {
                for (int i = 0; i < jsonArray2.length(); i++) {
                    if (jsonArray2.optString(i).equals("autoplay")) {
                        youtubeBlock.autoplay = true;
                    }
                }
            }
            // Width and height must both be integer strings. A missing or non-numeric value makes
            // parseInt throw, and the exception is logged. If the width parsed but the height did
            // not, the width stays set while the height keeps its default.
            try {
                youtubeBlock.width = Integer.parseInt(widthString);
                youtubeBlock.height = Integer.parseInt(heightString);
            } catch (NumberFormatException e2) {
                Log.d("JSONCMSParser", "parseNormalizedElement: " + e2.toString());
            }
            this.items.add(youtubeBlock);
            Boolean youtube_visibility2 = blockVisibility.get("youtube");
            return youtube_visibility2 == null || youtube_visibility2.booleanValue();
        } else if (matchesType(type, "dailymotion", typeOthersMap)) {
            String dailymotionId = blockJson.optString("id");
            String dm_width = blockJson.optString("width");
            String dm_height = blockJson.optString("height");
            DailymotionBlock dmItem = new DailymotionBlock();
            dmItem.videoId = dailymotionId;
            dmItem.setPosition(blockPosition);
            this.items.add(dmItem);
            Boolean dailymotion_visibility = blockVisibility.get("dailymotion");
            return dailymotion_visibility == null || dailymotion_visibility.booleanValue();
        } else if (matchesType(type, "webview_player", typeOthersMap) || TextUtils.equals(type, "cuonda")) {
            String src = AppUtils2.optStringOrEmpty("url", blockJson);
            this.items.add(new WebItem(src, null));
            Boolean webview_visibility = blockVisibility.get("cuonda");
            return webview_visibility == null || webview_visibility.booleanValue();
        } else if (matchesType(type, "datawrapper", typeOthersMap) || TextUtils.equals(type, "datawrapper")) {
            String idWidget = AppUtils2.optStringOrEmpty("id", blockJson);
            if (!TextUtils.isEmpty(idWidget)) {
                WebItem webItem = new WebItem(idWidget, null);
                webItem.provider = "datawrapper";
                this.items.add(webItem);
            }
        } else if (matchesType(type, "triton", typeOthersMap)) {
            // Audio player blocks keep only their "url" in a dedicated element.
            String tritonId = AppUtils2.optStringOrEmpty("url", blockJson);
            this.items.add(new TritonBlock(tritonId));
        } else if (matchesType(type, "acast", typeOthersMap)) {
            this.items.add(new AcastBlock(AppUtils2.optStringOrEmpty("url", blockJson)));
        } else if (TextUtils.equals(type, "ivoox")) {
            String iVooxSrc = LogUtils.concat3Builder("https://www.ivoox.com/player_ej_", AppUtils2.optStringOrEmpty("id", blockJson), "_4_1.html?c1=ff0000");
            this.items.add(new WebItem(iVooxSrc, null));
        } else if (TextUtils.equals(type, "vimeo")) {
            // The block's boolean "autoplay" is written into the query as the text true or false,
            // and a missing flag gives false.
            this.items.add(new WebItem("https://player.vimeo.com/video/" + AppUtils2.optStringOrEmpty("id", blockJson) + "?autoplay=" + blockJson.optBoolean("autoplay", false) + "&follow=0i&muted=1&title=0&byline=0&portrait=0", null));
        } else if (TextUtils.equals(type, "twitch")) {
            String videoIdForTwitch = AppUtils2.optStringOrEmpty("id", blockJson);
            String channelIdForTwitch = AppUtils2.optStringOrEmpty("channel", blockJson);
            String source = null;
            // A video id takes precedence over a channel id; with neither, no element is added.
            if (!TextUtils.isEmpty(videoIdForTwitch)) {
                source = StringBuilderHelper.concat2("video=", videoIdForTwitch);
            } else if (!TextUtils.isEmpty(channelIdForTwitch)) {
                source = StringBuilderHelper.concat2("channel=", channelIdForTwitch);
            }
            if (source != null) {
                this.items.add(new WebItem("https://player.twitch.tv/?parent=www.news-site.example&".concat(source), null));
            }
        } else if (TextUtils.equals(type, "facebook-video")) {
            // These two branches pass inline iframe HTML as the second WebItem argument with a
            // null source, unlike the other web items, which pass a source url first.
            String videoHtml = LogUtils.concat3Builder("<iframe src=\"https://www.facebook.com/plugins/video.php?href=", AppUtils2.optStringOrEmpty("url", blockJson), "\" width=\"100%\" height=\"330\" style=\"border:none;overflow:hidden\" ></iframe>");
            this.items.add(new WebItem(null, videoHtml));
        } else if (TextUtils.equals(type, "facebook-post")) {
            String postHtml = LogUtils.concat3Builder("<iframe src=\"https://www.facebook.com/plugins/post.php?", AppUtils2.optStringOrEmpty("url", blockJson), "\"  width=\"100%\" height=\"274\" style=\"border:none;overflow:hidden\" scrolling=\"no\" frameborder=\"0\" allowTransparency=\"true\" allow=\"encrypted-media\"></iframe>");
            this.items.add(new WebItem(null, postHtml));
        } else if (TextUtils.equals(type, "image-reference") || TextUtils.equals(type, "image-external") || TextUtils.equals(type, "graph-reference") || matchesType(type, "image-reference", typeOthersMap)) {
            String multimediaId2 = blockJson.optString("id");
            Multimedia multimediaItem2 = content != null ? content.findMultimedia(multimediaId2) : null;
            if (multimediaItem2 instanceof VideoItem) {
                // Comparing the list size before and after the marker checks shows whether either
                // player element was added.
                int items_size = this.items.size();
                VideoItem vi = (VideoItem) multimediaItem2;
                String iframe = vi.extra;
                int idx = iframe.indexOf("OO.Player.create('ooyalaplayer', \"");
                if (idx != -1) {
                    // 34 is the length of the searched marker text, so idx now points at the first
                    // id character; the id runs up to the next double quote.
                    idx += 34;
                    // iframe is replaced by the text after the marker. When the marker was found,
                    // the following "media=" search therefore only sees what comes after the
                    // player id.
                    iframe = iframe.substring(idx);
                    String ooyalaId = iframe.substring(0, iframe.indexOf("\""));
                    OoyalaBlock ob = new OoyalaBlock();
                    ob.videoId = ooyalaId;
                    ob.embedId = multimediaItem2.getId();
                    this.items.add(ob);
                }
                int idIndexForJW = iframe.indexOf("media=");
                if (iframe.contains("jwplayer") && idIndexForJW != -1) {
                    // Adding 6 skips the "media=" text itself; the media id is taken as the next
                    // eight characters.
                    idIndexForJW += 6;
                    String jwPlayerId = iframe.substring(idIndexForJW).substring(0, 8);
                    JwPlayerBlock jp = new JwPlayerBlock(null, 0, null, null);
                    jp.mediaId = jwPlayerId;
                    jp.embedId = multimediaItem2.getId();
                    this.items.add(jp);
                }
                // With no player element, the embed becomes a generic web item. Double quotes and
                // closing curly quotes are turned into single quotes so one regex handles both
                // quoting styles. When the embed has no image url, the source is taken from its
                // only img tag, or else from the first iframe src. For <img src="a.png"> the
                // captured source is a.png.
                if (items_size == this.items.size()) {
                    String id = content.getId();
                    String embedHtml = vi.extra;
                    String base_url = vi.getImageUrl();
                    if (embedHtml != null) {
                        embedHtml = embedHtml.replaceAll("\"", "'").replaceAll("\u201d", "'");
                        if (TextUtils.isEmpty(base_url)) {
                            Matcher m = Pattern.compile("<img.*?src='*([^']*)").matcher(embedHtml);
                            // The img source is used only when the HTML starts with an img tag and
                            // contains exactly one; splitting on "<img" yields two parts only in
                            // that case.
                            if (embedHtml.startsWith("<img ") && embedHtml.split("<img").length == 2 && m.find()) {
                                base_url = m.group(1);
                            }
                        }
                        if (TextUtils.isEmpty(base_url)) {
                            Matcher m2 = Pattern.compile("<iframe.*?src='*([^']*)").matcher(embedHtml);
                            if (m2.find()) {
                                base_url = m2.group(1);
                            }
                        }
                    }
                    this.items.add(new WebItem(base_url, embedHtml, embedHtml, vi.getDescription(), vi.getSubtitle(), id));
                }
            } else if (multimediaItem2 instanceof ConfigModel) {
                this.items.add(multimediaItem2);
            } else if (multimediaItem2 == null && !TextUtils.isEmpty(blockUrl)) {
                ConfigModel ir = new ConfigModel();
                ir.setUrl(blockUrl);
                this.items.add(ir);
            }
            Boolean image_reference_visibility = blockVisibility.get("image-reference");
            return image_reference_visibility == null || image_reference_visibility.booleanValue();
        } else if (matchesType(type, "snippet-related-content", typeOthersMap)) {
            // Parses every entry of the article's "cts" array with the lite flag set and drops
            // repeated ids. It then keeps only the items named by the block's related entries, in
            // the order the block lists them. Any failure while parsing leaves the list null, and
            // no element is added.
            ContentList multimediaContentList = null;
            if (contentsJson != null) {
                try {
                    ContentList dffContentList = new ContentList();
                    for (int i = 0; i < contentsJson.length(); i++) {
                        JSONObject contentJsonObject = contentsJson.optJSONObject(i);
                        if (contentJsonObject != null) {
                            // The second argument false keeps redirecting entries, so related
                            // items are not filtered by redirection here.
                            NewsItem contentEntityFromJson = parseContentItem(contentJsonObject, false, true, typeOthers, blockDisplayRules);
                            if (contentEntityFromJson != null && !dffContentList.containsId(contentEntityFromJson.getId())) {
                                dffContentList.add(contentEntityFromJson);
                            }
                        }
                    }
                    multimediaContentList = dffContentList;
                } catch (Exception e3) {
                    logError(e3);
                    e3.printStackTrace();
                }
            }
            if (multimediaContentList != null) {
                ContentList relatedContentList = new ContentList();
                String title = blockJson.optString("title", "");
                JSONArray jsonArray3 = blockJson.optJSONArray("content");
                if (jsonArray3 != null) {
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONObject contentJsonObject2 = jsonArray3.optJSONObject(i);
                        // Ids that match no parsed item are skipped, so the block is added only
                        // when at least one related item was found. Its rule is looked up under
                        // the block's own type string, so an alias type needs its own rule entry.
                        if (matchesType(contentJsonObject2.optString("type"), "snippet-related-content-item", typeOthersMap)) {
                            JSONArray jsonArray4 = contentJsonObject2.optJSONArray("content");
                            if (jsonArray4 != null) {
                                for (int k = 0; k < jsonArray4.length(); k++) {
                                    String idRelatedContent = jsonArray4.optJSONObject(k).optString("id");
                                    Iterable relatedItemsIterable = multimediaContentList.items;
                                    NewsItem existsContent = null;
                                    if (relatedItemsIterable != null) {
                                        Iterator relatedIterator = relatedItemsIterable.iterator();
                                        while (relatedIterator.hasNext()) {
                                            NewsItem next2 = (NewsItem) relatedIterator.next();
                                            if (StringUtils3.equalsSafe(next2 != null ? next2.getId() : null, idRelatedContent)) {
                                                existsContent = next2;
                                                break;
                                            }
                                        }
                                    }
                                    if (existsContent != null) {
                                        relatedContentList.add(existsContent);
                                    }
                                }
                            }
                        }
                    }
                }
                if (!relatedContentList.isEmpty()) {
                    this.items.add(new RelatedContentBlock(zero, title, relatedContentList));
                }
            }
            Boolean item_ad_visibility = blockVisibility.get(type);
            return item_ad_visibility == null || item_ad_visibility.booleanValue();
        } else if (matchesType(type, "snippet-keysblock", typeOthersMap) || TextUtils.equals(type, "snippet-keyblock")) {
            String title2 = AppUtils2.optStringOrEmpty("title", blockJson);
            String byline = AppUtils2.optStringOrEmpty("byline", blockJson);
            JSONObject imageJson = blockJson.optJSONObject("img");
            ConfigModel keyImage = null;
            if (imageJson != null) {
                String src2 = AppUtils2.optStringOrEmpty("src", imageJson);
                String name = AppUtils2.optStringOrEmpty("id", imageJson);
                keyImage = new ConfigModel();
                keyImage.setUrl(src2);
                keyImage.setId(name);
            }
            if (!TextUtils.isEmpty(title2)) {
                ListStartElement startElement = new ListStartElement(title2, byline);
                startElement.setPosition(blockPosition);
                this.items.add(startElement);
            }
            JSONArray jsonArray5 = blockJson.optJSONArray("content");
            if (jsonArray5 != null) {
                for (int i = 0; i < jsonArray5.length(); i++) {
                    JSONObject contentJsonObject3 = jsonArray5.optJSONObject(i);
                    String innerType2 = contentJsonObject3.optString("type");
                    if (TextUtils.equals(innerType2, "snippet-keysblock-item") || TextUtils.equals(innerType2, "snippet-keyblock-item")) {
                        // An item with nested content is split by collectTypedContent into "key"
                        // texts and "key-description" texts. An item whose content is plain text
                        // becomes a single key with no values and no title.
                        KeyPointsBlock keyPointsBlock = new KeyPointsBlock();
                        ArrayList<String> keys = new ArrayList<>();
                        JSONArray jsonArray6 = contentJsonObject3.optJSONArray("content");
                        if (jsonArray6 != null) {
                            ArrayList<String> values = new ArrayList<>();
                            collectTypedContent(jsonArray6, keys, values, "key", "key-description");
                            keyPointsBlock.title = title2;
                            keyPointsBlock.keys = keys;
                            keyPointsBlock.values = values;
                            keyPointsBlock.image = keyImage;
                        } else {
                            keys.add(contentJsonObject3.optString("content"));
                            keyPointsBlock.keys = keys;
                            keyPointsBlock.image = keyImage;
                        }
                        this.items.add(keyPointsBlock);
                    }
                }
            } else {
                String keyContent = blockJson.optString("content");
                ArrayList keys2 = new ArrayList<>();
                keys2.add(keyContent);
                KeyPointsBlock keyPointsBlock2 = new KeyPointsBlock();
                keyPointsBlock2.keys = keys2;
                keyPointsBlock2.image = keyImage;
                this.items.add(keyPointsBlock2);
            }
            Boolean keysblock_visibility = blockVisibility.get("snippet-keysblock");
            return keysblock_visibility == null || keysblock_visibility.booleanValue();
        } else if (matchesType(type, "player-card-snippet", typeOthersMap)) {
            String playerName = AppUtils2.optStringOrEmpty("name", blockJson);
            String number = AppUtils2.optStringOrEmpty("number", blockJson);
            String playerPosition = AppUtils2.optStringOrEmpty("playerPosition", blockJson);
            String age = AppUtils2.optStringOrEmpty("age", blockJson);
            String firstNationality = AppUtils2.optStringOrEmpty("firstNationality", blockJson);
            String teamLogo = AppUtils2.optStringOrEmpty("teamLogo", blockJson);
            String teamName = AppUtils2.optStringOrEmpty("teamName", blockJson);
            String image = AppUtils2.optStringOrEmpty("img", blockJson);
            String competitionName = AppUtils2.optStringOrEmpty("competitionName", blockJson);
            String playedGames = AppUtils2.optStringOrEmpty("playedGames", blockJson);
            String totalGames = AppUtils2.optStringOrEmpty("totalGames", blockJson);
            String goals = AppUtils2.optStringOrEmpty("goals", blockJson);
            String yellowCards = AppUtils2.optStringOrEmpty("yellowCards", blockJson);
            String redCards = AppUtils2.optStringOrEmpty("redCards", blockJson);
            String totalCards = AppUtils2.optStringOrEmpty("totalCards", blockJson);
            String avgCards = AppUtils2.optStringOrEmpty("avgCards", blockJson);
            String avgGoals = AppUtils2.optStringOrEmpty("avgGoals", blockJson);
            String playerMainLink = AppUtils2.optStringOrEmpty("playerMainLink", blockJson);
            String playerDetailLink = AppUtils2.optStringOrEmpty("playerDetailLink", blockJson);
            String competitorMainLink = AppUtils2.optStringOrEmpty("competitorMainLink", blockJson);
            String typeCardSnippet = AppUtils2.optStringOrEmpty("typeCardSnippet", blockJson);
            CardData playerCardBlock = new CardData(zero, typeCardSnippet, playerName, playerPosition, teamLogo, firstNationality, competitionName, image, playedGames, goals, avgGoals, playerMainLink, playerDetailLink,
                    competitorMainLink, null, number, age, teamName, totalGames, yellowCards, redCards, totalCards, avgCards);
            this.items.add(playerCardBlock);
            Boolean player_card_visibility = blockVisibility.get(type);
            return player_card_visibility == null || player_card_visibility.booleanValue();
        } else if (matchesType(type, "competitor-card-snippet", typeOthersMap)) {
            String competitorName = AppUtils2.optStringOrEmpty("name", blockJson);
            String teamPosition = AppUtils2.optStringOrEmpty("teamPosition", blockJson);
            String country = AppUtils2.optStringOrEmpty("country", blockJson);
            String teamLogo = AppUtils2.optStringOrEmpty("teamLogo", blockJson);
            String image = AppUtils2.optStringOrEmpty("img", blockJson);
            String tournament = AppUtils2.optStringOrEmpty("tournament", blockJson);
            String competitionPoints = AppUtils2.optStringOrEmpty("competitionPoints", blockJson);
            String playedGames = AppUtils2.optStringOrEmpty("playedGames", blockJson);
            String playedWon = AppUtils2.optStringOrEmpty("playedWon", blockJson);
            String playedDrawn = AppUtils2.optStringOrEmpty("playedDrawn", blockJson);
            String playedLost = AppUtils2.optStringOrEmpty("playedLost", blockJson);
            String goals = AppUtils2.optStringOrEmpty("goals", blockJson);
            String goalsConceded = AppUtils2.optStringOrEmpty("goalsConceded", blockJson);
            String avgGoalsFor = AppUtils2.optStringOrEmpty("avgGoalsF", blockJson);
            String avgGoalsConceded = AppUtils2.optStringOrEmpty("avgGoalsC", blockJson);
            String competitorMainLink = AppUtils2.optStringOrEmpty("competitorMainLink", blockJson);
            String competitorDetailLink = AppUtils2.optStringOrEmpty("competitorDetailLink", blockJson);
            String typeCardSnippet = AppUtils2.optStringOrEmpty("typeCardSnippet", blockJson);
            CompetitorCardBlock competitorCardBlock = new CompetitorCardBlock(zero, typeCardSnippet, competitorName, teamPosition, teamLogo, country, tournament, image, playedGames, goals, avgGoalsFor, null, null,
                    competitorMainLink, competitorDetailLink, competitionPoints, playedWon, playedDrawn, playedLost, goalsConceded, avgGoalsConceded);
            this.items.add(competitorCardBlock);
            Boolean competitor_card_visibility = blockVisibility.get(type);
            return competitor_card_visibility == null || competitor_card_visibility.booleanValue();
        } else if (matchesType(type, "snippet-card", typeOthersMap)) {
            String cardTitle = AppUtils2.optStringOrEmpty("title", blockJson);
            String cardByline = AppUtils2.optStringOrEmpty("byline", blockJson);
            CardStartElement cardStartElement = new CardStartElement(cardTitle, cardByline);
            cardStartElement.setPosition(blockPosition);
            this.items.add(cardStartElement);
            JSONArray cardContent = blockJson.optJSONArray("content");
            if (cardContent != null) {
                for (int i = 0; i < cardContent.length(); i++) {
                    JSONObject cardItemJson = cardContent.optJSONObject(i);
                    if (TextUtils.equals(cardItemJson.optString("type"), "snippet-card-item")) {
                        JSONArray cardItemContent = cardItemJson.optJSONArray("content");
                        if (cardItemContent != null) {
                            CardItemBlock cardItemBlock = new CardItemBlock(0);
                            ArrayList terms = new ArrayList<>();
                            ArrayList descriptions = new ArrayList<>();
                            collectTypedContent(cardItemContent, terms, descriptions, "term", "description");
                            cardItemBlock.title = cardTitle;
                            cardItemBlock.descriptions = descriptions;
                            cardItemBlock.terms = terms;
                            this.items.add(cardItemBlock);
                        } else {
                            String cardText = cardItemJson.optString("content");
                            ArrayList descriptions = new ArrayList<>();
                            descriptions.add(cardText);
                            CardItemBlock cardItemBlock = new CardItemBlock(0);
                            cardItemBlock.descriptions = descriptions;
                            this.items.add(cardItemBlock);
                        }
                    }
                }
            } else {
                String cardText = blockJson.optString("content");
                ArrayList descriptions = new ArrayList<>();
                descriptions.add(cardText);
                CardItemBlock cardItemBlock = new CardItemBlock(0);
                cardItemBlock.descriptions = descriptions;
                this.items.add(cardItemBlock);
            }
            Boolean card_visibility = blockVisibility.get("snippet-card");
            return card_visibility == null || card_visibility.booleanValue();
        } else if (matchesType(type, "snippet-interview", typeOthersMap)) {
            String title3 = AppUtils2.optStringOrEmpty("title", blockJson);
            HeadingStartElement headerElement = new HeadingStartElement(title3);
            headerElement.setPosition(blockPosition);
            this.items.add(headerElement);
            JSONArray arrayObject = blockJson.optJSONArray("content");
            if (arrayObject != null) {
                for (int i = 0; i < arrayObject.length(); i++) {
                    JSONObject jsonObject2 = arrayObject.optJSONObject(i);
                    String type2 = jsonObject2.optString("type");
                    if (TextUtils.equals(type2, "snippet-interview-item")) {
                        JSONArray contentArray2 = jsonObject2.optJSONArray("content");
                        if (contentArray2 != null) {
                            String question = "";
                            String answer = "";
                            for (int k = 0; k < contentArray2.length(); k++) {
                                JSONObject contentJsonObject4 = contentArray2.optJSONObject(k);
                                String contentType = contentJsonObject4.optString("type");
                                if (TextUtils.equals(contentType, "term")) {
                                    question = contentJsonObject4.optString("content");
                                } else if (TextUtils.equals(contentType, "description")) {
                                    answer = contentJsonObject4.optString("content");
                                }
                            }
                            DefinitionBlock definitionBlock = new DefinitionBlock(question, answer);
                            definitionBlock.setPosition(blockPosition);
                            this.items.add(definitionBlock);
                            // Flushing after every pair puts each question and answer in its own
                            // group. An interview inside a summary therefore also splits the
                            // summary's pending elements.
                            flushItemsGroup();
                        }
                    } else if (matchesType(type2, "ad-slot", typeOthersMap)) {
                        Ad2 adSlot = new Ad2(null, null);
                        // An ad slot between items takes the current group count, which places it
                        // after the pairs flushed so far.
                        adSlot.setPosition(this.groups.size());
                        this.adSlots.add(adSlot);
                    }
                }
            }
            Boolean interview_visibility = blockVisibility.get("snippet-interview");
            return interview_visibility == null || interview_visibility.booleanValue();
        } else if (matchesType(type, "snippet-quote", typeOthersMap)) {
            // Each "snippet-quote-item" becomes a QuoteBlock with author and text. A block without
            // an item array falls back to plain flow text, not a quote.
            JSONArray contentArray = blockJson.optJSONArray("content");
            if (contentArray != null) {
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject contentJsonObject5 = contentArray.optJSONObject(i);
                    if (TextUtils.equals(contentJsonObject5.optString("type"), "snippet-quote-item")) {
                        QuoteBlock quoteBlock = new QuoteBlock();
                        String source2 = contentJsonObject5.optString("author");
                        String text = contentJsonObject5.optString("content");
                        quoteBlock.author = source2;
                        quoteBlock.text = text;
                        quoteBlock.setPosition(blockPosition);
                        this.items.add(quoteBlock);
                    }
                }
            } else {
                String quoteText = blockJson.optString("content");
                FlowText textBlock = new FlowText();
                textBlock.text = quoteText;
                this.items.add(textBlock);
            }
            Boolean quote_visibility = blockVisibility.get("snippet-quote");
            return quote_visibility == null || quote_visibility.booleanValue();
        } else if (matchesType(type, "orderlist", typeOthersMap) || matchesType(type, "unorderlist", typeOthersMap)) {
            // List entries keep only each child's "content" text, in order. When the array is
            // missing, no element is added and visibilityStatus stays true, so the branch returns
            // true.
            JSONArray contentArray3 = blockJson.optJSONArray("content");
            ArrayList listContent = new ArrayList<>();
            Boolean visibilityStatus = Boolean.TRUE;
            if (contentArray3 != null) {
                for (int i = 0; i < contentArray3.length(); i++) {
                    listContent.add(contentArray3.optJSONObject(i).optString("content"));
                }
                BulletList bt;
                if (matchesType(type, "orderlist", typeOthersMap)) {
                    bt = new OrderedListBlock(null);
                    visibilityStatus = blockVisibility.get("orderlist");
                } else {
                    bt = new UnorderedListBlock(null);
                    visibilityStatus = blockVisibility.get("unorderlist");
                }
                bt.items = listContent;
                bt.setPosition(blockPosition);
                this.items.add(bt);
            }
            return visibilityStatus == null || visibilityStatus.booleanValue();
        } else if (matchesType(type, "snippet-ranking", typeOthersMap)) {
            String title4 = AppUtils2.optStringOrEmpty("title", blockJson);
            JSONArray jsonArray7 = blockJson.optJSONArray("content");
            if (jsonArray7 != null) {
                RankingBlock rankingBlock = new RankingBlock();
                rankingBlock.title = title4;
                ArrayList arrayList = new ArrayList<>();
                for (int k = 0; k < jsonArray7.length(); k++) {
                    JSONObject jsonObject3 = jsonArray7.optJSONObject(k);
                    if (TextUtils.equals(jsonObject3.optString("type"), "list-item")) {
                        arrayList.add(jsonObject3.optString("content"));
                    }
                }
                rankingBlock.items = arrayList;
                this.items.add(rankingBlock);
            } else {
                RankingHeader rankingHeader = new RankingHeader(title4);
                rankingHeader.setPosition(blockPosition);
                this.items.add(rankingHeader);
            }
            Boolean ranking_visibility = blockVisibility.get("snippet-ranking");
            return ranking_visibility == null || ranking_visibility.booleanValue();
        } else if (matchesType(type, "summary", typeOthersMap)) {
            String summaryTitle = AppUtils2.optStringOrEmpty("title", blockJson);
            if (!TextUtils.isEmpty(summaryTitle)) {
                addTextParagraph(summaryTitle);
            }
            JSONArray contentJson = blockJson.optJSONArray("content");
            if (contentJson != null) {
                for (int i22 = 0; i22 < contentJson.length(); i22++) {
                    parseBlock(content, blockPosition, contentJson.optJSONObject(i22), typeOthers, blockDisplayRules, contentsJson);
                }
            }
            Boolean summary_visibility = blockVisibility.get("summary");
            return summary_visibility == null || summary_visibility.booleanValue();
        } else if (matchesType(type, "ad-slot", typeOthersMap)) {
            Ad2 adSlotBlock = new Ad2(null, null);
            adSlotBlock.setPosition(this.groups.size());
            this.adSlots.add(adSlotBlock);
        } else if (matchesType(type, "amazon", typeOthersMap) || matchesType(type, "aliexpress", typeOthersMap) || matchesType(type, "afiliado", typeOthersMap)) {
            AffiliateItem affiliateItem = new AffiliateItem(0, null, null, null, null, null, null, "EUR", null, null, null);
            affiliateItem.url = blockUrl;
            affiliateItem.name = AppUtils2.optStringOrEmpty("name", blockJson);
            affiliateItem.asin = AppUtils2.optStringOrEmpty("asin", blockJson);
            affiliateItem.price = AppUtils2.optStringOrEmpty("price", blockJson);
            affiliateItem.discount = AppUtils2.optStringOrEmpty("save", blockJson);
            affiliateItem.discountCode = AppUtils2.optStringOrEmpty("discountCode", blockJson);
            affiliateItem.setPosition(this.groups.size());
            this.items.add(affiliateItem);
        }
        // Reached by branches that do not return their own flag, and by unknown types, which add
        // nothing.
        return false;
    }

    /**
     * Builds an Article2 from one content JSON. Header fields, rating, links, supports, subtitles,
     * summaries, signatures and tags are read first, then set on the model in the order
     * attachMultimedia depends on. The type, lite flag, vertical flag and publish date must be in
     * place before attachMultimedia runs, and the multimedia map must exist before the body walk.
     * The lite version skips comments, body text, supports, subtitles and summaries.
     */
    public final Article2 parseArticle(JSONObject jsonObject, boolean liteVersion, String typeOthers, String displayRules, String type) {
        // isNull is true for a missing key or a JSON null, so each of these fields becomes an
        // empty string in both cases.
        String eventId = jsonObject.isNull("id") ? "" : jsonObject.optString("id");
        String titleCintillo = jsonObject.isNull("antetitulo") ? "" : jsonObject.optString("antetitulo");
        String ctasoc = jsonObject.isNull("cintillo") ? "" : jsonObject.optString("cintillo");
        String codeComments = jsonObject.isNull("codeComments") ? "" : jsonObject.optString("codeComments");
        String entradilla = jsonObject.isNull("entradilla") ? "" : jsonObject.optString("entradilla");
        String sponsorIntro = jsonObject.isNull("sponsorIntro") ? "" : jsonObject.optString("sponsorIntro");
        String firstPublishedAt = jsonObject.isNull("firstPublishedAt") ? "" : jsonObject.optString("firstPublishedAt");
        JSONObject publishedAtOb = jsonObject.optJSONObject("publishedAt");
        // The publish date is read from "publishedAt.date" when "publishedAt" is an object, and
        // from "publishedAt" itself otherwise.
        String publishedAt = publishedAtOb != null ? publishedAtOb.optString("date") : jsonObject.optString("publishedAt");
        String sectionId = jsonObject.isNull("sectionId") ? "" : jsonObject.optString("sectionId");
        String eventIdFromJson = jsonObject.optString("idapisportevent");
        String patrocinio = jsonObject.optString("patrocinio");
        String section = jsonObject.isNull("seccion") ? "" : jsonObject.optString("seccion");
        String body = jsonObject.isNull("texto") ? "" : jsonObject.optString("texto");
        String csctitulo = jsonObject.isNull("titulo") ? "" : jsonObject.optString("titulo");
        String urlShare = jsonObject.isNull("url") ? "" : jsonObject.optString("url");
        String model = jsonObject.isNull("model") ? "" : jsonObject.optString("model");
        int ttlComments = jsonObject.optInt("ttlComments");
        boolean showTimeline = jsonObject.optBoolean("showTimeline", false);
        boolean hasVideo = jsonObject.optBoolean("hasVideo", false);
        boolean tipoWeb = jsonObject.optBoolean("tipoWeb", false);
        boolean param_premium = jsonObject.optBoolean("isPremium", false);
        boolean param_special = jsonObject.optBoolean("isSpecial", false);
        boolean param_preview = jsonObject.optBoolean("isPreview", false);
        boolean param_omitir_cursiva = jsonObject.optBoolean("omitir_cursiva", false);
        String accessType = jsonObject.optString("tipoAcceso");
        NamedScore rating;
        // A rating is built only when "valoracion" is present and the type is one of the three
        // review types; any other type leaves it null. A non-numeric score makes parseFloat throw,
        // which ends the whole parse in parseContentItem's catch.
        if (!jsonObject.isNull("valoracion")) {
            String ratingName = AppUtils2.optStringOrEmpty("nombre", jsonObject);
            String ratingScore = AppUtils2.optStringOrEmpty("valoracion", jsonObject);
            float ratingScoreFloat = TextUtils.isEmpty(ratingScore) ? 0.0f : Float.parseFloat(ratingScore);
            String ratingGenre = AppUtils2.optStringOrEmpty("genero", jsonObject);
            switch (type) {
                case "criticacine":
                    rating = new MovieRating(ratingName, ratingScoreFloat, ratingGenre, AppUtils2.optStringOrEmpty("director", jsonObject), AppUtils2.optStringOrEmpty("anio", jsonObject), AppUtils2.optStringOrEmpty("duracion", jsonObject), AppUtils2.optStringOrEmpty("nacionalidad", jsonObject), AppUtils2.optStringOrEmpty("interpretes", jsonObject));
                    break;
                case "criticagastro": {
                    // Gastronomy scores are published on a scale four times larger
                    float ratingScoreFloat2 = ratingScoreFloat / 4.0f;
                    String location = AppUtils2.optStringOrEmpty("localidad", jsonObject);
                    String price = AppUtils2.optStringOrEmpty("precio", jsonObject);
                    String gastroKitchenStr = AppUtils2.optStringOrEmpty("valoracionCocina", jsonObject);
                    float gastroKitchenFloat = !TextUtils.isEmpty(gastroKitchenStr) ? Float.parseFloat(gastroKitchenStr) / 4.0f : 0.0f;
                    String gastroCellarStr = AppUtils2.optStringOrEmpty("valoracionBodega", jsonObject);
                    float gastroCellarFloat = !TextUtils.isEmpty(gastroCellarStr) ? Float.parseFloat(gastroCellarStr) / 4.0f : 0.0f;
                    String gastroServiceStr = AppUtils2.optStringOrEmpty("valoracionServicio", jsonObject);
                    float gastroServiceFloat = !TextUtils.isEmpty(gastroServiceStr) ? Float.parseFloat(gastroServiceStr) / 4.0f : 0.0f;
                    String decorationStr = AppUtils2.optStringOrEmpty("valoracionDecoracion", jsonObject);
                    float decorationFloat = !TextUtils.isEmpty(decorationStr) ? Float.parseFloat(decorationStr) / 4.0f : 0.0f;
                    rating = new GastroRating(ratingName, ratingScoreFloat2, ratingGenre, location, price, gastroKitchenFloat, gastroCellarFloat, gastroServiceFloat, decorationFloat);
                    break;
                }
                case "criticamusica":
                    rating = new NamedScoreParcel(ratingName, ratingScoreFloat, ratingGenre, AppUtils2.optStringOrEmpty("discografica", jsonObject), AppUtils2.optStringOrEmpty("artista", jsonObject));
                    break;
                default:
                    rating = null;
                    break;
            }
        } else {
            rating = null;
        }
        String assignedBlock = jsonObject.optString("assignedBlock");
        String assignedBlockType = jsonObject.optString("typeBlock");
        // Related links come from "ademas"; only when that yields nothing is
        // "relatedLinks.content" tried.
        ArrayList<RelatedLink> relatedMenu = parseRelatedLinks(jsonObject.optJSONArray("ademas"));
        if (relatedMenu.isEmpty()) {
            JSONObject relatedLinksOb = jsonObject.optJSONObject("relatedLinks");
            if (relatedLinksOb != null) {
                relatedMenu = parseRelatedLinks(relatedLinksOb.optJSONArray("content"));
            }
        }
        // Support links are read from "apoyos" with title, link and description, and non-object
        // entries are skipped.
        JSONArray supportsArr = jsonObject.optJSONArray("apoyos");
        ArrayList<AppoyoLink> supports = new ArrayList<>();
        if (supportsArr != null) {
            for (int i = 0; i < supportsArr.length(); i++) {
                JSONObject supportOb = supportsArr.optJSONObject(i);
                AppoyoLink support = null;
                if (supportOb != null) {
                    support = new AppoyoLink(null, null, null);
                    support.title = AppUtils2.optStringOrEmpty("titulo", supportOb);
                    support.link = AppUtils2.optStringOrEmpty("enlace", supportOb);
                    support.description = AppUtils2.optStringOrEmpty("descripcion", supportOb);
                }
                if (support != null) {
                    supports.add(support);
                }
            }
        }
        // Subtitles keep their kicker text, title and url; non-object entries are skipped.
        JSONArray subtitlesArr = jsonObject.optJSONArray("subtitulos");
        ArrayList<Subtitle> subtitles2 = new ArrayList<>();
        if (subtitlesArr != null) {
            for (int i2 = 0; i2 < subtitlesArr.length(); i2++) {
                JSONObject subtitleOb = subtitlesArr.optJSONObject(i2);
                Subtitle subtitle = null;
                if (subtitleOb != null) {
                    subtitle = new Subtitle(null, null, null);
                    subtitle.text = AppUtils2.optStringOrEmpty("cintillo", subtitleOb);
                    subtitle.title = AppUtils2.optStringOrEmpty("titulo", subtitleOb);
                    subtitle.link = AppUtils2.optStringOrEmpty("url", subtitleOb);
                }
                if (subtitle != null) {
                    subtitles2.add(subtitle);
                }
            }
        }
        JSONArray summariesArr = jsonObject.optJSONArray("sumarios");
        ArrayList<Summary> summaries = new ArrayList<>();
        if (summariesArr != null) {
            for (int i3 = 0; i3 < summariesArr.length(); i3++) {
                JSONObject summaryOb = summariesArr.optJSONObject(i3);
                Summary summary = null;
                if (summaryOb != null) {
                    summary = new Summary(null, null, 0, null, null, null, null);
                    summary.multimediaId = AppUtils2.optStringOrEmpty("multimediaId", summaryOb);
                    summary.body = AppUtils2.optStringOrEmpty("body", summaryOb);
                    summary.position = AppUtils2.optStringOrEmpty("position", summaryOb);
                    summary.paragraph = summaryOb.optInt("paragraph");
                    summary.size = AppUtils2.optStringOrEmpty("size", summaryOb);
                    summary.title = AppUtils2.optStringOrEmpty("title", summaryOb);
                    summary.link = AppUtils2.optStringOrEmpty("link", summaryOb);
                    // A summary with no title, no body and no multimedia id carries nothing to
                    // show and is discarded. The check after the body walk also drops those whose
                    // multimedia is not found.
                    if (TextUtils.isEmpty(summary.title) && TextUtils.isEmpty(summary.body) && TextUtils.isEmpty(summary.multimediaId)) {
                        summary = null;
                    }
                }
                if (summary != null) {
                    summaries.add(summary);
                }
            }
        }
        String firmaMock;
        if (!jsonObject.isNull("sponsor")) {
            firmaMock = jsonObject.optString("sponsor");
        } else {
            firmaMock = "";
        }
        ArrayList<Signature2> mauthors;
        // A non-empty "sponsor" replaces the "firmas" list with a single signature holding only
        // that name.
        if (!TextUtils.isEmpty(firmaMock)) {
            Signature2 rawFirma = new Signature2();
            rawFirma.name = firmaMock;
            mauthors = new ArrayList<>();
            mauthors.add(rawFirma);
        } else {
            mauthors = parseSignatures(jsonObject.optJSONArray("firmas"));
        }
        ArrayList<Tag> tags = parseTags(jsonObject.optJSONArray("tags"));
        ArrayList<Tag> hiddentags = parseTags(jsonObject.optJSONArray("hiddenTags"));
        ArrayList<String> iabTaxonomies = parseIabTaxonomies(jsonObject);
        Article2 c = new Article2();
        // A "livestream" article is stored with type "video". attachMultimedia reads this type, so
        // such an article keeps only a video as its media.
        c.setType(type.equals("livestream") ? "video" : type);
        c.enableLiteVersion(liteVersion);
        c.setId(eventId);
        c.setCintillo(ctasoc);
        c.setSectionId(sectionId);
        c.setSectionName(section);
        c.setTitulo(csctitulo);
        c.setLink(urlShare);
        c.setModel(model);
        c.setTipoWeb(tipoWeb);
        c.setAccessType(accessType);
        c.setShowTimeLine(showTimeline);
        c.setPremium(param_premium);
        c.setSpecial(param_special);
        c.setPreview(param_preview);
        c.setOmitirCursiva(param_omitir_cursiva);
        // The sport event id prefers "idapisportevent" and falls back to "eventId".
        c.setIdApiSportEvent(TextUtils.isEmpty(eventIdFromJson) ? jsonObject.optString("eventId") : eventIdFromJson);
        c.setPatrocinio(patrocinio);
        c.setFirmas(mauthors);
        c.setTags(tags);
        c.setHiddenTags(hiddentags);
        c.setIabTaxonomies(iabTaxonomies);
        c.setFirstPublishedAt(firstPublishedAt);
        c.setPublishedAt(publishedAt);
        c.setAntetitulo(titleCintillo);
        if (rating != null) {
            c.setRating(rating);
        }
        c.setAssignedBlock(assignedBlock);
        c.setTypeBlock(assignedBlockType);
        c.setVertical(jsonObject.optBoolean("isVertical", false));
        c.setPowerRankingId(jsonObject.optString("powerRankingId"));
        // Must follow the calls above and come before the body walk. attachMultimedia reads the
        // type, lite flag, vertical flag and publish time, and parseBlock later looks up video and
        // image ids in the map it builds.
        attachMultimedia(c, jsonObject.optJSONArray("multimedia"));
        c.setAdemas(relatedMenu);
        c.setEntradilla(entradilla);
        c.setSponsorIntro(sponsorIntro);
        if (!liteVersion) {
            c.setCodeComments(codeComments);
            String normalizedTextKey;
            // With useAppText set, "normalizedtext_app" is read when present and "normalizedtext"
            // otherwise; without the flag only "normalizedtext" is read.
            if (this.useAppText) {
                normalizedTextKey = "normalizedtext_app";
                if (!jsonObject.has("normalizedtext_app")) {
                    normalizedTextKey = "normalizedtext";
                }
            } else {
                normalizedTextKey = "normalizedtext";
            }
            JSONArray normalizedText = jsonObject.optJSONArray(normalizedTextKey);
            c.setUrlMostViewed(jsonObject.isNull("mostViewed") ? "" : jsonObject.optString("mostViewed"));
            c.setUrlPlayList(jsonObject.isNull("playlist") ? "" : jsonObject.optString("playlist"));
            // The block walk runs only when it is enabled and the chosen array exists. Otherwise
            // the raw "texto" body goes through applyClaroRules with the type aliases.
            boolean useNormalizedText2 = this.useNormalizedText && normalizedText != null;
            if (!useNormalizedText2) {
                c.applyClaroRules(body, typeOthers);
            } else {
                // The walk starts from fresh shared state. summaries is replaced by an empty list,
                // so in this mode no summaries are set on the article.
                summaries = new ArrayList<>();
                this.groups = new ArrayList<>();
                this.adSlots = new ArrayList<>();
                this.items = new ArrayList<>();
                boolean groupConsumed = false;
                // Each block whose parseBlock result is true closes a group holding everything
                // collected since the previous close, including elements from earlier false
                // blocks. For a paragraph, an affiliate block and a paragraph, with results true,
                // false, true, the groups are [p1] and [affiliate, p2]. The article's "cts" array
                // is passed on for related-content snippets.
                for (int i4 = 0; i4 < normalizedText.length(); i4++) {
                    boolean status = parseBlock(c, i4, normalizedText.optJSONObject(i4), typeOthers, displayRules, jsonObject.optJSONArray("cts"));
                    groupConsumed = !status;
                    if (status || i4 == normalizedText.length()) {
                        flushItemsGroup();
                        groupConsumed = true;
                    }
                }
                // Closes the last group when the final blocks returned false. flushItemsGroup
                // ignores an empty pending list, so no empty group results.
                if (groupConsumed) {
                    flushItemsGroup();
                }
                c.setTexto(this.groups);
                c.setAds(this.adSlots);
            }
            // These are set only on a full parse, which keeps lite articles free of comment
            // counts, supports and subtitles.
            c.setTtlComments(ttlComments);
            c.setApoyos(supports);
            c.setSubtitulos(subtitles2);
            if (!useNormalizedText2) {
                c.setSumarios(summaries);
            }
        }
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked. A summary is kept when it has a title or a body, or when its multimedia id
        // resolves.
        for (int j = summaries.size() - 1; j >= 0; j--) {
            Summary summCheck = summaries.get(j);
            if (TextUtils.isEmpty(summCheck.title) && TextUtils.isEmpty(summCheck.body) && c.findMultimedia(summCheck.multimediaId) == null) {
                summaries.remove(j);
            }
        }
        // hasVideo is true from the JSON flag, or when findMultimediaVideo finds a video in the
        // attached media.
        c.setHasVideo(hasVideo || c.findMultimediaVideo() != null);
        return c;
    }

    /**
     * Merges affiliate data into the given items. The JSON root is keyed by each item's "asin",
     * and an item with no entry is left unchanged. Matching items get affiliate, validity, price,
     * discount, currency and availability overwritten, with missing values read as empty strings
     * or false. Malformed JSON leaves every item untouched, and the same list object is returned
     * in both cases.
     */
    @Override
    public final List applyAffiliateData(String json, ArrayList affiliateItems) {
        try {
            JSONObject root = new JSONObject(json);
            for (AffiliateItem item : (ArrayList<AffiliateItem>) affiliateItems) {
                JSONObject affiliateJson = root.optJSONObject(item.asin);
                if (affiliateJson != null) {
                    item.affiliate = AppUtils2.optStringOrEmpty("afiliado", affiliateJson);
                    item.valid = affiliateJson.optBoolean("valido", false);
                    item.price = AppUtils2.optStringOrEmpty("precio", affiliateJson);
                    item.discount = AppUtils2.optStringOrEmpty("descuento", affiliateJson);
                    item.currency = AppUtils2.optStringOrEmpty("divisa", affiliateJson);
                    item.available = affiliateJson.optBoolean("disponible", false);
                }
            }
            return affiliateItems;
        } catch (JSONException e) {
            e.printStackTrace();
            return affiliateItems;
        }
    }

    /**
     * Parses a full content item: the same as parseContentWithFlag with the article flag set.
     */
    @Override
    public final NewsItem parseContent(String json, String typeOthers, String blockDisplayRules) {
        return parseContentWithFlag(json, typeOthers, blockDisplayRules, true);
    }

    /**
     * Parses the JSON text and builds the content with the lite flag off; unparsable text is
     * logged and gives null. For an article with grouped body text, it then drops repeated embeds.
     * The url of an unpaired embed is remembered across groups, and the next embed with that url
     * is removed and the memory cleared. An embed with a different url is kept but not remembered.
     */
    @Override
    public final NewsItem parseContentWithFlag(String json, String typeOthers, String blockDisplayRules, boolean isArticle) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            logError(e);
            return null;
        }
        NewsItem contentEntity = parseContentItem(jsonObject, isArticle, false, typeOthers, blockDisplayRules);
        if (contentEntity instanceof Article2) {
            Article2 article = (Article2) contentEntity;
            if (article.getTexto() != null) {
                // Removes the second of each pair of identical Instagram embeds
                String last_instagram_id = null;
                for (ContentBlock bt : (List<ContentBlock>) article.getTexto()) {
                    ArrayList<ContentElement> contentElementList = new ArrayList<>();
                    List elements = bt.elements;
                    if (elements != null) {
                        for (ContentElement ce : (List<ContentElement>) elements) {
                            // Traced with urls A, B, A, A: the first A is remembered, B is kept
                            // but not remembered, the second A is removed and the memory cleared,
                            // and the last A is remembered and kept.
                            if (ce instanceof InstagramBlock) {
                                if (last_instagram_id == null) {
                                    last_instagram_id = ((InstagramBlock) ce).url;
                                    continue;
                                }
                                if (TextUtils.equals(last_instagram_id, ((InstagramBlock) ce).url)) {
                                    contentElementList.add(ce);
                                    last_instagram_id = null;
                                }
                            }
                        }
                    }
                    // The elements marked in this group are removed after its scan finishes, so
                    // the iteration above never sees a list changing under it.
                    bt.elements.removeAll(contentElementList);
                }
            }
        }
        return contentEntity;
    }

    /**
     * Builds a page list from "cts" and can wrap runs of items in sections described by "blocks".
     * Each standalone item counts towards the limit once, and so does each section closed during
     * the walk; -1 takes the whole array. Items are parsed with the lite flag set and with
     * parseContent as the flag that drops redirecting items. After the walk, a pending section is
     * appended, display rules go through applyLayout when given, and partitionItems runs. Any
     * exception is logged and returns null.
     */
    @Override
    public final ContentList parseContentPage(String jsonString, int limit, String displayRules, boolean parseContent) {
        ArrayList<String> allAreas = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(jsonString);
            ContentList contentList = new ContentList();
            String id = AppUtils2.optStringOrEmpty("id", root);
            String title = AppUtils2.optStringOrEmpty("titulo", root);
            String sectionId = AppUtils2.optStringOrEmpty("sectionId", root);
            JSONObject authorJson = root.optJSONObject("author");
            contentList.name = id;
            contentList.title = title;
            contentList.sectionId = sectionId;
            if (authorJson != null) {
                contentList.author = parseAuthor(authorJson);
            }
            JSONArray cts = root.optJSONArray("cts");
            JSONArray blocks = root.optJSONArray("blocks");
            if (cts != null) {
                // The count limit: -1 means the array length, otherwise the smaller of limit and
                // the length, so a limit of 20 over 12 entries allows 12.
                int max = limit == -1 ? cts.length() : Math.min(limit, cts.length());
                ArrayList<NewsItem> currentBlock = new ArrayList<>();
                ArrayList<String> processedBlocks = new ArrayList<>();
                ArrayList<BlockInfo> allBlocksInfo = new ArrayList<>();
                // Block descriptions are parsed up front, and entries that parseContentBlock
                // returns as null are left out.
                if (blocks != null && blocks.length() > 0) {
                    for (int i = 0; i < blocks.length(); i++) {
                        JSONObject blockOb = blocks.optJSONObject(i);
                        BlockInfo contentParsed = CronetSupportUtils.parseContentBlock(blockOb);
                        if (contentParsed != null) {
                            allBlocksInfo.add(contentParsed);
                        }
                    }
                }
                String currentAssignedBlock = null;
                int contentCount = 0;
                for (int i = 0; i < cts.length() && contentCount < max; i++) {
                    JSONObject ctOb = cts.optJSONObject(i);
                    if (ctOb != null) {
                        NewsItem content = parseContentItem(ctOb, parseContent, true, null, null);
                        if (content != null) {
                            boolean validatedBlock = false;
                            // An item can join a section only when its assigned block equals a
                            // parsed block id and that block's area is listed in allAreas, or
                            // allAreas holds "ALL".
                            for (BlockInfo blockInfo : allBlocksInfo) {
                                if (content.getAssignedBlock() != null && (allAreas.contains(blockInfo.area) || allAreas.contains("ALL"))
                                        && content.getAssignedBlock().equals(blockInfo.blockId)) {
                                    validatedBlock = true;
                                    break;
                                }
                            }
                            // A validated item extends the open section when none is open or it
                            // belongs to the same block. An item with multimedia joins only while
                            // isWithinSchedule accepts its first media item. An item outside its
                            // window is dropped, not listed on its own.
                            if (validatedBlock && (currentAssignedBlock == null || currentAssignedBlock.equals(content.getAssignedBlock()))) {
                                if (content.getMultimedia() != null && !content.getMultimedia().isEmpty()) {
                                    if (isWithinSchedule(content)) {
                                        currentAssignedBlock = content.getAssignedBlock();
                                        currentBlock.add(content);
                                    }
                                    continue;
                                }
                                currentAssignedBlock = content.getAssignedBlock();
                                currentBlock.add(content);
                            } else {
                                // Any other item first closes the open section, unless that block
                                // id was already emitted; in that case the pending items are held
                                // and emitted after the walk. The item then starts a new section
                                // if it validates, or is added on its own.
                                if (!currentBlock.isEmpty() && !processedBlocks.contains(currentAssignedBlock)) {
                                    contentList.add(buildSection(currentBlock, allBlocksInfo, currentAssignedBlock));
                                    currentBlock = new ArrayList<>();
                                    processedBlocks.add(currentAssignedBlock);
                                    contentCount++;
                                    currentAssignedBlock = null;
                                }
                                if (validatedBlock && (currentAssignedBlock == null || currentAssignedBlock.equals(content.getAssignedBlock()))) {
                                    if (content.getMultimedia() != null && !content.getMultimedia().isEmpty()) {
                                        if (isWithinSchedule(content)) {
                                            currentAssignedBlock = content.getAssignedBlock();
                                            currentBlock.add(content);
                                        }
                                        continue;
                                    }
                                    currentAssignedBlock = content.getAssignedBlock();
                                    currentBlock.add(content);
                                    continue;
                                }
                                contentList.add(content);
                                contentCount++;
                            }
                        }
                    }
                }
                // A section still open after the walk is appended; it does not count towards
                // contentCount.
                if (currentAssignedBlock != null && !currentBlock.isEmpty()) {
                    contentList.add(buildSection(currentBlock, allBlocksInfo, currentAssignedBlock));
                    processedBlocks.add(currentAssignedBlock);
                }
                // A rules string that is not valid JSON throws here, and the whole page yields
                // null.
                if (!TextUtils.isEmpty(displayRules)) {
                    CronetSupportUtils.applyLayout(contentList, allBlocksInfo, new JSONObject(displayRules));
                }
                if (!allBlocksInfo.isEmpty()) {
                    for (BlockInfo blockInfo : allBlocksInfo) {
                        String blockName = blockInfo.blockId;
                    }
                }
            }
            CronetSupportUtils.partitionItems(contentList);
            return contentList;
        } catch (Exception e) {
            logError(e);
            return null;
        }
    }

    /**
     * Appends the items of another page to currentList and skips ids the list already holds.
     * Nothing is added unless isDesktop is set or limit is positive, and -1, 0 or a limit beyond
     * the array length means the whole array. On desktop, the first new item assigned to
     * "automaticas" stops the append and returns the list with what came before it. A failure
     * returns null even though items may already have been added to currentList.
     */
    @Override
    public final ContentList appendContentPage(String jsonString, int limit, boolean isDesktop, ContentList currentList) {
        try {
            JSONArray cts = new JSONObject(jsonString).optJSONArray("cts");
            if (cts != null && (isDesktop || limit > 0)) {
                if (limit == -1 || limit > cts.length() || limit == 0) {
                    limit = cts.length();
                }
                int contentCount = 0;
                // Only items actually added count towards the limit, so duplicates and filtered
                // entries do not use it up.
                for (int i = 0; i < cts.length() && contentCount < limit; i++) {
                    JSONObject ctOb = cts.optJSONObject(i);
                    if (ctOb != null) {
                        // Items are parsed with redirecting entries dropped and the lite flag set,
                        // as in parseContentPage with parseContent true.
                        NewsItem content = parseContentItem(ctOb, true, true, null, null);
                        if (content != null && !currentList.containsId(content.getId())) {
                            if (isDesktop) {
                                if (Objects.equals(content.getAssignedBlock(), "automaticas")) {
                                    return currentList;
                                }
                                currentList.add(content);
                            } else {
                                currentList.add(content);
                            }
                            contentCount++;
                        }
                    }
                }
            }
            return currentList;
        } catch (Exception e) {
            logError(e);
            return null;
        }
    }

    /**
     * Reads the whole "cts" array, since limit -1 means no limit in parseContentPage.
     */
    @Override
    public final ContentList parseContentPageDefault(String jsonString, String displayRules, boolean parseContent) {
        return parseContentPage(jsonString, -1, displayRules, parseContent);
    }

    /**
     * Empty or null text is ignored, so blank paragraphs never create elements.
     */
    public final void addTextParagraph(String textParagraph) {
        if (TextUtils.isEmpty(textParagraph)) {
            return;
        }
        FlowText textItem = new FlowText();
        textItem.text = textParagraph;
        this.items.add(textItem);
    }

    /**
     * Moves the pending elements into a new ContentBlock numbered by the current group count, so
     * groups are numbered 0, 1, 2 in order. A fresh pending list is then started, so later
     * additions stay out of the flushed group. With nothing pending it does nothing, so callers
     * can flush at any time without creating empty groups.
     */
    public final void flushItemsGroup() {
        if (!this.items.isEmpty()) {
            ContentBlock group = new ContentBlock(this.groups.size());
            group.elements = this.items;
            this.groups.add(group);
            this.items = new ArrayList<>();
        }
    }

    /**
     * Builds an album model from content JSON, and every string field is empty when missing. Only
     * albums whose "typeAlbum" is "vertical" also walk their normalized text. That walk uses the
     * same groups and items state as articles, and each paragraph and each matched gallery image
     * becomes its own group. The second argument is used only as the source of type aliases, and
     * the third sets the lite flag.
     */
    public final ContentItem2 parseAlbum(JSONObject jsonObject, String typeOthers, boolean liveArticle) {
        String eventId = AppUtils2.optStringOrEmpty("id", jsonObject);
        String titleCintillo = AppUtils2.optStringOrEmpty("antetitulo", jsonObject);
        String ctasoc = AppUtils2.optStringOrEmpty("cintillo", jsonObject);
        String entradilla = AppUtils2.optStringOrEmpty("entradilla", jsonObject);
        String firstPublishedAt = AppUtils2.optStringOrEmpty("firstPublishedAt", jsonObject);
        JSONObject publishedAtOb = jsonObject.optJSONObject("publishedAt");
        String publishedAt = publishedAtOb != null ? AppUtils2.optStringOrEmpty("date", publishedAtOb) : AppUtils2.optStringOrEmpty("publishedAt", jsonObject);
        String sectionId = AppUtils2.optStringOrEmpty("sectionId", jsonObject);
        String section = jsonObject.isNull("seccion") ? "" : jsonObject.optString("seccion");
        String csctitulo = AppUtils2.optStringOrEmpty("titulo", jsonObject);
        String urlShare = AppUtils2.optStringOrEmpty("url", jsonObject);
        String model = AppUtils2.optStringOrEmpty("model", jsonObject);
        boolean tipoWeb = jsonObject.optBoolean("tipoWeb", false);
        boolean param_premium = jsonObject.optBoolean("isPremium", false);
        boolean param_special = jsonObject.optBoolean("isSpecial", false);
        boolean param_preview = jsonObject.optBoolean("isPreview", false);
        boolean param_omitir_cursiva = jsonObject.optBoolean("omitir_cursiva", false);
        String accessType = jsonObject.optString("tipoAcceso");
        String assignedBlock = jsonObject.optString("assignedBlock");
        String assignedBlockType = jsonObject.optString("typeBlock");
        ArrayList signatures = parseSignatures(jsonObject.optJSONArray("firmas"));
        ArrayList<Tag> tags = parseTags(jsonObject.optJSONArray("tags"));
        ArrayList<Tag> hiddenTags2 = parseTags(jsonObject.optJSONArray("hiddenTags"));
        ArrayList<String> iabTaxonomies = parseIabTaxonomies(jsonObject);
        // Starts from an empty model with empty lists and an insertion-ordered multimedia map; the
        // fields are filled in below.
        ContentItem2 multimediaAlbum2 = new ContentItem2(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                false, false, false, null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false, false,
                new ArrayList<>(), false, null, null, new LinkedHashMap<>(), null, null, new ArrayList<>(),
                new ArrayList<>(), "default");
        multimediaAlbum2.liteVersion = liveArticle;
        multimediaAlbum2.id = eventId;
        multimediaAlbum2.antetitulo = titleCintillo;
        multimediaAlbum2.cintillo = ctasoc;
        multimediaAlbum2.entradilla = entradilla;
        multimediaAlbum2.firstPublishedAt = firstPublishedAt;
        multimediaAlbum2.publishedAt = publishedAt;
        multimediaAlbum2.sectionId = sectionId;
        multimediaAlbum2.sectionName = section;
        multimediaAlbum2.titulo = csctitulo;
        multimediaAlbum2.accessType = accessType;
        multimediaAlbum2.premium = param_premium;
        multimediaAlbum2.special = param_special;
        multimediaAlbum2.preview = param_preview;
        multimediaAlbum2.omitirCursiva = param_omitir_cursiva;
        multimediaAlbum2.tipoWeb = tipoWeb;
        multimediaAlbum2.link = urlShare;
        multimediaAlbum2.model = model;
        multimediaAlbum2.firmas = signatures;
        multimediaAlbum2.tags = tags;
        multimediaAlbum2.hiddenTags = hiddenTags2;
        multimediaAlbum2.iabTaxonomies = iabTaxonomies;
        multimediaAlbum2.assignedBlock = assignedBlock;
        multimediaAlbum2.typeBlock = assignedBlockType;
        // Must run after the lite flag is set, because attachMultimedia uses that flag to decide
        // which media the album keeps.
        attachMultimedia(multimediaAlbum2, jsonObject.optJSONArray("multimedia"));
        multimediaAlbum2.typeAlbum = jsonObject.optString("typeAlbum");
        if (TextUtils.equals(multimediaAlbum2.typeAlbum, "vertical")) {
            // Vertical albums prefer "normalizedtext_app" whenever it is present, regardless of
            // useAppText.
            JSONArray normalizedText = jsonObject.optJSONArray(!jsonObject.has("normalizedtext_app") ? "normalizedtext"
                    : "normalizedtext_app");
            if (normalizedText != null) {
                this.groups = new ArrayList<>();
                this.items = new ArrayList<>();
                Map newMultimedia = new LinkedHashMap<>();
                HashMap typeOthersMap = SpanishTextUtils.parseTypeOthers(typeOthers);
                int index = 0;
                for (int i = 0; i < normalizedText.length(); i++) {
                    JSONObject albumObject = normalizedText.optJSONObject(i);
                    String type = albumObject.optString("type");
                    // A top-level paragraph is flushed at once, so it sits in its own group; an
                    // empty paragraph adds nothing and the flush then has no effect.
                    if (matchesType(type, "paragraph", typeOthersMap)) {
                        addTextParagraph(albumObject.optString("content"));
                        flushItemsGroup();
                    } else if (matchesType(type, "gallery-item", typeOthersMap)) {
                        String headlinePhoto = albumObject.optString("headline");
                        JSONArray bodyContentTypeArray = albumObject.optJSONArray("contentBody");
                        if (bodyContentTypeArray != null) {
                            for (int j = 0; j < bodyContentTypeArray.length(); j++) {
                                JSONObject bodyContentType = bodyContentTypeArray.optJSONObject(j);
                                if (matchesType(bodyContentType.optString("type"), "paragraph", typeOthersMap)) {
                                    String captionPhoto = bodyContentType.optString("content");
                                    JSONArray mediaElementArray = albumObject.optJSONArray("normalizedgMultimedia");
                                    if (mediaElementArray != null) {
                                        for (int k = 0; k < mediaElementArray.length(); k++) {
                                            JSONObject mediaElement = mediaElementArray.optJSONObject(k);
                                            if (mediaElement.optString("type").equals("image-reference")) {
                                                String mediaElementId = mediaElement.optString("id");
                                                Map albumMultimedia = multimediaAlbum2.multimedia;
                                                if (albumMultimedia != null) {
                                                    // The match is made on the image model's own id
                                                    // field, not on the map key, so the key recorded in
                                                    // newMultimedia is whatever key the model was stored
                                                    // under.
                                                    for (String multimediaKey : (Set<String>) albumMultimedia.keySet()) {
                                                        Multimedia newImageItem = (Multimedia) multimediaAlbum2.multimedia.get(multimediaKey);
                                                        if (newImageItem instanceof ConfigModel) {
                                                            ConfigModel newImageBlock = (ConfigModel) newImageItem;
                                                            if (TextUtils.equals(newImageBlock.id, mediaElementId)) {
                                                                newImageBlock.title = headlinePhoto;
                                                                newImageBlock.description = captionPhoto;
                                                                newMultimedia.put(multimediaKey, newImageBlock);
                                                                this.items.add(new AlbumItem(newImageBlock, index));
                                                                flushItemsGroup();
                                                                index++;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Rebuilds the multimedia order. First come the album's listed ids that the
                // gallery did not use, in list order, then the gallery images in the order met.
                // With ids [a, b, c] and a gallery showing c then a, the result is b, c, a. A map
                // entry that is neither listed nor in the gallery is left out.
                if (!newMultimedia.isEmpty()) {
                    Map tempMultimedia = new LinkedHashMap<>();
                    List ids = multimediaAlbum2.multimediaIds;
                    if (ids != null) {
                        for (String id : (List<String>) ids) {
                            if (!newMultimedia.containsKey(id) && multimediaAlbum2.multimedia.containsKey(id)) {
                                tempMultimedia.put(id, (Multimedia) multimediaAlbum2.multimedia.get(id));
                            }
                        }
                    }
                    tempMultimedia.putAll(newMultimedia);
                    multimediaAlbum2.multimedia = tempMultimedia;
                }
                // Groups are replaced only when the walk produced some, so a vertical album
                // without usable text keeps the groups it was built with.
                if (!this.groups.isEmpty()) {
                    multimediaAlbum2.groups = this.groups;
                }
            }
        }
        return multimediaAlbum2;
    }

    /**
     * Common entry point for one content JSON. Items flagged "noMostrarEnApp" give null, and
     * redirecting items give null when liveArticle is set. The type selects parseArticle for the
     * article-like types and parseAlbum for albums; any other type goes to parseArticle only when
     * "tipoWeb" is true. The third argument is passed on as the lite flag. The result's type is
     * then normalized and an item with no usable link is dropped.
     */
    public NewsItem parseContentItem(JSONObject objectJson, boolean liveArticle, boolean hasInstagramBlock, String typeOthers, String displayRules) {
        NewsItem content = null;
        try {
            if (objectJson.optBoolean("noMostrarEnApp", false)) {
                return null;
            }
            boolean redireccion;
            // An item redirects when "redireccion" equals 1 or a "redirectionUrl" is set. Its
            // target prefers "url_redireccion" over "redirectionUrl".
            if (objectJson.optInt("redireccion", 0) == 1) {
                redireccion = true;
            } else {
                redireccion = !TextUtils.isEmpty(AppUtils2.optStringOrEmpty("redirectionUrl", objectJson));
            }
            String linkRedireccion = AppUtils2.optStringOrEmpty("url_redireccion", objectJson);
            if (TextUtils.isEmpty(linkRedireccion)) {
                linkRedireccion = AppUtils2.optStringOrEmpty("redirectionUrl", objectJson);
            }
            if (liveArticle && redireccion) {
                return null;
            }
            String type = AppUtils2.optStringOrEmpty("type", objectJson);
            switch (type) {
                case "directoeditorial":
                case "criticacine":
                case "directobaloncesto":
                case "opinion":
                case "native":
                case "blogpost":
                case "videoctvertical":
                case "video":
                case "branded":
                case "videoct":
                case "cronicadirecto":
                case "criticagastro":
                case "criticamusica":
                case "directomotor":
                case "directotenis":
                case "directo":
                case "livestream":
                case "noticia":
                    content = parseArticle(objectJson, hasInstagramBlock, typeOthers, displayRules, type);
                    break;
                case "album":
                    content = parseAlbum(objectJson, displayRules, hasInstagramBlock);
                    break;
                default:
                    if (objectJson.optBoolean("tipoWeb", false)) {
                        content = parseArticle(objectJson, hasInstagramBlock, typeOthers, displayRules, type);
                    }
                    break;
            }
            if (content != null) {
                // "videoctvertical" always marks the item vertical. Both video-CT types enable the
                // video-CT flag and, like "livestream", are stored as plain "video".
                content.setVertical(objectJson.optBoolean("isVertical", false) || type.equals("videoctvertical"));
                if (!type.equals("livestream")) {
                    if (type.equals("videoct") || type.equals("videoctvertical")) {
                        content.enableVideoCT();
                        type = "video";
                    }
                } else {
                    type = "video";
                }
                content.setType(type);
                content.setRedireccion(redireccion);
                content.setLinkRedireccion(linkRedireccion);
                // Non-video items need a link, and redirecting ones also need a redirect target.
                // For example, a "noticia" with an empty "url" returns null, while a "video" is
                // kept without one.
                boolean missingLink = TextUtils.isEmpty(content.getLink()) || content.isRedireccion() && TextUtils.isEmpty(content.getLinkRedireccion());
                if (!type.equals("video") && missingLink) {
                    return null;
                }
            }
            return content;
        } catch (Exception e4) {
            logError(e4);
            return content;
        }
    }

    /**
     * Builds the content's multimedia map, its ordered id list and its thumbnail key from the
     * "multimedia" array. Each entry becomes an image model, a video or an embed according to its
     * "type", receives the shared fields, and is then kept or skipped by rules that depend on the
     * content type and the lite flag. Video content keeps only its first video, lite content keeps
     * at most one item, and full content keeps every item with an id. The thumbnail key is finally
     * derived from the kept items.
     */
    public final void attachMultimedia(NewsItem content, JSONArray multimediaArray) {
        LinkedHashMap multimediaMap = new LinkedHashMap<>();
        ArrayList multimediaIds = new ArrayList<>();
        String mainMultimediaId;
        if (multimediaArray != null) {
            mainMultimediaId = null;
            for (int i = 0; i < multimediaArray.length(); i++) {
                JSONObject mediaJson = multimediaArray.optJSONObject(i);
                Multimedia mediaItem;
                if (mediaJson != null) {
                    JSONObject resourceJson = mediaJson.optJSONObject("resource");
                    String mediaType = mediaJson.optString("type");
                    MultimediaVideo video;
                    switch (mediaType) {
                        // Image entries carry url, size, description and clips. The "clips" object
                        // is read after the "clipUrls" array and, when present, replaces its list.
                        // Array entries give url and size; object entries give url, size, square
                        // url, and the clip name taken from the key.
                        case "image": {
                            ConfigModel image = new ConfigModel();
                            image.setUrl(AppUtils2.optStringOrEmpty("url", mediaJson));
                            image.width = mediaJson.optInt("width");
                            image.height = mediaJson.optInt("height");
                            image.description = mediaJson.optString("descripcion");
                            image.setType(mediaType);
                            JSONArray clipUrls = mediaJson.optJSONArray("clipUrls");
                            if (clipUrls != null) {
                                ArrayList clips = new ArrayList<>();
                                for (int j = 0; j < clipUrls.length(); j++) {
                                    JSONObject clipJson = clipUrls.optJSONObject(j);
                                    Integer size = clipJson.optInt("size", 0);
                                    String clipUrl = clipJson.optString("url");
                                    clips.add(new Clip(null, clipUrl, 0, 0, null, size, null));
                                }
                                image.setClipUrls(clips);
                            }
                            JSONObject clipsJson = mediaJson.optJSONObject("clips");
                            if (clipsJson != null) {
                                ArrayList clips = new ArrayList<>();
                                Iterator<String> clipKeys = clipsJson.keys();
                                while (clipKeys.hasNext()) {
                                    String clipName = clipKeys.next();
                                    JSONObject clipJson = clipsJson.optJSONObject(clipName);
                                    if (clipJson != null) {
                                        String clipUrl = clipJson.optString("url");
                                        String squareUrl = clipJson.optString("squareUrl");
                                        Integer width = clipJson.optInt("width");
                                        Integer height = clipJson.optInt("height");
                                        clips.add(new Clip(null, clipUrl, width, height, clipName, null, squareUrl));
                                    }
                                }
                                image.setClipUrls(clips);
                            }
                            mediaItem = image;
                            break;
                        }
                        case "video":
                            // Plain videos copy the content's video-CT flag. "videoct" entries
                            // below always set it, and "livestream" entries force live mode and
                            // keep a channel id.
                            video = parseVideo(mediaJson, resourceJson, content);
                            mediaItem = video;
                            video.videoCT = content.isVideoCT();
                            break;
                        case "graphic": {
                            String graphicUrl = AppUtils2.optStringOrEmpty("url", mediaJson);
                            // A graphic is one of three things. Embed text recognized by
                            // "mediapro" becomes a video. A bare image url, when "graphic" is
                            // empty, becomes an image model unless it is the site logo file. Other
                            // embed HTML stays an embed unless its main source points to an image
                            // file.
                            String graphic = mediaJson.optString("graphic", "");
                            boolean isImageUrl = TextUtils.isEmpty(graphic) && !TextUtils.isEmpty(graphicUrl) && (AppUtils2.hasFileExtension(graphicUrl, "jpg")
                                    || AppUtils2.hasFileExtension(graphicUrl, "jpeg") || AppUtils2.hasFileExtension(graphicUrl, "png")
                                    || AppUtils2.hasFileExtension(graphicUrl, "gif")) && !graphicUrl.contains("logosite_rrss.png");
                            // A mediapro embed is split by ';': the part with the url and the parts up to the user id
                            String[] graphicParts = graphic.split(";");
                            boolean isMediapro = false;
                            String mediaproUrl = "";
                            boolean urlFound = false;
                            // The first part containing "http" starts the url. The following parts
                            // are appended, without the dropped separators, until one containing
                            // "user" closes it, after which a few HTML entities are decoded. With
                            // parts P0 holding "mediapro", P1 holding "http", P2, and P3 holding
                            // "user", the url is P1P2P3. isMediapro only sees the parts up to
                            // where the scan stops.
                            for (int j = 0; j < graphicParts.length; j++) {
                                if (!isMediapro) {
                                    isMediapro = graphicParts[j].contains("mediapro");
                                }
                                if (urlFound) {
                                    mediaproUrl = LogUtils.newBuilder(mediaproUrl).append(graphicParts[j]).toString();
                                    if (graphicParts[j].contains("user")) {
                                        mediaproUrl = mediaproUrl.replaceAll("&quot;", "'").replaceAll("&lt;", "<")
                                                .replaceAll("&gt;", ">").replaceAll("&amp;", "&")
                                                .replaceAll("&#039;", "'").replaceAll("&amp", "&")
                                                .replaceAll("&quot", "");
                                        break;
                                    }
                                }
                                if (graphicParts[j].contains("http") && !urlFound) {
                                    mediaproUrl = graphicParts[j];
                                    urlFound = true;
                                }
                            }
                            // Without the "mediapro" text the collected url is discarded, so
                            // ordinary embeds fall through to the checks below.
                            if (!isMediapro) {
                                mediaproUrl = null;
                            }
                            // The embed video records the entry's "type" value as its video
                            // provider, then applyVideoData fills it from nested data, as for
                            // ordinary videos.
                            if (!TextUtils.isEmpty(mediaproUrl)) {
                                video = new MultimediaVideo(0);
                                mediaItem = video;
                                video.setPublicidad(mediaJson.optBoolean("publicidad", true));
                                video.setDuration(AppUtils2.optStringOrEmpty("duration", mediaJson));
                                if (resourceJson != null) {
                                    video.setIdFrame(AppUtils2.optStringOrEmpty("idFrame", resourceJson));
                                }
                                video.setUrlMediaPro(mediaproUrl);
                                video.setPublishedAtTimestamp(content.getPublishedAtMillis());
                                video.setVideoProvider(AppUtils2.optStringOrEmpty("type", mediaJson));
                                applyVideoData(mediaJson, video);
                                break;
                            }
                            // The image model keeps width, height, description, author and title
                            // from the entry, although the shared step below replaces the title
                            // with "description".
                            if (isImageUrl) {
                                ConfigModel image = new ConfigModel();
                                mediaItem = image;
                                image.width = mediaJson.optInt("width");
                                image.height = mediaJson.optInt("height");
                                image.description = mediaJson.optString("descripcion");
                                image.setAuthor(mediaJson.optString("autor"));
                                image.title = mediaJson.optString("titulo");
                                image.setType(mediaType);
                                image.setUrl(graphicUrl);
                            } else {
                                VideoItem embed = new VideoItem();
                                mediaItem = embed;
                                embed.extra = graphic;
                                // An iframe is cut right after its closing tag, 9 being that tag's
                                // length, so trailing HTML is ignored; extra keeps the uncut text.
                                if (graphic.startsWith("<iframe") && graphic.indexOf("</iframe>") >= 0) {
                                    graphic = graphic.substring(0, graphic.indexOf("</iframe>") + 9);
                                }
                                // Undoes common entity and percent encoding so the source
                                // attribute can be matched. If the result is empty, the text
                                // before decoding is kept.
                                String decodedGraphic = graphic.replaceAll("&quot;", "\"").replaceAll("&lt;", "<")
                                        .replaceAll("&gt;", ">").replaceAll("&#039;", "'").replaceAll("&#47;", "/")
                                        .replaceAll("%3A", ":").replaceAll("%2F", "/");
                                if (!TextUtils.isEmpty(decodedGraphic)) {
                                    graphic = decodedGraphic;
                                }
                                String normalizedGraphic = graphic.replaceAll("\"", "'").replaceAll("\u201d", "'");
                                Matcher matcher = Pattern.compile("<img.*?src='*([^']*)").matcher(normalizedGraphic);
                                String imageUrl;
                                // A single img tag gives the source directly. Otherwise the first
                                // iframe src is used and also stored as the embed's image url. An
                                // img source is not stored on the embed; it only decides whether
                                // the embed becomes an image.
                                if (normalizedGraphic.startsWith("<img ") && normalizedGraphic.split("<img").length == 2 && matcher.find()) {
                                    imageUrl = matcher.group(1);
                                } else {
                                    Matcher iframeMatcher = Pattern.compile("<iframe.*?src='*([^']*)").matcher(normalizedGraphic);
                                    if (iframeMatcher.find()) {
                                        imageUrl = iframeMatcher.group(1);
                                        embed.setImageUrl(imageUrl);
                                    } else {
                                        imageUrl = null;
                                    }
                                }
                                // When the source names an image file other than the site logo,
                                // the embed is replaced by an image model with that url.
                                if (imageUrl != null && (AppUtils2.hasFileExtension(imageUrl, "png") || AppUtils2.hasFileExtension(imageUrl, "jpg") || AppUtils2.hasFileExtension(imageUrl, "jpeg")
                                        || AppUtils2.hasFileExtension(imageUrl, "gif")) && !imageUrl.contains("logosite_rrss.png")) {
                                    ConfigModel image = new ConfigModel();
                                    image.setAuthor(embed.getSubtitle());
                                    image.title = embed.getDescription();
                                    image.setType(mediaType);
                                    image.setUrl(imageUrl);
                                    mediaItem = image;
                                }
                            }
                            break;
                        }
                        case "videoct":
                            // A "videoct" entry is always flagged, whatever the content's own flag
                            // says.
                            video = parseVideo(mediaJson, resourceJson, content);
                            mediaItem = video;
                            video.videoCT = true;
                            break;
                        case "livestream":
                            video = parseVideo(mediaJson, resourceJson, content);
                            mediaItem = video;
                            video.setLiveStream(true);
                            video.setChannelId(AppUtils2.optStringOrEmpty("channelId", mediaJson));
                            break;
                        default:
                            mediaItem = null;
                            break;
                    }
                    // Shared fields for every kind. Live streams keep their id in videoId instead
                    // of the item id. Image models take their title from "description" rather than
                    // "titulo". The author is filled only when still empty.
                    if (mediaItem != null) {
                        boolean isVideo = mediaItem instanceof MultimediaVideo;
                        MultimediaVideo liveVideo;
                        if (isVideo && (liveVideo = (MultimediaVideo) mediaItem).isLiveStream()) {
                            liveVideo.setVideoId(AppUtils2.optStringOrEmpty("videoId", mediaJson));
                        } else {
                            mediaItem.setId(AppUtils2.optStringOrEmpty("id", mediaJson));
                        }
                        if (mediaItem instanceof ConfigModel) {
                            String imageDescription = AppUtils2.optStringOrEmpty("description", mediaJson);
                            ((ConfigModel) mediaItem).title = imageDescription;
                        } else {
                            mediaItem.setTitle(AppUtils2.optStringOrEmpty("titulo", mediaJson));
                        }
                        if (TextUtils.isEmpty(mediaItem.getAuthor())) {
                            mediaItem.setAuthor(AppUtils2.optStringOrEmpty("autor", mediaJson));
                        }
                        mediaItem.setPosition(AppUtils2.optStringOrEmpty("position", mediaJson));
                        // Videos inherit vertical from the content, so the content's vertical flag
                        // must be set before this method runs.
                        if (content.isVertical() && isVideo) {
                            ((MultimediaVideo) mediaItem).setVertical(true);
                        }
                        mediaItem.setHasIcon(AppUtils2.optStringOrEmpty("hasIcon", mediaJson));
                        // Schedule bounds default to empty strings, which isWithinSchedule treats
                        // as unset.
                        mediaItem.startDate = AppUtils2.optStringOr("fechaInicio", "", mediaJson);
                        mediaItem.endDate = AppUtils2.optStringOr("fechaFin", "", mediaJson);
                        // Each video field below is filled from the entry only when still blank,
                        // so values from the nested video data keep priority. Privacy can only be
                        // switched on here, never off.
                        if (isVideo) {
                            MultimediaVideo mediaVideo = (MultimediaVideo) mediaItem;
                            if (TextUtils.isEmpty(mediaVideo.getVideoProvider())) {
                                mediaVideo.setVideoProvider(AppUtils2.optStringOrEmpty("videoProvider", mediaJson));
                            }
                        }
                        if (isVideo) {
                            MultimediaVideo mediaVideo = (MultimediaVideo) mediaItem;
                            if (TextUtils.isEmpty(mediaVideo.getProvider())) {
                                mediaVideo.setProvider(AppUtils2.optStringOrEmpty("provider", mediaJson));
                            }
                        }
                        if (isVideo) {
                            MultimediaVideo mediaVideo = (MultimediaVideo) mediaItem;
                            if (!mediaVideo.isPrivate()) {
                                mediaVideo.setPrivate("private".equalsIgnoreCase(AppUtils2.optStringOrEmpty("privacyStatus", mediaJson)));
                            }
                        }
                        if (isVideo) {
                            MultimediaVideo mediaVideo = (MultimediaVideo) mediaItem;
                            if (TextUtils.isEmpty(mediaVideo.getPrivateId())) {
                                mediaVideo.setPrivateId(AppUtils2.optStringOrEmpty("privateId", mediaJson));
                            }
                        }
                        if (isVideo) {
                            MultimediaVideo mediaVideo = (MultimediaVideo) mediaItem;
                            if (TextUtils.isEmpty(mediaVideo.getPlaylist())) {
                                mediaVideo.setPlaylist(AppUtils2.optStringOrEmpty("playlist", mediaJson));
                            }
                        }
                        if (isVideo) {
                            MultimediaVideo mediaVideo = (MultimediaVideo) mediaItem;
                            if (TextUtils.isEmpty(mediaVideo.getDate())) {
                                mediaVideo.setDate(AppUtils2.optStringOrEmpty("fecha", mediaJson));
                            }
                        }
                    }
                } else {
                    mediaItem = null;
                }
                // Videos without an id fall back to their channel id, so live streams, whose id
                // goes to videoId, can still be keyed.
                if (mediaItem != null) {
                    String id = mediaItem.getId();
                    boolean isVideo = mediaItem instanceof MultimediaVideo;
                    if (isVideo && (id == null || id.isEmpty())) {
                        id = ((MultimediaVideo) mediaItem).getChannelId();
                    }
                    if (id != null && !id.isEmpty()) {
                        // Video content keeps only videos. The first one with an id is stored and
                        // becomes the main id, and the break ends the loop.
                        if ("video".equals(content.getType())) {
                            if (!isVideo) {
                                continue;
                            }
                            multimediaIds.add(id);
                            multimediaMap.put(id, mediaItem);
                        } else {
                            // On a full parse, every item with an id goes into the map. Only
                            // articles and albums also list the id: a "Vertical" position goes
                            // first, other non-empty positions go last, and items without a
                            // position are not listed.
                            if (!content.isLiteVersion()) {
                                multimediaMap.put(id, mediaItem);
                                if (!(content instanceof Article2) && !(content instanceof ContentItem2)) {
                                    continue;
                                }
                                if (mediaItem.getPosition() != null && StringUtils3.equalsSafe(mediaItem.getPosition(), "Vertical")) {
                                    multimediaIds.add(0, id);
                                } else if (mediaItem.getPosition() != null && !StringUtils3.equalsSafe(mediaItem.getPosition(), "")) {
                                    multimediaIds.add(id);
                                }
                                continue;
                            }
                            // On a lite parse, an album keeps its first keyed item, and an article
                            // keeps its first item that has a non-empty position; other content
                            // keeps none. The kept item ends the loop and becomes the main id.
                            if (content instanceof ContentItem2) {
                                multimediaMap.put(id, mediaItem);
                            } else {
                                if (!(content instanceof Article2) || mediaItem.getPosition() == null) {
                                    continue;
                                }
                                String placement = mediaItem.getPosition();
                                if (placement.length() == 0) {
                                    continue;
                                }
                                multimediaIds.add(id);
                                multimediaMap.put(id, mediaItem);
                            }
                        }
                        mainMultimediaId = id;
                        break;
                    }
                    // When the last entry has no usable id and nothing has been stored, that entry
                    // is stored under "default", so the content still has one media item. An
                    // earlier entry with an empty id is simply skipped.
                    if (i == multimediaArray.length() - 1 && multimediaMap.isEmpty()) {
                        mediaItem.setId("default");
                        mainMultimediaId = mediaItem.getId();
                        multimediaIds.add(mainMultimediaId);
                        multimediaMap.put(mainMultimediaId, mediaItem);
                    }
                }
            }
        } else {
            mainMultimediaId = null;
        }
        // The ordered ids are kept only on articles and albums, while every content receives the
        // map.
        boolean isArticle = content instanceof Article2;
        if (isArticle) {
            ((Article2) content).setMultimediaPrincipales(multimediaIds);
        } else if (content instanceof ContentItem2) {
            ((ContentItem2) content).multimediaIds = multimediaIds;
        }
        content.setMultimedia(multimediaMap);
        // On a full parse the main id is recomputed: articles use findPrimaryMedia and then
        // findMultimediaVideo, and albums use the first map entry. On a lite parse the main id
        // stays the one chosen in the loop, or null when nothing was kept.
        if (!content.isLiteVersion()) {
            if (isArticle) {
                Article2 article = (Article2) content;
                Multimedia mainItem = article.findPrimaryMedia();
                if (mainItem == null) {
                    mainItem = article.findMultimediaVideo();
                }
                if (mainItem != null) {
                    mainMultimediaId = mainItem.getId();
                } else {
                    mainMultimediaId = null;
                }
            } else if (content instanceof ContentItem2) {
                if (multimediaMap.size() > 0) {
                    mainMultimediaId = ((Multimedia) multimediaMap.values().iterator().next()).getId();
                } else {
                    mainMultimediaId = null;
                }
            }
        }
        // The thumbnail key is the main id, or null when none was found.
        content.setThumbnailKey(mainMultimediaId);
    }
}
