package com.gi.elmundo.main.fragments;

import android.os.Bundle;

import com.gi.elmundo.main.analitica.Analitica;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.HashMap;

/**
 * Fragment web que envía analítica al seleccionarse su tab
 */

public class WebFragment extends com.ue.projects.framework.uemenu.fragments.WebFragment implements TabsFragment.InteractionTabFragment {
	// args
	public static final String ARG_HAS_TO_REFRESH = "arg_has_to_refresh";
	public static final String ARG_NEED_FULL_SCREEN = "arg_need_full_screen";
	public static final String ARG_NEED_MARGIN_TOP = "arg_need_margin_top";
	private static final String ARG_TAB_NAME = "arg_key_tab_name";

	/**
	 * Nueva instancia de fragment
	 *
	 * @param menuItem Menu Item con la información de la url a mostrar
	 * @return instancia del fragment
	 */
	public static com.ue.projects.framework.uemenu.fragments.WebFragment newInstance(MenuItem menuItem) {
		WebFragment fragment = new WebFragment();
		Bundle args = new Bundle();
		args.putParcelable("viewitem", menuItem);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Nueva instancia de fragment
	 *
	 * @param url           url a mostrar
	 * @param needMarginTop TRUE necesita margen superior, FALSE si no
	 * @return instancia del fragment
	 */
	public static WebFragment newInstance(String url, boolean needMarginTop, boolean needFullScreen) {
		// The URL-only factories wrap the url in a new MenuItem stored under the same "viewitem"
		// key as the menu factory.
		MenuItem tempItem = new MenuItem();
		tempItem.setUrl(url);
		WebFragment fragment = new WebFragment();
		Bundle args = new Bundle();
		args.putParcelable("viewitem", tempItem);
		args.putBoolean(ARG_NEED_MARGIN_TOP, needMarginTop);
		args.putBoolean(ARG_NEED_FULL_SCREEN, needFullScreen);
		fragment.setArguments(args);
		return fragment;
	}

    /**
     * Only this factory stores the refresh flag and the tab name. The other factories leave both
     * absent.
     */
    public static WebFragment newInstance(String url, boolean needMarginTop, boolean needFullScreen,
										  boolean hasToRefresh, String tabName) {
        MenuItem tempItem = new MenuItem();
        tempItem.setUrl(url);
		WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putParcelable("viewitem", tempItem);
        args.putBoolean(ARG_NEED_MARGIN_TOP, needMarginTop);
        args.putBoolean(ARG_NEED_FULL_SCREEN, needFullScreen);
		args.putBoolean(ARG_HAS_TO_REFRESH, hasToRefresh);
		args.putString(ARG_TAB_NAME, tabName);
        fragment.setArguments(args);
        return fragment;
    }

	/**
	 * Nueva instancia de fragment
	 *
	 * @param url url a mostrar
	 * @return instancia del fragment
	 */
	public static WebFragment newInstance(String url) {
		MenuItem tempItem = new MenuItem();
		tempItem.setUrl(url);
		WebFragment fragment = new WebFragment();
		Bundle args = new Bundle();
		args.putParcelable("viewitem", tempItem);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    public void onTabSelected() {
		// Nothing is sent while the fragment is detached or has no item.
		if (getContext() != null && menuItem != null) {
			HashMap<String, String> params = new HashMap<>();
			params.put("be_page_publi", "sin publi");
            String url = Analitica.getMarfeelUrlToTrack(menuItem);
			// A page view is sent every time the tab is selected, so selecting it again sends it
			// again. The page is tracked with the item id and "portada", and the "be_page_publi"
			// parameter is set to "sin publi".
			Analitica.sendAnalyticPageView(getContext(), new String[]{ menuItem.getId(), "portada" }, null, null, null, null, "especial", null, null, null, null, null, null, false, url, params);
		}
    }
}
