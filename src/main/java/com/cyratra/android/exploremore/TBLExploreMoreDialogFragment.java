/*
 * Hosts an already built explore more unit inside a bottom sheet. newInstance stores the unit and
 * a dismiss callback on the instance. onCreateView makes an empty full-size container, and
 * onViewCreated moves the unit into it after detaching it from any earlier parent. onDestroyView
 * takes the unit back out, and onDismiss runs the callback after the sheet's own dismiss handling.
 * Neither value is saved in the arguments, so only the instance that newInstance built has them.
 */
package com.cyratra.android.exploremore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.global_components.ui.bottomsheet.TBLBottomSheetDialogFragment;

/**
 * Shows the loaded explore more unit in a bottom sheet; the page hears when the sheet closed.
 */
public class TBLExploreMoreDialogFragment extends TBLBottomSheetDialogFragment {

    /**
     * Borrowed, not owned: the page's view is attached here and detached again in onDestroyView.
     */
    private TBLClassicUnit mExploreMoreUnit;
    /**
     * May be null, in which case a dismissal only closes the sheet.
     */
    private Runnable mOnDismissCallback;
    private FrameLayout mContainer;

    public static TBLExploreMoreDialogFragment newInstance(TBLClassicUnit exploreMoreUnit, Runnable onDismissCallback) {
        TBLExploreMoreDialogFragment fragment = new TBLExploreMoreDialogFragment();
        fragment.mExploreMoreUnit = exploreMoreUnit;
        fragment.mOnDismissCallback = onDismissCallback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code without a layout resource; this is the only container the unit is attached
        // to.
        mContainer = new FrameLayout(inflater.getContext());
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unit is set only by newInstance, so a fragment recreated by the system closes.
        if (mExploreMoreUnit == null) {
            dismissAllowingStateLoss();
            return;
        }
        // A view can have one parent only.
        if (mExploreMoreUnit.getParent() instanceof ViewGroup) {
            ((ViewGroup) mExploreMoreUnit.getParent()).removeView(mExploreMoreUnit);
        }
        mContainer.addView(mExploreMoreUnit, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroyView() {
        if (mContainer != null && mExploreMoreUnit != null) {
            // Detaching here leaves the unit without a parent, so the page can reattach it without
            // the destroyed container holding it.
            mContainer.removeView(mExploreMoreUnit);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass has handled the dismissal.
        if (mOnDismissCallback != null) {
            mOnDismissCallback.run();
        }
    }
}
