/*
 * Routes a view click to one of many unrelated actions, chosen by the integer passed at
 * construction, on a target object whose type must match that integer. Each case casts the target
 * to the type it expects, so a mismatched pair fails with a ClassCastException only at click time.
 * The actions include going back or finishing a screen, opening URLs or maps, running filters,
 * scrolling, logging out, and forwarding the click to other SDK classes. Any throwable from a case
 * is rethrown unchanged through sneakyThrow, so checked exceptions leave onClick without being
 * declared.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dailymotion.player.android.sdk.ads.ima.AdControlsView;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ConfiguracionAparienciaActivity;
import com.beltara.hoood.adex.appopen.BeltaraAdexAppOpenActivity;
import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.HttpUrl;

import tv.melsadex.sdk.utils.browser.BrowserActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ClickHandler(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The id is fixed at construction. Ids with no case of their own, such as 3, 7, 8 and
            // 16 or anything above 24, fall through to the default branch.
            int i = this.actionId;
            switch (i) {
                case 1: {
                    BaseActivity baseActivity = (BaseActivity) this.target;
                    com.gi.elmundo.main.utils.Utils.preventMultiClick(view);
                    baseActivity.onBackPressed();
                    return;
                }
                case 2: {
                    BrowserActivity browserActivity = (BrowserActivity) this.target;
                    WebView webView = browserActivity.webView;
                    // The page is opened externally only when the web view exists, has a URL and
                    // HttpUrl can parse that URL; every other path falls through to the toast.
                    if (webView != null) {
                        String url = webView.getUrl();
                        if (url != null && HttpUrl.Companion.parse(url) != null) {
                            Uri uri = Uri.parse(browserActivity.webView.getUrl());
                            // The URL goes out as an ACTION_VIEW intent, so whichever installed
                            // app handles it opens the page.
                            browserActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                            return;
                        }
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(browserActivity.getApplicationContext(),
                            browserActivity.getString(R.string.melsadex_toast_openurl_malformated), 0).show();
                    return;
                }
                case 4: {
                    CotosFragment cotosFragment = (CotosFragment) this.target;
                    ArrayList unusedItems = CotosFragment.allItems;
                    // The search runs over every loaded item with the spinners and the search
                    // text, once the keyboard is closed.
                    cotosFragment.hideKeyboard();
                    cotosFragment.applyFilters();
                    return;
                }
                case 5: {
                    // requireActivity throws if the fragment is not attached, and that exception
                    // is rethrown by the catch below.
                    FragmentActivity h0Var = ((com.gi.elmundo.main.fragments.DebugModeFragment) this.target).requireActivity();
                    ConfiguracionAparienciaActivity configuracionAparienciaActivity = null;
                    // The debug section is shown only when the host is a
                    // ConfiguracionAparienciaActivity; any other host makes the click do nothing.
                    if (h0Var instanceof ConfiguracionAparienciaActivity) {
                        configuracionAparienciaActivity = (ConfiguracionAparienciaActivity) h0Var;
                    }
                    if (configuracionAparienciaActivity != null) {
                        configuracionAparienciaActivity.showSection(R.id.piano_promo_debug_options);
                    }
                    return;
                }
                case 6: {
                    DidomiConsentFragment consentFragment = (DidomiConsentFragment) this.target;
                    View progressView = consentFragment.progressBar;
                    if (progressView != null) {
                        // The progress view is shown before the load starts.
                        progressView.setVisibility(View.VISIBLE);
                    }
                    // The string "8" is passed to postLogout as given. The callback hides the same
                    // progress view captured above, then starts RegistroActivity with the extras
                    // added by Utils.addParamsRegisterIntent.
                    UERegistroManager.getInstance().postLogout(consentFragment.getActivity(), "8", () -> { if (progressView != null) progressView.setVisibility(View.GONE); Intent intent = new Intent(consentFragment.getActivity(), RegistroActivity.class); Utils.addParamsRegisterIntent(consentFragment.getActivity(), intent); consentFragment.startActivity(intent); });
                    return;
                }
                case 9: {
                    Fragment fragment = (ProfileDataFragment) this.target;
                    // Back is handled only when the host is a RegistroActivity; otherwise the
                    // click is ignored.
                    if (fragment.getActivity() instanceof RegistroActivity) {
                        ((RegistroActivity) fragment.getActivity()).handleBack();
                    }
                    return;
                }
                case 10: {
                    Fragment fragment = (MyAccountSubscriptionFragment) this.target;
                    com.gi.elmundo.main.utils.Utils.preventMultiClick(view);
                    FragmentActivity activity = fragment.getActivity();
                    // The account screen closes only when hosted by RegistroActivity.
                    if (activity instanceof RegistroActivity) {
                        ((RegistroActivity) activity).finish();
                    }
                    return;
                }
                case 11: {
                    Fragment fragment = (LoginPasswordFragment2) this.target;
                    if (fragment.getActivity() instanceof RegistroActivity) {
                        RegistroActivity registroActivity = (RegistroActivity) fragment.getActivity();
                        if (registroActivity != null) {
                            registroActivity.handleBack();
                        }
                    }
                    return;
                }
                case 12: {
                    GuiaTvProgramsGridFragment guiaTvProgramsGridFragment = (GuiaTvProgramsGridFragment) this.target;
                    // The value passed to pixelsForTime is durationBarSize plus hoursOffset minus
                    // the scroll view's measured width. That width is 0 until the view has been
                    // measured, and then the full sum is used.
                    float offset = GuiaTvProgramsGridFragment.pixelsForTime(guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth(), 86400000L);
                    // smoothScrollBy takes whole pixels, so the float is rounded first: 12.5
                    // becomes 13 and 12.4 becomes 12.
                    guiaTvProgramsGridFragment.horizontalScrollView.smoothScrollBy(Math.round(offset), 0);
                    return;
                }
                case 13: {
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.target;
                    // Each click moves the view 100 pixels to the right and keeps the vertical
                    // position. HorizontalScrollView clamps scrollTo to its content, so repeated
                    // clicks stop at the end.
                    horizontalScrollView.scrollTo(horizontalScrollView.getScrollX() + 100, horizontalScrollView.getScrollY());
                    return;
                }
                case 14: {
                    Activity appOpenActivity = (BeltaraAdexAppOpenActivity) this.target;
                    int unusedState = BeltaraAdexAppOpenActivity.DEFAULT_STATE;
                    appOpenActivity.finish();
                    return;
                }
                case 15: {
                    CellViewHolder cellViewHolder = (CellViewHolder) this.target;
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                    // openURL takes an Activity, so without an Activity context the legal notice
                    // link is not opened.
                    if (cellViewHolder.getContext() == null || !(cellViewHolder.getContext() instanceof Activity)) {
                        return;
                    }
                    Context context = cellViewHolder.getContext();
                    Utils.openURL((Activity) context, "https://www.news.example/registro/avisolegal.html", view);
                    return;
                }
                case 17: {
                    SchoolProfileFragment schoolProfileFragment = (SchoolProfileFragment) this.target;
                    String string = schoolProfileFragment.getString(R.string.format_google_maps);
                    School school = schoolProfileFragment.school;
                    String coordinates = school != null ? school.getCoordinates() : null;
                    if (coordinates == null) {
                        coordinates = "";
                    }
                    School school2 = schoolProfileFragment.school;
                    String coordinates2 = school2 != null ? school2.getCoordinates() : null;
                    String str = coordinates2 != null ? coordinates2 : "";
                    School school3 = schoolProfileFragment.school;
                    Object schoolName = school3 != null ? school3.getSchoolName() : null;
                    // The maps format string receives three values: the coordinates twice, then
                    // the school name. Each is replaced by an empty string when the school or that
                    // field is null.
                    Uri data = Uri.parse(String.format(string, Arrays.copyOf(new Object[]{coordinates, str, schoolName != null ? schoolName : ""}, 3)));
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    // The intent is limited to the Google Maps package. If that app is missing,
                    // startActivity throws ActivityNotFoundException, which the catch rethrows.
                    intent.setPackage("com.google.android.apps.maps");
                    schoolProfileFragment.startActivity(intent);
                    return;
                }
                case 18:
                    ((ActionScreen) this.target).onActionClicked();
                    return;
                case 19:
                    ((DispatchingSupplier) this.target).invoke();
                    return;
                case 20:
                    TVPreferencesDialogActivity.l1((TVPreferencesDialogActivity) this.target, view);
                    return;
                case 21: {
                    int unusedState = UESearchEditText.DEFAULT_VALUE;
                    ((UESearchEditText) this.target).closeSearch(true);
                    return;
                }
                case 22:
                    io.didomi.sdk.f1.j((io.didomi.sdk.f1) this.target, view);
                    return;
                case 23:
                    io.didomi.sdk.je.Z0((io.didomi.sdk.je) this.target, view);
                    return;
                case 24:
                    io.didomi.sdk.kj.Y0((io.didomi.sdk.kj) this.target, view);
                    return;
                // Every unlisted id lands here, so its target must be an io.didomi.sdk.tl or the
                // cast fails.
                default:
                    io.didomi.sdk.tl.Z0((io.didomi.sdk.tl) this.target, view);
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws by itself and never returns; the throw keyword only lets this
            // statement end the method.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so this cast does not check the type and the
        // original throwable leaves as is, even when it is a checked exception.
        throw (T) thrown;
    }
}
