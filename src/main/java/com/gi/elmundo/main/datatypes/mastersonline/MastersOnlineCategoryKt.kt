package com.gi.elmundo.main.datatypes.mastersonline

import com.gi.elmundo.main.datatypes.MasterItem

/**
 * A null descripcion gives an empty description list, never a list holding null.
 */
fun MasterOnlineData.toMasterItem(): MasterItem {
    return MasterItem(
        description = listOfNotNull(this.descripcion),
        category = this.duracion,
        city = this.escuela,
        title = this.titulo,
        scholarship = this.numPlazas,
        availablePlaces = this.precio,
        phone = this.telefono,
        url = this.web,
    )
}
