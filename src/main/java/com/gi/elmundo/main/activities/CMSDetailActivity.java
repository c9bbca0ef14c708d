/*
 * Shows the articles of a list handed over through a static field as swipeable pages, with toolbar
 * share and save actions for the current article, a side list on landscape tablets, a zoom view
 * for article images, and routing for the video, link, photo and login actions that the pages
 * raise. startDetailActivity stores the list statically and passes the start position and menu
 * selection as extras, which onCreate reads. Each rebuild of the content goes through
 * onNavBarUpdated, which may query billing subscriptions before calling showContentFragment. That
 * method creates the pager only while contentFragment is null, so callers clear the field first to
 * force a new pager. Saved state is read and written through AppDataManager, which is opened and
 * closed around each access.
 */
package com.gi.elmundo.main.activities;

import android.preference.PreferenceManager;
import com.ue.projects.framework.uecoreeditorial.utils.ConnectionUtils;
import com.gi.elmundo.main.utils.Utils;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.R;
import com.google.android.material.snackbar.Snackbar;
import com.ue.projects.framework.ueviews.text.TextViewCustomFont;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionCallbacks;
import unnamed.EventCallback2;
import unnamed.PurchaseManager;
import unnamed.AdManager;
import unnamed.AdsListener;
import unnamed.AnalyticsTracker;
import unnamed.ViewSwapAnimatorListener;
import unnamed.AppDataManager;
import unnamed.BaseActivity;
import unnamed.ClickHandler8;
import unnamed.ColorUtils2;
import unnamed.ContainerProvider;
import unnamed.ContentCallbacks;
import unnamed.TagDetailDialog;
import unnamed.ConfigModel;
import unnamed.CollapseImageClickListener;
import unnamed.ItemActionListener;
import unnamed.ContentList;
import unnamed.ItemList2;
import unnamed.ItemSource;
import unnamed.Listener2;
import unnamed.MenuItem2;
import unnamed.NewsActionListener;
import unnamed.NewsItem;
import unnamed.CmsListFragment2;
import unnamed.NewsPagerFragment;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import unnamed.PlayerCallback;
import unnamed.PurchaseFlowHelper;
import com.gi.elmundo.main.inappreviews.InAppReviewManager;
import unnamed.SdkUtils2;
import unnamed.SharedFactoryHolder;
import unnamed.StringUtils3;
import unnamed.TaggedAdapter;
import unnamed.EmptyTouchListener;
import unnamed.UEApplication;
import unnamed.UERegistroManager;
import unnamed.ViewAttachListener;
import unnamed.ViewUtils3;

