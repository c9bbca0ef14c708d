package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.gi.elmundo.main.R;

/**
 * Tells the user that an activation email was sent to "mailUser" (after registering, or after a
 * login with an account still pending confirmation), lets them send it again and goes back to the
 * login. The framework's FragmentRegisterEmailSend is the same screen.
 * <p>
 * The flags are static, so the latest caller decides the layout and texts of every instance.
 * fromRegister shows the offer subtitle, as FragmentRegisterEmailSend's isFromOffer does.
 */
public class RegisterMailSendFragment extends RegistroFragment {

    public static boolean fromLogin = false;
    public static boolean fromRegister = false;

    public TextView lbTitle;
    public TextView lbSubtitle;
    public TextView lbOffer;
    public TextView lbResend;
    public Group groupResend;
    public Button btnBackToLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(fromLogin ? R.layout.fragment_register_mail_no_confrm : R.layout.fragment_register_mail_send, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lbTitle = view.findViewById(R.id.ue_register_send__lb__title);
        lbSubtitle = view.findViewById(R.id.ue_register_send__lb__subtitle);
        lbOffer = view.findViewById(R.id.ue_register_send__lb__subtitle_offer);
        lbResend = view.findViewById(R.id.ue_register_send__lb__resend);
        groupResend = view.findViewById(R.id.ue_login_remind__group__info_resended);
        btnBackToLogin = view.findViewById(R.id.ue_register_send__btn__back_login);

        final String mail = getArguments() != null && getArguments().getString("mailUser") != null ? getArguments().getString("mailUser") : "";

        // Sends the activation email again (ClickHandler8 posts it and updates the link).
        if (lbResend != null)
            lbResend.setOnClickListener(new ClickHandler8(3, this, mail));
        if (fromLogin) {
            if (lbTitle != null)
                lbTitle.setText(HtmlCompat.fromHtml(getString(R.string.account_no_active, mail), HtmlCompat.FROM_HTML_MODE_LEGACY));
            if (lbOffer != null)
                lbOffer.setVisibility(View.GONE);
        } else {
            if (lbOffer != null)
                lbOffer.setVisibility(fromRegister ? View.VISIBLE : View.GONE);
            if (lbSubtitle != null)
                lbSubtitle.setText(HtmlCompat.fromHtml(getString(R.string.create_account_send_email, mail), HtmlCompat.FROM_HTML_MODE_LEGACY));
            if (lbResend != null)
                lbResend.setVisibility(TextUtils.isEmpty(mail) ? View.GONE : View.VISIBLE);
        }

        // Stores the forced login tab and goes back (ClickDispatcher6).
        if (btnBackToLogin != null)
            btnBackToLogin.setOnClickListener(new ClickDispatcher6(11, this));
    }

    /**
     * true while the email is being sent again: the link reads resend_in and the confirmation
     * group hides; false once it was sent: re_re_send and the group shows. The colour changes only
     * outside the login flow.
     */
    public final void updateResendState(boolean isSending) {
        if (!fromLogin && getContext() != null && lbResend != null)
            lbResend.setTextColor(ContextCompat.getColor(getContext(), isSending ? R.color.ue_register_resend_text_color : R.color.ue_register_links));
        if (lbResend != null)
            lbResend.setText(getString(isSending ? R.string.resend_in : R.string.re_re_send));
        if (groupResend != null)
            groupResend.setVisibility(isSending ? View.GONE : View.VISIBLE);
    }
}
