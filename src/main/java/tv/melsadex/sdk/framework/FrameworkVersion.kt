package tv.melsadex.sdk.framework

/**
 * Framework version string value class.
 *
 * @property value The version string
 */
@JvmInline
value class FrameworkVersion(val value: String)
