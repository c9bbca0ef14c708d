/*
 * A debug screen whose controls read and write app-wide overrides. Each switch loads its value
 * from the default SharedPreferences when the view is created and writes it back on every toggle.
 * The interstitial time and the login A/B test value are kept through PersistentData instead.
 * onViewCreated wires every widget and hands the same preferences instance to manageUrlAnalitica
 * for the analytics URL section. onCreate and onDestroy bracket the fragment's life by turning the
 * interstitial singleton's interaction area on and then off.
 */
package com.gi.elmundo.main.fragments

import android.Manifest.permission
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.gi.elmundo.main.R
import com.gi.elmundo.main.notifications.DatosAdjuntosNotification
import com.gi.elmundo.main.notifications.NewLocalNotification
import com.gi.elmundo.main.notifications.NotificacionesCache
import com.gi.elmundo.main.utils.TestABC
import com.gi.elmundo.main.utils.Utils
import com.google.android.material.textfield.TextInputEditText
import com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils
import com.ue.projects.framework.ueregistro.UERegistroManager

/**
 * Holds no fields; all state lives in SharedPreferences or PersistentData under the keys below, so
 * it survives the fragment being recreated.
 */
class DebugModeFragment : BaseFragment() {

    companion object {

        /**
         * SharedPreferences key for the login-before-purchase switch; when absent, the switch
         * shows the master config default.
         */
        const val LOGIN_REQUIRED_FOR_PURCHASE = "login_required_for_purchase"
        /**
         * PersistentData int key; it exists only while the interstitial time field holds a
         * parseable integer.
         */
        const val INTERSTITIAL_CUSTOM_TIME = "INTERSTITIAL_CUSTOM_TIME"
        /**
         * PersistentData boolean key, set true only when a value from 0 to 100 is applied through
         * the A/B test button.
         */
        const val DEBUG_TEST_ABC_VALUE = "debug_test_abc"
        /**
         * SharedPreferences key behind the cookies switch, false by default.
         */
        public const val FORCE_COOKIES_DEBUG = "cookies_force_validation"

        @JvmStatic
        fun newInstance() : DebugModeFragment{
            return DebugModeFragment()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the false call in onDestroy, so the flag is on only while this fragment
        // exists.
        InterstitialDFPSingleton.getInstance().setInteractionArea(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_debug_mode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(view.context)


        view.findViewById<SwitchCompat>(R.id.login_obligatorio_before_purchase_debug_switch).let {
            // Falls back to false when the master has no config or the config has no loginConfig.
            val loginObligatorioPorDefecto = UEMaster.getMaster(context).getmConfig()?.run {
                loginConfig?.run { beforePurchase } ?: false
            } ?: false
            // A stored value wins over the master default once the switch has been toggled at
            // least once.
            it.isChecked = preferences.getBoolean(LOGIN_REQUIRED_FOR_PURCHASE, loginObligatorioPorDefecto)
            it.setOnCheckedChangeListener { _, isChecked ->
                preferences.edit().putBoolean(LOGIN_REQUIRED_FOR_PURCHASE, isChecked).apply()
            }
        }


        view.findViewById<SwitchCompat>(R.id.analitica_debug_snackbar_switch).let {
            it.isChecked = preferences.getBoolean("use_analitica_debug", false)
            it.setOnCheckedChangeListener { _, isChecked ->
                preferences.edit().putBoolean("use_analitica_debug", isChecked).apply()
            }
        }

        view.findViewById<SwitchCompat>(R.id.publi_debug_switch).let {
            it.isChecked = preferences.getBoolean("use_publi_debug", false)
            it.setOnCheckedChangeListener { _, isChecked ->
                preferences.edit().putBoolean("use_publi_debug", isChecked).apply()
            }
        }

        view.findViewById<SwitchCompat>(R.id.cookies_debug_switch).let {
            it.isChecked = preferences.getBoolean(FORCE_COOKIES_DEBUG, false)
            it.setOnCheckedChangeListener { _, isChecked ->
                preferences.edit().putBoolean(FORCE_COOKIES_DEBUG, isChecked).apply()
            }
        }


        // The field starts empty unless a custom time was stored earlier.
        view.findViewById<TextInputEditText>(R.id.intersticials_time_edit).let {editText->
            if (PersistentData.containsKey(view.context, INTERSTITIAL_CUSTOM_TIME)) {
                editText.setText(PersistentData.getInt(view.context, INTERSTITIAL_CUSTOM_TIME).toString())
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    try {
                        // Parses the whole field on every edit: "1500" stores 1500, while "",
                        // "15a" or a number beyond Int range throws and removes the key, so
                        // clearing the field drops the override.
                        val miliseconds = editText.text.toString().toInt()
                        PersistentData.setInt(view.context, INTERSTITIAL_CUSTOM_TIME, miliseconds)
                    } catch (e: NumberFormatException) {
                        PersistentData.remove(view.context, INTERSTITIAL_CUSTOM_TIME)
                    }
                }
            })
        }


        view.findViewById<Button>(R.id.autoplay_debug_button).setOnClickListener {
            // Only clears the stored list; the toast confirms it in Spanish.
            VideoUtils.clearAutoplayedVideos(context)
            Toast.makeText(context, "Se ha limpiado la lista de videos ya iniciados con autoplay", Toast.LENGTH_LONG).show()
        }

        // Notificación de prueba local
        val btnShowNotification = view.findViewById<TextView>(R.id.notification_debug)
        val notificationButton = view.findViewById<Button>(R.id.notification_debug_button)
        val notificationTitleEditText = view.findViewById<EditText>(R.id.title_notif_test)
        val notificationUrlEditText = view.findViewById<EditText>(R.id.url_notif_test)

        // Shows or hides the button and both text fields together, using the button's current
        // visibility as the state.
        btnShowNotification.setOnClickListener {
            if(notificationButton.visibility == View.VISIBLE){
                notificationButton.visibility = View.GONE
                notificationTitleEditText.visibility = View.GONE
                notificationUrlEditText.visibility = View.GONE
            }else{
                notificationButton.visibility = View.VISIBLE
                notificationTitleEditText.visibility = View.VISIBLE
                notificationUrlEditText.visibility = View.VISIBLE
            }
        }

        notificationButton.setOnClickListener {

            var urlStr = notificationUrlEditText.text.toString()
            var titleStr = notificationTitleEditText.text.toString()

            // Empty fields fall back to fixed default texts, so the button always posts something.
            if(urlStr.isEmpty()) {
                urlStr = "https://news.example/articles/test-directo.html"
            }
            if(titleStr.isEmpty()){
                titleStr = "Notifición de Prueba"
            }

            context?.let {context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if(ContextCompat.checkSelfPermission(context, permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED){
                        val notificationIntentLocal =  Intent("SHOW_MESSAGE")
                        notificationIntentLocal.putExtra("notification_id", "11")
                        notificationIntentLocal.putExtra("notification_title", titleStr)
                        notificationIntentLocal.putExtra("notification_url", urlStr)
                        activity?.sendBroadcast(notificationIntentLocal)
                        // Leaves the let block so no local notification is built after the
                        // broadcast.
                        return@let
                    }
                }

                val notificacion = DatosAdjuntosNotification("11", titleStr, urlStr, "")
                // The id is stored in the cache before notify is called, using the same "11" given
                // to the notification.
                NotificacionesCache.getInstance().putIdNotification(context, "11")
                NewLocalNotification.notify(context, notificacion)
            }

        }

        // Test de URLs
        val btActualizarMaster = view.findViewById<Button>(R.id.master_debug_button)
        val etNewMaster = view.findViewById<EditText>(R.id.master_debug_edittext)
        // Fetched once when the view is built; later saves are not shown until the fragment is
        // opened again.
        val urlMasterGuardada = preferences.getString("master_url_debug", "")
        if(!urlMasterGuardada.isNullOrEmpty()){
            // The default URL is never written into the field, so an untouched override shows an
            // empty box.
            if( urlMasterGuardada != "https://config.example/master/app-master-android.json"){
                etNewMaster.setText(urlMasterGuardada)
            }
        }
        btActualizarMaster.setOnClickListener {
            var urlStr = etNewMaster.text.toString()
            // An empty field saves the default URL rather than an empty string.
            if (urlStr.isEmpty()){
                urlStr = "https://config.example/master/app-master-android.json"
            }
            preferences.edit().putString("master_url_debug", urlStr).apply()
        }


        // Test ABC de login
        val btnResetAndUpdate = view.findViewById<Button>(R.id.btn_resset_and_update)
        val btnConfigTest = view.findViewById<Button>(R.id.btn_test_abc)
        val etConfigTest = view.findViewById<EditText>(R.id.et_test_abc)
        val tvInfoTestAB = view.findViewById<TextView>(R.id.info_test_abc)

        // When the config has no loginTestABC, the info TextView keeps its layout text.
        UEMaster.getMaster(context).getmConfig()?.loginTestABC?.let { loginTestABC ->
            tvInfoTestAB?.let{
                // For example, with limitAB 30 and limitBC 70, the text reads "Caso A valor < 30",
                // then a B range of 30 to 70, then C above 70.
                it.text = "Caso A valor < ${loginTestABC.limitAB} \n" +
                        "Caso B valor entre ${loginTestABC.limitAB} y ${loginTestABC.limitBC} \n" +
                        "Caso C valor > ${loginTestABC.limitBC}"
            }
        }

        etConfigTest.setText(PersistentData.getInt(context, "TestABCRangeValue").toString())

        btnConfigTest.setOnClickListener {
            val editStr = etConfigTest.text.toString()
            val testValue = editStr.toIntOrNull()
            // For example, 50 is accepted, while 101, -1 or "abc" fall to the else branch.
            if(testValue != null && testValue in 0..100){
                // The flag is set and the test is started before logout, onboarding reset and
                // Utils.killApp, so they are saved before the kill call.
                PersistentData.setBool(context, DEBUG_TEST_ABC_VALUE, true)
                TestABC.initTest(context, testValue)
                UERegistroManager.getInstance().logoutUsuario(context)
                PersistentData.remove(context, "onBoardingVersionShown", true)
                PersistentData.remove(context, "onBoardingFirstVersionShown", true)
                Utils.killApp(context)
            } else {
                // An empty, non-numeric or out-of-range field turns the debug override off; the
                // stored range value is left as it is.
                PersistentData.setBool(context, DEBUG_TEST_ABC_VALUE, false)
                Toast.makeText(context, "Debug TestABC deshabilitado. Debe indicar un numero entre 0 y 100", Toast.LENGTH_SHORT).show()
            }
        }

        btnResetAndUpdate.setOnClickListener {
            UERegistroManager.getInstance().logoutUsuario(context)
            // After logout, this stores "6.0.0" as the first onboarding version shown, then calls
            // Utils.killApp.
            PersistentData.setString(context,
                "onBoardingFirstVersionShown",
                "6.0.0"
            )
            Utils.killApp(context)
        }

        // Receives the same preferences instance, so every switch on this screen writes to one
        // store.
        manageUrlAnalitica(view, preferences)

    }

