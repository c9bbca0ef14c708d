package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.google.android.material.snackbar.Snackbar;
import com.ue.projects.framework.ueregistro.custom.ButtonRegistroV2;
import com.ue.projects.framework.ueregistro.utils.RegistroExtensions;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

/**
 * Screen shown when a social login reached the limit of devices (named twin: the registration
 * framework's FragmentManageSessions): the open sessions, each of which can be closed, a
 * "continue" button enabled once one was closed, and "continue on this device". The presenter is
 * set on the field by ManageSessionsAction, not kept in the arguments, so a screen the system
 * recreates has none and its buttons do nothing.
 */
public final class ManageSessionsFragment extends RegistroFragment implements DeviceActionListener, ResultCallback {
    public ManageSessionsPresenter presenter;
    public UserSession sessionData = new UserSession();
    public View container;
    public RecyclerView sessionList;
    public ButtonRegistroV2 continueButton;
    public TextView currentDeviceText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_sessions, container, false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("ARG_SESSION")) {
            UserSession session = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? arguments.getParcelable("ARG_SESSION", UserSession.class)
                    : (UserSession) arguments.getParcelable("ARG_SESSION");
            if (session != null) {
                sessionData = session;
            }
        }
        container = view.findViewById(R.id.ly_container_manage_sessions);
        TextView message = view.findViewById(R.id.message_manage_sessions);
        sessionList = view.findViewById(R.id.rv_manage_sessions);
        continueButton = view.findViewById(R.id.btn_next_manage_sessions);
        currentDeviceText = view.findViewById(R.id.continue_current_device_manage_sessions);
        if (message != null) {
            message.setText(getString(R.string.manage_sessions_message, getString(R.string.limit_devices_dialog_app_name),
                    String.valueOf(sessionData.maxSessions)));
        }
        if (sessionList != null) {
            // Rows are indexed like sessionData.sessions, which onResult edits and reports by the
            // same index.
            sessionList.setAdapter(new MultiTypeAdapter2(0, sessionData.sessions, this));
            sessionList.setItemAnimator(null);
        }
        if (continueButton != null) {
            continueButton.setOnClickListener(v -> {
                UtilUERegistro.preventMultiClick(v);
                if (presenter != null) {
                    presenter.onContinueClicked();
                }
            });
            // Disabled until a session has been closed.
            continueButton.disableButton();
        }
        if (currentDeviceText != null) {
            currentDeviceText.setOnClickListener(v -> {
                UtilUERegistro.preventMultiClick(v);
                if (presenter != null) {
                    presenter.onContinueThisDeviceClicked();
                }
            });
        }
    }

    /**
     * The activity closes the session and reports back to this screen, with the session data's
     * URL; nothing happens if the activity does not implement the interface.
     */
    @Override
    public final void deleteSession(ActiveSessionUi session, ResultCallback callback, String sessionUrl) {
        if (getActivity() instanceof DeviceActionListener) {
            ((DeviceActionListener) getActivity()).deleteSession(session, this, sessionData.url);
        }
    }

    /**
     * Only status "OK" counts as success: the row goes, the deleted message shows and the login can
     * continue. Any other status shows the "descripcion" field.
     */
    @Override
    public final void onResult(ActiveSessionUi session, ApiResponse response) {
        if (response == null) {
            return;
        }
        if ("OK".equals(response.status)) {
            int position = -1;
            for (int i = 0; i < sessionData.sessions.size(); i++) {
                if (StringUtils3.areEqual(session.sid, sessionData.sessions.get(i).sid)) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                sessionData.sessions.remove(position);
                if (sessionList != null && sessionList.getAdapter() != null) {
                    sessionList.getAdapter().notifyItemRemoved(position);
                }
            }
            showSnackBar(getString(R.string.manage_sessions_message_deleted, session.deviceName));
            if (continueButton != null) {
                continueButton.enableButton();
            }
            if (currentDeviceText != null) {
                currentDeviceText.setVisibility(View.GONE);
            }
        } else {
            showSnackBar(response.data != null ? response.data.optString("descripcion") : "");
        }
    }

    private void showSnackBar(String text) {
        if (container != null) {
            Snackbar snackbar = Snackbar.make(container, text, Snackbar.LENGTH_LONG);
            RegistroExtensions.addStyle(snackbar);
            snackbar.show();
        }
    }
}
