/*
 * Hosts the login, registration and my-account screens as fragments swapped in one container,
 * frameLayoutUERegistro. onCreate picks the first screen from the intent's action (a deep link),
 * its extras and whether a user is logged in. Requests leave in one of two ways: AsyncTask
 * subclasses kept in fields, where a new task usually cancels the older one in the same field, or
 * the shared HTTP client. Replies come back through callback objects that call into this
 * activity's public methods, such as onLoginSuccess, handleLoginError and showError. The portal
 * code and csp live here and in the registration manager singletons, and survive recreation
 * through the saved-state bundle. showLoading and hideLoading bracket most network calls.
 */
package com.ue.projects.framework.ueregistro.activity;

import androidx.core.view.WindowCompat;
import android.preference.PreferenceManager;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SignInParameters;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.ueregistro.UERegistroManager;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;
import com.ue.projects.framework.ueregistro.custom.CenteredToolbar;
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment;
import com.ue.projects.framework.ueregistro.fragments.FragmentAdditionalData;
import com.ue.projects.framework.ueregistro.conectividad.TareaDatosUsuarioCuentaBaja;
import com.ue.projects.framework.ueregistro.fragments.FragmentDatosAdicionales;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaBajaDesactivacionPortal;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaBajaDesactivacionTelvaRo;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaDatosPerfilAvatar;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaDatosPerfilNick;
import com.ue.projects.framework.ueregistro.fragments.FragmentMiCuentaGustosPreferencias;
import com.ue.projects.framework.ueregistro.listener.NewsletterInterface;
import com.ue.projects.framework.ueregistro.model.CampoRegistro;
import com.ue.projects.framework.ueregistro.model.Tipologia;
import com.ue.projects.framework.ueregistro.model.UEResponse;
import com.ue.projects.framework.ueregistro.utils.UtilParser;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountDataCallback;
import unnamed.ActiveSessionUi;
import unnamed.AdditionalDataFragment;
import unnamed.AdditionalDataTask;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsHelper;
import unnamed.ApiResponse;
import unnamed.AppLocaleSource;
import unnamed.AppUtils;
import unnamed.AvatarUploadTask;
import unnamed.BajaTokenTask;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.CallbackAdapter;
import unnamed.CallbackDispatcher;
import unnamed.ClickHandler10;
import unnamed.ClickListener2;
import unnamed.CollectionUtils2;
import unnamed.ColorUtils2;
import unnamed.CookieManager2;
import unnamed.DataCallback;
import unnamed.DeviceActionListener;
import unnamed.DispatchingCallback;
import unnamed.DisposableBridge;
import unnamed.FinishOnDismissListener;
import unnamed.FormField;
import unnamed.HttpRequest;
import unnamed.HttpRequester;
import unnamed.InsetsPaddingListener;
import unnamed.InsetsUtils;
import unnamed.InterstitialUrlHandler;
import unnamed.Failures;
import unnamed.LoginConditionsFragment;
import unnamed.LoginPasswordFragment;
import unnamed.LoginPasswordFragment2;
import unnamed.LoginRegisterTabsFragment;
import unnamed.LoginResponseHandler;
import unnamed.MixedActionHandler;
import unnamed.ModalDialog;
import unnamed.MultiTypeHandler2;
import unnamed.MultiTypeHandler4;
import unnamed.MyAccountSubscriptionFragment;
import unnamed.NewsletterFragment;
import unnamed.NewsletterItem;
import unnamed.NewsletterSaveTask;
import unnamed.NewsletterSubscribeTask;
import unnamed.NickUpdateTask;
import unnamed.PasswordEditTask;
import unnamed.PendingSessionCallback;
import unnamed.PersonalDataFragment;
import unnamed.PersonalDataTask;
import unnamed.ProfileFragment;
import unnamed.PurchaseFlowHelper;
import unnamed.RedirectCallback;
import unnamed.RegisterMailSendFragment;
import unnamed.RegistrationCallback;
import unnamed.RegistrationDataTask;
import unnamed.RegistroBackPressCallback;
import unnamed.RegistroClickListener;
import unnamed.RegistroDismissListener;
import unnamed.RegistroTask;
import unnamed.BaseRegistroTask;
import unnamed.RemindPasswordFragment;
import unnamed.RemoteConfigClient;
import unnamed.RequestErrorListener;
import unnamed.ResultCallback;
import unnamed.SafeActivityDialog;
import unnamed.SdkUtils;
import unnamed.SectionFragment;
import unnamed.SendPreferencesTask;
import unnamed.SocialLoginHelper;
import unnamed.StaticParamsRequest;
import unnamed.StringUtils3;
import unnamed.SubscriptionItem;
import unnamed.TabLoginFragment;
import unnamed.TopInsetsPaddingListener;
import unnamed.UpdateUserDataTask;
import unnamed.UserSession;

/**
 * The activity implements DeviceActionListener through deleteSession, which removes one active
 * session of the user. Its other public methods are entry points for the fragments and callback
 * objects this activity creates.
 */
