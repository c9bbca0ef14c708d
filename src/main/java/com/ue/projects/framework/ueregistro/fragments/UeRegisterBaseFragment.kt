package com.ue.projects.framework.ueregistro.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.activity.RegistroActivity

/**
 * Base of the login and registration steps: shows the divider under the login banner of the host
 * and lets a RegistroActivity host update its back button for the step shown.
 */
open class UeRegisterBaseFragment : Fragment() {

    @JvmField
    var dividerView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dividerView = view.rootView?.findViewById(R.id.banner_login__view__divider)
        dividerView?.visibility = View.VISIBLE

        // Only a RegistroActivity host gets its back button updated; other hosts are left
        // untouched.
        (activity as? RegistroActivity)?.updateBackButton()
    }
}
