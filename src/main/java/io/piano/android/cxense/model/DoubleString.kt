package io.piano.android.cxense.model

import com.squareup.moshi.JsonQualifier

/**
 * Marks a Double that is written in JSON as a string, for example "4.2".
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DoubleString
