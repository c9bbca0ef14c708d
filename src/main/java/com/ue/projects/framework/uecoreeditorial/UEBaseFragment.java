/*
 * Base fragment that inflates a layout chosen by the subclass, keeps the menu-open and background
 * flags across recreation, and tracks when it becomes active so that fragmentIsVisibleToUser runs
 * once per activation. Activation can come from setUserVisibleHint or from onResume. The
 * fragmentActive flag stops the two paths from both firing, and onPause resets it. Refresh
 * requests cascade to child fragments that implement UERefreshFrame. Scroll listeners report
 * changes in the last visible item and ask an ad adapter to update slot visibility. A survey
 * dialog can be offered per section.
 */
package com.ue.projects.framework.uecoreeditorial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecollections.adapters.PublicidadRecyclerAdapter;
import com.ue.projects.framework.uecollections.adapters.WrapperRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UESurvey;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAdsInterface;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.List;

/**
 * Class that all the fragments of the app have to extend from <br>
 * Contains methods to set up the scroll listener of the recycler view and
 * capture the moment when the publicities has to be shown, with the {@link PublicidadRecyclerAdapter} <br>
 * It also tracks when a {@link UEBaseFragment} becomes visible to the user and whether it is in background.
 */
public abstract class UEBaseFragment extends Fragment implements UEMenuObserver, UERefreshFrame {

    /**
     * Keys for the two flags written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_MENU_OPENED = "menuOpened";
    private static final String KEY_IS_BG = "is_bg";

    /**
     * Previous hint value, so setUserVisibleHint reacts only to a false-to-true transition.
     */
    private boolean wasVisibleToUser = false;
    private boolean menuOpened = false;

    /**
     * True from an activation until onPause; onResume checks it so an activation already done
     * through the visibility hint is not repeated.
     */
    protected boolean fragmentActive = false;
    protected boolean isPianoLoaded = false;
    protected boolean isBackground;
    /**
     * When false, the next activation skips fragmentIsVisibleToUser and resets this to true, so
     * only one callback is suppressed.
     */
    protected boolean isFirstTime = true;
    /**
     * Holds the RecyclerView passed most recently to either initRecyclerViewScrollListener
     * overload.
     */
    protected RecyclerView mAutoRefreshRecyclerView;

