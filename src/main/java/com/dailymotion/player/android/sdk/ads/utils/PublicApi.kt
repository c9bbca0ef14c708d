package com.dailymotion.player.android.sdk.ads.utils

/**
 * Marks the classes and members of the ads SDK that publishers may use.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR
)
annotation class PublicApi
