/*
 * A RecyclerView adapter that turns a list of NewsItem objects into front-page rows.
 * getItemViewType maps each item's type string to a view type from 0 to 3. onCreateViewHolder
 * inflates a section header for type 3 and a PortadillaItemHolder with an album, opinion or plain
 * news layout for the other types. onBindViewHolder then fills the holder it is given. A null list
 * is treated as an empty list throughout.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;

import java.util.ArrayList;
import java.util.List;

public final class FrontPageAdapter
        extends RecyclerView.Adapter {

    public final List items;
    public final MainContainerActivity activity;
    public final MultiTypeHandler2 renderer;
    /**
     * Called with each article item as it is bound; the Boolean it returns is passed to
     * bindItemWithBookmark.
     */
    public final BoundFunction predicate;

    public FrontPageAdapter(ArrayList list, MainContainerActivity mainContainerActivity, MultiTypeHandler2 multiTypeHandler2, BoundFunction boundFunction) {
        this.items = list;
        this.activity = mainContainerActivity;
        this.renderer = multiTypeHandler2;
        this.predicate = boundFunction;
    }

    @Override
    public final int getItemCount() {
        List listLocal = this.items;
        // A null list gives zero rows, so the other methods are never asked for a position.
        return listLocal != null? listLocal.size() : 0;
    }

    @Override
    public final int getItemViewType(int index) {
        NewsItem newsItem;
        List listLocal = this.items;
        if (listLocal != null) {
            newsItem = (NewsItem)listLocal.get(index);
        } else {
            newsItem = null;
        }

        if ((newsItem != null? newsItem.getType() : null) != null) {
            String newsItemStr = newsItem.getType();
            if(newsItemStr != null) {
                // A string switch matches on hashCode first and then confirms with equals, so a
                // hash collision alone never picks a case. "opinion" gives 2, "album" gives 1 and
                // "section" gives 3. Any other string, a null type or a null item falls through to
                // 0.
                switch(newsItemStr.hashCode()) {
                    case -1259490430: {
                        if (newsItemStr.equals("opinion")) {
                            return 2;
                        }
                        break;
                    }
                    case 92896879: {
                        if (newsItemStr.equals("album")) {
                            return 1;
                        }
                        break;
                    }
                    // This is the last case, so the missing break only drops out of the switch to
                    // the return of 0.
                    case 1970241253: {
                        if (newsItemStr.equals("section")) {
                            return 3;
                        }
                    }
                }
            }
        }

        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        NewsItem newsItem;
        List listLocal = this.items;
        if (listLocal != null) {
            newsItem = (NewsItem)listLocal.get(index);
        } else {
            newsItem = null;
        }
        // True only when the next row is a section. For example, an item at index 4 followed by a
        // "section" item at index 5 binds with true; the last item has no next row and binds with
        // false.
        boolean hasColorFilterChangedBroadcasts2ColorsReceiver = false;
        if (holder instanceof PortadillaItemHolder) {
            // The size test keeps index + 1 inside the list before it is read.
            NewsItem nextItem = ((listLocal != null? listLocal.size() : 0) > index + 1 && listLocal != null)?
                    (NewsItem)listLocal.get(index + 1) : null;
            String typeStr = nextItem != null? nextItem.getType() : null;
            if (kotlin.jvm.internal.Intrinsics.areEqual(typeStr, "section")) {
                hasColorFilterChangedBroadcasts2ColorsReceiver = true;
            }

            // A null item binds nothing and leaves the row without a click listener.
            if (newsItem != null) {
                PortadillaItemHolder articleViewHolder = (PortadillaItemHolder)holder;
                boolean result = ((Boolean)this.predicate.invoke(newsItem)).booleanValue();
                articleViewHolder.bindItemWithBookmark(articleViewHolder.getContext(),
                        index,
                        newsItem,
                        null,
                        hasColorFilterChangedBroadcasts2ColorsReceiver,
                        result,
                        this.renderer);
                // A new listener of kind 2 is attached on every bind, replacing the listener from
                // the row's earlier binding.
                holder.itemView.setOnClickListener(new ItemClickListener(2, this.activity, newsItem, articleViewHolder));
            }
        } else {
            // Any holder that is not a PortadillaItemHolder is cast to SectionViewHolder, which
            // matches what onCreateViewHolder builds for view type 3.
            String sectionName;
            if (newsItem != null) {
                sectionName = newsItem.getSectionName();
            } else {
                sectionName = null;
            }

            // A null item or a null section name binds as an empty string.
            if (sectionName == null) {
                sectionName = "";
            }

            ((SectionViewHolder)holder).bind(sectionName, index, null);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // View type 3 gets the section header layout; all other types share PortadillaItemHolder.
        if (viewType == 3) {
            return (RecyclerView.ViewHolder)(new SectionViewHolder(Inflate.inflate(parent.getContext(),
                    R.layout.my_section_section_item,
                    parent
                    )));
        } else {
            // Passed unchanged to the holder as -1.
            int dimension = -1;
            switch(viewType) {
                case 1:
                    layoutId = R.layout.portadilla_album_item;
                    break;
                case 2:
                    layoutId = R.layout.portadilla_opinion_item;
                    break;
                // Covers view type 0 and any value that getItemViewType does not produce.
                default:
                    layoutId = R.layout.portadilla_noticia_item;
            }

            return (RecyclerView.ViewHolder)(new PortadillaItemHolder(Inflate.inflate(parent.getContext(),
                    layoutId,
                    parent),dimension)
            );
        }
    }


}
