/*
 * Background task with two jobs chosen by the constructor used. Kind 0 toggles a saved section in
 * the Room database: a section with a non-empty url not yet stored is inserted after the highest
 * position and reported as added, anything else is deleted by url; the UI step then shows a
 * snackbar and swaps the add icon. Kind 1 reads a favorite's JSON from the SQLite favoritos table
 * by id, parses it with two rule sets, and the UI step opens the resulting item. holder and arg
 * change meaning with kind, and doInBackground and onPostExecute cast them to match.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.database.room.MySectionDatabase;
import com.gi.elmundo.main.database.room.dao.MySectionDao;
import com.gi.elmundo.main.database.room.entity.MySection;

public final class TopicTask extends AsyncTaskBase3 {
    /**
     * 0 selects the section toggle, any other value the favorite load; the constructors set only 0
     * or 1.
     */
    public final int kind;
    /**
     * Kind 0: the ImageView that anchors the snackbar; kind 1: the FavoriteOpenRequest holding
     * activity, article and view holder.
     */
    public final Object holder;
    /**
     * Kind 0: the BaseActivity owning the database; kind 1: the favorite id string.
     */
    public final Object arg;

    public TopicTask(FavoriteOpenRequest expressionContext, String favoriteId) {
        super("TaskGetFavoriteTask");
        this.kind = 1;
        this.holder = expressionContext;
        this.arg = favoriteId;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int kind = this.kind;
        Object argument = this.arg;
        switch (kind) {
            case 0:
                boolean added = false;
                // Only the first element is used; when it is null nothing is touched and the
                // result is false.
                MySection sectionItem = ((MySection[]) params)[0];
                if (sectionItem != null) {
                    String sectionId = sectionItem.getUrl();
                    BaseActivity activity = (BaseActivity) argument;
                    Object existing = null;
                    // Without a url or a reachable DAO the lookup is skipped, so existing stays
                    // null.
                    if (sectionId != null && sectionId.length() != 0) {
                        MySectionDatabase database = activity.database;
                        if (database != null) {
                            MySectionDao dao = database.sectionDao();
                            if (dao != null) {
                                existing = dao.findByUrl(sectionId);
                            }
                        }
                    }
                    // A null or empty url fails this test and falls to the delete branch, which
                    // deletes by "" and reports false.
                    if (sectionId != null && sectionId.length() != 0 && existing == null) {
                        // New topic: append it after the current highest position
                        MySectionDatabase orderDatabase = activity.database;
                        MySectionDao orderDao;
                        Integer maxOrder;
                        int lastOrder;
                        // A missing database, DAO or stored position counts as 0, so the first
                        // section gets position 1; with a last position of 4 the new one gets 5.
                        if (orderDatabase != null && (orderDao = orderDatabase.sectionDao()) != null
                                && (maxOrder = orderDao.getLastPosition()) != null) {
                            lastOrder = maxOrder;
                        } else {
                            lastOrder = 0;
                        }
                        sectionItem.setPosition(lastOrder + 1);
                        MySectionDatabase insertDatabase = activity.database;
                        if (insertDatabase != null) {
                            MySectionDao insertDao = insertDatabase.sectionDao();
                            if (insertDao != null) {
                                insertDao.insert(sectionItem);
                            }
                        }
                        // Reported as added even when the database or DAO was null and nothing was
                        // inserted.
                        added = true;
                    } else {
                        MySectionDatabase deleteDatabase = activity.database;
                        if (deleteDatabase != null) {
                            MySectionDao deleteDao = deleteDatabase.sectionDao();
                            if (deleteDao != null) {
                                deleteDao.deleteBySectionUrl(sectionId == null ? "" : sectionId);
                            }
                        }
                        added = false;
                    }
                }
                return Boolean.valueOf(added);
            default:
                // Kind 1 expects a Context array and uses its first element.
                Context context = ((Context[]) params)[0];
                SQLiteOpenHelper openHelper = new DatabaseHelper(context, "ElMundo.db", null, 3);
                UEApplication application = UEApplication.instance;
                InitGuard.check();
                // The false and true variants become the two rule arguments passed to parse below.
                String rulesJson = UEApplication.getRulesJson(context, false);
                InitGuard.check();
                String rulesJson2 = UEApplication.getRulesJson(context, true);
                SQLiteDatabase writableDatabase;
                try {
                    // If opening for writing or enabling foreign keys throws SQLiteException, the
                    // read-only database is used instead.
                    writableDatabase = openHelper.getWritableDatabase();
                    writableDatabase.execSQL("PRAGMA foreign_keys = ON;");
                } catch (SQLiteException e) {
                    writableDatabase = openHelper.getReadableDatabase();
                }
                String favoriteId = (String) argument;
                boolean isEditionOptionCBinded = com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager.isEditionOptionC(context);
                boolean isEditionOptionDBinded = com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager.isEditionOptionD(context);
                Cursor query = null;
                String itemJson = null;
                try {
                    query = writableDatabase.query("favoritos", new String[]{"item_json"}, "id = ?", new String[]{String.valueOf(favoriteId)}, null, null, null);
                    // If several rows share the id the last one wins; with no row itemJson stays
                    // null.
                    while (query.moveToNext()) {
                        itemJson = query.getString(query.getColumnIndexOrThrow("item_json"));
                    }
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }
                Object item = null;
                // Null or empty JSON yields a null result without building a parser.
                if (!TextUtils.isEmpty(itemJson)) {
                    item = BaseParser.create(1, isEditionOptionCBinded, isEditionOptionDBinded).parse(itemJson, rulesJson, rulesJson2, false);
                }
                writableDatabase.close();
                return item;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        int kind = this.kind;
        Object holderValue = this.holder;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) result;
                BaseActivity activity = (BaseActivity) this.arg;
                ImageView it = (ImageView) holderValue;
                // With no view, neither the snackbar nor the icon is updated.
                if (it != null) {
                    Resources resources = it.getResources();
                    // Only an explicit FALSE picks the deleted message; any other result shows the
                    // added text.
                    boolean deleted = kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.FALSE);
                    int messageId = R.string.topic_added;
                    if (deleted) {
                        messageId = R.string.topic_deleted;
                    }
                    // Duration -1 is Snackbar.LENGTH_SHORT; the snackbar is anchored to the
                    // activity's root view and styled by premium state.
                    com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(it, resources.getText(messageId), -1);
                    snackbar.setAnchorView(activity.rootView);
                    ColorUtils2.styleSnackbar(snackbar, activity.isPremiumContent());
                    snackbar.show();
                    // Only an explicit TRUE shows the added icon.
                    activity.setAddSectionIcon(kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE) ? R.drawable.ic_added : R.drawable.ic_add);
                    return;
                }
                return;
            default:
                NewsItem newsItem = (NewsItem) result;
                FavoriteOpenRequest owner = (FavoriteOpenRequest) holderValue;
                MainContainerActivity mainContainerActivity = owner.activity;
                // If the request has no activity the loaded item is dropped.
                if (mainContainerActivity != null) {
                    String tag = owner.article.getItemUrl();
                    View v = owner.holder.itemView;
                    // A null article url is passed as "".
                    mainContainerActivity.openFavorite(newsItem, tag == null ? "" : tag, v);
                    return;
                }
                return;
        }
    }

    public TopicTask(ImageView view, BaseActivity activity) {
        super("TaskAddOrDeleteTopic");
        this.kind = 0;
        this.holder = view;
        this.arg = activity;
    }
}
