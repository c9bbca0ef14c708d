/*
 * Connects an activity to the purchase flow kept by PurchaseFlowHelper. initBilling starts a
 * billing client connection only when that helper holds no purchases and Google Play services are
 * present; otherwise it goes straight to the onBillingInitialized hook. Successful purchase
 * updates are each passed to handlePurchase and then checked with verifyPurchases; on success the
 * presenter is notified and the premium success screen is shown. launchRegistration opens
 * EMRegistroActivity under request code 1000, and onActivityResult refreshes the presenter's
 * fragments when that request returns.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.gi.elmundo.main.activities.EMRegistroActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class BillingBaseActivity extends BaseActivity implements ItemSource {

    /**
     * May be null; cleanUpPresenter skips it then, and onActivityResult passes it to
     * refreshFragments as it is.
     */
    public BaseVisibilityFragment presenter;

    @Override
    public final List getItems() {
        // A null list from the helper becomes a new empty list, so callers never get null.
        ArrayList purchases = PurchaseFlowHelper.getInstance(this).purchases;
        return purchases != null ? purchases : new ArrayList();
    }

    public final void applyWindowInsets() {
        // As the named SpecialPremiumBaseActivity.updatePaddingInsets: the content view gets the
        // system bar margins and the toolbar the status bar height.
        com.gi.elmundo.main.utils.ExtensionKt.addMarginsEdgeToEdgeForToolbar(this, () -> this.toolbar);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Response code 0 is the billing library's OK. A failed result, a null or empty list, or a
        // fragment manager that has already saved its state sends the update to the superclass
        // instead.
        if (result.getResponseCode() == 0 && list != null && !list.isEmpty() && !this.getSupportFragmentManager().isStateSaved()) {
            for (Purchase purchase : list) {
                this.handlePurchase(purchase);
            }
            // verifyPurchases sees the whole list after every purchase in it was handled, and only
            // a true result leads to cleanUpPresenter.
            boolean b = this.verifyPurchases(result, list);
            if (b) {
                this.cleanUpPresenter();
            }
        } else {
            super.onPurchasesUpdated(result, list);
        }
    }

    public void cleanUpPresenter() {
        if (this.presenter != null) {
            this.presenter.getClass();
            this.presenter.notifyChildrenVisible();
        }
        this.showPremiumSuccess();
    }

    public void onBillingInitialized() {
    }

    public final void initBilling() {
        ArrayList purchases = PurchaseFlowHelper.getInstance(this).purchases;
        // If purchases are already loaded, no connection is made and the hook runs at once.
        if (purchases == null || purchases.isEmpty()) {
            Log.d(this.getClass().getSimpleName(), "initBilling");
            if (Utils.isGmsAvailable(this)) {
                getBillingClient(this).startConnection(new BillingInitListener(this));
            } else {
                // Without Google Play services no connection is tried, but subclasses still get
                // the hook.
                this.onBillingInitialized();
            }
        } else {
            this.onBillingInitialized();
        }
    }

    @Override
    public boolean shouldRestartOnPurchase() {
        return false;
    }

    /**
     * Falls back from the item's code to its parent's code, then to the parent's label. An item
     * with code "" whose parent has code "news" gives "news". A null item, or a parent that is not
     * a MenuItem2, gives "".
     */
    public static String getDisplayName(MenuItem2 menuItem2) {
        String code = menuItem2 != null ? menuItem2.code : null;
        if (code == null || code.length() == 0) {
            Object parent = menuItem2 != null ? menuItem2.parent : null;
            if (parent instanceof MenuItem2) {
                MenuItem2 menuItem3 = (MenuItem2) parent;
                if (menuItem3.code != null && menuItem3.code.length() > 0) {
                    String code2 = menuItem3.code;
                    code2.getClass();
                    return code2;
                } else if (menuItem3.label != null) {
                    return menuItem3.label;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } else {
            return code;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. The refresh runs only for results of the request that
        // launchRegistration starts.
        if ((resultCode == -1 || resultCode == 1060) && requestCode == 1000) {
            BaseActivity.refreshFragments(this.presenter);
        }
    }

    public final void launchRegistration(String string, boolean b) {
        // The login-shown event is tracked only for users who are not yet logged in.
        if (!UERegistroManager.isLoggedIn(this)) {
            AnalyticsTracker.trackLoginShown(string);
        }
        Intent intent = new Intent(this, EMRegistroActivity.class);
        Utils.addParamsRegisterIntent(this, intent);
        intent.putExtra("GO_CREAR_CUENTA", b);
        this.startActivityForResult(intent, 1000, null);
    }
}
