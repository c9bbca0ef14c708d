package unnamed;

/**
 * Shows a parsed article in the detail fragment that asked for it (a linked article loaded by
 * ParseCmsAsyncTask), as ApplicationTask does after loadUrl: a parsed item replaces cmsItem and
 * the content is built; a failed parse shows the error view. Nothing happens once the fragment
 * is no longer added.
 */
public final class DetailParseCallback implements CmsParseCallback {
    public final BaseNoticiaDetailFragment fragment;

    public DetailParseCallback(BaseNoticiaDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParsed(NewsItem item) {
        BaseNoticiaDetailFragment detail = this.fragment;
        if (!detail.isAdded()) {
            return;
        }
        if (item != null) {
            detail.cmsItem = item;
            detail.loadContent();
        } else {
            detail.showErrorView();
        }
    }
}
