package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import com.gi.elmundo.main.R
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

open class LoginFragment : Fragment() {

    @JvmField
    var dividerView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dividerView = view.rootView?.findViewById(R.id.banner_login__view__divider)
        // The divider is looked up from the root view and hidden only in the tabs subclass.
        // Everywhere else it is shown.
        dividerView?.visibility = if (this is LoginRegisterTabsFragment) View.GONE else View.VISIBLE

        // Only a RegistroActivity host gets its back button updated; other hosts are left
        // untouched.
        when (activity) {
            is RegistroActivity -> (activity as RegistroActivity).updateBackButton()
        }
    }

    /**
     * Back to the login screen: the login tab is forced for the next time the tabs show, then this
     * screen is left, as the framework's FragmentRegisterEmailSend back button does.
     */
    fun gotoLogin() {
        UtilUERegistro.saveForceTabLogin(context, true)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
