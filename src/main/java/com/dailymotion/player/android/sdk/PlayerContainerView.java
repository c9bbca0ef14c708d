package com.dailymotion.player.android.sdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;

/**
 * Layout containing all the necessary Views for {@link PlayerView}.
 */
public final class PlayerContainerView extends FrameLayout {
    /**
     * Child views are not created here; each stays null until assigned through its setter or the
     * public field.
     */
    public PlayerWebView playerWebView;

    public AdContainerView adContainerView;

    public CastControlsView castControlsView;

    /**
     * The black background shows wherever the child views leave the container uncovered.
     */
    public PlayerContainerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public final AdContainerView getAdContainerView() {
        return adContainerView;
    }

    public final CastControlsView getCastControlsView() {
        return castControlsView;
    }

    public final PlayerWebView getPlayerWebView() {
        return playerWebView;
    }

    public final void setAdContainerView(AdContainerView adContainerView) {
        this.adContainerView = adContainerView;
    }

    public final void setCastControlsView(CastControlsView castControlsView) {
        this.castControlsView = castControlsView;
    }

    public final void setPlayerWebView(PlayerWebView playerWebView) {
        this.playerWebView = playerWebView;
    }

    /**
     * The child drawn last is on top: bringing a view to front moves it to the end of the child
     * list, sending one to back moves it to the start. A view that is not a child is left alone.
     */
    public final void bringAdContainerToFront() {
        bringChildToFrontIfAttached(adContainerView);
    }

    public final void bringCastControlsViewToFront() {
        bringChildToFrontIfAttached(castControlsView);
    }

    public final void bringPlayerWebViewToFront() {
        bringChildToFrontIfAttached(playerWebView);
    }

    public final void sendPlayerWebViewToBack() {
        if (playerWebView != null && playerWebView.getParent() == this && indexOfChild(playerWebView) != 0) {
            removeView(playerWebView);
            addView(playerWebView, 0);
        }
    }

    private void bringChildToFrontIfAttached(android.view.View child) {
        if (child != null && child.getParent() == this) {
            bringChildToFront(child);
        }
    }
}
