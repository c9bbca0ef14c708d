/*
 * Shows a non-cancelable, untitled dialog telling the user about a session limit and offering
 * three choices. The constructor takes the session count and one callback per button. `onCreate`
 * inflates the layout and then `initView` finds the views, fills both paragraphs and wires the
 * buttons. Each button dismisses the dialog before running its own callback.
 */
package com.ue.projects.framework.ueregistro.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

class UEDialogLimitDevices(
    context: Context,
    private val maxSessions:Int = 0,
    val onContinueSelected: () -> Unit,
    val onManageSelected: () -> Unit,
    val onChangeAccountSelected: () -> Unit,
) : AppCompatDialog(context) {

    private var firstParagraph: TextView? = null
    private var secondParagraph: TextView? = null
    private var continueBtn: Button? = null
    private var manageBtn: Button? = null
    private var changeAccountBtn: Button? = null

    init {
        // Back presses and outside touches do not close the dialog, so only the three buttons
        // dismiss it.
        setCancelable(false)
        // A window feature must be requested before any content is added, so this runs in `init`,
        // ahead of `setContentView` in `onCreate`.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_limit_devices)
        initView()
        // A transparent window background leaves only what the layout itself draws visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {

        firstParagraph = findViewById(R.id.first_paragraph_limit_devices_dialog)
        secondParagraph = findViewById(R.id.second_paragraph_limit_devices_dialog)
        continueBtn = findViewById(R.id.btn_continue_limit_devices_dialog)
        manageBtn = findViewById(R.id.btn_manage_limit_devices_dialog)
        changeAccountBtn = findViewById(R.id.btn_change_account_limit_devices_dialog)

        // The count is passed as a string format argument, so a `maxSessions` of 3 is substituted
        // as "3".
        firstParagraph?.text = context.getString(R.string.limit_devices_dialog_first_paragraph, maxSessions.toString())
        secondParagraph?.text = context.getString(R.string.limit_devices_dialog_second_paragraph, context.getString(R.string.limit_devices_dialog_app_name))

        continueBtn?.setOnClickListener{
            // Each handler runs the shared multi-click guard on the tapped view, then dismisses,
            // and only then invokes its callback.
            UtilUERegistro.preventMultiClick(it)
            dismiss()
            onContinueSelected.invoke()
        }
        manageBtn?.setOnClickListener{
            UtilUERegistro.preventMultiClick(it)
            dismiss()
            onManageSelected.invoke()
        }
        changeAccountBtn?.setOnClickListener{
            UtilUERegistro.preventMultiClick(it)
            dismiss()
            onChangeAccountSelected.invoke()
        }

    }
}
