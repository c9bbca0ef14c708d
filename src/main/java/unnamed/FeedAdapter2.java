/*
 * Adapter that shows a list of news items in a RecyclerView, picking one of three row layouts from
 * each item's type string. getItemViewType maps album to 1, opinion to 2 and anything else to 0;
 * onCreateViewHolder inflates the matching layout into a PortadillaItemHolder; onBindViewHolder
 * fills only ArticleItem rows, choosing a thumbnail from the multimedia URL or a Kaltura video id,
 * toggling the video icon and attaching a click listener built with the article, holder and
 * activity.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdapter2 extends RecyclerView.Adapter {
    // 0: sport/competition summary list, 1: article list
    public final int mode;
    /**
     * May be null; the adapter then reports no rows.
     */
    public final List items;
    public final Context context;

    /**
     * Stored as a Context but always a MainContainerActivity here, which onBindViewHolder casts
     * back to build the click listener.
     */
    public FeedAdapter2(ArrayList items, MainContainerActivity context) {
        super();
        // Fixed at 1, so every switch on mode below runs its default branch.
        this.mode = 1;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default:
                List list = this.items;
                return list != null ? list.size() : 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            default:
                List articles = this.items;
                // Uses get rather than getOrNull, so position must lie within the list; a null
                // list gives type 0.
                NewsItem newsItem = articles != null ? (NewsItem) articles.get(position) : null;
                // Example: type album returns 1 and opinion returns 2; a null type or any other
                // string returns 0, which onCreateViewHolder maps to the plain news layout.
                if ((newsItem != null ? newsItem.getType() : null) != null) {
                    String type = newsItem.getType();
                    if (StringUtils3.equalsValue(type, "album")) {
                        return 1;
                    }
                    if (StringUtils3.equalsValue(type, "opinion")) {
                        return 2;
                    }
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            default:
                List list = this.items;
                // getOrNull returns null for an out-of-range position, so such a row is left
                // unbound.
                NewsItem newsItem = list != null ? (NewsItem) CollectionsKt.getOrNull(list, position) : null;
                // Only ArticleItem items are bound in mode 1. Other news items leave the recycled
                // holder untouched.
                if (newsItem instanceof ArticleItem) {
                    // A holder of any other class is skipped without error.
                    PortadillaItemHolder articleViewHolder = holder instanceof PortadillaItemHolder ? (PortadillaItemHolder) holder : null;
                    if (articleViewHolder != null) {
                        ArticleItem article = (ArticleItem) newsItem;
                        MainContainerActivity mainContainerActivity = (MainContainerActivity) this.context;
                        articleViewHolder.bindItem(articleViewHolder.getContext(), position, article, null, false);
                        // The same value, 800, is passed to both image loads below.
                        Integer num = 800;
                        ImageView thumbnail = articleViewHolder.imageView;
                        View view = articleViewHolder.imageContainer;
                        // The container is shown
                        // first and is hidden again below only when the holder has no thumbnail
                        // view.
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        ImageView videoIcon = articleViewHolder.iconView;
                        // Thumbnail choice: a non-empty multimedia URL wins; otherwise an article
                        // with video and a non-empty Kaltura id gets a generated URL; otherwise
                        // the thumbnail is hidden.
                        if (thumbnail != null) {
                            String multimediaUrl = article.getMultimediaUrl();
                            if (multimediaUrl == null || multimediaUrl.length() == 0) {
                                if (article.hasVideo()) {
                                    String kalturaId = article.getKalturaId();
                                    if (kalturaId == null || kalturaId.length() == 0) {
                                        thumbnail.setVisibility(View.GONE);
                                    } else {
                                        thumbnail.setVisibility(View.VISIBLE);
                                        // Width and height come from dimension resources, so the
                                        // generated URL asks for an image sized to this row.
                                        int imageWidth = articleViewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_width);
                                        int imageHeight = articleViewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_height);
                                        // The publish time in milliseconds, as a decimal string,
                                        // goes to the URL generator with the id and size.
                                        String publishedAt = String.valueOf(article.getPublishedAtMillis());
                                        String thumbnailUrl = com.ue.projects.framework.videos.utils.UtilsKaltura.generateImagenURLPXKaltura(article.getKalturaId(), imageWidth, imageHeight, publishedAt);
                                        // A null or empty generated URL leaves the thumbnail
                                        // visible without starting a load.
                                        if (thumbnailUrl != null && thumbnailUrl.length() > 0) {
                                            SpanishTextUtils.loadImageWithPlaceholder(articleViewHolder.getContext(), thumbnailUrl, articleViewHolder.imageView, num, R.drawable.load_drawable, new DelegatingHolder(15, articleViewHolder));
                                        }
                                    }
                                } else {
                                    thumbnail.setVisibility(View.GONE);
                                }
                            } else {
                                thumbnail.setVisibility(View.VISIBLE);
                                SpanishTextUtils.loadImageWithPlaceholder(articleViewHolder.getContext(), article.getMultimediaUrl(), articleViewHolder.imageView, num, R.drawable.load_drawable, new DispatchHolder2(18, article, articleViewHolder, false));
                            }
                        } else if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        // Both branches set the icon's visibility, so a reused holder never keeps
                        // the previous row's icon state.
                        if (videoIcon != null) {
                            if (article.hasVideo()) {
                                videoIcon.setImageDrawable(null);
                                videoIcon.setVisibility(View.VISIBLE);
                                videoIcon.setImageResource(R.drawable.ic_video);
                            } else {
                                videoIcon.setVisibility(View.GONE);
                            }
                        }
                        // The listener is replaced on every bind so it refers to the article now
                        // shown.
                        articleViewHolder.itemView.setOnClickListener(new ActionClickListener(1, article, articleViewHolder, mainContainerActivity));
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            default:
                int defaultType = PortadillaViewTypes.DEFAULT_TYPE;
                int layoutRes = R.layout.portadilla_noticia_item;
                // Example: viewType 1 picks the album layout, 2 the opinion layout, and 0 or any
                // other value keeps the news layout.
                if (viewType != 0) {
                    if (viewType == 1) {
                        layoutRes = R.layout.portadilla_album_item;
                    } else if (viewType == 2) {
                        layoutRes = R.layout.portadilla_opinion_item;
                    }
                }
                // Every layout gets the same holder class, which matches the instanceof check in
                // onBindViewHolder.
                return new PortadillaItemHolder(Inflate.inflate(viewGroup.getContext(), layoutRes, viewGroup), -1);
        }
    }
}