    public UEBaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, so both flags keep their false defaults.
        if (savedInstanceState != null) {
            menuOpened = savedInstanceState.getBoolean(KEY_MENU_OPENED);
            isBackground = savedInstanceState.getBoolean(KEY_IS_BG, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutToLoad returns 0 unless overridden, so subclasses that rely on this method must
        // return a real layout id; attachToRoot is false because the fragment manager attaches the
        // view.
        return inflater.inflate(getLayoutToLoad(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected
    @Nullable
    ActionBar getActionBar() {
        FragmentActivity activity = getActivity();
        // Returns null when detached; the cast requires the host to be an AppCompatActivity.
        return (activity != null && isAdded()) ? ((AppCompatActivity) activity).getSupportActionBar() :
                null;
    }

    protected boolean isActiveConetion() {
        // Returns false when the host is not a UEBaseActivity, including when the fragment is
        // detached.
        return getActivity() instanceof UEBaseActivity && ((UEBaseActivity) getActivity()).isActiveConnection();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_MENU_OPENED, menuOpened);
        outState.putBoolean(KEY_IS_BG, isBackground);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMenuOpened() {
        this.menuOpened = true;
    }

    @Override
    public void onMenuClosed() {
        this.menuOpened = false;
    }

    @Override
    public
    final boolean isMenuOpened() {
        return menuOpened;
    }

    /**
     * Refresh the data of the fragment
     */
    @Override
    @Deprecated
    public void refreshData() {
        // Passes null args, so the call ends in refreshDataChildren(null) unless a subclass
        // overrides the Bundle version.
        refreshData(null);
    }

    /**
     * Refresh the data of the children fragments
     */
    @Override
    public void refreshDataChildren() {
        refreshDataChildren(null);
    }

    /**
     * Refresh the data of the fragment
     */
    @Override
    public void refreshData(@Nullable Bundle args) {
        // By default the fragment reloads nothing of its own and only forwards the request;
        // subclasses override this to refresh their own data.
        refreshDataChildren(args);
    }

    /**
     * Refresh the data of the children fragments
     */
    @Override
    public void refreshDataChildren(@Nullable Bundle args) {
        // Only direct children are visited, but each child's default refreshData forwards again,
        // so the refresh cascades through nested fragments.
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (int i = 0; i < childFragments.size(); i++) {
                Fragment fragment = childFragments.get(i);
                if (fragment instanceof UERefreshFrame) {
                    ((UERefreshFrame) fragment).refreshData(args);
                }
            }
        }
    }

    /**
     * @deprecated Override {@link #fragmentBecomeActive(String, String)} instead
     */
    @Deprecated
    public final void fragmentBecomeActive(String source) {
        // Legacy entry point that passes a null eventType; it is final, so subclasses override the
        // two-argument version.
        fragmentBecomeActive(source, null);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void fragmentBecomeActive(String source, String eventType) {
    }


    /**
     * Called when the fragment is being visible to the user or become in active foreground again <br>
     * The method is called only when effectively the fragment become active, if it was already active
     * this method should not be called
     */
    public void fragmentIsVisibleToUser() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires only on a false-to-true change while attached; two calls with true in a row
        // activate only once.
        if (!wasVisibleToUser && isVisibleToUser && getContext() != null) {
            fragmentActive = true;
            isBackground = false;
            // Example: after setIsFirstTime(false), the page is shown, no callback runs and
            // isFirstTime becomes true, so the next activation calls fragmentIsVisibleToUser.
            if (isFirstTime) {
                fragmentIsVisibleToUser();
            } else {
                isFirstTime = true;
            }
        }
        // Recorded even when the context is null, so a transition that happens while detached
        // cannot trigger here later; onResume can still activate.
        wasVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing fragmentActive lets the next onResume activate again.
        fragmentActive = false;
        isBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint defaults to true, so fragments outside a pager activate on every
        // resume; a hidden pager page waits for its hint.
        if (!fragmentActive && getUserVisibleHint()) {
            fragmentActive = true;
            isBackground = false;
            if (isFirstTime) {
                fragmentIsVisibleToUser();
            } else {
                isFirstTime = true;
            }
        }
    }

    /**
     * Sets whether the next activation calls {@link #fragmentIsVisibleToUser()}
     */
    public void setIsFirstTime(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    protected void initRecyclerViewScrollListener(final RecyclerView mRecyclerView) {
        mAutoRefreshRecyclerView = mRecyclerView;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position tracking runs before the ad update on every scroll event.
                updateScrollPercent(recyclerView);
                // When no ads interface is registered, the refresh time falls back to 5.
                UEAdsInterface adsProvider = UECoreManager.Companion.getInstance().getAdsInterface();
                // The adapter is looked up on each scroll, so a new adapter set later is still
                // found.
                PublicidadRecyclerAdapter adapter = getPublicidadRecyclerAdapter(mRecyclerView);
                if (adapter != null) {
                    adapter.updateHuecosVisibility(mRecyclerView, adsProvider != null ? adsProvider.getAdsRefreshTime() : 5);
                }
            }
        });
    }

    /**
     * Starts at 0, so the first event only notifies when the last visible position is not 0.
     */
    private int lastScrollPosition = 0;

    private void updateScrollPercent(RecyclerView recyclerView) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Example: if the last visible item stays 7 while scrolling, the hook runs once, when
            // the value first becomes 7.
            if (lastVisiblePosition != lastScrollPosition) {
                lastScrollPosition = lastVisiblePosition;
                onScrollPositionChange(lastVisiblePosition);
            }
        }
    }

    /**
     * Hook that receives the adapter position of the last visible item; it does nothing by
     * default.
     */
    protected void onScrollPositionChange(int lastVisiblePosition) {
    }

    protected
    @Nullable
    PublicidadRecyclerAdapter getPublicidadRecyclerAdapter(RecyclerView mRecyclerView) {
        // Accepts an ad adapter set directly or wrapped one level inside a WrapperRecyclerAdapter;
        // in any other case it returns null.
        if (mRecyclerView != null && mRecyclerView.getAdapter() instanceof PublicidadRecyclerAdapter) {
            return (PublicidadRecyclerAdapter) mRecyclerView.getAdapter();
        } else if (mRecyclerView != null && mRecyclerView.getAdapter() instanceof WrapperRecyclerAdapter &&
                ((WrapperRecyclerAdapter) mRecyclerView.getAdapter()).getAdapter() instanceof PublicidadRecyclerAdapter) {
            return (PublicidadRecyclerAdapter) ((WrapperRecyclerAdapter) mRecyclerView.getAdapter()).getAdapter();
        } else
            return null;
    }

    protected int getLayoutToLoad() {
        return 0;
    }

    /**
     * Unlike the single-argument overload, this one does not track scroll position and uses the
     * adapter captured here, even if the RecyclerView's adapter changes later.
     */
    protected void initRecyclerViewScrollListener(final RecyclerView mRecyclerView, final PublicidadRecyclerAdapter adapter) {
        mAutoRefreshRecyclerView = mRecyclerView;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                UEAdsInterface adsProvider = UECoreManager.Companion.getInstance().getAdsInterface();
                if (adapter != null) {
                    adapter.updateHuecosVisibility(mRecyclerView, adsProvider != null ? adsProvider.getAdsRefreshTime() : 5);
                }
            }
        });
    }

    public void checkAvailableSurvey(String sectionId) {
        // Does nothing when the fragment is detached, the section id is null or empty, or surveys
        // are locked for the application.
        if (getContext() != null && !TextUtils.isEmpty(sectionId) && !UECoreApplication.getInstance().isSurveysLocked()) {
            UESurvey surveyFromSection = UEMaster.getMaster(getContext()).getSurveyFromSection(getContext(), sectionId);
            // A null result means the section has no survey to offer.
            if (surveyFromSection != null) {
                // The positive button opens the survey, locks surveys and marks it as shown; the
                // neutral button only locks surveys; the negative button only marks it as shown.
                UEUtils.Companion.showMaterialDialog(getContext(), R.string.survey_title, R.string.survey_text, R.string.survey_subtext, R.drawable.survey_dialog_logo,
                        R.string.survey_ok, R.string.survey_later, R.string.survey_cancel, (dialog, which) -> {
                            //Open survey in browser
                            if (getActivity() != null) {
                                // The activity is checked again because the click can arrive after
                                // the fragment has detached.
                                Utils.openOnWeb(getActivity(), surveyFromSection.getUrl());
                                //Lock surveys for the next time
                                UECoreApplication.getInstance().lockSurveys();
                                //Mark survey as showed
                                surveyFromSection.markAsShowed(getActivity());
                            }
                        }, (dialog, which) -> //Lock surveys
                                UECoreApplication.getInstance().lockSurveys(), (dialog, which) -> {
                            //Mark survey as showed
                            if (getContext() != null) {
                                // Marking the survey as shown needs a context, so nothing is
                                // recorded if the fragment has detached.
                                surveyFromSection.markAsShowed(getContext());
                            }
                        });
            }
        }
    }
}
