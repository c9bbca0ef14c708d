/*
 * Serves as a single click listener whose behaviour is picked by actionId, with target supplying
 * the object that receives the action. Each case casts target to the type it expects and then
 * opens screens, toggles views or playback, copies a URL, clears a preference, starts a billing
 * check, validates and submits registration forms, or forwards to other handlers. Both fields are
 * fixed at construction. Clicks only read them, so one instance can be attached to any number of
 * views. The actionId and target type must match, because each case casts target without checking.
 */
package unnamed;

import android.preference.PreferenceManager;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.gi.elmundo.main.utils.Utils;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tv.melsadex.sdk.utils.browser.BrowserActivity;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the switch case. The default branch takes every id that has no case, including 11,
     * 18, 21, 22 and 25.
     */
    public final int actionId;
    /**
     * Receives the action. Its runtime type must be the one the case for actionId casts to.
     */
    public final Object target;

    /**
     * Neither argument is checked here. A mismatched target shows up only at click time, as a
     * ClassCastException from the cast.
     */
    public ViewClickHandler(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PlaybackControls controllerListener;
        switch (this.actionId) {
            case 0:
                AlbumDetailFragment2 albumDetailFragment = (AlbumDetailFragment2) this.target;
                Utils.openURL(albumDetailFragment.getActivity(), albumDetailFragment.cmsItem != null ? albumDetailFragment.cmsItem.getLink() : null);
                return;
            case 1:
                AuthorHeaderViewHolder authorHeaderViewHolder = (AuthorHeaderViewHolder) this.target;
                View container = authorHeaderViewHolder.textContainer;
                // A hidden container expands and
                // a visible one collapses. Any other state, or a null container, does nothing.
                if (container != null && container.getVisibility() == View.GONE) {
                    // Measures the hidden container to learn the full height it will expand to,
                    // before its layout height is overwritten.
                    container.measure(-1, -2);
                    int measuredHeight = container.getMeasuredHeight();
                    // Starting from a height of 1 before making the view visible lets the
                    // animation grow it from almost nothing instead of flashing it at full size.
                    container.getLayoutParams().height = 1;
                    container.setVisibility(View.VISIBLE);
                    TextView textView = authorHeaderViewHolder.showMoreText;
                    if (textView != null) {
                        textView.setText(R.string.ue_author_read_less);
                    }
                    HeightAnimation animationTextItem = new HeightAnimation(container, measuredHeight);
                    // Duration is one millisecond per density-independent pixel. For example, 600
                    // px at density 2.0 gives 300 ms, so taller texts animate longer at the same
                    // visual speed.
                    animationTextItem.setDuration((int) (measuredHeight / container.getContext().getResources().getDisplayMetrics().density));
                    container.startAnimation(animationTextItem);
                    return;
                }
                if (container != null && container.getVisibility() == View.VISIBLE) {
                    // Collapses from the height of the last measure pass, which is the height
                    // currently shown.
                    int collapseHeight = container.getMeasuredHeight();
                    CollapseAnimation collapseAnimation = new CollapseAnimation(container, authorHeaderViewHolder.showMoreText, collapseHeight);
                    collapseAnimation.setDuration((int) (collapseHeight / container.getContext().getResources().getDisplayMetrics().density));
                    container.startAnimation(collapseAnimation);
                    return;
                }
                return;
            case 2:
                BaseActivity baseActivity = (BaseActivity) this.target;
                // Request code 955 is the value the activity's result callback receives when the
                // configuration screen returns.
                baseActivity.startActivityForResult(new Intent(baseActivity, (Class<?>) ConfigMySectionActivity.class), 955, null);
                return;
            case 3:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                WebView webView = browserActivity.webView;
                // getClass() serves as a null check. A null WebView throws NullPointerException
                // here rather than later.
                webView.getClass();
                String url = webView.getUrl();
                // With no loaded URL nothing is copied and no toast is shown.
                if (url != null) {
                    Object systemService = browserActivity.getSystemService("clipboard");
                    // Same null check for the clipboard service before the cast.
                    systemService.getClass();
                    ClipboardManager clipboardManager = (ClipboardManager) systemService;
                    WebView currentWebView = browserActivity.webView;
                    // The clip label falls back to an empty string when there is no WebView or no
                    // page title. The copied text is always the URL.
                    String title = "";
                    if (currentWebView != null) {
                        String pageTitle = currentWebView.getTitle();
                        if (pageTitle != null) {
                            title = pageTitle;
                        }
                    }
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(title, url));
                    Toast.makeText(browserActivity.getApplicationContext(), browserActivity.getString(R.string.melsadex_clipboard_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 4:
                DateFilterDialog dateFilterDialog = (DateFilterDialog) this.target;
                Dialog dialog = dateFilterDialog.getDialog();
                // The dialog may be absent, for example before the fragment creates it, so dismiss
                // only when it exists.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 5:
                CmsItemDetailFragment2 cmsItemDetailFragment2 = (CmsItemDetailFragment2) this.target;
                cmsItemDetailFragment2.openComments();
                return;
            case 6:
                ItemClickListener2 itemClickListener2 = (ItemClickListener2) this.target;
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                itemClickListener2.onViewClicked(view);
                return;
            case 7:
                StartUpInfo startUpInfo = (StartUpInfo) this.target;
                // The status text is set first because the billing connection below completes
                // asynchronously.
                startUpInfo.setText(R.id.debug_subs_play_result, "Consultando…");
                Context applicationContext = startUpInfo.anchorView.getContext().getApplicationContext();
                com.android.billingclient.api.BillingClient.Builder requestBuilder = com.android.billingclient.api.BillingClient.newBuilder(applicationContext);
                // The check only reads purchases, so purchase updates are not used.
                requestBuilder.setListener((billingResult, purchases) -> { }).enablePendingPurchases();
                com.android.billingclient.api.BillingClient request = requestBuilder.build();
                // startConnection returns at once. The ServiceHub listener receives both the info
                // holder and the client, so it can query purchases and close this client when
                // setup finishes.
                request.startConnection(new ServiceHub(startUpInfo, request));
                return;
            case 8:
                com.gi.elmundo.main.fragments.DebugModeFragment debugModeFragment = (com.gi.elmundo.main.fragments.DebugModeFragment) this.target;
                Context fragmentContext = debugModeFragment.getContext();
                if (fragmentContext != null) {
                    // Each step is null-checked. If anything in the chain is missing, the removal
                    // is skipped, but the toast below is still shown.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragmentContext);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor removeEditor = editor.remove("played_videos");
                            if (removeEditor != null) {
                                // apply() commits the removal in memory at once and writes it to
                                // disk in the background.
                                removeEditor.apply();
                            }
                        }
                    }
                }
                Toast.makeText(debugModeFragment.getContext(), "Se ha limpiado la lista de videos ya iniciados con autoplay", Toast.LENGTH_LONG).show();
                return;
            case 9:
                AdditionalDataFragment additionalDataFragment = (AdditionalDataFragment) this.target;
                View notificationView = additionalDataFragment.contextualNotification;
                if (notificationView != null) {
                    // Hides any earlier notification before a new validation pass.
                    notificationView.setVisibility(View.GONE);
                }
                // Cleared by the first empty required field; only that field takes the focus
                boolean isValid = true;
                // Validation runs only when the field map exists and the fragment is attached to a
                // context. Otherwise isValid stays true and the submission step still runs.
                if (additionalDataFragment.requiredFields != null && additionalDataFragment.getContext() != null) {
                    HashMap requiredMap = additionalDataFragment.requiredFields;
                    Collection fields = requiredMap != null ? requiredMap.values() : null;
                    if (fields == null) {
                        fields = EmptyList.INSTANCE;
                    }
                    for (Object fieldObject : fields) {
                        FormField formField = (FormField) fieldObject;
                        String code = formField.key;
                        View layer = additionalDataFragment.additionalDataLayer;
                        // These three codes are spinner fields. They are never marked as errors,
                        // because a spinner always has a selection.
                        if ("COD_PROVINCIA".equals(code) || "COD_PAIS".equals(code) || "COD_NACIONALIDAD".equals(code)) {
                            Spinner spinner = layer != null ? (Spinner) layer.findViewWithTag(formField) : null;
                            // The selected position indexes options directly, so the spinner's
                            // entries must line up with options. With no spinner found, the first
                            // option is stored.
                            formField.value = formField.options[spinner != null ? spinner.getSelectedItemPosition() : 0];
                        } else if ("TELEFONO".equals(code) || "MOVIL".equals(code)) {
                            UEEditMobileLayout mobileLayout = layer != null ? (UEEditMobileLayout) layer.findViewWithTag(formField) : null;
                            if (formField.required) {
                                String mobileText = mobileLayout != null ? mobileLayout.getText() : null;
                                if (mobileText == null || mobileText.length() == 0) {
                                    if (isValid) {
                                        if (mobileLayout != null) {
                                            mobileLayout.requestFocus();
                                        }
                                        // Besides the immediate focus request, a runnable holding
                                        // the fragment and the field is posted. It runs after the
                                        // current click handling returns.
                                        new Handler().post(new SwitchRunnable3(12, additionalDataFragment, mobileLayout));
                                    }
                                    if (mobileLayout != null) {
                                        mobileLayout.setError(additionalDataFragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                    }
                                    isValid = false;
                                    // Skipping the rest leaves formField.value as it was, so an
                                    // empty required field never overwrites an earlier value.
                                    continue;
                                }
                            }
                            formField.value = mobileLayout != null ? mobileLayout.getText() : null;
                            if (mobileLayout != null) {
                                mobileLayout.clearError();
                            }
                        } else if ("SEXO".equals(code)) {
                            // Only SEXO is read by fixed view ids, not by tag. The male button
                            // maps to options[0] and the female button to options[1].
                            AppCompatRadioButton maleButton = layer != null ? (AppCompatRadioButton) layer.findViewById(R.id.input_sexo_hombre_registro_unico) : null;
                            AppCompatRadioButton femaleButton = layer != null ? (AppCompatRadioButton) layer.findViewById(R.id.input_sexo_mujer_registro_unico) : null;
                            // Old errors are cleared first, so picking either button on a later
                            // pass removes the previous error.
                            if (maleButton != null) {
                                maleButton.setError(null);
                            }
                            if (femaleButton != null) {
                                femaleButton.setError(null);
                            }
                            if (maleButton != null && maleButton.isChecked()) {
                                formField.value = formField.options[0];
                            } else if (femaleButton != null && femaleButton.isChecked()) {
                                formField.value = formField.options[1];
                            } else if (formField.required) {
                                if (maleButton != null) {
                                    maleButton.setError(additionalDataFragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                }
                                if (femaleButton != null) {
                                    femaleButton.setError(additionalDataFragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                }
                                isValid = false;
                            }
                        } else if ("FEC_NACIMIENTO".equals(code)) {
                            TextView dateView = layer != null ? (TextView) layer.findViewWithTag(formField) : null;
                            // TextUtils.isEmpty counts both a missing view (null text) and empty
                            // text as empty.
                            if (formField.required && TextUtils.isEmpty(dateView != null ? dateView.getText() : null)) {
                                if (isValid) {
                                    if (dateView != null) {
                                        dateView.requestFocus();
                                    }
                                    new Handler().post(new ErrorFocusRunnable(9, additionalDataFragment, dateView));
                                }
                                if (dateView != null) {
                                    dateView.setError(additionalDataFragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                }
                                isValid = false;
                            } else {
                                // Any non-empty date text is stored as shown, without format
                                // checks.
                                formField.value = String.valueOf(dateView != null ? dateView.getText() : null);
                                if (dateView != null) {
                                    dateView.setError(null);
                                }
                            }
                        } else {
                            UEEditTextLayout editTextLayout = layer != null ? (UEEditTextLayout) layer.findViewWithTag(formField) : null;
                            if (formField.required) {
                                String requiredText = editTextLayout != null ? editTextLayout.getText() : null;
                                if (requiredText == null || requiredText.length() == 0) {
                                    if (isValid) {
                                        if (editTextLayout != null) {
                                            editTextLayout.requestFocus();
                                        }
                                        new Handler().post(new DispatchRunnable6(13, additionalDataFragment, editTextLayout));
                                    }
                                    if (editTextLayout != null) {
                                        editTextLayout.setError(additionalDataFragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                    }
                                    isValid = false;
                                    continue;
                                }
                            }
                            String fieldText = editTextLayout != null ? editTextLayout.getText() : null;
                            // An optional field with no view or no text is stored as an empty
                            // string, not null.
                            if (fieldText == null) {
                                fieldText = "";
                            }
                            formField.value = fieldText;
                            if (editTextLayout != null) {
                                editTextLayout.resetError();
                            }
                        }
                    }
                }
                // Typology fields are checked after the form fields and share the same isValid
                // flag. Focus therefore goes to the first empty field across both passes.
                HashMap typologyMap = additionalDataFragment.typologyFields;
                if (typologyMap != null) {
                    Collection typologyValues = typologyMap.values();
                    if (typologyValues != null) {
                        for (Object typologyObject : typologyValues) {
                            TypologyField typologyField = (TypologyField) typologyObject;
                            String type = typologyField.type;
                            ArrayList options = typologyField.options;
                            View layer = additionalDataFragment.additionalDataLayer;
                            // Type "1" is a spinner, "2" a checkbox list and "3" a text field. Any
                            // other type is neither read nor validated.
                            if ("1".equals(type)) {
                                Spinner typologySpinner = layer != null ? (Spinner) layer.findViewWithTag(typologyField) : null;
                                // The spinner position indexes the options list. With no spinner
                                // found, the first option's value is stored.
                                typologyField.value = ((TypologyOption) options.get(typologySpinner != null ? typologySpinner.getSelectedItemPosition() : 0)).value;
                            } else if ("2".equals(type)) {
                                UEListCheckBoxLayout checkBoxLayout = layer != null ? (UEListCheckBoxLayout) layer.findViewWithTag(typologyField) : null;
                                ArrayList checkedOptions = new ArrayList();
                                int index = 0;
                                for (Object option : options) {
                                    int nextIndex = index + 1;
                                    // Guards against the int index wrapping negative after more
                                    // than Integer.MAX_VALUE options.
                                    if (index < 0) {
                                        CommonUtils2.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Checkbox positions are matched to options by order. Option i
                                    // is kept when box i is checked.
                                    if (checkBoxLayout != null && checkBoxLayout.isOptionChecked(index)) {
                                        checkedOptions.add(option);
                                    }
                                    index = nextIndex;
                                }
                                // collectionSizeOrDefault sizes the new list to the number of
                                // checked options. The fallback 10 only applies to iterables of
                                // unknown size.
                                ArrayList checkedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkedOptions, 10));
                                Iterator it = checkedOptions.iterator();
                                while (it.hasNext()) {
                                    checkedValues.add(((TypologyOption) it.next()).value);
                                }
                                // Joins the checked values with ", " and no prefix or postfix. The
                                // limit of -1 means no truncation, so "..." is never appended.
                                // With nothing checked the result is the empty string.
                                String joinToString$default = CollectionsKt.joinToString(checkedValues, ", ", "", "", -1, "...", new DispatchFunction2(5));
                                // A required checkbox field counts as empty only when no box is
                                // checked. An optional field stores the empty string.
                                if (typologyField.required && joinToString$default.length() == 0) {
                                    if (isValid && checkBoxLayout != null) {
                                        checkBoxLayout.requestFocus();
                                    }
                                    if (checkBoxLayout != null) {
                                        checkBoxLayout.setTextError(additionalDataFragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                    }
                                    isValid = false;
                                } else {
                                    typologyField.value = joinToString$default;
                                    if (checkBoxLayout != null) {
                                        checkBoxLayout.setTextError(null);
                                    }
                                }
                            } else if ("3".equals(type)) {
                                UEEditTextLayout typologyTextLayout = layer != null ? (UEEditTextLayout) layer.findViewWithTag(typologyField) : null;
                                if (typologyField.required) {
                                    String requiredText = typologyTextLayout != null ? typologyTextLayout.getText() : null;
                                    if (requiredText == null || requiredText.length() == 0) {
                                        if (isValid && typologyTextLayout != null) {
                                            typologyTextLayout.requestFocus();
                                        }
                                        if (typologyTextLayout != null) {
                                            typologyTextLayout.setError(additionalDataFragment.getString(R.string.ue_registro_label_campo_obligatorio));
                                        }
                                        isValid = false;
                                        // As with form fields, an empty required text leaves the
                                        // typology value unchanged.
                                        continue;
                                    }
                                }
                                String typologyText = typologyTextLayout != null ? typologyTextLayout.getText() : null;
                                if (typologyText == null) {
                                    typologyText = "";
                                }
                                typologyField.value = typologyText;
                                if (typologyTextLayout != null) {
                                    typologyTextLayout.resetError();
                                }
                            }
                        }
                    }
                }
                // Submission happens only when every required field and typology field passed.
                // Otherwise the errors shown above are the only result.
                if (isValid) {
                    HashMap requiredFieldMap = additionalDataFragment.requiredFields;
                    Collection requiredValues = requiredFieldMap != null ? requiredFieldMap.values() : null;
                    HashMap typologyFieldMap = additionalDataFragment.typologyFields;
                    Collection typology = typologyFieldMap != null ? typologyFieldMap.values() : null;
                    // hasData becomes true when at least one form field holds non-empty text.
                    // Typology values are not counted. For example, if only typology fields were
                    // filled, the error dialog is shown instead of sending.
                    boolean hasData = false;
                    if (requiredValues != null) {
                        Iterator requiredIterator = requiredValues.iterator();
                        while (requiredIterator.hasNext()) {
                            if (!TextUtils.isEmpty(((FormField) requiredIterator.next()).value)) {
                                hasData = true;
                            }
                        }
                    }
                    if (hasData) {
                        // The data is sent only when the fragment is hosted by a RegistroActivity.
                        // With no activity, the click does nothing further.
                        RegistroActivity registroActivity = (RegistroActivity) additionalDataFragment.getActivity();
                        if (registroActivity != null) {
                            registroActivity.sendAdditionalData(requiredValues, typology, true);
                            return;
                        }
                        return;
                    }
                    // Reached when validation passed but every form field value is empty.
                    ApiUrlProvider.showMessageDialog(additionalDataFragment.getActivity(), additionalDataFragment.getString(R.string.invalid_data), additionalDataFragment.getString(R.string.data_error));
                    return;
                }
                return;
            case 10:
                PasswordResetFragment passwordResetFragment = (PasswordResetFragment) this.target;
                passwordResetFragment.passwordLayout.clearError();
                // The text is checked as empty or shorter than 8 characters. For example,
                // "abc1234" has length 7, so it gets the error and the click stops at the next
                // check.
                boolean isEmpty = TextUtils.isEmpty(passwordResetFragment.passwordLayout.getText());
                if (isEmpty || passwordResetFragment.passwordLayout.getText().length() < 8) {
                    passwordResetFragment.passwordLayout.setError("La contraseña debe tener al menos 8 caracteres");
                } else {
                    passwordResetFragment.passwordLayout.clearError();
                }
                if (isEmpty || passwordResetFragment.passwordLayout.getText().length() < 8) {
                    return;
                }
                // The dialog is shown before the request is built. Both the JSON failure path and
                // the network callback end through onResetEnd.
                passwordResetFragment.showDialog();
                String text = passwordResetFragment.passwordLayout.getText();
                String resetUrl = ApiUrlProvider.getSecureBaseUrl() + passwordResetFragment.getString(R.string.url_put_restablecer_password);
                JSONObject jSONObject = new JSONObject();
                try {
                    // The request body carries the nil, the new password under "clave", the reset
                    // token and the usuarioAntiguo flag from the fragment.
                    jSONObject.put("nil", passwordResetFragment.nil);
                    jSONObject.put("clave", text);
                    jSONObject.put("token", passwordResetFragment.token);
                    jSONObject.put("usuarioAntiguo", passwordResetFragment.usuarioAntiguo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON failure is reported through the same onResetEnd path as a server
                    // response, using an invalid-parameters response, so the request is never
                    // sent.
                    passwordResetFragment.onResetEnd(ApiUrlProvider.buildInvalidParamsResponse());
                    return;
                }
                // getInstance() is called before the static httpClient field is read. Its return
                // value is not used.
                UERegistroManager.getInstance();
                // The PasswordResetCallback holds the fragment so it can report the server's
                // answer back to it.
                UERegistroManager.httpClient.postJson(resetUrl, jSONObject, true, new PasswordResetCallback(passwordResetFragment));
                return;
            case 12:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) this.target;
                // The picker opens on the date currently shown in sendDateText. The accepted date
                // is handed to setBirthDate.
                com.ue.projects.framework.ueregistro.dialog.UEDialogFragmentDatePicker datePickerFragment = new com.ue.projects.framework.ueregistro.dialog.UEDialogFragmentDatePicker(personalDataFragment.sendDateText.getText().toString());
                datePickerFragment.setOnClickAceptarFecha(personalDataFragment::setBirthDate);
                // Without a host activity there is no fragment manager, so the picker is not
                // shown.
                if (personalDataFragment.getActivity() != null) {
                    datePickerFragment.show(personalDataFragment.getActivity().getSupportFragmentManager(), "Seleccionar fecha");
                    return;
                }
                return;
            case 13:
                ManageDevicesFragment manageDevicesFragment = (ManageDevicesFragment) this.target;
                ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
                FragmentActivity hostActivity = manageDevicesFragment.getActivity();
                // Navigation works only inside a RegistroActivity. Any other host or a detached
                // fragment makes the click do nothing.
                RegistroActivity accountActivity = hostActivity instanceof RegistroActivity ? (RegistroActivity) hostActivity : null;
                if (accountActivity == null) {
                    return;
                }
                accountActivity.showFragment(changePasswordFragment, "FragmentMiCuentaDatosAccesoPassword");
                return;
            case 14:
                LoginPasswordFragment loginPasswordFragment = (LoginPasswordFragment) this.target;
                UEEditPasswordLayout uEEditPasswordLayout = loginPasswordFragment.passwordLayout;
                if (uEEditPasswordLayout != null) {
                    // Empties the password field and clears its error. Each step is skipped when
                    // the layout is missing.
                    uEEditPasswordLayout.setText("");
                }
                UEEditPasswordLayout passwordLayout = loginPasswordFragment.passwordLayout;
                if (passwordLayout != null) {
                    passwordLayout.clearError();
                    return;
                }
                return;
            case 15:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                FragmentActivity registerHost = registerFragment.getActivity();
                // Back navigation is delegated to RegistroActivity.handleBack. Under any other
                // host the click is ignored.
                RegistroActivity registerActivity = registerHost instanceof RegistroActivity ? (RegistroActivity) registerHost : null;
                if (registerActivity == null) {
                    return;
                }
                registerActivity.handleBack();
                return;
            case 16:
                MbaDetailFragment mbaDetailFragment = (MbaDetailFragment) this.target;
                // The index is advanced here without a bound check. The view is then refreshed
                // with updateView.
                mbaDetailFragment.currentIndex++;
                mbaDetailFragment.updateView();
                return;
            case 17:
                CompaniesRankingFragment companiesRankingFragment = (CompaniesRankingFragment) this.target;
                ArrayList companies = CompaniesRankingFragment.sharedCompanies;
                RecyclerView recyclerView = companiesRankingFragment.recyclerView;
                if (recyclerView == null) {
                    return;
                }
                // Linear search over the shared static list for the first company whose id is
                // "PAYWALL_PREMIUM". With none found the click does nothing.
                Iterator companyIterator = CompaniesRankingFragment.sharedCompanies.iterator();
                Object found;
                while (true) {
                    if (!companyIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = companyIterator.next();
                    if (StringUtils3.isEqual(((CompanyRanking) found).getCompanyId(), "PAYWALL_PREMIUM")) {
                        break;
                    }
                }
                CompanyRanking companyRanking = (CompanyRanking) found;
                if (companyRanking == null) {
                    return;
                }
                HuecoAdapter huecoAdapter = companiesRankingFragment.adapter;
                if (huecoAdapter != null) {
                    int positionOf = huecoAdapter.getPositionOf(companyRanking);
                    // A position of 0 or below means the entry is either first already or not in
                    // the adapter, so no scroll is made.
                    if (positionOf <= 0) {
                        return;
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Smooth scrolling is started only for a LinearLayoutManager. Other layout
                    // managers make the click a no-op.
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager == null) {
                        return;
                    }
                    androidx.recyclerview.widget.LinearSmoothScroller smoothScroller = new androidx.recyclerview.widget.LinearSmoothScroller(companiesRankingFragment.getContext()) {
                        @Override
                        protected int getVerticalSnapPreference() {
                            // SNAP_TO_START aligns the target row with the top of the list, rather
                            // than scrolling only until it becomes visible.
                            return SNAP_TO_START;
                        }
                    };
                    smoothScroller.setTargetPosition(positionOf);
                    linearLayoutManager.startSmoothScroll(smoothScroller);
                    return;
                }
                return;
            case 19:
                ((ViewGroup) this.target).removeAllViews();
                return;
            case 20:
                BaseFragment2 baseFragment2 = (BaseFragment2) this.target;
                // Passes the fragment's own selectDateButton to onContentView.
                baseFragment2.onContentView(baseFragment2.selectDateButton);
                return;
            case 23:
                VideoCell videoCell = (VideoCell) this.target;
                VideoController videoController = videoCell.videoView;
                if (videoController != null) {
                    // Toggles playback: a playing video is paused and any other state starts it.
                    // The controller listener's play() is then called in both cases.
                    if (videoController.isPlaying()) {
                        VideoController playingController = videoCell.videoView;
                        if (playingController != null) {
                            playingController.pause();
                        }
                    } else {
                        VideoController pausedController = videoCell.videoView;
                        if (pausedController != null) {
                            pausedController.start();
                        }
                    }
                    VideoController currentController = videoCell.videoView;
                    if (currentController != null && (controllerListener = currentController.getUeControllerListener()) != null) {
                        controllerListener.play();
                        return;
                    }
                    return;
                }
                return;
            case 24:
                // Opens the cookies policy from the RegistroActivity given as target.
                ApiUrlProvider.openCookiesPolicy((RegistroActivity) this.target);
                return;
            case 26:
                // Ids 26 and 27 forward both target and the clicked view to static methods, after
                // casting target to the type each expects.
                io.didomi.sdk.mc.Z0((io.didomi.sdk.mc) this.target, view);
                return;
            case 27:
                io.didomi.sdk.qc.c1((io.didomi.sdk.qc) this.target, view);
                return;
            default:
                // Every id without its own case lands here, so target must then be of the cast
                // type or the click throws.
                io.didomi.sdk.sb.b1((io.didomi.sdk.sb) this.target, view);
                return;
        }
    }
}
