/*
 * Base for the app's screens on top of UEMainActivity: it runs in-app purchases, rebuilds the
 * action bar's custom view for each section, keeps the "my section" save button in the toolbar and
 * switches fullscreen and orientation. One BillingClient is shared by both newBilling overloads
 * and closed in onDestroy. Purchase results go from onPurchasesUpdated to updatePremiumState, then
 * to onSuccessPurchase for each purchase. restoreActionBar picks and inflates a custom view,
 * applies channel colors and the title, then calls restoreIconActionBar. Each inflation resets
 * btnEndToolbar, whose tag holds its current drawable. toggleStatusBar stores the orientation that
 * onConfigurationChanged later compares against.
 */
package com.gi.elmundo.main.activities

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity
import com.gi.elmundo.main.analitica.StatsTracker
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.database.room.MySectionDatabase
import com.gi.elmundo.main.database.room.entity.MySection
import com.gi.elmundo.main.fragments.CMSPagerFragment
import com.gi.elmundo.main.fragments.EMTabsFragment
import com.gi.elmundo.main.fragments.MenuFragment
import com.gi.elmundo.main.fragments.NoticiaDetailFragment
import com.gi.elmundo.main.fragments.PortadillaListFragment
import com.gi.elmundo.main.holders.paywall.PaywallOrigen
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.gi.elmundo.main.receivers.SharingBroadCastReceiver
import com.gi.elmundo.main.utils.DidomiUtils
import com.gi.elmundo.main.utils.LoginCallback
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.Utils
import com.gi.elmundo.main.utils.customEMStyle
import com.gi.elmundo.main.utils.setColorFilter
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import com.ue.projects.framework.ueanalitica.manager.UETrackingManager
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.UEMainActivity
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uemenu.UEMenuManager
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import com.ue.projects.framework.ueregistro.UERegistroManager

import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener

import java.security.AccessController
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Preference key for the premium order id. onSuccessPurchase writes the same text as a literal
 * rather than through this constant, so renaming the key means changing both places.
 */
private const val CURRENT_PREMIUM_ORDER_ID = "Premium_CurrentOrderId"
/**
 * Preference key for the consent order id. onSuccessPurchase also writes this text as a literal.
 */
private const val CURRENT_CONSENT_ORDER_ID = "Consent_CurrentOrderId"

/**
 * Subclasses must supply getMainLayout. The activity is its own purchase listener when the billing
 * client comes from the no-argument newBilling, and it handles fullscreen requests through
 * ToggleStatusBarListener.
 */
abstract class BaseActivity : UEMainActivity(), PurchasesUpdatedListener, ToggleStatusBarListener {
    /**
     * Set to true when toggleStatusBar enters fullscreen and to false when it leaves.
     */
    private var mStatusBarHidden = false
    /**
     * Requested orientation saved when fullscreen starts and put back when it ends. It stays 0
     * until the first fullscreen call.
     */
    private var mOriginalRequestedOrientation = 0
    /**
     * Configuration orientation captured when fullscreen starts. Until then it is 0
     * (ORIENTATION_UNDEFINED), so on a tablet any configuration change with a portrait or
     * landscape orientation differs from it and recreates the activity.
     */
    private var mOriginalOrientation = 0
    /**
     * Drawer that the user initials and user icon open or close. While it is null, those clicks do
     * nothing.
     */
    var mMenuFragment: MenuFragment? = null
    /**
     * One client per activity. It is created on the first newBilling call, from either overload,
     * and returned as-is by every later call.
     */
    private var mBilling: BillingClient? = null
    abstract override fun getMainLayout(): Int

    /**
     * End-of-toolbar button inside whichever custom view is installed now. It is reassigned
     * whenever a layout with ue_add_my_section is inflated or re-wired. Its tag mirrors the
     * drawable id last set by setResBtnEndToolbar.
     */
    private var btnEndToolbar: ImageView? = null
    /**
     * Opened in onCreate and used by updateMySectionItem. setButtonSaveSection asks
     * MySectionDatabase for its own instance.
     */
    private var db: MySectionDatabase? = null

    /**
     * The listener only matters on the first call. For example, calling newBilling() and then
     * newBilling(other) returns the client still bound to this activity.
     */
    fun newBilling(listener: PurchasesUpdatedListener?): BillingClient? {
        if (mBilling == null)
            mBilling = PurchaseManager.get(this).newBilling(this, listener)
        return mBilling
    }

    /**
     * Open so subclasses can swap in their own client. Results from the client it builds arrive in
     * this activity's onPurchasesUpdated.
     */
    open fun newBilling(): BillingClient? {
        if (mBilling == null)
            mBilling = PurchaseManager.get(this).newBilling(this, this)
        return mBilling
    }

    /**
     * False when no client has been created yet or when the client is not connected.
     */
    val isBillingReady: Boolean
        get() = mBilling?.isReady == true

    /**
     * The database is opened before any toolbar work needs it, and the status bar icons match the
     * theme from the first frame.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = MySectionDatabase.getDatabase(this)
        updateStatusBarContentColor(Utils.isDarkTheme(this))
    }

    /**
     * Tracking is resumed before the superclass resume runs.
     */
    override fun onResume() {
        UETrackingManager.getInstance().resumeLifeCycle()
        super.onResume()
    }

    /**
     * Tracking is paused and stopped before the superclass pause runs.
     */
    override fun onPause() {
        UETrackingManager.getInstance().pauseLifeCycle()
        UEAnalitica.stopTracking()
        super.onPause()
    }

