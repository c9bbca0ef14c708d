package tv.melsadex.sdk.framework

/**
 * Represents the type of wrapper framework used to integrate the SDK.
 *
 * @property value The string value of the framework type
 */
enum class FrameworkType(val value: String) {
    /** Flutter cross-platform framework */
    FLUTTER("flutter"),

    /** React Native cross-platform framework */
    REACT_NATIVE("react_native")
}
