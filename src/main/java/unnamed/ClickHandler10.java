/*
 * Routes a click to one of many screen actions chosen by kind, acting on target, which each branch
 * casts to the type it expects; a mismatched pair throws ClassCastException. Actions include going
 * back, hiding the keyboard, opening the registration screen, sending edited user data, logging in
 * and scrolling grids. Kinds with no case of their own, such as 18, 21 or anything above 23, fall
 * to the default branch.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dailymotion.player.android.sdk.ads.ima.AdControlsView;
import com.gi.elmundo.main.R;
import com.beltara.hoood.adex.appopen.BeltaraAdexAppOpenActivity;
import com.ue.projects.framework.uecomponents.view.UEEditPasswordLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import org.json.JSONObject;

import tv.melsadex.sdk.utils.browser.BrowserActivity;

public final class ClickHandler10 implements View.OnClickListener {
    /**
     * Fixed at construction; selects the onClick branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Always sets kind 20, acting on the context; the cell argument is not kept.
     */
    public ClickHandler10(VideoCell cell, Context target) {
        this.kind = 20;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Steps the browser's WebView one page back; without history the click does nothing.
            case 1:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                WebView mWebView = browserActivity.webView;
                if (mWebView.canGoBack()) {
                    WebView mWebView2 = browserActivity.webView;
                    mWebView2.goBack();
                    return;
                }
                return;
            case 2:
                // Only an Activity context hides the keyboard; with nothing focused, a new View on
                // that context stands in for the focused one.
                InputCellHolder holder = (InputCellHolder) this.target;
                if (holder.getContext() instanceof Activity) {
                    View currentFocus = ((Activity) holder.getContext()).getCurrentFocus();
                    if (currentFocus == null) {
                        currentFocus = new View(holder.getContext());
                    }
                    ColorUtils2.hideKeyboard(holder.getContext(), currentFocus);
                    return;
                }
                return;
            case 3:
                // Opens the registration screen with portal code "8" and request code 1000 so the
                // result returns to the activity; a detached fragment ignores the click. Case 17
                // does the same from its own fragment.
                CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) this.target;
                FragmentActivity activity = companyDetailFragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(companyDetailFragment.getContext(), RegistroActivity.class);
                    intent.putExtra("extra_registro_codigo_portal", "8");
                    activity.startActivityForResult(intent, 1000, null);
                    return;
                }
                return;
            case 4:
                ItemClickListener2 handler = (ItemClickListener2) this.target;
                // preventMultiClick runs before onViewClicked so repeated taps are guarded first.
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(v);
                handler.onViewClicked(v);
                return;
            case 5:
                ((ExploreMoreDialog) this.target).dismiss();
                return;
            case 6:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) this.target;
                // Empty texts become null, and org.json drops a key put with null, so empty fields
                // are left out of the request; movil is only added when set.
                JSONObject jSONObject = new JSONObject();
                try {
                    // Without a context nothing is stored in preferences, but the JSON is still
                    // built.
                    SharedPreferences sharedPreferences = personalDataFragment.getContext() != null ? personalDataFragment.getContext().getSharedPreferences("UERegistroPreferences", Context.MODE_PRIVATE) : null;
                    String text = personalDataFragment.nameLayout.getText();
                    // The name is stored even when empty, before being turned into null for the
                    // JSON.
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putString("nombre", text).apply();
                    }
                    if (TextUtils.isEmpty(text)) {
                        text = null;
                    }
                    jSONObject.put("nombre", text);
                    String text2 = personalDataFragment.firstSurnameLayout.getText();
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putString("apellido1", text2).apply();
                    }
                    jSONObject.put("apellido1", TextUtils.isEmpty(text2) ? null : text2);
                    String text3 = personalDataFragment.secondSurnameLayout.getText();
                    jSONObject.put("apellido2", TextUtils.isEmpty(text3) ? null : text3);
                    String charSequence = personalDataFragment.sendDateText.getText().toString();
                    jSONObject.put("fecNacimiento", TextUtils.isEmpty(charSequence) ? null : charSequence);
                    // H when the male radio is checked, else M when the female one is, else null.
                    jSONObject.put("sexo", personalDataFragment.maleRadio.isChecked() ? "H" : personalDataFragment.femaleRadio.isChecked() ? "M" : null);
                    jSONObject.put("telefono", !TextUtils.isEmpty(personalDataFragment.phoneLayout.getText()) ? personalDataFragment.phoneLayout.getText() : null);
                    if (!TextUtils.isEmpty(personalDataFragment.mobileLayout.getText())) {
                        jSONObject.put("movil", personalDataFragment.mobileLayout.getText());
                    }
                    jSONObject.put("tipoDocumento", personalDataFragment.documentTypeSpinner.getSelectedItemPosition());
                    String text4 = personalDataFragment.documentLayout.getText();
                    jSONObject.put("documento", TextUtils.isEmpty(text4) ? null : text4);
                    // countryCodes is indexed by spinner position, so its order must match the
                    // nationality and country spinner entries.
                    jSONObject.put("codNacionalidad", personalDataFragment.countryCodes[personalDataFragment.nationalitySpinner.getSelectedItemPosition()]);
                    jSONObject.put("clave", personalDataFragment.passwordLayout.getText());
                    JSONObject jSONObject2 = new JSONObject();
                    String text5 = personalDataFragment.addressLayout.getText();
                    jSONObject2.put("direccion", TextUtils.isEmpty(text5) ? null : text5);
                    String text6 = personalDataFragment.complementLayout.getText();
                    jSONObject2.put("complementoDireccion", TextUtils.isEmpty(text6) ? null : text6);
                    String text7 = personalDataFragment.postalCodeLayout.getText();
                    jSONObject2.put("codPostal", TextUtils.isEmpty(text7) ? null : text7);
                    String text8 = personalDataFragment.cityLayout.getText();
                    jSONObject2.put("poblacion", TextUtils.isEmpty(text8) ? null : text8);
                    jSONObject2.put("codPais", personalDataFragment.countryCodes[personalDataFragment.countrySpinner.getSelectedItemPosition()]);
                    jSONObject.put("direccion", jSONObject2);
                } catch (Exception e) {
                    // A failure midway keeps the fields put so far and still goes on to the
                    // password check.
                    e.printStackTrace();
                }
                // Nothing is sent without a password; only that field shows an error, and the
                // preferences above are already written.
                if (TextUtils.isEmpty(personalDataFragment.passwordLayout.getText())) {
                    personalDataFragment.passwordLayout.setError("Debes de introducir tu clave.");
                    return;
                }
                // Clears errors left from earlier attempts on every field before sending.
                personalDataFragment.nameLayout.removeError();
                personalDataFragment.firstSurnameLayout.removeError();
                personalDataFragment.secondSurnameLayout.removeError();
                personalDataFragment.mobileLayout.removeError();
                personalDataFragment.phoneLayout.removeError();
                personalDataFragment.documentLayout.removeError();
                personalDataFragment.addressLayout.removeError();
                personalDataFragment.complementLayout.removeError();
                personalDataFragment.postalCodeLayout.removeError();
                personalDataFragment.cityLayout.removeError();
                personalDataFragment.passwordLayout.removeError();
                // The host activity must be a RegistroActivity, or the cast throws.
                RegistroActivity registroActivity = (RegistroActivity) personalDataFragment.getActivity();
                AsyncTask asyncTask = registroActivity.dataTask;
                // Any running update is cancelled and cleared first, so at most one update task is
                // kept in dataTask.
                if (asyncTask != null) {
                    asyncTask.cancel(true);
                    registroActivity.dataTask = null;
                }
                UpdateUserDataTask updateUserDataTask = new UpdateUserDataTask(registroActivity);
                registroActivity.dataTask = updateUserDataTask;
                updateUserDataTask.userData = jSONObject;
                // Runs on the shared thread pool with the activity's portal code as its one
                // parameter.
                updateUserDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{registroActivity.portalCode});
                return;
            case 7:
                MyAccountSubscriptionFragment myAccountSubscriptionFragment = (MyAccountSubscriptionFragment) this.target;
                // Calls disableClickTemporarily on the button before opening the club URL from
                // resources.
                ApiUrlProvider.disableClickTemporarily(v);
                UERegistroManager.getInstance().getClass();
                Utils.openURL(myAccountSubscriptionFragment.getActivity(), myAccountSubscriptionFragment.getString(R.string.url_acceso_club));
                return;
            case 8:
                LoginPasswordFragment2 loginPasswordFragment = (LoginPasswordFragment2) this.target;
                // Only a RegistroActivity host logs in; when the label or password view is null,
                // String.valueOf passes the text "null".
                if (loginPasswordFragment.getActivity() instanceof RegistroActivity) {
                    RegistroActivity registroActivity2 = (RegistroActivity) loginPasswordFragment.getActivity();
                    if (registroActivity2 != null) {
                        TextView textView = loginPasswordFragment.getEmailLabel();
                        String valueOf = String.valueOf(textView != null ? textView.getText() : null);
                        UEEditPasswordLayout uEEditPasswordLayout = loginPasswordFragment.passwordLayout;
                        registroActivity2.loginWithCredentials(valueOf, String.valueOf(uEEditPasswordLayout != null ? uEEditPasswordLayout.getText() : null), null, true);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                GuiaTvProgramsGridFragment guiaTvProgramsGridFragment = (GuiaTvProgramsGridFragment) this.target;
                // 86400000 ms is one day
                float pixelsForTime = GuiaTvProgramsGridFragment.pixelsForTime((guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset) - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth(), 86400000L) * (-1);
                guiaTvProgramsGridFragment.horizontalScrollView.smoothScrollBy((int) Math.ceil(pixelsForTime), 0);
                return;
            case 10:
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.target;
                // Moves 100 pixels left and keeps the vertical position.
                horizontalScrollView.scrollTo(horizontalScrollView.getScrollX() - 100, horizontalScrollView.getScrollY());
                return;
            case 11:
                ((BeltaraAdexAppOpenActivity) this.target).onBackPressed();
                return;
            case 12:
                ((CmsListFragment) this.target).releaseVideo();
                return;
            case 13:
                CellViewHolder cellViewHolder = (CellViewHolder) this.target;
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(v);
                if (cellViewHolder.getContext() != null && (cellViewHolder.getContext() instanceof Activity)) {
                    Utils.openURL((Activity) cellViewHolder.getContext(), "https://support.example", v);
                    return;
                }
                return;
            case 14:
                SchoolRankingFragment schoolRankingFragment = (SchoolRankingFragment) this.target;
                // With itemListFive empty the toggle does nothing; otherwise the flipped isLoaded
                // drives both panel visibility and the button label.
                if (schoolRankingFragment.itemListFive.size() > 0) {
                    boolean z = !schoolRankingFragment.isLoaded;
                    schoolRankingFragment.isLoaded = z;
                    View view = schoolRankingFragment.filtersContent;
                    if (view != null) {
                        view.setVisibility(z ? View.VISIBLE : View.GONE);
                    }
                    TextView textView2 = schoolRankingFragment.filterText;
                    if (textView2 != null) {
                        textView2.setText(z ? schoolRankingFragment.getString(R.string.ocultar_filtros_ricos) : schoolRankingFragment.getString(R.string.filtrar_colegios));
                        return;
                    }
                    return;
                }
                return;
            case 15:
                RegistroActivity registroActivity3 = (RegistroActivity) this.target;
                // Reports cancellation with an empty Intent, then closes the activity.
                registroActivity3.setResult(Activity.RESULT_CANCELED, new Intent());
                registroActivity3.finish();
                return;
            case 16:
                ResultadosFutbolFragment resultadosFutbolFragment = (ResultadosFutbolFragment) this.target;
                // Advances jornadaId before loading, so each click loads the next one;
                // getHasRedirect picks team matches over jornada data.
                resultadosFutbolFragment.jornadaId++;
                DebugLog.logCounter(resultadosFutbolFragment.jornadaId, "asdasdasdad ", "asdasd");
                if (resultadosFutbolFragment.getHasRedirect()) {
                    resultadosFutbolFragment.loadTeamMatches();
                    return;
                } else {
                    resultadosFutbolFragment.loadJornadaData();
                    return;
                }
            case 17:
                SchoolProfileFragment schoolProfileFragment = (SchoolProfileFragment) this.target;
                FragmentActivity activity2 = schoolProfileFragment.getActivity();
                if (activity2 != null) {
                    Intent intent2 = new Intent(schoolProfileFragment.getContext(), RegistroActivity.class);
                    intent2.putExtra("extra_registro_codigo_portal", "8");
                    activity2.startActivityForResult(intent2, 1000, null);
                    return;
                }
                return;
            case 19:
                BaseFragment2 baseFragment2 = (BaseFragment2) this.target;
                CompoundButton compoundButton = baseFragment2.headerFilterCheckBox;
                // A missing checkbox counts as unchecked. The box flips, and the results filter is
                // hidden when it was checked, shown otherwise; a fragment of another type is left
                // alone.
                boolean z2 = compoundButton != null && compoundButton.isChecked();
                boolean z3 = !z2;
                CompoundButton compoundButton2 = baseFragment2.headerFilterCheckBox;
                if (compoundButton2 != null) {
                    compoundButton2.setChecked(z3);
                }
                Fragment fragment = baseFragment2.resultsFragment;
                if (z2) {
                    ResultsCalendarFragment resultsCalendarFragment = fragment instanceof ResultsCalendarFragment ? (ResultsCalendarFragment) fragment : null;
                    if (resultsCalendarFragment != null) {
                        resultsCalendarFragment.setFilterVisible(false);
                        return;
                    }
                    return;
                }
                ResultsCalendarFragment resultsCalendarFragment2 = fragment instanceof ResultsCalendarFragment ? (ResultsCalendarFragment) fragment : null;
                if (resultsCalendarFragment2 != null) {
                    resultsCalendarFragment2.setFilterVisible(true);
                    return;
                }
                return;
            case 20:
                Context context = (Context) this.target;
                // Goes back only for an Activity context; other contexts ignore the click.
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                    return;
                }
                return;
            case 22:
                io.didomi.sdk.f1.l((io.didomi.sdk.f1) this.target, v);
                return;
            case 23:
                io.didomi.sdk.jl.d1((io.didomi.sdk.jl) this.target, v);
                return;
            // Every kind without its own case lands here.
            default:
                io.didomi.sdk.tl.a1((io.didomi.sdk.tl) this.target, v);
                return;
        }
    }

    /**
     * Callers must give a target of the type the kind's branch casts to.
     */
    public ClickHandler10(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
