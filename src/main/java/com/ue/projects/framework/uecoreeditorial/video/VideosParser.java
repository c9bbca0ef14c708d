/*
 * Turns the raw answers of the video services into model objects through one shared instance from
 * getInstance. Each parse method returns null at once for null or empty input, reads the text with
 * org.json, and turns any exception into a logged message and a null result, so callers only need
 * a null check. The optString helper maps missing keys and JSON nulls to an empty string, which
 * lets the builders test values with TextUtils.isEmpty alone.
 */
package com.ue.projects.framework.uecoreeditorial.video;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.parsers.noticias.JSONCMSParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the answers of the video services: the migration service (a video id to its migrated
 * Dailymotion ids), the video detail ("videoData.elementoMultimedia": title, categories, tags,
 * provider...) and the videos API (a list of CMS items whose multimedia are the videos).
 * Unreadable answers give null.
 */
public class VideosParser {

    private static final String TAG = "VideosParser";

    private static VideosParser sInstance;

    /**
     * Created lazily on the first call; synchronized so that threads racing on that first call all
     * get the same parser, which holds no state of its own.
     */
    public static synchronized VideosParser getInstance() {
        if (sInstance == null) {
            sInstance = new VideosParser();
        }
        return sInstance;
    }

    /**
     * The migration answer: {"public": id, "private": id}. Empty or unreadable content gives null.
     */
    public MigratedVideo parseVideoMigrated(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys still give a result: the answer {} yields a MigratedVideo whose public
            // and private ids are both empty.
            return new MigratedVideo(optString(jsonObject, "public"), optString(jsonObject, "private"));
        } catch (Exception e) {
            Log.e(TAG, "parseVideoMigrated: " + e.getMessage());
        }
        return null;
    }

    /**
     * The detail of one video, read from "videoData.elementoMultimedia": categories (the names of
     * "catalogaciones", comma separated), "videoTags" (comma separated), provider, videoProvider,
     * playlist, privateId, "urlImagen", "titular" (html, as plain text), "fecha", "duracion",
     * "isVertical". Null when the answer holds no such object.
     */
    public MultimediaVideo parseVideoData(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // optJSONObject returns null instead of throwing, so an answer without "videoData" or
            // "elementoMultimedia" reaches the null return below rather than the catch.
            JSONObject videoDataObject = new JSONObject(json).optJSONObject("videoData");
            JSONObject videoJson = videoDataObject != null ? videoDataObject.optJSONObject("elementoMultimedia") : null;
            if (videoJson == null) {
                return null;
            }
            MultimediaVideo video = new MultimediaVideo();
            video.setId(optString(videoJson, "id"));
            StringBuilder categories = new StringBuilder();
            JSONArray catalogos = videoJson.optJSONArray("catalogaciones");
            // The comma goes before every entry after the first, even one that is not an object,
            // so [{"nombre":"A"}, 5, {"nombre":"B"}] gives "A,,B".
            for (int i = 0; catalogos != null && i < catalogos.length(); i++) {
                if (i != 0) {
                    categories.append(",");
                }
                JSONObject catalogo = catalogos.optJSONObject(i);
                if (catalogo != null) {
                    categories.append(optString(catalogo, "nombre"));
                }
            }
            video.setCategoria(categories.toString());
            StringBuilder tags = new StringBuilder();
            JSONArray videoTags = videoJson.optJSONArray("videoTags");
            for (int i = 0; videoTags != null && i < videoTags.length(); i++) {
                if (i != 0) {
                    tags.append(",");
                }
                // Entries that are not strings are written in their text form, so ["x", 3] gives
                // "x,3".
                tags.append(videoTags.optString(i));
            }
            video.setVideoTags(tags.toString());
            String headline = optString(videoJson, "titular");
            if (!TextUtils.isEmpty(headline)) {
                // Drops the markup and decodes entities, so "Rey &amp; <b>reina</b>" becomes "Rey
                // & reina"; the same text serves as title and photo headline.
                headline = Html.fromHtml(headline, 0).toString();
                video.setTitle(headline);
                video.setTitularFoto(headline);
            }
            String provider = optString(videoJson, "provider");
            // This field and the ones below are only set when present and non-empty, so the model
            // keeps its own defaults for the rest.
            if (!TextUtils.isEmpty(provider)) {
                video.setProvider(provider);
            }
            String videoProvider = optString(videoJson, "videoProvider");
            if (!TextUtils.isEmpty(videoProvider)) {
                video.setVideoProvider(videoProvider);
            }
            String playlist = optString(videoJson, "playlist");
            if (!TextUtils.isEmpty(playlist)) {
                video.setPlaylist(playlist);
            }
            String privateId = optString(videoJson, "privateId");
            if (!TextUtils.isEmpty(privateId)) {
                video.setPrivateId(privateId);
            }
            String urlImage = optString(videoJson, "urlImagen");
            if (!TextUtils.isEmpty(urlImage)) {
                video.setUrl(urlImage);
            }
            String date = optString(videoJson, "fecha");
            if (!TextUtils.isEmpty(date)) {
                video.setDate(date);
            }
            String duration = optString(videoJson, "duracion");
            if (!TextUtils.isEmpty(duration)) {
                video.setDuration(duration);
            }
            String origin = optString(videoJson, "origin");
            if (!TextUtils.isEmpty(origin)) {
                video.setOrigin(origin);
            }
            // A missing or unreadable flag counts as false.
            video.setLiveStream(videoJson.optBoolean("isLiveStream", false));
            video.setVertical(videoJson.optBoolean("isVertical", false));
            return video;
        } catch (Exception e) {
            Log.e(TAG, "parseVideoData: " + e.getMessage());
        }
        return null;
    }

    /**
     * The videos API answer as CMS items (read lite, as list entries): a JSON array of items, a
     * listing with its items in "cts", or a single item.
     */
    public List<CMSItem> parseVideosList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONCMSParser parser = new JSONCMSParser();
            List<CMSItem> items = new ArrayList<>();
            String content = json.trim();
            // The first character of the trimmed text picks the format: an array of items, then a
            // listing with "cts", then a single item.
            if (content.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(content);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Entries that are not objects, and items the CMS parser rejects, are skipped
                    // without failing the whole list.
                    JSONObject jsonItem = jsonArray.optJSONObject(i);
                    if (jsonItem != null) {
                        CMSItem item = parser.parseItem(jsonItem.toString(), true, null, null);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                }
            } else if (new JSONObject(content).has("cts")) {
                CMSList cmsList = parser.parseList(content, false, null);
                if (cmsList != null) {
                    items.addAll(cmsList.getCMSListItems());
                }
            } else {
                CMSItem item = parser.parseItem(content, true, null, null);
                if (item != null) {
                    items.add(item);
                }
            }
            // An array with no usable items gives an empty list, not null.
            return items;
        } catch (Exception e) {
            Log.e(TAG, "parseVideosList: " + e.getMessage());
        }
        return null;
    }

    private static String optString(JSONObject json, String key) {
        // isNull is true both for a missing key and for an explicit JSON null; without it the
        // explicit null would come back as the text "null".
        return json.isNull(key) ? "" : json.optString(key);
    }
}
