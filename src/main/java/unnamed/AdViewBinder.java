/*
 * Contract for building an ad row view inside a LinearLayout and binding one NewsItem to it.
 */
package unnamed;

import android.widget.LinearLayout;

public interface AdViewBinder {

    NewsViewHolder2 createView(LinearLayout parent);

    void onBindRelatedItem(NewsViewHolder2 holderx, int position, NewsItem dataItem, ItemClickListener2 clickCallbacks);

}
