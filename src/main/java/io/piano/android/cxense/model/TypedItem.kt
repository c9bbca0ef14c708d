package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/**
 * A typed value of an external profile item. Number and Decimal carry their value as a JSON
 * string, read through the @IntString and @DoubleString qualifiers; a type that is not known
 * reads as [Unknown].
 */
sealed class TypedItem {

    @JsonClass(generateAdapter = true)
    class Number(
        @IntString val value: Int,
    ) : TypedItem()

    @JsonClass(generateAdapter = true)
    class Decimal(
        @DoubleString val value: Double,
    ) : TypedItem()

    object Unknown : TypedItem()
}
