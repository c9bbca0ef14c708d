/*
 * Base activity that lays content out edge to edge, sets up the toolbar, asks for the notification
 * permission and shows an in-app floating notification card. onCreate creates the message receiver
 * only when the layout has a notification container. onResume registers that receiver and the
 * connectivity receiver, and onPause unregisters them, so registrations pair across each resume
 * and pause. A notification stored in default shared preferences under the notification_* keys is
 * replayed as a card on resume while notification_showed is true, and showing a card clears that
 * flag. Subclasses supply the layout and views and may override the empty permission and
 * notification hooks.
 */
package unnamed;

import androidx.core.view.WindowCompat;
import androidx.core.app.ActivityCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.preference.PreferenceManager;
import androidx.core.content.ContextCompat;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.List;

public abstract class NotificationBaseActivity extends AppCompatActivity implements MessagesListener {
    /**
     * Created eagerly with the activity, unlike receiver; it is registered for connectivity
     * broadcasts only while R.bool.message_connectivity_info is true.
     */
    public final PushNotificationReceiver connectivityReceiver = new PushNotificationReceiver(this, 1);
    /**
     * Set once in onCreate from Utils.isTablet.
     */
    public boolean isTablet;
    /**
     * Stays null unless the layout contains R.id.ue_notification_container at onCreate; onResume
     * and onPause skip it when null.
     */
    public PushNotificationReceiver receiver;
    public View rootView;
    public Toolbar toolbar;
    /**
     * Guards setupToolbar so onCreate applies the toolbar padding at most once per instance.
     */
    public boolean toolbarSetUp = false;
    /** Connectivity banner (R.id.connectivity_info), looked up by the connectivity receiver. */
    public View notificationView;
    public boolean hasNetwork = true;

    /**
     * Acts only on Android 13 and later while POST_NOTIFICATIONS is denied (-1 is
     * PERMISSION_DENIED). It requests with code 20001 when the system would show a rationale or on
     * the first-time path, and with 20002 otherwise; onRequestPermissionsResult uses the code to
     * choose between a toast and a settings dialog.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == -1) {
            if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 20001);
                return;
            }
            // The first-time flag defaults to true and is cleared before requesting, so every
            // later call without a rationale falls through to code 20002.
            if (CommonUtils2.getBooleanPref(this, "NOTIFICATION_PERMISSION_FIRST", Boolean.TRUE)) {
                CommonUtils2.putBooleanPref(this, "NOTIFICATION_PERMISSION_FIRST", Boolean.FALSE);
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 20001);
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 20002);
        }
    }

    /**
     * Does nothing when the layout lacks the notification container. Otherwise it replaces the
     * container's contents with a freshly inflated card showing title; the close button and a
     * swipe in any direction both empty the container.
     */
    public final void showFloatingNotification(final String title, final String url, final String id, String type, String apiId) {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ue_notification_container);
        if (viewGroup != null) {
            View inflate = View.inflate(this, R.layout.layout_floating_notification, null);
            // Clearing before adding keeps at most one card in the container.
            viewGroup.removeAllViews();
            viewGroup.addView(inflate);
            View findViewById = inflate.findViewById(R.id.notification_inapp_close);
            if (findViewById != null) {
                findViewById.setOnClickListener(v -> viewGroup.removeAllViews());
            }
            CardView cardView = (CardView) viewGroup.findViewById(R.id.notification_inapp_card);
            if (cardView != null) {
                cardView.setVisibility(View.VISIBLE);
                ((TextView) cardView.findViewById(R.id.notification_inapp_text)).setText(title);
                StringBuilder sb = new StringBuilder();
                sb.append("onReceive() = title: ");
                sb.append(title);
                sb.append(" url: ");
                sb.append(url);
                Log.d("BaseActivity", sb.toString());
                // Tapping the card hands url, id, type and apiId to NotificationClickListener.
                cardView.findViewById(R.id.notification_inapp_container).setOnClickListener(new NotificationClickListener(this, cardView, url, id, type, apiId));
                // Clearing the flag stops onResume from replaying the same stored notification
                // again.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("notification_showed", false).apply();
                // Setting the behavior casts the card's layout params to
                // CoordinatorLayout.LayoutParams; if that cast or setup throws, the exception is
                // caught and the card is shown without swipe-to-dismiss.
                try {
                    SwipeDismissBehavior swipeDismissBehavior = new SwipeDismissBehavior();
                    swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY);
                    swipeDismissBehavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
                        @Override
                        public void onDismiss(View view) {
                            viewGroup.removeAllViews();
                        }

                        @Override
                        public void onDragStateChanged(int state) {
                        }
                    });
                    ((CoordinatorLayout.LayoutParams) cardView.getLayoutParams()).setBehavior(swipeDismissBehavior);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public abstract int getLayoutId();

    public void onNotificationData(String fpId, String type, String eventId) {
    }

    /**
     * Called from onResume while the permission is denied on Android 13+ and the first-time
     * request flag is still set; empty by default.
     */
    public void onPermissionMissing() {
    }

    @Override
    public final void onMessagesChanged() {
    }

    public abstract void setupViews();

