package tv.melsadex.sdk.internal;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Explore More widget: a feed web view built from its SfWidgetConfig (widget index 1, as the
 * config's hashCode and toString fix it). An organic click goes to onOrganicClick (the container
 * then removes the widget); a recommendation click opens in the browser.
 */
public final class ExploreMoreWidget extends SfWebView {

    public ExploreMoreWidget(Context context, AttributeSet attrs, int defStyleAttr, SfWidgetConfig config,
            Function1<String, Unit> onOrganicClick) {
        super(context, config.url, config.widgetId, 1, config.installationKey, new WidgetClickListener() {
            @Override
            public void onRecClick(String url) {
                BrowserIntentLauncher.INSTANCE.openUrl(context, url);
            }

            @Override
            public void onOrganicClick(String url) {
                onOrganicClick.invoke(url);
            }
        }, config.darkMode, WidgetUrlParams.LinkType.PERMALINK, config.extId, config.extSecondaryId, config.obPubImp,
                config.userId);
    }
}
