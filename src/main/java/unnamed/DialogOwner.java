package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;

/**
 * The launcher's version-control dialog (MainContainerActivity.checkVersion shows it with the rule
 * under "argvcrule" and the tag "versioncontroldiglogtag"). Every button ends in
 * DismissClickListener, which clears the launcher's pending-dialog state and closes the launcher when
 * the rule asks for it. A mandatory rule offers only the update button and cannot be cancelled; the
 * update button opens this app's store page first, as ValorarDialogFragment does.
 */
public class DialogOwner extends DialogFragment {
    public static final String ARG_RULE = "argvcrule";

    /** The launcher this dialog is attached to; null before onAttach and after onDetach. */
    public MainContainerActivity activity;
    /** The rule read from the "argvcrule" argument. */
    public MenuError menuError;

    public DialogOwner() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainContainerActivity) {
            activity = (MainContainerActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            menuError = arguments.getParcelable(ARG_RULE);
        }
        if (menuError == null) {
            menuError = new MenuError();
        }
        setCancelable(!menuError.mandatory);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DismissClickListener dismissListener = new DismissClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.version_control_title)
                .setMessage(menuError.mandatory ? R.string.version_control_message_mandatory
                        : R.string.version_control_message)
                .setPositiveButton(R.string.version_control_update, (dialog, which) -> {
                    openStorePage();
                    dismissListener.onClick(dialog, which);
                });
        if (!menuError.mandatory) {
            builder.setNegativeButton(R.string.cerrar, dismissListener);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!menuError.mandatory);
        return dialog;
    }

    /**
     * Opens this package's store page through a market: URI, or the web store page when no store
     * app handles it.
     */
    private void openStorePage() {
        Context context = activity != null ? activity : getContext();
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                // No store and no browser: the dialog is still dismissed.
            }
        }
    }
}
