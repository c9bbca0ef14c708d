package tv.melsadex.sdk.combinedsdk.adplacement.config

/**
 * Marks members meant for the SDK's own integrations (wrappers of other frameworks), not for
 * publishers.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CLASS)
@MustBeDocumented
annotation class MelsadexInternalIntegrationApi
