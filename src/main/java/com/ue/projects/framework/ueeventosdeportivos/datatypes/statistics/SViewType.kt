package com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics

/**
 * Kind of row of a statistics ranking: a player's row, or the footer closing the list.
 */
enum class SViewType {
    NORMAL, FOOTER
}
