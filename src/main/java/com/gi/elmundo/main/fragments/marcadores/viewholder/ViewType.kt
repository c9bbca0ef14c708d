package com.gi.elmundo.main.fragments.marcadores.viewholder

/**
 * Kinds of ratings footer; public, because the public RatingsFooterViewHolder.onBind takes it.
 */
enum class ViewType {
    UNIVERSITY,
    GRADE,
    MASTER,
    MASTER_ONLINE
}
