/*
 * Shows a two-page login/register pager and picks which page opens. onViewCreated reads the
 * launching intent's extras and attaches a TabLayoutMediator so tabs and pages stay in step. It
 * opens the register page when GO_CREAR_CUENTA is set. When RETURN_APP is set it finishes the
 * activity instead and skips the login analytics event. onResume handles a one-shot preference
 * flag, set by RegisterConfirmationFragment before it pops back here, that forces the login page.
 * Child screens call the two error helpers to turn their codes into dialogs or field errors.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.gi.elmundo.main.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

class LoginRegisterTabsFragment: LoginFragment() {

    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    /**
     * Taken from the GO_CREAR_CUENTA extra in onViewCreated, used once to choose the first page,
     * then reset to false.
     */
    var goToCreateAccount = false
    @JvmField var defaultTab = 1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tabs_login_register, container, false)
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Clearing the flag before switching means only the first resume after registration
            // forces the login page; later resumes leave the current tab alone.
            if (PreferenceManager.getDefaultSharedPreferences(it).getBoolean("pref_force_tab_login", false) ) {
                context?.let {
                    val editor = PreferenceManager.getDefaultSharedPreferences(it).edit()
                    editor.putBoolean("pref_force_tab_login", false)
                    editor.apply()
                }
                // Page 0 is the login tab, as titled by the mediator in onViewCreated.
                viewPager?.currentItem = 0
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.register__tabs)
        viewPager = view.findViewById(R.id.register__viewpager)

        val ttt = LoginPagerAdapter(requireActivity())
        viewPager?.adapter = ttt

        var returningToApp = false
        if (activity?.intent?.extras != null) {
            goToCreateAccount = activity?.intent?.extras?.getBoolean("GO_CREAR_CUENTA") == true
            if (activity?.intent?.extras?.getBoolean("RETURN_APP") == true) {
                // The extra is reset before finishing, and returningToApp then keeps the login
                // analytics event below from firing for a screen that is closing rather than being
                // shown.
                activity?.intent?.putExtra("RETURN_APP", false)
                activity?.finish()
                returningToApp = true
            }
        }
        if (!returningToApp) {
            UERegistroManager.analyticsHelper?.let {
                AnalyticsTracker.trackLoginEvent(it.context.applicationContext, "login_email", "login")
            }
        }

        // If either view is missing from the layout, no tabs are attached and the starting page is
        // not set here.
        if (tabLayout != null && viewPager != null) {
            val tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = when (position){
                    0 -> { getString(R.string.login_texto)}
                    // Any position other than 0 gets the register title, so an extra page would
                    // share that label.
                    1 -> {getString(R.string.register_texto)}
                    else -> { getString(R.string.register_texto)}
                }
            }
            tabLayoutMediator.attach()

            // Set after attach so the selected tab follows; e.g. GO_CREAR_CUENTA=true opens page 1
            // (register), while a missing or false extra opens page 0 (login).
            viewPager?.currentItem = if (goToCreateAccount) 1 else 0
            goToCreateAccount = false
        }

        // Added after the starting page is chosen, so the listener is not called for that initial
        // selection.
        tabLayout?.addOnTabSelectedListener(LoginRegisterTabListener(this))
    }

    /**
     * Input mistakes reported by a child screen (UERegistroManager.recordarPassword's mistakeCode):
     * "invalid_email" asks for a valid address, anything else shows the generic error.
     */
    fun manageLoginErrors(mistakeCode: String?, context: Context) {
        if (mistakeCode == "invalid_email") {
            UtilUERegistro.showErrorDialog(context, context.getString(R.string.mensaje_titulo_error_generico),
                context.getString(R.string.indicate_valid_email))
        } else {
            UtilUERegistro.showGenericError(context)
        }
    }

    /**
     * Request errors reported by a child screen (UtilUERegistro's codes): "-1" (parameters not valid)
     * marks the email field, "-3" asks for a connection, anything else shows the generic error.
     */
    fun manageLoginServerErrors(errorCode: String?, context: Context, emailLayout: UEEditMailLayout?) {
        when (errorCode) {
            "-1" -> emailLayout?.setError(context.getString(R.string.ue_reg_error__datos_invalidos))
            "-3" -> UtilUERegistro.showErrorDialog(context, context.getString(R.string.mensaje_titulo_error_generico),
                UtilUERegistro.getRespuestaIfNotExists(null, context)?.descripcion)
            else -> UtilUERegistro.showGenericError(context)
        }
    }

}
