/*
 * Supplies rows for a home-screen news widget list. onDataSetChanged starts a PageTask for the
 * JSON feed at most once every ten seconds, handing it this factory. getCount and getViewAt read
 * items and images by position, and row ids are the positions themselves.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.gi.elmundo.main.R;

public final class NewsWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public Context context;
    public ContentList items;
    public int cursor;
    /**
     * Start time of the last fetch in milliseconds; it starts at 0, so the first onDataSetChanged
     * always fetches.
     */
    public long lastUpdateTime;
    /**
     * The most recently started fetch; it is cancelled before a new one replaces it.
     */
    public PageTask feedLoader;
    /**
     * Bitmaps keyed by row position; a missing entry hides that row's image.
     */
    public SparseArray images;

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onCreate() {
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDataSetChanged() {
        // Throttles fetches: a call 4 seconds after the last fetch does nothing, while one 11
        // seconds later starts a new task.
        if (System.currentTimeMillis() - this.lastUpdateTime > 10000L) {
            this.lastUpdateTime = System.currentTimeMillis();
            if (this.feedLoader != null) {
                this.feedLoader.cancel();
            }
            this.feedLoader = new PageTask(this);
            this.feedLoader.execute(new String[]{"https://news.example/json/index.json"});
        }
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDestroy() {
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getCount() {
        // With no list yet the widget shows no rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getViewAt(int i) {
        RemoteViews ritemRemoteViews = new RemoteViews(this.context.getPackageName(), R.layout.noticias_app_widget_item);
        // A position past the end of the list, or a missing list, yields the bare item layout with
        // nothing set.
        NewsItem elementoNoticia = this.items != null && i < this.items.size() ? this.items.get(i) : null;
        if (elementoNoticia != null) {
            // images is keyed by position. A missing bitmap hides the image view (GONE, otherwise
            // VISIBLE).
            if (this.images.get(i) != null) {
                ritemRemoteViews.setViewVisibility(R.id.widget_app_image, View.VISIBLE);
                ritemRemoteViews.setImageViewBitmap(R.id.widget_app_image, (Bitmap) this.images.get(i));
            } else {
                ritemRemoteViews.setViewVisibility(R.id.widget_app_image, View.GONE);
            }
                ritemRemoteViews.setTextViewText(R.id.widget_app_text, elementoNoticia.getTitulo());
                Bundle extras = new Bundle();
                // The item's link goes into the fill-in intent, which Android merges into the
                // widget's click template when this row is tapped.
                extras.putString("com.gi.elmundo.EXTRA_ITEM", elementoNoticia.getLink());
                Intent fillInIntent = new Intent();
                fillInIntent.putExtras(extras);
                ritemRemoteViews.setOnClickFillInIntent(R.id.noticias_app_widget_item_container, fillInIntent);
        }
        return ritemRemoteViews;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getLoadingView() {
        // Returning null lets the widget host use its default loading view.
        return null;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getViewTypeCount() {
        return 1;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final long getItemId(int i) {
        // Ids are just positions, which matches hasStableIds returning false.
        return (long )i;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final boolean hasStableIds() {
        return false;
    }
}
