/*
 * Shows the confirmation screen after a premium purchase and reports it to analytics. onCreate
 * binds the text views, makes parts of each paragraph extra-bold through AppUtils5.applyLinkSpans
 * and, for a user who is not logged in, turns the second paragraph's bold text into a link that
 * opens the registration screen under request code 1000. onActivityResult then closes this screen
 * once that login succeeds. The tracking event combines the stored product id and order id from
 * default SharedPreferences with the ad-consent state. The companion flag isActive is set in
 * onCreate and cleared in onDestroy.
 */
package com.gi.elmundo.main.activities

import android.preference.PreferenceManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.utils.addMarginsEdgeToEdgeForToolbar
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.ueregistro.UERegistroManager
import java.util.HashMap
import unnamed.AnalyticsTracker
import unnamed.AppUtils5
import unnamed.BaseActivity
import unnamed.DidomiConsentHelper
import unnamed.ProviderEntry
import unnamed.StringJoiner2
import unnamed.StringUtils4
import unnamed.ResultSupplier

class SubscriptionSuccessActivity : BaseActivity() {

    var closeButton: ImageView? = null
    var textViewTitle: TextView? = null
    var textViewStrongField: TextView? = null
    var textViewDetailsSubscriptionProvide: TextView? = null
    var textView_devices: TextView? = null


