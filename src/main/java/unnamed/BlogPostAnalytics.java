/*
 * Gives analytics labels for a blog post: the content type is fixed, and the page type depends on
 * subscriber status, then the premium flag, then the signwall setting.
 */
package unnamed;

public class BlogPostAnalytics extends CmsItemDetailFragment2 {

    @Override
    public final String getContentType() {
        return "blogpost";
    }

    @Override
    public final String getPageType() {
        // Subscribers are checked first, so a subscriber reading a premium post gets the
        // subscriber label.
        if (isSubscriber()) {
            return "noticia_suscriptor";
        } else {
            if (getItem().isPremium()) {
                return "blogpost_premium";
            } else if (isSignwallEnabled()) {
                return "blogpost_signwall";
            } else {
                return "blogpost";
            }
        }
    }
}
