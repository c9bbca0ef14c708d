/*
 * Shows a screen where the user must accept new conditions during login, optionally asking for a
 * mobile number. `getInstance` stores the migration type, the phone flag and the credentials as
 * arguments, and `onCreateView` reads them to set up the views. Accept checks the phone and the
 * checkboxes, then asks the host `RegistroActivity` to log in with the stored credentials and
 * `true`. For migration "A", cancel shows a warning whose dismissal pops this fragment and logs in
 * with `false`. If the migration argument is missing, neither button gets a listener here.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.ue.projects.framework.library.R
import com.ue.projects.framework.uecomponents.component.UEDialogModal
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout
import com.ue.projects.framework.ueregistro.activity.RegistroActivity
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

class FragmentLoginNewsConditions : UeRegisterBaseFragment() {

    private var btnBecauseUniqueRegister: Button? = null

    private var etMobile: UEEditMobileLayout? = null
    private var checkBoxList: UEListCheckBoxLayout? = null

    private var btnCancel: Button? = null
    private var btnAccept: Button? = null


    companion object {

        const val TAG = "FragmentLoginNuevasCondiciones"
        const val ARG_MIGRATE = "migracionPeriodo"
        const val ARG_REQUIRE_TLF = "pedirTelefono"
        const val ARG_EMAIL = "email"
        const val ARG_PASS = "password"
        const val MIGRATE_B = "B"
        const val MIGRATE_A = "A"
        const val ES_MOBILE = "0034"
        const val ES_MOBILE_6 = "0034-6"
        const val ES_MOBILE_7 = "0034-7"


        /**
         * `Bundle.putString` stores the key even when the value is null. So instances built here
         * always contain `ARG_MIGRATE`, and the `containsKey` check in `onCreateView` is always
         * true for them.
         */
        @JvmStatic
        fun getInstance(periodMigrate: String?, requirePhone: Boolean, email: String?, password: String?): FragmentLoginNewsConditions {

            val fragment = FragmentLoginNewsConditions()

            val args = Bundle()
            args.putString(ARG_MIGRATE, periodMigrate)
            args.putBoolean(ARG_REQUIRE_TLF, requirePhone)
            args.putString(ARG_EMAIL, email)
            args.putString(ARG_PASS, password)

            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_login_new_conditions, container, false)
        etMobile = view.findViewById(R.id.ue_login_conditions__et__phone)
        checkBoxList = view.findViewById(R.id.ue_login_conditions__checks__terms)

        btnBecauseUniqueRegister = view.findViewById(R.id.ue_login_conditions__btn__i_require_phone)

        btnCancel = view.findViewById(R.id.ue_login_conditions__btn__cancel)
        btnAccept = view.findViewById(R.id.ue_login_conditions__btn__accept)

        // The host must be a `RegistroActivity` or null, otherwise this cast throws.
        UtilUERegistro.configuraBotonesLegal(activity as RegistroActivity?, view)

        checkBoxList?.setTextHead(getString(R.string.accept_condictions_of, UtilUERegistro.obtenerNombrePortal()))

        // The phone field and its explanation button appear only when the flag is present and
        // true. A missing key and `false` both hide them.
        if (arguments?.containsKey(ARG_REQUIRE_TLF) == true) {
            if (arguments?.getBoolean(ARG_REQUIRE_TLF) == true) {
                etMobile?.visibility = View.VISIBLE
                btnBecauseUniqueRegister?.visibility = View.VISIBLE

                btnBecauseUniqueRegister?.setOnClickListener {
                    val modal = UEDialogModal(activity)
                    modal.setTextTitle(resources.getString(R.string.mensaje_titulo_porque_pedir_telefono))
                    modal.setText(resources.getString(R.string.menaje_porque_pedir_telefono))
                    modal.show()
                }
            } else {
                etMobile?.visibility = View.GONE
                btnBecauseUniqueRegister?.visibility = View.GONE
            }
        } else {
            etMobile?.visibility = View.GONE
            btnBecauseUniqueRegister?.visibility = View.GONE
        }


        // "A" makes cancel show a warning before logging in, and "B" hides cancel. Any other
        // value, including null, leaves cancel visible with no listener set here.
        if (arguments?.containsKey(ARG_MIGRATE) == true) {
            if (arguments?.getString(ARG_MIGRATE) == MIGRATE_A) {
                btnCancel?.setOnClickListener {
                    val modal = UEDialogModal(activity)
                    modal.setTextTitle(getString(R.string.alert_of_condiction))
                    modal.setText(getString(R.string.alert_of_condiction_desc))
                    // The login runs however the modal is closed, because it is tied to dismissal
                    // rather than to a button. The fragment is popped first, then the login is
                    // requested.
                    modal.setOnDismissListener {
                        if (activity is RegistroActivity) {
                            activity?.supportFragmentManager?.popBackStack()

                            // This local value shadows the fragment's `activity` property for the
                            // rest of the block.
                            val activity = activity as RegistroActivity?
                            activity?.loginWithCredentials(arguments?.getString(ARG_EMAIL), arguments?.getString(ARG_PASS), etMobile?.getText()
                                    ?: "", false)
                        }
                    }
                    modal.show()
                }
            } else if (arguments?.getString(ARG_MIGRATE) == MIGRATE_B) {
                btnCancel?.visibility = View.GONE
            }

            btnAccept?.setOnClickListener {
                val txtMobile = etMobile?.getText()
                // An empty number blocks accept only while the field is visible. When the field is
                // hidden, an empty value passes.
                if (txtMobile.isNullOrEmpty() && etMobile?.visibility == View.VISIBLE) {
                    etMobile?.setError(getString(R.string.put_mobile_for_continue))
                    return@setOnClickListener
                }
                // Comparing with `false` means a null checkbox list does not block accept.
                if (checkBoxList?.fullOptionsChecked() == false) {
                    checkBoxList?.setTextError(getString(R.string.accept_new_conditions))
                    return@setOnClickListener
                }

                // From here on a null number is treated as an empty string.
                val strMovil = txtMobile ?: ""
                // `&&` binds tighter than `||`, so a number starting with "0034" fails if its
                // length is not 14, or if it starts with neither "0034-6" nor "0034-7". For
                // example, "0034-612345678" (14 chars) passes, "0034-512345678" fails on the
                // prefix, "0034-61234567" fails on length, and "0044-..." skips this check.
                if (strMovil?.startsWith(ES_MOBILE) == true && (strMovil.length != 14 || !strMovil.startsWith(ES_MOBILE_6) && !strMovil.startsWith(ES_MOBILE_7))) {
                    etMobile?.setError(getString(R.string.error_mobile))
                    return@setOnClickListener
                }

                // This is the same login call as the cancel path, but with `true` as the last
                // argument instead of `false`.
                val activity = activity as RegistroActivity?
                activity?.loginWithCredentials(arguments?.getString(ARG_EMAIL), arguments?.getString(ARG_PASS), etMobile?.getText()
                        ?: "", true)
            }
        }

        return view
    }
}
