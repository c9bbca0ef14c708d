/*
 * Shows a list of apps described by a response fetched from a URL and opens an app's link when its
 * row is tapped. onCreate reads the URL and horizontal padding from the arguments. onViewCreated
 * then either rebinds items already held by the instance or calls launchAppTask. That method
 * requests the URL through the core manager's connections interface. On success it starts a
 * GetAppsTask, which hides the list, parses the response with the current language in the
 * background, then populates the adapter and shows the list again. The adapter reads mItemPadding
 * on every row bind, so padding changes reach visible rows through notifyDataSetChanged.
 */
package com.ue.projects.framework.uecoreeditorial.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.uecoreeditorial.datatype.UEAppItem;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.parser.UEAppsParser;
import com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UEAppsFragment extends ListFragment {

    /**
     * Bundle keys; PADDING_KEY is used both for the creation argument and for the saved instance
     * state.
     */
    private static final String URL_ARG = "url_param";
    private static final String PADDING_KEY = "padding_key";

    /**
     * Data
     */
    private ArrayList<UEAppItem> mItems = null;
    /**
     * Vertical row padding in pixels, filled from a dimension resource in onCreate and applied to
     * the top and bottom of every row.
     */
    private int mDefaultVerticalPadding = 0;
    /**
     * Horizontal row padding in pixels; -1 means "not set" and is replaced in onCreate by the
     * default dimension.
     */
    private int mItemPadding = -1;

    /**
     * Data Args
     */
    private String mUrl;

    /**
     * Async Tasks
     */
    GetAppsTask mTask;


    /**
     * UI
     */
    private AppsArrayAdapter mAdapter;

    /**
     * Fragment constructor.
     */
    public UEAppsFragment() {
    }

    /**
     * Builder for creating this fragment with params.
     * @param url the url to load the JSON that contains the info for the list
     * @return the instance of the fragment.
     */
    @SuppressWarnings("unused")
    public static UEAppsFragment newInstance(String url) {
        // No padding is stored here, so onCreate reads -1 for it and falls back to the default
        // dimension.
        UEAppsFragment fragment = new UEAppsFragment();
        Bundle args = new Bundle();
        args.putString(URL_ARG, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builder for creating this fragment with params.
     * @param url the url to load the JSON that contains the info for the list
     * @param itemPadding is the padding of the items of the list in pixels
     * @return the instance of the fragment.
     */
    @SuppressWarnings("unused")
    public static UEAppsFragment newInstance(String url, int itemPadding) {
        // Passing -1 as itemPadding behaves the same as the one-argument builder, because onCreate
        // treats -1 as "use the default".
        UEAppsFragment fragment = new UEAppsFragment();
        Bundle args = new Bundle();
        args.putString(URL_ARG, url);
        args.putInt(PADDING_KEY, itemPadding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mUrl stays null, so launchAppTask skips the request and the list never
        // loads.
        if (getArguments() != null) {
            mUrl = getArguments().getString(URL_ARG);
            mItemPadding = getArguments().getInt(PADDING_KEY, -1);
        }

        //Restore orientation changes:
        if (savedInstanceState != null) {
            // The saved value takes precedence over the argument, so padding changed through
            // setItemsPadding survives recreation.
            mItemPadding = savedInstanceState.getInt(PADDING_KEY, -1);
        }

        // Runs after both sources are read; for example, no argument and no saved state leaves -1
        // here, which becomes the item_horizontal_padding dimension.
        if (mItemPadding == -1) {
            mItemPadding = getResources().getDimensionPixelSize(R.dimen.item_horizontal_padding);
        }
        mDefaultVerticalPadding = getResources().getDimensionPixelSize(R.dimen.item_vertical_padding);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The background is applied to the whole fragment view, not to each row.
        view.setBackgroundResource(R.color.nuestras_apps_bg);

        //Initialize Apps by the state:
        if (mItems != null) {
            // mItems is kept while the fragment instance survives a view recreation, so the list
            // is rebound without another network request.
            populate(mItems);
        } else {
            launchAppTask(mUrl);
        }

        //Draw the scroll bar over the content, outside the padding:
        getListView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Dividers are removed, so rows are spaced only by the padding set in the adapter.
        getListView().setDivider(null);
        getListView().setDividerHeight(0);
    }

    /**
     * Reloads the apps from the url of this fragment.
     */
    @SuppressWarnings("unused")
    public void reloadData() {
        // Uses the URL from the arguments; if it is empty, nothing happens.
        launchAppTask(mUrl);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the padding is saved; the items are not, so a recreated instance fetches them
        // again.
        outState.putInt(PADDING_KEY, mItemPadding);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes the task clear its fragment reference instead of populating a fragment
        // that is being destroyed.
        if (mTask != null) {
            mTask.cancel(true);
        }
        mTask = null;
        mAdapter = null;
    }

    /**
     * Sets the horizontal padding to each item of the list.
     * @param horizontalPadding in pixels.
     */
    @SuppressWarnings("unused")
    public void setItemsPadding(int horizontalPadding) {
        // Rows read mItemPadding when they are bound, so notifying the adapter redraws them;
        // before any adapter exists, the value is applied on the first populate.
        mItemPadding = horizontalPadding;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Any exception from parsing the link or starting an activity for it is printed instead of
        // crashing the tap.
        try {
            if (mItems != null) {
                String url = mItems.get(position).getUrl();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the list while the apps are loading.
     */
    public void preAppTask() {
        // ListFragment's setListShown(false) swaps the list for its progress indicator until
        // postAppTask runs.
        setListShown(false);
    }

    /**
     * Shows the list once the apps task has finished.
     */
    public void postAppTask() {
        setListShown(true);
    }

    /**
     * Launches a task to load the apps from the given url.
     * @param url the url to laod the apps from.
     */
    @SuppressWarnings("unchecked")
    public void launchAppTask(String url) {

        // A null or empty URL sends no request and leaves the current list as it is.
        if (!TextUtils.isEmpty(url)) {
            UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(url, true, new ConnectionsInterface() {
                @Override
                public void onSuccess(String response) {
                    // The response can arrive after the fragment has been detached or its view
                    // destroyed; in that case the response is dropped so no list views are
                    // touched.
                    if (!isAdded() || getView() == null) return;
                    // Each successful response starts a new task; mTask keeps only the latest,
                    // which is the one onDestroy can cancel.
                    mTask = new GetAppsTask(UEAppsFragment.this);
                    mTask.executeOnExecutor(response);
                }

                // Errors are ignored; no progress indicator was shown yet, so the list keeps its
                // previous state.
                @Override
                public void onError(String error) {
                }
            });

        }
    }

    /**
     * Populates the fragment with some apps.
     * @param items the list of items for the list.
     */
    public void populate(ArrayList<UEAppItem> items) {
        // The items are kept so that clicks can look up URLs and a recreated view can rebind them
        // without fetching again.
        mItems = items;
        // R.layout.app_item is only passed to the ArrayAdapter constructor; getView inflates its
        // own layout for each view type.
        mAdapter = new AppsArrayAdapter(getActivity(), R.layout.app_item, items);
        setListAdapter(mAdapter);
    }

    /**
     * The task that loads the items of the fragment.
     */
    private static class GetAppsTask extends CoroutinesTask<String, Void, ArrayList<UEAppItem>> {

        private static final String TAG = "GetAppsTask";

        /**
         * Strong reference to the fragment, cleared in onPostExecute and onCancelled so a finished
         * task no longer holds it.
         */
        private UEAppsFragment mFragment = null;

        public GetAppsTask(UEAppsFragment fragment) {
            super(TAG);
            mFragment = fragment;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs before the background work, so the progress indicator is showing while parsing
            // is under way.
            mFragment.preAppTask();
        }

        @Override
        public ArrayList<UEAppItem> doInBackground(String... params) {
            // The language comes from the fragment's context and is passed to the parser together
            // with the raw response in params[0].
            String language = LanguageHelper.getLanguage(mFragment.getContext());
            return UEAppsParser.getNuestrasAppsList(params[0], language);
        }

        @Override
        public void onPostExecute(ArrayList<UEAppItem> appItems) {
            super.onPostExecute(appItems);

            // If the fragment was detached meanwhile, the results are discarded; a null result
            // keeps any earlier items but still shows the list.
            if (mFragment != null && mFragment.isAdded()) {
                if (appItems != null) {
                    mFragment.populate(appItems);
                }
                mFragment.postAppTask();
            }
            mFragment = null;
        }

        @Override
        public void onCancelled(ArrayList<UEAppItem> appItems) {
            super.onCancelled(appItems);
            // A cancelled task neither populates nor shows the list, and it drops its fragment
            // reference.
            mFragment = null;
        }
    }

    /**
     * The adapter for the {@link UEAppItem}
     */
    private class AppsArrayAdapter extends ArrayAdapter<UEAppItem> {

        private final LayoutInflater inflater;

        private AppsArrayAdapter(Context context, int resource, List<UEAppItem> objects) {
            super(context, resource, objects);
            // The inflater is taken from the same context that is given to the adapter, which is
            // the fragment's activity.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated only when none is recycled; ListView recycles within each
            // type reported by getItemViewType, so a reused view already has the right layout.
            if (convertView == null) {
                int type = getItemViewType(position);
                if (type == 0) {
                    // The first row uses the highlight layout; every other row uses the plain one.
                    convertView = inflater.inflate(R.layout.app_item_highligh, null);
                } else {
                    convertView = inflater.inflate(R.layout.app_item, null);
                }
            }

            // Padding is set on every bind rather than only at inflation, so recycled rows pick up
            // values changed through setItemsPadding.
            convertView.setPadding(mItemPadding, mDefaultVerticalPadding, mItemPadding, mDefaultVerticalPadding);

            UEAppItem state = getItem(position);
            if (state != null) {

                TextView nameTxt = convertView.findViewById(R.id.item_name);
                TextView priceTxt = convertView.findViewById(R.id.item_precio);
                ImageView image = convertView.findViewById(R.id.item_image);
                TextView descrTxt = convertView.findViewById(R.id.item_description);

                nameTxt.setText(state.getNombre());
                priceTxt.setText(state.getPrecio());

                // A layout may have no description view; where one is present, only the first row
                // shows the description.
                if (descrTxt != null) {
                    if (position == 0) {
                        descrTxt.setText(state.getDescripcion());
                        descrTxt.setVisibility(View.VISIBLE);
                    } else {
                        descrTxt.setVisibility(View.GONE);
                    }
                }

                // In dark theme the dark image URL is used; for example, in dark theme an item
                // with only a light image gets an empty URL here and its image is cleared.
                String url = Utils.isDarkTheme(getContext()) ? state.getImagen_dark() : state.getImagen();
                if (!TextUtils.isEmpty(url)) {
                    UECoreManager.Companion.getInstance().getImageLoaderInterface()
                            .loadImage(getContext(), url, image);
                } else {
                    // Clearing the image prevents a recycled row from still showing the previous
                    // item's picture.
                    image.setImageDrawable(null);
                }
            }

            return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with the layout choice in getView: type 0 is the highlighted first row
            // and type 1 is all the others.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct values returned by getItemViewType, or ListView's
            // view recycling breaks.
            return 2;
        }
    }
}
