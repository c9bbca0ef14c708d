/*
 * Builds a debug screen that shows the app, framework and external SDK versions, the install
 * history and the premium state, and lets a tester change debug settings kept in the default
 * shared preferences. onCreate and onDestroy set and clear DfpInterstitialTracker's
 * interaction-area flag around the fragment's life. onViewCreated does all the work once the
 * layout from onCreateView exists: it reads version data from FrameworkVersions, fills text rows,
 * wires two collapsible sections and two copy buttons, and gives each switch, field and button a
 * listener that writes its preference at once. Install and subscription rows go through a
 * StartUpInfo helper built from this fragment and its view. Only the analytics snackbar switch and
 * the custom URL button also call AnaliticaManagerLegacyHelper.initializeFlags after saving.
 */
package unnamed

import android.preference.PreferenceManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import kotlinx.coroutines.launch

class DebugModeFragment : AutoReloadAdsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here and cleared in onDestroy, so the tracker's interaction-area flag stays true for
        // as long as this fragment instance exists.
        DfpInterstitialTracker.getInstance().setInteractionArea(true)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, mirroring the order used in onCreate.
        DfpInterstitialTracker.getInstance().setInteractionArea(false)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_debug_mode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds the SharedPreferences themselves, despite the name. Each switch below takes its
        // first state from them and writes with apply(), which updates memory at once and saves in
        // the background.
        val editor = PreferenceManager.getDefaultSharedPreferences(view.context)

        // --- READ INFO ---
        val context = view.context
        val flavor = "google"
        val buildTypes = "release"
        // replaceFirstChar upper-cases only the first letter, so "google" and "release" join as
        // "googleRelease" after the middle dot.
        val info = "6.2.18 (507) · $flavor" + buildTypes.replaceFirstChar { it.uppercase() }

        // A null result means there is no version data, and the text then names the missing JSON
        // file instead of listing libraries.
        val info2 = FrameworkVersions.getLibraryInfo(context)
        val frameworkText = if (info2 == null) {
            "Framework UE: sin información (falta ue_framework_versions.json)"
        } else {
            val libraries = info2.libraries
            // The column width is the longest library name plus two. For example, names of 5 and
            // 12 characters give 14, so each name is padded to 14 characters before its version.
            // With an empty list the fallback width is never used, because forEach appends
            // nothing.
            val nameWidth = (libraries.maxOfOrNull { it.name.length } ?: 10) + 2
            buildString {
                append("UEFramework-bom ${info2.bom}\n")
                libraries.forEach { library ->
                    append(library.name.padEnd(nameWidth))
                    append(library.version)
                    // A tag is shown in parentheses only when it is not empty. The summary below
                    // counts the tags "local", "BOM:…" and "fuera de la BOM".
                    if (library.tag.isNotEmpty()) append("  (${library.tag})")
                    append('\n')
                }
            }.trim()
        }

        val info3 = FrameworkVersions.getLibraryInfo(context)
        val sdkText = if (info3 == null) {
            "Sin información (falta ue_framework_versions.json)"
        } else {
            val sdks = info3.externalDependencies
            // An empty SDK list gets a fixed message rather than an empty block.
            if (sdks.isEmpty()) {
                "Sin SDKs externos"
            } else {
                // The padding is based on version lengths because SDK lines put the version first
                // and the name second. For example, versions "1.2" and "10.4.1" give a width of 8.
                val nameWidth = (sdks.maxOfOrNull { it.version.length } ?: 8) + 2
                buildString {
                    sdks.forEach { library ->
                        append(library.version.padEnd(nameWidth))
                        append(library.name)
                        if (library.tag.isNotEmpty()) append("  (${library.tag})")
                        append('\n')
                    }
                }.trim()
            }
        }

        // ---------------- UE Framework (collapsible) ----------------
        val frameworkHeader = view.findViewById<View>(R.id.ue_framework_header)
        val frameworkContent = view.findViewById<View>(R.id.ue_framework_content)
        val frameworkArrow = view.findViewById<View>(R.id.ue_framework_arrow)
        view.findViewById<TextView>(R.id.ue_framework_versions_debug).text = frameworkText
        // run lets the elvis return@run leave early with the fallback text when there is no info.
        // Otherwise the parts are joined. For example, 20 libraries with 2 tagged "local" and no
        // other tags give "BOM x · 20 librerías · ⚠ 2 local".
        view.findViewById<TextView>(R.id.ue_framework_summary).text = run {
            val info = FrameworkVersions.getLibraryInfo(view.context) ?: return@run "Sin información (falta ue_framework_versions.json)"
            val libraries = info.libraries
            val parts = arrayListOf("BOM ${info.bom}", "${libraries.size} librerías")
            val local = libraries.count { it.tag == "local" }
            if (local > 0) parts += "⚠ $local local"
            // A tag that starts with "BOM:" marks a library whose version differs from the BOM, as
            // the label says.
            val mismatch = libraries.count { it.tag.startsWith("BOM:") }
            if (mismatch > 0) parts += "⚠ $mismatch con otra versión"
            val outsideBom = libraries.count { it.tag == "fuera de la BOM" }
            if (outsideBom > 0) parts += "$outsideBom fuera de la BOM"
            parts.joinToString(" · ")
        }
        // The state is read from the content's current visibility, so the layout's initial
        // visibility decides what the first tap does. When the content opens, the arrow turns to
        // 90°; when it closes, it turns back to 0°, over 200 ms.
        frameworkHeader.setOnClickListener {
            val expanded = frameworkContent.isVisible
            frameworkContent.isVisible = !expanded
            frameworkArrow.animate().rotation(if (expanded) 0f else 90f).setDuration(200).start()
        }

        // ---------------- SDKs externos (collapsible) ----------------
        val sdkHeader = view.findViewById<View>(R.id.ue_sdks_header)
        val sdkContent = view.findViewById<View>(R.id.ue_sdks_content)
        val sdkArrow = view.findViewById<View>(R.id.ue_sdks_arrow)
        view.findViewById<TextView>(R.id.ue_sdks_versions).text = sdkText
        view.findViewById<TextView>(R.id.ue_sdks_summary).text = run {
            val info = FrameworkVersions.getLibraryInfo(view.context) ?: return@run "Sin información"
            val sdks = info.externalDependencies
            // Unlike the framework summary, an empty list stops here with its own message.
            if (sdks.isEmpty()) return@run "Sin SDKs externos"
            val parts = arrayListOf("${sdks.size} SDKs")
            val mismatch = sdks.count { it.tag.startsWith("BOM:") }
            if (mismatch > 0) parts += "⚠ $mismatch con otra versión que la BOM"
            // SDKs tagged "app" are counted as the app's own.
            val owned = sdks.count { it.tag == "app" }
            if (owned > 0) parts += "$owned de la app"
            parts.joinToString(" · ")
        }
        sdkHeader.setOnClickListener {
            val expanded = sdkContent.isVisible
            sdkContent.isVisible = !expanded
            sdkArrow.animate().rotation(if (expanded) 0f else 90f).setDuration(200).start()
        }

        // ---------------- Copy buttons ----------------
        val copyListener = CopyClickListener(context, info, frameworkText, sdkText)
        view.findViewById<Button>(R.id.ue_framework_copy).setOnClickListener(copyListener)
        view.findViewById<Button>(R.id.ue_sdks_copy).setOnClickListener(copyListener)

        // --- VERSION DE INFO ---
        view.findViewById<TextView>(R.id.debug_app_version).text = info

        // --- HISTORIAL DE INSTALACIONES ---
        val startUpInfo = StartUpInfo(this, view)
        // The app's own package info (install and update times); null if the package manager cannot
        // find it.
        val packageInfo = try {
            // Flag 0 asks for no extra package data. Only the install and update times are used.
            view.context.packageManager.getPackageInfo(view.context.packageName, 0)
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            null
        }
        // When packageInfo is null the row shows "-".
        startUpInfo.setRow(R.id.debug_install_first, packageInfo?.let { startUpInfo.formatTime(it.firstInstallTime) } ?: "-")
        startUpInfo.setRow(
            R.id.debug_install_last, packageInfo?.let {
                // Equal first-install and last-update times mean the app has not been updated
                // since it was installed.
                if (it.firstInstallTime == it.lastUpdateTime) "Ninguna desde la instalación"
                else startUpInfo.formatTime(it.lastUpdateTime)
            } ?: "-"
        )
        startUpInfo.setRow(R.id.debug_install_source, AppUtils6.getInstallerName(view.context))
        // filterIsInstance keeps only InstallRecord entries and drops any other element.
        val history = AppUtils6.getDebugInstallHistory(view.context).filterIsInstance<InstallRecord>()
        startUpInfo.setRow(R.id.debug_install_history, when {
            history.isNotEmpty() -> {
                // The first record counts as the start of the log, so the number of updates is one
                // less than the number of records. For example, 3 records give "2 actualizaciones
                // registradas".
                val updates = history.size - 1
                val title = when (updates) {
                    0 -> "Ninguna actualización registrada"
                    1 -> "1 actualización registrada"
                    else -> "$updates actualizaciones registradas"
                }
                // El registro no cubre instalaciones previas a su primera ejecución:
                // la versión más antigua observada puede no ser la primera real.
                title + " (el registro empieza en la ${history.first().versionName}; Android no guarda las anteriores)" +
                    history.reversed().joinToString("") {
                        "\n${it.versionName} (${it.versionCode}) · ${startUpInfo.formatTime(it.timestamp)}"
                    }
            }
            else -> "Sin datos todavía"
        })

        // --- SUSCRIPCION Y COMPRAS ---
        val purchaseFlowHelper = PurchaseFlowHelper.getInstance(view.context)
        // Despite the name, this holds the UERegistroManager and is used only for isPremiumWeb.
        val notificationManager = com.ue.projects.framework.ueregistro.UERegistroManager.getInstance()
        // Estado interno de cada flag de premium; el de Google Play lleva el id de suscripción activa.
        val internalState = arrayListOf(
            "Premium (Google Play): ${purchaseFlowHelper.isPremiumSubs.formatState(purchaseFlowHelper.activeSubscriptionId)}",
            "Premium (Google SwG): ${purchaseFlowHelper.isSwgPremium.formatState()}",
            "Premium web (registro): ${notificationManager.isPremiumWeb(view.context).let { if (it) "sí (${PurchaseFlowHelper.getRegistrationLabel().trim()})" else "no" }}",
            "Consentless: ${purchaseFlowHelper.consentFlag.formatState()}",
        ).joinToString("\n")
        // The four flags are joined one per line into a single row.
        startUpInfo.setRow(R.id.debug_subs_app_state, internalState)

        // A stored time of 0 or less is shown as "not yet checked". Otherwise the row shows the
        // formatted time with the saved detail on the next line, and the detail is empty when none
        // was stored.
        val lastCheckTime = CommonUtils2.getLongPref(context, "debug_purchases_last_check_time")
        val lastCheckDetail = CommonUtils2.getStringPrefOr(context, "debug_purchases_last_check_detail", "")
        startUpInfo.setRow(
            R.id.debug_subs_last_check,
            if (lastCheckTime <= 0) "Todavía no se ha comprobado (se registra desde esta versión)"
            else "${startUpInfo.formatTime(lastCheckTime)}\n$lastCheckDetail"
        )

        // Both refresh buttons hand the work to StartUpInfo, which holds this fragment and its
        // view.
        view.findViewById<Button>(R.id.debug_subs_play_button)
            .setOnClickListener { startUpInfo.refreshStoreSubscription() }

        view.findViewById<Button>(R.id.debug_subs_registry_button)
            .setOnClickListener { startUpInfo.refreshRegistrySubscription() }


        // --- SNACKBAR DE DEBUG DE ANALITICA (DEBUG SWITCH) ---

        val isAnaliticaMode = editor.getBoolean("use_analitica_debug", false)
        val analiticaDebugSnackbarSwitch = view.findViewById<SwitchCompat>(R.id.analitica_debug_snackbar_switch)

        analiticaDebugSnackbarSwitch.isChecked = isAnaliticaMode
        analiticaDebugSnackbarSwitch.setOnCheckedChangeListener { _, isChecked ->
            editor.edit().putBoolean("use_analitica_debug", isChecked).apply()
            // The analytics flags are set up again, so the new switch value takes effect without a
            // restart.
            AnaliticaManagerLegacyHelper.INSTANCE.initializeFlags()
        }

        // --- LOGIN REQUIRED FOR PURCHASE ---
        val loginRequiredBeforePurchaseSwitch = view.findViewById<SwitchCompat>(R.id.login_obligatorio_before_purchase_debug_switch)
        // The switch falls back to the master config's loginConfig.beforePurchase, or false when
        // there is no config. Once the preference has been written, the stored value wins.
        val beforePurchase = UEMaster.getMaster(getContext()).getmConfig()?.loginConfig?.beforePurchase ?: false
        loginRequiredBeforePurchaseSwitch.isChecked = editor.getBoolean("login_required_for_purchase", beforePurchase)
        loginRequiredBeforePurchaseSwitch.setOnCheckedChangeListener { _, isChecked ->
            editor.edit().putBoolean("login_required_for_purchase", isChecked).apply()
        }

        // --- ANALITICA URL ---
        val isUrlMode = editor.getBoolean("use_analitica_url_debug", false)

        // The nullable type and safe calls let this block do nothing when the layout has no such
        // switch.
        val analiticaDebugUrlSwitch = view.findViewById<SwitchCompat?>(R.id.analitica_debug_url_switch)

        analiticaDebugUrlSwitch?.isChecked = isUrlMode
        analiticaDebugUrlSwitch?.setOnCheckedChangeListener { _, isChecked ->
            editor.edit().putBoolean("use_analitica_url_debug", isChecked).apply()
        }

        val analiticaDebugCustomUrlEdittext = view.findViewById<EditText>(R.id.analitica_debug_custom_url_edittext)
        analiticaDebugCustomUrlEdittext?.setText(editor.getString("use_analitica_custom_url_debug", ""))
        view.findViewById<Button>(R.id.analitica_debug_custom_url_button)?.setOnClickListener {
            // The template stores the field's text as a plain string, so an empty field stores "".
            // The analytics flags are then set up again.
            editor.edit().putString("use_analitica_custom_url_debug", "${analiticaDebugCustomUrlEdittext.text}").apply()
            AnaliticaManagerLegacyHelper.INSTANCE.initializeFlags()
        }

        // --- ADS----
        val isPubliSwitch = editor.getBoolean("use_publi_debug", false)
        val publiDebugSwitch = view.findViewById<SwitchCompat>(R.id.publi_debug_switch)

        publiDebugSwitch.isChecked = isPubliSwitch
        publiDebugSwitch.setOnCheckedChangeListener { _, isChecked ->
            editor.edit().putBoolean("use_publi_debug", isChecked).apply()
        }

        // --- COOKIES -----------------
        val isForceValidation = editor.getBoolean("cookies_force_validation", false)
        val cookiesDebugSwitch = view.findViewById<SwitchCompat>(R.id.cookies_debug_switch)
        cookiesDebugSwitch.isChecked = isForceValidation
        cookiesDebugSwitch.setOnCheckedChangeListener { _, isChecked ->
            editor.edit().putBoolean("cookies_force_validation", isChecked).apply()
        }

        // --- INTERSTITIAL CUSTOM TIME ---
        val customTimeEditText = view.findViewById<EditText>(R.id.intersticials_time_edit)
        // The contains check leaves the field empty until a custom time has been saved, so 0 is
        // not shown as if it were a value.
        if (view.context?.let { CommonUtils2.getPrefs(it, 0, "INTERSTITIAL_CUSTOM_TIME") }?.contains("INTERSTITIAL_CUSTOM_TIME") == true) {
            customTimeEditText.setText("${view.context?.let { CommonUtils2.getPrefs(it, 3, "INTERSTITIAL_CUSTOM_TIME") }?.getInt("INTERSTITIAL_CUSTOM_TIME", 0) ?: 0}")
        }
        // The watcher takes over saving as the text changes.
        customTimeEditText.addTextChangedListener(InterstitialTimeWatcher(customTimeEditText, view))

        // --- AUTOPLAY ---
        view.findViewById<Button>(R.id.autoplay_debug_button).setOnClickListener {
            // Shown with childFragmentManager, so the dialog is tied to this fragment's life.
            AutoplayFragment.newInstance().show(childFragmentManager, null)
        }

        // --- TEST NOTIFICATION ---

        val testAndroidButton = view.findViewById<Button>(R.id.notification_debug_button)
        val titleEditText = view.findViewById<EditText>(R.id.title_notif_test)
        val urlEditText = view.findViewById<EditText>(R.id.url_notif_test)
        val advanceOptionsButton = view.findViewById<View>(R.id.piano_promo_debug_options)

        testAndroidButton.setOnClickListener {
            val notificationTest = WebPushNotificationTest(testAndroidButton, titleEditText, urlEditText)
            try {
                notificationTest.sendSimpleNotification()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        // If PianoPushManager is registered, the button is relabelled and a test push is sent with
        // the typed title and a "url" custom field. If not, a local notification is shown instead.
        testAndroidButton.setOnClickListener { button ->
            if (PianoPushManager.getInstance(requireContext()).isRegistered) {
                val sendPushText = "Enviando notificación push..."
                (button as Button).text = sendPushText

                val fields = listOf(
                    PushCustomField("url", urlEditText.text.toString())
                )

                // lifecycleScope cancels the sending coroutine if the fragment's lifecycle is
                // destroyed first.
                lifecycleScope.launch {
                    PianoPushManager.getInstance(requireContext())
                        .sendTestPush(titleEditText.text.toString(), fields)
                }
            } else {
                // The url callback reads the field only when it runs, so it opens whatever URL is
                // typed at that moment, not at the time of the click.
                PianoPushManager.getInstance(requireContext()).showNotification(
                    header = "Piano Push ",
                    message = "Mensaje manual",
                    url = { res ->
                        val context = requireContext()
                        ViewUtils.launchActionView(context, urlEditText.text.toString())
                    },
                    deleteId = "manual"
                )
            }
        }

        advanceOptionsButton.setOnClickListener {
            // Opens the separate screen with the advanced promo options.
            val intent = Intent(requireContext(), DebugPianoPromoActivity::class.java)
            startActivity(intent)
        }



        // --- CHANGE MASTER URL ---
        val changeMasterButton = view.findViewById<Button>(R.id.master_debug_button)
        val masterEditText = view.findViewById<EditText>(R.id.master_debug_edittext)
        val masterCurrentText = view.findViewById<TextView>(R.id.master_debug_current)
        val masterUrl = editor.getString("master_url_debug", "")

        // The field is filled only with a custom URL. Both the default URL and an empty preference
        // leave it blank.
        if (!masterUrl.isNullOrEmpty() && masterUrl != "https://config.example/master/news-master-android.json") masterEditText.setText(masterUrl)
        masterCurrentText.text = describeMasterUrl(masterUrl)

        // Empty text or the default URL clears the override. Putting null removes the key, and the
        // master is then reloaded from preferences and from its own URL. Any other text is stored
        // and loaded at once.
        changeMasterButton.setOnClickListener {
            if (
                masterEditText.text.toString().isEmpty() || masterEditText.text.toString() == "https://config.example/master/news-master-android.json"
            ) {
                masterCurrentText.text = describeMasterUrl(null)
                editor.edit().putString("master_url_debug", null).apply()
                MasterManager.loadFromPreferences(requireContext())
                MasterManager.get(requireContext()).let { master ->
                    MasterManager.loadFromUrl(master.url)
                }
            } else {
                masterCurrentText.text = describeMasterUrl(masterEditText.text.toString())
                editor.edit().putString("master_url_debug", masterEditText.text.toString()).apply()
                // apply() has already updated memory, so this reads back the text just typed.
                val newUrl = editor.getString("master_url_debug", "")!!
                if (newUrl.isNotEmpty()) MasterManager.loadFromUrl(newUrl)
            }
        }

        // --- TEST_ABC CHANGE ---
        val changeTestAbcButton = view.findViewById<Button>(R.id.btn_test_abc)
        val masterEditTextAbc = view.findViewById<EditText>(R.id.et_test_abc)
        val masterCurrentTextAbc = view.findViewById<TextView>(R.id.info_test_abc)

        // The case labels are written only when the config has loginTestABC and the layout has the
        // TextView.
        val loginTestAbc = UEMaster.getMaster(getContext()).getmConfig()?.loginTestABC
        if (loginTestAbc != null && masterCurrentTextAbc != null) {
            // The cases follow the stored range value: below limitAB is A, between the limits
            // is B, and above limitBC is C.
            masterCurrentTextAbc.text = "Caso A: valor < ${loginTestAbc.limitAB}\n" +
                    "Caso B: valor entre ${loginTestAbc.limitAB} y ${loginTestAbc.limitBC}\n" +
                    "Caso C: valor > ${loginTestAbc.limitBC}"
        }

        // The field shows the stored range value, or 0 when there is none.
        masterEditTextAbc.setText("${getContext()?.let { CommonUtils2.getPrefs(it, 3, "TestABCRangeValue") }?.getInt("TestABCRangeValue", 0) ?: 0}")

        changeTestAbcButton.setOnClickListener {
            getContext()?.apply {
                val prefs = CommonUtils2.getPrefs(this, 3, "TestABCRangeValue")
                // An empty field removes the key. Text that is not an integer, such as "12a",
                // makes toIntOrNull return null, so nothing is saved and the old value stays.
                if (masterEditTextAbc.text.toString().isEmpty()) {
                    prefs.edit().remove("TestABCRangeValue").apply()
                } else {
                    masterEditTextAbc.text.toString().toIntOrNull()?.let { prefs.edit().putInt("TestABCRangeValue", it).apply() }
                }
            }
        }

        // Clears the session and closes the app's task via sendResettAndRestart.
        view.findViewById<Button>(R.id.btn_resset_and_update).setOnClickListener { sendResettAndRestart() }

        val allSwitchViewId = listOf(
            R.id.publi_debug_switch,
            R.id.analitica_debug_snackbar_switch,
            R.id.analitica_debug_url_switch,
            R.id.login_obligatorio_before_purchase_debug_switch,
            R.id.cookies_debug_switch,
        )

        // Un toque en la fila del switch lo conmuta
        for (id in allSwitchViewId) {
            // A tap on the switch's parent row calls performClick, which toggles the switch and
            // fires its checked-change listener as a direct tap would.
            val itemSwitch = view.findViewById<SwitchCompat>(id)
            (itemSwitch.parent as? View)?.setOnClickListener { itemSwitch.performClick() }
        }
    }

    /**
     * Logs the user out, marks the first onboarding version as "6.0.0" in the default preferences
     * and closes the app's task, so the next start runs as after an update (the named
     * DebugModeFragment's reset button does the same).
     */
    private fun sendResettAndRestart() {
        // Logs out first, before the onboarding preference is written and the task is closed.
        com.ue.projects.framework.ueregistro.UERegistroManager.getInstance().logoutUsuario(context)
        context?.let {
            PreferenceManager.getDefaultSharedPreferences(it).edit().putString("onBoardingFirstVersionShown", "6.0.0").apply()
        }
        // A null or non-Activity context is only logged; otherwise this activity and those below
        // it in its task finish.
        try {
            (context as android.app.Activity).finishAffinity()
        } catch (e: Exception) {
            android.util.Log.e("Util", "Was not able to kill the application")
        }
    }

    /** A premium flag as the debug rows show it: "sí" (with the detail, e.g. the subscription id, when there is one) or "no". */
    private fun Boolean.formatState(detail: String? = null): String =
        if (this) (if (detail.isNullOrEmpty()) "sí" else "sí ($detail)") else "no"

    companion object {
        /** Texto informativo para el campo actual de master URL según corresponda. */
        @JvmStatic
        fun describeMasterUrl(url: String?): String =
            if (url.isNullOrEmpty() || url == "https://config.example/master/news-master-android.json") {
                "En uso: producción"
            } else {
                "En uso: $url"
            }
    }
}
