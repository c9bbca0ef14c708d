/*
 * Supplies the content type and page type labels for opinion item detail pages.
 */
package unnamed;

public class OpinionPageType extends CmsItemDetailFragment2 {
   @Override
   public final String getContentType() {
      return "opinion";
   }

   @Override
   public final String getPageType() {
      String pageType;
      // The checks run in priority order. A subscriber always gets the subscriber label, even for
      // a premium item, and the signwall only matters for non-premium items.
      if (this.isSubscriber()) {
         pageType = "noticia_suscriptor";
      } else if (this.getItem().isPremium()) {
         pageType = "opinion_premium";
      } else if (this.isSignwallEnabled()) {
         pageType = "opinion_signwall";
      } else {
         pageType = "opinion";
      }

      return pageType;
   }
}
