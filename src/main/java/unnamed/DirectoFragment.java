package unnamed;

/**
 * The live ("directo") article detail: an article detail whose url is the live API url and whose
 * analytics types are those of a live page.
 */
public class DirectoFragment extends CmsItemDetailFragment2 {
    private static final String PAGE_TYPE_LIVE = "directo";

    public DirectoFragment() {
    }

    /**
     * Same arguments as CmsItemDetailFragment2.newInstance; url is the live API url when no item
     * is given.
     */
    public static DirectoFragment newInstance(NewsItem item, String url, String nextTitle, String previousTitle,
                                              boolean autoLoad, String section, String from) {
        DirectoFragment fragment = new DirectoFragment();
        fragment.setArguments(BaseNoticiaDetailFragment.createArguments(item, url, nextTitle, previousTitle, autoLoad, section, from));
        return fragment;
    }

    @Override
    public String getContentType() {
        return PAGE_TYPE_LIVE;
    }

    /**
     * Premium wins over signwall: "directo_premium", else "directo_signwall", else "directo".
     */
    @Override
    public String getPageType() {
        NewsItem item = getItem();
        if (item != null && item.isPremium()) {
            return PAGE_TYPE_LIVE + "_premium";
        } else if (isSignwallEnabled()) {
            return PAGE_TYPE_LIVE + "_signwall";
        }
        return PAGE_TYPE_LIVE;
    }
}
