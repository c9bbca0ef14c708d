/*
 * Shows the subscription paywall. Once the master configuration is available and the device is
 * online, it connects the billing client, loads the store products, and then loadOffers pairs each
 * configured web subscription with its store product, marks the one the user already holds and
 * fills in the offer list, special offer banner, headings and links. The screen starts with only
 * the progress view shown; loadOffers ends with the offers shown and showError ends with the error
 * view shown, and both can be reached from billing or store callbacks posted to the UI thread.
 * purchaseItems keeps the last store answer, so a rebuild after a purchase or after a result with
 * code 1000 reuses it without asking the store again.
 */
package com.gi.elmundo.main.activities

import com.ue.projects.framework.uecoreeditorial.utils.ConnectionUtils
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.inAppPurchases.PremiumOffer
import com.gi.elmundo.main.holders.paywall.adapter.OffersAdapter
import com.gi.elmundo.main.purchases.ISkuItem
import com.gi.elmundo.main.purchases.ProductsCallback
import com.gi.elmundo.main.purchases.PurchaseListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.widgets.SpacingRecyclerView
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.ueregistro.UERegistroManager
import unnamed.BaseActivity
import unnamed.BulletListAdapter
import unnamed.ClickHandler9
import unnamed.ColorUtils2
import unnamed.EventCallback2
import unnamed.ItemSource
import unnamed.StringUtils3
import unnamed.StringUtils4
import unnamed.UEApplication

class PurchaseActivity : BaseActivity(), ItemSource, PurchaseListener {

    var errorView: View? = null
    var progressView: View? = null
    var offersRecycler: SpacingRecyclerView? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var loginLinkView: TextView? = null

    var specialOfferText: TextView? = null
    var specialOfferButton: Button? = null
    var specialOfferContainer: LinearLayout? = null
    var specialOfferImage: ImageView? = null

    var faqView: TextView? = null
    var termsView: TextView? = null
    var privacyView: TextView? = null
    var termsList: RecyclerView? = null

    /**
     * Last product list from the store, null until loadInventory gets an answer; an offer whose
     * idApp finds no product here gets a null product and is then dropped by
     * getProductsAvailableOrdered.
     */
    var purchaseItems: List<ISkuItem>? = null
    /**
     * Origin of the purchase read from the intent extra, empty when the extra is missing; it is
     * passed on to OffersAdapter.
     */
    var purchaseFrom: String? = null

    override fun getItems(): List<ISkuItem>? = purchaseItems

    /**
     * Also picks the orientation: free rotation on tablets, portrait with sensor flipping on
     * phones; on phones onCreate later replaces this setting.
     */
    override fun getLayoutId(): Int {
        if (resources.getBoolean(R.bool.device_is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        return R.layout.activity_purchase
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UERegistroManager.getInstance().onActivityResult(this, requestCode, resultCode, data)
        // The registration manager handles the result first; request code 1000 then rebuilds the
        // offers from the stored product list.
        if (requestCode == 1000) {
            loadOffers()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        errorView = findViewById(R.id.ue_cms_item_error_view)
        progressView = findViewById(R.id.ue_cms_item_progress_view)
        offersRecycler = findViewById(R.id.purchase__rw__offers_available)
        titleView = findViewById(R.id.purchase__lb__title)
        subtitleView = findViewById(R.id.purchases__lb__subtitle)

        specialOfferContainer = findViewById(R.id.purchase__container__special_offer)
        specialOfferText = findViewById(R.id.purchase__lb__special_offer)
        specialOfferButton = findViewById(R.id.purchase__btn__special_offer)
        specialOfferImage = findViewById(R.id.purchase__img__special_offer)

        loginLinkView = findViewById(R.id.purchase__lb__login_link)

        faqView = findViewById(R.id.purchase__lb__faq)
        privacyView = findViewById(R.id.purchase__lb__privacy)
        termsView = findViewById(R.id.purchase__lb__terms)
        termsList = findViewById(R.id.purchase__terms__list)


        // On phones the orientation set in getLayoutId is replaced with unspecified; an
        // IllegalStateException from that assignment is printed and ignored.
        if (!resources.getBoolean(R.bool.device_is_tablet)) {
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }

        if (toolbar != null) {
            toolbar?.setNavigationOnClickListener { finish() }
            setSupportActionBar(toolbar)
        }

        val bundle = intent.extras
        purchaseFrom = bundle?.getString("purchaseFrom") ?: ""

        // Start state: only the progress view shows until loadOffers or showError swaps it.
        errorView?.visibility = View.GONE
        offersRecycler?.visibility = View.INVISIBLE
        progressView?.visibility = View.VISIBLE

        // The configuration must be loaded first because loadOffers reads the premium config from
        // it; a failure event while loading shows the error instead.
        if (MasterManager.isReady()) {
            loadContent()
        } else {
            UEApplication.instance.requestData(this, Utils.getAppVersionCode(this), object : EventCallback2 {
                override fun onDone() {
                    loadContent()
                }

                override fun onEvent(message: String?) {
                    showError()
                }
            })
        }
    }

    fun loadContent() {
        // Offline, billing is never started, so the progress view stays until something else calls
        // loadOffers or showError.
        if (ConnectionUtils.isNetworkAvailable(this)) {
            initBilling()
        }
    }

    /**
     * Connects the billing client when needed, then loads the store products of the offers. A
     * failed connection shows the error view.
     */
    override fun initBilling() {
        val billingClient = newBilling()
        if (billingClient.isReady) {
            loadInventory()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        loadInventory()
                    } else {
                        // View changes are posted to the UI thread instead of running inside the
                        // billing listener.
                        runOnUiThread { showError() }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    runOnUiThread { showError() }
                }
            })
        }
    }

