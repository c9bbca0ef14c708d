/*
 * Inflates the login conditions screen, binds its phone field, terms checklist and three buttons,
 * and sets the terms heading with the portal name. The fragment arguments decide what is shown and
 * wired up. "pedirTelefono" set to true shows the phone field and its button, and false or absent
 * hides them. "migracionPeriodo" controls the cancel and accept buttons.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout
import com.ue.projects.framework.ueregistro.activity.RegistroActivity

class LoginConditionsFragment : LoginFragment() {
    @JvmField var mobileLayout: UEEditMobileLayout? = null
    @JvmField var conditionsLayout: UEListCheckBoxLayout? = null
    var requirePhoneButton: Button? = null
    var cancelButton: Button? = null
    var acceptButton: Button? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_login_new_conditions, container, false)
        mobileLayout = view.findViewById(R.id.ue_login_conditions__et__phone)
        conditionsLayout = view.findViewById(R.id.ue_login_conditions__checks__terms)
        requirePhoneButton = view.findViewById(R.id.ue_login_conditions__btn__i_require_phone)
        cancelButton = view.findViewById(R.id.ue_login_conditions__btn__cancel)
        acceptButton = view.findViewById(R.id.ue_login_conditions__btn__accept)
        ApiUrlProvider.bindRegistroButtons(getActivity() as RegistroActivity?, view)
        conditionsLayout?.setTextHead(getString(R.string.accept_condictions_of, ApiUrlProvider.getPortalName()))
        // The phone input and its button are only shown when the argument exists and is true; both
        // are hidden in every other case.
        if (getArguments() != null && (getArguments() as Bundle).containsKey("pedirTelefono")) {
            if (getArguments()?.getBoolean("pedirTelefono") == true) {
                mobileLayout?.visibility = View.VISIBLE
                requirePhoneButton?.visibility = View.VISIBLE
                requirePhoneButton?.setOnClickListener(IndexedClickListener(6, this))
            } else {
                mobileLayout?.visibility = View.GONE
                requirePhoneButton?.visibility = View.GONE
            }
        } else {
            mobileLayout?.visibility = View.GONE
            requirePhoneButton?.visibility = View.GONE
        }
        // Without this key neither cancel nor accept gets a listener here.
        if (getArguments() != null && (getArguments() as Bundle).containsKey(
                "migracionPeriodo"
            )
        ) {
            // "A" gives cancel a handler, "B" hides it, and any other value leaves it as inflated.
            if ("A" == getArguments()?.getString("migracionPeriodo")) {
                cancelButton?.setOnClickListener(ClickHandler9(9, this))
            } else if ("B" == getArguments()?.getString("migracionPeriodo")) {
                cancelButton?.setVisibility(View.GONE)
            }
            // Accept is wired whenever the key is present, whatever its value.
            acceptButton?.setOnClickListener(ViewClickDispatcher(6, this))
        }
        return view
    }
}
