/*
 * Contract for reading and replacing a live EventoDeportivo and exposing a cronicaUrl string.
 */
package com.gi.elmundo.main.holders.directo

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo

interface OnDirectosInteractionListener {
    fun onGetDirecto(): EventoDeportivo
    val cronicaUrl: String
    fun onSetDirecto(live: EventoDeportivo)
}
