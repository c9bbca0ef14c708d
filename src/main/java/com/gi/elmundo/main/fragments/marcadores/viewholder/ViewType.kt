package com.gi.elmundo.main.fragments.marcadores.viewholder

/**
 * Internal, so only code in this module can use these constants.
 */
internal enum class ViewType {
    UNIVERSITY,
    GRADE,
    MASTER,
    MBA
}
