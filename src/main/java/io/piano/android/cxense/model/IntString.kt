package io.piano.android.cxense.model

import com.squareup.moshi.JsonQualifier

/**
 * Marks an Int that is written in JSON as a string, for example "42".
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IntString
