package tv.melsadex.sdk.framework

/**
 * Indicates that the SDK is being used from a wrapper framework
 * (Flutter, React Native) rather than native integration.
 *
 * @property type The type of wrapper framework (FLUTTER or REACT_NATIVE)
 * @property version The version of the framework
 */
data class WrapperFrameworkInfo private constructor(
    val type: FrameworkType,
    @get:JvmName("getVersion")
    val version: FrameworkVersion
) {
    /**
     * FrameworkType has only these two values, so this check passes today. If a value is added to
     * the enum, building an instance with it throws IllegalArgumentException.
     */
    init {
        require(type in setOf(FrameworkType.FLUTTER, FrameworkType.REACT_NATIVE)) {
            "WrapperFrameworkInfo can only be used with Flutter or React Native. Native integration should use null."
        }
    }

    /**
     * The constructor is private, so these factories are the only way to build an instance. The
     * version string is wrapped as given, with no check for empty or format.
     */
    companion object {
        /**
         * Creates a Flutter wrapper framework info instance.
         *
         * @param flutterVersion The Flutter framework version
         * @return WrapperFrameworkInfo configured for Flutter
         */
        @JvmStatic
        fun flutter(flutterVersion: String): WrapperFrameworkInfo {
            return WrapperFrameworkInfo(FrameworkType.FLUTTER, FrameworkVersion(flutterVersion))
        }

        /**
         * Creates a React Native wrapper framework info instance.
         *
         * @param reactNativeVersion The React Native framework version
         * @return WrapperFrameworkInfo configured for React Native
         */
        @JvmStatic
        fun reactNative(reactNativeVersion: String): WrapperFrameworkInfo {
            return WrapperFrameworkInfo(FrameworkType.REACT_NATIVE, FrameworkVersion(reactNativeVersion))
        }
    }
}
