package unnamed

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.gi.elmundo.main.R

class RegisterConfirmationFragment: LoginFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_confirmation_creation, container, false)

        view.findViewById<Button>(R.id.ue_register_confirm__btn_continue)?.setOnClickListener{
            // LoginRegisterTabsFragment.onResume reads and clears this flag to select the login
            // tab. commit() writes it before leaving the screen.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("pref_force_tab_login", true).commit()
            registerCheckGoBackOrFinish(true)
        }
        return view
    }

    /**
     * Back to the previous registration screen (the tabs, which then open on login) when the
     * host has one on its back stack; otherwise the host closes, with RESULT_OK when
     * finishWithOk is set, as the framework's FragmentRegisterCreationConfirm does.
     */
    private fun registerCheckGoBackOrFinish(finishWithOk: Boolean) {
        val host = activity ?: return
        if (host.supportFragmentManager.backStackEntryCount > 0) {
            host.supportFragmentManager.popBackStack()
        } else {
            if (finishWithOk) {
                host.setResult(Activity.RESULT_OK)
            }
            host.finish()
        }
    }
}
