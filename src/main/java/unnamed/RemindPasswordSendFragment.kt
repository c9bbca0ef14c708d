/*
 * Login-flow screen shown after a password reminder is sent. It inflates its layout, binds its
 * views, and puts the address from the "mailUser" argument into an HTML subtitle. It then wires
 * the resend and back-to-login listeners. setResendState switches the resend link between a
 * waiting look and a ready look.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.gi.elmundo.main.R

class RemindPasswordSendFragment : LoginFragment() {

    /**
     * View fields stay null until onViewCreated binds them, so earlier calls that use them change
     * nothing.
     */
    var subtitleView: TextView? = null
    var resendView: TextView? = null
    var infoGroup: Group? = null
    var backButton: Button? = null

    fun setResendState(isWaiting: Boolean) {
        // The color is set only while a context is available.
        context?.let { context ->
            resendView?.setTextColor(
                if (isWaiting) context.getColor(R.color.ue_register_resend_text_color)
                else context.getColor(R.color.ue_register_links)
            )
        }

        resendView?.text =
            if (isWaiting) getString(R.string.resend_in) else getString(R.string.re_re_send)

        // The info group is hidden while waiting and shown when a resend is possible.
        infoGroup?.visibility = if (isWaiting) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: android.os.Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_tab_login_remind_pass_send, container, false)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subtitleView = view.findViewById(R.id.ue_login_remind__lb__subtitle)
        resendView = view.findViewById(R.id.ue_login_remind__lb__resend)
        infoGroup = view.findViewById(R.id.ue_login_remind__group__info_resended)
        backButton = view.findViewById(R.id.ue_login_remind__btn__back_login)

        var emailUser = arguments?.getString("mailUser")
        emailUser = emailUser ?: ""

        subtitleView?.text = Html.fromHtml(
            getString(R.string.remind_password_send_info, emailUser),
            Html.FROM_HTML_MODE_LEGACY
        )
        resendView?.visibility = if (emailUser.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE

        // Resend click listener
        resendView?.setOnClickListener(ResendClickListener(4, this, emailUser))


        // Back to login
        backButton?.setOnClickListener(BackClickListener(9, this))
    }
}
