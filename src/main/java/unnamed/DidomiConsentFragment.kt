/*
 * Shows a consent notice screen and adapts it to the user's account. onViewCreated binds the
 * views, reads the origin and screen-lock options from the arguments, wires the login link, shows
 * the progress bar, logs an impression and hands the fragment and view to a callback that Didomi
 * runs once ready. onResume runs after onViewCreated, so the views it labels are already bound by
 * the time it fills in button and account texts. onDestroy resets the drawer lock on the hosting
 * main activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.drawerlayout.widget.DrawerLayout
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.MainContainerActivity
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import io.didomi.sdk.Didomi

class DidomiConsentFragment : BaseVisibilityFragment() {
    @JvmField var settingsButton: AppCompatButton? = null
    @JvmField var descriptionText: TextView? = null
    @JvmField var titleText: TextView? = null
    /**
     * Origin label from the "from" argument, passed to the impression event; empty when there are
     * no arguments or the key is absent.
     */
    @JvmField var originFrom = ""
    @JvmField var progressBar: View? = null
    @JvmField var vendorsCountText: TextView? = null
    @JvmField var acceptButton: AppCompatButton? = null
    var loginText: TextView? = null
    var premiumText: TextView? = null
    /**
     * Taken from the "openScreenLock" argument, defaulting to false when absent.
     */
    @JvmField var openScreenLock = false
    override fun getLayoutResId(): Int {
        return R.layout.fragment_didomi
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a MainContainerActivity host has a drawer to reset; LOCK_MODE_UNDEFINED drops any
        // explicit lock, and a missing menu fragment or drawer skips the call.
        if (getActivity() is MainContainerActivity) {
            val menuFragment = (getActivity() as MainContainerActivity).menuFragment
            menuFragment?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
        }
    }

    override fun onResume() {
        super.onResume()
        val registroManager = UERegistroManager.getInstance()
        val isUserLogGued = UERegistroManager.isLoggedIn(
            context
        )
        val purchaseFlowHelper = PurchaseFlowHelper.getInstance(context)
        // A user counts as subscribed when either the purchase helper or the registration manager
        // reports a subscription.
        val isUserWithSubscription = purchaseFlowHelper.hasAnySubscription() ||
                UERegistroManager.isSubscribed(context)
        val masterManager = MasterManager.loadFromPreferences(context)
        val config = masterManager.config
        // With no stored config both labels stay null and fall back to string resources below.
        val didomiConfig = config?.ueDidomiConfig
        var cancelButtonText: String? = null
        var acceptButtonText: String? = null
        // Subscribers get the Subs variants with no cross-fallback, so a subscriber whose
        // textCancelSubs is null sees R.string.config even when textCancel is set.
        if (isUserWithSubscription) {
            cancelButtonText = didomiConfig?.textCancelSubs
            acceptButtonText = didomiConfig?.textAcceptSubs
        } else {
            cancelButtonText = didomiConfig?.textCancel
            acceptButtonText = didomiConfig?.textAccept
        }
        settingsButton?.text = if (cancelButtonText != null) cancelButtonText else getString(R.string.config)
        acceptButton?.text = if (acceptButtonText != null) acceptButtonText else getString(R.string.accept)
        if (isUserLogGued) {
            val userEmail = UERegistroManager.getPref(getActivity(), "email")
            premiumText?.text = userEmail
            loginText?.text = getString(R.string.change_account)
            // For a logged-in user with a consent flag from either source, every purpose is
            // refused and the notice is hidden.
            if (PurchaseFlowHelper.getInstance(getActivity()).consentFlag ||
                UERegistroManager.hasConsent(getActivity())
            ) {
                Didomi.getInstance().setUserDisagreeToAll()
                Didomi.getInstance().hideNotice()
            }
        } else {
            premiumText?.text = getString(R.string.eres_subscriptor)
            loginText?.text = getString(R.string.login_in)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = getArguments()
        originFrom = if (args != null) args.getString("from") ?: "" else ""
        openScreenLock = if (args != null) args.getBoolean("openScreenLock", false) else false
        descriptionText = view.findViewById<TextView>(R.id.didomi__lb__description)
        titleText = view.findViewById<TextView>(R.id.didomi__lb__title)
        vendorsCountText = view.findViewById<TextView>(R.id.didomi__text_vendors_count)
        acceptButton = view.findViewById<AppCompatButton>(R.id.didomi__btn__accept)
        settingsButton = view.findViewById<AppCompatButton>(R.id.didomi__btn__setting)
        progressBar = view.findViewById<View>(R.id.didomi__progressbar)
        loginText = view.findViewById<TextView>(R.id.didomi__iniciar_sesion_btn)
        premiumText = view.findViewById<TextView>(R.id.didomi__premium_txt)
        loginText?.setOnClickListener(ClickDispatcher6(6, this))
        progressBar?.setVisibility(View.VISIBLE)
        AnalyticsTracker.trackConsentPopup(getContext(), "impression", originFrom, null)
        Didomi.getInstance().onReady(DidomiReadyCallback(this, view))
    }
}
