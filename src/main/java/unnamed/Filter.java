package unnamed;

/**
 * Decides for each Article whether it is accepted, and exposes one shared CookieManager2 constant.
 */
public interface Filter {

    CookieManager2 defaultMatcher = new CookieManager2(29);

    boolean accept(Article article);

}