public class RegistroActivity extends AppCompatActivity implements DeviceActionListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * openNewsletter cancels the previous load held here before it starts a new one.
     */
    public NewsletterSubscribeTask newsletterTask;

    /**
     * Holds the NickUpdateTask of irMiCuentaDatosPerfilNickEditar, which cancels a previous nick
     * update first.
     */
    public NickUpdateTask remindTask;

    /**
     * Set by sendAdditionalData, which cancels a send still pending before it starts another.
     */
    public RegistrationDataTask sendDataTask;

    public UpdateUserDataTask dataTask;

    public PasswordEditTask tokenTask;

    /**
     * Written by handleBack on the activity reached through the newsletters fragment. A running
     * save is cancelled first, and the new task gets the fragment before it executes.
     */
    public NewsletterSaveTask saveTask;

    /**
     * Shared by fetchAccountData and loadPortalData. loadPortalData cancels a running task before
     * it starts its own.
     */
    public PersonalDataTask accountTask;

    /**
     * Holds the AvatarUploadTask started by irMiCuentaDatosPerfilAvatarEditar.
     */
    public AvatarUploadTask clearTask;

    public SendPreferencesTask registerTask;

    public RegistroTask passwordTask;

    public BajaTokenTask sessionTask;

    public AdditionalDataTask additionalDataTask;

    /**
     * The close entry of the options menu, found in onCreateOptionsMenu. It is null until the menu
     * exists, so updateMenuVisibility checks it first. It is visible only while a SectionFragment
     * titled with the el_club string is shown.
     */
    public MenuItem closeMenuItem;

    /**
     * showLoading creates it lazily and reuses it later. hideLoading dismisses it but keeps the
     * instance, so the next showLoading shows the same dialog fragment again.
     */
    public UERegistroDialogFragment loadingDialog;

    /** Dialogo sin boton "No ahora" */
    public boolean showNotNowButton = false;

    /** Forzar muestra de formulario login (con el boton cerrar) */
    public boolean isLoginForced = false;
    /**
     * Read from the param_update_edition extra and returned unchanged in the result intent that
     * finishWithResult builds.
     */
    public boolean updateEdition = false;
    public CenteredToolbar toolbar;
    public android.app.Dialog listener;
    /**
     * updateBackButton sets its visibility and click listener, which are refreshed each time that
     * method is called.
     */
    public View closeButton;
    /**
     * Shown unless a logged user opens the activity without datosAdicionales. The additional-data
     * screen makes it visible again.
     */
    public View bannerView;
    /**
     * Runs the password recovery of a recupera-password.html link. handleDeepLink cancels the
     * previous one before it starts another.
     */
    public RegistroTask recoveryTask;
    /**
     * portalCode comes from the extra_registro_codigo_portal extra. It must hold digits for logout
     * and performLogin, which convert it with Integer.valueOf. csp is taken only for a user who is
     * not logged in; performLogin sends it and onLoginSuccess may return it.
     */
    public String portalCode, csp;
    /**
     * From the GO_NEWSLETTER extra. For a logged user with a portal code it opens the newsletters
     * first and takes precedence over goSessions.
     */
    public boolean goNewsletter = false;
    public CoordinatorLayout rootLayout;
    /**
     * From the GO_SESSIONS extra. It loads the session list only when goNewsletter is false.
     */
    public boolean goSessions = false;
    /**
     * Filled asynchronously by the manager's loadMicrosoftSignClient callback in onCreate.
     * MicrosoftSignInCallback.onError also reads it before it starts its thread.
     */
    public SingleAccountPublicClientApplication msalClient;
    /**
     * Makes sure onCreate installs the inset listeners once per instance. A recreated activity is
     * a new instance, so the flag starts out false there.
     */
    public boolean insetsApplied = false;
    public EMRegistroActivity emActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initActivity runs super.onCreate and registers the back callback. It must come before
        // setContentView and before any fragment transaction below.
        initActivity(savedInstanceState);

        // With decor fitting off, the content draws behind the system bars, and the inset
        // listeners installed below handle the bar sizes.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_ue_registro);

        this.toolbar = findViewById(R.id.banner_login__c_toolbar);
        rootLayout = findViewById(R.id.registro_layout);
        closeButton = findViewById(R.id.banner_login__img__close);

        View appBarLayout = findViewById(R.id.container_toolbar);

        Window window = getWindow();
        View decorView = window.getDecorView();
        window.setStatusBarColor(getColor(R.color.ue_registro_statusbar_color));
        // In night mode the light-status-bar flag is cleared so the icons are drawn light;
        // otherwise it is set so they are drawn dark on the light bar.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (!insetsApplied) {
            if (appBarLayout != null) {
                // Each listener is created with the padding the view had before any insets were
                // applied.
                TopInsetsPaddingListener n = new TopInsetsPaddingListener(appBarLayout.getPaddingTop());
                InsetsUtils.setOnApplyInsetsListener(appBarLayout, n);
            }

            InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(rootLayout.getPaddingBottom());

            InsetsUtils.setOnApplyInsetsListener(rootLayout, insetsPaddingListener);
            insetsApplied = true;
        }

        // Tablets rotate with the sensor, while phones stay in portrait.
        if (getResources().getBoolean(R.bool.device_is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Get intent parameters
        updateEdition = getIntent().getBooleanExtra("param_update_edition", false);
        showNotNowButton = getIntent().getBooleanExtra("showNotNowButton", false);
        isLoginForced = getIntent().getBooleanExtra("isLoginForce", false);

        goNewsletter = getIntent().getBooleanExtra("GO_NEWSLETTER", false);
        goSessions = getIntent().getBooleanExtra("GO_SESSIONS", false);

        // Cliente de Microsoft solo si el login social esta habilitado
        final UERegistroManager registroManager = UERegistroManager.getInstance();
        // startMicrosoftSignIn does nothing while msalClient is null.
        // Missing preferences count as social login disabled.
        registroManager.loadMicrosoftSignClient(this, R.raw.auth_config_single_account,
                application -> msalClient = (SingleAccountPublicClientApplication) application);

        rootLayout.setBackgroundColor(getColor(R.color.mi_cuenta_activity_bg));

        // Both values come only from the extras bundle and keep their defaults when the intent has
        // none.
        boolean goAdditionalData = false;
        String datosAdicionales = null;

        if (getIntent() != null && getIntent().getExtras() != null) {
            goAdditionalData = getIntent().getExtras().getBoolean("GO_DATOS_ADICIONALES", false);
            datosAdicionales = getIntent().getExtras().getString("datosAdicionales", null);
        }

        // set up the action bar if exist
        if (this.toolbar != null) {
            this.toolbar.setNavigationOnClickListener(new ClickHandler10(15, this));

            setSupportActionBar(this.toolbar);

            // Mostramos la toolbar solo si el usuario esta logueado
            if (UERegistroManager.getInstance().isUsuarioLogado(this)) {
                // A logged user arriving with datosAdicionales keeps the toolbar hidden, because
                // that case shows the additional-data form without it.
                if (TextUtils.isEmpty(datosAdicionales))
                    this.toolbar.setVisibility(View.VISIBLE);
            }

            if ((bannerView = findViewById(R.id.bannerUERegistro)) != null) {
                if (UERegistroManager.getInstance().isUsuarioLogado(this) && TextUtils.isEmpty(datosAdicionales)) {
                    bannerView.setVisibility(View.GONE);
                } else {
                    bannerView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Puts back into the manager the commercial preferences that onSaveInstanceState stored,
        // when the bundle has that key.
        if (savedInstanceState != null && savedInstanceState.containsKey("preferenciasComerciales")) {
            final ArrayList preferencias = savedInstanceState.getParcelableArrayList("preferenciasComerciales");
            UERegistroManager.getInstance().setPreferenciasComercialesRegistro(preferencias);
        }

        // An intent action means the screen was opened from a link, and handleDeepLink takes over.
        // Otherwise the extras decide, and an intent with neither falls to the toast at the end.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction())) {
            // Accion cargada por schema
            handleDeepLink();

        } else if (getIntent() != null && getIntent().getExtras() != null) {

            // Si llega el parametro que indica el portal es que vamos a mostrar el registro
            if (getIntent().getExtras().containsKey("extra_registro_codigo_portal")) {
                // The portal code is kept in this field and in both manager singletons, and later
                // requests in this class read it from the field.
                portalCode = getIntent().getExtras().getString("extra_registro_codigo_portal");
                UERegistroManager.getInstance().setCodPortal(portalCode);
                unnamed.UERegistroManager.getInstance().portal = portalCode;

                if (getIntent().getExtras().containsKey("extra_show_genero_fh")) {
                    final boolean showGenderFH = getIntent().getExtras().getBoolean("extra_show_genero_fh");
                    UERegistroManager.getInstance().setShowGeneroFecha(showGenderFH);
                }

                // A csp is stored only while no user is logged in.
                if (getIntent().getExtras().containsKey("extra_registro_csp") && !UERegistroManager.getInstance().isUsuarioLogado(this)) {
                    csp = getIntent().getExtras().getString("extra_registro_csp");
                    UERegistroManager.getInstance().setCodCSP(csp);
                }

                // For a logged user the first screen is chosen in this order: newsletters, then
                // sessions, then the additional-data form built from the datosAdicionales extra,
                // then additional data fetched from the portal, and otherwise the my-account menu.
                if (UERegistroManager.getInstance().isUsuarioLogado(this)) {

                    if (goNewsletter) {
                        openNewsletter(true);
                    } else if (goSessions) {
                        loadSessions(true);
                    } else if (!TextUtils.isEmpty(datosAdicionales)) {
                        // The JSON goes to AdditionalDataFragment as an argument. The fragment is
                        // tagged FragmentDatosAdicionales, the tag that
                        // showErroresDatosAdicionales and irEnvioDatosAdicionalesLegalEnvio look
                        // up. This screen shows the banner and hides the toolbar.
                        final FragmentManager fragmentManager = getSupportFragmentManager();
                        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        final Fragment fragment = new AdditionalDataFragment();
                        final Bundle args = new Bundle();

                        args.putString("datosAdicionales", datosAdicionales);

                        fragment.setArguments(args);

                        fragmentTransaction.replace(R.id.frameLayoutUERegistro, fragment, "FragmentDatosAdicionales");
                        fragmentTransaction.commit();

                        if (bannerView != null)
                            bannerView.setVisibility(View.VISIBLE);
                        if (toolbar != null)
                            toolbar.setVisibility(View.GONE);

                    } else if (goAdditionalData) {
                        toolbar.setTitle(getString(R.string.ue_reg_additional_data_title));
                        // Obtener el contenido de los datos adicionales del portal
                        showLoading();
                        unnamed.UERegistroManager.getInstance().fetchAdditionalData(this, portalCode, new DisposableBridge(23, this));
                    } else {
                        // Mostramos el fragment de menu de mi cuenta si procede
                        if (getSupportFragmentManager().findFragmentByTag("FragmentMiCuenta") == null) {
                            // The tag check matters after recreation: the restored fragment
                            // already carries the tag, so a second menu is not stacked on top of
                            // it.
                            final FragmentManager fragmentManager = getSupportFragmentManager();
                            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frameLayoutUERegistro, new ProfileFragment(), "FragmentMiCuenta");
                            fragmentTransaction.commit();
                        }
                    }

                } else {
                    // Mostramos el login por defecto, si no esta ya agregado
                    if (getSupportFragmentManager().findFragmentByTag("FragmentTabsRegister") == null) {

                        final FragmentManager fragmentManager = getSupportFragmentManager();
                        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                        // The tabs are added without a back stack entry. When nothing else is
                        // stacked, back from here reaches finish through handleBack.
                        fragmentTransaction.add(R.id.frameLayoutUERegistro, new LoginRegisterTabsFragment(), "FragmentTabsRegister");

                        fragmentTransaction.commit();
                    }
                }
            }

            // CODIGO DE CREACION DE SESION WEB
            if (getIntent().getExtras().containsKey("extra_premium_suscripcion_web"))
                UERegistroManager.getInstance().setIdsSubscripcionesPremiumWeb(getIntent().getExtras().getStringArrayList("extra_premium_suscripcion_web"));
            if (getIntent().getExtras().containsKey("extra_consentless_suscripcion_web"))
                UERegistroManager.getInstance().setIdsSubscripcionesConsentlessWeb(getIntent().getExtras().getStringArrayList("extra_consentless_suscripcion_web"));

        } else {
            // Reached only when the intent has neither an action nor extras, and no fragment is
            // added here.
            Toast.makeText(this, "No se ha proporcionado el código del portal para el registro", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sesion, menu);

        // The close item starts hidden, and updateMenuVisibility shows it later for the matching
        // section screen.
        closeMenuItem = menu.findItem(R.id.action_close);

        if (closeMenuItem != null) {
            getCurrentFragment();
            closeMenuItem.setVisible(false);
        }

        // Ocultamos el boton si el usuario no aparece como logueado
        if (!UERegistroManager.getInstance().isUsuarioLogado(this))
            for (int i = 0; i < menu.size(); i++)
                menu.getItem(i).setVisible(false);

        // Returning true displays the menu. onResume and refreshSession rebuild it through
        // invalidateOptionsMenu so the items follow the login state.
        return true;
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reads back the keys written by onSaveInstanceState; a missing portal key stores null in
        // both managers. The portalCode field itself is set again by onCreate from the intent
        // extras, which survive recreation.
        csp = savedInstanceState.getString("extra_registro_csp", null);
        final String savedPortalCode = savedInstanceState.getString("extra_registro_codigo_portal", null);
        UERegistroManager.getInstance().setCodPortal(savedPortalCode);
        unnamed.UERegistroManager.getInstance().portal = savedPortalCode;

        final ArrayList preferencias = savedInstanceState.getParcelableArrayList("preferenciasComerciales");
        UERegistroManager.getInstance().setPreferenciasComercialesRegistro(preferencias);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // String.valueOf turns a null scheme into "null", so the switch never sees null and falls
        // through to the action check below.
        switch (String.valueOf(intent.getScheme())) {
            case "privacy":
                UtilUERegistro.openPrivacyDialog(this);
                return;

            case "terms":
                UtilUERegistro.openTermYCondDialog(this);
                return;

            case "cookies":
                UtilUERegistro.openCookiesDialog(this);
                return;
        }

        Log.v("UERegistro", "se llama a la accion");
        if (!TextUtils.isEmpty(intent.getAction())) {
            // Accion cargada por schema
            handleDeepLink();
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // The portal code is saved from the manager rather than from the field, so a code set by a
        // deep link also survives recreation.
        outState.putString("extra_registro_codigo_portal", UERegistroManager.getInstance().getCodPortal());
        outState.putString("extra_registro_csp", csp);
        outState.putParcelableArrayList("preferenciasComerciales", UERegistroManager.getInstance().getPreferenciasComercialesRegistro());

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Rebuilds the menu each time the screen comes back, so item visibility follows a login or
        // logout that happened meanwhile.
        invalidateOptionsMenu();
    }

    /**
     * The session changed while this screen is shown (a login from the password reminder):
     * rebuilds the menu so item visibility matches the new login state, as onResume does.
     */
    public final void refreshSession() {
        invalidateOptionsMenu();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Home sets RESULT_CANCELED with an empty intent, hides the keyboard and goes back through
        // handleBack. handleBack can replace the result code with its own.
        if (android.R.id.home == item.getItemId()) {
            setResult(Activity.RESULT_CANCELED, new Intent());

            // Hides the keyboard the same way hideKeyboard does, with a new view standing in when
            // nothing has focus.
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = getCurrentFocus();
            if (currentFocus == null)
                currentFocus = new View(this);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);

            getCurrentFragment();
            handleBack();

        } else if (R.id.cerrar_sesion == item.getItemId()) {
            logout();

        } else if (R.id.action_close == item.getItemId()) {

            // In the exit confirmation the accept button is labelled with the cancel text and the
            // secondary button with the exit text. ClickListener2, bound to this activity,
            // receives the clicks.
            String tituloPersonalizado = getString(R.string.el_club_exit_confirm_title);
            String mensajePersonalizado = getString(R.string.el_club_exit_confirm_message);
            String botonPositivoPersonalizado = getString(R.string.ue_cancel);
            String botonNegativoPersonalizado = getString(R.string.el_club_exit);

            ClickListener2 nHandler = new ClickListener2(15, this);

            SafeActivityDialog dialog = new SafeActivityDialog(

                    this, nHandler);

            // Título
            dialog.setTitleText(tituloPersonalizado);

            // Mensaje
            dialog.setBodyText(mensajePersonalizado);


            dialog.acceptButton.setText(botonPositivoPersonalizado);
            // The accept button is hidden when its label resource is empty.
            dialog.acceptButton.setVisibility(!TextUtils.isEmpty(botonPositivoPersonalizado) ? View.VISIBLE : View.GONE);

            // Botón de acción (negativo)
            dialog.secondaryButton.setText(botonNegativoPersonalizado);
            dialog.secondaryButton.setVisibility(View.VISIBLE);

            dialog.show();
        }
        // Every branch, including the ones handled above, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the session of the logged user
     */
    public final void logout() {
        showLoading();

        // Posts the login token and the portal as a number to the portal's logout URL, and
        // CallbackDispatcher, bound to this activity, receives the reply.
        final String url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_logout);
        final JSONObject request = new JSONObject();

        try {
            request.put("token", UERegistroManager.getInstance().getTokenLogin(this));
            request.put("portal", Integer.valueOf(portalCode));

        } catch (final JSONException e) {
            // If the body cannot be built, the generic error is shown and nothing is sent.
            e.printStackTrace();
            UtilUERegistro.showGenericError(this);
            return;
        }

        unnamed.UERegistroManager.httpClient.post(url, request, true, new CallbackDispatcher(21, this));
    }

    public final void showSubscriptions(final List<SubscriptionItem> subscriptions) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        // Create a new Fragment to be placed in the activity layout
        final MyAccountSubscriptionFragment subscriptionFragment = new MyAccountSubscriptionFragment();

        // Se muestran las suscripciones sin portal, las del portal actual y las marcadas como comunes
        final String portalCod = UERegistroManager.getInstance().getCodPortal();
        // Example: with current portal "3", items whose portalCode is empty or "3", or that have
        // multiPortal or visibleToAll set, are kept. An item with "5" and neither flag is dropped.
        final ArrayList<SubscriptionItem> subs = new ArrayList<>();
        // A null list is treated like an empty one.
        if (subscriptions != null) {
            for (final SubscriptionItem sus : subscriptions) {
                if (TextUtils.isEmpty(sus.portalCode) || TextUtils.equals(sus.portalCode, portalCod) || sus.multiPortal || sus.visibleToAll)
                    subs.add(sus);
            }
        }

        // Pass the filtered subscriptions to the fragment as arguments
        if (!subs.isEmpty()) {
            // The list is passed only when it is non-empty; with no matches the fragment gets no
            // arguments bundle at all.
            final Bundle args = new Bundle();
            args.putParcelableArrayList("ARG_SUSCRIPCIONES", subs);
            subscriptionFragment.setArguments(args);
        }

        // Add the fragment to the 'fragment_container' FrameLayout
        fragmentTransaction.replace(R.id.frameLayoutUERegistro, subscriptionFragment, "FragmentMiCuentaSuscripcion");

        // Add the transaction to the back stack so the user can navigate back
        fragmentTransaction.addToBackStack("FragmentMiCuentaSuscripcion");

        // Commit the transaction
        fragmentTransaction.commit();
    }

    /**
     * Handles a link opened with an action. It reads token, codSite and csp from the link's query,
     * sets the portal in both managers, makes sure the login tabs are the screen, and then acts on
     * the last path segment.
     */
    public final void handleDeepLink() {
        // Without link data nothing happens, not even the portal update.
        if (getIntent().getData() == null) return;
        final String token = getIntent().getData().getQueryParameter("token");
        final String codSite = getIntent().getData().getQueryParameter("codSite");
        // This local csp shadows the field, so a link never changes the csp that performLogin
        // sends.
        final String csp = getIntent().getData().getQueryParameter("csp");

        // Only whether a token is present is logged, never its value.
        Log.v("UERegistro", "TOKEN: " + (token != null ? "<oculto>" : "null"));
        Log.v("UERegistro", "COD PORTAL: " + codSite);
        Log.v("UERegistro", "CSP: " + csp);

        UERegistroManager.getInstance().setCodPortal(codSite);
        unnamed.UERegistroManager.getInstance().portal = codSite;

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The tabs are added once under FragmentTabLoginMail. If they are already there, every
        // back stack entry gets a pop request so they become the visible screen again.
        // popBackStack is asynchronous, so the count does not drop while the loop runs.
        if (fragmentManager.findFragmentByTag("FragmentTabLoginMail") == null) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.add(R.id.frameLayoutUERegistro, new LoginRegisterTabsFragment(), "FragmentTabLoginMail");
            fragmentTransaction.commit();
        } else {
            // Hay que limpiar la pila
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++)
                fragmentManager.popBackStack();
        }

        // Example: a path ending in registro.html confirms a registration, one ending in
        // recupera-password.html starts the password recovery, and any other path only shows a
        // toast.
        if ("registro.html".equals(getIntent().getData().getLastPathSegment())) {

            showLoading();

            // Envia informacion de confirmacion del registro
            final String url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_registro_usuario_confirmar);
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", token);
                jsonObject.put("codSite", codSite);
                // csp is added as a number only when it is non-empty and all digits; otherwise it
                // is left out of the body.
                if (csp != null)
                    if (!TextUtils.isEmpty(csp) && TextUtils.isDigitsOnly(csp))
                        jsonObject.put("csp", Integer.valueOf(csp));
            } catch (final JSONException e) {
                // If the body fails, the loading dialog is dismissed and showError gets the
                // default response.
                hideLoading();
                showError(BaseRegistroTask.defaultResponse());
                e.printStackTrace();
                return;
            }

            unnamed.UERegistroManager.httpClient.post(url, jsonObject, true, new MultiTypeHandler2(29, this));

        } else if ("recupera-password.html".equals(getIntent().getData().getLastPathSegment())) {

            // The old query parameter goes with the token to the recovery task as its two string
            // arguments.
            final String old = getIntent().getData().getQueryParameter("old");

            // A recovery still running from an earlier link is cancelled, so the field holds only
            // the newest one.
            if (recoveryTask != null) {
                recoveryTask.cancel(true);
                recoveryTask = null;
            }
            recoveryTask = new RegistroTask(this, 1);
            recoveryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{token, old});

        } else {
            Toast.makeText(this, "La accion no está soportada en esta version del Registro de Acme", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the password reminder form. Where it goes depends on the current screen: inside the
     * tabs or in the main container.
     */
    public final void showRemindPassword() {
        final RemindPasswordFragment fragmentRemindPass = new RemindPasswordFragment();

        final Bundle args = new Bundle();
        // An empty mailUser is passed, so the form starts blank.
        args.putString("mailUser", "");
        fragmentRemindPass.setArguments(args);

        // From the login tabs it is shown inside the tabs fragment, which handles its errors.
        final Fragment tabs = getCurrentFragment();
        if (tabs instanceof LoginRegisterTabsFragment) {
            tabs.getChildFragmentManager().beginTransaction()
                    .replace(R.id.register__container, fragmentRemindPass, "FragmentTabLoginRemindPass")
                    .addToBackStack("FragmentTabLoginRemindPass").commit();
            return;
        }
        // Outside the tabs the form replaces the main container and goes on the back stack through
        // showFragment.
        showFragment(fragmentRemindPass, "FragmentTabLoginRemindPass");
    }

    public final Fragment getCurrentFragment() {
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayoutUERegistro);

        // Never returns null: an empty container yields a new, unattached Fragment, so callers can
        // use instanceof checks without a null test.
        return currentFragment != null ? currentFragment : new Fragment();
    }

    /** Switches the login/register tabs to the given page when they are the current screen. */
    public final void goToViewPagerElement(int position) {
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof LoginRegisterTabsFragment && ((LoginRegisterTabsFragment) fragment).getViewPager() != null)
            ((LoginRegisterTabsFragment) fragment).getViewPager().setCurrentItem(position);
    }

    public final void showError(final ApiResponse response) {
        final String title = getString(R.string.account_confirm);
        final String resource = getResources().getString(R.string.mensaje_error_generico);

        // The body is the reply's descripcion, or the generic error text when the reply is null or
        // has no descripcion. The title is always the account_confirm string.
        final String message = response != null ? response.data.optString("descripcion", resource) : resource;

//        Creamos el dialog
        final ModalDialog dialog = new ModalDialog(this);
        dialog.setTitleText(title);
        dialog.setBodyText(message);
        dialog.show();
    }

    /**
     * Sends additional registration fields and preferences through a RegistrationDataTask,
     * cancelling a send still pending. Empty collections are still sent; only a null one takes the
     * dialog path. That dialog says there is nothing to send and hands goBackScreen to
     * FinishOnDismissListener when it is dismissed.
     */
    public final void sendAdditionalData(final Collection<FormField> nDiccionary, final Collection preferences, final boolean goBackScreen) {
        if (sendDataTask != null) {
            sendDataTask.cancel(true);
            sendDataTask = null;
        }

        if ((nDiccionary != null) && (preferences != null)) {
            sendDataTask = new RegistrationDataTask(this, nDiccionary, preferences, goBackScreen);
            sendDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {

            //            Creamos el dialog
            final ModalDialog dialog = new ModalDialog(this);
            dialog.setBodyText(getString(R.string.no_additional_data_for_send));
            dialog.setOnDismissListener(new FinishOnDismissListener(this, goBackScreen));
            dialog.show();
        }
    }

    @Override
    public final void deleteSession(final ActiveSessionUi activeSession, final ResultCallback rCallback, final String sessionUrl) {
        // With a session URL from the caller, the manager builds the delete URL. Otherwise it is
        // the portal domain plus url_delete_sesion filled with the portal code and the session id.
        // Without a domain the URL is null, and executeRequest then does nothing.
        final String url;
        if (!TextUtils.isEmpty(sessionUrl)) {
            url = UERegistroManager.getInstance().deleteSessionsURL(this, activeSession.sid, sessionUrl);
        } else {
            final UERegistroManager instance = UERegistroManager.getInstance();
            final String sessionId = activeSession.sid;
            url = UtilUERegistro.obtenerDominioPortal() == null ? null : UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_delete_sesion, instance.getCodPortal(), sessionId);
        }

        executeRequest(activeSession, rCallback, url);
    }

    // Elimina la ultima sesion de la lista y continua con el login al terminar
    public final void deleteLastSession(final String email, final String password, final String phone, final boolean acceptConditions, final UserSession session) {
        // Example: with three sessions lastIndex is 2, so the third one is deleted and
        // PendingSessionCallback gets index 2 with the login data. An empty list gives -1 and
        // nothing is sent.
        final int lastIndex = session.sessions.size() - 1;
        if (lastIndex != -1) {
            final ActiveSessionUi activeSession = session.sessions.get(lastIndex);
            final String url = UERegistroManager.getInstance().deleteSessionsURL(this, activeSession.sid, session.url);
            executeRequest(activeSession, new PendingSessionCallback(session, lastIndex, this, email, password, phone, acceptConditions), url);
        }
    }

    /**
     * Sends one session delete as a request queued on RemoteConfigClient's queue, with the headers
     * from buildCookieHeaders. Each handler wraps the next: InterstitialUrlHandler (success) and
     * RequestErrorListener (error) feed MultiTypeHandler4, which feeds MixedActionHandler, and
     * that one holds the caller's callback and the session. A null URL sends nothing and shows no
     * loading.
     */
    public final void executeRequest(final ActiveSessionUi activeSession, final ResultCallback rCallback, final String url) {
        if (url != null) {

            showLoading();

            final HttpRequester requester = unnamed.UERegistroManager.httpClient;
            final LinkedHashMap<String, String> headers = buildCookieHeaders();
            final MixedActionHandler resultHandler = new MixedActionHandler(12, this, rCallback, activeSession);

            final RemoteConfigClient client = RemoteConfigClient.holder.get(requester.context.getApplicationContext());
            final MultiTypeHandler4 responseHandler = new MultiTypeHandler4(18, resultHandler);
            // The queue's cache is cleared and the request is marked as not cacheable, so no
            // stored reply is reused for a delete.
            client.getRequestQueue().getCache().clear();
            final String requestUrl = AppUtils.normalizeUrl(url);
            final Context context = client.context;
            final InterstitialUrlHandler successListener = new InterstitialUrlHandler(10, responseHandler);
            final RequestErrorListener errorListener = new RequestErrorListener(client, headers, responseHandler);
            final HttpRequest request = new StaticParamsRequest(requestUrl, client, headers, context, successListener, errorListener);
            request.shouldCache = false;
            client.getRequestQueue().add(request);
        }
    }

    public final void fetchAccountData(final ApiResponse response, final boolean goMiCuenta, final String registroFrom) {
        // Loads personal data without the task's own progress display, and reports to
        // AccountDataCallback. That callback keeps the login reply, goMiCuenta and registroFrom.
        // The task's arguments are the portal code and "2".
        final AccountDataCallback listener = new AccountDataCallback(this, response, goMiCuenta, registroFrom);
        accountTask = new PersonalDataTask(this, 0);
        accountTask.listener = listener;
        accountTask.showProgress = false;
        accountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{portalCode, "2"});
    }

    public final void loginWithCredentials(String email, String password, String cspValue, boolean showEffects) {
        // An empty email or password never reaches the server; handleLoginError gets the default
        // response instead. cspValue ends up as the movil field in performLogin, not as csp.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(email))
            handleLoginError(BaseRegistroTask.defaultResponse(), email, password);
        else
            performLogin(email, password, cspValue, showEffects);
    }

    public final void showFragment(final Fragment nFragment, final String tag) {
        // Puts the fragment on the back stack (stack false), then shows or hides the close item
        // for it.
        replaceFragment(nFragment, tag, false);
        updateMenuVisibility(nFragment);
    }

    public final void updateMenuVisibility(Fragment fragment) {
        // Example: a SectionFragment whose title equals the el_club string shows the close item.
        // Any other fragment, or a section with another title, hides it. Before the menu exists
        // nothing happens.
        if (closeMenuItem != null) {
            boolean canShowCloseMenuItem = false;
            if (fragment instanceof SectionFragment) {
                String exist = getString(R.string.el_club);
                if (TextUtils.equals(exist, ((SectionFragment) fragment).title))
                    canShowCloseMenuItem = true;
            }
            closeMenuItem.setVisible(canShowCloseMenuItem);
        }
    }


    /**
     * With stack false the replacement goes on the back stack under tag; with true it does not.
     * The four animations are enter, exit, and the pop enter and exit played when going back.
     */
    public final void replaceFragment(final Fragment nFragment, final String tag, final boolean stack) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        fragmentTransaction.replace(R.id.frameLayoutUERegistro, nFragment, tag);

        // Se añade a la pila salvo que se indique lo contrario
        if (!stack)
            fragmentTransaction.addToBackStack(tag);

        fragmentTransaction.commit();
    }

    /**
     * Clears the Credential Manager state asynchronously on the main executor and only logs the
     * outcome. It does not wait for that result before the preference edits below.
     */
    public void clearCredentials() {

        ClearCredentialStateRequest request = new ClearCredentialStateRequest();
        Executor executor = ColorUtils2.mainExecutor(this);
        CredentialManager.create(this).clearCredentialStateAsync(request, null, executor,
                new CredentialManagerCallback<Void, ClearCredentialException>() {
                    @Override
                    public void onResult(Void unused) {
                        Log.d("UERegistro", "Estado de CredentialManager limpiado.");
                    }

                    @Override
                    public void onError(ClearCredentialException e) {
                        Log.e("UERegistro", "Error al limpiar el estado de CredentialManager." + e);
                    }
                });

        synchronized (SocialLoginHelper.sharedPool) {
        }
        // Removes the stored SWG subscription product, title and order id, and the local Google id
        // token.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.remove("pref_registro_suscr_SWG_product");
        editor.remove("pref_registro_suscr_SWG_title");
        editor.remove("pref_registro_suscr_SWG_order_id");
        editor.remove("pref_local_google_id_token");
        editor.apply();
    }

    /**
     * Gets the portal's active sessions with the cookie headers, and RegistrationCallback receives
     * them together with commit. No request is made when there is no portal domain.
     */
    public final void loadSessions(final boolean commit) {
        showLoading();

        final UERegistroManager instance = UERegistroManager.getInstance();
        final String url = UtilUERegistro.obtenerDominioPortal() == null ? null
                : UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_obtener_sesiones, instance.getCodPortal());
        if (url != null) {
            unnamed.UERegistroManager.httpClient.get(url, buildCookieHeaders(), new RegistrationCallback(this, commit));
        }
    }

    /**
     * Cancels a running account task, then loads the personal data with portalCode and "2" through
     * the PersonalDataTask constructor that takes only the activity.
     */
    public final void loadPortalData() {
        if (accountTask != null) {
            accountTask.cancel(true);
            accountTask = null;
        }
        accountTask = new PersonalDataTask(this);
        accountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{portalCode, "2"});
    }

    /**
     * Puts each entry of the reply's datosAdicionales.erroresCamposRegistro on the matching input
     * of the personal data screen. Codes it does not know are collected into one dialog. It does
     * nothing unless that screen is attached and the reply has datosAdicionales.
     */
    public final void showFieldErrors(final ApiResponse respuesta) {
        if (getSupportFragmentManager().findFragmentByTag("FragmentMiCuentaDatosPersonales") != null) {
            final PersonalDataFragment nFragment = (PersonalDataFragment) getSupportFragmentManager().findFragmentByTag("FragmentMiCuentaDatosPersonales");
            if (nFragment != null && respuesta.data.has("datosAdicionales")) {
                try {
                    final StringBuffer bBuffer = new StringBuffer();

                    final JSONObject jResponse = respuesta.data.getJSONObject("datosAdicionales");
                    if (!jResponse.has("erroresCamposRegistro"))
                        return;

                    final JSONArray campos = jResponse.getJSONArray("erroresCamposRegistro");
                    // Example: errors for codigo "nombre" and for an unknown code set the name
                    // field's error and add one " - <error>" line to the dialog text.
                    for (int i = 0, f = campos.length(); i < f; i++) {
                        final JSONObject jCampo = campos.getJSONObject(i);
                        final String codigo = jCampo.getString("codigo");
                        final String error = jCampo.getString("error");
                        switch (codigo) {
                            case "nombre":
                                nFragment.nameLayout.setError(error);
                                break;
                            case "apellido1":
                                nFragment.firstSurnameLayout.setError(error);
                                break;
                            case "apellido2":
                                nFragment.secondSurnameLayout.setError(error);
                                break;
                            case "telefono":
                                nFragment.phoneLayout.setError(error);
                                break;
                            case "movil":
                                nFragment.mobileLayout.setError(error);
                                break;
                            case "direccion":
                                nFragment.addressLayout.setError(error);
                                break;
                            case "codPostal":
                                nFragment.postalCodeLayout.setError(error);
                                break;
                            case "poblacion":
                                nFragment.cityLayout.setError(error);
                                break;
                            case "complementoDireccion":
                                nFragment.complementLayout.setError(error);
                                break;
                            case "documento":
                                nFragment.documentLayout.setError(error);
                                break;
                            default:
                                bBuffer.append(" - " + error + "\n");
                                break;
                        }
                    }

                    if (!TextUtils.isEmpty(bBuffer)) {
                        final ModalDialog dialog = new ModalDialog(nFragment.getActivity());
                        dialog.setTitleText("Errores en los datos introducidos");
                        dialog.setBodyText(bBuffer.toString());
                        dialog.show();
                    }

                } catch (final Exception e) {
                    // Any failure while parsing, such as a missing codigo or error key, ends the
                    // loop and is only logged. Errors already set stay on their fields.
                    Log.e("UERegistro", e.getLocalizedMessage());
                }
            }
        }
    }

    public final void finishWithResult(final boolean saveData, final JSONObject additionalData, final Intent iFinish) {
        if (!saveData && (additionalData == null || TextUtils.isEmpty(additionalData.toString()))) {
            if (unnamed.UERegistroManager.appHolder != null && !TextUtils.isEmpty(null)
                    && UERegistroManager.getInstance().hasToShowGeneroFecha()) {
                unnamed.UERegistroManager.getInstance().fetchAdditionalData(this, portalCode, new DataCallback(5, this, iFinish));
                return;
            }
        }
        // Devolvemos el intent a la aplicacion
        iFinish.putExtra("param_update_edition", updateEdition);
        // The result intent also carries param_update_edition. finish then plays the slide-down
        // exit.
        setResult(Activity.RESULT_OK, iFinish);
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        // Every close of this activity, including finishWithResult and the finish in handleBack,
        // slides down over a background that stays in place.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    public final void requestGoogleCredential() {
        // Starts Google sign-in through Credential Manager with the web client id configured in
        // the manager. Without one, it logs the problem and shows the generic error.
        final String serverClientId = UERegistroManager.getInstance().getGoogleWebClientId();
        if (TextUtils.isEmpty(serverClientId)) {
            Log.e("UERegistro", "Google Web Client ID no está configurado.");
            UtilUERegistro.showGenericError(this);
            return;
        }

        if (serverClientId.length() > 0) {
            // Each request carries a fresh 16-byte random nonce, encoded as URL-safe Base64
            // without line breaks.
            final byte[] nonceBytes = new byte[16];
            new SecureRandom().nextBytes(nonceBytes);
            final String nonce = Base64.encodeToString(nonceBytes, Base64.URL_SAFE | Base64.NO_WRAP);

            // With authorized-account filtering off, any Google account on the device is offered.
            // With auto-select off, the account picker is shown instead of signing in silently.
            final GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                    .setServerClientId(serverClientId)
                    .setNonce(nonce)
                    .setFilterByAuthorizedAccounts(false)
                    .setAutoSelectEnabled(false)
                    .build();

            // Now create the Credential Manager request
            final GetCredentialRequest request = new GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build();

            showLoading();

            // The main executor runs the callback on the main thread, where RedirectCallback,
            // bound to this activity, receives the result.
            final Executor executor = ColorUtils2.mainExecutor(this);
            final RedirectCallback callback = new RedirectCallback(29, this);

            // With no provider available, the callback gets the provider error through the same
            // error path as a failed request.
            CredentialManager.create(this).getCredentialAsync(this, request, null, executor, callback);
        } else {
            Failures.illegalArgument("serverClientId should not be empty");
        }
    }

    public final void startMicrosoftSignIn() {
        if (msalClient != null) {
            SignInParameters.SignInParametersBuilder builder = SignInParameters.builder();
            builder.withActivity(this);
            // Asks for the User.Read scope, and the result goes to a MicrosoftSignInCallback bound
            // to this activity.
            builder.withScope("User.Read");
            builder.withCallback(new MicrosoftSignInCallback(this));
            msalClient.signIn(builder.build());
        }
    }

    public final void initActivity(Bundle savedInstanceState) {
        // super.onCreate lives here, so onCreate has to call this first. The back callback is tied
        // to this activity's lifecycle and is removed with it.
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, new RegistroBackPressCallback(this));
    }

    /**
     * Hides the soft keyboard of the focused view (a plain new view when nothing has focus).
     */
    public final void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (currentFocus == null)
            currentFocus = new View(this);
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public final void hideLoading() {
        // If no dialog was ever created, nothing happens. The instance is kept for reuse.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public final void showLoading() {
        // The dialog is shown only when a fragment transaction can still be committed (state not
        // saved), the activity is neither finishing nor destroyed, and it is not already added. In
        // any other case it is skipped with a warning.
        if (!getSupportFragmentManager().isStateSaved() && !isFinishing() && !isDestroyed() && (loadingDialog == null || !loadingDialog.isAdded())) {
            if (loadingDialog == null)
                loadingDialog = new UERegistroDialogFragment();
            loadingDialog.show(getSupportFragmentManager(), "dialogFragment");
        } else {
            Log.w("UERegistro", "showLoading no se puede mostrar");
        }
    }

    public void updateBackButton() {
        if (closeButton != null) {
            // Example: a guest on the login tabs with neither showNotNowButton nor isLoginForced
            // set sees the close button. A logged user, either flag, or any other screen hides it.
            closeButton.setVisibility(

                    (UERegistroManager.getInstance().isUsuarioLogado(this) || showNotNowButton
                            || isLoginForced || !(getCurrentFragment() instanceof LoginRegisterTabsFragment)) ? View.GONE : View.VISIBLE);

            closeButton.setOnClickListener(new RegistroClickListener(this, 0));
        }
    }

    /**
     * Posts the login to the portal. The body holds the email, the password, the portal as a
     * number, aceptaUltimoLegal from showEffects, permanecerConectado set to true, the user's
     * marketing permissions, the csp field as a number, and cspValue as movil.
     * LoginResponseHandler receives the reply together with the credentials and both flags.
     */
    public final void performLogin(String email, final String password, final String cspValue, final boolean showEffects) {
        showLoading();
        final JSONObject request = new JSONObject();
        try {
            final JSONArray permisosMarketing = new JSONArray();
            final ArrayList<String> tP = UERegistroManager.getInstance().getPreferenciasPublicidadUsuario();
            // A null or empty preference list sends an empty comunicacionesComerciales array.
            if (tP != null && !tP.isEmpty())
                for (final String item : tP) {
                    permisosMarketing.put(item);
                }

            request.put("email", email);
            request.put("pass", password);
            request.put("portal", Integer.valueOf(portalCode));
            request.put("aceptaUltimoLegal", showEffects);
            request.put("permanecerConectado", true);
            request.put("comunicacionesComerciales", permisosMarketing);
            // csp here is the field set from the extras, sent only when it passes isDigitsOnly.
            if (csp != null)
                if (TextUtils.isDigitsOnly(csp))
                    request.put("csp", Integer.parseInt(csp));
            request.put("movil", cspValue);

        } catch (final JSONException e) {
            // If the body fails, the loading dialog is dismissed and handleLoginError reports the
            // default response.
            e.printStackTrace();
            hideLoading();
            handleLoginError(BaseRegistroTask.defaultResponse(), email, password);
            return;
        }

        final String url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_login);

        unnamed.UERegistroManager.httpClient.post(url, request, true, new LoginResponseHandler(this, email, password, showEffects, cspValue));
    }

    /**
     * Handles a successful login in three steps. It tracks the login, sends as additional data any
     * birth date and sex saved before the login, and then either shows the accepted-conditions
     * dialog (showEffects) or returns the result to the calling app.
     */
    public final void onLoginSuccess(final ApiResponse response, final boolean showEffects, final String goMiCuenta) {
        // Se hace el track del login
        final AnalyticsHelper tracker = unnamed.UERegistroManager.analyticsHelper;
        // Without the analytics helper there is no tracking, refresh or purchase-flow update, but
        // the rest of the login still runs.
        if (tracker != null) {
            AppLocaleSource.init(tracker.context.getApplicationContext());
            // The SocialLoginHelper refresh runs only while the purchase flow reports itself
            // active.
            if (PurchaseFlowHelper.getInstance(tracker.context.getApplicationContext()).isActive(tracker.context.getApplicationContext())) {
                synchronized (SocialLoginHelper.sharedPool) {
                }
                SocialLoginHelper.instance.refresh(tracker.context.getApplicationContext(), new CallbackAdapter(12, tracker));
            }
            // goMiCuenta is used as the event's label, or "false" when it is empty.
            AnalyticsTracker.trackEvent(tracker.context.getApplicationContext(), "login_success", "login",
                    TextUtils.isEmpty(goMiCuenta) ? "false" : goMiCuenta, null);
            PurchaseFlowHelper.getInstance(tracker.context.getApplicationContext()).onUserLogged(tracker.context.getApplicationContext());
        }

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        final List<FormField> wListDatosAAdjuntar = new ArrayList<>();
        final List wListPrefCom = new ArrayList<>();

        // FEC_NACIMIENTO and SEXO in the default preferences each become a FormField of type "3".
        // Each value is also copied into UERegistroPreferences as fecNacimiento or sexo.
        if (preferences.contains("FEC_NACIMIENTO")) {
            // Preparamos el dato
            final FormField nItem = new FormField();
            nItem.key = "FEC_NACIMIENTO";
            nItem.type = "3";
            final String wStrBorn = preferences.getString("FEC_NACIMIENTO", "");
            nItem.value = wStrBorn;

            wListDatosAAdjuntar.add(nItem);

            getSharedPreferences("UERegistroPreferences", MODE_PRIVATE)
                    .edit()
                    .putString("fecNacimiento", wStrBorn)
                    .apply();
        }
        if (preferences.contains("SEXO")) {
            // Preparamos el dato
            final FormField nItem = new FormField();
            nItem.key = "SEXO";
            nItem.type = "3";
            String sexo = preferences.getString("SEXO", "H");
            nItem.value = sexo;

            wListDatosAAdjuntar.add(nItem);

            getSharedPreferences("UERegistroPreferences", MODE_PRIVATE)
                    .edit()
                    .putString("sexo", sexo)
                    .apply();
        }
        // This runs only when at least one of the two was found. The empty second list is not
        // null, so sendAdditionalData sends the data instead of showing its nothing-to-send
        // dialog.
        if (!wListDatosAAdjuntar.isEmpty()) {
            // Se envia informacion adicional
            sendAdditionalData(wListDatosAAdjuntar, wListPrefCom, false);
        }

        // Los borramos en todo caso
        if (preferences.contains("FEC_NACIMIENTO"))
            preferences.edit().remove("FEC_NACIMIENTO").apply();
        if (preferences.contains("SEXO"))
            preferences.edit().remove("SEXO").apply();

        // Tells finishWithResult and the dismiss listener whether data was sent.
        final boolean submittedData = !wListDatosAAdjuntar.isEmpty();

        // Datos adicionales devueltos por el login
        final JSONObject datosAdicionales = response.data.optJSONObject("datosAdicionales");

        // With showEffects, the dialog's dismiss listener takes over the rest of the flow, using
        // the reply, its datosAdicionales and submittedData.
        if (showEffects) {
            final String title = "Condiciones aceptadas";

//            Creamos el dialog
            final ModalDialog dialog = new ModalDialog(this);
            dialog.setTitleText(title);
            dialog.setBodyText("¡Gracias! Puedes revisar los datos de tu cuenta en \"Mi perfil\"");
            dialog.setOnDismissListener(new RegistroDismissListener(this, response, datosAdicionales, submittedData));
            dialog.show();

        } else {
            // Devolvemos el resultado a la aplicacion
            final Intent iFinish = new Intent();
            iFinish.putExtra("extra_registro_codigo_portal", portalCode);

            // Example: with a csp from the extras and a reply codigo of 193, the result carries
            // the csp and, when present, the datosAdicionales JSON. Any other codigo, or no csp,
            // returns only the portal code.
            if (csp != null) {
                if (response.data != null && response.data.optInt("codigo") == 193) {
                    iFinish.putExtra("extra_registro_csp", csp);
                    if (datosAdicionales != null && !TextUtils.isEmpty(datosAdicionales.toString()))
                        iFinish.putExtra("datosAdicionales", datosAdicionales.toString());

                    finishWithResult(submittedData, datosAdicionales, iFinish);

                    return;
                }
            }

            finishWithResult(submittedData, null, iFinish);
        }
    }

    /**
     * Shows a failed login on the screen that is up: the password form inside a TabLoginFragment,
     * or else the conditions screen. When neither is present, nothing is shown.
     */
    public final void handleLoginError(ApiResponse response, String email, String password) {
        Fragment nFragment = null;

        // When the manager holds several TabLoginFragments, the last one in its list is used.
        for (final Fragment wFragment : getSupportFragmentManager().getFragments()) {
            if (wFragment instanceof TabLoginFragment) {
                nFragment = wFragment;
            }
        }

        if (nFragment != null && nFragment.getChildFragmentManager().findFragmentByTag("FragmentTabLoginPassword") != null) {
            final Fragment passFragment = nFragment.getChildFragmentManager().findFragmentByTag("FragmentTabLoginPassword");
            final LoginPasswordFragment2 nFragmentPass = passFragment instanceof LoginPasswordFragment2
                    ? (LoginPasswordFragment2) passFragment : null;

            // A reply with status ERR shows the generic error, whatever its codigo.
            if (response != null && "ERR".equals(response.status)) {
                UtilUERegistro.showGenericError(this);
                return;
            }

            try {
                if (response == null || response.data == null || !response.data.has("codigo")) {
                    // Login incorrecto por servidor
                    UtilUERegistro.showGenericError(this);
                    return;
                }

                final int errorCodeNumber = response.data.getInt("codigo");

                String errorDescription = null;

                if (response.data.has("descripcion")) {
                    errorDescription = response.data.getString("descripcion");
                }

                // pedirTelefono is true only when datosAdicionales.pedirTelefono is present and
                // true.
                final boolean pedirTelefono = response.data.has("datosAdicionales")
                        && response.data.getJSONObject("datosAdicionales").has("pedirTelefono")
                        ? response.data.getJSONObject("datosAdicionales").getBoolean("pedirTelefono") : false;

                // Codes -1 and 20 show a login error on the password form, and 17 opens the
                // confirmation-mail screen. Codes 19 and 28 store the commercial preferences and
                // open the new conditions screen, 41 shows an account-unavailable dialog, and 228
                // or any other code shows the service's descripcion, or the profile_disable text
                // when that is empty.
                switch (errorCodeNumber) {
                    case -1: {
                        final String message = "Datos incorrectos. Error: " + errorCodeNumber;
                        Log.d(getClass().getSimpleName(), message);

                        if (nFragmentPass != null) {
                            final UEEditPasswordLayout passwordEditText = nFragmentPass.passwordLayout;
                            final String text = passwordEditText != null ? passwordEditText.getText() : null;
                            // With an empty password field the generic login text is shown;
                            // otherwise the message with the code.
                            if (TextUtils.isEmpty(text == null ? "" : text)) {
                                nFragmentPass.showLoginError(getString(R.string.generic_login_error));
                            } else {
                                nFragmentPass.showLoginError(message);
                            }
                        }
                        break;
                    }
                    case 17: {
                        // Cuenta pendiente de confirmar: se muestra el envio del email
                        final Fragment mailFragment = new RegisterMailSendFragment();
                        final Bundle args = new Bundle();
                        args.putString("mailUser", email);
                        RegisterMailSendFragment.fromLogin = true;
                        RegisterMailSendFragment.fromRegister = false;
                        mailFragment.setArguments(args);
                        showFragment(mailFragment, "FragmentRegisterEmailSend");
                        break;
                    }
                    case 19:
                    case 28:
                        // The reply is adapted with asUEResponse for the framework parser, and the
                        // parsed preferences are stored in the manager before the conditions
                        // screen opens.
                        UERegistroManager.getInstance().setPreferenciasComercialesRegistro(UtilParser.parserPreferenciasComerciales(asUEResponse(response)));
                        showNewLoginConditions(email, password, pedirTelefono);
                        break;
                    case 41: {
                        final String title = getString(R.string.warning);
                        final String resource = getString(R.string.user_account_unavailable);

//                        Creamos el dialog
                        final ModalDialog dialog = new ModalDialog(this);
                        dialog.setTitleText(title);
                        dialog.setBodyText(resource);
                        dialog.show();
                        break;
                    }
                    case 228:
                        if (nFragmentPass != null)
                            nFragmentPass.showLoginError(errorDescription);
                        Log.d(getClass().getSimpleName(), "Datos incorrectos. Error: " + errorCodeNumber);

                        if (TextUtils.isEmpty(errorDescription)) {
                            errorDescription = getString(R.string.profile_disable);
                        }

                        if (nFragmentPass != null)
                            nFragmentPass.showLoginError(errorDescription);
                        break;
                    case 20:
                        Log.d(getClass().getSimpleName(), "Datos incorrectos. Error: " + errorCodeNumber);

                        if (nFragmentPass != null)
                            nFragmentPass.showLoginError(getString(R.string.generic_login_error));
                        break;
                    default:
                        // Cualquier otro codigo
                        Log.d(getClass().getSimpleName(), "Datos incorrectos. Error: " + errorCodeNumber);

                        if (TextUtils.isEmpty(errorDescription)) {
                            errorDescription = getString(R.string.profile_disable);
                        }

                        if (nFragmentPass != null)
                            nFragmentPass.showLoginError(errorDescription);
                        break;
                }

            } catch (final JSONException ex) {
                // A JSON error while reading the reply shows the generic error.
                Log.e("UERegistro", ex.getMessage() + "\n" + ex.getLocalizedMessage());
                UtilUERegistro.showGenericError(this);
            }
        } else if (getSupportFragmentManager().findFragmentByTag("FragmentLoginConditions") != null) {
            // The conditions screen handles fewer codes: -1, 17 and 20, plus a "Datos incorrectos"
            // text with the code for every other one.
            final Fragment conditionsFragment = getSupportFragmentManager().findFragmentByTag("FragmentLoginConditions");
            // The error text reaches this screen only if it is a LoginPasswordFragment2. Otherwise
            // only the code 17 navigation and the generic dialogs have any effect.
            final LoginPasswordFragment2 nFragmentConditions = conditionsFragment instanceof LoginPasswordFragment2
                    ? (LoginPasswordFragment2) conditionsFragment : null;

            if ("ERR".equals(response != null ? response.status : null)) {
                UtilUERegistro.showGenericError(this);
                return;
            }

            try {
                if (response == null || response.data == null || !response.data.has("codigo")) {
                    UtilUERegistro.showGenericError(this);
                    return;
                }

                final int errorCodeNumber = response.data.getInt("codigo");

                switch (errorCodeNumber) {
                    case -1: {
                        final String message = "Datos incorrectos. Error: " + errorCodeNumber;
                        Log.d(getClass().getSimpleName(), "mostrarErrorLoginPassword: " + message);

                        if (nFragmentConditions != null) {
                            final UEEditPasswordLayout passwordEditText = nFragmentConditions.passwordLayout;
                            if (TextUtils.isEmpty(passwordEditText != null ? passwordEditText.getText() : null)) {
                                nFragmentConditions.showLoginError(getString(R.string.generic_login_error));
                            } else {
                                nFragmentConditions.showLoginError(message);
                            }
                        }
                        break;
                    }
                    case 17: {
                        // Cuenta pendiente de confirmar: se muestra el envio del email
                        final Fragment mailFragment = new RegisterMailSendFragment();
                        final Bundle args = new Bundle();
                        args.putString("mailUser", email);
                        RegisterMailSendFragment.fromLogin = true;
                        RegisterMailSendFragment.fromRegister = false;
                        mailFragment.setArguments(args);
                        showFragment(mailFragment, "FragmentRegisterEmailSend");
                        break;
                    }
                    case 20:
                        Log.d(getClass().getSimpleName(),
                                "mostrarErrorLoginPassword: Datos incorrectos. Error: " + errorCodeNumber);

                        if (nFragmentConditions != null)
                            nFragmentConditions.showLoginError(getString(R.string.generic_login_error));
                        break;
                    default:
                        if (nFragmentConditions != null)
                            nFragmentConditions.showLoginError("Datos incorrectos. Error: " + errorCodeNumber);
                        break;
                }

            } catch (final JSONException ex) {
                Log.e("UERegistro", ex.getMessage() + "\n" + ex.getLocalizedMessage());
                UtilUERegistro.showGenericError(this);
            }
        }
    }

    /**
     * Opens LoginConditionsFragment with the login's email and password, which its accept sends
     * again through registerWithMobile. pedirTelefono tells the screen whether to ask for a phone,
     * and migracionPeriodo is fixed at "B".
     */
    public final void showNewLoginConditions(String email, String password, boolean pedirTelefono) {
        final LoginConditionsFragment loginConditionsFragment = new LoginConditionsFragment();
        final Bundle args = new Bundle();

        args.putString("migracionPeriodo", "B");
        args.putBoolean("pedirTelefono", pedirTelefono);
        args.putString("email", email);
        args.putString("password", password);

        loginConditionsFragment.setArguments(args);

        showFragment(loginConditionsFragment, "FragmentLoginNuevasCondiciones");
    }

    /**
     * Builds the single Cookie header for session requests. It uses the cookies that
     * CookieManager2 holds for the application when there are any, and otherwise a REGMUNDO cookie
     * carrying the login token.
     */
    public final LinkedHashMap<String, String> buildCookieHeaders() {

        final LinkedHashMap<String, String> wReqHeader = new LinkedHashMap<>();

        String _cookies = null;

        if (unnamed.UERegistroManager.appHolder != null) {
            final CookieManager2 cManager = CookieManager2.getInstance();
            // Without an app holder the cookie string stays null and the REGMUNDO fallback is
            // used.
            _cookies = cManager.getCookies((ElMundoApplication) unnamed.UERegistroManager.appHolder.application);
        }

        if (_cookies != null && !TextUtils.isEmpty(_cookies))
            wReqHeader.put("Cookie", _cookies);
        else {
            final StringBuilder wRCookieBuilder = new StringBuilder("REGMUNDO=");
            wRCookieBuilder.append(UERegistroManager.getInstance().getTokenLogin(this));
            wRCookieBuilder.append("; path=/; domain=.portal.example;");
            wReqHeader.put("Cookie", wRCookieBuilder.toString());
        }

        return wReqHeader;
    }

    /**
     * Goes back from the current screen; onOptionsItemSelected calls it for the home item. It may
     * set a result code, may save changed newsletters instead of going back, pops the back stack
     * when it can, and finishes otherwise.
     */
    public final void handleBack() {
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof AdditionalDataFragment) {
            // Leaving additional data that has a required field sets result code 40017. Leaving
            // the login tabs as a guest when the login was forced sets 1.
            if (((AdditionalDataFragment) fragment).hasRequiredField)
                setResult(40017);
        } else if (fragment instanceof LoginRegisterTabsFragment && !UERegistroManager.getInstance().isUsuarioLogado(this)) {
            if (isLoginForced) {
                setResult(1);
            }
        }

        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof NewsletterFragment) {
            NewsletterFragment currentFreme = ((NewsletterFragment) currentFragment);
            List<Boolean> initialValues = currentFreme.checkedStates;
            List<NewsletterItem> currentValues = currentFreme.newsletters;

            // Compares the checked states saved by the newsletters screen with the items' current
            // checked values, and a size difference counts as a change. Example: saved [true,
            // false] against current [true, true] differs at index 1, so the selection is saved.
            if (initialValues != null) {

                List<Boolean> oldValues = currentValues != null ?
                        currentValues.stream()
                                .map(it -> it.checked)
                                .collect(Collectors.toList())
                        : null;

                // A missing item list is compared as empty, so any non-empty saved state then
                // counts as changed.
                if (oldValues == null) oldValues = new ArrayList<>();

                boolean hasChanged = initialValues.size() != oldValues.size();

                if (!hasChanged) {
                    for (int i = 0; i < initialValues.size(); i++) {
                        if (!StringUtils3.areEqual(initialValues.get(i), oldValues.get(i))) {
                            hasChanged = true;
                            break;
                        }
                    }
                }

                if (hasChanged) {
                    final ArrayList<NewsletterItem> newsletters = currentFreme.newsletters;
                    if (newsletters != null && !newsletters.isEmpty()) {
                        final ArrayList<String> selected = new ArrayList<>();

                        if (currentFreme.newsletterSettings != null) {
                            for (NewsletterItem item : newsletters) {
                                if (item.checked && item.detail != null && item.detail.code != null) {
                                    selected.add(item.detail.code);
                                }
                            }
                        }
                    }

                    // The save runs on the activity found from the fragment. The ids of the
                    // checked items are joined with "|", so ids 4 and 9 give "4|9", and the string
                    // is empty when nothing is checked or there is no list.
                    if (currentFreme.getActivity() != null && currentFreme.getActivity() instanceof RegistroActivity) {
                        final RegistroActivity activity = (RegistroActivity) currentFreme.getActivity();
                        String selected = currentFreme.newsletters != null ? currentFreme.newsletters.stream()
                                .filter(f -> f.checked) // Filtra las newsletters seleccionadas
                                .map(newsletter -> String.valueOf(newsletter.id)) // Extrae el ID como String
                                .collect(Collectors.joining("|")) : null;

                        if (selected == null)
                            selected = "";

                        if (activity.saveTask != null) {
                            activity.saveTask.cancel(true);
                            activity.saveTask = null;
                        }

                        activity.saveTask = new NewsletterSaveTask(activity);
                        activity.saveTask.fragment = currentFreme;
                        activity.saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{activity.portalCode, selected});

                        // While the save is started, back neither pops nor finishes, so the
                        // newsletters screen stays up.
                        return;
                    }
                }
            }
        }

        // popBackStackImmediate pops right away, so the close item is updated for the fragment
        // shown afterwards. With nothing to pop, the activity finishes.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            updateMenuVisibility(getCurrentFragment());
            return;
        }

        this.finish();
    }

    /**
     * The reply as the registration framework reads it (status, data, token and jwt).
     */
    private static UEResponse asUEResponse(final ApiResponse response) {
        final UEResponse ueResponse = new UEResponse();
        // A null reply gives an empty UEResponse rather than null.
        if (response != null) {
            ueResponse.setStatus(response.status);
            ueResponse.setData(response.data);
            ueResponse.setToken(response.token);
            ueResponse.setJwt(response.jwt);
        }
        return ueResponse;
    }

    /**
     * The user accepted the new legal conditions on the additional-data screen. They are accepted
     * the way the login accepts them: the saved credentials are sent again with aceptaUltimoLegal
     * (performLogin with showEffects), whose reply goes on with the additional data. Without saved
     * credentials the screen shows its legal-update error.
     */
    public final void irEnvioDatosAdicionalesLegalEnvio() {
        // The credentials are read from UERegistroPreferences under email and pass; if either is
        // empty, nothing is sent.
        final SharedPreferences preferences = getSharedPreferences("UERegistroPreferences", MODE_PRIVATE);
        final String email = preferences.getString("email", null);
        final String pass = preferences.getString("pass", null);
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(pass)) {
            performLogin(email, pass, null, true);
            return;
        }
        // When the tagged fragment is not a FragmentDatosAdicionales, the generic error is shown
        // instead.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentDatosAdicionales");
        if (fragment instanceof FragmentDatosAdicionales)
            ((FragmentDatosAdicionales) fragment).errorLegalesEnvio();
        else
            UtilUERegistro.showGenericError(this);
    }

    /**
     * Sends the data of the additional-data screen, as sendAdditionalData does: each field and each
     * typology as codigo/tipo/valor, with the session token, to the portal's additional-data
     * service. An "OK" reply saves the token it carries and returns RESULT_OK; the errors of the
     * reply ("erroresCamposRegistro", "erroresTipologias") go back to the screen; anything else shows
     * the generic error.
     */
    public final void enviarDatosAdicionales(final Collection<CampoRegistro> campos, final Collection<Tipologia> tipologias) {
        final com.ue.projects.framework.ueregistro.UERegistroManager manager = com.ue.projects.framework.ueregistro.UERegistroManager.getInstance();
        final JSONObject body = new JSONObject();
        try {
            body.put("token", manager.getTokenLogin(this));
            final JSONArray jCampos = new JSONArray();
            if (campos != null) {
                for (final CampoRegistro campo : campos) {
                    final JSONObject jCampo = new JSONObject();
                    jCampo.put("codigo", campo.getCodCampo());
                    // A non-numeric field type makes Integer.valueOf throw NumberFormatException.
                    // The catch below turns that into the generic error before anything is sent.
                    jCampo.put("tipo", Integer.valueOf(campo.getTipo()));
                    jCampo.put("valor", campo.getValor());
                    jCampos.put(jCampo);
                }
            }
            body.put("camposRegistro", jCampos);
            final JSONArray jTipologias = new JSONArray();
            if (tipologias != null) {
                for (final Tipologia tipologia : tipologias) {
                    final JSONObject jTipologia = new JSONObject();
                    jTipologia.put("codigo", tipologia.getCodigo());
                    jTipologia.put("tipo", tipologia.getTipo());
                    jTipologia.put("valor", tipologia.getValor());
                    jTipologias.put(jTipologia);
                }
            }
            body.put("tipologias", jTipologias);
        } catch (final JSONException | NumberFormatException e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
            UtilUERegistro.showGenericError(this);
            return;
        }
        showLoading();
        final String url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_put_datos_adicionales, portalCode);
        manager.getConnectionDataInterface().putJSONRequest(url, body, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject json) {
                hideLoading();
                final UEResponse response = UtilParser.getUeResponse(json);
                if (response != null && "OK".equals(response.getStatus())) {
                    if (response.getToken() != null)
                        manager.saveToken(RegistroActivity.this, response.getToken());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (response == null || "ERR".equals(response.getStatus()) || response.getDatosAdicionales() == null) {
                    UtilUERegistro.showGenericError(RegistroActivity.this);
                } else {
                    // The reply is neither OK nor ERR but carries datosAdicionales, so it is
                    // treated as a validation failure and its errors go back to the screen.
                    showErroresDatosAdicionales(response.getDatosAdicionales());
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                UtilUERegistro.showGenericError(RegistroActivity.this);
            }
        });
    }

    /**
     * Marks on the additional-data screen the fields and typologies the service rejected.
     */
    private void showErroresDatosAdicionales(final JSONObject datosAdicionales) {
        final ArrayList<CampoRegistro> camposErrores = new ArrayList<>();
        final ArrayList<Tipologia> tipologiasErrores = new ArrayList<>();
        try {
            final JSONArray jCampos = datosAdicionales.optJSONArray("erroresCamposRegistro");
            // A missing array is skipped. A JSON error stops the parsing, but the errors parsed so
            // far still go to the screen.
            for (int i = 0; jCampos != null && i < jCampos.length(); i++) {
                final JSONObject jCampo = jCampos.getJSONObject(i);
                final CampoRegistro campo = new CampoRegistro();
                campo.setCodCampo(jCampo.getString("codigo"));
                campo.setTipo(jCampo.getString("tipo"));
                campo.setError(jCampo.getString("error"));
                camposErrores.add(campo);
            }
            final JSONArray jTipologias = datosAdicionales.optJSONArray("erroresTipologias");
            for (int i = 0; jTipologias != null && i < jTipologias.length(); i++) {
                final JSONObject jTipologia = jTipologias.getJSONObject(i);
                final Tipologia tipologia = new Tipologia();
                tipologia.setCodigo(jTipologia.getString("codigo"));
                tipologia.setTipo(jTipologia.getString("tipo"));
                tipologia.setError(jTipologia.getString("error"));
                tipologiasErrores.add(tipologia);
            }
        } catch (final JSONException e) {
            Log.e("UERegistro", e.getMessage() + "\n" + e.getLocalizedMessage());
        }
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentDatosAdicionales");
        // Both additional-data screen types can sit under this tag; any other fragment gets
        // nothing.
        if (fragment instanceof FragmentAdditionalData)
            ((FragmentAdditionalData) fragment).setErrorAdditionalData(camposErrores, tipologiasErrores);
        else if (fragment instanceof FragmentDatosAdicionales)
            ((FragmentDatosAdicionales) fragment).setErroresDatosAdicionales(camposErrores, tipologiasErrores);
    }

    /** Opens the screen that edits the user's nick. */
    public final void irMiCuentaDatosPerfilNick() {
        showFragment(FragmentMiCuentaDatosPerfilNick.getInstance(), FragmentMiCuentaDatosPerfilNick.TAG);
    }

    /** Opens the screen that changes the user's avatar. */
    public final void irMiCuentaDatosPerfilAvatar() {
        showFragment(FragmentMiCuentaDatosPerfilAvatar.getInstance(), FragmentMiCuentaDatosPerfilAvatar.TAG);
    }

    /** Opens the screen that deactivates the account in this portal. */
    public final void irMiCuentaBajaDesactivacionPortal() {
        showFragment(FragmentMiCuentaBajaDesactivacionPortal.getInstance(), FragmentMiCuentaBajaDesactivacionPortal.TAG);
    }

    /** Opens the screen that deletes the account. */
    public final void irMiCuentaBajaDesactivacionTelvaRo() {
        showFragment(FragmentMiCuentaBajaDesactivacionTelvaRo.getInstance(), FragmentMiCuentaBajaDesactivacionTelvaRo.TAG);
    }

    /**
     * Deletes the account, confirmed with the user's password: TareaDatosUsuarioCuentaBaja logs the
     * user out and closes the activity once the service confirms it.
     */
    public final void irMiCuentaBajaDesactivacionTelvaRoAccion(final String password) {
        new TareaDatosUsuarioCuentaBaja(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, portalCode, password);
    }

    /**
     * Changes the user's nick (NickUpdateTask: portal, new nick and the password that confirms it).
     */
    public final void irMiCuentaDatosPerfilNickEditar(final String nick, final String password) {
        // A nick update still running is cancelled before the new one starts.
        if (remindTask != null) {
            remindTask.cancel(true);
            remindTask = null;
        }
        remindTask = new NickUpdateTask(this);
        remindTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{portalCode, nick, password});
    }

    /**
     * Uploads the picked image as the user's avatar (AvatarUploadTask: portal and the image's uri).
     */
    public final void irMiCuentaDatosPerfilAvatarEditar(final android.net.Uri imagen) {
        if (clearTask != null) {
            clearTask.cancel(true);
            clearTask = null;
        }
        clearTask = new AvatarUploadTask(this);
        // The image uri is passed as its string form, after the portal code.
        clearTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{portalCode, imagen.toString()});
    }

    /**
     * Deactivates the account in this portal, confirmed with the user's password
     * (PasswordEditTask, the account-deactivation request).
     */
    public final void irMiCuentaBajaDesactivacionPortalAccion(final String password) {
        // A deactivation still running is cancelled before the new one starts.
        if (tokenTask != null) {
            tokenTask.cancel(true);
            tokenTask = null;
        }
        tokenTask = new PasswordEditTask(this);
        tokenTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{portalCode, password});
    }

    /**
     * Saves the tastes and preferences of the tastes screen, as SendPreferencesTask sends them:
     * every value code the user gave (codes joined with "," are split), with the session token, to
     * the portal's tastes service. "OK" goes back; "NOK" shows the service's description (a 401
     * logs the user out and closes once the dialog is dismissed); anything else the generic error.
     */
    public final void irMiCuentaGustosPreferenciasEditar() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(FragmentMiCuentaGustosPreferencias.TAG);
        final UERegistroManager manager = UERegistroManager.getInstance();
        final JSONObject body = new JSONObject();
        try {
            body.put("token", manager.getTokenLogin(this));
            final JSONArray tags = new JSONArray();
            // Without the tastes screen, or without its values, an empty tag list is still sent.
            if (fragment instanceof FragmentMiCuentaGustosPreferencias
                    && ((FragmentMiCuentaGustosPreferencias) fragment).getGustosPreferencias() != null) {
                for (final Tipologia tipologia : ((FragmentMiCuentaGustosPreferencias) fragment).getGustosPreferencias().values()) {
                    if (tipologia.getValor() == null)
                        continue;
                    // Example: a value of "12,,7" adds the tags "12" and "7", and the empty piece
                    // is dropped.
                    for (final String tag : tipologia.getValor().split(",")) {
                        if (!TextUtils.isEmpty(tag))
                            tags.put(tag);
                    }
                }
            }
            body.put("gustosYPreferencias", tags);
        } catch (final JSONException e) {
            UtilUERegistro.showGenericError(this);
            return;
        }
        showLoading();
        // This URL starts from ApiUrlProvider's secure base, while enviarDatosAdicionales uses the
        // portal domain.
        final String url = unnamed.ApiUrlProvider.getSecureBaseUrl() + getString(R.string.url_put_datos_gustos_preferencias, portalCode);
        manager.getConnectionDataInterface().putJSONRequest(url, body, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject json) {
                hideLoading();
                final UEResponse response = UtilParser.getUeResponse(json);
                // The reply's token is saved before the status is checked, whatever the status is.
                if (response != null && response.getToken() != null)
                    manager.saveToken(RegistroActivity.this, response.getToken());
                if (response != null && "OK".equals(response.getStatus())) {
                    getSupportFragmentManager().popBackStack();
                } else if (response != null && "NOK".equals(response.getStatus())) {
                    final com.ue.projects.framework.uecomponents.component.UEDialogModal dialog =
                            new com.ue.projects.framework.uecomponents.component.UEDialogModal(RegistroActivity.this);
                    dialog.setTextTitle("Aviso de error");
                    String descripcion = response.getData() != null ? response.getData().optString("descripcion") : "";
                    // For codigo 401 the description is shown as received, and closing the dialog
                    // logs out and cancels. For other codes an empty description is replaced with
                    // a fixed message.
                    if (response.getData() != null && response.getData().optInt("codigo") == 401) {
                        dialog.setOnDismissListener(d -> {
                            manager.logoutUsuario(RegistroActivity.this);
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        });
                    } else if (TextUtils.isEmpty(descripcion)) {
                        descripcion = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                    }
                    dialog.setText(descripcion);
                    dialog.show();
                } else {
                    UtilUERegistro.showGenericError(RegistroActivity.this);
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                UtilUERegistro.showGenericError(RegistroActivity.this);
            }
        });
    }

    /**
     * Shows the field errors of a reply of the personal-data services the way showFieldErrors
     * does.
     */
    public final void irMiCuentaDatosPersonalesErrores(final UEResponse respuesta) {
        final ApiResponse response = new ApiResponse();
        if (respuesta != null) {
            response.status = respuesta.getStatus();
            response.data = respuesta.getData();
            response.token = respuesta.getToken();
            response.jwt = respuesta.getJwt();
        }
        showFieldErrors(response);
    }

    /**
     * Saves the newsletters the user is subscribed to: their codes joined with "|" (as the back
     * press of the newsletters screen sends them), with the session token, to the portal's
     * newsletters service. Once saved, listener hears it; a failure shows the generic error.
     */
    public final void irMiCuentaNewslettersEditar(final List<String> codes, final NewsletterInterface listener) {
        final com.ue.projects.framework.ueregistro.UERegistroManager manager = com.ue.projects.framework.ueregistro.UERegistroManager.getInstance();
        final JSONObject body = new JSONObject();
        try {
            body.put("token", manager.getTokenLogin(this));
            // Example: codes ["a", "b"] are sent as "a|b", and null codes send an empty string.
            body.put("newsletters", codes != null ? TextUtils.join("|", codes) : "");
        } catch (final JSONException e) {
            UtilUERegistro.showGenericError(this);
            return;
        }
        showLoading();
        final String url = unnamed.ApiUrlProvider.getSecureBaseUrl() + getString(R.string.url_put_datos_newsletters, portalCode);
        manager.getConnectionDataInterface().putJSONRequest(url, body, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject json) {
                hideLoading();
                final UEResponse response = UtilParser.getUeResponse(json);
                if (response != null && "OK".equals(response.getStatus())) {
                    if (response.getToken() != null)
                        manager.saveToken(RegistroActivity.this, response.getToken());
                    if (listener != null)
                        listener.onUpdateNewslettersCompleted();
                } else {
                    UtilUERegistro.showGenericError(RegistroActivity.this);
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                UtilUERegistro.showGenericError(RegistroActivity.this);
            }
        });
    }

    /**
     * Hides the action bar, then loads the newsletters with the portal code as the task's only
     * argument. commitTransaction is handed to NewsletterSubscribeTask unchanged.
     */
    public final void openNewsletter(boolean commitTransaction){
        if(newsletterTask != null){
            newsletterTask.cancel(true);
            newsletterTask = null;
        }

        getSupportActionBar().hide();
        newsletterTask = new NewsletterSubscribeTask(this);
        newsletterTask.commitTransaction = commitTransaction;
        newsletterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{portalCode});
    }

    /**
     * The accept of the conditions screen (LoginConditionsFragment, and its cancel warning with
     * false): the login again with the mobile the screen asked for, as the framework conditions
     * screen (FragmentLoginNewsConditions) does it through loginWithCredentials.
     */
    public final void registerWithMobile(final String email, final String password, final String mobile, final boolean acceptConditions) {
        loginWithCredentials(email, password, mobile, acceptConditions);
    }

    /**
     * Changes the user's password (FragmentMiCuentaDatosAccesoPassword / ChangePasswordFragment):
     * the current password confirms the new one, with the session token, sent to the portal's
     * password-edit service the way the nick and email edits are sent. "OK" saves the token and
     * JWT it carries and goes back; "NOK" shows the service's description (a 401 logs the user out
     * and closes once the dialog is dismissed); anything else the generic error.
     */
    public final void irMiCuentaDatosAccesoPasswordEditar(final String password, final String newPassword) {
        final com.ue.projects.framework.ueregistro.UERegistroManager manager = com.ue.projects.framework.ueregistro.UERegistroManager.getInstance();
        final JSONObject body = new JSONObject();
        try {
            body.put("token", manager.getTokenLogin(this));
            // Here a non-numeric portal code is caught and shows the generic error before anything
            // is sent.
            body.put("portal", Integer.parseInt(portalCode));
            body.put("clave", password);
            body.put("claveNueva", newPassword);
        } catch (final JSONException | NumberFormatException e) {
            UtilUERegistro.showGenericError(this);
            return;
        }
        showLoading();
        final String url = unnamed.ApiUrlProvider.getSecureBaseUrl() + getString(R.string.url_put_datos_registro_editar_password, portalCode);
        manager.getConnectionDataInterface().putJSONRequest(url, body, true, new ConnectionsResponseJSONInterface() {
            @Override
            public void onSuccess(JSONObject json) {
                hideLoading();
                final UEResponse response = UtilParser.getUeResponse(json);
                // Token and JWT are saved before the status check, so a NOK reply that carries
                // them also updates the stored session.
                if (response != null && response.getToken() != null)
                    manager.saveToken(RegistroActivity.this, response.getToken());
                if (response != null && !TextUtils.isEmpty(response.getJwt()))
                    manager.saveJwt(RegistroActivity.this, response.getJwt());
                if (response != null && "OK".equals(response.getStatus())) {
                    getSupportFragmentManager().popBackStack();
                } else if (response != null && "NOK".equals(response.getStatus())) {
                    final com.ue.projects.framework.uecomponents.component.UEDialogModal dialog =
                            new com.ue.projects.framework.uecomponents.component.UEDialogModal(RegistroActivity.this);
                    dialog.setTextTitle("Aviso de error");
                    String descripcion = response.getData() != null ? response.getData().optString("descripcion") : "";
                    if (response.getData() != null && response.getData().optInt("codigo") == 401) {
                        dialog.setOnDismissListener(d -> {
                            manager.logoutUsuario(RegistroActivity.this);
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        });
                    } else if (TextUtils.isEmpty(descripcion)) {
                        descripcion = "Ha surgido un error desconocido, por favor, inténtalo mas tarde.";
                    }
                    dialog.setText(descripcion);
                    dialog.show();
                } else {
                    UtilUERegistro.showGenericError(RegistroActivity.this);
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                UtilUERegistro.showGenericError(RegistroActivity.this);
            }
        });
    }
}
