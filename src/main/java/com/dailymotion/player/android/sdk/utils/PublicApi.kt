package com.dailymotion.player.android.sdk.utils

/**
 * Marks the classes and members of the player SDK that publishers may use.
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