    /**
     * Forwards the change to each fragment currently in the support fragment manager that
     * implements MessagesListener; the activity's own onMessagesChanged does nothing.
     */
    public final void notifyMessagesChanged() {
        List f = getSupportFragmentManager().getFragments();
        for (int i = 0; i < f.size(); i++) {
            Fragment fragment = (Fragment) f.get(i);
            if (fragment instanceof MessagesListener) {
                ((MessagesListener) fragment).onMessagesChanged();
            }
        }
    }

    /**
     * Hands the toolbar and the content container to Utils.configExtraPadding, falling back to the
     * window's content view when the layout has no R.id.main_container.
     */
    public void setupToolbar() {
        View findViewById = findViewById(R.id.main_container);
        if (findViewById == null) {
            findViewById = findViewById(android.R.id.content);
        }
        Utils.configExtraPadding(findViewById(R.id.toolbar), findViewById);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Turns off fitting to system windows so content is laid out edge to edge.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The layout must be set before the findViewById lookups that follow, or they return null.
        setContentView(getLayoutId());
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (!this.toolbarSetUp) {
            setupToolbar();
            this.toolbarSetUp = true;
        }
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.show();
        }
        // The message receiver exists only for layouts with a notification container, matching the
        // container check in showFloatingNotification.
        if (((ViewGroup) findViewById(R.id.ue_notification_container)) != null) {
            this.receiver = new PushNotificationReceiver(this, 0);
        }
        this.isTablet = Utils.isTablet(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home/up item is handled here, as back navigation; every other item goes to the
        // superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        // Unregistering mirrors the registrations in onResume; any exception, such as
        // IllegalArgumentException for a receiver that was never registered, is swallowed so
        // super.onPause always runs.
        try {
            if (getResources().getBoolean(R.bool.message_connectivity_info)) {
                unregisterReceiver(this.connectivityReceiver);
            }
            if (this.receiver != null) {
                unregisterReceiver(this.receiver);
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result handling applies only on Android 13 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean granted = false;
            // Each pass overwrites granted, so the result comes from the last permission/result
            // pair; empty arrays, as on a cancelled request, leave it false and lead to the denial
            // handling.
            for (int i = 0; i < permissions.length; i++) {
                granted = TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS") && grantResults[i] == 0;
            }
            if (!granted) {
                // Code 20001 (first or rationale request) gets a long toast; code 20002 gets a
                // dialog offering to change the permission.
                if (requestCode == 20001) {
                    Toast.makeText(this, R.string.notif_permission_denied_txt, Toast.LENGTH_LONG).show();
                    return;
                }
                if (requestCode == 20002) {
                    AlertDialog create = new AlertDialog.Builder(this).setTitle(R.string.notif_permission_denied_txt).setMessage(R.string.notif_permission_rationale_txt).setPositiveButton(R.string.change_permission, new ActivityClickListener(1, this)).setNegativeButton(R.string.cerrar, new DismissOnClickListener()).setCancelable(true).create();
                    create.show();
                    // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; the
                    // buttons exist only after show(), which is why they are styled after it.
                    TextView textView = (TextView) create.getButton(-1);
                    TextView textView2 = (TextView) create.getButton(-2);
                    if (textView != null) {
                        textView.setTextColor(getColor(R.color.colorPrimary));
                    }
                    if (textView2 != null) {
                        textView2.setTextColor(getColor(R.color.colorPrimary));
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // All three conditions must hold for onPermissionMissing to be called: first-time flag
        // still set, Android 13+, and the permission denied.
        if (CommonUtils2.getBooleanPref(this, "NOTIFICATION_PERMISSION_FIRST", Boolean.TRUE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == -1) {
            onPermissionMissing();
        }
        SharedPreferences u = PreferenceManager.getDefaultSharedPreferences(this);
        // The replay needs both the stored flag and a notification container; because
        // showFloatingNotification clears the flag, each stored notification is replayed at most
        // once.
        if (u.getBoolean("notification_showed", false) && ((ViewGroup) findViewById(R.id.ue_notification_container)) != null) {
            String string = u.getString("notification_title", null);
            String string2 = u.getString("notification_url", null);
            u.getString("notification_img", null);
            String string4 = u.getString("notification_type", null);
            String string5 = u.getString("notification_id", null);
            String string6 = u.getString("notification_id_api", null);
            // Arguments follow the signature order (title, url, id, type, apiId), which is why id
            // is passed before type.
            showFloatingNotification(string, string2, string5, string4, string6);
        }
        // Uses the same resource flag that onPause checks, keeping connectivity registration and
        // unregistration paired.
        if (getResources().getBoolean(R.bool.message_connectivity_info)) {
            PushNotificationReceiver connectivity = this.connectivityReceiver;
            if (connectivity != null) {
                IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13+ registration goes through ColorUtils2.registerReceiver with
                    // 4, the value of Context.RECEIVER_NOT_EXPORTED.
                    ColorUtils2.registerReceiver(this, connectivity, intentFilter, null, 4);
                } else {
                    registerReceiver(connectivity, intentFilter);
                }
            }
        }
        PushNotificationReceiver messageReceiver = this.receiver;
        if (messageReceiver != null) {
            // The message receiver listens only for the SHOW_MESSAGE action.
            IntentFilter intentFilter2 = new IntentFilter("SHOW_MESSAGE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ColorUtils2.registerReceiver(this, messageReceiver, intentFilter2, null, 4);
            } else {
                registerReceiver(messageReceiver, intentFilter2);
            }
        }
        super.onResume();
    }
}
