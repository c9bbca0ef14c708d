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
}
