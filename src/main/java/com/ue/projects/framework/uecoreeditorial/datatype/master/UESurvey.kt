/*
 * Describes a survey as an id, the sections it targets and a url, and can be passed between
 * components as a Parcelable. The surveys the user has seen are kept in the default shared
 * preferences as one JSON string, written and read with Gson through ShowedSurveys. markAsShowed
 * adds the id to that list and isShown looks it up there, so both must agree on the preference key
 * and the JSON shape.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.master

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import android.preference.PreferenceManager

data class UESurvey(
        private val id: String,
        private val sections: List<String>,
        val url: String
) : Parcelable {

    companion object {
        private const val PREF_SHOWED_SURVEYS = "showed_surveys"

        @JvmField
        val CREATOR: Parcelable.Creator<UESurvey> = UESurveyCreator()
    }

    // A section ending in "/*" matches every section that starts with its prefix
    fun matchesSection(s: String) = sections.contains(s) || sections.any {
        it.endsWith("/*") && s.startsWith(it.split("/*")[0])
    }

    // Without a context the survey is treated as already shown
    fun isShown(context: Context?): Boolean =
            context == null || PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SHOWED_SURVEYS, null)?.let {
                // A missing preference or a JSON object without a list both give false.
                Gson().fromJson(it, ShowedSurveys::class.java)?.list?.contains(id)
            } ?: false

    /**
     * Adds this survey to the shown ones, so isShown is true from now on.
     */
    fun markAsShowed(context: Context?) {
        if (context == null) return
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val shown = preferences.getString(PREF_SHOWED_SURVEYS, null)?.let {
            Gson().fromJson(it, ShowedSurveys::class.java)?.list
        } ?: emptyList()
        // An id already in the list is not written again, so repeated calls leave the stored list
        // unchanged.
        if (shown.contains(id)) return
        // apply writes the new list asynchronously, while reads through the same preferences see
        // it at once.
        preferences.edit().putString(PREF_SHOWED_SURVEYS, Gson().toJson(ShowedSurveys(shown + id))).apply()
    }

    class ShowedSurveys(val list: List<String>?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(list)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowedSurveys> = object : Parcelable.Creator<ShowedSurveys> {
                override fun createFromParcel(parcel: Parcel): ShowedSurveys {
                    return ShowedSurveys(
                            parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<ShowedSurveys?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(sections)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class UESurveyCreator : Parcelable.Creator<UESurvey> {
        override fun createFromParcel(parcel: Parcel): UESurvey {
            // Fields are read in the order writeToParcel writes them (id, sections, url), and a
            // null in any of them throws.
            return UESurvey(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UESurvey?> {
            return arrayOfNulls(size)
        }
    }

}
