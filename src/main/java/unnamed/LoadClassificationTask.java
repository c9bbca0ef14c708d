/*
 * Builds standings rows for a competition off the main thread and hands them to a
 * ClassificationFragment. doInBackground looks up the league's groups and turns each StandingsRow
 * entry of each group into a Classification carrying colors, stats and the group name. It returns
 * null when the name or context is missing. onPostExecute stores the rows, marks the fragment
 * compact when its adapter holds more than one group, and then either populates the table or shows
 * an error. It stops the refresh spinner in both cases.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class LoadClassificationTask extends AsyncTaskBase {
  public final CompetitionGroups league;
  public final String leagueName;
  public final SwitchHandler holder;

  public LoadClassificationTask(CompetitionGroups league, String leagueName, SwitchHandler holder) {
    super("ParseCompClassTask");
    this.league = league;
    this.leagueName = leagueName;
    this.holder = holder;
  }


  @Override
  public final List<Classification> doInBackground(Object[] args) {
    // The args array must really be a Context[]. Any other array type fails this cast with a
    // ClassCastException.
    Context context = ((Context[]) args)[0];

    // An empty or null league name, or a null context, returns null, which makes onPostExecute
    // show the error.
    if (!TextUtils.isEmpty(leagueName) && context != null) {
      CompetitionGroups groups = MediaUtil.createForType(2)
          .replaceEntry(leagueName, league);
      List<Classification> rows = new ArrayList<>();
      // If replaceEntry gives null, the empty list is still returned rather than null, so the
      // fragment gets an empty table instead of the error view.
      if (groups != null) {
        ArrayList<Team> grupos = groups.getGroups();
        for (int i = 0; i < grupos.size(); i++) {
          Team grupo = grupos.get(i);
          // total counts every entry in the group, including non-StandingsRow ones, and that
          // figure is passed to both color helpers as the group size.
          int total = grupos.get(i).getEntries().size();
          for (int j = 0; j < total; j++) {
            // Entries of other types are skipped, so a group can yield fewer rows than total.
            if (grupo.getEntries().get(j) instanceof StandingsRow) {
              StandingsRow fila = (StandingsRow) grupo.getEntries().get(j);
              Classification classfication = new Classification();
              classfication.color = AppHelpers.getStandingColor(context,
                  fila.getEstadisticas().getPosition(), groups, total);
              classfication.colorEquipo = AppHelpers.getStandingColorEq(context,
                  fila.getEstadisticas().getPosition(), groups, total);
              classfication.setTeam(fila.getTeam());
              classfication.setPosition(fila.getEstadisticas().getPosition());
              classfication.setPoints(fila.getEstadisticas().puntos);
              classfication.setAverage(fila.getEstadisticas().promedio);
              classfication.setPlayed(fila.getEstadisticas().jugados);
              classfication.setWon(fila.getEstadisticas().ganados);
              classfication.setDrawn(fila.getEstadisticas().empates);
              classfication.setLost(fila.getEstadisticas().perdidos);
              classfication.setGoalsFor(fila.getEstadisticas().golesMetidos);
              classfication.setGoalsAgainst(fila.getEstadisticas().golesEncajados);
              classfication.setGroupName(grupo.getName());
              rows.add(classfication);
            }
          }
        }
      }
      return rows;
    } else {
      return null;
    }
  }

  @Override
  public final void onPostExecute(Object result) {
    List classificationList = (List) result;
    ClassificationFragment fragment = (ClassificationFragment) holder.payload;
    if (classificationList != null) {
      fragment.classificationRows = (ArrayList) classificationList;
      CompetitionGroups liga = fragment.classificationAdapter;
      // The compact flag comes from the fragment's own adapter, not from the groups built in the
      // background. With no adapter or no list the count stays 0. For example, 3 groups gives
      // isCompact true and 1 group gives false.
      int isLiga = 0;
      if (liga != null) {
        ArrayList<Team> grupos = liga.getGroups();
        if (grupos != null) {
          isLiga = grupos.size();
        }
      }
      fragment.isCompact = isLiga > 1;
      fragment.populateTable();
    } else {
      fragment.showError();
    }
    // This runs on both the success and error paths, so the spinner always stops when a refresh
    // layout exists.
    if (fragment.refreshLayout != null) {
      fragment.refreshLayout.setRefreshing(false);
    }
  }
}
