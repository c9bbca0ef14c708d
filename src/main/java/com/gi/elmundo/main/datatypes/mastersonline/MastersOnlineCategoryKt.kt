/*
 * Converts a MasterOnlineData record to a MasterItem field by field, leaving id and ranking at
 * their defaults.
 */
package com.gi.elmundo.main.datatypes.mastersonline

import com.gi.elmundo.main.datatypes.MasterItem

fun MasterOnlineData.toMasterItem(): MasterItem {
    return MasterItem(
        description = listOfNotNull(this.descripcion),
        duration = this.duracion,
        school = this.escuela,
        name = this.titulo,
        nPlaces = this.numPlazas,
        price = this.precio,
        phone = this.telefono,
        web = this.web,
    )
}
