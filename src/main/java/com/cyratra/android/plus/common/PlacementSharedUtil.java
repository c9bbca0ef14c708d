/*
 * Reads the display fields of a recommendation item from its extra-data string map, under the
 * TB_ITEM_KEY names. Most values have quote and backslash characters stripped. Creation dates
 * become relative-time text. Thumbnails come from a JSON array string and can be resized through
 * UrlUtils. A branding logo is returned only when its URL contains square.
 */
package com.cyratra.android.plus.common;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.cyratra.androidinternal.api.TBRecommendationItem;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.UrlUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains utility methods related to a placement
 */

public class PlacementSharedUtil {
    private static final String TAG = "PlacementSharedUtil";

    public static final String TB_ITEM_KEY_ID = "id";
    public static final String TB_ITEM_KEY_DESCRIPTION = "description";
    public static final String TB_ITEM_KEY_TITLE = "name";
    public static final String TB_ITEM_KEY_CLICK_URL = "url";
    public static final String TB_ITEM_KEY_BRAND = "branding";
    public static final String TB_ITEM_KEY_LOGO = "logo";
    public static final String TB_ITEM_KEY_THUMBNAIL = "thumbnail";
    public static final String TB_ITEM_KEY_DATE = "created";
    public static final String TB_ITEM_KEY_IS_ORGANIC = "is-dc";
    public static final String TB_ITEM_KEY_SQUARE ="square";


    /**
     * Like the other plain getters, this expects a non-null item and extra-data map; a missing key
     * gives null through unescape.
     */
    public static String getItemBrand(TBRecommendationItem item) {

        return unescape(
                item
                        .getExtraDataMap()
                        .get(PlacementSharedUtil.TB_ITEM_KEY_BRAND))
                ;

    }

    /**
     * Returns the logo only when it is non-empty and contains the text square. A null item, a null
     * or empty map, or any other logo gives null.
     */
    public static String getItemBrandingLogo(TBRecommendationItem item) {
        String logoIcon = "";
        if(item != null){
            HashMap<String, String > extraData =  item.getExtraDataMap();
            if(extraData != null && !extraData.isEmpty()){
                logoIcon =  extraData.get(TB_ITEM_KEY_LOGO);

                if(logoIcon != null && !TextUtils.isEmpty(logoIcon) && logoIcon.contains(TB_ITEM_KEY_SQUARE)){
                    return logoIcon;}else{
                    return null;
                }
            }
        }


        return null;
    }

    public static String getItemClickUrl(TBRecommendationItem item) {

        return unescape(
                item.getExtraDataMap()
                        .get(TB_ITEM_KEY_CLICK_URL))
                ;

    }

    /**
     * A missing or empty created value gives an empty string; otherwise the text comes from
     * getTimeBetween.
     */
    public static String getItemDate(TBRecommendationItem item, String nowLabel) {
        String itemDate =item.getExtraDataMap().get(TB_ITEM_KEY_DATE);
        if (TextUtils.isEmpty(itemDate)) {
            return "";
        }
       return getTimeBetween(itemDate, nowLabel);

    }

    public static String getItemDescription(TBRecommendationItem item) {
        return unescape(item.getExtraDataMap().get(TB_ITEM_KEY_DESCRIPTION));
    }

    public static String getItemId(TBRecommendationItem item) {
        return unescape(item.getExtraDataMap().get(TB_ITEM_KEY_ID));
    }

    /**
     * looking for the thumbnail URL in item extra data
     *
     * @param item -
     * @return String of thumbnail URL
     */
    public static String getItemThumbnailUrl(TBRecommendationItem item) {
        String imageUrl = null;
        try {
            String thumbnails = item.getExtraDataMap().get(TB_ITEM_KEY_THUMBNAIL);
            if (TextUtils.isEmpty(thumbnails)) {
                Log.e(TAG, "getItemThumbnailUrl: missing thumbnail url");
                return imageUrl;
            }
            // Only the url field of the first array element is used. An empty array gives null,
            // and a first element without url throws JSONException, which is logged and also gives
            // null.
            JSONArray array = new JSONArray(thumbnails);
            if (array.length() > 0) {
                JSONObject object = (JSONObject) array.get(0);
                imageUrl = object.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "getItemThumbnailUrl: ", e);
        }
        return imageUrl;
    }


    /**
     * Gets the URL from getItemThumbnailUrl and passes width before height to UrlUtils. It returns
     * null when there is no URL or when anything is thrown.
     */
    public static String getItemThumbnailUrlWithSizes(TBRecommendationItem item, int height, int width) {
        try {
            final String imageUrl = getItemThumbnailUrl(item);
            if (TextUtils.isEmpty(imageUrl)) {
                return null;
            }

            return UrlUtils.replaceImageSizeInUrl(imageUrl, width, height);
        }catch (Throwable  throwable){
            Logger.e(TAG, "getItemThumbnailUrl: ", throwable);
        }
        return null;
    }

    public static String getItemTitle(TBRecommendationItem item) {
            return unescape(item.getExtraDataMap().get(TB_ITEM_KEY_TITLE));
    }

    private static String getTimeBetween(String dateString, String nowLabel){
        String result=nowLabel;
        // The English locale lets day and month names parse whatever the device locale is. The
        // pattern expects a day name, day, month name, year, time and zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
            // A time later than the device clock shows the now label. Earlier times get DateUtils
            // text relative to the current time, such as minutes or hours ago.
            if(System.currentTimeMillis() < date.getTime()){
                return nowLabel;
            }else{
                CharSequence charSequence = DateUtils.getRelativeTimeSpanString(date.getTime());
                result=(String)charSequence;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A date that cannot be parsed shows nothing, not the now label.
            return "";
        }
        return result ;
    }

    /**
     * True only when the unescaped value is true, ignoring case; a missing key gives false.
     */
    public static Boolean isItemOrganic(TBRecommendationItem item) {
        return Boolean.parseBoolean(unescape(item.getExtraDataMap().get(TB_ITEM_KEY_IS_ORGANIC)));
    }


    /**
     * Unescape string
     *
     * @param str
     * @return unescaped string
     */
    private static String unescape(String str) {
        // Removes every double quote and backslash, not only the escaping ones: the text "a\/b",
        // quotes included, becomes a/b.
        if (str == null)
            return null;
        return str
                .replace("\"", "")
                .replace("\\", "");
    }

}
