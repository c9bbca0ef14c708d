/*
 * Shows a bottom-sheet dialog tied to the Didomi consent notice, with an accept button, a premium
 * button and a login or change-account link. onCreateView inflates the layout, caches its views
 * and wires their click listeners. onResume refreshes the login text from the stored login state,
 * and once the user is subscribed, has a purchase, has the purchase helper's consent flag or has
 * consent, it records disagree-to-all in Didomi and closes the sheet. showRegistrationScreen opens
 * the registration activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import io.didomi.sdk.Didomi;

public final class RejectedCmpDialogFragment extends BottomSheetDialogFragment {
    /**
     * The view fields stay null until onCreateView runs and stay null if the layout lacks the id,
     * so every use checks them.
     */
    public TextView loginButton;
    public TextView premiumText;
    public View progressBar;
    public AppCompatButton acceptButton;
    public AppCompatButton premiumButton;
    public LinearLayout offersContainer;
    public final String sourceTag;

    public RejectedCmpDialogFragment(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Reports a login-shown event only when no user is logged in; the registration screen opens in
     * both cases.
     */
    public final void showRegistrationScreen() {
        UERegistroManager registrationManager = UERegistroManager.getInstance();
        FragmentActivity activity = getActivity();
        registrationManager.getClass();
        if (!UERegistroManager.isLoggedIn(activity)) {
            String str;
            // Source name reported when the login screen is shown
            switch (CompanyTypeMappings.$EnumSwitchMapping$0[11]) {
                case 1 -> {
                    str = "login_especial_mejores_medicos";
                }
                case 2 -> {
                    str = "login_especialuniversidades";
                }
                case 3 -> {
                    str = "login_especialmasters";
                }
                case 4 -> {
                    str = "login_especialcolegios";
                }
                case 5 -> {
                    str = "login_especial_mejores_empresas";
                }
                case 6 -> {
                    str = "login_especialricos";
                }
                case 7 -> {
                    str = "login_paywallshown_piano";
                }
                case 8 -> {
                    str = "login_menulateral";
                }
                case 9 -> {
                    str = "login_paywallshown_manual";
                }
                case 10 -> {
                    str = "login_consentmode";
                }
                case 11 -> {
                    str = "login_header_piano";
                }
                case 12 -> {
                    str = "login_cintillo";
                }
                case 13 -> {
                    str = "login_juegos_piano";
                }
                case 14 -> {
                    str = "login_modal";
                }
                default -> {
                    str = "paywall-estatico";
                }
            }
            AnalyticsTracker.trackLoginShown(str);
        }
        Intent intent = new Intent(getActivity(), EMRegistroActivity.class);
        com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(getActivity(), intent);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; the custom theme supplies the sheet's look.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        // The window can be null, so the 0.4 dim is applied only when it exists.
        if (window != null) {
            window.setDimAmount(0.4f);
        }
        // The listener receives both the dialog and this fragment.
        onCreateDialog.setOnShowListener(new DialogShowListener(onCreateDialog, this));
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_cmp_rejected, viewGroup);
        this.loginButton = (TextView) viewInflate.findViewById(R.id.cmp_rej_iniciar_sesion_btn);
        this.premiumText = (TextView) viewInflate.findViewById(R.id.cmp_rej_premium_txt);
        this.progressBar = viewInflate.findViewById(R.id.cmp_progress_bar);
        this.acceptButton = (AppCompatButton) viewInflate.findViewById(R.id.didomi__btn__accept);
        this.premiumButton = (AppCompatButton) viewInflate.findViewById(R.id.premium_access_button);
        this.offersContainer = (LinearLayout) viewInflate.findViewById(R.id.cmp_rej_offers_container);
        // The accept label comes from the stored master config only when config, consent config
        // and text are all present; a null at any step falls back to the string resource.
        String textAcceptScreenLock = null;
        MasterManager masterManager = MasterManager.loadFromPreferences(getContext());
        UeConfig config = masterManager.getConfig();
        if (config != null) {
            UeDidomiConfig consentConfig = config.getUeDidomiConfig();
            if (consentConfig != null) {
                textAcceptScreenLock = consentConfig.getTextAcceptScreenLock();
            }
        }
        TextView textView = this.acceptButton;
        if (textView != null) {
            if (textAcceptScreenLock == null) {
                textAcceptScreenLock = getString(R.string.accept_and_acces_em);
            }
            textView.setText(textAcceptScreenLock);
        }
        View view = this.acceptButton;
        if (view != null) {
            view.setOnClickListener(new ClickListener2(2, this));
        }
        View view2 = this.premiumButton;
        if (view2 != null) {
            view2.setOnClickListener(new ClickActionListener(1, this));
        }
        View view3 = this.loginButton;
        if (view3 != null) {
            view3.setOnClickListener(new ClickHandler7(1, this));
        }
        return viewInflate;
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so the labels and the dismissal check reflect a login or purchase
        // made while the sheet was covered, for example by the registration screen.
        super.onResume();
        UERegistroManager registrationManager0 = UERegistroManager.getInstance();
        Context context = getContext();
        registrationManager0.getClass();
        boolean loggedIn = UERegistroManager.isLoggedIn(context);
        UERegistroManager registrationManager = UERegistroManager.getInstance();
        FragmentActivity activity = getActivity();
        registrationManager.getClass();
        // The email is read before the branch even though only the logged-in branch shows it.
        String pref = UERegistroManager.getPref(activity, "email");
        // Logged in: the premium text shows the stored email aligned to the start (8388611 is
        // Gravity.START) and the link offers to change account; otherwise the text aligns to the
        // end (8388613, Gravity.END) and the link offers login.
        if (loggedIn) {
            TextView textView = this.premiumText;
            if (textView != null) {
                textView.setText(pref);
            }
            TextView textView2 = this.premiumText;
            if (textView2 != null) {
                textView2.setGravity(8388611);
            }
            TextView textView3 = this.loginButton;
            if (textView3 != null) {
                textView3.setText(getString(R.string.change_account));
            }
        } else {
            TextView textView4 = this.premiumText;
            if (textView4 != null) {
                textView4.setGravity(8388613);
            }
            TextView textView5 = this.loginButton;
            if (textView5 != null) {
                textView5.setText(getString(R.string.inicia_sesi_n));
            }
        }
        UERegistroManager registrationManager2 = UERegistroManager.getInstance();
        FragmentActivity activity2 = getActivity();
        registrationManager2.getClass();
        boolean subscribed = UERegistroManager.isSubscribed(activity2);
        // Both purchase checks fetch the purchase helper for the current activity.
        boolean hasPurchase = PurchaseFlowHelper.getInstance(getActivity()).hasAnySubscription();
        boolean premium = PurchaseFlowHelper.getInstance(getActivity()).consentFlag;
        UERegistroManager registrationManager3 = UERegistroManager.getInstance();
        FragmentActivity activity3 = getActivity();
        registrationManager3.getClass();
        boolean consent = UERegistroManager.hasConsent(activity3);
        // Any single flag is enough; disagree-to-all is recorded before the sheet is dismissed and
        // the notice hidden.
        if (subscribed || hasPurchase || premium || consent) {
            Didomi.Companion.getInstance().setUserDisagreeToAll();
            dismiss();
            Didomi.Companion.getInstance().hideNotice();
        }
    }
}
