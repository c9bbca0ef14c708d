package tv.melsadex.sdk.internal;

/**
 * What a banner widget sends its scripts through (WebViewController); callers cast it to the
 * implementation, as BridgeWidget does with its other collaborators.
 */
public interface BannerScriptSender {
}
