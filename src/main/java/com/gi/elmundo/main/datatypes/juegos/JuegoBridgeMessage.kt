/*
 * Gson-mapped message carrying url, navigation and title strings, each left null when its JSON key
 * is absent.
 */
package com.gi.elmundo.main.datatypes.juegos

import com.google.gson.annotations.SerializedName

class JuegoBridgeMessage(@SerializedName("url") val url: String?,
                         @SerializedName("navigation") val navigation: String?,
                         @SerializedName("title") val title: String?
)
