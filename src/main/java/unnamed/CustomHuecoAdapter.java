/*
 * Adapts a CmsListFragment2's news list for a RecyclerView. It merges the plain items,
 * caller-supplied extra views at given positions, and ListEntry entries into one items list, then
 * maps adapter positions onto that list. configure builds the merged list under the lock and calls
 * rebuildItems. rebuildItems fills positionToIndex and inserts fixed slots, such as the author
 * header, wherever an entry may not follow the one before it. Most view creation, binding and
 * pairing decisions are passed back to the owner fragment. ListEntry positions get their own view
 * type and a HomeWidgetCell holder, and updateData rebuilds everything from the fragment's current
 * state.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CustomHuecoAdapter extends HuecoAdapter {

    public final CmsListFragment2 owner;

    /**
     * Set by rebuildItems to owner.getMaxSpan(), which is one below the hueco type and two below
     * the fixed type.
     */
    public int customViewType;
    /**
     * Instances of this class get customViewType; configure sets it to ListEntry.
     */
    public Class customItemClass;

    /**
     * The owner must be stored before configure runs, because the rebuildItems call at the end of
     * configure reads owner.getMaxSpan() and owner.itemList.
     */
    public CustomHuecoAdapter(CmsListFragment2 owner, FragmentActivity context, List itemList, List<ListEntry> entryList,
                               List viewDataList, Class huecoItemClass, Integer... items) {
        this.owner = owner;
        configure(context, itemList, viewDataList, entryList, huecoItemClass, items);
    }

    /**
     * Fixed slots show the author header when the owner's list has an author, and the fragment's
     * spacer otherwise.
     */
    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        CmsListFragment2 fragment = owner;
        return fragment.itemList.author != null
                ? new AuthorHeaderViewHolder(Inflate.inflate(parent.getContext(), R.layout.portadilla_author_header_item, parent))
                : fragment.createSpacer(parent);
    }

    @Override
    public final void recycleView(View view) {
        owner.onBindHeader(view);
    }

    @Override
    public final void prepareView(ViewGroup listView, Object entry) {
        owner.reloadAd(listView, entry);
    }

    @Override
    public final void detachView(View view) {
        owner.onBindFooter(view);
    }

    @Override
    public final void bindView(View view, Object item) {
        owner.onBindExtra(view, item);
    }

    /**
     * Rebuilds the position map from items. Each hueco entry, each custom entry, and each other
     * entry accepted after its predecessor takes one adapter position; any other entry is preceded
     * by a fixed slot. Example with no author, canBindPair(null, A) false and canBindPair(A, B)
     * true: items [A, B] give a fixed slot at 0, A at 1 and B at 2.
     */
    @Override
    public final synchronized void rebuildItems() {
        fixedItems.clear();
        fixedPositions.clear();
        positionToIndex.clear();

        int adCount = items.size();
        int data = owner.getMaxSpan();

        // With a max span of 3, the types become custom 3, hueco 4 and fixed 5, so the three kinds
        // never share a type.
        fixedViewType = data + 2;
        huecoViewType = data + 1;
        customViewType = data;

        int index = 0;
        for (int i = 0; i < adCount; i++) {
            Object entry = items.get(i);

            if (huecoClass != null && huecoClass.isInstance(entry)) {
                positionToIndex.put(index++, i);
            } else if (customItemClass != null && customItemClass.isInstance(entry)) {
                positionToIndex.put(index++, i);
            } else {
                // Find the closest preceding item that is not a hueco
                Object previous = null;
                int j = i - 1;
                // Only huecos are skipped, so a ListEntry can be the predecessor; previous stays
                // null when no such item exists.
                while (j >= 0) {
                    if (!(huecoClass != null && huecoClass.isInstance(items.get(j)))) {
                        previous = items.get(j);
                        break;
                    }
                    j--;
                }
                // With an author, only a plain entry that has no non-hueco predecessor gets a
                // fixed slot, which then shows the author header. Without an author, the owner
                // decides for each pair.
                if (owner.itemList.author == null ? owner.canBindPair(previous, entry) : previous != null) {
                    positionToIndex.put(index++, i);
                } else {
                    // A fixed item takes the position before the entry
                    fixedItems.put(index, entry);
                    // The fixed slot stores the entry it precedes and uses up its own position, so
                    // that entry and every later one move down by one.
                    fixedPositions.add(index);
                    index++;
                    positionToIndex.put(index++, i);
                }
            }
        }
    }

    // Builds the item list, inserting the custom entries and the extra views at their positions
    public final void configure(Context context, List itemList, List viewDataList, List<ListEntry> entries, Class huecoItemClass, Integer... items) {
        // The lock is held from here until after rebuildItems, covering both the list build and
        // the position rebuild.
        try {
            lock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }

        List newItems = new ArrayList();
        // Extra views are used only when there is exactly one view per position; a null or a
        // length mismatch leaves newItems empty.
        if (viewDataList != null && items != null && viewDataList.size() == items.length) {
            SparseArray itemMap = new SparseArray();
            for (int i = 0; i < viewDataList.size(); i++) {
                itemMap.append(items[i], viewDataList.get(i));
            }

            // Sorting reorders the caller's positions array in place, and reading the map back in
            // sorted order keeps newItems aligned with it. Example: positions {7, 2} with views
            // [X, Y] give sorted {2, 7} and newItems [Y, X].
            Arrays.sort(items);
            for (Integer item : items) {
                newItems.add(itemMap.get(item));
            }
        }

        this.dataClass = NewsItem.class;
        this.huecoClass = huecoItemClass;
        customItemClass = ListEntry.class;

        List baseItems = itemList == null ? new ArrayList() : itemList;

        // This branch also runs for an empty positions array, because newItems is then empty too.
        // Otherwise the base items are copied and no ListEntry is inserted.
        if (items != null && newItems.size() == items.length) {
            ArrayList combinedItems = new ArrayList(baseItems.size() + newItems.size());
            combinedItems.addAll(baseItems);
            if (entries != null) {
                for (ListEntry entry : entries) {
                    // An entry is inserted at its id only when that index is below the current
                    // size, so an id equal to the size or larger is dropped. Each insert shifts
                    // the later items by one.
                    if (combinedItems.size() > entry.getId()) {
                        combinedItems.add(entry.getId(), entry);
                    }
                }
            }

            // Ascending positions put each extra view at its final index after the earlier views
            // have shifted the list. Positions at or past the current size are appended, and
            // positions outside zero to base count plus extra count are skipped. Example: three
            // base items and positions {1, 4} put the first view at index 1 and append the second
            // at index 4.
            for (int i = 0; i < items.length; i++) {
                int index = items[i];
                if (index >= 0 && index < baseItems.size() + newItems.size()) {
                    if (index >= combinedItems.size()) {
                        combinedItems.add(newItems.get(i));
                    } else {
                        combinedItems.add(items[i], newItems.get(i));
                    }
                }
            }
            this.items = combinedItems;
        } else {
            this.items = new ArrayList(baseItems);
        }
        // originalItems keeps the caller's list, which may be null, while items holds the merged
        // copy.
        this.originalItems = itemList;

        this.adItems = newItems;
        this.positions = items;

        rebuildItems();

        lock.release();
    }

    /**
     * True only for positions mapped to a ListEntry; fixed slots have no mapping and read as -1.
     */
    public final synchronized boolean isCustomPosition(Integer pos) {
        int index = positionToIndex.get(pos, -1);
        return index >= 0
                && customItemClass != null
                && index < items.size()
                && customItemClass.isInstance(items.get(index));
    }

    /**
     * Does nothing while the owner has no context. The fragment's rows are created once and cached
     * in cachedRows, while entries, adapter class and spans are fetched fresh on each call.
     */
    public final void updateData(List data) {
        CmsListFragment2 fragment = owner;
        if (fragment.getContext() != null) {
            Context context = fragment.getContext();
            List rows = fragment.cachedRows;
            if (rows == null) {
                rows = fragment.createRows();
                fragment.cachedRows = rows;
            }
            configure(context, data, rows, fragment.buildEntries(), fragment.adapterClass(), fragment.adjustSpans());
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // ListEntry positions are checked first, so they never reach the base type logic.
        return isCustomPosition(position) ? customViewType : super.getItemViewType(position);
    }

    @Override
    public final int getHeaderCount() {
        // Zero when the owner returns no row list.
        ArrayList list = owner.createRowList();
        return list != null ? list.size() : 0;
    }

    @Override
    public final View createView(int index, Object entry, ViewGroup listView) {
        return owner.createView(index, entry, listView);
    }

    @Override
    public final Object getDataItem(int index) {
        if (index < getItemCount()) {
            int realIndex = positionToIndex.get(index);
            return realIndex < items.size() ? items.get(realIndex) : null;
        }
        return null;
    }

    @Override
    public final int getDefaultViewType(int index) {
        // Entries that are not NewsItem, including a null from getDataItem, report -1.
        return getDataItem(index) instanceof NewsItem ? owner.getViewType(index, (NewsItem) getDataItem(index)) : -1;
    }

    @Override
    public final int getFixedViewType() {
        return owner.getMaxSpan();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to HomeWidgetCell works because onCreateViewHolder builds that holder for
        // customViewType, which getItemViewType returns for exactly these positions.
        if (isCustomPosition(position)) {
            ListEntry entry = (ListEntry) items.get(positionToIndex.get(position));
            CmsListFragment2 fragment = owner;
            fragment.bindPageItem((HomeWidgetCell) holder, position, entry, fragment);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == customViewType) {
            View view = View.inflate(parent.getContext(), R.layout.ue_cell_custom_view, null);
            HomeWidgetCell customHolder = new HomeWidgetCell(view);
            // premiumShown ends up as the owner's premiumAnnual flag, and lastUpdateMillis starts
            // at -1.
            customHolder.premiumShown = false;
            customHolder.lastUpdateMillis = -1L;
            customHolder.container = (ViewGroup) view.findViewById(R.id.custom_view_container);
            customHolder.premiumShown = owner.premiumAnnual;
            holder = customHolder;
        }

        // Every other view type falls back to the base adapter.
        return holder != null ? holder : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Player holders resume when attached and pause when detached, so playback follows whether
        // the cell is on screen.
        if (holder instanceof BaseViewHolder4) {
            ((BaseViewHolder4) holder).resumePlayer();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseViewHolder4) {
            ((BaseViewHolder4) holder).pausePlayer();
        }
    }

    @Override
    public final boolean isAdItem(Object entry) {
        return owner.isPinned(entry);
    }

    @Override
    public final boolean shouldShowHueco(Object entry) {
        return owner.isOpaque(entry);
    }

    @Override
    public final boolean isViewVisible(View view, Object entry) {
        return owner.onViewLongClick(view, entry);
    }

    @Override
    public final boolean areDuplicates(Object entry1, Object entry2) {
        // Both entries must be NewsItem or null, otherwise the casts throw ClassCastException.
        // With an author, any non-null first entry counts; otherwise the owner's pairing rule
        // decides.
        NewsItem news1 = (NewsItem) entry1;
        NewsItem news2 = (NewsItem) entry2;
        return owner.itemList.author != null?
                news1 != null : owner.canBindPair(news1, news2);
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int index, Object entry) {
        NewsItem newsItem = (NewsItem) entry;
        owner.bindEntry(index, newsItem, holder);
    }

    @Override
    public final void bindFixed(RecyclerView.ViewHolder holder, int position, Object entry) {
        NewsItem newsItem = (NewsItem) entry;
        // Only author header holders receive author content, but every fixed holder still reaches
        // onBindEmpty at the end.
        if (holder instanceof AuthorHeaderViewHolder) {
            AuthorHeaderViewHolder authorHolder = (AuthorHeaderViewHolder) holder;
            UEAuthor author = owner.itemList.author;

            // With no author, the header is hidden (GONE).
            if (author == null) {
                authorHolder.itemView.setVisibility(View.GONE);
            } else {
                if (authorHolder.headerImage != null) {
                    if (authorHolder.cardView != null) {
                        authorHolder.cardView.setVisibility(View.VISIBLE);
                    }

                    // Waits on the image manager's lock before using its instance
                    synchronized (ServiceLocator3.LOCK) {}
                    ServiceLocator3.instance.getImageLoaderInterface();
                    LogAndFactory.loadImage(
                            authorHolder.getContext(),
                            author.image,
                            authorHolder.headerImage,
                            new CallbackDispatcher(2, authorHolder));
                }

                authorHolder.bindTextField(authorHolder.nameText, author.name);
                authorHolder.bindTextField(authorHolder.positionText, author.position);
                authorHolder.bindTextField(authorHolder.locationText, author.localization);
                authorHolder.bindTextField(authorHolder.introText, author.intro);

                String tagsHtml = null;
                List tags = author.tags;
                if (tags != null && !tags.isEmpty()) {
                    String html = "";

                    // Each tag adds an anchor: a tag with url u and name n appends "<a
                    // href='u'>#n</a> ", so the HTML ends with a space.
                    for (Iterator iterator = tags.iterator(); iterator.hasNext(); ) {
                        Tag tag = (Tag) iterator.next();
                        html = LogUtils.concat5Builder(html, "<a href='", tag.getUrl(), "'>#", tag.getNameTag())
                                .append("</a> ")
                                .toString();
                    }

                    tagsHtml = html;
                }

                View tagsView = authorHolder.tagsText;
                // tagsHtml stays null for a missing or empty tag list, and in that case the tags
                // view is hidden.
                if (tagsHtml != null) {
                    if (tagsView != null) {
                        tagsView.setVisibility(View.VISIBLE);
                    }
                    Utils.customSetText(authorHolder.getContext(), tagsHtml, authorHolder.tagsText, new DispatchHolder(1, author, authorHolder)::applyFilter);
                } else if (tagsView != null) {
                    tagsView.setVisibility(View.GONE);
                }

                authorHolder.bindTextField(authorHolder.headerText, author.text);
                // A null or empty language hides both the divider and the language text.
                if (author.lang != null && author.lang.length() != 0) {
                    if (authorHolder.langDivider != null) {
                        authorHolder.langDivider.setVisibility(View.VISIBLE);
                    }
                    authorHolder.bindTextField(authorHolder.langText, authorHolder.getContext().getString(R.string.ue_author_languages, new Object[]{author.lang}));
                } else {
                    if (authorHolder.langDivider != null) {
                        authorHolder.langDivider.setVisibility(View.GONE);
                    }
                    if (authorHolder.langText != null) {
                        authorHolder.langText.setVisibility(View.GONE);
                    }
                }

                if (authorHolder.expandView != null) {
                    authorHolder.expandView.setOnClickListener(new ViewClickHandler(1, authorHolder));
                }

                authorHolder.bindTextField(authorHolder.newsListTitleText, authorHolder.getContext().getString(R.string.ue_author_news_list_title, new Object[]{author.name}));
                authorHolder.bindLinkButton(authorHolder.twitterView, author.twitter);
                authorHolder.bindLinkButton(authorHolder.linkedinView, author.linkedIn);
                authorHolder.bindLinkButton(authorHolder.instaView, author.instagram);

                // Mail is offered only when the address is non-empty and the context is an
                // Activity; otherwise the mail view is hidden.
                if (author.mail != null && author.mail.length() != 0 && authorHolder.getContext() instanceof Activity) {
                    if (authorHolder.mailView != null) {
                        authorHolder.mailView.setVisibility(View.VISIBLE);
                    }
                    if (authorHolder.mailView != null) {
                        authorHolder.mailView.setOnClickListener(new ClickDispatcher7(0, author, authorHolder));
                    }
                } else if (authorHolder.mailView != null) {
                    authorHolder.mailView.setVisibility(View.GONE);
                }
            }
        }

        owner.onBindEmpty(position, newsItem, holder);
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return owner.createHolder(parent, viewType);
    }
}
