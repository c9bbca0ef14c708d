/*
 * Runs as a two-argument coroutine body that sets up MySectionFragment's tabs from a list of
 * SectionItem. A null or empty list shows emptyView and hides the tab layout, pager, divider and
 * the activity's add button. Otherwise it builds tab titles with a leading for_you title, appends
 * a ForYouFragment and then one CmsListFragment per item to the fragment's items, and installs
 * them as the pager adapter. It then attaches the tabs and replaces the page listener. loadingView
 * is hidden in both cases.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.gi.elmundo.main.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TabsSetupTask extends ArityFunction implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final MySectionFragment fragment;
    public final boolean refreshOnEmpty;

    public TabsSetupTask(List list, MySectionFragment mySectionFragment, boolean refreshOnEmpty, dx2 continuation) {
        super(2, continuation);
        this.items = list;
        this.fragment = mySectionFragment;
        this.refreshOnEmpty = refreshOnEmpty;
    }

    @Override
    public final dx2 create(Object value, dx2 continuation) {
        return new TabsSetupTask(this.items, this.fragment, this.refreshOnEmpty, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call goes through create, so invokeSuspend runs on a fresh instance bound to the
        // given continuation; create ignores its value argument.
        return ((TabsSetupTask) create((CoroutineScope2) scope, (dx2) continuation)).invokeSuspend(xzf.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if result holds a Kotlin failure.
        ResultKt.throwOnFailure(result);
        Collection collection = this.items;
        // A null list is treated the same as an empty one.
        boolean empty = collection == null || collection.isEmpty();
        MySectionFragment mySectionFragment = this.fragment;
        View view = mySectionFragment.emptyView;
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so emptyView and the content views always have
            // opposite visibility.
            view.setVisibility(empty ? 0 : 8);
        }
        // instanceof is false when the fragment has no activity, so the add button is then left
        // untouched.
        if (mySectionFragment.getActivity() instanceof BaseActivity) {
            FragmentActivity activity = mySectionFragment.getActivity();
            BaseActivity baseActivity = (BaseActivity) activity;
            int i = empty ? 8 : 0;
            ImageView imageView = baseActivity.addMySectionButton;
            if (imageView != null) {
                imageView.setVisibility(i);
            }
        }
        View view2 = mySectionFragment.tabLayout;
        if (view2 != null) {
            view2.setVisibility(empty ? 8 : 0);
        }
        View view3 = mySectionFragment.viewPager;
        if (view3 != null) {
            view3.setVisibility(empty ? 8 : 0);
        }
        View view4 = mySectionFragment.dividerView;
        if (view4 != null) {
            view4.setVisibility(empty ? 8 : 0);
        }
        View view5 = this.fragment.loadingView;
        if (view5 != null) {
            view5.setVisibility(8);
        }
        if (!empty) {
            MySectionFragment mySectionFragment2 = this.fragment;
            List mySectionItems = this.items;
            ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(mySectionItems, 10));
            Iterator it = mySectionItems.iterator();
            while (it.hasNext()) {
                titles.add(((SectionItem) it.next()).title);
            }
            ArrayList tabTitles = new ArrayList(titles);
            // The for_you title is inserted at index 0 and the ForYouFragment is appended before
            // the per-item fragments, so titles and fragments added in this call line up in the
            // same order.
            if (!mySectionItems.isEmpty()) {
                String string = mySectionFragment2.getString(R.string.for_you);
                tabTitles.add(0, string);
                ArrayList arrayList = mySectionFragment2.items;
                NewsSectionSettings userId = mySectionFragment2.currentUser;
                arrayList.add(new ForYouFragment(mySectionItems, userId));
            }
            // Fragments are appended to mySectionFragment2.items without clearing it, so anything
            // already in that list stays ahead of them.
            Iterator it2 = mySectionItems.iterator();
            while (it2.hasNext()) {
                SectionItem sectionItem = (SectionItem) it2.next();
                ArrayList fragmentList = mySectionFragment2.items;
                String key = sectionItem.key;
                String slug = sectionItem.subtitle;
                String label = sectionItem.title;
                String[] keys = AdManager.keys;
                String screen = "portadilla";
                Fragment listFragment = new CmsListFragment();
                Bundle bundle = new Bundle();
                MenuItem2 menuItem = new MenuItem2();
                menuItem.key = key;
                menuItem.label = label;
                menuItem.subtitle = slug;
                menuItem.screen = screen;
                // Synchronizes with writers of the shared menu before it is read.
                synchronized (AppContainer2.lock) {
                }
                // When findItem returns null, the menu item's hint is left unset.
                MenuItem2 cachedItem = AppContainer2.menu.findItem(menuItem.key);
                if (cachedItem != null) {
                    // The cached item's own hint is preferred when it is non-empty; otherwise the
                    // first child's hint is used, if the cached item has children.
                    if (!TextUtils.isEmpty(cachedItem.hint)) {
                        menuItem.hint = cachedItem.hint;
                    } else if (cachedItem.hasChildren() && !cachedItem.children.isEmpty()) {
                        menuItem.hint = ((MenuItem2) cachedItem.children.get(0)).hint;
                    }
                }
                bundle.putBoolean("time_portadilla_start", true);
                bundle.putParcelable("arg_menu_item", menuItem);
                bundle.putString("arg_cms_list_from", "my_section");
                listFragment.setArguments(bundle);
                fragmentList.add(listFragment);
            }
            FragmentActivity activity2 = mySectionFragment2.getActivity();
            ArrayList items = mySectionFragment2.items;
            FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(activity2);
            new ArrayList();
            // The adapter holds the same list object as mySectionFragment2.items, so later changes
            // to that list are visible to it.
            fragmentListAdapter.fragments = items;
            mySectionFragment2.sectionAdapter = fragmentListAdapter;
            ViewPager2 viewPager2 = mySectionFragment2.viewPager;
            if (viewPager2 != null) {
                // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
                viewPager2.setOrientation(0);
                viewPager2.setAdapter(mySectionFragment2.sectionAdapter);
                TabLayout tabLayout = mySectionFragment2.tabLayout;
                if (tabLayout != null) {
                    ViewPager2 pager = mySectionFragment2.viewPager;
                    if (pager != null) {
                        // The tab layout, the pager and a callback built from tabTitles go to
                        // StickyBannerController, and only when both views exist.
                        new StickyBannerController(tabLayout, pager, new CallbackAdapter(19, tabTitles)).attach();
                    }
                }
                // The listener from an earlier run is removed from viewPager2.c.a before the new
                // one is stored in pagerAdapter, so repeated runs do not stack listeners.
                ViewPagerPageListener viewPagerPageListener = mySectionFragment2.pagerAdapter;
                if (viewPagerPageListener != null) {
                    viewPager2.c.a.remove(viewPagerPageListener);
                }
                ViewPagerPageListener pageListener = new ViewPagerPageListener(0, mySectionFragment2);
                mySectionFragment2.pagerAdapter = pageListener;
                viewPager2.a(pageListener);
            }
        } else if (this.refreshOnEmpty) {
            // Reached only when the list is null or empty and refreshOnEmpty is set.
            this.fragment.trackItemClick();
        }
        return xzf.a;
    }
}
