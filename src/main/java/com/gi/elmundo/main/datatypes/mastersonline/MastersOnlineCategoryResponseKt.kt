package com.gi.elmundo.main.datatypes.mastersonline

import com.gi.elmundo.main.datatypes.MasterItem

/**
 * A null category gives a null id; position is kept as its decimal text, e.g. 3 becomes "3".
 */
fun MasterOnlineDataResponse.toMasterItem(category: String?, position: Int): MasterItem {
    return MasterItem(
        id = category,
        description = listOfNotNull(this.descripcion),
        category = this.duracion,
        city = this.escuela,
        title = this.titulo,
        scholarship = this.numPlazas,
        availablePlaces = this.precio,
        dateStart = position.toString(),
        phone = this.telefono,
        url = this.web,
    )
}
