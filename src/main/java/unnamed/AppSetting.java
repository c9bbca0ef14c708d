/*
 * Three setting keys, with no fields or behaviour of their own.
 */
package unnamed;

public enum AppSetting {
    NEWS_THRESHOLD,
    CONTENT_SAVED,
    DEBUG
}
