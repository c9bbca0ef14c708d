/*
 * Serves three separate jobs, each set up by its own constructor: linking a TabLayout to a
 * ViewPager2, driving a sticky bottom ad banner, and reacting to push notification responses. The
 * banner path runs create and bindViews to find the close button, label and container,
 * selectBottomSlot to pick the first slot positioned at the bottom, then loadBottomBanner to hide
 * the close button and label and ask AdManager to load into the container. The push path parses a
 * JSON response into a multi-message notification and falls back to fallbackNotification on an
 * empty response or any failure.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gi.elmundo.main.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Serves three roles: tab layout / view pager mediator, sticky bottom banner
 * and push notification callback. Each constructor prepares the fields of one role.
 */
public final class StickyBannerController implements PushCallback {

    // Push notification callback
    @Nullable public JSONObject fallbackNotification;
    /**
     * Must be set before onResponse or onFailure runs, since both callbacks use it without a null
     * check.
     */
    public PushNotificationHandler handler;
    public MultiTypeHandler logger;

    public String campaign;
    /**
     * When false, onResponse passes an empty campaign string instead of campaign.
     */
    public boolean hasCampaign;

    // Sticky bottom banner
    public boolean bottomBannerLoaded;
    /**
     * Chosen by selectBottomSlot and cleared by bindViews; loadBottomBanner does nothing while it
     * is null.
     */
    public AdSlotConfig bottomBannerSlot;
    @Nullable
    public ViewGroup bannerLayout;
    @Nullable public View closeButton;
    @Nullable public View labelText;

    // Tab layout / view pager mediator
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TabConfigurationStrategy tabConfigurationStrategy;
    public RecyclerView.Adapter adapter;
    /**
     * Set by attach, so a second attach throws.
     */
    public boolean attached;

