/*
 * Runs when the news pager selects a page. It logs a swipe analytics event, then works out the
 * swipe direction against the fragment's stored position. It then syncs the host
 * CMSDetailActivity: it resets the toolbar, refreshes favourite state, scrolls the list, counts
 * viewed news for the review prompt and dismisses the favourite snackbar. Last, it passes the
 * direction to the selected child detail fragment.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSDetailActivity;

import java.util.HashMap;

/**
 * Pager callback for NewsPagerFragment; only onPageSelected does work, the other two callbacks are
 * left empty.
 */
public final class CmsPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final NewsPagerFragment host;

    @Override
    public final void onPageScrolled(int index, float value, int extra) {
    }

    @Override
    public final void onPageSelected(int newIndex) {
        HashMap params = new HashMap<>();
        NewsPagerFragment fragment = this.host;
        params.put("type", fragment.getString(R.string.fabric_device_type));
        // The event is sent only when the selection differs from the stored position, so
        // reselecting the same page is not counted.
        if(fragment.initialPosition != newIndex) {
            AnalyticsTracker.sendAnalyticsEvent(fragment.getContext(), "swipe_noticias", params, true);
        }

        // 1 = moved back, 2 = moved forward, -1 = same page
        int direction = 2;
        // With initialPosition 4, newIndex 3 gives 1, newIndex 5 keeps 2, and newIndex 4 gives -1.
        if(newIndex < fragment.initialPosition) {
            direction = 1;
        }
        else if(newIndex <= fragment.initialPosition) {
            direction = -1;
        }

        // This has to come after the direction is worked out, since those comparisons need the old
        // position.
        fragment.initialPosition = newIndex;
        CMSDetailActivity activity = fragment.hostActivity;
        if(activity != null) {
            View toolbarView = activity.toolbar;
            float translationY = toolbarView != null ? toolbarView.getTranslationY() : 0f;
            // The toolbar is animated back over 300 ms only when it has been moved off zero.
            if(translationY != 0f) {
                activity.toolbar.animate().translationY(0f).setDuration(300L).setListener(new DetailAnimatorListener(activity));
            }

            activity.initialPosition = newIndex;
            NewsPagerFragment content = activity.contentFragment;
            if(content != null) {
                activity.updateFavState(content.initialPosition);
            }

            CmsListFragment2 listFragment = activity.listFragment;
            if(listFragment != null) {
                View recyclerView = listFragment.recyclerView2;
                if(recyclerView != null) {
                    // The scroll is posted to the list's message queue rather than run at once.
                    recyclerView.post(new ScrollRunnable(newIndex, 0, listFragment));
                }
            }

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // The counter goes up on every selection but is stored only while it is 30 or less. A
            // stored 30 gives 31, which is passed to the review check but never saved, so later
            // selections keep passing 31.
            int newsCount = preferences.getInt("contador_noticias", 0) + 1;
            SharedUtils.maybeRequestAppReview(activity, newsCount);
            if(newsCount <= 30) {
                preferences.edit().putInt("contador_noticias", newsCount).apply();
            }

            if(activity.favSnackbar != null) {
                activity.dismissFavExplanation(PreferenceManager.getDefaultSharedPreferences(activity));
            }
        }

        // Looks up the page fragment by the tag "f" followed by the position.
        Fragment page = fragment.getChildFragmentManager().findFragmentByTag("f" + newIndex);
        if(page instanceof BaseNoticiaDetailFragment) {
            ((BaseNoticiaDetailFragment) page).scrollPosition = direction;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public CmsPageChangeListener(NewsPagerFragment host) {
        super();
        this.host = host;
    }
}
