/*
 * Handles clicks for a registration screen, with action choosing the behaviour. Action 0 closes
 * the screen, first sending an analytics click event when the tabbed login/register fragment is
 * showing; any other action opens the advertising-preferences dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.util.HashMap;

public final class RegistroClickListener implements View.OnClickListener {

    /**
     * 0 means close; every other value opens the preferences dialog.
     */
    public final int action;
    public final RegistroActivity activity;

    public RegistroClickListener(RegistroActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                int flag = RegistroActivity.DEFAULT_FLAG;
                EMRegistroActivity emRegistroActivity = activity.emActivity;
                // Analytics is sent only when both emActivity and the tagged fragment are present;
                // otherwise the screen just closes.
                if (emRegistroActivity != null) {
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("FragmentTabsRegister");
                    if (fragment instanceof LoginRegisterTabsFragment) {

                        LoginRegisterTabsFragment tabsFragment = (LoginRegisterTabsFragment) fragment;

                        emRegistroActivity.getClass();
                        int defaultTab = tabsFragment.defaultTab;
                        // Tab 1 maps to "login", 2 to "registro", any other value to an empty page
                        // name.
                        String pageName = (defaultTab == 1) ? "login" : (defaultTab == 2) ? "registro" : "";

                        HashMap hashMap = AnalyticsTracker.productConversionParams;
                        HashMap params = new HashMap<>();
                        AnalyticsTracker.addPageParams(emRegistroActivity, pageName, params);
                        params.put("event_label", "cerrar pantalla login-registro_aspa");
                        // The event is sent before handleBack, so it is recorded while the screen
                        // is still open.
                        AnalyticsTracker.sendAnalyticsEvent(emRegistroActivity, "click_event", params, true);
                    }
                }

                // Runs for action 0 whether or not the event was sent.
                activity.handleBack();
                break;
            }
            default: {
                com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenPreferenciasPublicidad prefsDialog = new com.ue.projects.framework.ueregistro.dialog.UEDialogFragmenPreferenciasPublicidad();
                if (!TextUtils.isEmpty("Preferencias de publicidad")) {
                    prefsDialog.setTitulo("Preferencias de publicidad");
                }
                // The same text serves as the dialog title and the fragment tag.
                prefsDialog.show(this.activity.getSupportFragmentManager(), "Preferencias de publicidad");
                break;
            }
        }
    }
}
