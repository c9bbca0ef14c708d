/*
 * Base fragment that raises onVisibleToUser when it becomes visible, either through onResume or
 * through setUserVisibleHint. Both paths share the resumed, isBackground and firstResume flags.
 * menuOpened and isBackground are kept across recreation through the saved-state bundle. A
 * visibility signal is pushed down to child fragments that implement ChildVisibilityListener. The
 * class also offers a survey dialog keyed by article id, helpers to reach the action bar and the
 * recycler adapter, and a layout id that subclasses supply.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecollections.adapters.WrapperRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UESurvey;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.List;

public abstract class BaseVisibilityFragment extends Fragment implements ViewCallbacks2, ChildVisibilityListener {

    /**
     * Set true on pause and false whenever the fragment becomes visible; saved under "is_bg".
     */
    public boolean isBackground;
    public RecyclerView recyclerView;

    /**
     * The previous argument to setUserVisibleHint. Only a false-to-true change counts as becoming
     * visible.
     */
    public boolean lastUserVisibleHint = false;

    /**
     * Cleared by notifyPrimary, set by notifyUpdate, and saved under "menuOpened".
     */
    public boolean menuOpened = false;
    /**
     * True from the moment the fragment counts as visible until onPause. onResume checks it so
     * that a second resume does not dispatch again.
     */
    public boolean resumed = false;
    public boolean pendingReload = false;
    /**
     * When true, becoming visible calls onVisibleToUser. When false, the next visibility event
     * only sets it back to true, so that one event dispatches nothing.
     */
    public boolean firstResume = true;
    public int retryCount = 0;

    public BaseVisibilityFragment() {
    }

    // ======================== Common code

    public static HuecoAdapter findRecyclerAdapter(RecyclerView recyclerView) {
        // The adapter can be set directly or wrapped in a WrapperRecyclerAdapter (header/footer
        // wrapper); a null view or any other adapter gives null.
        if (recyclerView != null && recyclerView.getAdapter() instanceof HuecoAdapter) {
            return (HuecoAdapter) recyclerView.getAdapter();
        } else if (recyclerView != null
                && recyclerView.getAdapter() instanceof WrapperRecyclerAdapter
                && ((WrapperRecyclerAdapter) recyclerView.getAdapter()).getWrappedAdapter() instanceof HuecoAdapter) {
            return (HuecoAdapter) ((WrapperRecyclerAdapter) recyclerView.getAdapter()).getWrappedAdapter();
        } else {
            return null;
        }
    }

    public final void openArticleById(String articleId) {
        // Does nothing when the fragment is detached (no context) or when the id is null or empty.
        if (getContext() != null && !TextUtils.isEmpty(articleId)) {
            UEApplication application = UEApplication.instance;
            // Surveys are offered only while they are not locked for this run (same code as the
            // framework's UEBaseFragment.checkAvailableSurvey).
            if (application instanceof UECoreApplication && ((UECoreApplication) application).isSurveysLocked()) {
                return;
            }
            // The survey dialog shows only when the master data holds a survey for this id.
            UESurvey survey = MasterManager.loadFromPreferences(this.getContext()).getSurvey(this.getContext(), articleId);
            if (survey != null) {
                showSurvey(survey);
            }
        }

    }

    /**
     * Offers the survey: accepting opens it in the browser, locks surveys for this run and marks it
     * as shown; "later" only locks; cancelling only marks it as shown.
     */
    private void showSurvey(UESurvey survey) {
        UEUtils.Companion.showMaterialDialog(getContext(), R.string.survey_title, R.string.survey_text, R.string.survey_subtext,
                R.drawable.survey_dialog_logo, R.string.survey_ok, R.string.survey_later, R.string.survey_cancel,
                (dialog, which) -> {
                    // Opening the URL and marking the survey both need the activity, so a detached
                    // fragment skips all three steps.
                    if (getActivity() != null) {
                        Utils.openOnWeb(getActivity(), survey.getUrl());
                        lockSurveys();
                        survey.markAsShowed(getActivity());
                    }
                }, (dialog, which) -> lockSurveys(), (dialog, which) -> {
                    if (getContext() != null) {
                        survey.markAsShowed(getContext());
                    }
                });
    }

    /**
     * Does nothing unless the application instance is a UECoreApplication.
     */
    private static void lockSurveys() {
        if (UEApplication.instance instanceof UECoreApplication) {
            ((UECoreApplication) UEApplication.instance).lockSurveys();
        }
    }

    public void onFirstShow() {
    }

    /**
     * Hook for subclasses, called from onResume or setUserVisibleHint when the fragment becomes
     * visible. The default does nothing.
     */
    public void onVisibleToUser() {
    }

    public final ActionBar getActionBarIfAdded() {
        FragmentActivity activity = this.getActivity();
        // Null when not added or without an activity; otherwise the host must be a
        // AppCompatActivity.
        return !this.isAdded() || activity == null ? null : ((AppCompatActivity) activity).getSupportActionBar();
    }

    /**
     * onCreateView inflates whatever id this returns; the default is 0.
     */
    public int getLayoutResId() {
        return 0;
    }

    public void notifyChildrenVisible() {
        this.dispatchVisibleToChildren();
    }

    /**
     * Calls onParentVisible on each direct child that implements the listener. This class's own
     * onParentVisible dispatches again, so one call reaches the whole nested fragment tree.
     */
    public void dispatchVisibleToChildren() {
        List childFragments = this.getChildFragmentManager().getFragments();
        // A fragment without children yields no calls.
        if (childFragments != null) {
            for (int i = 0; i < childFragments.size(); i++) {
                Fragment childFragment = (Fragment) childFragments.get(i);
                if (childFragment instanceof ChildVisibilityListener) {
                    ((ChildVisibilityListener) childFragment).onParentVisible();
                }
            }
        }
    }

    @Override
    public void onParentVisible() {
        this.dispatchVisibleToChildren();
    }

    // ======================== Fragment lifecycle

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On a fresh create the bundle is null and the field defaults stay in place.
        if (bundle != null) {
            this.menuOpened = bundle.getBoolean("menuOpened");
            this.isBackground = bundle.getBoolean("is_bg", false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view later.
        return layoutInflater.inflate(this.getLayoutResId(), viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed lets the next onResume dispatch visibility again.
        this.resumed = false;
        this.isBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // exit if already resumed or if the fragment is not visible to the user
        if (this.resumed || !this.getUserVisibleHint()) {
            return;
        }

        // Example: a pager page resumed with a false hint returns early above. A later
        // setUserVisibleHint(true) then dispatches instead, and the next pause and resume with a
        // true hint dispatches again.
        this.resumed = true;
        this.isBackground = false;

        if (this.firstResume) {
            this.onVisibleToUser();
        } else {
            // This branch runs only when firstResume is false. It restores the flag without
            // dispatching.
            this.firstResume = true;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // These keys must match the ones onCreate reads.
        bundle.putBoolean("menuOpened", this.menuOpened);
        bundle.putBoolean("is_bg", this.isBackground);
        super.onSaveInstanceState(bundle);
    }

    // ======================== Toolbar methods

    @Override
    public final void notifyPrimary() {
        this.menuOpened = false;
    }

    @Override
    public final void notifyUpdate() {
        this.menuOpened = true;
    }

    // ======================== Visibility

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires only on a false-to-true change while the fragment is attached. Unlike onResume, it
        // does not check resumed, so a resumed fragment that regains the hint dispatches again.
        if (!this.lastUserVisibleHint && isVisibleToUser && this.getContext() != null) {

            this.resumed = true;
            this.isBackground = false;

            if (this.firstResume) {
                this.onVisibleToUser();
            } else {
                this.firstResume = true;
            }
        }
        // Recorded on every call, even with no context. A true hint given before attach is
        // therefore not replayed here; onResume handles it through getUserVisibleHint.
        this.lastUserVisibleHint = isVisibleToUser;

    }

}
