package unnamed;

import android.widget.LinearLayout;

public interface AdViewBinder {

    NewsViewHolder2 createView(LinearLayout parent);

    void bind(NewsViewHolder2 holderx, int position, NewsItem dataItem, ItemClickCallbacks clickCallbacks);

}