    /**
     * The three checks are independent and all run in order. A result code of 1 finishes the
     * activity but does not return, so the purchase checks below still run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            finish()
        }
        // The data is handed to PurchaseManager only on the Utils.isHmsAvailable path and only for
        // REQ_CODE_BUY results that carry data.
        if (Utils.isHmsAvailable(this) && requestCode == REQ_CODE_BUY && data != null) {
            PurchaseManager.get(this).verifyPurchaseResult(this, data)
        }
        // A successful result for request 1010 resumes the purchase that PurchaseManager parked.
        // It restarts only when both the SKU item and its listener are still stored; the stored
        // purchase type goes along with them.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            Log.d(TAG, "onActivityResult: Login completado, continuando compra")
            val pendingPurchaseSkuItem =
                PurchaseManager.get(this).pendingPurchaseSkuItem
            val pendingPurchaseListener =
                PurchaseManager.get(this).pendingPurchaseListener
            val pendingPurchaseType = PurchaseManager.get(this).getPendingPurchaseType()

            if (pendingPurchaseSkuItem != null && pendingPurchaseListener != null) {
                PurchaseManager.startPurchase(
                    this,
                    pendingPurchaseSkuItem,
                    pendingPurchaseListener,
                    pendingPurchaseType
                )
            }
        }
    }

    open fun setMenuFragment(fragment: MenuFragment?) {
        mMenuFragment = fragment
    }

    
    /**
     * Builds a share chooser for an item. It returns null when the item is null or when no
     * activity can handle the chooser. The chosen target is reported to SharingBroadCastReceiver
     * through the chooser's IntentSender.
     */
    protected fun getDefaultIntent(item: CMSItem?): Intent? {
        var intent: Intent? = null
        if (item != null) {
            intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "${
                    resources.getString(
                        R.string.action_share_app_name
                    )
                } ${item.titulo}"
            )
            // For title "A" and link "B" the body is "A", a blank line, then "B". trimIndent also
            // drops leading and trailing blank lines.
            intent.putExtra(Intent.EXTRA_TEXT, (item.titulo + "\n\n" + item.link).trimIndent())

