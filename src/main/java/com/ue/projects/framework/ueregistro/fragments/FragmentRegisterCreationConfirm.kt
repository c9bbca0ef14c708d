/*
 * Shows a confirmation screen after account creation; its continue button sets the host activity's
 * result to RESULT_OK and finishes it, so control returns to whoever started that activity.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ue.projects.framework.library.R

class FragmentRegisterCreationConfirm : UeRegisterBaseFragment() {

    private var btnContinue: Button? = null;

    companion object {
        const val TAG = "FragmentRegConfirm"

        fun getInstance() : FragmentRegisterCreationConfirm {
            return FragmentRegisterCreationConfirm()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_register_confirmation_creation, container, false)

        btnContinue = view.findViewById(R.id.ue_register_confirm__btn_continue)
        // The ?. calls make the click do nothing once the fragment has no activity, so no result
        // is set in that case.
        btnContinue?.setOnClickListener {
            activity?.setResult(RESULT_OK) // Finish activity and return result OK
            activity?.finish()
        }

        return view
    }
}