    public StickyBannerController(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy tabConfigurationStrategy)
    {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    public void attach()
    {
        if (!attached) {
            // The adapter is captured here, and populateTabs reads this copy, so it builds no tabs
            // before attach has succeeded.
            adapter = viewPager.getAdapter();
            if (adapter != null) {
                attached = true;
                // The tab/page syncing is Material's own mediator.
                new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach();
                return;
            }
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        throw new IllegalStateException("TabLayoutMediator is already attached");
    }

    public void populateTabs()
    {
        // Rebuilds the tabs from scratch: one per adapter item, each configured by the strategy
        // and added unselected.
        tabLayout.removeAllTabs();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tabConfigurationStrategy.onConfigureTab(tab, i);
                tabLayout.addTab(tab, false);
            }
            if (itemCount > 0) {
                // Clamps the pager position to the last tab, e.g. current item 7 with 5 tabs
                // selects tab 4; the selection only changes when it differs.
                int lastTab = tabLayout.getTabCount() - 1;
                int currentItem = Math.min(viewPager.getCurrentItem(), lastTab);
                if (currentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currentItem), true);
                }
            }
        }
    }

    public void hideBanner()
    {
        if(this.closeButton != null){
            this.closeButton.setVisibility(View.GONE);
        }
        if(this.labelText != null){
            this.labelText.setVisibility(View.GONE);
        }
        if(this.bannerLayout != null){
            this.bannerLayout.setVisibility(View.GONE);
        }
        bottomBannerLoaded = false;
    }

    public void bindViews(View view)
    {
        // Forgets any earlier slot, so nothing loads after rebinding until a new slot is selected.
        bottomBannerSlot = null;
        if (view != null) {
            closeButton = view.findViewById(R.id.sticky_closer_btn);
            labelText = view.findViewById(R.id.sticky_label_publicidad);
            bannerLayout = (ViewGroup) view.findViewById(R.id.banner_layout);
            String[] adSlotTypes = AdManager2.adSlotTypes;
            // With no ad unit configuration stored, the container is hidden right away.
            if (!AdUnitConfigStore.getInstance().hasConfig() && this.bannerLayout != null) {
                this.bannerLayout.setVisibility(View.GONE);
            }
        }

    }

    public boolean isSameBottomSlot(AdSlotConfig adSlotConfig)
    {
        // True only when views are bound, a slot is chosen, and the given slot is positioned at
        // the bottom and matches the chosen slot's primaryId and width; TextUtils.equals treats
        // two nulls as equal.
        return this.bannerLayout != null && this.bottomBannerSlot != null && adSlotConfig != null && TextUtils.equals(bottomBannerSlot.primaryId, adSlotConfig.primaryId) && TextUtils.equals("bottom", adSlotConfig.position) && bottomBannerSlot.width == adSlotConfig.width;
    }

    public void loadBottomBanner()
    {
        // Requires a chosen slot and a bound close button; labelText must then be bound as well,
        // since it is used directly.
        if (bottomBannerSlot != null && this.closeButton != null) {
            this.closeButton.setVisibility(View.GONE);
            this.labelText.setVisibility(View.GONE);
            // Passes this controller to AdManager through a DelegatingHolder callback.
            DelegatingHolder callback = new DelegatingHolder(17, this);
            AdManager.getInstance().loadAd(this.bottomBannerSlot, this.bannerLayout, callback);
            AdManager.setupStickyLabel(this.bannerLayout, this.bottomBannerSlot, this.labelText);
        }

    }

    public void selectBottomSlot(List<AdSlotConfig> adSlotConfigListlList)
    {
        if (adSlotConfigListlList != null) {
            // An empty list or one with no bottom slot leaves bottomBannerSlot as it was.
            Iterator iterator = adSlotConfigListlList.iterator();

            // only the first slot positioned at the bottom is taken
            do
            {
                if (!iterator.hasNext()) {
                    break;
                }
                AdSlotConfig adSlotConfig = (AdSlotConfig)iterator.next();
                if (TextUtils.equals(adSlotConfig.position, "bottom")) {
                    bottomBannerSlot = adSlotConfig;
                    bottomBannerLoaded = false;
                    break;
                }
            }
            while (true);

        }
    }

    public void updateSlots(ArrayList<AdSlotConfig> adSlotConfigListlList)
    {
        // A null or empty list hides the banner; otherwise a bottom slot is chosen and loaded.
        if (adSlotConfigListlList != null && !adSlotConfigListlList.isEmpty())
        {
            selectBottomSlot(adSlotConfigListlList);
            loadBottomBanner();
        } else
        {
            hideBanner();
        }
    }

    public void selectBottomBanner(List adSlotConfigList)
    {
        // Same as selectBottomSlot.
        selectBottomSlot(adSlotConfigList);
    }

    public void setSlots(List adSlotConfigList)
    {
        selectBottomSlot(adSlotConfigList);
    }

    public void showBanner()
    {
        loadBottomBanner();
    }

    public void refresh()
    {
        loadBottomBanner();
    }

    public boolean isSameBanner(AdSlotConfig adSlotConfig)
    {
        return isSameBottomSlot(adSlotConfig);
    }

    public void update(List adSlotConfigList)
    {
        // Copies the list into an ArrayList for updateSlots; null passes through and hides the
        // banner.
        updateSlots(adSlotConfigList != null ? new ArrayList<AdSlotConfig>(adSlotConfigList) : null);
    }

    public void showBanners(List adSlotConfigList)
    {
        update(adSlotConfigList);
    }

    /**
     * Banner constructor; the tab and push fields stay null.
     */
    public StickyBannerController()
    {
        bottomBannerLoaded = false;
    }

    /**
     * Leaves every field at its default; the variant argument is ignored.
     */
    public StickyBannerController(int variant)
    {
    }

    public static StickyBannerController from(View view)
    {
        return create(view);
    }

    /**
     * A null view leaves all views unbound, so later loads do nothing because closeButton stays
     * null.
     */
    public static StickyBannerController create(View view)
    {
        StickyBannerController centerBanner = new StickyBannerController();
        centerBanner.bindViews(view);
        return centerBanner;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // The exception text is computed and discarded; only the fallback notification, if
        // present, is shown.
        Objects.toString(exception);
        if (fallbackNotification != null) {
            handler.showNotification(fallbackNotification, "", true);
        }
    }

    @Override
    public void onResponse(int response, String responsePush)
    {
        try {
            // A null responsePush throws NullPointerException here, which the generic catch turns
            // into a crash report plus the fallback.
            if (!responsePush.isEmpty()) {
                JSONObject object = new JSONObject(responsePush);
                // Non-empty text must parse as a JSON object; malformed text goes to the
                // JSONException branch.
                handler.showMultiMessageNotification(hasCampaign ? campaign : "", object);
            } else
            if (fallbackNotification != null) {
                handler.showNotification(fallbackNotification, "", true);
            }
        } catch (JSONException jsonException) {
            jsonException.getMessage();
            // Reports under the label getNotification() and then shows the fallback, if present.
            logger.sendCrashReport(jsonException.toString(), "getNotification()");
            if (fallbackNotification != null) {
                handler.showNotification(fallbackNotification, "", true);
            }
        } catch (Exception exception) {
            logger.sendCrashReport(exception.toString(), "getNotification()");
            if (fallbackNotification != null) {
                handler.showNotification(fallbackNotification, "", true);
            }
        }
    }
}