            // FLAG_UPDATE_CURRENT with the fixed request code 8452 means every share reuses and
            // refreshes the same PendingIntent.
            var flags: Int = PendingIntent.FLAG_UPDATE_CURRENT
            // From Android 12 a PendingIntent must declare its mutability, so the immutable flag
            // is added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = flags or PendingIntent.FLAG_IMMUTABLE
            }

            val sender = PendingIntent.getBroadcast(
                this,
                8452,
                Intent(this, SharingBroadCastReceiver::class.java),
                flags
            ).intentSender
            // A null title leaves the chooser's heading to the system.
            val chooserIntent: Intent = Intent.createChooser(intent, null, sender)
            intent = if (chooserIntent.resolveActivity(packageManager) != null) {
                chooserIntent
            } else {
                null
            }
        }
        return intent
    }

    /**
     * Receives results from a billing client built with this activity as its listener.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        // Without wildcards Java subclasses see this as the listener's method.
        purchases: List<@JvmSuppressWildcards Purchase>?
    ) {
        // Purchases are processed only for an OK result with a non-null list while the fragment
        // state is not yet saved. For example, an OK result that arrives after onSaveInstanceState
        // is not USER_CANCELED either, so it falls through to the error log and is not handled.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null && !supportFragmentManager.isStateSaved
        ) {
            // Premium state is recomputed once for the whole batch before each purchase is
            // handled.
            updatePremiumState(billingResult, purchases)
            for (item in purchases) {
                onSuccessPurchase(item)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(TAG, "onPurchasesUpdated: user canceled")
        } else {
            Log.d(TAG, "onPurchasesUpdated: error")
        }
    }

    /**
     * Open hook. Only purchases in the PURCHASED state are acted on; pending ones are ignored. A
     * purchase found by getSkuItem is registered, tracked, reported and may reload the app. Only
     * when getSkuItem returns null is the consent SKU tried, and that path only registers and
     * tracks.
     */
    open fun onSuccessPurchase(result: Purchase) {
        if (result.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            // An order id can be stored under the premium key, the consent key, both or neither,
            // depending on what PurchaseManager reports for it.
            if (PurchaseManager.get(this).isItemPremium(result.orderId)) {
                prefs.edit().putString("Premium_CurrentOrderId", result.orderId).apply()
            }
            if (PurchaseManager.get(this).isItemConsent(result.orderId)) {
                prefs.edit().putString("Consent_CurrentOrderId", result.orderId).apply()
            }
            // newBilling(this) returns the already created client if there is one, so the
            // confirmation uses the shared connection.
            PurchaseManager.get(this).confirmPurchase(newBilling(this), result)
            PurchaseManager.get(this).getSkuItem(result)?.let {
                PurchaseManager.registerPurchase(
                    this,
                    it.code,
                    result.purchaseToken
                )
                StatsTracker.trackPurchase(this, it, result.orderId)

                PurchaseManager.get(applicationContext).onSuccessPurchaseRequest(it)

                // Relaunches the app's launch activity with CLEAR_TOP. The purchase time is saved
                // under the SKU code only when a launch intent exists.
                if (reloadAppAfterSuccessPurchase()) {
                    val reloadIntent =
                        packageManager.getLaunchIntentForPackage(packageName)
                    if (reloadIntent != null) {
                        // The key is the SKU code and the value is the purchase time in
                        // milliseconds.
                        prefs.edit().putLong(it.code, result.purchaseTime).apply()
                        reloadIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(reloadIntent)
                    }
                }
            } ?: PurchaseManager.get(this).getSkuItemConsent(result)?.let {
                PurchaseManager.registerPurchase(
                    this,
                    it.code,
                    result.purchaseToken
                )
                StatsTracker.trackPurchase(this, it, result.orderId)
            }
        }
    }

    /**
     * Subclasses return false to stay on screen after a successful premium purchase.
     */
    protected open fun reloadAppAfterSuccessPurchase(): Boolean {
        return true
    }

    /**
     * Returns whether the user is premium now. A null billing result counts as OK: PurchaseManager
     * refreshes the consent-less state and checks subscriptions against the list. Otherwise the
     * stored isPremium flag is reused. The success screen opens only when the computed value is
     * true while isPremium, read after the refresh, is still false.
     */
    protected fun updatePremiumState(
        billingResult: BillingResult?,
        purchases: List<Purchase>?
    ): Boolean {
        var currentIsPremium: Boolean
        if (billingResult == null || billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            PurchaseManager.get(this).updateConsentLessState(this, purchases)
            currentIsPremium = PurchaseManager.get(this).isSubscribed(this, purchases)
        } else {
            // On this error path currentIsPremium equals isPremiumUser, so the success screen can
            // never open from here.
            currentIsPremium = PurchaseManager.get(this).isPremium
        }
        val isPremiumUser = PurchaseManager.get(this).isPremium
        if (currentIsPremium && !isPremiumUser) {
            showSubscriptionSuccess()
        }
        return currentIsPremium
    }

    /**
     * isActive is set before startActivity so that a second call cannot open the screen again.
     * Google subscription (SWG) premium users never see it.
     */
    protected fun showSubscriptionSuccess() {
        // SINGLE_TOP and REORDER_TO_FRONT bring an existing success screen forward instead of
        // stacking a new one. FIRST_TIME set to true is passed as an extra.
        if (!PurchaseManager.get(this).isPremiumSwg && !SubscriptionSuccessActivity.isActive) {
            val intent = Intent(this, SubscriptionSuccessActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            val extras = Bundle()
            extras.putBoolean(FIRST_TIME, true)
            intent.putExtras(extras)
            val options: ActivityOptions =
                ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_up, 0)
            SubscriptionSuccessActivity.isActive = true
            startActivity(intent, options.toBundle())

            // After the success screen opens, the COUNT_SCREENS counter in the OFRECER_EM_PREMIUM
            // preference file goes back to 0.
            val sharedPref = getSharedPreferences(OFRECER_EM_PREMIUM, Context.MODE_PRIVATE)
            sharedPref.edit().putInt(COUNT_SCREENS, 0).apply()
        }
    }

    /**
     * The connection is ended after the superclass teardown. mBilling itself is not cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mBilling != null && mBilling != null) {
            mBilling!!.endConnection()
        }
    }

    /**
     * Passes no menu item, so tabId is empty and the item-based branches (search bar, profile,
     * submenu title, mi_mundo title) never apply.
     */
    fun restoreActionBar(
        sectionId: String?, title: CharSequence,
        isLogo: Boolean
    ) {
        restoreActionBar(sectionId, title, isLogo, null)
    }

    /**
     * Four steps: choose the custom view, color it by channel, set the title, then refresh the
     * user and subscribe icons. Every activity other than MainContainerActivity counts as a detail
     * screen.
     */
    fun restoreActionBar(
        sectionId: String?,
        title: CharSequence,
        isLogo: Boolean,
        itemSelected: MenuItem?
    ) {
        val isDetail = this !is MainContainerActivity

        // Nothing changes when the activity has no support action bar.
        supportActionBar?.let { actionBar ->
            updateDividerToolbar(R.color.divider_toolbar)

            // An empty string stands in for a missing item so that the comparison below is simply
            // false.
            val tabId = itemSelected?.actionType ?: ""

            // The branch order sets precedence: a "menu_navBar" item gets the search bar even on a
            // detail screen, and a logo request wins over the profile check.
            if (tabId == "menu_navBar") {
                updateActionBarMenuPage() //Guarda el action bar con el buscador
            } else if (isLogo && !isDetail) {
                updateActionBarLogo()
            } else if (isDetail) {
                setLabelTitleEnable(true)
            } else if (itemSelected?.titleNav == "profile") {
                updateActionBarProfile()
            } else {
                setActionBarText(itemSelected)
            }

            // Channel sections take their toolbar and title colors from MenuConfiguration. When
            // the screen is not a detail screen, the channel helper then installs its own logo
            // layout in place of the view chosen above.
            if (MenuConfiguration.isChannel(sectionId)) {
                updateActionBarColor(
                    MenuConfiguration.getToolbarColorBySection(
                        sectionId,
                        R.color.actionbar_bg
                    )
                )
                val colorTextTitle =
                    MenuConfiguration.getTitleColorBySection(sectionId, R.color.title_text)
                updateActionBarTextColor(colorTextTitle)
                // The title color resource id is also used to tint the back and end buttons and to
                // choose the navigation icon color.
                updateColorNavigationIcons(colorTextTitle)
                // The four channels are checked in order. A channel section that matches none of
                // them keeps only the colors already applied.
                if (MenuConfiguration.isLOC(sectionId)) {
                    updateActionBarChannel(
                        R.drawable.ic_channel_loc,
                        R.color.bg_toolbar_loc, R.color.channel_loc,
                        isDetail, itemSelected
                    )
                } else if (MenuConfiguration.isMetropoli(sectionId)) {
                    updateActionBarChannel(
                        R.drawable.ic_channel_metropoli,
                        R.color.bg_toolbar_metropoli, R.color.bg_metropoli_line, isDetail,
                        itemSelected
                    )
                } else if (MenuConfiguration.isViajes(sectionId)) {
                    updateActionBarChannel(
                        R.drawable.ic_channel_viajes,
                        R.color.bg_toolbar_viaje, R.color.bg_toolbar_viaje, isDetail,
                        itemSelected
                    )
                } else if (MenuConfiguration.isYO(sectionId)) {
                    updateActionBarChannel(
                        R.drawable.ic_channel_yo, R.color.bg_toolbar_yo,
                        R.color.bg_yo_line, isDetail, itemSelected
                    )
                }
            } else {
                updateActionBarColor(R.color.actionbar_bg)
            }

            // The title is the menu string for a submenu, the item's titleNav for "mi_mundo"
            // (empty when missing), and otherwise the given title. A title containing "/" or "{"
            // is not applied at all. For example "Opinión" is shown, while "deportes/futbol"
            // leaves the previous title in place.
            if (!isDetail) {
                var titleToBar = if(itemSelected?.actionType == "submenu") getString(R.string.menu) else
                    title.toString()

                if (itemSelected?.actionType == "mi_mundo") titleToBar =
                    itemSelected.titleNav ?: ""
                if (!(titleToBar as CharSequence).contains("/")
                    && !titleToBar.contains("{")
                ) {
                    setActionBarTitle(titleToBar)
                    supportActionBar?.title = titleToBar
                }
            } else {
                // Detail screens get an empty title and the toolbar_bg color, and the status bar
                // content is reset to follow the theme.
                setActionBarTitle("")
                updateActionBarColor(R.color.toolbar_bg)
                updateStatusBarContentColor(
                    Utils.isDarkTheme(this)
                )
                supportActionBar?.title = ""
            }
            // Runs on every path so the icons match whichever custom view is installed now.
            restoreIconActionBar()
        }
    }

    /**
     * Uses the portadilla text layout for tab, submenu or "noticias" items, and the plain text
     * layout otherwise, including for a null item. It then re-wires the end and back buttons.
     */
    private fun setActionBarText(item: MenuItem?) {
        val customLayoutId = if (item?.isInTab == true || item?.isSubMenu == true) {
            R.layout.action_bar_text_portadilla
        } else {
            val actionType = item?.actionType
            if (actionType == "noticias") {
                R.layout.action_bar_text_portadilla
            } else {
                R.layout.action_bar_text
            }
        }

        // Inflated with no parent, so the action bar decides the view's layout.
        val customView = layoutInflater.inflate(customLayoutId, null, false)

        supportActionBar?.customView = customView
        // Switches the action bar from its built-in title to the custom view.
        setLabelTitleEnable(false)

        btnEndToolbar = customView.findViewById(R.id.ue_add_my_section)
        customView.findViewById<View>(R.id.ue_back_button)?.setOnClickListener { v ->
            Utils.preventMultiClick(v)
            onBackPressed()
        }

        setButtonSaveSection(item)
    }

    /**
     * Re-wires the end and back buttons on a custom view that is already installed, without
     * inflating a new one.
     */
    open fun initAndSetButtonSaveSection(item: MenuItem?) {
        btnEndToolbar = supportActionBar?.customView?.findViewById<ImageView>(R.id.ue_add_my_section)
        supportActionBar?.customView?.findViewById<View>(R.id.ue_back_button)?.setOnClickListener { v ->
            Utils.preventMultiClick(v)
            onBackPressed()
        }
        setButtonSaveSection(item)
    }

    /**
     * There are three outcomes. A savable section gets an add/added toggle after a background
     * lookup. A "mi_mundo" item gets an edit button that opens the configuration screen. Anything
     * else hides the button.
     */
    private fun setButtonSaveSection(item: MenuItem?) {
        val mySectionElement = getMySectionElement(item)
        if (mySectionElement != null) {
            val database = MySectionDatabase.getDatabase(this)

            // The task name is the same text as TAG_TASK_CHECK_EXIST.
            object : CoroutinesTask<MySection, Void, Boolean>("checkMySectionTask") {
                override fun doInBackground(vararg mySection: MySection?): Boolean {
                    return mySection[0]?.let {
                        // True when a saved section with that url exists. A null url is looked up
                        // as an empty string, and a missing database gives false.
                        database?.sectionDao()?.findByUrl(it.url ?: "") != null
                    } ?: false
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    // The tag written here is what the limit check in the click handler reads.
                    setResBtnEndToolbar(if (result == true) R.drawable.ic_added else R.drawable.ic_add)
                    btnEndToolbar?.setOnClickListener { v ->
                        Utils.preventMultiClick(v)
                        // The saved-section count is read on the IO dispatcher, and the limit
                        // check runs back on Main. The limit comes from the menu configuration, or
                        // 5 when none is set. The error dialog appears only when adding while the
                        // count is at or above the limit. For example, with a limit of 5 and 5
                        // saved sections, an "add" tap shows the dialog, while an "added" tap
                        // still removes the section.
                        CoroutineScope(Dispatchers.Main).launch {
                            withContext(Dispatchers.IO) {
                                val countTopics = database?.sectionDao()?.count()
                                withContext(Dispatchers.Main) {
                                    val max = UEMenuManager.getInstance().mySectionConf?.maxTabs ?: 5
                                    // When the count is null, because no database or DAO is
                                    // available, the tap does nothing.
                                    countTopics?.let {
                                        if (it >= max && btnEndToolbar?.tag != R.drawable.ic_added) {
                                            showMySectionErrorDialog()
                                        } else {
                                            updateMySectionItem(btnEndToolbar, mySectionElement)
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // The button keeps its previous visibility until the lookup finishes.
                    btnEndToolbar?.visibility = View.VISIBLE
                }
            }.execute(mySectionElement)
        } else {
            // The early return keeps the edit button visible and skips the GONE below.
            item?.let {
                if (it.actionType == "mi_mundo") {
                    setResBtnEndToolbar(R.drawable.ic_edit)
                    btnEndToolbar?.setOnClickListener { v ->
                        Utils.preventMultiClick(v)
                        goToConfigMySection()
                    }
                    btnEndToolbar?.visibility = View.VISIBLE
                    return
                }
            }
            btnEndToolbar?.visibility = View.GONE
        }
    }

    /**
     * The tag mirrors the image resource id so the current state can be read back later.
     */
    internal fun setResBtnEndToolbar(res: Int) {
        btnEndToolbar?.setImageResource(res)
        btnEndToolbar?.tag = res
    }

    fun setVisibilityEndBtn(visibility: Int) {
        this.btnEndToolbar?.visibility = visibility
    }

    /**
     * The config button opens the section configuration screen. The second button only dismisses
     * the dialog.
     */
    internal fun showMySectionErrorDialog() {
        Utils.showDialog(
            this@BaseActivity,
            R.string.title_max_my_section,
            R.string.detail_news_max_my_section,
            R.string.config, { goToConfigMySection() },
            R.string.survey_later,
            null
        )
    }

    /**
     * Request code 955 matches none of the request codes checked in onActivityResult, so only the
     * result-code-1 rule there can react to it.
     */
    private fun goToConfigMySection() {
        val intent = Intent(this, ConfigMySectionActivity::class.java)
        ActivityCompat.startActivityForResult(this, intent, 955, null)
    }

    /**
     * Maps a menu item to a savable section. "noticias" items use their own urlJSON. "tabs" items
     * use the urlJSON of their first "noticias" child, and give null when there is none. The name
     * prefers titleNav over name. Position 0 is a placeholder that updateMySectionItem replaces on
     * insert. Example: tabs with children [video, noticias(url X)] give url X.
     */
    private fun getMySectionElement(item: MenuItem?): MySection? {
        return item?.let {
            when {
                it.actionType == "noticias" -> {
                    MySection(
                        it.id,
                        if (!it.titleNav.isNullOrEmpty()) it.titleNav else it.name,
                        it.urlJSON,
                        0
                    )
                }
                it.actionType == "tabs" -> {
                    it.children.firstOrNull { children ->
                        children.actionType == "noticias"
                    }?.let { children ->
                        MySection(
                            it.id,
                            if (!it.titleNav.isNullOrEmpty()) it.titleNav else it.name,
                            children.urlJSON,
                            0
                        )
                    }
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Toggles a saved section, but only when AccessController.getContext() returns non-null. A
     * non-empty url that is not yet saved is inserted at the end and yields true. Any other input,
     * including a null or empty url, goes to delete-by-url and yields false.
     */
    internal fun updateMySectionItem(imgView: ImageView?, mySection: MySection?) {
        if (AccessController.getContext() != null) {
            object : CoroutinesTask<MySection, Void, Boolean>("TaskAddOrDeleteTopic") {
                override fun doInBackground(vararg mySection: MySection?): Boolean {
                    mySection[0]?.let { section ->
                        if (!section.url.isNullOrEmpty() && db?.sectionDao()
                                ?.findByUrl(section.url) == null
                        ) {
                            // Appends after the current last position. For example, last position
                            // 3 gives 4, and a null last position gives 1.
                            section.position = (db?.sectionDao()
                                ?.getLastPosition() ?: 0) + 1
                            db?.sectionDao()?.insert(section)
                            return true
                        } else {
                            db?.sectionDao()?.deleteBySectionUrl(section.url.orEmpty())
                        }
                    }
                    return false
                }

                override fun onPostExecute(result: Boolean?) {
                    super.onPostExecute(result)
                    imgView?.let {
                        // False shows the deleted message; any other result shows the added
                        // message. The icon shows "added" only for true.
                        val text =
                            if (result == false) R.string.topic_deleted else R.string.topic_added
                        // The snackbar is anchored above the navigation bar view and styled
                        // according to whether a sticky element is showing.
                        Snackbar.make(it, text, Snackbar.LENGTH_SHORT)
                            .setAnchorView(mNavBarView).apply {
                                customEMStyle(stickyIsShowed())
                            }.show()
                        setResBtnEndToolbar(if (result == true) R.drawable.ic_added else R.drawable.ic_add)
                    }
                }
            }.execute(mySection)
        }
    }

    /**
     * Looks up the content fragment by the tag this activity type uses, then asks it whether its
     * sticky element is shown. For a pager it checks the child tagged "f" plus the selected
     * position (for example "f2"), and only when that child is a NoticiaDetailFragment. Every
     * other case returns false.
     */
    fun stickyIsShowed(): Boolean {
        val currentFragment = when (this) {
            is MainContainerActivity -> "tag_content"
            is CMSDetailActivity -> "tag_content_fragment"
            else -> "contentfragmenttag"
        }
        supportFragmentManager.findFragmentByTag(currentFragment)?.let { fragment ->
            when (fragment) {
                is PortadillaListFragment -> return fragment.isStickyShowed()
                is CMSPagerFragment ->
                    return (fragment.childFragmentManager.findFragmentByTag(
                        "f${fragment.positionSelected}"
                    ) as? NoticiaDetailFragment)?.isStickyShowed() ?: false
                is NoticiaDetailFragment -> return fragment.isStickyShowed()
                else -> return false
            }
        }
        return false
    }

    /**
     * Only id 10 is handled: it installs the search bar layout. All other ids are ignored.
     */
    override fun onNavigationMenuSelected(id: Int) {
        if (id == 10) {
            val customView = layoutInflater.inflate(R.layout.action_bar_text, null, false)
            supportActionBar?.customView = customView
            setLabelTitleEnable(false)
            updateActionBarMenuPage() //Guarda el action bar con el buscador
            restoreIconActionBar()
        }
    }

    /**
     * Does nothing when the current custom view has no text_cabecera view.
     */
    private fun setActionBarTitle(title: String) {
        supportActionBar?.customView?.findViewById<TextView>(R.id.text_cabecera)?.text =
            title
    }

    /**
     * Works on whatever custom view is installed. The subscribe button shows only for non-premium
     * users and opens PurchaseActivity tagged with the toolbar origin. Everything after the
     * initials lookup runs only when the layout contains letter_user_txt.
     */
    private fun restoreIconActionBar() {
        val textInitials =
            supportActionBar?.customView?.findViewById<TextView>(R.id.letter_user_txt)
        val imgUser =
            supportActionBar?.customView?.findViewById<ImageView>(R.id.icon_user)

        val layoutIconSubscribe = supportActionBar?.customView?.findViewById<View>(R.id.actionbar_subscribe)
        layoutIconSubscribe?.let {
            if (!Utils.checkIsPremiumUser(this@BaseActivity)) {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    StatsTracker.productPremiumClick("portada", "suscribete_header_piano")
                    val intent = Intent(this@BaseActivity, PurchaseActivity::class.java)
                    intent.putExtra("purchaseFrom", PaywallOrigen.TOOLBAR_BUTTON.value)
                    startActivity(intent)
                }
            } else {
                it.visibility = View.GONE
            }
        }

        textInitials?.let {
            if (UERegistroManager.getInstance().isUsuarioLogado(this@BaseActivity)) {
                val nombre = UERegistroManager.getInstance().getDatoPersonalUsuario(
                    this@BaseActivity,
                    "nombre"
                )
                val apellido = UERegistroManager.getInstance().getDatoPersonalUsuario(
                    this@BaseActivity,
                    "apellido1"
                )

                //Iniciales del nombre y primer apellido del usuario
                if (!TextUtils.isEmpty(nombre) && !TextUtils.isEmpty(apellido)) {
                    // Uses the first letter of the first name and of the first surname, in upper
                    // case. For example "ana" and "lopez" give "AL".
                    it.text = ("${nombre?.get(0)}${apellido?.get(0)}").uppercase(Locale.getDefault())
                } else {
                    val nick =
                        UERegistroManager.getInstance().getDatoPersonalUsuario(this@BaseActivity, "nick")
                    val user = UERegistroManager.getInstance().getDatoPersonalUsuario(this@BaseActivity, "email")
                    // Falls back to the first letter of the nick, then of the email, and finally
                    // to empty text. For example, an empty nick and an email starting with "k"
                    // give "K".
                    it.text = if (!nick.isNullOrEmpty()) {
                        nick.substring(0, 1).uppercase(Locale.getDefault())
                    } else if (!user.isNullOrEmpty()) {
                        user.substring(0, 1).uppercase(Locale.getDefault())
                    } else {
                        ""
                    }
                }
            }

            //Procedemos a configurar el click donde se encuentra la letra del usuario
            it.setOnClickListener {
                mMenuFragment?.apply {
                    if(isDrawerOpen) closeDrawer() else openDrawer()
                }
            }

            imgUser?.setOnClickListener {
                mMenuFragment?.apply {
                    if(isDrawerOpen) closeDrawer() else openDrawer()
                }
            }

            // Empty text, whether from a logged-out user or missing data, shows the generic user
            // icon instead of initials.
            if (it.text.isNullOrEmpty()) {
                it.visibility = View.GONE
                imgUser?.visibility = View.VISIBLE
            } else {
                it.visibility = View.VISIBLE
                imgUser?.visibility = View.GONE
            }

            // On a landscape tablet both views are INVISIBLE, so they still take up their space.
            if (resources.getBoolean(R.bool.device_is_tablet) &&
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                it.visibility = View.INVISIBLE
                imgUser?.visibility = View.INVISIBLE
            }

            // Home and up are turned off and the navigation icon is cleared, so the toolbar shows
            // no leading icon.
            supportActionBar?.setHomeButtonEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowHomeEnabled(false)
            mToolbar.navigationIcon = null
        }
    }

    /**
     * The logo comes from a drawable named by the master config, falling back to the default when
     * that name has no resource (id 0). Without a name it loads the configured logo URL. Without
     * either it uses the default drawable.
     */
    private fun updateActionBarLogo() {
        val customView = layoutInflater.inflate(R.layout.action_bar_logo, null, false)
        supportActionBar?.customView = customView

        val imgLogo = supportActionBar?.customView?.findViewById<ImageView>(R.id.logo_cabecera)

        val logoName = UEMaster.getLogoName()
        val defaultResourceId = R.drawable.ic_toolbar

        if (!logoName.isNullOrEmpty()) {
            val resourceId = Utils.getImageResourceIdFromName(this@BaseActivity, logoName)
            imgLogo?.setImageResource(if (resourceId != 0) resourceId else defaultResourceId)
        } else {
            val logoUrl = UEMaster.getLogoUrl(this@BaseActivity)
            if (!logoUrl.isNullOrEmpty()) {
                UEImageLoader.loadImage(this@BaseActivity, logoUrl, imgLogo)
            } else {
                imgLogo?.setImageResource(R.drawable.ic_toolbar)
            }
        }

        setLabelTitleEnable(false)
    }


    /**
     * Installs the profile layout. No views inside it are wired here.
     */
    private fun updateActionBarProfile() {
        val customView = layoutInflater.inflate(R.layout.action_bar_profile, null, false)
        supportActionBar?.customView = customView
        setLabelTitleEnable(false)
    }

    /**
     * etSearch is the inherited search field and points to the new layout's edit text. The toolbar
     * divider is hidden for the search bar.
     */
    private fun updateActionBarMenuPage() {
        val customView = layoutInflater.inflate(R.layout.action_bar_search, null, false)
        supportActionBar?.customView = customView

        etSearch = supportActionBar?.customView
            ?.findViewById(R.id.ue_menu_search_edittext)

        findViewById<View?>(R.id.divider_toolbar)?.apply { visibility = View.GONE }

        setLabelTitleEnable(false)
    }

    /**
     * Always false for every subclass that does not override it.
     */
    override fun isEmptyViewImageVisible(): Boolean {
        return false
    }

    /**
     * On detail screens it keeps the default background and the built-in title and only tints the
     * divider. Otherwise it installs the channel logo layout with the given image and re-wires the
     * end and back buttons for the item.
     */
    private fun updateActionBarChannel(
        imgResource: Int, bgColor: Int, lineColor: Int,
        isDetail: Boolean, item: MenuItem? = null
    ) {
        updateActionBarColor(if (isDetail) R.color.actionbar_bg else bgColor)
        updateDividerToolbar(lineColor)
        setLabelTitleEnable(isDetail)

        if (!isDetail) {
            val customView = layoutInflater.inflate(R.layout.action_bar_logo_channel, null, false)
            customView.findViewById<ImageView?>(R.id.logo_cabecera)
                ?.setImageResource(imgResource)
            supportActionBar?.customView = customView

            btnEndToolbar = customView.findViewById(R.id.ue_add_my_section)
            customView.findViewById<View>(R.id.ue_back_button)?.setOnClickListener { v ->
                Utils.preventMultiClick(v)
                onBackPressed()
            }

            setButtonSaveSection(item)
        }
    }

    /**
     * resColor is a color resource id, resolved to a color here.
     */
    private fun updateActionBarTextColor(resColor: Int) {
        supportActionBar?.customView?.findViewById<TextView>(R.id.text_cabecera)
            ?.setTextColor(ContextCompat.getColor(this, resColor))
    }

    /**
     * Posted with runOnUiThread so it can be called from any thread. The system-bar-backgrounds
     * flag is needed for the status bar color to take effect. MainContainerActivity paints the
     * status bar through its drawer layout, and every other activity sets the window color
     * directly.
     */
    private fun updateActionBarColor(resColor: Int) {
        runOnUiThread {
            val colorResource = ContextCompat.getColor(this, resColor)
            supportActionBar?.setBackgroundDrawable(ColorDrawable(colorResource))

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (this is MainContainerActivity) {
                mDrawerLayout?.setStatusBarBackgroundColor(colorResource)
            } else {
                window.statusBarColor = colorResource
            }
            updateStatusBarContentColor(
                Utils.isDarkTheme(this)
            )
        }
    }

    /**
     * Modifica el color del contenido de la barra de estado (iconos y texto): con tema oscuro
     * se usan iconos claros y con tema claro iconos oscuros.
     */
    private fun updateStatusBarContentColor(
        isDarkTheme: Boolean
    ) {
        // From API 30 only the light-status-bar bit is masked, so 0 clears it and gives light
        // icons. Below API 30 the whole systemUiVisibility value is replaced, which also drops any
        // fullscreen flags set by toggleStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) o superior: WindowInsetsController
            window.insetsController?.setSystemBarsAppearance(
                if (isDarkTheme) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // Versiones anteriores a Android 11: manejo con systemUiVisibility
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = when {
                isDarkTheme -> View.SYSTEM_UI_FLAG_VISIBLE
                // The light navigation bar flag exists from API 26, so it is added only there.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                else -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Tints the end and back buttons with the given color. The navigation icon is white for the
     * LOC, Metropoli and Viajes toolbar background colors and black for any other value. Status
     * bar icons are light when the theme is dark or the color is elmundo_white.
     */
    private fun updateColorNavigationIcons(resColor: Int) {
        val customView = supportActionBar?.customView
        val imgBtnEndToolbar = customView?.findViewById<ImageView?>(R.id.ue_add_my_section)
        val btnBackView = customView?.findViewById<ImageView?>(R.id.ue_back_button)

        imgBtnEndToolbar?.setColorFilter(
            ContextCompat.getColor(this, resColor),
            PorterDuff.Mode.SRC_IN
        )

        btnBackView?.setColorFilter(
            ContextCompat.getColor(this, resColor),
            PorterDuff.Mode.SRC_IN
        )

        val colorRes = when (resColor) {
            R.color.bg_toolbar_loc,
            R.color.bg_toolbar_metropoli,
            R.color.bg_toolbar_viaje -> R.color.elmundo_white
            else -> R.color.elmundo_black
        }

        mToolbar.navigationIcon?.let {
            it.setColorFilter(getColor(colorRes))
        }
        val isDarkThemeOrWhiteElmundo =
            Utils.isDarkTheme(this) || resColor == R.color.elmundo_white
        updateStatusBarContentColor(isDarkThemeOrWhiteElmundo)
    }

    /**
     * Waits for Didomi to be ready. If no consent notice is needed, permissions are requested at
     * once. Otherwise a listener is added so the request happens after the next consent change.
     */
    override fun tryCheckNotificationPermission() {
        Didomi.getInstance().onReady {
            if (!DidomiUtils.shouldConsentBeShowed(this)) {
                //Didomi inicializado y Consentir en DidomiUtils
                checkAndRequestPermissions()
            } else {
                Didomi.getInstance().addEventListener(object : EventListener() {
                    override fun consentChanged(event: ConsentChangedEvent) {
                        checkAndRequestPermissions()
                    }
                })
            }
        }
    }

    /**
     * -1 means "leave the divider as is". A layout without a divider is also left alone.
     */
    private fun updateDividerToolbar(lineColor: Int) {
        val dividerToolbar = findViewById<View?>(R.id.divider_toolbar)
        if (lineColor != -1 && dividerToolbar != null) {
            dividerToolbar.setBackgroundResource(lineColor)
        }
    }

    /**
     * The built-in title and the custom view are kept mutually exclusive.
     */
    private fun setLabelTitleEnable(isEnable: Boolean) {
        supportActionBar?.setDisplayShowTitleEnabled(isEnable)
        supportActionBar?.setDisplayShowCustomEnabled(!isEnable)
    }

    /**
     * En tablet, fuera de pantalla completa, recrea la activity si la orientación cambia respecto a la guardada.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Infix and is applied before !=, so this tests the fullscreen bit in the window flags.
        val isFullScreen = window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
        if (resources.getBoolean(R.bool.device_is_tablet) && !isFullScreen) {
            // Only on a tablet outside fullscreen. For example, a portrait tablet that entered
            // fullscreen and later turns to landscape after leaving it is recreated.
            if (mOriginalOrientation != newConfig.orientation) {
                recreate()
            }
        }
    }

    /**
     * @param hasToShowStatusBar Si es true oculta la barra de estado y pasa a pantalla completa; si es false la restaura.
     * @param forceLandscape Fuerza la orientación a paisaje si el valor de hasToShowStatusBar es true.
     */
    override fun toggleStatusBar(hasToShowStatusBar: Boolean, forceLandscape: Boolean) {
        // The orientations must be saved before requestedOrientation is changed. A second enter
        // call overwrites the saved values with the fullscreen ones.
        val window = window
        val decorView = window.decorView
        if (hasToShowStatusBar) {
            mStatusBarHidden = true
            mOriginalRequestedOrientation = requestedOrientation
            mOriginalOrientation = resources.configuration.orientation
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            supportActionBar?.hide()
            // && binds tighter than ||: landscape is forced when requested, or on a tablet that is
            // already landscape. A phone that is not forced gets free sensor rotation.
            requestedOrientation =
                if (forceLandscape || resources.getBoolean(R.bool.device_is_tablet) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
        } else {
            //mostrar Status Bar
            mStatusBarHidden = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            supportActionBar?.show()
            // Puts back the orientation saved by the last enter call.
            requestedOrientation = mOriginalRequestedOrientation
        }
    }

    /**
     * Uses the edition's topics URL when it is set, and otherwise the built-in format string with
     * its %s placeholder.
     */
    override fun getSearchJsonUrl(): String {
        return if (UEMaster.getMaster(this).edition.urlTemas.isNullOrEmpty()) {
            URL_FIND_BY_FIRST_LETTER
        } else {
            UEMaster.getMaster(this).edition.urlTemas ?: ""
        }
    }


    /**
     * Opens the single-detail screen for the notification's url. A sport event id makes it a live
     * item ("directo"); otherwise type "2" means "cronica" and any other type means "noticia".
     */
    override fun onNotificationClicked(
        url: String?, attachId: String?, type: String?,
        sportEventIdApi: String?,
    ) {
        super.onNotificationClicked(url, attachId, type, sportEventIdApi)
        val intent = Intent(this, CMSSingleDetailActivity::class.java)
        intent.putExtra("arg_from", "portada")
        intent.putExtra("arg_url_cms_item", url)
        if (!TextUtils.isEmpty(sportEventIdApi)) {
            intent.putExtra("arg_tipo_cms_item", "directo")
            intent.putExtra("arg_sport_event_id_api", sportEventIdApi)
        } else {
            intent.putExtra(
                "arg_tipo_cms_item",
                if ("2" == type) "cronica" else "noticia"
            )
        }
        startActivity(intent)
    }

    /**
     * Splits the web subscriptions into consent-less and premium product ids by consentAccess. A
     * missing config leaves both lists empty. All setters run before the registration manager's
     * onCreate so it starts with this configuration.
     */
    protected fun initRegistro() {
        val subscripcionesWeb =
            UEMaster.getMaster(this).getmConfig()?.premiumConfig?.subscriptionWeb
        val idsSubscripcionesWeb: ArrayList<String?> = ArrayList()
        val idsSubscripcionesWebCsl: ArrayList<String?> = ArrayList()
        idsSubscripcionesWeb.clear()
        idsSubscripcionesWebCsl.clear()
        subscripcionesWeb?.let {
            val size = subscripcionesWeb.size
            var i = 0
            while (i < size) {
                if (subscripcionesWeb[i].consentAccess) { //Consentless
                    idsSubscripcionesWebCsl.add(subscripcionesWeb[i].idProductoWeb)
                } else { //Premium web
                    idsSubscripcionesWeb.add(subscripcionesWeb[i].idProductoWeb)
                }
                i++
            }
        }

        UERegistroManager.getInstance().setIdsSubscripcionesConsentlessWeb(idsSubscripcionesWebCsl)
        UERegistroManager.getInstance().setIdsSubscripcionesPremiumWeb(idsSubscripcionesWeb)
        UERegistroManager.getInstance().codCSP = Utils.getCsp(this@BaseActivity)
        UERegistroManager.getInstance().codPortal = "8"
        UERegistroManager.getInstance().onCreate(this)
    }

    /**
     * Forwards a login change. For a tabs fragment, each tab fragment that implements
     * LoginCallback is notified; the tabs type is checked first, so a tabs fragment that is also a
     * LoginCallback is not notified itself. A plain LoginCallback fragment is notified directly. A
     * null or other fragment is ignored.
     */
    protected fun notifyLoginStatusChanged(mFragment: Fragment?) {
        when (mFragment) {
            is EMTabsFragment -> {
                val count = mFragment.getChildCount()
                if (count != 0) {
                    var i = 0
                    while (i < count) {
                        val fragment = mFragment.getCurrentTabFragment(i)
                        if (fragment is LoginCallback) {
                            fragment.onLoginStatusChanged()
                        }
                        i++
                    }
                }
            }
            is LoginCallback -> {
                mFragment.onLoginStatusChanged()
            }
        }
    }


    /**
     * TAG_TASK_CHECK_EXIST matches the check task's name, REQ_CODE_BUY is compared in
     * onActivityResult, OFRECER_EM_PREMIUM and COUNT_SCREENS name the preference file and counter
     * reset after a subscription, and FIRST_TIME is the success screen's extra.
     */
    companion object {
        const val TAG_TASK_CHECK_EXIST = "checkMySectionTask"
        const val TAG = "BaseActivity"
        /**
         * Format string with one %s placeholder, used by getSearchJsonUrl when the edition has no
         * topics URL.
         */
        const val URL_FIND_BY_FIRST_LETTER = "https://www.news.example/temas/%s.json"
        const val REQ_CODE_BUY = 6431
        const val OFRECER_EM_PREMIUM = "ofrecer_EM_premium"
        const val COUNT_SCREENS = "COUNT_SCREENS"
        const val FIRST_TIME = "FIRST_TIME"
    }
}
