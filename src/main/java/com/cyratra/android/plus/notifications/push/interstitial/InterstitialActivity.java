/*
 * Shows one ad interstitial over the app, either full screen or as a dialog-style window, and
 * reports what the user does with it. A caller invokes launch, which keeps the item, the callback
 * and a follow-up Runnable in static fields, since an Intent cannot carry them, and passes the
 * rest as extras. onCreate picks the theme and layout, pads views for the system bars, then binds
 * the item from saved state or the static slot and tracks the impression once. Close paths finish
 * and run the follow-up, while ad clicks open the click URL instead. The finishing current
 * instance's onDestroy then sends the closed callback and clears the statics.
 */
package com.cyratra.android.plus.notifications.push.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.cyratra.android.plus.R;
import com.cyratra.android.plus.common.UrlOpenUtil;
import com.cyratra.android.plus.common.global_components.blicasso.Blicasso;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.plus.notifications.push.PushExternalBrowserInterstitialTracker;
import com.cyratra.android.plus.notifications.push.PushUrlAfterInterstitialAdDelegate;
import com.cyratra.android.plus.notifications.push.recommendations.InterstitialApiResponse;
import com.cyratra.androidinternal.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Locale;


/**
 * Only the newest instance is tracked, through currentInstanceRef. That lets finishExisting
 * dismiss it from outside, and lets onDestroy tell whether the statics still belong to it.
 */
public class InterstitialActivity extends AppCompatActivity {

    private static final String TAG = InterstitialActivity.class.getSimpleName();

    /**
     * Intent extra keys. Placement id, after-action URL, layout mode and label flag are read back
     * through getIntent in the methods below.
     */
    private static final String EXTRA_PLACEMENT_VISIBLE_EVENT_URL = "placement_visible_event_url";
    private static final String EXTRA_PLACEMENT_ID = "placement_id";
    private static final String EXTRA_AFTER_ACTION_URL = "after_action_url";
    private static final String EXTRA_HAS_PRELOADED_CONTENT = "has_preloaded_content";

    /**
     * Bundle key under which onSaveInstanceState keeps the shown item, so a recreated instance can
     * restore it without the static slot.
     */
    private static final String EXTRA_SAVED_ITEM = "saved_interstitial_item";

    /**
     * The statics are volatile because finishExisting may run on any thread and clears them while
     * the UI thread reads them.
     */
    private static volatile InterstitialCallback staticCallback = null;

    private static volatile Runnable pendingAfterAction = null;

    private static volatile InterstitialApiResponse.InterstitialItem preloadedItem = null;

    /**
     * Held weakly so the static field does not keep a destroyed activity alive.
     */
    private static volatile WeakReference<InterstitialActivity> currentInstanceRef = null;

    private static final String EXTRA_PRESENT_SPONSORED_LABEL = "present_sponsored_label";

    private static final String EXTRA_FULL_SCREEN_LAYOUT = "full_screen_layout";

    private ImageView thumbnailView;
    private TextView titleView;
    private TextView brandingView;
    private TextView descriptionView;
    private TextView sponsoredLabel;
    private LinearLayout brandingContainer;

    private TextView brandingDivider;
    private Button ctaButton;
    private ImageView closeButton;

    private ViewGroup contentContainer;
    private LinearLayout errorContainer;
    private LinearLayout contentBottomContainer;

    /**
     * -1 means the layout's own bottom padding has not been captured yet; applyWindowInsets leaves
     * the container alone until it has.
     */
    private int originalBottomContainerBottomPadding = -1;

    private InterstitialApiResponse.InterstitialItem currentItem;
    private boolean presentSponsoredLabel = true;
    /**
     * Each flag is per instance: shown and closed callbacks fire at most once, and the impression
     * is tracked once. A restored instance starts with the impression already counted.
     */
    private boolean hasNotifiedShown = false;
    private boolean hasNotifiedClosed = false;
    private boolean hasTrackedImpression = false;
    private boolean isFullScreenLayout;

