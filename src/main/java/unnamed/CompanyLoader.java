package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.utils.piano.PianoUtils;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.piano.PianoManager;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Loads a Piano template into a paywall cell for one paywall type (the newer form of the app's
 * PianoHelper). items are the analytics sections and screenName the content type sent with every
 * event; callback runs when a template arrives (hosts clear it before dropping the loader),
 * onClick runs when a purchase option is picked, before the product is looked up. onClose is
 * kept for the host that passes it.
 */
public class CompanyLoader
{
    public final Context context;
    public final ItemSource source;
    public final CompanyType loaderType;
    public final List<String> items;
    public ResultSupplier callback;
    public final ResultSupplier onClose;
    public final ResultSupplier onClick;
    public final String screenName;

    /** The last holder and item passed to load, for later analytics and purchase errors. */
    public AdViewHolder holder;
    public NewsItem newsItem;
    public ResultSupplier analyticDisplay;

    public CompanyLoader(Context context, ItemSource source, CompanyType loaderType, List<String> items, ResultSupplier callback,
                         ResultSupplier onClose, ResultSupplier onClick, String screenName)
    {
        this.context = context;
        this.source = source;
        this.loaderType = loaderType;
        this.items = items != null ? items : Collections.<String>emptyList();
        this.callback = callback;
        this.onClose = onClose;
        this.onClick = onClick;
        this.screenName = screenName;
    }

    /**
     * Asks Piano for the template of url and shows it in holder. The holder and item are stored
     * first, so a holder that already shows a template is not reloaded while later analytics and
     * purchase errors use the latest ones. A null analyticDisplay tracks the paywall display with
     * the stored item; onPageFinished (may be null) runs once the template page has loaded.
     */
    public void load(AdViewHolder holder, String url, ResultSupplier onPageFinished, NewsItem newsItem,
                     boolean removeTemplateMargins, ResultSupplier analyticDisplay)
    {
        this.holder = holder;
        this.newsItem = newsItem;
        this.analyticDisplay = analyticDisplay;

        if (holder.configured)
        {
            return;
        }

        holder.removeMargins(removeTemplateMargins);

        PianoUtils.INSTANCE.safePianoCall(context, () -> {
            PianoManager.INSTANCE.initExperienceWithCustomVariables(context, url, PurchaseManager.get(context).isPremiumApp(),
                    Collections.<String>emptyList(), new PianoManager.PianoResponse()
                    {
                        @Override
                        public void meterIsStillUp()
                        {
                            holder.refresh();
                        }

                        @Override
                        public void loadWebView(String templateUrl, String templateId)
                        {
                            // Display tracking, the template callback and the container run as
                            // soon as a template URL arrives, before the cell is bound.
                            reload();
                            if (callback != null)
                            {
                                callback.invoke();
                            }
                            if (holder.view != null)
                            {
                                holder.view.setVisibility(View.VISIBLE);
                            }
                            holder.visible = true;

                            holder.setupWebView(new PianoUrlItem(templateUrl), null, null, false);
                            holder.configured = true;
                            WebView webView = holder.recycle;
                            if (webView != null)
                            {
                                webView.setWebViewClient(new PianoWebViewClient(createListener(onPageFinished), holder,
                                        UEUtils.getSubscriptionsWebIds(context)));
                            }
                            // Every answer (meter still up, template, no site) hides the loading
                            // indicator.
                            holder.refresh();
                        }

                        @Override
                        public void noSite()
                        {
                            holder.refresh();
                        }
                    });
            return Unit.INSTANCE;
        });
    }

    /**
     * Tracks the display of the template again: the analytics of the last load, or the paywall
     * display of the stored item (nothing without one).
     */
    public void reload()
    {
        if (analyticDisplay != null)
        {
            analyticDisplay.invoke();
            return;
        }
        if (newsItem == null)
        {
            return;
        }
        AnalyticsTracker.trackPaywallShown(context, newsItem, loaderType, null, sectionsString(), screenName);
    }

    /** The sections joined with ":", nulls left out. */
    private String sectionsString()
    {
        StringBuilder sb = new StringBuilder();
        for (String section : items)
        {
            if (section != null)
            {
                if (sb.length() > 0)
                {
                    sb.append(':');
                }
                sb.append(section);
            }
        }
        return sb.toString();
    }

    /**
     * The template's listener: login and purchases go through this loader, the page-finished hook
     * runs onPageFinished when there is one.
     */
    private PaywallActionListener createListener(ResultSupplier onPageFinished)
    {
        RequestManager2 listener = new RequestManager2();
        listener.index = this;
        listener.tail = loaderType;
        listener.queue = newsItem;
        listener.cache = (ResultSupplier) () -> {
            if (onPageFinished != null)
            {
                onPageFinished.invoke();
            }
            return Unit.INSTANCE;
        };
        return listener;
    }
}
