package com.ue.projects.framework.ueanalitica.utils

/**
 * Position of an ad in the video: before (pre-roll), in the middle (mid-roll) or after it
 * (post-roll). value is the name the players give the position.
 */
enum class AdvType(val value: String) {
    PRE_ROLL_LABEL("preroll"),
    MID_ROLL_LABEL("midroll"),
    POST_ROLL_LABEL("postroll");

    companion object {
        /**
         * The type whose value is value, ignoring case; an unknown or missing value is a pre-roll.
         */
        @JvmStatic
        fun getTypeByValue(value: String?): AdvType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: PRE_ROLL_LABEL
    }
}
