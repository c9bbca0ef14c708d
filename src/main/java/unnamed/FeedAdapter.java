/*
 * Binds a list of NewsItem objects into a RecyclerView carousel, choosing a holder per item type
 * and giving each holder the item's bookmark state, a click callback and the tracker.
 * getItemViewType maps the item's type string to a view type, onCreateViewHolder turns that view
 * type into one of three holder classes, and onBindViewHolder dispatches on the holder's class.
 * For video items, or items whose redirect link points at the video host, the click callback is
 * replaced by a HolderObject carrying the resolved video.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.gi.elmundo.main.util.Inflate;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FeedAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case the adapter reports zero items and onBindViewHolder binds
     * nothing.
     */
    public final List items;
    public ItemClickListener2 callback;
    /**
     * Passed on to holders when they are created and also selects which item layout is inflated.
     */
    public final int layoutVariant;
    /**
     * Maps an item id to a Boolean; only a stored TRUE marks an item bookmarked, so a missing id
     * or a null value binds as not bookmarked.
     */
    public final HashMap selectionMap;
    public final ActionWrapper tracker;

    public FeedAdapter(List list, CmsListFragment cmsListFragment, int i, HashMap hashMap, ActionWrapper actionWrapper) {
        this.items = list;
        this.callback = cmsListFragment;
        this.layoutVariant = i;
        this.selectionMap = hashMap;
        this.tracker = actionWrapper;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final int getItemViewType(int i) {
        // "opinion" gives 1, "album" gives 2, and anything else, including a null item or a null
        // type, gives 0; these are the three cases onCreateViewHolder handles.
        List list = this.items;
        NewsItem newsItem = list != null ? (NewsItem) list.get(i) : null;
        String type = newsItem != null ? newsItem.getType() : null;
        if (StringUtils3.areEqual(type, "opinion")) {
            return 1;
        }
        return StringUtils3.areEqual(type, "album") ? 2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List list = this.items;
        if (list != null) {
            NewsItem newsItem = (NewsItem) list.get(position);
            if (newsItem != null) {
                Boolean bookmarked = (Boolean) this.selectionMap.get(newsItem.getId());
                if (holder instanceof PortadillaItemHolder) {
                    Multimedia video = null;
                    // Only items typed "video" look in their multimedia map; every other type can
                    // reach a video only through the redirect-link fallback below.
                    if ("video".equals(newsItem.getType())) {
                        Map multimedia = newsItem.getMultimedia();
                        if (multimedia != null) {
                            Collection values = multimedia.values();
                            if (values != null) {
                                // only casts every value to MediaItem
                                for (Multimedia mediaItem : (Collection<Multimedia>) values) {
                                }
                            }
                        }
                        Map multimediaMap = newsItem.getMultimedia();
                        if (multimediaMap != null) {
                            Collection mediaValues = multimediaMap.values();
                            if (mediaValues != null) {
                                // Walks the values in the map's iteration order and stops at the
                                // first MultimediaVideo; if none is found, Failures.fail is called
                                // and the method returns without binding the holder at all.
                                Iterator iterator = mediaValues.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        Failures.fail("Collection contains no element matching the predicate.");
                                        return;
                                    }
                                    video = (Multimedia) iterator.next();
                                } while (!(video instanceof MultimediaVideo));
                            }
                        }
                        video = (MultimediaVideo) video;
                    }
                    // Reached with video still null when the item is not a video or its multimedia
                    // map is null; a non-empty redirect link containing the video host then yields
                    // a MultimediaVideo built from that link's native id, the item title and the
                    // item link.
                    if (video == null && !TextUtils.isEmpty(newsItem.getLinkRedireccion())) {
                        String link = newsItem.getLinkRedireccion();
                        if (link != null && link.contains("videos.media.example")) {
                            MultimediaVideo multimediaVideo = new MultimediaVideo(0);
                            video = multimediaVideo;
                            multimediaVideo.setVideoId(com.gi.elmundo.main.utils.Utils.getNativeVideoId(newsItem.getLinkRedireccion()));
                            multimediaVideo.setTitle(newsItem.getTitulo());
                            multimediaVideo.setExternalUrl(newsItem.getLink());
                        }
                    }
                    ItemClickListener2 itemCallback = this.callback;
                    if (video != null) {
                        PortadillaItemHolder portadillaItemHolder = (PortadillaItemHolder) holder;
                        // The replacement applies to this binding only; other items keep the
                        // adapter's callback.
                        itemCallback = new HolderObject(7, video, portadillaItemHolder);
                    }
                    PortadillaItemHolder portadillaItemHolder2 = (PortadillaItemHolder) holder;
                    // Only this branch can receive the replaced callback; the opinion and album
                    // holders below always get the adapter's own callback.
                    portadillaItemHolder2.bindItemWithBookmark(portadillaItemHolder2.getContext(), position, newsItem, itemCallback, false, StringUtils3.areEqual(bookmarked, Boolean.TRUE), this.tracker);
                } else if (holder instanceof OpinionItemViewHolder) {
                    ((OpinionItemViewHolder) holder).bindWithBookmark(position, newsItem, this.callback, false, StringUtils3.areEqual(bookmarked, Boolean.TRUE), this.tracker, StringUtils3.areEqual(newsItem.getAssignedBlock(), "opinion"));
                } else if (holder instanceof PortadillaItemHolder2) {
                    PortadillaItemHolder2 portadillaItemHolder22 = (PortadillaItemHolder2) holder;
                    portadillaItemHolder22.bindWithBookmark(portadillaItemHolder22.getContext(), position, newsItem, this.callback, false, StringUtils3.areEqual(bookmarked, Boolean.TRUE), this.tracker);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The same variant value is also copied onto opinion and regular holders as lastPosition
        // and listPosition.
        int variant = this.layoutVariant;
        // variant 1533 uses the _fix item layout
        int layoutId = R.layout.portadilla_em_carousel_item_fix;
        if (variant != 1533) {
            layoutId = R.layout.portadilla_em_carousel_item;
        }
        // All three view types inflate the same layoutId; 1 builds an opinion holder, 2 the album
        // holder, and any other value a PortadillaItemHolder that is also handed the view type.
        if (viewType == 1) {
            OpinionItemViewHolder opinionHolder = new OpinionItemViewHolder(Inflate.inflate(viewGroup.getContext(), layoutId, viewGroup));
            opinionHolder.lastPosition = variant;
            return opinionHolder;
        } else if (viewType != 2) {
            PortadillaItemHolder portadillaItemHolder = new PortadillaItemHolder(Inflate.inflate(viewGroup.getContext(), layoutId, viewGroup), viewType);
            portadillaItemHolder.listPosition = variant;
            return portadillaItemHolder;
        } else {
            return new PortadillaItemHolder2(Inflate.inflate(viewGroup.getContext(), layoutId, viewGroup), false);
        }
    }
}
