package com.ue.projects.framework.ueregistro.conectividad.enums;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.ue.projects.framework.library.R;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.TareaDatosSuscripcionesObtener;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaBajaDesactivacion;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaComunicacionesComerciales;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaDatosPerfil;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaSuscripcion;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import unnamed.PersonalDataTask;
import unnamed.RegistroTask;

/**
 * One row of the account screen (FragmentMiCuenta): its title, its description and the screen it
 * opens in the RegistroActivity that hosts the account. The title of each row is the title its
 * screen shows.
 */
public enum RegistrationOption {
    PROFILE_DATA(R.string.profile_data, R.string.ue_mi_cuenta_opcion_datos_perfil_descripcion),
    ACCESS_DATA(R.string.ue_datos_acceso, R.string.ue_mi_cuenta_opcion_datos_acceso_descripcion),
    PERSONAL_DATA(R.string.ue_cuenta_datos_personales, R.string.ue_mi_cuenta_opcion_datos_personales_descripcion),
    PREFERENCES(R.string.ue_mi_cuenta_opcion_gustos_titulo, R.string.ue_mi_cuenta_opcion_gustos_descripcion),
    COMMERCIAL_COMMUNICATIONS(R.string.ue_registro_title_comunicaciones_comerciales, R.string.ue_mi_cuenta_opcion_comunicaciones_descripcion),
    NEWSLETTERS(R.string.my_newsletters, R.string.ue_mi_cuenta_opcion_newsletters_descripcion),
    SUBSCRIPTIONS(R.string.my_subscriptions, R.string.ue_mi_cuenta_opcion_suscripciones_descripcion),
    DEVICES(R.string.my_devices, R.string.ue_mi_cuenta_opcion_dispositivos_descripcion),
    DEACTIVATION(R.string.user_deregistration_toolbal_text, R.string.ue_mi_cuenta_opcion_baja_descripcion);

    private final int titleResId;
    private final int descriptionResId;

    RegistrationOption(int titleResId, int descriptionResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    public String getDescription(Context context) {
        return context.getString(descriptionResId);
    }

    /**
     * Opens the option's screen on the back stack of the RegistroActivity that shows the account.
     * Screens that need the user's data first go through the activity's loaders, which open the
     * screen once the data has arrived.
     */
    public void navigate(Activity activity) {
        final RegistroActivity registroActivity = (RegistroActivity) activity;
        switch (this) {
            case PROFILE_DATA:
                registroActivity.showFragment(FragmentMiCuentaDatosPerfil.getInstance(), FragmentMiCuentaDatosPerfil.TAG);
                break;
            case ACCESS_DATA:
                // Section "1" of the personal data opens FragmentMiCuentaDatosAcceso.
                loadPersonalData(registroActivity, "1");
                break;
            case PERSONAL_DATA:
                // Section "3" of the personal data opens the personal data screen.
                loadPersonalData(registroActivity, "3");
                break;
            case PREFERENCES:
                // The tastes of the portal are fetched first; the task opens the preferences screen.
                if (registroActivity.passwordTask != null) {
                    registroActivity.passwordTask.cancel(true);
                    registroActivity.passwordTask = null;
                }
                registroActivity.passwordTask = new RegistroTask(registroActivity, 0);
                registroActivity.passwordTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{registroActivity.portalCode});
                break;
            case COMMERCIAL_COMMUNICATIONS:
                registroActivity.showFragment(FragmentMiCuentaComunicacionesComerciales.getInstance(), FragmentMiCuentaComunicacionesComerciales.TAG);
                break;
            case NEWSLETTERS:
                registroActivity.openNewsletter(false);
                break;
            case SUBSCRIPTIONS:
                registroActivity.showLoading();
                UERegistroManager.getInstance().loadSubscriptions(registroActivity, new ConnectionsResponseStringInterface() {
                    @Override
                    public void onSuccess(String response) {
                        new TareaDatosSuscripcionesObtener(suscripciones -> {
                            registroActivity.hideLoading();
                            registroActivity.showFragment(FragmentMiCuentaSuscripcion.Companion.getInstance(suscripciones), FragmentMiCuentaSuscripcion.TAG);
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
                    }

                    @Override
                    public void onError(String error) {
                        registroActivity.hideLoading();
                        UtilUERegistro.showGenericError(registroActivity);
                    }
                });
                break;
            case DEVICES:
                registroActivity.loadSessions(false);
                break;
            case DEACTIVATION:
                registroActivity.showFragment(FragmentMiCuentaBajaDesactivacion.getInstance(), FragmentMiCuentaBajaDesactivacion.TAG);
                break;
        }
    }

    /**
     * Loads one section of the user's personal data; the task opens that section's screen when the
     * data has arrived. A load still running is cancelled first, as RegistroActivity.loadPortalData
     * does.
     */
    private static void loadPersonalData(RegistroActivity registroActivity, String section) {
        if (registroActivity.accountTask != null) {
            registroActivity.accountTask.cancel(true);
            registroActivity.accountTask = null;
        }
        registroActivity.accountTask = new PersonalDataTask(registroActivity);
        registroActivity.accountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{registroActivity.portalCode, section});
    }
}
