/*
 * Handles paywall actions. Dismissal runs a stored callback; a login request passes a source
 * label, chosen from a company type, to the hosting context; choosing an option either starts a
 * purchase or shows an unavailable-product message. State lives in four untyped public fields that
 * are cast on each use, so they must hold the expected types before any callback fires. The no-arg
 * constructor leaves all four null.
 */
package unnamed;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.FlingCalculator;

import androidx.compose.animation.core.AnimationVector;

import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public final class RequestManager2 implements PaywallActionListener {
    /**
     * Expected to be a ResultSupplier, invoked on dismiss.
     */
    public Object cache;
    /**
     * Expected to be a CompanyLoader that supplies the context, click callback, items, screen
     * name, source and view holder.
     */
    public Object index;
    /**
     * Expected to be a CompanyType; it drives the login source label and the PIANO_PROMO analytics
     * case.
     */
    public Object tail;
    /**
     * Expected to be a NewsItem, passed along to the add-to-cart event.
     */
    public Object queue;

    @Override
    public void onDismiss() {
        ((ResultSupplier) cache).invoke();
    }

    @Override
    public void onLoginRequested() {
        Context context = (Context) ((CompanyLoader) this.index).context;
        // Nothing happens unless the loader's context implements AdsListener.
        if (context instanceof AdsListener) {
            AdsListener listener = (AdsListener) context;
            CompanyType companyType = (CompanyType) this.tail;
            String source;
            // The switch map turns the enum's ordinal into case numbers 1 to 14; any type without
            // a mapped case gets "paywall-estatico".
            switch (CompanyTypeMappings.$EnumSwitchMapping$0[companyType.ordinal()]) {
                case 1:
                    source = "login_especial_mejores_medicos";
                    break;
                case 2:
                    source = "login_especialuniversidades";
                    break;
                case 3:
                    source = "login_especialmasters";
                    break;
                case 4:
                    source = "login_especialcolegios";
                    break;
                case 5:
                    source = "login_especial_mejores_empresas";
                    break;
                case 6:
                    source = "login_especialricos";
                    break;
                case 7:
                    source = "login_paywallshown_piano";
                    break;
                case 8:
                    source = "login_menulateral";
                    break;
                case 9:
                    source = "login_paywallshown_manual";
                    break;
                case 10:
                    source = "login_consentmode";
                    break;
                case 11:
                    source = "login_header_piano";
                    break;
                case 12:
                    source = "login_cintillo";
                    break;
                case 13:
                    source = "login_juegos_piano";
                    break;
                case 14:
                    source = "login_modal";
                    break;
                default:
                    source = "paywall-estatico";
                    break;
            }
            // The second argument is always false here.
            listener.onLoginRequired(source, false);
        }
    }

    @Override
    public void onOptionSelected(PaywallOption option) {
        CompanyLoader companyLoader = (CompanyLoader) this.index;
        ResultSupplier onClick = companyLoader.onClick;
        Context context = (Context) companyLoader.context;
        // The loader's click callback runs before the product lookup, whether or not a product is
        // found.
        if (onClick != null) {
            onClick.invoke();
        }
        ProductItem product = PurchaseFlowHelper.getInstance(context).findPurchase(option.productId);
        if (product != null) {
            // Items are joined with ":" after nulls are dropped and with no limit, so [a, null, b]
            // gives "a:b". The last argument is "sin especificar" only for PIANO_PROMO and null
            // for every other type.
            AnalyticsTracker.sendAddToCartEvent((Context) companyLoader.context, product, (NewsItem) queue, option.offerTag, null,
                    kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.filterNotNull((List) companyLoader.items), ":", "", "", -1, "...", null), (String) companyLoader.screenName,
                    (CompanyType) tail == CompanyType.PIANO_PROMO ? "sin especificar" : null);
            // The purchase starts right after the event and the method returns, so the snackbar
            // below runs only when no product matches.
            PurchaseFlowHelper.startPurchase(context, product, null, (ItemSource) companyLoader.source, 1);
            return;
        }
        RecyclerView.ViewHolder holder = (AdViewHolder) companyLoader.holder;
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Duration -1 is Snackbar.LENGTH_SHORT; the message is skipped if the holder or
                // its item view is missing.
                Snackbar snackbar = Snackbar.make(itemView, itemView.getResources().getText(R.string.unabailable_product), -1);
                com.gi.elmundo.main.utils.ExtensionKt.customEMStyle(snackbar, true);
                snackbar.show();
            }
        }
    }

    public RequestManager2() {}
}
