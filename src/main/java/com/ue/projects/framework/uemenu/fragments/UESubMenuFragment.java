/*
 * Lists a submenu's children in a vertical RecyclerView. The menu item travels as a parcelable in
 * the arguments: newInstance stores it and onCreate reads it back. onAttach resolves the two
 * listeners from the host. onCreateView hands both listeners and the child list to
 * UESubMenuRecyclerAdapter, which reports taps and closes.
 */
package com.ue.projects.framework.uemenu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uemenu.R;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

/**
 * The list of a submenu: the children of its menu item (argument "viewitem"). A tap on an entry
 * goes to the OnSubMenuItemSelectedListener host (parent fragment or activity), the close icon of
 * an entry to the OnSubMenuItemCloseListener host.
 */
public class UESubMenuFragment extends Fragment {

    protected static final String ARG_MENU_ITEM = "viewitem";

    protected MenuItem menuItem;
    protected RecyclerView mRecyclerView;
    protected UESubMenuRecyclerAdapter mAdapter;
    private OnSubMenuItemSelectedListener mListener;
    private OnSubMenuItemCloseListener mCloseListener;

    /**
     * The item goes into the arguments so the fragment can be recreated with it; onCreate reads it
     * back under the same key.
     */
    public static UESubMenuFragment newInstance(MenuItem menuItem) {
        UESubMenuFragment fragment = new UESubMenuFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MENU_ITEM, menuItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is the parent fragment when the fragment is nested and the activity otherwise.
        // If the parent fragment lacks an interface, the activity is tried for it, so the two
        // listeners can come from different objects.
        Object host = getParentFragment() != null ? getParentFragment() : context;
        if (host instanceof OnSubMenuItemSelectedListener) {
            mListener = (OnSubMenuItemSelectedListener) host;
        } else if (context instanceof OnSubMenuItemSelectedListener) {
            mListener = (OnSubMenuItemSelectedListener) context;
        }
        if (host instanceof OnSubMenuItemCloseListener) {
            mCloseListener = (OnSubMenuItemCloseListener) host;
        } else if (context instanceof OnSubMenuItemCloseListener) {
            mCloseListener = (OnSubMenuItemCloseListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable(ARG_MENU_ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_submenu, container, false);
        mRecyclerView = view.findViewById(R.id.menu_sub_listview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listeners are captured here, so they must already be set by onAttach; clearing the
        // fields in onDetach does not change the references the adapter already holds. A missing
        // item gives the adapter a null list, which it treats as empty.
        mAdapter = new UESubMenuRecyclerAdapter(menuItem != null ? menuItem.getChildren() : null, mListener, mCloseListener);
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mCloseListener = null;
    }

    public interface OnSubMenuItemSelectedListener {
        void onSubMenuItemSelected(MenuItem item);
    }

    public interface OnSubMenuItemCloseListener {
        void onSubMenuItemClosed(MenuItem item);
    }
}
