/*
 * Shows a sign-in wall cell with three tap targets: log in, create an account, and subscribe to
 * premium. onCreateViewHolderCell inflates the layout, and onBindViewHolderSignwallCell wires the
 * click listeners. The interface passed at bind is kept in a field and read only when a click
 * happens. When it is set, login and sign-up go through it; otherwise the holder starts
 * EMRegistroActivity for a result itself. Every tap first calls preventMultiClick and then sends
 * an analytics action through trackAction.
 */
package com.gi.elmundo.main.holders.noticias;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.fragments.RegisterNewsInterface;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.ueregistro.UERegistroManager;

public class SignwallViewHolder extends UEViewHolder {

    /**
     * Looked up once in the constructor; if the layout lacks this container, binding does nothing.
     */
    private final View mSignWallView;

    /**
     * When this is null, the login and sign-up handlers launch the registration activity
     * themselves.
     */
    private RegisterNewsInterface mRegistroNewsInterface;

    private SignwallViewHolder(View itemView) {
        super(itemView);

        mSignWallView = itemView.findViewById(R.id.signwall_container);

    }

    public static SignwallViewHolder onCreateViewHolderCell(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.signwall_item_cell, parent, false);
        return new SignwallViewHolder(v);
    }

    /**
     * The cell reacts to taps only after this runs; rebinding replaces both the listeners and the
     * stored interface.
     */
    public void onBindViewHolderSignwallCell(RegisterNewsInterface registroInterface) {
        mRegistroNewsInterface = registroInterface;

        if (mSignWallView != null) {
            mSignWallView.setVisibility(View.VISIBLE);

            // Click inicia sesión
            mSignWallView.findViewById(R.id.signwall_login).setOnClickListener(v -> {
                Utils.preventMultiClick(v);
                trackAction("signwall_click_inicia_sesion");

                // The first argument of goToLogin picks the flow: false here for login, true in
                // the create-account handler.
                if (mRegistroNewsInterface != null) {
                    mRegistroNewsInterface.goToLogin(false, "signwall");
                } else {
                    // The show-login event is sent only for a user who is not logged in, but the
                    // activity is launched either way.
                    if (getContext() != null && !UERegistroManager.getInstance().isUsuarioLogado(getContext())) {
                        StatsTracker.trackEventShowLoginWithOrigen("signwall");
                    }
                    Intent loginIntent = new Intent(getContext(), EMRegistroActivity.class);
                    // Adds the registration parameters before launching; the cast below needs the
                    // holder's context to be an Activity.
                    com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(getContext(), loginIntent);
                    ((Activity) getContext()).startActivityForResult(loginIntent, 36157);
                }
            });

            // Click crear cuenta nueva
            mSignWallView.findViewById(R.id.crearCuentaButton).setOnClickListener(v -> {
                Utils.preventMultiClick(v);
                trackAction("signwall_click_registrate");

                if (mRegistroNewsInterface != null) {
                    mRegistroNewsInterface.goToLogin(true, "signwall");
                } else {
                    if (!UERegistroManager.getInstance().isUsuarioLogado(getContext())) {
                        StatsTracker.trackEventShowLoginWithOrigen("signwall");
                    }
                    Intent loginIntent = new Intent(getContext(), EMRegistroActivity.class);
                    com.gi.elmundo.main.utils.Utils.addParamsRegisterIntent(getContext(), loginIntent);
                    // This extra asks the registration screen to open on account creation;
                    // otherwise the intent matches the login one.
                    loginIntent.putExtra("GO_CREAR_CUENTA", true);
                    ((Activity) getContext()).startActivityForResult(loginIntent, 36157);
                }
            });

            // Click suscríbete a premium
            TextView premium_info = mSignWallView.findViewById(R.id.premium_info);
            premium_info.setOnClickListener(v -> {
                Utils.preventMultiClick(v);
                trackAction("signwall_click_premium");
                // Premium taps never go through the interface; they always open PurchaseActivity
                // with no extras.
                Intent intent = new Intent(getContext(), PurchaseActivity.class);
                getContext().startActivity(intent);
            });

            // Texto
            if (Utils.isDarkTheme(getContext())) {
                // Only the dark theme replaces the text; in the light theme the layout's own text
                // stays.
                premium_info.setText(R.string.signwall_subsc_premium_dark);
            }
        }
    }

    private void trackAction(String action) {
        Analitica.sendAnalyticAction(getContext(), action);
    }

    @Override
    public boolean hasToPreload() {
        // This cell asks for no preloading.
        return false;
    }

    @Override
    public void recycleHolder() {
        return;
    }

}
