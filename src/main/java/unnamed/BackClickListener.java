/*
 * Handles a click according to kind. Kind 2 validates the fields of a
 * MisCuentaGustosPreferenciasFragment, copies their values back into the field objects and, when
 * all required fields are filled, starts a SendPreferencesTask on the registration activity. Kind
 * 3 dismisses a CancelAccountDialog. Any other kind clears a HelpView chat and, if it has a
 * presenter, restarts the spoken help. The target object must match the kind, since each branch
 * casts it.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class BackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and fixes the type target must have: 2 for the fragment, 3 for
     * CancelAccountDialog, anything else for HelpView; a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                MisCuentaGustosPreferenciasFragment fragment = (MisCuentaGustosPreferenciasFragment) target;
                fragment.notificationLayout.setVisibility(View.GONE);
                // When preferencesByKey is null no field is checked and valid stays true, so the
                // submission step still runs.
                HashMap fields = fragment.preferencesByKey;
                boolean valid = true;
                if (fields != null) {
                    // Each field's input view is found in dataContainer by using the field object
                    // itself as the view tag.
                    for (TypologyField field : (Collection<TypologyField>) fields.values()) {
                        String type = field.type;
                        ArrayList options = field.options;
                        switch (type) {
                            // For a spinner field the selected position indexes options, and that
                            // option's code becomes the value; this type has no required check.
                            case "1":
                                field.value = ((TypologyOption) options.get(((Spinner) fragment.dataContainer.findViewWithTag(field))
                                        .getSelectedItemPosition())).getCode();
                                continue;
                            case "2": {
                                UEListCheckBoxLayout layout = (UEListCheckBoxLayout) fragment.dataContainer.findViewWithTag(field);
                                int size = options.size();
                                String selected = "";
                                // Joins the codes of the checked options with commas, adding a
                                // comma only when something is already selected: with codes "a",
                                // "b" and "c" and the first and third checked, the value is "a,c".
                                for (int i = 0; i < size; i++) {
                                    if (layout.isOptionChecked(i)) {
                                        if (!TextUtils.isEmpty(selected)) {
                                            selected = selected.concat(",");
                                        }
                                        selected = selected + ((TypologyOption) options.get(i)).getCode();
                                    }
                                }
                                if (field.required && TextUtils.isEmpty(selected)) {
                                    // Only the first invalid field takes focus, because valid
                                    // turns false after the first failure.
                                    if (valid) {
                                        layout.requestFocus();
                                    }
                                    layout.setTextError(fragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                    // The break leaves only the inner switch and falls through to
                                    // the line that clears valid, whereas continue skips that
                                    // line.
                                    break;
                                }
                                // A filled field stores its value and clears any error left from
                                // an earlier attempt.
                                field.value = selected;
                                layout.setTextError(null);
                                continue;
                            }
                            case "3": {
                                UEEditTextLayout layout = (UEEditTextLayout) fragment.dataContainer.findViewWithTag(field);
                                if (field.required && TextUtils.isEmpty(layout.getText())) {
                                    if (valid) {
                                        layout.requestFocus();
                                    }
                                    layout.setError(fragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                    break;
                                }
                                field.value = layout.getText();
                                layout.removeError();
                                continue;
                            }
                            // Fields of an unknown type are neither read nor able to block
                            // submission.
                            default:
                                continue;
                        }
                        // a required field was left empty
                        valid = false;
                    }
                }
                // The loop has visited every field by now, so every empty required field shows its
                // error before submission is refused.
                if (valid) {
                    RegistroActivity activity = (RegistroActivity) fragment.getActivity();
                    // Nothing is sent unless a fragment tagged FragmentMiCuentaGustosPreferencias
                    // is present; the values sent come from that fragment, not from the clicked
                    // one.
                    if (activity.getSupportFragmentManager().findFragmentByTag("FragmentMiCuentaGustosPreferencias") != null) {
                        MisCuentaGustosPreferenciasFragment preferencesFragment = (MisCuentaGustosPreferenciasFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentMiCuentaGustosPreferencias");
                        // A register task that is still pending is cancelled and cleared first, so
                        // registerTask tracks at most the new task.
                        AsyncTask task = activity.registerTask;
                        if (task != null) {
                            task.cancel(true);
                            activity.registerTask = null;
                        }
                        // Without a field map there is nothing to send, so a dialog says so
                        // instead, with a FinishOnDismissListener attached to the activity.
                        if (preferencesFragment != null && preferencesFragment.preferencesByKey != null) {
                            Collection values = preferencesFragment.preferencesByKey.values();
                            SendPreferencesTask sendTask = new SendPreferencesTask(activity);
                            sendTask.items = values;
                            activity.registerTask = sendTask;
                            // Runs on the shared thread-pool executor, passing the registration
                            // manager's userId as the only argument.
                            sendTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{UERegistroManager.getInstance().userId});
                        } else {
                            ModalDialog dialog = new ModalDialog(activity);
                            dialog.setBodyText(activity.getString(R.string.no_additional_data_for_send));
                            dialog.setOnDismissListener(new FinishOnDismissListener(activity, true));
                            dialog.show();
                        }
                    }
                }
                return;
            }
            case 3:
                ((CancelAccountDialog) target).dismiss();
                return;
            default: {
                HelpView helpView = (HelpView) target;
                // Clears the chat views first; the session reset and spoken help run only when a
                // presenter exists.
                helpView.chatContent.removeAllViews();
                ActivityHolder controller = helpView.presenter;
                if (controller != null) {
                    controller.finishSession();
                    controller.speakText(helpView.getActivity().getString(R.string.help_message));
                }
                return;
            }
        }
    }
}
