package com.gi.elmundo.main.datatypes.mastersonline

import unnamed.ImageSizes as Image
import com.gi.elmundo.main.datatypes.MasterMBAItem

fun MastersOnlineMBAResponse.toMasterMBAItem(): MasterMBAItem {
    // Only the first multimedia item's URL is used; a null anywhere in the chain gives no image.
    val uri = this.multimedia?.items?.firstOrNull()?.resource?.url
    // The URL serves as both image sizes; a null text gives a null list, not an empty one.
    return MasterMBAItem(
        id = this.id,
        images = uri?.let { Image(medium = it, small = it) },
        description = this.description?.let { listOf(it) },
        name = this.name,
        phone = this.phone,
        web = this.web,
    )
}
