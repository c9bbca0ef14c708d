package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

/**
 * Content that can switch between its light and dark appearance.
 */
interface DarkModeTogglable {
    fun toggleDarkMode(darkMode: Boolean)
}
