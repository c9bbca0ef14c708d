/*
 * Builds standing rows in the background and hands them to a classification fragment.
 * doInBackground takes a Context as its first parameter and runs the club id and competition data
 * through a storage object from MediaUtil.createForType(2). It then turns each TeamInfo entry of
 * each team's classification into a StandingRow. onPostExecute stores the rows on the fragment and
 * sets isCompact when the fragment's presenter has more than one team group. It then builds the
 * adapter if autoLoad is set, or shows an error when the rows are null, and stops the refresh
 * spinner in both cases.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public final class ClassBasketParseTask extends AsyncTaskBase3 {
    public final String clubName;
    public final CompetitionGroups config;
    public final MultiTypeHandler2 fragmentRef;

    public ClassBasketParseTask(CompetitionGroups data, String clubId, MultiTypeHandler2 fragment) {
        super("ParseClassBasketTask");
        this.config = data;
        this.clubName = clubId;
        this.fragmentRef = fragment;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // params must be a Context array; only its first element is used, and any other array type
        // throws ClassCastException.
        Context context = ((Context[]) params)[0];
        String clubId = clubName;
        CompetitionGroups config = this.config;
        List rows = null;

        // An empty club id or a null context leaves rows null, which onPostExecute treats as
        // failure and shows the error view.
        if (!TextUtils.isEmpty(clubId) && context != null) {
            MintLogUtils storage = MediaUtil.createForType(2);
            CompetitionGroups data = storage.replaceEntry(clubId, config);
            List parsed = new ArrayList();

            // A null result from replaceEntry still returns the empty list, so the fragment gets
            // zero rows instead of an error.
            if (data != null) {
                List teams = data.getTeams();
                int teamCount = teams.size();

                for (int i = 0; i < teamCount; i++) {
                    Team team = (Team) teams.get(i);
                    // posCount counts every classification entry, including the ones that are not
                    // TeamInfo and are skipped. For example, 10 entries with 2 non-TeamInfo items
                    // yield 8 rows, each colored against a count of 10.
                    int posCount = ((Team) teams.get(i)).getClasificacion().size();

                    for (int j = 0; j < posCount; j++) {
                        if (team.getClasificacion().get(j) instanceof TeamInfo) {
                            Object rawObj = team.getClasificacion().get(j);
                            rawObj.getClass();
                            TeamInfo info = (TeamInfo) rawObj;
                            StandingRow row = new StandingRow();
                            row.color = AppHelpers.getStandingColor(context, info.getStats().getName(), data, posCount);
                            row.colorEquipo = AppHelpers.getStandingColorEq(context, info.getStats().getName(), data, posCount);
                            row.setClubName(info.getTeamName());
                            row.setTeamName(info.getStats().getName());
                            row.setPlayed(info.getStats().jugados);
                            row.setWon(info.getStats().ganados);
                            row.setLost(info.getStats().perdidos);
                            row.setGoalsFor(info.getStats().golesMetidos);
                            row.setGoalsAgainst(info.getStats().golesEncajados);
                            row.setGroupName(team.getName());
                            parsed.add(row);
                        }
                    }
                }
            }

            rows = parsed;
        }

        return rows;
    }

    @Override
    public final void onPostExecute(Object result) {
        List rows = (List) result;
        // The target must be a ClassificationBasketballFragment, or the cast throws.
        ClassificationBasketballFragment fragment = (ClassificationBasketballFragment) fragmentRef.target;

        if (rows != null) {
            fragment.items = (ArrayList) rows;

            int groupCount;
            // The group count comes from the fragment's presenter, not from this task's config.
            // For example, 3 groups set isCompact to true, while 1 group or a null presenter sets
            // it to false.
            CompetitionGroups config = fragment.presenter;
            if (config != null) {
                List teams = config.getTeams();
                groupCount = teams != null ? teams.size() : 0;
            } else {
                groupCount = 0;
            }

            fragment.isCompact = groupCount > 1;
            if (fragment.autoLoad) {
                fragment.setupAdapter();
            }
        } else {
            fragment.showError();
        }

        // Reached on both the success and the error path, so the spinner always stops when a
        // layout exists.
        SwipeRefreshLayout layout = fragment.refreshLayout;
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
}
