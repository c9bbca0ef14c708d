/*
 * Row of a TV programme list that opens the programme's detail screen when tapped. On a click it
 * finds the item's EmisionItem through the owning DayFragment's adapter and recycler view. It then
 * starts ProgramaDetailActivity with the item, the text of the time view, the activity's channel
 * name, and a section path made of the section name and the programme name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.guiatv.activities.ProgramaDetailActivity;
import com.gi.elmundo.main.guiatv.activities.ProgramacionTabsActivity;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import java.util.Objects;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;

public final class ProgramacionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @NonNull
    public final DayFragment adapter;
    public final ProgramacionTabsActivity activity;
    public final TextView durationText;
    public final UEHorizontalBarView emissionTimeIndicator;
    public final View itemContainer;
    public final TextView nameText;
    public final TextView timeText;

    public ProgramacionViewHolder(@NonNull DayFragment programacionAdapter, @NonNull View view, ProgramacionTabsActivity programacionTabsActivity) {
        super(view);
        this.adapter = programacionAdapter;
        this.itemContainer = view.findViewById(R.id.programacion_item_container);
        this.emissionTimeIndicator = view.findViewById(R.id.programacion_item_emision_time_indicator);
        this.nameText = view.findViewById(R.id.programacion_item_name);
        this.durationText = view.findViewById(R.id.programacion_item_duration);
        this.timeText = view.findViewById(R.id.programacion_item_time);
        this.activity = programacionTabsActivity;
        // The holder listens for clicks on the whole row.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        String duration;
        DayFragment fragment = this.adapter;
        EmisionItem entry = null;
        // With no program adapter, entry stays null and the click starts nothing.
        if (fragment.getProgramAdapter() != null) {
            ProgramacionAdapter programacionAdapter = fragment.getProgramAdapter();
            // Throws if the fragment's recycler view is null, before the row's adapter position is
            // read from it.
            Objects.requireNonNull(fragment.recyclerView);
            entry = programacionAdapter.getProgram(fragment.recyclerView.getChildAdapterPosition(view));
        }
        // The time text is sent as ARG_DURATION, or an empty string when the row has no time view.
        if (this.timeText != null) {
            duration = this.timeText.getText().toString();
        } else {
            duration = "";
        }
        ProgramacionTabsActivity programacionTabsActivity = this.activity;
        // A null activity throws here even when entry is null.
        Objects.requireNonNull(programacionTabsActivity);
        if (entry != null) {
            try {
                Intent intent = new Intent(programacionTabsActivity, ProgramaDetailActivity.class);
                intent.putExtra("ARG_EMISION_ITEM", (android.os.Parcelable) entry);
                intent.putExtra("ARG_DURATION", duration);
                intent.putExtra("ARG_NAME", programacionTabsActivity.channelName);
                // For example, section "guia" and programme "News" give "guia/News".
                intent.putExtra("ARG_SECTION_NAME", programacionTabsActivity.sectionName + "/" + entry.getNombrePrograma());
                programacionTabsActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
