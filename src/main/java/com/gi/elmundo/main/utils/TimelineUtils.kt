/*
 * Builds the narration endpoint for a live item by putting its idApiSportEvent into one of two URL
 * templates, chosen by the item's type.
 */
package com.gi.elmundo.main.utils

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

class TimelineUtils {

    companion object {

        /**
         * Returns an empty string when the id is null or the type is neither "directo" nor
         * "directoeditorial".
         */
        fun getUrl(item: CMSItem): String {
            if (item.idApiSportEvent != null) {
                if (item.type == "directo") {
                    return "https://api.newsapp.example/sports/v1/narrations/{eventId}/filter/outstanding?site=8"
                        .replace("{eventId}", item.idApiSportEvent!!)
                } else if (item.type == "directoeditorial") {
                    return "https://live.newsapp.example/editorial/v1/narration/{eventId}/filter/outstanding"
                        .replace("{eventId}", item.idApiSportEvent!!)
                }
            }

            return ""
        }
    }
}
