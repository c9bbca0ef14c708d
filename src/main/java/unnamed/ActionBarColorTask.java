package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.utils.Utils;

/**
 * Posted to the UI thread by BaseActivity to paint the action bar and the status bar (kind 1)
 * with one colour resource. In MainContainerActivity the status bar colour goes through the drawer
 * layout, which draws behind the status bar. The status bar content follows the theme.
 */
public final class ActionBarColorTask implements Runnable {
    public final int colorRes;
    public final int kind;
    public final BaseActivity activity;

    public ActionBarColorTask(int colorRes, int kind, BaseActivity activity) {
        this.colorRes = colorRes;
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind != 1) {
            return;
        }
        BaseActivity activity = this.activity;
        int color = activity.getColor(this.colorRes);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (activity instanceof MainContainerActivity && ((MainContainerActivity) activity).drawerLayout != null) {
            ((MainContainerActivity) activity).drawerLayout.setStatusBarBackgroundColor(color);
        } else {
            activity.getWindow().setStatusBarColor(color);
        }
        activity.setStatusBarLight(Utils.isDarkTheme(activity));
    }
}
