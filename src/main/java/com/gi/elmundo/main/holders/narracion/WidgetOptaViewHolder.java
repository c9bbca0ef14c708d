/*
 * Shows a collapsible web widget inside a list row. The holder sizes its WebView from the screen
 * width when it is created, and onBind wires the WebView client and two click listeners around one
 * WidgetOpta item. The page loads only when the user expands the container, and each expand
 * reloads widgetOpta.getUrl(). The shared progressBar is shown when a load or navigation starts
 * and hidden by onPageFinished.
 */
package com.gi.elmundo.main.holders.narracion;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.FabricEvent;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.datatypes.directo.WidgetOpta;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;

public class WidgetOptaViewHolder extends UEViewHolder {

    private WebView mWebView;

    private ImageView mIconExpColl;

    private View mWidgetOptaContainer;

    private View mExpandCollapse;

    private View mMarcaApuestasView;

    private View progressBar;

    private WidgetOptaViewHolder(@NonNull View itemView) {
        super(itemView);

        mWebView = itemView.findViewById(R.id.widget_opta_wv);
        mWidgetOptaContainer = itemView.findViewById(R.id.widget_opta_layout);
        mExpandCollapse = itemView.findViewById(R.id.widget_opta_expand_collapse_view);
        mMarcaApuestasView = itemView.findViewById(R.id.marca_apuestas_link_view);
        progressBar = itemView.findViewById(R.id.progress_view);
        mIconExpColl = itemView.findViewById(R.id.icono_expand_collapse);

        // getContext() must be an Activity here, or the cast throws. The height is the width times
        // 1.77777778, so a display 1080 px wide gives a WebView 1920 px tall.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = (int) (size.x * 1.77777778f);

        mWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * The layout is inflated without attaching it to parent, because RecyclerView adds the row
     * itself.
     */
    public static WidgetOptaViewHolder onCreate(ViewGroup parent) {
        return new WidgetOptaViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_opta_view_item, parent, false));
    }

    /**
     * This runs again for each bound item. Every listener and the WebView client set below replace
     * the ones from the previous bind, so the lambdas always read the current widgetOpta.
     */
    public void onBind(WidgetOpta widgetOpta) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Safe Browsing setting is only available from Android 8.0; turn it off
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollContainer(false);

        // Both overloads return the default result, so the WebView still loads the URL itself and
        // they only show the spinner. The String overload covers older Android versions that never
        // call the request overload.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                progressBar.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressBar.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });


        // Nothing happens when getUrlCuotas() is null or empty. Otherwise the URL passes through
        // Utils.changeChannelUrl before it is opened.
        mMarcaApuestasView.setOnClickListener(view -> {
            if (getContext() != null) {
                if (!TextUtils.isEmpty(widgetOpta.getUrlCuotas())) {
                    Utils.openOnWeb((Activity) getContext(), mMarcaApuestasView, Utils.changeChannelUrl(widgetOpta.getUrlCuotas()));
                }
            }
        });

        // Toggles on the container's current visibility, logging an open or close event and
        // swapping the arrow icon. Collapsing only hides the container and leaves the loaded page
        // in place.
        mExpandCollapse.setOnClickListener(view -> {
            if (mWidgetOptaContainer.getVisibility() == View.VISIBLE) {
                StatsTracker.trackFabricEventName(mWebView.getContext(), FabricEvent.WIDGET_OPTA_CLOSE);
                mWidgetOptaContainer.setVisibility(View.GONE);
                mIconExpColl.setImageResource(R.drawable.ic_arrow_down);
            } else {
                StatsTracker.trackFabricEventName(mWebView.getContext(), FabricEvent.WIDGET_OPTA_OPEN);
                mWidgetOptaContainer.setVisibility(View.VISIBLE);
                mIconExpColl.setImageResource(R.drawable.ic_arrow_up);

                progressBar.setVisibility(View.VISIBLE);
                mWebView.loadUrl(widgetOpta.getUrl());
            }
        });
    }

    @Override
    public void recycleHolder() {

    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

}
