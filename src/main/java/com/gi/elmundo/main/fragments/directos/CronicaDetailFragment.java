package com.gi.elmundo.main.fragments.directos;

import android.os.Bundle;

import com.gi.elmundo.main.fragments.NoticiaDetailFragment;

/**
 * The chronicle tab of a live match: the chronicle article, shown as a news detail read from its JSON url (urlJSON),
 * with its web url (urlWEB) for sharing; title is the tab's name.
 */
public class CronicaDetailFragment extends NoticiaDetailFragment {

    public static final String ARG_TAB_NAME = "arg_cronica_tab_name";

    public static CronicaDetailFragment newInstance(String urlJSON, String urlWEB, String title) {
        CronicaDetailFragment fragment = new CronicaDetailFragment();
        Bundle args = getBundleArgs(null, urlJSON, urlWEB, null, null, true, null, null);
        args.putString(ARG_TAB_NAME, title);
        fragment.setArguments(args);
        return fragment;
    }

    public String getActionBarTitle() {
        return getArguments() != null ? getArguments().getString(ARG_TAB_NAME) : null;
    }
}
