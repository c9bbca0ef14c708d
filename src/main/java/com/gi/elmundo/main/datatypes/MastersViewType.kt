/*
 * Enumerates seven view kinds, with no data or behaviour attached.
 */
package com.gi.elmundo.main.datatypes

enum class MastersViewType {

    SPECIALTY,
    CATEGORY,
    ITEM,
    FOOTER,
    PREMIUM,
    ADS,
    CATEGORY_HIGHLIGHT

}
