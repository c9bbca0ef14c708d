/*
 * Builds a MasterItem from a MasterOnlineDataResponse, using the caller's category as id and its
 * position as ranking.
 */
package com.gi.elmundo.main.datatypes.mastersonline

import com.gi.elmundo.main.datatypes.MasterItem

fun MasterOnlineDataResponse.toMasterItem(category: String?, position: Int): MasterItem {
    return MasterItem(
        id = category,
        description = listOfNotNull(this.descripcion),
        duration = this.duracion,
        school = this.escuela,
        name = this.titulo,
        nPlaces = this.numPlazas,
        price = this.precio,
        ranking = position.toString(),
        phone = this.telefono,
        web = this.web,
    )
}
