/*
 * Handles a click by running one of three actions picked by action: opening a profile screen for a
 * CotosPerfil and closing the hosting fragment's activity, passing a chosen sport event to a
 * match-list listener, or opening university ranking information for a grade ranking. Each case
 * reads first, second and third as its own types. Any other action value does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gi.elmundo.main.activities.CotosFichaPerfilActivitySpecial;
import com.gi.elmundo.main.utils.RankingsManager;

import java.util.List;

import tv.melsadex.sdk.InReadAd;

/**
 * One listener class that runs one of three click handlers, chosen by action; first, second and
 * third are cast to different types in each case, so the constructor arguments must match the
 * action.
 */
public final class ClickActionListener3 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, and only 0, 1 and 2 do anything.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickActionListener3(int i, Object obj, Object obj2, Object obj3) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ConnectionsCotosPagerAdapter adapter = (ConnectionsCotosPagerAdapter) this.first;
                CotosPerfil cotos = (CotosPerfil) this.second;
                CotosFichaPerfilFragment fragment = (CotosFichaPerfilFragment) this.third;

                // The new activity is started from the adapter's context, with the profile stored
                // under the "COTOS" extra.
                Intent intent = new Intent(adapter.context, CotosFichaPerfilActivitySpecial.class);
                intent.putExtra("COTOS", cotos);
                adapter.context.startActivity(intent, null);
                // The activity is finished only while the fragment is attached to one; a detached
                // fragment still starts the new screen.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                    return;
                }
                return;
            case 1:
                String str = (String) this.first;
                MatchListFragmentListener listener = (MatchListFragmentListener) this.second;
                SportEvent2 event = (SportEvent2) this.third;

                // Runs before the null check, so a click with a null str still goes through
                // preventMultiClick.
                com.gi.elmundo.main.utils.Utils.preventMultiClick(v);
                if (str != null) {
                    String fecha = event.getFecha();
                    String id = event.getId();
                    NamedEntry estado = event.getEstado();
                    // The last argument is the result of comparing the event's state id with "1";
                    // a missing state passes null to that comparison.
                    listener.onMatchSelected(str, fecha, id, StringUtils3.areEqual(estado != null ? estado.getId() : null, "1"));
                    return;
                }
                return;
            case 2:
                TextView alumnoUniversidadTextView = (TextView) this.first;
                GradoFichaPerfilFragment gradoFichaPerfilFragment = (GradoFichaPerfilFragment) this.second;
                com.gi.elmundo.main.datatypes.universidades.GradeRanking gradeRanking = (com.gi.elmundo.main.datatypes.universidades.GradeRanking) this.third;

                Context context = alumnoUniversidadTextView.getContext();
                // The university name is looked up among all rankings held by the fragment, using
                // the text view's context.
                List list = gradoFichaPerfilFragment.allRankings;
                // A null ranking passes a null university name, and then nothing opens.
                RankingsManager.INSTANCE.openUniversityInfo(context, list, gradeRanking != null ? gradeRanking.getNameUniversity() : null);
                return;
        }
    }
}
