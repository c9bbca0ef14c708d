/*
 * Shows the screen after a registration mail is sent, or the screen for an account that exists but
 * is unconfirmed. The two companion flags are shared by every instance and are read when views are
 * created, so callers set them before the fragment is shown. onViewCreated binds the views, reads
 * the "mailUser" argument, sends resend clicks to EmailVerificationResendInteractor and sends the
 * back button to gotoLogin. onResendStateChange switches the resend text, colour and info group
 * between two states.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.gi.elmundo.main.R

class LoginPromptFragment : LoginFragment() {

    companion object {
        /**
         * Se activa cuando una cuenta existe en el sistema, pero no está confirmada.
         */
        @JvmField
        var noActiveAccount: Boolean = false

        /**
         * Read only in the sent-mail branch of onViewCreated, where it shows or hides the offer
         * subtitle.
         */
        @JvmField
        var offerEnabled: Boolean = false
    }

    // region UI Members
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var subtitleOfferView: TextView? = null
    private var resendView: TextView? = null
    private var backLoginButton: Button? = null
    private var resendInfoGroup: Group? = null
    // endregion

    fun onResendStateChange(lifetime: Boolean) {
        // The unconfirmed-account layout keeps its own resend colour; only the sent-mail layout
        // recolours it.
        if (!noActiveAccount) {
            context?.let { resendView?.setTextColor(it.getColor(if (lifetime) R.color.ue_register_resend_text_color else R.color.ue_register_links)) }
        }
        resendView?.text = getString(if (lifetime) R.string.resend_in else R.string.re_re_send)
        // While lifetime is true the info group is hidden; once it is false the group shows.
        resendInfoGroup?.visibility = if (lifetime) View.GONE else View.VISIBLE
    }

    /**
     * The static flag picks the layout when the view is inflated. All view lookups are null-safe,
     * so an id missing from the chosen layout leaves that field null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(if (noActiveAccount) R.layout.fragment_register_mail_no_confrm else R.layout.fragment_register_mail_send,
            container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.ue_register_send__lb__title)
        subtitleView = view.findViewById(R.id.ue_register_send__lb__subtitle)
        subtitleOfferView = view.findViewById(R.id.ue_register_send__lb__subtitle_offer)
        resendView = view.findViewById(R.id.ue_register_send__lb__resend)
        resendInfoGroup = view.findViewById(R.id.ue_login_remind__group__info_resended)
        backLoginButton = view.findViewById(R.id.ue_register_send__btn__back_login)

        // An absent argument becomes an empty string, which is still passed to the resend call.
        val email = arguments?.getString("mailUser") ?: ""
        resendView?.apply { setOnClickListener { EmailVerificationResendInteractor.resend(this@LoginPromptFragment, email) } }
        if (noActiveAccount) {
            // For an unconfirmed account the email goes into the title; otherwise it goes into the
            // subtitle. Both strings are parsed as legacy HTML.
            titleView?.text = Html.fromHtml(getString(R.string.account_no_active, email), Html.FROM_HTML_MODE_LEGACY)
            subtitleOfferView?.visibility = View.GONE
        } else {
            subtitleOfferView?.visibility = if (offerEnabled) View.VISIBLE else View.GONE
            subtitleView?.text = Html.fromHtml(getString(R.string.create_account_send_email, email), Html.FROM_HTML_MODE_LEGACY)
            // In the sent-mail layout the resend link shows only when an email is known.
            resendView?.visibility = if (email.isEmpty()) View.GONE else View.VISIBLE
        }
        backLoginButton?.setOnClickListener { gotoLogin() }
    }
}
