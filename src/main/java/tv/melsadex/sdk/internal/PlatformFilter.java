package tv.melsadex.sdk.internal;

/**
 * Four platform choices, each with a digit code from "0" to "3".
 */
enum PlatformFilter {
    NONE("0"),
    ALL("1"),
    ANDROID("2"),
    IOS("3");

    public final String code;

    PlatformFilter(String code) {
        this.code = code;
    }
}
