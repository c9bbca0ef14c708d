/*
 * Lists the rating categories that RatingsFooterViewHolder.onBind maps to footer messages.
 */
package com.gi.elmundo.main.fragments.marcadores

enum class ViewType {
    UNIVERSITY,
    GRADE,
    MASTER,
    MBA
}
