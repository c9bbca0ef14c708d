/*
 * Feeds rows to the home-screen news widget's list. onDataSetChanged starts a background task that
 * downloads the news feed, parses at most 20 items and loads a thumbnail for each item. The task's
 * onPostExecute stores the list and images and tells AppWidgetManager that the list changed, and
 * getCount and getViewAt then render the new rows. While a load runs, the widget shows its
 * progress view instead of the refresh view, and onPostExecute or onCancelled switches them back.
 * Only one task is kept, and starting a new one cancels the previous one.
 */
package com.gi.elmundo.main.widgets.home;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.parsers.noticias.UECMSParser;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;

/**
 * RemoteViewsFactory implementation for the {@link NoticiasAppWidget} widget.
 */
public class NoticiasRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Cap passed to the parser, so the list and the image array hold at most 20 entries.
     */
    private static final int MAX_NEWS_COUNT = 20;

    private Context mContext;

    /**
     * Current rows; null before the first load or after a failed one, and getCount then reports 0.
     */
    private CMSList mWidgetItems = null;
    /**
     * Thumbnails keyed by the same index as mWidgetItems; an index with no entry shows its row
     * without an image.
     */
    private SparseArray<Bitmap> mImages;

    private GetCMSListServiceTask mTask;

    private int mAppWidgetId;

    /**
     * Start time of the last load. It is 0 until the first load, so the first onDataSetChanged
     * always loads.
     */
    private long creationTime;

    /**
     * Constructs an instance of the factory for the widget id carried by the given intent.
     */
    public NoticiasRemoteViewsFactory(Context context, Intent intent) {
        this.mContext = context;
        // Falls back to INVALID_APPWIDGET_ID when the intent carries no widget id.
        this.mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // Reload at most once every 10 seconds
        if(System.currentTimeMillis() - creationTime > 10000) {
            // The stamp is set before loading because notifyAppWidgetViewDataChanged in
            // onPostExecute calls onDataSetChanged again. A load started at t=0 and finished at
            // t=3s therefore does not trigger a second download.
            creationTime = System.currentTimeMillis();
            if (mTask != null) {
                // Cancelling the older task makes its onPostExecute skip publishing, so an older
                // result cannot overwrite a newer one.
                mTask.cancel(true);
            }
            mTask = new GetCMSListServiceTask();
            mTask.executeOnExecutor("https://news.example/json/index.json");
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return mWidgetItems != null ? mWidgetItems.size() : 0;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // We construct a remote views item based on our widget item xml file, and set the
        // text based on the position.
        RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.noticias_app_widget_item);

        CMSItem item = null;
        // A position beyond the current list yields the item layout with nothing filled in.
        if(mWidgetItems != null && position < mWidgetItems.size()) {
            item = mWidgetItems.get(position);
        }
        if(item != null) {
            // mImages is published together with mWidgetItems, so it is set whenever an item is
            // found.
            if(mImages.get(position) != null) {
                rv.setViewVisibility(R.id.widget_app_image, View.VISIBLE);
                rv.setImageViewBitmap(R.id.widget_app_image, mImages.get(position));
            }else{
                rv.setViewVisibility(R.id.widget_app_image, View.GONE);
            }

            rv.setTextViewText(R.id.widget_app_text, item.getTitulo());

            // Next, we set a fill-intent which will be used to fill-in the pending intent template
            // which is set on the collection view.
            Bundle extras = new Bundle();
            // The article link travels as an extra that fills in the click template set on the
            // list view.
            extras.putString("com.gi.elmundo.EXTRA_ITEM", item.getLink());
            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);
            // Make it possible to distinguish the individual on-click
            // action of a given item
            rv.setOnClickFillInIntent(R.id.noticias_app_widget_item_container, fillInIntent);
        }

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and hasStableIds returns false, so an id does not follow its item when
        // the list changes.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    private CMSList parseItem(String json){
        return UECMSParser.getInstance(UECMSParser.TypeService.JSON, false, false).parseList(json, null, true, MAX_NEWS_COUNT, null, null);
    }

    private class GetCMSListServiceTask extends CoroutinesTask<String, Void, CMSList> {

        private static final String TAG = "GetCMSListServiceTask";

        private SparseArray<Bitmap> mLoadedImages;

        public GetCMSListServiceTask(){
            super(TAG);
        }

        @Override
        public void onPreExecute(){
            super.onPreExecute();

            RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.noticias_app_widget);
            // Hides the refresh control and shows progress; partiallyUpdateAppWidget changes only
            // these two views and leaves the rest of the widget as it is.
            rv.setViewVisibility(R.id.widget_refresh_view, View.GONE);
            rv.setViewVisibility(R.id.widget_progress_view, View.VISIBLE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
            appWidgetManager.partiallyUpdateAppWidget(mAppWidgetId, rv);
        }

        @Override
        public CMSList doInBackground(String... uri) {
            try {
                String jsonResponse = Connections.getJSONFromURLConnection(mContext, uri[0], CacheManager.CacheType.VOLATILE, Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);
                CMSList stringList = parseItem(jsonResponse);
                //Cargar Imagen
                SparseArray<Bitmap> images = new SparseArray<>();
                if(stringList != null){
                    for (int col = 0; col < stringList.size(); col++) {
                        // Only MultimediaImage thumbnails are loaded; other thumbnail kinds leave
                        // a gap at that index.
                        if (stringList.get(col).getThumbnail() != null && stringList.get(col).getThumbnail() instanceof MultimediaImage) {
                            MultimediaImage thumbImage = (MultimediaImage) stringList.get(col).getThumbnail();
                            if (thumbImage != null) {
                                Bitmap bmpThumb = UEImageLoader.getImage(mContext, thumbImage.getUrl(), 300, 0);
                                // The key col is the item's index, which matches the position
                                // later passed to getViewAt.
                                images.put(col, bmpThumb);
                            }
                        }
                    }
                }
                // Kept on the task; onPostExecute publishes it together with mWidgetItems.
                mLoadedImages = images;
                return stringList;
            } catch(Exception e) {
                // Any failure in downloading, parsing or image loading returns null. onPostExecute
                // stores that null, so the widget shows no rows until the next successful load.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(CMSList result) {
            // A task cancelled by a newer one publishes nothing here.
            if (!isCancelled()) {
                mWidgetItems = result;
                mImages = mLoadedImages;

                if (mContext != null) {
                    //Actualizar Lista Widget
                    AppWidgetManager.getInstance(mContext).notifyAppWidgetViewDataChanged(mAppWidgetId, R.id.widget_list_view);

                    //Actualizar CTA de Actualizacion
                    RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.noticias_app_widget);
                    rv.setViewVisibility(R.id.widget_refresh_view, View.VISIBLE);
                    rv.setViewVisibility(R.id.widget_progress_view, View.GONE);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
                    appWidgetManager.partiallyUpdateAppWidget(mAppWidgetId, rv);
                }
            }
        }

        @Override
        public void onCancelled(CMSList cmsList) {
            // A cancelled task restores the refresh control here, because its onPostExecute skips
            // that step.
            super.onCancelled(cmsList);

            //Actualizar CTA de Actualizacion
            RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.noticias_app_widget);
            rv.setViewVisibility(R.id.widget_refresh_view, View.VISIBLE);
            rv.setViewVisibility(R.id.widget_progress_view, View.GONE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
            appWidgetManager.partiallyUpdateAppWidget(mAppWidgetId, rv);
        }
    }
}
