package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;

/**
 * The sign-in cell shown inside an article for readers who must sign in: login, account creation
 * and the premium purchase screen. Port of the named holders.noticias.SignwallViewHolder onto the
 * app's AdsListener (onLoginRequired(source, createAccount) = the named goToLogin); without a
 * listener the holder opens the registration screen itself. The clicks are the app's merged
 * lambda classes (ClickHandler9 17 login, ViewClickDispatcher 15 create account, ClickDispatcher4
 * 16 premium).
 */
public class SignwallCellViewHolder extends UEViewHolder {
    private final View signwallView;
    public AdsListener adsListener;

    public SignwallCellViewHolder(View itemView) {
        super(itemView);
        this.signwallView = itemView.findViewById(R.id.signwall_container);
    }

    /**
     * The listener is kept so the clicks use the one of the latest bind.
     */
    public void bind(AdsListener listener) {
        this.adsListener = listener;
        if (signwallView == null) {
            return;
        }
        signwallView.setVisibility(View.VISIBLE);
        signwallView.findViewById(R.id.signwall_login).setOnClickListener(new ClickHandler9(17, this));
        signwallView.findViewById(R.id.crearCuentaButton).setOnClickListener(new ViewClickDispatcher(15, this));
        TextView premiumInfo = signwallView.findViewById(R.id.premium_info);
        premiumInfo.setOnClickListener(new ClickDispatcher4(16, this));
        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.isDarkTheme(getContext())) {
            premiumInfo.setText(R.string.signwall_subsc_premium_dark);
        }
    }

    /** Sends the click as an analytics action ("signwall_click_inicia_sesion", ...). */
    public void trackEvent(String action) {
        AnalyticsTracker.trackEvent(getContext(), action);
    }

    /** The context the purchase screen is started from (the holder's). */
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }

    @Override
    public void recycleHolder() {
        // Nothing to release: the listeners are replaced on every bind.
    }
}
