/*
 * Builds a vertical block with one team's lineup header by inflating alignment_data_layout. It
 * fills in the team name, the formation with a dash between characters, and the coach name, and
 * loads the crest when a URL was given. All setup happens in configureView, called from the two
 * constructors that take a TeamLineup; the plain Context constructor leaves the view empty.
 */
package com.gi.elmundo.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.TeamLineup;

public class AlignmentDataView extends LinearLayout {

    private TeamLineup mTeamLineup;
    private String mEscudoUrl;

    public AlignmentDataView(Context context) {
        super(context);
    }

    public AlignmentDataView(Context context, TeamLineup teamLineup, String escudoUrl) {
        super(context);


        // The crest URL must be set before configureView, which reads it. The AttributeSet
        // constructor never sets it, so no crest loads there.
        mEscudoUrl = escudoUrl;

        configureView(teamLineup);
    }

    public AlignmentDataView(Context context, TeamLineup teamLineup, AttributeSet attrs) {
        super(context, attrs);

        configureView(teamLineup);
    }

    public TeamLineup getPlayer() {
        return mTeamLineup;
    }

    private void configureView(TeamLineup teamLineup) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.TOP);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        mTeamLineup = teamLineup;

        View view = View.inflate(getContext(), R.layout.alignment_data_layout, null);

        ((TextView) view.findViewById(R.id.teamNameTextView)).setText(teamLineup.getName());

        TextView formationTextView = (TextView) view.findViewById(R.id.formationTextView);
        String formation = "";
        // Each character of the formation becomes one group, so "442" becomes "4-4-2" and an empty
        // formation leaves the text empty.
        for (int i = 0; i < teamLineup.getFormation().length(); i++) {
            if(TextUtils.isEmpty(formation)) {
                formation += teamLineup.getFormation().charAt(i);
            } else {
                formation += "-" + teamLineup.getFormation().charAt(i);
            }
        }
        formationTextView.setText(formation);

        ((TextView) view.findViewById(R.id.coachNameTextView)).setText(teamLineup.getCouchtName());

        if (!TextUtils.isEmpty(mEscudoUrl))
            UEImageLoader.loadImage(getContext(), mEscudoUrl, (ImageView) view.findViewById(R.id.escudoImageView));

        addView(view);
    }

}
