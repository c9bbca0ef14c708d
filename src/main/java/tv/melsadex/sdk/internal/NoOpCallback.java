package tv.melsadex.sdk.internal;

/**
 * ClickCallback with no behavior.
 */
class NoOpCallback implements ClickCallback {

    public NoOpCallback() {
    }
}