    /**
     * Wires a URL on/off switch and a custom URL field; each view is looked up with a safe call,
     * so the section is skipped if the view is not found.
     */
    private fun manageUrlAnalitica(view: View, preferenceManager: SharedPreferences) {
        view.let { root ->
            root.findViewById<SwitchCompat>(R.id.analitica_debug_url_switch)?.let {
                it.isChecked = preferenceManager.getBoolean("use_analitica_url_debug", false)
                it.setOnCheckedChangeListener { _, isChecked ->
                    preferenceManager.edit().putBoolean("use_analitica_url_debug", isChecked).apply()
                }
            }

            val textInputCustomUrl = root.findViewById<EditText>(R.id.analitica_debug_custom_url_edittext)
            // Shows the saved custom URL, or an empty field when none is stored.
            textInputCustomUrl?.setText(preferenceManager.getString("use_analitica_custom_url_debug", ""))
            root.findViewById<Button>(R.id.analitica_debug_custom_url_button)?.setOnClickListener {
                val customUrl = textInputCustomUrl.text.toString()
                if(customUrl.isNotEmpty() && customUrl.startsWith("http")){
                    preferenceManager.edit().putString("use_analitica_custom_url_debug", customUrl).apply()
                    Toast.makeText(context, "URL modificada a: $customUrl", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "Debe indicar una URL que comience por http/https", Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, closing the interaction area opened in onCreate.
        InterstitialDFPSingleton.getInstance().setInteractionArea(false)
        super.onDestroy()
    }



}
