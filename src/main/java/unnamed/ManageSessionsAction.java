/*
 * Opens the session-management screen inside the registration activity. invoke builds a presenter
 * from the captured login helper, credential, account, id and session, and gives it to a new
 * fragment. The session is attached as an argument only when it holds sessions. The fragment then
 * slides into the registration frame with a back-stack entry under one name. Unit is returned so
 * the action fits ResultSupplier.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;
import com.microsoft.identity.client.Account;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import kotlin.Unit;

public final class ManageSessionsAction implements ResultSupplier {
    public final SocialLoginHelper loginHelper;
    public final RegistroActivity activity;
    public final UserSession session;
    public final com.google.android.libraries.identity.googleid.GoogleIdTokenCredential authRequest;
    public final Account account;
    public final String accountId;

    public ManageSessionsAction(SocialLoginHelper socialLoginHelper, RegistroActivity registroActivity, UserSession userSession, com.google.android.libraries.identity.googleid.GoogleIdTokenCredential authRequest, Account account, String str) {
        this.loginHelper = socialLoginHelper;
        this.activity = registroActivity;
        this.session = userSession;
        this.authRequest = authRequest;
        this.account = account;
        this.accountId = str;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        UserSession session = this.session;
        ManageSessionsPresenter presenter = new ManageSessionsPresenter(this.loginHelper, this.authRequest, this.account, this.accountId, session);
        ManageSessionsFragment fragment = new ManageSessionsFragment();
        // The presenter goes straight into the fragment's field before the transaction, not
        // through the arguments bundle.
        fragment.presenter = presenter;
        // With no sessions the fragment gets no arguments at all, so ARG_SESSION is absent for it.
        if (!session.sessions.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_SESSION", session);
            fragment.setArguments(bundle);
        }
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Enter and exit use app slide animations; the two platform slide animations play when the
        // entry is popped.
        transaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        transaction.add(R.id.frameLayoutUERegistro, fragment, "FragmentManageSessions");
        // The back-stack name equals the tag, so popping the back stack by that name removes this
        // fragment.
        transaction.addToBackStack("FragmentManageSessions");
        // commit is asynchronous, and it throws IllegalStateException if called after the activity
        // has saved its state.
        transaction.commit();
        return Unit.INSTANCE;
    }
}
