/*
 * Decides how a premium-content activity starts, then handles login and purchase results for it.
 * initBilling checks whether billing is needed and which mobile services the device has, then
 * connects to Google Play Billing or loads the HMS inventory. Every branch, on success or failure,
 * ends in loadData, so content loads even without store access. Purchase updates go to
 * onSuccessPurchase, and when the premium state changes, onSubscriptionCompleted refreshes
 * mFragment's children and shows a success message. Login opens the registration activity, and its
 * result tells mFragment that the login state changed.
 */
package com.gi.elmundo.main.activities

import android.content.Intent
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.fragments.RegisterNewsInterface
import com.gi.elmundo.main.purchases.ISkuItem
import com.gi.elmundo.main.purchases.ProductsCallback
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.addMarginsEdgeToEdgeForToolbar
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.ueregistro.UERegistroManager

open class SpecialPremiumBaseActivity : BaseActivity(), PurchaseListener, RegisterNewsInterface {

    /**
     * Fragment shown by the activity, which this class only reads; login and subscription changes
     * are passed to it, and when it is null nothing is notified.
     */
    protected var mFragment: Fragment? = null

    override fun initBilling() {
        // When billing isn't needed, data loads at once without contacting any store.
        if (PurchaseManager.get(this).isBillingNeeded) {
            Log.d(javaClass.simpleName, "initBilling")
            when {
                // GMS is checked before HMS, so a device with both uses Google Play Billing.
                Utils.isGmsAvailable(this) -> {
                    val billingClient = newBilling(this)

                    billingClient?.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            // Only an OK setup code loads the inventory first; any other code goes
                            // straight to loadData.
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                // The BillingClient is ready. You can query purchases here.
                                loadInventory()
                            } else {
                                loadData()
                            }
                        }

                        // A lost service connection is handled like a failed setup and still loads
                        // content.
                        override fun onBillingServiceDisconnected() {
                            loadData()
                        }

                    })
                }
                Utils.isHmsAvailable(this) -> {
                    // The HMS product list is not used here; both outcomes only load data.
                    PurchaseManager.get(this).getHmsInventory(this, object : ProductsCallback {
                        override fun onInventoryLoaded(products: List<ISkuItem>) {
                            loadData()
                        }

                        override fun onError() {
                            loadData()
                        }
                    })
                }
                else -> {
                    loadData()
                }
            }
        } else {
            loadData()
        }
    }

    /**
     * Runs after a successful Google billing setup; asks PurchaseManager for the inventory with a
     * client from newBilling() and loads data whatever the outcome.
     */
    private fun loadInventory() {
        PurchaseManager.get(this).getInventory(this, newBilling(), object : ProductsCallback {
            override fun onInventoryLoaded(skus: List<ISkuItem>) {
                loadData()
            }

            override fun onError() {
                loadData()
            }

        })
    }

    /**
     * Logs a login-shown event with its origin only for users who are not logged in, then opens
     * the registration screen, passing goToCreateAccount as the GO_CREAR_CUENTA extra.
     */
    override fun goToLogin(goToCreateAccount: Boolean, origen: String) {
        with(UERegistroManager.getInstance()) {
            if (!isUsuarioLogado(this@SpecialPremiumBaseActivity)) {
                StatsTracker.trackEventShowLoginWithOrigen(origen)
            }
        }
        val intent = Intent(this, EMRegistroActivity::class.java)
            .apply {
                Utils.addParamsRegisterIntent(this@SpecialPremiumBaseActivity, this)
                putExtra("GO_CREAR_CUENTA", goToCreateAccount)
            }
        // The registration result comes back through onActivityResult.
        ActivityCompat.startActivityForResult(this, intent, 1000, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the result comes from registration, mFragment is told the login state may have
        // changed.
        if (Utils.isFromRegistro(resultCode, requestCode)) {
            notifyLoginStatusChanged(mFragment)
        }
    }

    /**
     * Picks the item's own titleNav if not empty, else the parent's titleNav, else the parent's
     * name, else an empty string; an item with empty titleNav under a parent with empty titleNav
     * and name "Sports" gives "Sports", and a null item or a parent that is not a MenuItem gives
     * "".
     */
    protected fun getTitleByMenuItem(menuItem: MenuItem?) = when {
        !menuItem?.titleNav.isNullOrEmpty() -> menuItem?.titleNav
        (menuItem?.parent != null && menuItem.parent is MenuItem) -> {
            (menuItem.parent as MenuItem).let {
                when {
                    !it.titleNav.isNullOrEmpty() -> it.titleNav!!
                    else -> it.name ?: ""
                }
            }
        }
        else -> ""
    }

    override fun getMainLayout() = -1

    override fun updatePaddingInsets() {
        addMarginsEdgeToEdgeForToolbar { mToolbar }
    }

    /**
     * Empty by default; subclasses override it to load their content, and every billing path ends
     * here.
     */
    protected open fun loadData() {
    }

    override fun refreshData() {}
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Purchases are handled here only with an OK code, a non-empty list and fragment state not
        // yet saved; anything else goes to the parent handler.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                !purchases.isNullOrEmpty() &&
                !supportFragmentManager.isStateSaved) {

            purchases.forEach { purchase ->
                onSuccessPurchase(purchase)
            }

            // onSubscriptionCompleted runs once for the whole batch, and only when
            // updatePremiumState returns true.
            if (updatePremiumState(billingResult, purchases)) {
                onSubscriptionCompleted()
            }
        } else {
            super.onPurchasesUpdated(billingResult, purchases)
        }
    }

    /**
     * Falls back to a new empty list when PurchaseManager has no items, so callers never get null.
     */
    override fun getSkuItems(): MutableList<ISkuItem> =
            PurchaseManager.get(this).items ?: mutableListOf<ISkuItem>()


    override fun onSubscriptionCompleted() {
        (mFragment as? UEBaseFragment)?.refreshDataChildren()
        showSubscriptionSuccess()
    }

    /**
     * Returns false, so no app reload is requested after a purchase; content is refreshed through
     * onSubscriptionCompleted instead.
     */
    override fun reloadAppAfterSuccessPurchase(): Boolean {
        return false
    }
}
