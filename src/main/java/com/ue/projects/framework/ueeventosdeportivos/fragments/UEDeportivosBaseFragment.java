package com.ue.projects.framework.ueeventosdeportivos.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base of the sports screens: tells a screen when it becomes the one the user sees (its page is
 * selected, or it comes back to the foreground while selected), once per activation.
 */
public abstract class UEDeportivosBaseFragment extends Fragment {

    private boolean wasVisibleToUser;
    private boolean fragmentActive;

    /**
     * Called when the screen becomes visible to the user; not called again while it stays so.
     */
    public void fragmentIsVisibleToUser() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!wasVisibleToUser && isVisibleToUser && getContext() != null) {
            fragmentActive = true;
            fragmentIsVisibleToUser();
        }
        wasVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!fragmentActive && getUserVisibleHint()) {
            fragmentActive = true;
            fragmentIsVisibleToUser();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentActive = false;
    }
}
