/*
 * Turns a JSON object's "items" array into a list of LiveFeedItem entries and carries that list
 * through a Parcel. writeToParcel and Creator must handle the same sequence of ints and items in
 * the same order. Parsing returns null instead of a partly filled feed.
 */
package com.gi.elmundo.main.utils

import android.os.Parcel
import android.os.Parcelable
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import org.json.JSONException
import org.json.JSONObject

data class LiveFeed(
    var itemLiveList: ArrayList<LiveFeedItem?>? = ArrayList()
) : CMSItem(null, null, ITEM_TYPE_LIVEFEED), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null list. Otherwise the flag 1 and the size come first, then each item
        // with its own flag. For example, [a, null] writes 1, 2, 1, a's three strings, 0.
        if (itemLiveList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemLiveList!!.size)
            for (i in itemLiveList!!) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<LiveFeed> {
        override fun createFromParcel(parcel: Parcel): LiveFeed {
            // Reads in exactly the order writeToParcel wrote: the list flag, the count, then a
            // flag before each item.
            val isNull: Boolean = parcel.readInt() == 0
            val piList: ArrayList<LiveFeedItem?>? = if (isNull) null else {
                val i = parcel.readInt()
                ArrayList<LiveFeedItem?>(i).apply {
                    for (j in 0 until i) {
                        this.add(
                            if (parcel.readInt() == 0) null
                            else LiveFeedItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
            return LiveFeed(itemLiveList = piList)
        }

        override fun newArray(size: Int): Array<LiveFeed?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveFeed> = Creator()

        const val ITEM_TYPE_LIVEFEED = "livefeed"
        private const val LIVEFEED_ITEMS = "items"
        private const val LIVEFEED_TITLE = "title"
        private const val LIVEFEED_URL = "url"
        private const val LIVEFEED_CATEGORY = "category"

        // Parsea el JSON de un livefeed; devuelve null si el JSON no es válido
        fun parseJsonLive(json: String): LiveFeed? {
            try {
                val jObject = JSONObject(json)
                val itemLiveFeed = LiveFeed()
                // getJSONArray throws JSONException when "items" is missing or is not an array,
                // and getJSONObject does the same for a non-object entry. Either case yields null
                // for the whole feed.
                val jArray = jObject.getJSONArray(LIVEFEED_ITEMS)
                for (i in 0 until jArray.length()) {
                    val jItem = jArray.getJSONObject(i)
                    // optString gives an empty string for missing keys, so parsed items never hold
                    // null fields.
                    val itemLive = LiveFeedItem(
                        jItem.optString(LIVEFEED_TITLE),
                        jItem.optString(LIVEFEED_CATEGORY),
                        jItem.optString(LIVEFEED_URL)
                    )
                    // The default constructor creates an empty list, so this safe call always
                    // adds.
                    itemLiveFeed.itemLiveList?.add(itemLive)
                }
                return itemLiveFeed
            } catch (e: JSONException) {
                return null
            }
        }
    }
}
