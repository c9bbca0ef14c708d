package com.gi.elmundo.main.interfaces

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem

interface OnFavInteractionListener {

    /**
     * Indica que se ha producido un click en el botón de favoritos y si hay que realizar las
     * acciones necesarias
     * @param cmsItem CMSItem : Elemento al que se quiere acceder
     * @return true: Se está gestionando el click (introduccionendo o borrando de la BD)
     *          false: Se gestiona el click
     */
    fun onCMSItemFavClicked(cmsItem: CMSItem): Boolean
}
