/*
 * Holds a shared singleton whose method takes a view plus scroll and login handlers.
 */
package unnamed;

import android.view.View;

public final class ViewInterceptor {

  public static final ViewInterceptor INSTANCE = new ViewInterceptor();

    public final boolean shouldIntercept(View currentWebView, ScrollHandler onScroll, LoginHandler onEasyLogin) {

        throw null;

    }
}
