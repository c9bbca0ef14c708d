package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.gi.elmundo.main.database.room.MySectionDatabase;
import com.gi.elmundo.main.database.room.entity.MySection;
import com.gi.elmundo.main.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

/**
 * The toolbar's "add to my section" button for a section item. Off the main thread it looks up
 * whether the section's URL is already saved; the button then shows ic_added or ic_add (its tag
 * mirrors the icon) and toggles the section on click. Adding is refused once the "my section" tab
 * limit is reached (menu conf, 5 by default), with a dialog that leads to the my-section settings.
 */
public final class SectionInsertTask extends AsyncTask<MySection, Void, Boolean> {
    public final BaseActivity activity;
    public final MySectionDatabase database;
    public final MySection section;

    public SectionInsertTask(BaseActivity activity, MySectionDatabase database, MySection section) {
        this.activity = activity;
        this.database = database;
        this.section = section;
    }

    @Override
    protected final Boolean doInBackground(MySection... sections) {
        MySection mySection = sections.length > 0 ? sections[0] : null;
        if (mySection == null) {
            return false;
        }
        String url = mySection.getUrl();
        return this.database.sectionDao().findByUrl(url != null ? url : "") != null;
    }

    @Override
    protected final void onPostExecute(Boolean added) {
        final BaseActivity activity = this.activity;
        activity.setAddSectionIcon(Boolean.TRUE.equals(added) ? R.drawable.ic_added : R.drawable.ic_add);
        ImageView button = activity.addMySectionButton;
        if (button == null) {
            return;
        }
        button.setOnClickListener(view -> {
            Utils.preventMultiClick(view);
            new ToggleTask(activity, this.database, this.section).execute();
        });
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts the section after the last one when its URL is not saved yet, or deletes it by URL.
     * Adding past the tab limit is refused with a dialog instead.
     */
    static final class ToggleTask extends AsyncTask<Void, Void, Integer> {
        static final int REFUSED = -1;
        static final int DELETED = 0;
        static final int ADDED = 1;
        final BaseActivity activity;
        final MySectionDatabase database;
        final MySection section;
        final boolean wasAdded;

        ToggleTask(BaseActivity activity, MySectionDatabase database, MySection section) {
            this.activity = activity;
            this.database = database;
            this.section = section;
            ImageView button = activity.addMySectionButton;
            this.wasAdded = button != null && Integer.valueOf(R.drawable.ic_added).equals(button.getTag());
        }

        @Override
        protected final Integer doInBackground(Void... unused) {
            String url = this.section.getUrl();
            if (!TextUtils.isEmpty(url) && this.database.sectionDao().findByUrl(url) == null) {
                if (!this.wasAdded && this.database.sectionDao().count() >= maxTabs()) {
                    return REFUSED;
                }
                Integer lastPosition = this.database.sectionDao().getLastPosition();
                this.section.setPosition((lastPosition != null ? lastPosition : 0) + 1);
                this.database.sectionDao().insert(this.section);
                return ADDED;
            }
            this.database.sectionDao().deleteBySectionUrl(url != null ? url : "");
            return DELETED;
        }

        @Override
        protected final void onPostExecute(Integer result) {
            final BaseActivity activity = this.activity;
            if (result == REFUSED) {
                Utils.showDialog(activity, R.string.title_max_my_section, R.string.detail_news_max_my_section, R.string.config,
                        view -> ActivityCompat.startActivityForResult(activity, new Intent(activity, ConfigMySectionActivity.class), 955, null),
                        R.string.survey_later, null);
                return;
            }
            ImageView button = activity.addMySectionButton;
            if (button != null) {
                Snackbar snackbar = Snackbar.make(button, result == ADDED ? R.string.topic_added : R.string.topic_deleted, Snackbar.LENGTH_SHORT);
                ColorUtils2.styleSnackbar(snackbar, activity.isPremiumContent());
                snackbar.show();
            }
            activity.setAddSectionIcon(result == ADDED ? R.drawable.ic_added : R.drawable.ic_add);
        }

        /**
         * The tab limit of "my section" from the loaded menu's conf, 5 when there is none.
         */
        static int maxTabs() {
            synchronized (AppContainer2.LOCK) {
            }
            MenuModel menu = AppContainer2.INSTANCE.mainMenu;
            NewsSectionSettings settings = menu != null ? menu.mySectionSettings : null;
            return settings != null && settings.maxTabs > 0 ? settings.maxTabs : 5;
        }
    }
}
