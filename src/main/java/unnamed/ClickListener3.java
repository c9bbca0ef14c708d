/*
 * Click handler with two modes, fixed by which constructor was used. Mode 0 formats a Twitter link
 * from a string resource using text and a match string, then passes it to Utils.openUrlNativeOrWeb
 * with the fragment's activity. Mode 1 picks the match's URL, falling back to its web URL, and
 * hands it to a MatchListener along with the match's sport code, name, team names, report and
 * preview URLs and id. The three Object fields hold different types in each mode, and onClick
 * casts them back.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.gi.elmundo.main.R;

public final class ClickListener3 implements View.OnClickListener {
    // 0: open the match's twitter link, 1: open the match details
    public final int kind;
    /**
     * Holds a CommentHolder in mode 0 and a SportEvent2 in mode 1; payload and host likewise
     * change type with kind, so a cast in onClick fails if a field is set inconsistently.
     */
    public final Object subject;
    public final Object payload;
    public final Object host;
    public final String text;

    /**
     * Selects mode 1; text reaches the listener as the third argument, between the match name and
     * the home team name.
     */
    public ClickListener3(SportEvent2 subject, MatchListener payload, SportsMatch host, String text) {
        kind = 1;
        this.subject = subject;
        this.payload = payload;
        this.host = host;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // kind is final and only ever 0 or 1, so the default branch is reached only for mode 1.
        switch (kind) {
            case 0: {
                CommentHolder holder = (CommentHolder) subject;
                String partido = (String) payload;
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) host;
                Context context = holder.getContext();
                // The resource is formatted with text first and the match string second, so this
                // order must match the resource's placeholders.
                String link = context.getString(R.string.directo_twitter_url, text, partido);
                Log.d(CommentHolder.class.getSimpleName(), "onClick: " + link);
                Utils.openUrlNativeOrWeb(fragment.getActivity(), link, holder.itemView);
                return;
            }
            default: {
                SportEvent2 match = (SportEvent2) subject;
                MatchListener listener = (MatchListener) payload;
                SportsMatch sportsMatch = (SportsMatch) host;
                String url = null;
                // getUrl is preferred; getUrlWeb is used only when getUrl is null or empty. If
                // both are empty, url stays null and the listener is never called, so the click
                // does nothing.
                if (!TextUtils.isEmpty(match.getUrl())) {
                    url = match.getUrl();
                } else if (!TextUtils.isEmpty(match.getUrlWeb())) {
                    url = match.getUrlWeb();
                }
                if (!TextUtils.isEmpty(url)) {
                    listener.onAgendaEventClick(
                            sportsMatch.getCodigoDeporteUnificado(),
                            sportsMatch.getNombre(),
                            text,
                            sportsMatch.getLocal().getName(),
                            sportsMatch.getVisitante().getName(),
                            url,
                            sportsMatch.getUrlCronica(),
                            sportsMatch.getUrlPrevia(),
                            sportsMatch.getEncuentroId()
                    );
                }
                return;
            }
        }
    }

    /**
     * Selects mode 0; here text is the second parameter and payload the third, the reverse of the
     * mode 1 constructor's order.
     */
    public ClickListener3(CommentHolder subject, String text, String payload, androidx.fragment.app.Fragment host) {
        kind = 0;
        this.subject = subject;
        this.text = text;
        this.payload = payload;
        this.host = host;
    }
}
