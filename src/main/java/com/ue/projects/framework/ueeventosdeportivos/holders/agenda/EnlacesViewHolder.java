/*
 * Rebuilds, on each bind, a row of tappable text links from a list of NativeIds, giving each link
 * an equal share of the width. A tap passes that entry's id, name and parent id to the agenda
 * listener. The link container and its divider are looked up once; either may be missing from a
 * layout. Subclasses bind their own fields first and then call onBind here.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.agenda;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.ueeventosdeportivos.R;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.NativeIds;
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaEncuentroClickListener;

import java.util.List;

/**
 * Base of the agenda rows: the row of links of its tournament (one per native unit, sharing the
 * width). A layout without the links container shows none.
 */
public class EnlacesViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout linksContainer;
    private final View linksDivider;

    public EnlacesViewHolder(View itemView) {
        super(itemView);
        // Both lookups return null when the inflated layout lacks the view; onBind checks for
        // that.
        linksContainer = itemView.findViewById(R.id.results_agenda__container__links);
        linksDivider = itemView.findViewById(R.id.results_agenda__view__divider_links);
    }

    /**
     * Rebuilds the links of the row; a tap on one gives its id, name and parent unit to the
     * listener.
     */
    public void onBind(List<NativeIds> nativeIds, final UEAgendaEncuentroClickListener listener) {
        if (linksContainer == null) {
            return;
        }
        // Rows are reused, so the old links are removed and the section is hidden before anything
        // new is added.
        linksContainer.removeAllViews();
        linksContainer.setVisibility(View.GONE);
        if (linksDivider != null) {
            linksDivider.setVisibility(View.GONE);
        }
        // A null or empty list leaves both the container and the divider hidden.
        if (nativeIds == null || nativeIds.isEmpty()) {
            return;
        }
        linksContainer.setVisibility(View.VISIBLE);
        if (linksDivider != null) {
            linksDivider.setVisibility(View.VISIBLE);
        }
        for (final NativeIds nativeId : nativeIds) {
            TextView link = new TextView(itemView.getContext());
            // A null entry still takes a slot with empty text, but tapping it does nothing.
            String name = nativeId != null ? nativeId.getName() : null;
            link.setText(name != null ? name : "");
            link.setTextSize(15.0f);
            link.setSingleLine();
            link.setGravity(Gravity.CENTER);
            link.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.ue_agenda_links));
            link.setOnClickListener(v -> {
                if (listener != null && nativeId != null) {
                    listener.onEnlaceClickListener(nativeId.getId(), nativeId.getName(), nativeId.getIdParent());
                }
            });
            // Example: three links each take one third of the width.
            linksContainer.addView(link, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
    }
}