public class CMSDetailActivity extends BaseActivity implements ItemActionListener, ViewAttachListener, ItemSource, Listener2,
        NewsActionListener, ContentCallbacks, AdsListener, ActionCallbacks, ContainerProvider {

    /**
     * Shared with the launcher, since the list is not put in the intent: startDetailActivity sets
     * it before starting, and showContentFragment passes it on through another static field. When
     * it is null, as when this activity is created without going through startDetailActivity,
     * onResume finishes.
     */
    public static ContentList articleList;
    /**
     * Set by onEvent once an action bar and a list exist. While it is true, handlePurchase leaves
     * the toolbar and nav bar translations as they are.
     */
    public boolean keepViewOffset = false;
    /**
     * The indefinite explanation snackbar while it is showing. dismissFavExplanation clears it,
     * and toggleFavorite and onBackPressed use a non-null value to know that it must be dismissed.
     */
    public Snackbar favSnackbar;
    /**
     * Created lazily by updateFavState or toggleFavorite.
     */
    public AppDataManager savedNewsManager;
    /**
     * Assigned in onCreateOptionsMenu and null before that. updateFavState checks it, but
     * updateFavIcon uses it without a check.
     */
    public MenuItem favMenuItem;
    public CmsListFragment2 listFragment = null;
    /**
     * Null means that the next showContentFragment call builds a new pager. Its initialPosition is
     * read throughout as the index of the article now on screen, with -1 as no position.
     */
    public NewsPagerFragment contentFragment;
    public View contentView;
    public ImageView expandedImage;
    public ImageView expandedImageBackground;
    public View expandedImageWhite;
    public TextViewCustomFont expandedImageText;
    /**
     * The platform's short animation duration in milliseconds, used for the image zoom.
     */
    public int shortAnimTime;
    /**
     * The running zoom animation, kept so that a new zoom can cancel it first.
     */
    public AnimatorSet currentAnimator;
    public MenuItem2 selection;
    /**
     * Start index from the intent extra, 0 when the extra is absent. It is the fallback whenever
     * the pager has no position yet.
     */
    public int initialPosition;
    public String title = "";
    public String section = "";
    public boolean fullscreen;

    /**
     * Request code 1 is used for the launch. The transition scales up from the clicked view's own
     * bounds, from offset 0,0 over its full width and height.
     */
    public static void startDetailActivity(BaseActivity activity, ContentList articleList, int initialPosition, MenuItem2 selection, View view) {
        int reqCode = 1;
        CMSDetailActivity.articleList = articleList;
        Intent intent = new Intent(activity, CMSDetailActivity.class);
        intent.putExtra("arg_initial_position", initialPosition);
        intent.putExtra("arg_selection_selected", selection);
        activity.startActivityForResult(intent, reqCode,
                ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    @Override
    public final void setupViews() {
        contentFragment = null;
        onNavBarUpdated();
    }

    @Override
    public final int getLayoutId() {
        // Besides giving the layout, this locks orientation: tablets follow the sensor freely,
        // phones follow it only between the portrait orientations.
        if (getResources().getBoolean(R.bool.device_is_tablet)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        return R.layout.activity_cms_detail;
    }

    @Override
    public final void onEvent(String event) {
        // The event text is ignored. Only the existence of an action bar and of the list decides
        // whether the offset is kept.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && articleList != null) {
            keepViewOffset = true;
        }
    }

    @Override
    public final void onResultReceived(MenuItem2 item) {

    }

    @Override
    public final void onViewAttached(View stub) {
        // The stub is not used. Duration 0 is Snackbar's short length, and the style depends on
        // whether the content is premium.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.news_single_saved_add, 0);
        ColorUtils2.styleSnackbar(snackbar, isPremiumContent());
        snackbar.show();
    }

    @Override
    public final void onLoginRequired(String source, boolean createAccount) {
        // The login screen, as MainContainerActivity.openLogin: its result (request 1000) reloads
        // the content in onActivityResult.
        if (!UERegistroManager.isLoggedIn(this)) {
            AnalyticsTracker.trackLoginShown(source);
        }
        Intent intent = new Intent(this, EMRegistroActivity.class);
        Utils.addParamsRegisterIntent(this, intent);
        intent.putExtra("GO_CREAR_CUENTA", createAccount);
        startActivityForResult(intent, 1000, null);
    }

    /**
     * Swaps the icon and the title together, so the accessibility title always matches the filled
     * or empty icon.
     */
    public final void updateFavIcon(boolean isFavorite) {
        if (getResources() != null) {
            if (isFavorite) {
                favMenuItem.setIcon(R.drawable.ic_saved_circle);
                favMenuItem.setTitle(R.string.action_fav_selected);
            } else {
                favMenuItem.setIcon(R.drawable.ic_save_circle);
                favMenuItem.setTitle(R.string.action_fav);
            }
        }
    }

    public final void updateFavState(int position) {
        // Does nothing without a menu item, a list, or a valid index. For example, with 3
        // articles, position 3 or -1 leaves the icon as it was.
        if (articleList != null && favMenuItem != null && position != -1 && articleList.size() > position) {
            NewsItem currentItem = articleList.get(position);
            boolean isFav = false;
            if (savedNewsManager == null) savedNewsManager = new AppDataManager(this);
            // The database is opened only for this one lookup and closed right after it.
            savedNewsManager.openDatabase();
            if (savedNewsManager != null) isFav = savedNewsManager.isFavorite(currentItem);
            savedNewsManager.closeDatabase();
            updateFavIcon(isFav);
        }
    }

    @Override
    public final void handlePurchase(Purchase purchase) {
        // After the base handling, the toolbar and nav bar slide back to 0 only when the side list
        // container is absent or hidden and onEvent has not asked to keep the offset. The content
        // is then rebuilt, so a new purchase takes effect on the pages.
        super.handlePurchase(purchase);
        View drawerView = findViewById(R.id.navigation_noticias_detail_drawer);
        if ((drawerView == null || drawerView.getVisibility() == View.GONE) && !keepViewOffset) {
            if (toolbar != null) toolbar.setTranslationY(0);
            if (navBarContainer != null) navBarContainer.setTranslationY(0);
        }
        contentFragment = null;
        onNavBarUpdated();
    }

    @Override
    public final void onContentReset() {
        contentFragment = null;
        onNavBarUpdated();
    }

    /**
     * Does nothing until a pager exists, because the side list takes its start position from it.
     * The side container is visible only on a tablet in landscape and is hidden in every other
     * case.
     */
    public final void updateListFragment() {
        if (contentFragment == null) return;
        if (findViewById(R.id.navigation_noticias_detail_drawer) != null) {
            if (getResources().getBoolean(R.bool.device_is_tablet)
                    && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                findViewById(R.id.navigation_noticias_detail_drawer).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.navigation_noticias_detail_drawer).setVisibility(View.GONE);
            }
            if (getResources().getBoolean(R.bool.device_is_tablet)
                    && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Reuses the list fragment kept by the fragment manager under its tag, for example
                // after a rotation, instead of adding a second one.
                listFragment = (CmsListFragment2) getSupportFragmentManager().findFragmentByTag("tag_noticias_list");
                if (listFragment == null) {
                    // Uses the pager's index when it has one, else the start index. For example,
                    // pager at 3 gives 3, while pager at -1 with start index 5 gives 5.
                    int position = (contentFragment.initialPosition != -1) ? contentFragment.initialPosition : initialPosition;
                    listFragment = CmsListFragment2.newInstance(selection, position, articleList);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.navigation_noticias_detail_drawer, listFragment, "tag_noticias_list");
                    // Allowing state loss lets the commit run even when the call comes after the
                    // state has been saved, such as from a billing callback.
                    transaction.commitAllowingStateLoss();
                } else {
                    // An existing list is only moved to the pager's current article.
                    listFragment.initialPosition = contentFragment.initialPosition;
                }
            }
        }
    }

    /**
     * NewsActionListener: fullscreen holds the "track again" flag that a hidden child page sets
     * and the next tracked page consumes.
     */
    @Override
    public final void requestRefresh() {
        fullscreen = true;
    }

    @Override
    public final void consumeFirstOpen() {
        fullscreen = false;
    }

    @Override
    public final boolean isFirstOpen() {
        return fullscreen;
    }

    /**
     * Records the acceptance in the default preferences, so showFavExplanationSnackBar never shows
     * the explanation again on this install.
     */
    public final void dismissFavExplanation(SharedPreferences prefs) {
        if (favSnackbar != null) {
            favSnackbar.dismiss();
            favSnackbar = null;
        }
        prefs.edit().putBoolean("_entendido_key", true).apply();
    }

    public final void showContentFragment() {
        // Ads are initialised on every call, even when the pager already exists.
        AdManager.initAds(this);
        int position = initialPosition;
        // This guard makes repeated calls harmless, for example when both billing callbacks fire,
        // because only one pager is ever added per cleared field.
        if (contentFragment == null) {
            NewsPagerFragment fragment = new NewsPagerFragment();
            Bundle args = new Bundle();
            // The list goes through a static field rather than the arguments, so the pager reads
            // the same object this activity holds.
            NewsPagerFragment.sharedConfig = articleList;
            args.putInt("noticiasinitialposition", position);
            args.putParcelable("arg_menu_item", selection);
            fragment.setArguments(args);
            contentFragment = fragment;
            // Rebuilds the menu so that onCreateOptionsMenu reads the saved state and visibility
            // against the new pager.
            supportInvalidateOptionsMenu();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.noticias_detail_activity_content, contentFragment, "tag_content_fragment");
            transaction.commitAllowingStateLoss();
        }
        // Runs on every call, so the side list also follows the current orientation.
        updateListFragment();
    }

    public void onShowSnackBar(View rootView) {
        showFavExplanationSnackBar(rootView);
    }

    public final void toggleFavorite(NewsItem currentItem, String section) {
        // Opening a save action counts as having understood the explanation, which is then
        // dismissed and never shown again.
        if (favSnackbar != null) {
            dismissFavExplanation(PreferenceManager.getDefaultSharedPreferences(this));
        }
        String snackText;
        if (savedNewsManager == null) savedNewsManager = new AppDataManager(this);
        savedNewsManager.openDatabase();
        // A result of 1 means the article is now saved. Any other value except -1 means it was
        // removed, and -1 shows the dialog instead of a snackbar.
        int newFavState = AppDataManager.toggleFavorite(getApplicationContext(), savedNewsManager, currentItem, section);
        savedNewsManager.closeDatabase();
        if (newFavState != -1) {
            if (newFavState == 1) {
                snackText = getString(R.string.news_single_saved_add);
                updateFavIcon(true);

                // Only an addition is tracked and may trigger the in-app review prompt. A removal
                // does neither.
                AnalyticsTracker.trackAddWishlist(this, "noticia_detalle", currentItem.getId(), currentItem.getTitulo(), currentItem.getLink());
                InAppReviewManager.Companion.getInstance().reviewApp(this);
            } else {
                snackText = getString(R.string.news_single_saved_delete);
                updateFavIcon(false);
            }
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), snackText, 0);
            ColorUtils2.styleSnackbar(snackbar, isPremiumContent());
            snackbar.show();
        } else if (getSupportFragmentManager().findFragmentByTag("tag_detail_dialog") == null) {
            TagDetailDialog dialogHolder = new TagDetailDialog();
            dialogHolder.show(getSupportFragmentManager(), "tag_detail_dialog");
        }
    }

    @Override
    public final BillingClient getMetadata() {
        return getBillingClient(this);
    }

    @Override
    public final ViewGroup getFullscreenContainer() {
        return (ViewGroup) findViewById(R.id.ue_fullscreen_container);
    }

    @Override
    public final void onImageClick(View view) {
        ImageView thumbView = (ImageView) view;
        Drawable drawable = thumbView.getDrawable();
        animateImageExpand(thumbView, drawable);
    }

    public final void animateImageExpand(View thumbView, Drawable drawable) {
        // Without a drawable there is nothing to zoom, so the thumbnail stays visible and nothing
        // animates.
        if (drawable == null) return;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        final ImageView expandedImageView = expandedImage;
        ImageView expandedImageBack = expandedImageBackground;
        TextViewCustomFont expandedImageText = this.expandedImageText;
        View expandedImageWhite = this.expandedImageWhite;
        Bitmap bitmap;
        // Animated GIFs show only their first frame. Drawables that are neither GIF nor bitmap
        // leave whatever image the expanded view already had, but the animation still runs.
        if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            bitmap = null;
        }
        if (bitmap != null) {
            Bitmap.Config config = bitmap.getConfig();
            // A bitmap with no known config, for example one of a config the API cannot report, is
            // copied as RGB_565.
            if (config == null) config = Bitmap.Config.RGB_565;
            // Draw the image over a white background
            try {
                // Transparent areas would show the dark background through them, so the copy is
                // filled with white first. If the copy cannot be made, the original bitmap is
                // shown unchanged.
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
                bitmap2.eraseColor(Color.WHITE);
                Canvas canvas = new Canvas(bitmap2);
                canvas.drawBitmap(bitmap, 0, 0, null);
                bitmap.isRecycled();
                bitmap = bitmap2;
            } catch (Exception ignored) {
            }
            expandedImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            expandedImageView.setImageBitmap(bitmap);
            // Consumes touches on the expanded image so they do not reach the article behind it.
            expandedImageView.setOnTouchListener(new EmptyTouchListener());
        }
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();
        thumbView.getGlobalVisibleRect(startBounds);
        int[] location = new int[2];
        // The visible rect is replaced by the view's full window position and size, so a thumbnail
        // partly scrolled off screen still zooms from its real bounds.
        thumbView.getLocationInWindow(location);
        startBounds.top = location[1];
        startBounds.left = location[0];
        startBounds.bottom = startBounds.top + thumbView.getHeight();
        startBounds.right = startBounds.left + thumbView.getWidth();
        // The layout's visible rect is the zoom target. Offsetting both rects by the layout's
        // global origin puts them in the layout's coordinates, which the x and y animators use.
        findViewById(R.id.activity_noticicia_layout).getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        // Widen the start bounds so they keep the aspect ratio of the final bounds
        float startScale;
        // Widens the start rect on the shorter side so that it has the target's aspect ratio. For
        // example, target 1080x1920 against thumbnail 300x200 takes the else branch: scale is
        // 300/1080, about 0.278, start height about 533, so top and bottom each move out by about
        // 167.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        // Hides the thumbnail so that only the moving copy is seen. The collapse listener gets the
        // thumbnail to restore it.
        thumbView.setAlpha(0f);
        expandedImageView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(expandedImageText.getText()))
            expandedImageText.setVisibility(View.VISIBLE);
        expandedImageBack.setVisibility(View.VISIBLE);
        // With the pivot at the top left corner, scaling keeps that corner on the animated x and
        // y, so the image lines up with the start and target rects.
        expandedImageView.setPivotX(0f);
        expandedImageView.setPivotY(0f);
        AnimatorSet set = new AnimatorSet();
        // Position and scale move from the start rect to the target while the background and
        // caption fade in, all over the same duration.
        set.play(ObjectAnimator.ofFloat(expandedImageView, "x",
                startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, "y",
                        startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleX",
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleY",
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImageBack, "alpha", 0F, 1F))
                .with(ObjectAnimator.ofFloat(expandedImageText, "alpha", 0F, 1F));
        set.setDuration(shortAnimTime);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ViewSwapAnimatorListener(expandedImageBack, expandedImageWhite, expandedImageView, expandedImageText));
        set.start();
        currentAnimator = set;
        final float startScaleFinal = startScale;
        final Rect finalStartBounds = startBounds;
        // Tapping the expanded image collapses it back into the start rect at the start scale.
        // onBackPressed reaches the same collapse through performClick.
        expandedImageView.setOnClickListener(new CollapseImageClickListener(this, expandedImageView, finalStartBounds, startScaleFinal, expandedImageBack, expandedImageText, thumbView, expandedImageWhite));
    }

    public final void onItemClicked(View view, ConfigModel imageBlock) {
        Drawable drawable = ((ImageView) view).getDrawable();
        if (expandedImageText != null) {
            // The caption is HTML from the image block. An empty description hides it and clears
            // it, so an earlier image's caption never shows on this one.
            if (!TextUtils.isEmpty(imageBlock.description)) {
                expandedImageText.setVisibility(View.VISIBLE);
                expandedImageText.setText(Html.fromHtml(imageBlock.description));
            } else {
                expandedImageText.setVisibility(View.GONE);
                expandedImageText.setText("");
            }
        }
        animateImageExpand(view, drawable);
    }

    @Override
    public final void onVideoClick(String videoId) {
        //Show dailymotion player activity
        // The app's fullscreen Dailymotion player (as Utils.launchDailymotionVideo), by id only.
        Intent intent = new Intent(this, DailymotionFullscreenActivity.class);
        intent.putExtra("videoID", videoId);
        try {
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed start is reported to analytics with the class of its cause, or of the
            // exception itself when there is no cause, instead of crashing.
            Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
            String message = "onDailymotionVideoClick() called with: videoId = [" + videoId + "]";
            AnalyticsTracker.trackExceptionError(this, cause.getClass().getSimpleName(), getClass().getSimpleName(), message);
        }
    }

    @Override
    public final void onUrlClick(String url) {
        // Opens the link with whichever app handles a VIEW intent for that URI.
        Intent intentExternalUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intentExternalUrl);
    }

    @Override
    public final void onItemClick(ContentList list, int position, View view) {
        NewsPagerFragment fragment = contentFragment;
        if (fragment != null) {
            ViewPager2 viewPager = fragment.viewPager;
            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                int next = currentItem + 1;
                if (position == next) {
                    fragment.viewPager.setCurrentItem(next, true);
                    return;
                }
                int previous = currentItem - 1;
                if (position == previous) {
                    fragment.viewPager.setCurrentItem(previous, true);
                    return;
                }
                if (position != currentItem) {
                    fragment.viewPager.setCurrentItem(position, true);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (getFullscreenContainer() != null
                && getFullscreenContainer().getChildCount() > 0
                && (PlayerView) getFullscreenContainer().findViewById(R.id.dm_player_web_view) != null) {
            // The fragment that owns the fullscreen player is found in turn at the top fragment,
            // at the pager's current page, or among the top fragment's children.
            if (getTopVisibleFragment() instanceof PlayerCallback) {
                ((PlayerCallback) getTopVisibleFragment()).closeFullscreen();
            } else if (getTopVisibleFragment() instanceof NewsPagerFragment) {
                NewsPagerFragment newsPagerFragment = (NewsPagerFragment) getTopVisibleFragment();
                Fragment fragment = Utils.getChildFullscreenVideoDailymotion(newsPagerFragment.getCurrentFragment());
                if (fragment instanceof PlayerCallback)
                    ((PlayerCallback) fragment).closeFullscreen();
            } else {
                Fragment fragment = Utils.getChildFullscreenVideoDailymotion(getTopVisibleFragment());
                if (fragment instanceof PlayerCallback)
                    ((PlayerCallback) fragment).closeFullscreen();
            }
        } else {
            // Leaving immersive mode restores the flags and the same orientation lock as
            // getLayoutId, since fullscreen playback may have changed it.
            if ((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE)
                    == View.SYSTEM_UI_FLAG_IMMERSIVE) {
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                if (getResources().getBoolean(R.bool.device_is_tablet)) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            } else {
                if (expandedImage != null && expandedImage.getVisibility() == View.VISIBLE) {
                    expandedImage.performClick();
                } else {
                    if (favSnackbar != null) {
                        dismissFavExplanation(PreferenceManager.getDefaultSharedPreferences(this));
                    }
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int reqCodeContentPreferred = 3147;
        if (resultCode == reqCodeContentPreferred) {
            setResult(resultCode, data);
            finish();
        }
        SharedFactoryHolder.factory.invoke();
        UERegistroManager.getInstance();
        // The registration manager sees every result, whatever the request code.
        UERegistroManager.onActivityResult(this, requestCode, resultCode, data);

        // A successful login from onLoginRequired rebuilds the pager, so content tied to the
        // account is reloaded.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            contentFragment = null;
            onNavBarUpdated();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateListFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        View separatorView = findViewById(R.id.divider_toolbar);
        if (separatorView != null) {
            separatorView.setVisibility(View.GONE);
        }
        // The views used by the image zoom are looked up once here and reused for every zoom.
        contentView = findViewById(R.id.noticias_detail_activity_content);
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        expandedImage = findViewById(R.id.noticias_detail_expanded_image);
        expandedImageBackground = findViewById(R.id.noticias_detail_expanded_image_background);
        expandedImageWhite = findViewById(R.id.noticias_detail_expanded_image_white);
        expandedImageText = findViewById(R.id.noticia_detail_expanded_image_text);
        if (getIntent() != null) {
            Intent intent = getIntent();
            initialPosition = intent.getIntExtra("arg_initial_position", 0);
            selection = intent.getParcelableExtra("arg_selection_selected");
            // Without a menu selection this activity finishes, but the rest of onCreate still runs
            // with an empty title and section.
            if (selection != null) {
                title = selection.key;
                section = selection.label;
            } else {
                finish();
            }
            // After a recreation the fragment manager still holds the pager, so it is reused
            // instead of being built again.
            contentFragment = (NewsPagerFragment) getSupportFragmentManager().findFragmentByTag("tag_content_fragment");

            String prevEdition = SdkUtils2.getSavedLanguage(this);
            boolean configLoaded = false;
            // When master data is already available and its edition language matches the saved
            // one, the config is applied and the content shows at once. In any other case the
            // master is requested again below.
            if (MasterManager.isReady()) {
                MasterManager.loadFromPreferences(this);
                if (prevEdition.equals(MasterManager.getCurrentEdition().getLanguageName())) {
                    UEApplication app = UEApplication.instance;
                    app.loadConfigFromMaster();
                    onNavBarUpdated();
                    configLoaded = true;
                }
            }
            if (!configLoaded) {
                // The app version code is what is passed with the request.
                int editionId = Utils.getAppVersionCode(this);
                UEApplication app = UEApplication.instance;
                // The master of the saved edition is requested again: once stored (and applied by
                // the application), the content is loaded. On an error the list handed over is
                // shown all the same.
                app.requestData(this, editionId, new EventCallback2() {
                    @Override
                    public void onDone() {
                        onNavBarUpdated();
                    }

                    @Override
                    public void onEvent(String message) {
                        Log.e("CMSDetailActivity", "master request failed: " + message);
                        onNavBarUpdated();
                    }
                });
            }
            // The section label is the toolbar's second text, with the app's name string when it
            // is empty.
            setupToolbar(title, !TextUtils.isEmpty(section) ? section : getString(R.string.el_mundo), false, null);
            if (getResources().getBoolean(R.bool.device_is_tablet)) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }
    }

    public void showFavExplanationSnackBar(View rootView) {
        // Shown until the user accepts it once, as recorded under _entendido_key.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean entendido = prefs.getBoolean("_entendido_key", false);
        if (!entendido) {
            try {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(getString(R.string.noticia_detail_fragment_fav_explain_text)).append(" ");
                // Duration -2 is Snackbar's indefinite length, so it stays until accepted or
                // dismissed. The accept action is handed the preferences to record the acceptance.
                Snackbar snackbar = Snackbar.make(rootView, ssb, -2);
                ClickHandler8 acceptListener = new ClickHandler8(0, this, prefs);
                snackbar.setAction(snackbar.getContext().getText(R.string.noticia_detail_fragment_fav_accept_text), acceptListener);
                favSnackbar = snackbar;
                // The message is centred with a leading info icon 8dp from the text and allows up
                // to three lines.
                TextView message = snackbar.getView().findViewById(R.id.snackbar_text);
                if (message != null) {
                    message.setGravity(Gravity.CENTER);
                    int icon = R.drawable.ic_info_outline;
                    message.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                    message.setCompoundDrawablePadding(Utils.dpToPx(this, 8));
                    message.setMaxLines(3);
                }
                ColorUtils2.styleSnackbar(favSnackbar, isPremiumContent());
                favSnackbar.show();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_cms_detail, menu);

        MenuItem shareItem = menu.findItem(R.id.action_share);
        favMenuItem = menu.findItem(R.id.action_fav);
        int position = initialPosition;
        // The saved icon follows the pager's current article when there is one, otherwise the
        // start index.
        updateFavState(contentFragment != null ? contentFragment.initialPosition : position);
        // Visibility depends on the start index only. For example, with a list of 3 and start
        // index 5, share and save are both hidden.
        if (articleList == null || articleList.size() <= initialPosition || articleList.get(initialPosition) == null) {
            shareItem.setVisible(false);
            favMenuItem.setVisible(false);
        } else {
            shareItem.setVisible(true);
            favMenuItem.setVisible(true);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            // Shares the article the pager shows now. Without a pager position, or when no share
            // intent is made, nothing happens, but the click still counts as handled.
            int position = contentFragment != null ? contentFragment.initialPosition : -1;
            NewsItem currentItem = (position != -1 && articleList != null) ? articleList.get(position) : null;
            if (currentItem != null) {
                Intent shareIntent = createShareIntent(currentItem);
                if (shareIntent != null) {
                    startActivity(shareIntent);
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setupToolbar() {
        // Removes the inset listeners from the toolbar and the content container, so window insets
        // no longer change them through listeners.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, null);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.noticias_detail_activity_content), null);
    }

    @Override
    public final void onResume() {
        // Without the static list there is nothing to show, so this activity finishes.
        // super.onResume still runs, as the lifecycle requires.
        if (articleList == null) {
            finish();
        }
        super.onResume();
    }

    @Override
    public final List getItems() {
        return PurchaseFlowHelper.getInstance(this).purchases;
    }

    @Override
    public final void onNavBarUpdated() {
        ArrayList pendingPurchases = PurchaseFlowHelper.getInstance(this).purchases;
        // Pending purchases, or no network, skip billing and show the content directly.
        if (pendingPurchases != null && !pendingPurchases.isEmpty()) {
            showContentFragment();
        } else if (ConnectionUtils.Companion.isNetworkAvailable(this)) {
            BillingClient client = getBillingClient(this);
            // Once billing is connected, the subscriptions on record are fetched, each acknowledged,
            // the premium state refreshed from them, and then the content shows. A failed
            // connection shows the content as it is.
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    // A code other than 0, billing's OK code, shows the content without checking
                    // subscriptions. Callbacks return to the UI thread because fragment
                    // transactions must run there.
                    if (result.getResponseCode() != 0) {
                        runOnUiThread(CMSDetailActivity.this::showContentFragment);
                        return;
                    }
                    // Only subscription purchases are queried. Each purchase is acknowledged and
                    // the whole result is verified before the content is built.
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                            (queryResult, purchases) -> runOnUiThread(() -> {
                                if (purchases != null) {
                                    for (Purchase purchase : purchases) {
                                        PurchaseManager.acknowledgePurchase(client, purchase);
                                    }
                                }
                                verifyPurchases(queryResult, purchases);
                                showContentFragment();
                            }));
                }

                @Override
                public void onBillingServiceDisconnected() {
                    runOnUiThread(CMSDetailActivity.this::showContentFragment);
                }
            });
        } else {
            showContentFragment();
        }
    }

    @Override
    public final void onPhotoClick(MultimediaVideo cell) {
        NewsItem currentItem = null;
        String id = null;
        String link = null;
        if (articleList != null && contentFragment != null && contentFragment.initialPosition != -1) {
            currentItem = articleList.get(contentFragment.initialPosition);
            if (currentItem != null) {
                String url = !TextUtils.isEmpty(currentItem.getLinkRedireccion()) ? currentItem.getLinkRedireccion() : currentItem.getLink();
                if (url != null && url.contains("/") && url.length() > url.lastIndexOf("/") + 1) {
                    link = url.substring(0, url.lastIndexOf("/") + 1);
                } else {
                    link = url;
                }
                id = currentItem.getId();
            }
        }
        // Without a current article, the id and link passed are null.
        Utils.launchVideoActivity(this, cell, id, "directos", "narracion", "", link);
    }
}
