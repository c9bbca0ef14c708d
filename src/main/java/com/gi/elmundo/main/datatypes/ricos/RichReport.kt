/*
 * Holds the report list that Gson parses and turns it into CMSItem news entries.
 * parseToListCmsItems copies each report's fields onto a new CMSItem, putting in empty strings or
 * false where a value is missing.
 */
package com.gi.elmundo.main.datatypes.ricos

import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem

data class RichReport(
    @SerializedName("reportajes")
    val listReport: List<Report>?
) {

    // Maps each report to a news CMSItem with a single signature and a fixed-size thumbnail
    fun parseToListCmsItems(): List<CMSItem> {
        val list = mutableListOf<CMSItem>()


        // A null listReport gives back an empty list.
        listReport?.iterator()?.forEach {
            val cmsItem = CMSItem()

            with(cmsItem) {
                cintillo = it.cintillo
                val signatureList = mutableListOf<FirmaItem>()
                // One FirmaItem is always added, even when the report has no signature, and in
                // that case its name and location are empty.
                val item = FirmaItem()
                item.name = it.signature?.name ?: ""
                item.location = it.signature?.location ?: ""
                signatureList.add(item)
                firmas = signatureList
                id = it.id ?: ""

                val multimedia = MultimediaImage()

                multimedia.url = it.imageUrl
                multimedia.title = ""
                multimedia.height = "698".toInt()
                multimedia.width = "1240".toInt()
                multimedia.position = "Vertical"


                val multimediaList = mutableMapOf<String, Multimedia>()

                // This key must match thumbnailKey so that the image is found as the item's
                // thumbnail.
                multimediaList["1"] = multimedia

                thumbnailKey = "1"

                this.multimedia = multimediaList

                // A null isPremium counts as not premium.
                isPremium = it.isPremium == true
                titulo = it.title ?: ""
                link = it.url
                type = "noticia"
            }

            list.add(cmsItem)
        }
        return list
    }
}