    public static void launch(Context context,
                              InterstitialApiResponse.InterstitialItem item,
                              String visibleEventUrl,
                              String placementId,
                              Runnable afterAction,
                              InterstitialCallback callback,
                              boolean fullScreenLayout,
                              boolean presentSponsoredLabel,
                              String afterActionUrl) {

        // Stored before startActivity so the new instance's onCreate, which runs later on the UI
        // thread, already finds them.
        staticCallback = callback;
        pendingAfterAction = afterAction;
        preloadedItem = item;

        Intent intent = new Intent(context, InterstitialActivity.class);
        // Needed when context is not an Activity, such as an application context, because the
        // platform rejects a plain start from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(EXTRA_HAS_PRELOADED_CONTENT, true);
        intent.putExtra(EXTRA_PLACEMENT_VISIBLE_EVENT_URL, visibleEventUrl);
        intent.putExtra(EXTRA_PLACEMENT_ID, placementId);
        intent.putExtra(EXTRA_FULL_SCREEN_LAYOUT, fullScreenLayout);
        intent.putExtra(EXTRA_PRESENT_SPONSORED_LABEL, presentSponsoredLabel);
        if (afterActionUrl != null) {
            intent.putExtra(EXTRA_AFTER_ACTION_URL, afterActionUrl);
        }

        // On a failed start the statics are cleared so no stale callback or item is left for a
        // later instance, and the exception is rethrown to the caller.
        try {
            context.startActivity(intent);
            // A transition can only be overridden on an Activity; other contexts get the default
            // animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(
                        R.anim.slide_up_fade_in,
                        android.R.anim.fade_out);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to start InterstitialActivity", e);
            clearStaticReferences();
            clearPreloadedContent();
            throw e;
        }
    }

    /**
     * May be called from any thread. The finish is posted to the UI thread, but the statics are
     * cleared right away, and the old instance's onDestroy, no longer current, leaves the statics
     * of any later launch alone.
     */
    public static void finishExisting() {
        WeakReference<InterstitialActivity> instanceRef = currentInstanceRef;
        InterstitialActivity existing = instanceRef != null ? instanceRef.get() : null;
        if (existing != null && !existing.isFinishing()) {
            Logger.d(TAG, "finishExisting: dismissing current interstitial");
            existing.runOnUiThread(() -> {
                existing.finish();
                existing.overridePendingTransition(
                        android.R.anim.fade_in,
                        R.anim.slide_down_fade_out);
            });
        }
        // Cleared even when no live instance was found, so a launch that never reached onCreate
        // also loses its statics.
        currentInstanceRef = null;
        clearPreloadedContent();
        clearStaticReferences();
    }

    private static void clearPreloadedContent() {
        preloadedItem = null;
    }

    private static void clearStaticReferences() {
        staticCallback = null;
        pendingAfterAction = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set first so this instance counts as current for finishExisting and onDestroy, replacing
        // any older instance.
        currentInstanceRef = new WeakReference<>(this);
        PushExternalBrowserInterstitialTracker.onPushInterstitialStarting();

        Intent intent = getIntent();
        // Both flags default to true when the extra is missing.
        isFullScreenLayout = intent.getBooleanExtra(EXTRA_FULL_SCREEN_LAYOUT, true);
        presentSponsoredLabel = intent.getBooleanExtra(EXTRA_PRESENT_SPONSORED_LABEL, true);

        int themeResId;
        int layoutResId;
        if (isFullScreenLayout) {
            themeResId = R.style.Theme_InterstitialActivity_FullScreen;
            layoutResId = R.layout.dialog_interstitial_ad_fullscreen;
        } else {
            themeResId = R.style.Theme_InterstitialActivity;
            layoutResId = R.layout.dialog_interstitial_ad;
        }

        // The theme must be applied before super.onCreate and setContentView, or views inflate
        // with the default theme.
        setTheme(themeResId);

        super.onCreate(savedInstanceState);

        // Runs after isFullScreenLayout is read, since the bar appearance depends on it.
        setupEdgeToEdge();

        setContentView(layoutResId);

        initViews();
        setupClickListeners();

        // Captured before insets are applied, so later inset passes add to the layout's padding
        // instead of to an already-padded value.
        if (contentBottomContainer != null) {
            originalBottomContainerBottomPadding = contentBottomContainer.getPaddingBottom();
        }

        setupWindowInsets();

        setupBackButtonHandler();

        InterstitialApiResponse.InterstitialItem item = null;
        if (savedInstanceState != null) {
            item = savedInstanceState.getParcelable(EXTRA_SAVED_ITEM);
            // A restored item was already shown by the previous instance, so marking it tracked
            // stops a second impression and shown callback after recreation.
            hasTrackedImpression = item != null;
        }
        // Saved state wins over the static slot. The static slot serves the first start.
        if (item == null && preloadedItem != null) {
            item = preloadedItem;
        }

        if (item != null) {
            showContent(item);
            return;
        }

        // Reached when neither saved state nor the static slot holds an item. The caller gets an
        // error callback and the follow-up still runs.
        Logger.d(TAG, "No content available, executing pending action and finishing");
        notifyError(new RuntimeException("Content not available after process death"));
        finishAndRunPendingAction();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentItem != null) {
            outState.putParcelable(EXTRA_SAVED_ITEM, currentItem);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A configuration change destroys without finishing, so the statics are kept for the
        // recreated instance.
        if (isFinishing()) {
            WeakReference<InterstitialActivity> instanceRef = currentInstanceRef;
            // If finishExisting or a newer launch already replaced the current instance, the
            // statics belong to someone else and are left alone.
            if (instanceRef == null || instanceRef.get() != this) {
                return;
            }
            // Covers ad clicks, which finish without calling notifyClosed. On close paths
            // hasNotifiedClosed prevents a second call.
            notifyClosed();
            clearPreloadedContent();
            clearStaticReferences();
            currentInstanceRef = null;
        }
    }

    private void setupWindowInsets() {
        View hostView = findViewById(android.R.id.content);
        if (hostView == null) return;

        ViewCompat.setOnApplyWindowInsetsListener(hostView, this::applyWindowInsets);
    }

    /**
     * Called for each inset dispatch on the content view, so every step sets absolute values from
     * the saved originals rather than adding to current ones.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        // Bit mask of the inset types the layout is padded for
        Insets systemBars = insets.getInsets(519);

        // Only the dialog layout pads its container; the full-screen layout lets content run under
        // the bars.
        if (!isFullScreenLayout && contentContainer != null) {
            contentContainer.setPadding(
                    contentContainer.getPaddingLeft(),
                    systemBars.top,
                    contentContainer.getPaddingRight(),
                    systemBars.bottom);
        }

        if (closeButton != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
            // Example: density 2.75 with a 24px top inset gives a full-screen margin of 24 + 44 =
            // 68px and a dialog margin of 24 + 22 = 46px.
            int baseMarginDp = isFullScreenLayout ? 16 : 8;
            int baseMarginPx = (int) (baseMarginDp * getResources().getDisplayMetrics().density);
            lp.topMargin = systemBars.top + baseMarginPx;
            closeButton.setLayoutParams(lp);
        }

        // Example: original padding 32px plus a 48px bottom inset gives 80px, and a repeated
        // dispatch still gives 80px.
        if (contentBottomContainer != null && originalBottomContainerBottomPadding >= 0) {
            contentBottomContainer.setPadding(
                    contentBottomContainer.getPaddingLeft(),
                    contentBottomContainer.getPaddingTop(),
                    contentBottomContainer.getPaddingRight(),
                    originalBottomContainerBottomPadding + systemBars.bottom);
        }

        // Insets are returned unconsumed so child views can still see them.
        return insets;
    }

    /**
     * Builds the attribution address with a language code as its path segment. The configuration's
     * first locale is tried first, then the default locale, then "en". A failing locale lookup or
     * an empty language, as with the root locale, falls through to the next step.
     */
    private String getLocalizedAttributionUrl() {
        String lang = null;
        try {
            LocaleList locales = getResources().getConfiguration().getLocales();
            if (!locales.isEmpty()) {
                Locale primary = locales.get(0);
                if (primary != null) {
                    lang = primary.getLanguage();
                }
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(lang)) {
            lang = Locale.getDefault().getLanguage();
        }
        if (TextUtils.isEmpty(lang)) {
            lang = "en";
        }
        return "https://popup.ads-provider.example/" + lang + "/";
    }

    private void setupSponsoredDrawable() {
        if (sponsoredLabel == null) return;
        Drawable drawable = getDrawable(R.drawable.ic_icon_attribution);
        if (drawable != null) {
            // 14dp at density 3 is 42px. Bounds must be set because setCompoundDrawablesRelative
            // draws with the drawable's own bounds.
            int iconSize = (int) (14 * getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, iconSize, iconSize);
            sponsoredLabel.setCompoundDrawablesRelative(drawable, null, null, null);
        }
    }

    private void setupEdgeToEdge() {
        Window window = getWindow();
        if (window == null) return;

        // Lets content draw behind the system bars; the padding from applyWindowInsets keeps
        // controls clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

        // Full screen always asks for light bar icons. The dialog layout asks for dark icons in
        // light mode and light icons in night mode.
        if (isFullScreenLayout) {
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(false);
        } else {
            boolean isDarkMode = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            windowInsetsController.setAppearanceLightStatusBars(!isDarkMode);
            windowInsetsController.setAppearanceLightNavigationBars(!isDarkMode);
        }
    }

    /**
     * Any view missing from the chosen layout stays null. Later methods null-check most of them
     * before use.
     */
    private void initViews() {
        contentContainer = findViewById(R.id.interstitial_content_container);
        errorContainer = findViewById(R.id.interstitial_error_container);
        closeButton = findViewById(R.id.interstitial_close_button);
        thumbnailView = findViewById(R.id.interstitial_thumbnail);
        titleView = findViewById(R.id.interstitial_title);
        brandingView = findViewById(R.id.interstitial_branding);
        brandingDivider = findViewById(R.id.interstitial_branding_divider);
        descriptionView = findViewById(R.id.interstitial_description);
        sponsoredLabel = findViewById(R.id.interstitial_sponsored_label);
        brandingContainer = findViewById(R.id.interstitial_branding_container);
        ctaButton = findViewById(R.id.interstitial_cta_button);
        contentBottomContainer = findViewById(R.id.interstitial_content_bottom_container);
    }

    private void setupClickListeners() {
        if (closeButton != null) {
            closeButton.setOnClickListener(this::onCloseButtonClick);
        }

        View errorCloseButton = findViewById(R.id.interstitial_error_close_button);
        if (errorCloseButton != null) {
            errorCloseButton.setOnClickListener(this::onCloseClick);
        }

        if (ctaButton != null) {
            ctaButton.setOnClickListener(this::onCtaClick);
        }

        if (sponsoredLabel != null) {
            sponsoredLabel.setOnClickListener(this::onAttributionClick);
        }

        // Taps anywhere on the content container count as an ad click, not only taps on the image.
        if (contentContainer != null) {
            contentContainer.setOnClickListener(this::onImageClick);
        }
    }

    private void setupBackButtonHandler() {
        // Back behaves like the close button but records no close-click analytics.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                notifyClosed();
                finishAndRunPendingAction();
            }
        });
    }

    /**
     * Binds every view before the fade-in starts, and defers the thumbnail load to a posted
     * message.
     */
    private void showContent(InterstitialApiResponse.InterstitialItem item) {
        currentItem = item;
        hideError();

        bindBranding(item);
        bindTextContent(item);
        bindCta(item);
        showContainers();
        loadThumbnailAfterLayout(item);
        animateContent();
        if (!hasTrackedImpression) {
            hasTrackedImpression = true;
            trackVisibility(item);
            trackPlacement(item);
        }
    }

    private void bindBranding(InterstitialApiResponse.InterstitialItem item) {
        if (brandingContainer != null) {
            brandingContainer.setVisibility(View.VISIBLE);
            // brandingView is used without a null check here, so it must exist whenever the
            // branding container does.
            String branding = item.getBranding();
            boolean hasBranding = !TextUtils.isEmpty(branding);
            brandingView.setVisibility(hasBranding ? View.VISIBLE : View.GONE);
            brandingView.setText(hasBranding ? branding : null);
            if (brandingDivider != null) {
                brandingDivider.setVisibility(hasBranding ? View.VISIBLE : View.GONE);
            }
            if (presentSponsoredLabel) {
                if (sponsoredLabel != null) {
                    sponsoredLabel.setVisibility(View.VISIBLE);
                }
                setupSponsoredDrawable();
            } else {
                if (sponsoredLabel != null) {
                    sponsoredLabel.setVisibility(View.GONE);
                    // The listener is removed as well, so a hidden label cannot open the
                    // attribution page.
                    sponsoredLabel.setOnClickListener(null);
                }
            }
        }
    }

    private void bindTextContent(InterstitialApiResponse.InterstitialItem item) {
        setTextOrHide(titleView, item.getTitle());
        setTextOrHide(descriptionView, item.getDescription());
    }

    private void bindCta(InterstitialApiResponse.InterstitialItem item) {
        // Empty CTA text leaves whatever text the layout already gives the button.
        if (ctaButton != null && !TextUtils.isEmpty(item.getCtaText())) {
            ctaButton.setText(item.getCtaText());
        }
    }

    private void showContainers() {
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideError() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
    }

    private void loadThumbnailAfterLayout(InterstitialApiResponse.InterstitialItem item) {
        // Posting defers the load to a later UI-thread message, after the current layout work has
        // been queued.
        contentContainer.post(() -> loadThumbnail(item.getThumbnailUrl()));
    }

    private void animateContent() {
        if (contentContainer == null) return;

        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        // Keeps the container at full opacity after the 300ms fade ends, instead of snapping back.
        fadeIn.setFillAfter(true);
        contentContainer.startAnimation(fadeIn);
    }

    private void trackVisibility(InterstitialApiResponse.InterstitialItem item) {
        item.notifyVisible();
    }

    private void trackPlacement(InterstitialApiResponse.InterstitialItem item) {
        String placementId = getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
        InterstitialAnalytics.trackInterstitialPresented(
                item.getThumbnailUrl(),
                item.getClickUrl(),
                placementId
        );
        // Sends the shown callback from here, so it fires only together with the first impression.
        notifyShown();
    }

    private void loadThumbnail(String thumbnailUrl) {
        if (TextUtils.isEmpty(thumbnailUrl)) {
            Logger.d(TAG, "No thumbnail URL");
            return;
        }

        if (thumbnailView == null) return;

        // A preloaded thumbnail URL on the item takes precedence over the one passed in. The
        // chosen URL goes through stripHeightFromCdnUrl before loading.
        String urlToLoad = currentItem != null &&
                !TextUtils.isEmpty(currentItem.getPreloadedThumbnailUrl())
                ? currentItem.getPreloadedThumbnailUrl()
                : thumbnailUrl;
        String finalUrlToLoad = InterstitialUrlUtil.stripHeightFromCdnUrl(urlToLoad);

        Blicasso.getInstance().setUrlInImageView(finalUrlToLoad, thumbnailView, false, (Drawable) null, new BlicassoCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                String placementId = getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
                InterstitialAnalytics.trackInterstitialImageDownloaded(finalUrlToLoad, placementId);
            }

            @Override
            public void onFailure(String malformedUrl) {
                String placementId = getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
                // Falls back to a fixed message when the failure gives no URL text.
                String error = malformedUrl != null ? malformedUrl : "image load failed";
                InterstitialAnalytics.trackInterstitialImageDownloadFailed(finalUrlToLoad, error, placementId);
                if (thumbnailView != null) {
                    // Posted to the view so the image is cleared on the UI thread whichever thread
                    // reports the failure.
                    thumbnailView.post(() -> thumbnailView.setImageDrawable(null));
                }
            }
        });
    }

    private void onCloseButtonClick(View view) {
        Logger.d(TAG, "Close button clicked");
        String placementId = getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
        InterstitialAnalytics.trackInterstitialCloseClick(placementId);
        notifyClosed();
        finishAndRunPendingAction();
    }

    private void onImageClick(View view) {
        Logger.d(TAG, "Image/background clicked");

        if (currentItem != null) {
            String placementId = getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
            InterstitialAnalytics.trackInterstitialImageClick(currentItem.getClickUrl(), placementId);
            notifyClicked(currentItem);
            // The after-action URL, possibly null, is handed to the delegate here instead of being
            // opened. Calling finish rather than finishAndRunPendingAction means the follow-up
            // Runnable is not run on this path.
            PushUrlAfterInterstitialAdDelegate.markPendingPushUrl(
                    getApplicationContext(),
                    getIntent().getStringExtra(EXTRA_AFTER_ACTION_URL));
            openClickUrl(currentItem.getClickUrl());
        }

        // Runs even without an item, so a tap always dismisses the interstitial.
        finish();
    }

    private void onCtaClick(View view) {
        Logger.d(TAG, "CTA button clicked");
        if (currentItem != null) {
            String placementId = getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
            InterstitialAnalytics.trackInterstitialActionClick(currentItem.getClickUrl(), placementId);
            notifyClicked(currentItem);
            PushUrlAfterInterstitialAdDelegate.markPendingPushUrl(
                    getApplicationContext(),
                    getIntent().getStringExtra(EXTRA_AFTER_ACTION_URL));
            openClickUrl(currentItem.getClickUrl());
        }
        finish();
    }

    /**
     * Same as the close button apart from the log line; wired to the error view's close button.
     */
    private void onCloseClick(View view) {
        String placementId = getIntent().getStringExtra(EXTRA_PLACEMENT_ID);
        InterstitialAnalytics.trackInterstitialCloseClick(placementId);
        notifyClosed();
        finishAndRunPendingAction();
    }

    private void onAttributionClick(View view) {
        openAttributionUrl();
    }

    private void openAttributionUrl() {
        UrlOpenUtil.openUrlInTabsOrBrowser(this, getLocalizedAttributionUrl());
    }

    private void notifyShown() {
        InterstitialCallback callback = staticCallback;
        if (!hasNotifiedShown && callback != null) {
            hasNotifiedShown = true;
            callback.onInterstitialShown();
        }
    }

    /**
     * Has no once-guard: each ad tap sends a click callback.
     */
    private void notifyClicked(InterstitialApiResponse.InterstitialItem item) {
        InterstitialCallback callback = staticCallback;
        if (callback != null) {
            callback.onInterstitialClicked(item);
        }
    }

    private void notifyClosed() {
        if (!hasNotifiedClosed) {
            hasNotifiedClosed = true;
            InterstitialCallback callback = staticCallback;
            if (callback != null) {
                callback.onInterstitialClosed();
            }
        }
    }

    private void notifyError(Exception e) {
        InterstitialCallback callback = staticCallback;
        if (callback != null) {
            callback.onInterstitialError(e);
        }
    }

    /**
     * Errors such as a missing handler for the URL are logged and swallowed, so a bad click URL
     * never crashes the activity.
     */
    private void openClickUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Logger.e(TAG, "Error opening URL: " + e.getMessage(), e);
        }
    }

    private void finishAndRunPendingAction() {
        // finish only requests the close, so the follow-up runs while this activity is still
        // alive. The statics it reads are cleared later in onDestroy.
        finish();
        overridePendingTransition(
                android.R.anim.fade_in,
                R.anim.slide_down_fade_out);

        // Read once into a local because finishExisting may null the field from another thread.
        Runnable action = pendingAfterAction;
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                Logger.e(TAG, "Error running pending action: " + e.getMessage(), e);
            }
        } else {
            String afterActionUrl = getIntent().getStringExtra(EXTRA_AFTER_ACTION_URL);
            if (!TextUtils.isEmpty(afterActionUrl)) {
                Logger.d(TAG, "Pending action lost, falling back to after-action URL");
                openClickUrl(afterActionUrl);
            }
        }
    }

    private void setTextOrHide(TextView textView, String text) {
        if (textView == null) return;
        // Null and empty both hide the view. Its old text is left as it was, but unseen.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks reach whoever called launch. Shown and closed fire at most once per instance,
     * clicked fires on each ad tap, and error fires when no item is available.
     */
    public interface InterstitialCallback {
        void onInterstitialShown();

        void onInterstitialClicked(InterstitialApiResponse.InterstitialItem item);

        void onInterstitialClosed();

        void onInterstitialError(Exception exception);
    }
}
