/*
 * Click listener that runs one of several unrelated actions, chosen by the kind code fixed at
 * construction. The two Object fields carry that action's inputs, and each branch casts them to
 * the types it expects, so a kind paired with the wrong argument types fails with
 * ClassCastException only when a click arrives. Kind 0 dismisses an explanation on a detail
 * screen, kind 3 posts a resend-activation-mail request, and kinds 4 to 9 open profiles, links,
 * match events or game items or pass the click on. Every other code takes the default branch.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSDetailActivity;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public final class ClickHandler8 implements View.OnClickListener {
    public final Object firstArg;
    public final Object secondArg;
    public final int kind;

    /**
     * Builds a kind 5 listener that opens the given profile through the fragment when clicked.
     */
    public ClickHandler8(RichProfile target, RichestListFragment param, RichItemViewHolder row) {
        kind = 5;
        firstArg = target;
        secondArg = param;
    }

    @Override
    public final void onClick(View view) {
        // Copies the fields into locals, and each branch casts them to its own types.
        int n = kind;
        Object object = secondArg;
        Object first = firstArg;
        switch (n) {
            // Kinds 1 and 2, and any code without its own case, land here: both arguments go to a
            // library call together with the clicked view.
            default: {
                io.didomi.sdk.ph.e((io.didomi.sdk.jh.a)first, (io.didomi.sdk.ag.f)object, view);
                return;
            }
            case 9: {
                io.didomi.sdk.jl.b1((String)first, (AppCompatButton)object, view);
                return;
            }
            // Opens the chip's URL in the tab that the chip names.
            case 8: {
                ((CmsListFragment2)first).openSectionLink(((ChipItem)object).url, ((ChipItem)object).idTab);
                return;
            }
            case 7: {
                MatchDetails onClickListener = (MatchDetails)first;
                MatchListener matchListener = (MatchListener)object;
                // With no web URL there is nothing to open, so the click is ignored before any
                // other getter runs.
                if (TextUtils.isEmpty((CharSequence)onClickListener.getUrlWeb())) return;
                String string2 = onClickListener.getSportName();
                MatchRoundInfo echelon = onClickListener.getCompeticion();
                // Competition and team names are read null-safely, so a missing competition or
                // team passes null instead of throwing.
                String string3 = echelon == null ? null : echelon.getNombre();
                Team2 team3 = onClickListener.getLocal();
                String string4 = team3 == null ? null : team3.getName();
                Team2 team2 = onClickListener.getVisitante();
                String string5 = team2 == null ? null : team2.getName();
                String string6 = onClickListener.getUrlWeb();
                String string7 = onClickListener.getEditorialInfoUrlCronica();
                String string8 = onClickListener.getEditorialInfoUrlPrevia();
                // Passes the sport code, names, URLs and match id to the listener in this fixed
                // argument order.
                matchListener.onAgendaEventClick(onClickListener.getCodigoDeporteUnificado(), string2, string3, string4, string5, string6, string7, string8, onClickListener.getId());
                return;
            }
            case 6: {
                SchoolProfileFragment schoolProfileFragment = (SchoolProfileFragment)first;
                View anchor = (View)object;
                // A fragment detached from its activity cannot read preferences or start screens,
                // so the click is dropped.
                if (schoolProfileFragment.getActivity() == null) {
                    return;
                }
                try {
                    // The link comes from the remote config key colegios_ranking_criterios, with a
                    // fixed fallback when the key is absent.
                    String string9 = MasterManager.loadFromPreferences(schoolProfileFragment.getActivity())
                            .getConfigValue("colegios_ranking_criterios", null);
                    if (string9 == null) {
                        string9 = "https://www.news.example/mejores-colegios/2022/02/22/6215039121efa0a7288b456d.html";
                    }
                    // Links that match neither the detail pattern nor the section pattern open
                    // through Utils.openURL, and only matching links go to the in-app detail
                    // screen.
                    if (!Utils.isCMSDetailPattern(string9) && !Utils.isPortadillaPattern(string9)) {
                        Utils.openURL(schoolProfileFragment.getActivity(), string9);
                        return;
                    }
                    // The scale-up animation grows from the anchor view's full bounds, starting at
                    // its top-left corner.
                    Bundle bundle = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0, anchor.getWidth(), anchor.getHeight()).toBundle();
                    Context context = anchor.getContext();
                    Objects.requireNonNull(context);
                    // This cast assumes the anchor view was inflated in an Activity context.
                    Activity activity = (Activity)context;
                    Intent intent = new Intent((Context)activity, CMSSingleDetailActivity.class);
                    intent.putExtra("arg_url_cms_item", string9);
                    intent.putExtra("arg_from", "ademas_marca");
                    // Request code 3 lets the calling activity recognise the result coming back
                    // from this screen.
                    activity.startActivityForResult(intent, 3, bundle);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 5: {
                RichProfile richProfile = (RichProfile)first;
                RichestListFragment ratingFragment = (RichestListFragment)object;
                // Positions above 200 have no profile. Position 201 shows a short snackbar
                // (duration -1 is Snackbar.LENGTH_SHORT), while position 200 opens the profile.
                if (richProfile.getPosition() > 200) {
                    Objects.requireNonNull(view);
                    com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(view, view.getResources().getText(R.string.profile_unavailable), -1);
                    ColorUtils2.applyTheme(snackbar, false);
                    snackbar.show();
                    return;
                }
                ratingFragment.openProfile(richProfile);
                return;
            }
            case 4: {
                GameListAdapter gameListAdapter = (GameListAdapter)first;
                GameItem gameItem = (GameItem)object;
                // Forwards the tapped game item to the adapter's listener.
                gameListAdapter.listener.invoke(gameItem);
                return;
            }
            case 3: {
                RegisterMailSendFragment registerMailSendFragment = (RegisterMailSendFragment)first;
                String string10 = (String)object;
                // The endpoint is the secure base URL joined with the resend path from a string
                // resource.
                String string11 = StringJoiner2.join(ApiUrlProvider.getSecureBaseUrl(), registerMailSendFragment.getString(R.string.url_post_reenvio_mail_activacion));
                JSONObject jSONObject = new JSONObject();
                // The body carries the email, the registration manager's portal parsed to an int,
                // and an empty urlOrigen.
                try {
                    jSONObject.put("email", (Object)string10);
                    jSONObject.put("portal", Integer.valueOf(UERegistroManager.getInstance().portal).intValue());
                    jSONObject.put("urlOrigen", "");
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    return;
                }
                // Marks the resend as in progress before posting. ResendMailCallback receives the
                // fragment so it can handle the response.
                registerMailSendFragment.updateResendState(true);
                Objects.requireNonNull(UERegistroManager.getInstance());
                UERegistroManager.httpClient.postJson(string11, jSONObject, true, new ResendMailCallback(registerMailSendFragment));
                return;
            }
            // Kind 0 breaks out of the switch into the code below, and it is the only case that
            // reaches it.
            case 0: 
        }
        CMSDetailActivity cMSDetailActivity = (CMSDetailActivity)first;
        object = (SharedPreferences)object;
        ContentList contentList = CMSDetailActivity.articleList;
        // Dismisses the favourites explanation, using the SharedPreferences passed as the second
        // argument.
        cMSDetailActivity.dismissFavExplanation((SharedPreferences)object);
    }

    /**
     * General constructor: the caller must pair the kind with arguments of the types its branch
     * casts to.
     */
    public ClickHandler8(int type, Object target, Object param) {
        kind = type;
        firstArg = target;
        secondArg = param;
    }
}
