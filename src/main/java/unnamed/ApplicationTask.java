package unnamed;

import com.ue.projects.framework.uecoreeditorial.parser.UEAppsParser;
import com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper;

import java.util.ArrayList;

/**
 * Two background tasks merged under one name (as the callers use it), told apart by kind:
 * kind 0, the apps list task of NewsListFragment ("GetAppsTask", as the framework's UEAppsFragment
 * has it): parses the apps feed response for the device language and shows the apps in the
 * fragment's list; a null result keeps the previous list.
 * kind 1, the detail task of a BaseNoticiaDetailFragment (TaggedHandler kind 13, after loadUrl):
 * parses the response with the fragment's createCmsItem (response, then the two refresh URLs) and
 * loads the content, or shows the error view when nothing could be parsed.
 * A fragment no longer added is left alone.
 */
public final class ApplicationTask extends AsyncTaskBase3 {
    public final int kind;
    public NewsListFragment listener;
    public BaseNoticiaDetailFragment detailFragment;

    public ApplicationTask(String taskName) {
        super(taskName);
        this.kind = 0;
    }

    public ApplicationTask(BaseNoticiaDetailFragment detailFragment) {
        super("ParseNoticiaTask");
        this.kind = 1;
        this.detailFragment = detailFragment;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.kind) {
            case 1:
                return this.detailFragment.createCmsItem((String) params[0], (String) params[1], (String) params[2]);
            default:
                NewsListFragment fragment = this.listener;
                String language = LanguageHelper.getLanguage(fragment != null ? fragment.getContext() : null);
                return UEAppsParser.getNuestrasAppsList((String) params[0], language);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 1:
                BaseNoticiaDetailFragment detail = this.detailFragment;
                if (detail.isAdded()) {
                    if (result != null) {
                        detail.cmsItem = (NewsItem) result;
                        detail.loadContent();
                    } else {
                        detail.showErrorView();
                    }
                }
                break;
            default:
                NewsListFragment fragment = this.listener;
                if (fragment != null && fragment.isAdded() && result != null) {
                    ArrayList items = (ArrayList) result;
                    fragment.items = items;
                    fragment.setListAdapter(new AppListAdapter(fragment, fragment.getActivity(), items));
                }
                this.listener = null;
                break;
        }
    }

    @Override
    public final void onCancelled(Object result) {
        this.listener = null;
    }
}
