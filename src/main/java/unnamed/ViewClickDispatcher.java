/*
 * Routes clicks from many unrelated screens through one listener class: the clickId given at
 * construction selects a branch, and that branch casts target to the type it expects, so pairing
 * an id with the wrong target fails with ClassCastException on click. Branches open registration
 * or settings screens, validate and submit login forms, reset filters, step through detail lists
 * and hide banners. Ids without a case of their own, such as 5 or 7, fall into the default branch,
 * which casts target to zk.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.activities.DoctorDetailActivity;
import com.gi.elmundo.main.activities.EMRegistroActivity;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.gi.elmundo.main.datatypes.CompanyFilterResult;
import com.gi.elmundo.main.fragments.dialog.FilterCompaniesDFragment;
import com.ue.projects.framework.uecomponents.component.UEListCheckBoxLayout;
import com.ue.projects.framework.uecomponents.view.UEEditMailLayout;
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;


public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; fixed for the listener's lifetime.
     */
    public final int clickId;
	/**
	 * Object the chosen branch acts on; its required type depends on clickId.
	 */
	public final java.lang.Object target;

    public ViewClickDispatcher(int id, java.lang.Object target) {
        clickId = id;
		this.target = target;
}

    @java.lang.Override
    public final void onClick(View v) {
		switch (clickId) {
			case 0: {
				ComentariosDetailActivity activity = (ComentariosDetailActivity) target;
				// Login exposure is tracked only for logged-out users, but the registration screen
				// opens in both cases with request code 1000.
				if (!UERegistroManager.getInstance().isLoggedIn(activity)) {
					AnalyticsTracker.trackLoginShown("comentarios");
				}
				Intent intent = new Intent(activity, EMRegistroActivity.class);
				intent.putExtra("extra_registro_codigo_portal", "8");
				activity.startActivityForResult(intent, 1000);
				break;
			}
			case 1: {
				// The target here is a MultiRoleAdapter, and the fragment whose views are hidden
				// is read from its own target field.
				LiveLineupFragment binding = (LiveLineupFragment) ((MultiRoleAdapter) target).target;
				binding.bannerLayout.setVisibility(View.GONE);
				binding.stickyAdLabel.setVisibility(View.GONE);
				binding.stickyCloserButton.setVisibility(View.GONE);
				break;
			}
			case 2: {
				DoctorDetailActivity activity = (DoctorDetailActivity) target;
				// Advances only while position is below the last index, so clicking on the
				// last item does nothing.
				if (activity.position < kotlin.collections.CollectionsKt.getLastIndex(activity.doctors)) {
					activity.position++;
					activity.showDoctor();
				}
				break;
			}
			case 3: {
				// Cast to EMRegistroActivity, so any other RegistroActivity target fails.
				RegistroActivity activity = (EMRegistroActivity) target;
				AnalyticsTracker.trackEvent(activity, "exit_flow", "onboarding_login", "login", null);
				activity.finish();
				break;
			}
			case 4: {
				CompanyFilterDialog2 dialog = (CompanyFilterDialog2) target;
				CompanyFilterResult filter = dialog.filterSelection;
				AdapterView sectorSpinner = dialog.sectorSpinner;
				// Each of the four spinners returns to its first entry if present, then the filter
				// is cleared and handed to filterCallback before the dialog closes; filterCallback
				// must be non-null.
				if (sectorSpinner != null) {
					sectorSpinner.setSelection(0);
				}
				AdapterView regionSpinner = dialog.ccaaSpinner;
				if (regionSpinner != null) {
					regionSpinner.setSelection(0);
				}
				AdapterView sizeSpinner = dialog.employeesSpinner;
				if (sizeSpinner != null) {
					sizeSpinner.setSelection(0);
				}
				AdapterView typeSpinner = dialog.scoreSpinner;
				if (typeSpinner != null) {
					typeSpinner.setSelection(0);
				}
				filter.clearData();
				FilterCompaniesDFragment.CompanyFilterListener host = dialog.filterCallback;
				host.onFilterApply(filter);
				dialog.dismiss();
				break;
			}
			case 6: {
				LoginConditionsFragment fragment = (LoginConditionsFragment) target;
				String empty = "";
				UEEditMobileLayout mobileLayout = fragment.mobileLayout;
				String text;
				if (mobileLayout != null) {
					text = mobileLayout.getText();
				} else {
					text = null;
				}
				// First check: an empty mobile number stops submission only while its field is
				// visible; a hidden field lets an empty number through.
				if (text == null || text.length() == 0) {
					View mobileView = fragment.mobileLayout;
					if (mobileView != null && mobileView.getVisibility() == View.VISIBLE) {
						UEEditMobileLayout errorLayout = fragment.mobileLayout;
						if (errorLayout != null) {
							errorLayout.setError(fragment.getString(R.string.put_mobile_for_continue));
						}
						return;
					}
				}
				UEListCheckBoxLayout conditionsLayout = fragment.conditionsLayout;
				if (conditionsLayout != null) {
					ViewGroup container = conditionsLayout.optionsContainer;
					if (container != null) {
						int childCount = container.getChildCount();
						// Second check: every option in the conditions list must be checked; the
						// first unchecked one shows the error and stops.
						for (int i = 0; i < childCount; i++) {
							if (!conditionsLayout.isOptionChecked(i)) {
								UEListCheckBoxLayout errorLayout = fragment.conditionsLayout;
								if (errorLayout != null) {
									errorLayout.setTextError(fragment.getString(R.string.accept_new_conditions));
								}
								return;
							}
						}
					}
				}
				UEEditMobileLayout numberLayout = fragment.mobileLayout;
				String mobile;
				if (numberLayout != null) {
					mobile = numberLayout.getText();
				} else {
					mobile = null;
				}
				if (mobile == null) {
					mobile = "";
				}
				// Third check applies only to numbers starting with "0034": they must be 14
				// characters and continue with "-6" or "-7". For example "0034-612345678" passes
				// and "0034612345678" fails; numbers without the prefix, including an empty one,
				// skip this check.
				if (StringsKt.startsWith(mobile, "0034", false) && (mobile.length() != 14
						|| !StringsKt.startsWith(mobile, "0034-6", false) && !StringsKt.startsWith(mobile, "0034-7", false))) {
					UEEditMobileLayout errorLayout = fragment.mobileLayout;
					if (errorLayout != null) {
						errorLayout.setError(fragment.getString(R.string.error_mobile));
					}
				} else {
					RegistroActivity activity = (RegistroActivity) fragment.getActivity();
					if (activity != null) {
						Bundle arguments = fragment.getArguments();
						// Email and password come from the fragment arguments and are null when
						// absent.
						String email = arguments != null ? arguments.getString("email") : null;
						Bundle passwordArguments = fragment.getArguments();
						String password = passwordArguments != null ? passwordArguments.getString("password") : null;
						UEEditMobileLayout currentLayout = fragment.mobileLayout;
						String currentMobile = null;
						if (currentLayout != null) {
							currentMobile = currentLayout.getText();
						}
						// The number is read again from the layout, with empty text standing in
						// for null.
						activity.registerWithMobile(email, password, currentMobile != null ? currentMobile : empty, true);
					}
				}
				break;
			}
			case 8: {
				MySectionFragment fragment = (MySectionFragment) target;
				Utils.preventMultiClick(v);
				FragmentActivity activity = fragment.getActivity();
				if (activity != null) {
					// Started from the activity, so request code 955 reaches the activity's result
					// handler rather than the fragment's.
					activity.startActivityForResult(new Intent(fragment.getActivity(), ConfigMySectionActivity.class),
							955, null);
				}
				break;
			}
			case 9: {
				LoginPasswordFragment fragment = (LoginPasswordFragment) target;
				TextView emailText = fragment.emailText;
				// String.valueOf turns a missing email view into the text "null", which is then
				// passed to the remind-password screen.
				String email = String.valueOf(emailText != null ? emailText.getText() : null);
				Fragment passwordFragment = new RemindPasswordFragment();
				Bundle bundle = new Bundle();
				bundle.putString("mailUser", email);
				passwordFragment.setArguments(bundle);
				if (fragment.getActivity() != null) {
					FragmentTransaction transaction = null;
					FragmentActivity activity = fragment.getActivity();
					if (activity != null) {
						FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
						if (supportFragmentManager != null) {
							transaction = supportFragmentManager.beginTransaction();
							transaction.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
									android.R.anim.slide_in_left, android.R.anim.slide_out_right);
						}
					}
					if (transaction != null) {
						// Swaps the registration container to the remind-password screen with
						// slide animations and adds it to the back stack, so back returns to this
						// fragment.
						transaction.replace(R.id.frameLayoutUERegistro, passwordFragment, "FragmentTabLoginPassword");
						transaction.addToBackStack("FragmentTabLoginPassword");
						transaction.commit();
					}
				}
				break;
			}
			case 10: {
				RegisterFragment fragment = (RegisterFragment) target;
				UEEditMailLayout mailLayout = fragment.emailLayout;
				if (mailLayout != null) {
					// Empties the email field and then clears any error on it; both steps skip a
					// missing layout.
					mailLayout.setText("");
				}
				UEEditMailLayout errorLayout = fragment.emailLayout;
				if (errorLayout != null) {
					errorLayout.clearError();
				}
				break;
			}
			// Delegates to the activity's normal back handling.
			case 12:
				((MainContainerActivity) target).onBackPressed();
				break;
			case 13: {
				MbaDetailFragment fragment = (MbaDetailFragment) target;
				// Moves to the previous entry, then redraws the detail view.
				fragment.currentIndex--;
				fragment.updateView();
				break;
			}
			case 15: {
				SignwallCellViewHolder holder = (SignwallCellViewHolder) target;
				com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(v);
				holder.trackEvent("signwall_click_registrate");
				AdsListener handler = holder.adsListener;
				// With an ads listener present, login is delegated to it; otherwise the
				// registration screen opens on account creation with request code 1000, which
				// needs the holder's context to be an Activity.
				if (handler != null) {
					handler.onLoginRequired("signwall", true);
				} else {
					UERegistroManager session = UERegistroManager.getInstance();
					Context context = holder.getContext();
					if (!session.isLoggedIn(context)) {
						AnalyticsTracker.trackLoginShown("signwall");
					}
					Intent intent = new Intent(holder.getContext(), EMRegistroActivity.class);
					Utils.addParamsRegisterIntent(holder.getContext(), intent);
					intent.putExtra("GO_CREAR_CUENTA", true);
					((Activity) holder.getContext()).startActivityForResult(intent, 1000);
				}
				break;
			}
			case 16:
				((StickyBannerController) target).hideBanner();
				break;
			case 17:
				// This and the later short-named cases pass the target and the clicked view to a
				// static method of the target's own class.
				TVPreferencesDialogActivity.i1((TVPreferencesDialogActivity) target, v);
				break;
			case 19:
				// Opens the terms and conditions dialog on the registration activity.
				com.ue.projects.framework.ueregistro.utils.UtilUERegistro.openTermYCondDialog((RegistroActivity) target);
				break;
			case 22:
				io.didomi.sdk.f1.n((io.didomi.sdk.f1) target, v);
				break;
			case 23:
				io.didomi.sdk.qc.b1((io.didomi.sdk.qc) target, v);
				break;
			case 25:
				io.didomi.sdk.vg.q((io.didomi.sdk.vg) target, v);
				break;
			default:
				io.didomi.sdk.zk.c1((io.didomi.sdk.zk) target, v);
				return;
		}
    }
}
