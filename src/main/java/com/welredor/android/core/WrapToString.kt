package com.welredor.android.core

import unnamed.AdapterQualifier

/**
 * Runtime retention lets the qualifier be seen reflectively when adapters are matched to annotated
 * values.
 */
@AdapterQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class WrapToString
