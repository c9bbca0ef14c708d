/*
 * Runtime retention lets Moshi find this qualifier when matching adapters.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class WrapToString
