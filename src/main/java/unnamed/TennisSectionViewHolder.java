package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section header row of the tennis results list (layout resultado_section_tenis, as the named
 * ResultadosTenisSectionViewHolder): header is set by TenisResultAdapter and shows the round's phase.
 */
public final class TennisSectionViewHolder extends RecyclerView.ViewHolder {
    public TextView header;

    public TennisSectionViewHolder(View itemView) {
        super(itemView);
    }
}
