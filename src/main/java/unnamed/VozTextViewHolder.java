package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the voice detail list (VozDetailAdapter): the paragraph text, the card around it and the
 * bottom spacer shown under the last row. The adapter looks the views up and sets these fields;
 * a layout without one of the ids leaves its field null (twin: UEVozDetailAdapter.ViewHolder).
 */
public final class VozTextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public View cardView;
    public View marginBottomView;

    public VozTextViewHolder(View view) {
        super(view);
    }
}
