/*
 * Declares no methods; BrowserIntentLauncher implements it and adds openUrl.
 */
package tv.melsadex.sdk.internal;

public interface BrowserLauncher {
}
