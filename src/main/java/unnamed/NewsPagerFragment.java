/*
 * Shows articles in a ViewPager2 whose adapter is built from the static sharedConfig and the menu
 * item key. Click, favourite and snackbar callbacks are forwarded to the host CMSDetailActivity,
 * but only while the fragment is attached to one. The current page survives recreation: onCreate
 * reads it from the arguments and then from saved state, onCreateView applies it, and
 * onSaveInstanceState writes it back. onDetach drops the host, the adapter and the page callback,
 * so later callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSDetailActivity;

public class NewsPagerFragment extends AutoReloadAdsFragment
        implements PagerHost, SnackBarListener, NoticiaActionListener, NewsActionListener {
    private static final String ARG_INITIAL_POSITION = "noticiasinitialposition";
    public static ContentList sharedConfig;
    public ArticlePagerAdapter pagerAdapter;
    public CMSDetailActivity hostActivity;
    public CmsPageChangeListener pageChangeCallback;
    public MenuItem2 menuItem;
    public boolean resumed2;
    public ViewPager2 viewPager;
    /**
     * A value of -1 means no position was supplied. getCurrentFragment then skips the tag lookup.
     */
    public int initialPosition = -1;

    @Override
    public final void notifyChildrenVisible() {
    }

    @Override
    public final void requestRefresh() {
        // This flag is set by requestRefresh, reported by isFirstOpen and cleared by
        // consumeFirstOpen.
        resumed2 = true;
    }

    @Override
    public final void consumeFirstOpen() {
        resumed2 = false;
    }

    @Override
    public final boolean isFirstOpen() {
        return resumed2;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CMSDetailActivity) {
            hostActivity = (CMSDetailActivity) context;
        }
    }

    @Override
    public final void onItemClicked(View view, ConfigModel block) {
        if (hostActivity != null) {
            hostActivity.onItemClicked(view, block);
        }
    }

    @Override
    public final void onItemSelected(View view, ConfigModel block) {
        if (hostActivity != null) {
            // Selection is handled exactly like a click on the host.
            hostActivity.onItemClicked(view, block);
        }
    }

    @Override
    public final void hideHeader() {
        CMSDetailActivity activity = hostActivity;
        if (activity == null) {
            return;
        }
        // With no toolbar, ty becomes -1, which trips the first test below and returns before
        // getHeight() would be called on null.
        float ty = activity.toolbar != null ? activity.toolbar.getTranslationY() : -1;

        // nothing to do when the header is still fully shown or already fully hidden
        if (ty >= -1 || (activity.toolbar != null ? activity.toolbar.getTranslationY() : -1) <= -activity.toolbar.getHeight() + 1) {
            return;
        }

        // For example, with height 150 and ty -80, neither test returns (-80 < -1 and -80 > -149),
        // so the toolbar animates to -150.
        int fullHeight = -activity.toolbar.getHeight();

        activity.toolbar.animate()
                .translationY(fullHeight)
                .setDuration(300)
                .setListener(new DetailAnimatorListener(activity));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // Bundle.getInt yields 0 when the key is absent, so arguments without a position start
            // at page 0.
            initialPosition = bundle2.getInt(ARG_INITIAL_POSITION);
            menuItem = bundle2.getParcelable("arg_menu_item");
        }

        if (bundle != null) {
            // Saved state is read after the arguments, so the page saved in onSaveInstanceState
            // wins over the launch position.
            initialPosition = bundle.getInt(ARG_INITIAL_POSITION);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_noticias_pager, group, false);

        viewPager = view.findViewById(R.id.noticias_view_pager);

        String pos = "";
        if (menuItem != null) {
            pos = menuItem.key;
        }

        // The menu key is passed as an empty string when no menu item arrived in the arguments.
        pagerAdapter = new ArticlePagerAdapter(requireActivity(), this, sharedConfig, pos);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialPosition, false);
        viewPager.setOffscreenPageLimit(1);
        // The pager's own state saving is off, so the position is restored only through this
        // fragment's bundle.
        viewPager.setSaveEnabled(false);

        pageChangeCallback = new CmsPageChangeListener(this);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        return view;
    }

    public final Fragment getCurrentFragment() {
        if (pagerAdapter == null) {
            return null;
        }
        if (initialPosition >= 0) {
            // prefer the fragment the pager has already added under its tag
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + initialPosition);
            if (fragment != null) {
                return fragment;
            }
        }
        // If no existing fragment is found, a fresh one is created that is not attached to the
        // pager.
        return pagerAdapter.createFragment(initialPosition);
    }

    @Override
    public final void onAlbumShowFavSnackBar(View view) {
        if (hostActivity != null) {
            hostActivity.onShowSnackBar(view);
        }
    }

    @Override
    public final void onAlbumAction(NewsItem item, String categoria) {
        if (hostActivity != null) {
            hostActivity.toggleFavorite(item, categoria);
        }
    }

    @Override
    public final void onCategoryChosen(NewsItem item, String categoria) {
        if (hostActivity != null) {
            hostActivity.toggleFavorite(item, categoria);
        }
    }

    @Override
    public final void onNoticiaShowFavSnackBar(View view) {
        if (hostActivity != null) {
            hostActivity.onShowSnackBar(view);
        }
    }

    @Override
    public final void onDetach() {
        // Clearing the host makes every forwarding callback a no-op once detached.
        hostActivity = null;
        pagerAdapter = null;
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
        }

        this.pageChangeCallback = null;
        super.onDetach();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (viewPager != null) {
            // The live current item is saved, not initialPosition, so the page the user swiped to
            // is the one restored.
            outState.putInt(ARG_INITIAL_POSITION, viewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        if (sharedConfig != null)
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    getCurrentFragment();
                }
            });

        super.onViewStateRestored(savedInstanceState);
    }

}