    companion object {
        /**
         * Static and volatile, so other code on any thread can read whether an instance of this
         * screen currently exists.
         */
        @Volatile
        @JvmField
        var isActive = false

        /**
         * Sends the generic click event first, then finishes and replaces the exit animation with
         * a slide down, so the screen leaves the way a bottom sheet would.
         */
        @JvmStatic
        fun closeScreen(activity: SubscriptionSuccessActivity) {
            UETrackingManager.getInstance().firebaseTracker?.trackAction(
                activity, "click_event",
                hashMapOf<String, Any>(
                    "event_category" to "envioClickGenerico", "event_label" to "cerrar pantalla postcompra"
                )
            )
            activity.finish()
            // From API 34, overrideActivityTransition with the CLOSE type sets the exit animation.
            // Older versions fall back to the deprecated overridePendingTransition.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE, 0, R.anim.slide_out_down
                )
            } else {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(0, R.anim.slide_out_down)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.bottom_sheet_subscription_success
    override fun setupViews() {}

    public override fun setupToolbar() {
        addMarginsEdgeToEdgeForToolbar { closeButton }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UERegistroManager.getInstance().onActivityResult(this, requestCode, resultCode, data)
        // This runs after UERegistroManager has processed the result, so isLoggedIn reflects a
        // login that just finished under request code 1000 (isUsuarioLogado).
        if (requestCode == 1000 && UERegistroManager.getInstance().isUsuarioLogado(this)) {
            // Closes the confirmation once the login started from the second paragraph's link has
            // completed.
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActive = true

        closeButton = findViewById(R.id.ic_close_subscription)
        textViewTitle = findViewById(R.id.text_orbyt_first_paragraph)
        textViewStrongField = findViewById(R.id.text_orbyt_second_paragraph)
        textViewDetailsSubscriptionProvide = findViewById(R.id.text_orbyt_third_paragraph)
        textView_devices = findViewById(R.id.text_premium_success_devices)

        closeButton?.setOnClickListener { closeScreen(this) }

        // Setup fonts
        val tf = ResourcesCompat.getFont(this, R.font.mundo_extra_bold)
        // If the font cannot be loaded, no spans are applied and every paragraph keeps its plain
        // layout text.
        if (tf != null) {
            textViewTitle?.let { tv ->
                val text = getString(R.string.premium_orbyt_first_paragraph_bold)
                AppUtils5.applyLinkSpans(tv, tf, listOf(ProviderEntry(text, null, null)))
            }

            // Logged-in users get the second paragraph only in bold. Anonymous users get the same
            // bold text as a coloured link.
            if (UERegistroManager.getInstance().isUsuarioLogado(this)) {
                textViewStrongField?.let { tv ->
                    AppUtils5.applyLinkSpans(
                        tv, tf, listOf(
                            ProviderEntry(
                                getString(R.string.premium_orbyt_second_paragraph_bold), null, null
                            )
                        )
                    )
                }
            } else {
                textViewStrongField?.let { tv ->
                    AppUtils5.applyLinkSpans(
                        tv, tf, listOf(
                            ProviderEntry(
                                getString(R.string.premium_orbyt_second_paragraph_bold),
                                // The link opens the login screen (portal "8", request 1000).
                                ResultSupplier {
                                    // The lambda records that the login was shown, then launches
                                    // registration for a result so onActivityResult can react to
                                    // it. It ends with an explicit Unit as its return value.
                                    AnalyticsTracker.trackLoginShown("login_postcompra")
                                    val intent = Intent(this, EMRegistroActivity::class.java)
                                    intent.putExtra("extra_registro_codigo_portal", "8")
                                    startActivityForResult(intent, 1000, null)
                                    Unit
                                }, getColor(R.color.ue_cards_link)
                            )
                        )
                    )
                }
            }

            textViewDetailsSubscriptionProvide?.let { tv ->
                AppUtils5.applyLinkSpans(
                    tv, tf, listOf(
                        ProviderEntry(
                            getString(R.string.premium_orbyt_third_paragraph_bold), null, null
                        )
                    )
                )
            }

            textView_devices?.let { tv ->
                AppUtils5.applyLinkSpans(
                    tv,
                    tf,
                    listOf(
                        ProviderEntry(
                            getString(R.string.premium_success_devices_bold), null, null
                        )
                    )
                )
            }
        }

        // Trailing empty segments are dropped before the path segments go into the tracking call
        // as an array.
        val atiArray = StringJoiner2.splitToList(0, "/", "premium/proceso/confirmacion/general")
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        // Extra tracking data. Values are nullable because the stored order id may be missing.
        val detailCap = hashMapOf<String, String?>("be_content_premium_detail" to "abierto")

        // The product of the premium purchase just made (stored by the purchase manager).
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // If no product id was stored, the lookup gets null. When no SKU comes back, the product
        // and order fields are left out.
        val currentSku = PurchaseManager.get(this).getSkuItem(preferences.getString("Premium_CurrentProductId", null))

        if (currentSku != null) {
            // Takes the first whitespace-separated token of the displayed price and turns a
            // decimal comma into a dot. For example, "9,99 €" becomes "9,99" and then "9.99".
            val price = (StringJoiner2.splitToList(
                    0,
                    "\\s+",
                    currentSku.price ?: ""
                ).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).replace(",", ".")
            // Fields separated by semicolons: category, product name with the SKU's string form
            // appended, quantity 1, and price.
            detailCap["&&products"] = "Suscripciones Premium;El Mundo Premium.$currentSku;1;$price"

            // The order id stored with the purchase.
            val ordId = preferences.getString("Premium_CurrentOrderId", null)
            detailCap["purchaseid"] = ordId
        }

        // Always starts with "sin publi", followed by the consent result, for example "sin publi -
        // consent accept".
        val pubDim =
            "sin publi" + if (DidomiConsentHelper.hasDisabledConsent(this)) " - consent denied" else " - consent accept"
        detailCap["be_page_publi"] = pubDim

        // Reports the page with the path array, the page name "confirmacion premium", the section
        // values "premium" and "proceso", a default URL built from the same name, an empty map and
        // the extra data gathered above.
        AppUtils5.sendDualTrackingEvent(
            this, atiArray, null, "confirmacion premium",
            "premium", "proceso", null, null, null, null, false, false,
            AppUtils5.buildDefaultUrl("confirmacion premium"), HashMap(), detailCap
        )
    }

    override fun onDestroy() {
        // The flag is cleared before the base class finishes its teardown.
        isActive = false
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Tracking is paused each time the screen leaves the foreground.
        AppUtils5.pauseTracking()
    }
}
