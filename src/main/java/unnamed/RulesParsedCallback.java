package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

/**
 * Result of the live event parse started by RulesCallback: the parsed event goes back to the
 * fragment that asked for it (kind 0 LiveMatchDetailFragment, kind 1 LiveDetailFragment2), which
 * shows it or, for a null event, its error view. A match first gets its statistics and lineup:
 * from its statistics address for an XML feed (DispatchHolder), from the JSON feed itself
 * otherwise (ActionWrapper hands the result on).
 */
public final class RulesParsedCallback implements ResultCallback11 {
    public final RulesCallback callback;
    public final boolean enabled;
    public final String json;
    public final int kind;

    public RulesParsedCallback(RulesCallback callback, boolean enabled, String json, int kind) {
        this.callback = callback;
        this.enabled = enabled;
        this.json = json;
        this.kind = kind;
    }

    @Override
    public final void accept(SportEvent2 sportEvent2) {
        Context context = this.callback.owner.getContext();
        int holderKind = this.kind == 0 ? 5 : 6;
        if (sportEvent2 instanceof MatchDetails2 && context != null) {
            MatchDetails2 match = (MatchDetails2) sportEvent2;
            if (!this.enabled) {
                new StatisticsParseTask(context, match, false, UEMaster.isUseDirectosHibridos(context), UEApplication.getRulesJson(context, false), 2, new ActionWrapper(holderKind, this.callback)).start(new String[]{this.json});
                return;
            }
            if (!TextUtils.isEmpty(match.getEstadisticasUrl())) {
                RemoteLoader.Companion.getInstance(context).requestWithFlag(match.getEstadisticasUrl(), true, new DispatchHolder(holderKind, match, this.callback));
                return;
            }
        }
        switch (this.kind) {
            case 0:
                ((LiveMatchDetailFragment) this.callback.owner).reloadMatch(sportEvent2);
                return;
            default:
                ((LiveDetailFragment2) this.callback.owner).onMatchLoaded(sportEvent2);
                return;
        }
    }
}
