package unnamed

import android.os.Bundle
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
            Utils.getSharedPreferences(context).edit().putBoolean("pref_force_tab_login", true).commit()
            registerCheckGoBackOrFinish(true)
        }
        return view
    }
}
