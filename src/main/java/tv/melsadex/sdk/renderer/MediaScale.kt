package tv.melsadex.sdk.renderer

/**
 * How the media of a native ad fits its view: whole inside it, or filling it and cropped.
 */
enum class MediaScale {
    FIT,
    FILL
}