    /**
     * Asks PurchaseManager for the products using the billing client; on success the list is
     * stored and the offers are built, and on failure the error view shows.
     */
    private fun loadInventory() {
        PurchaseManager.get(this).getInventory(this, newBilling(), object : ProductsCallback {
            override fun onInventoryLoaded(skuList: List<ISkuItem>?) {
                // The store may answer on a billing thread.
                runOnUiThread {
                    purchaseItems = skuList
                    loadOffers()
                }
            }

            override fun onError() {
                runOnUiThread { showError() }
            }
        })
    }

    /**
     * Builds the paywall from the premium config and the stored products. If no subscriptions are
     * configured, it shows the error and returns before the final visibility switch.
     */
    fun loadOffers() {
        val isUserLogged = UERegistroManager.getInstance().isPremiumWeb(this)
        val premiumConfig = UEMaster.getMaster(this).getmConfig()?.premiumConfig

        //si no obtenemos datos de subscripciones e ids es que hay error al obtenerlos desde la inicializacion
        //se deberia mostrar mensaje o ui de error
        if (premiumConfig?.subscriptionWeb.isNullOrEmpty()) {
            showError()
            return
        } else {
            // The id of the product already held: the id saved in preferences when the store
            // reports premium, else the web subscription id when the user is premium on the web,
            // otherwise null.
            var idClient = if (PurchaseManager.get(this).isPremium) PreferenceManager.getDefaultSharedPreferences(this).getString("Premium_CurrentProductId", null) else null
            if (idClient == null && isUserLogged) {
                idClient = UERegistroManager.getInstance().getSuscriptionId(this)
            }

            val subscriptionOffers: MutableList<PremiumOffer> = ArrayList()
            premiumConfig?.subscriptionWeb?.forEach { subscription ->
                val idApp = subscription.idApp
                // Matches idApp to the product id ignoring case. No match, or null purchaseItems,
                // gives a null product.
                val purchaseItem: ISkuItem? = purchaseItems?.firstOrNull { idApp?.equals(it.code, true) == true }
                // An offer is marked current when its id equals idClient, using web ids for
                // web-premium users and app ids otherwise; e.g. a web user whose subscription id
                // is W2 gets the entry with idWeb W2 marked.
                val idSubscription = if (isUserLogged) subscription.idWeb else subscription.idApp
                subscriptionOffers.add(PremiumOffer(purchaseItem, subscription, StringUtils3.areEqual(idClient, idSubscription)))
            }

            // Only offers with a store product reach the adapter, cheapest first.
            offersRecycler?.adapter = OffersAdapter(
                getProductsAvailableOrdered(this, subscriptionOffers),
                null,
                this,
                purchaseFrom ?: "",
                null
            )


            //special offers
            if (MasterManager.isReady()) {
                val specialOffer = UEMaster.getMaster(this).getmConfig()?.premiumConfig?.specialOffer
                if (specialOffer != null) {
                    specialOfferContainer?.visibility = View.VISIBLE
                    specialOfferButton?.text = specialOffer.textButton ?: ""
                    specialOfferButton?.setOnClickListener { Utils.openOnWeb(this, specialOffer.link) }
                    specialOfferText?.text = Html.fromHtml(specialOffer.text ?: "", Html.FROM_HTML_MODE_LEGACY)

                    // An empty icon hides the image, an icon starting with http is loaded from the
                    // network, and anything else is looked up as a drawable name, where a 0 id
                    // hides the image.
                    if (specialOffer.icon.isNullOrEmpty()) {
                        specialOfferImage?.visibility = View.GONE
                    } else {
                        val specialOfferImageS = specialOffer.icon
                        if (specialOfferImageS != null && StringUtils4.startsWith(specialOfferImageS, "http", false)) {
                            UEImageLoader.loadImage(this, specialOffer.icon, specialOfferImage)
                        } else {
                            Utils.getImageResourceIdFromName(this, specialOffer.icon).also {
                                if (it != 0) {
                                    specialOfferImage?.setImageResource(it)
                                } else {
                                    specialOfferImage?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }

            val isLoggedIn = UERegistroManager.getInstance().isUsuarioLogado(this)
            val isPremium = PurchaseManager.get(this).isPremium

            // Three heading sets: premium (store or web) and logged in shows the profile link;
            // premium but not logged in invites signing in to sync; not premium offers becoming
            // premium, with the profile link or a login prompt depending on login.
            if (isPremium || isUserLogged) {
                if (isLoggedIn) {
                    titleView?.setText(R.string.ya_soy_premium)
                    subtitleView?.setText(R.string.sesion_iniciada)
                    loginLinkView?.setText(R.string.ver_perfil_paywall)
                } else {
                    titleView?.setText(R.string.usuario_ya_premium)
                    subtitleView?.setText(R.string.ya_tienes_cuenta)
                    loginLinkView?.setText(R.string.ini_ses_sincroniza_web)
                }
            } else {
                titleView?.setText(R.string.hazte_premium)
                subtitleView?.setText(R.string.acceso_ilimitado_prem)
                loginLinkView?.setText(if (isLoggedIn) R.string.ver_perfil_paywall else R.string.ini_ses_si_eres_prem_purchase_activity)
            }

            // Offline, the subtitle and the login link are hidden.
            ConnectionUtils.isNetworkAvailable(this).let { internet ->
                subtitleView?.visibility = if (internet) View.VISIBLE else View.GONE
                loginLinkView?.visibility = if (internet) View.VISIBLE else View.GONE
            }


            loginLinkView?.setOnClickListener(ClickHandler9(15, this))
            // FAQ, privacy and terms labels each open their page in the web when tapped.
            faqView?.let {
                ColorUtils2.setLinkAction(it) { v -> Utils.openOnWeb(this, v, "https://support.example") }
            }
            privacyView?.let {
                ColorUtils2.setLinkAction(it) { v -> Utils.openOnWeb(this, v, "https://www.newspaper.example/registro/privacidad.html") }
            }
            termsView?.let {
                ColorUtils2.setLinkAction(it) { v -> Utils.openOnWeb(this, v, "https://www.portal.example/registro/avisolegal.html") }
            }

            termsList?.adapter = BulletListAdapter(resources.getStringArray(R.array.subscription_terms))
        }

        // Reached only when the config had subscriptions: offers shown, error and progress hidden.
        offersRecycler?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        progressView?.visibility = View.INVISIBLE
    }

    /**
     * Both initBilling and loadInventory get their billing client from here.
     */
    override fun newBilling(): BillingClient = metadata

    override fun getSkuItems(): List<ISkuItem>? = purchaseItems

    /**
     * A purchase made from this screen: the offers are rebuilt so the bought one shows as held.
     */
    override fun onSubscriptionCompleted() {
        runOnUiThread { loadOffers() }
    }

    /**
     * Sets the error text, shows the error view and hides the offers and progress; a later
     * loadOffers reverses this.
     */
    fun showError() {
        findViewById<TextView>(R.id.ue_cms_item_error_text_2)?.text = getString(R.string.purchase_error_text)
        errorView?.visibility = View.VISIBLE
        offersRecycler?.visibility = View.INVISIBLE
        progressView?.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * The offers the store can sell (a product was found for their idApp), cheapest first. An
         * offer whose product is among the store purchases is marked as the one already held.
         */
        @JvmStatic
        fun getProductsAvailableOrdered(context: Context, offers: List<PremiumOffer>?): List<PremiumOffer> {
            val purchaseManager = PurchaseManager.get(context)
            // Offers without a store product are dropped.
            val available = offers.orEmpty().filter { it.skuItem != null }
            // Marks in place every offer whose product code PurchaseManager reports as purchased,
            // so the caller's PremiumOffer objects change; an offer already marked stays marked.
            available.forEach { offer ->
                if (!offer.isSubscriber && purchaseManager.isSubscribedPurchased(offer.skuItem?.code)) {
                    offer.isSubscriber = true
                }
            }
            // Ascending by detailedPrice, with a missing price last; e.g. 4990, null, 999 gives
            // 999, 4990, null, and the stable sort keeps config order for equal prices.
            return available.sortedBy { it.skuItem?.detailedPrice ?: Long.MAX_VALUE }
        }
    }
}
