package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Marks the status label of an agenda row as leading somewhere (AgendaResultViewHolder.isActionable:
 * the event has a url and has started): an actionable status is underlined, any other is not.
 */
public final class AgendaStatusViews {
    private AgendaStatusViews() {
    }

    public static void setActionable(TextView textView, boolean actionable) {
        int flags = textView.getPaintFlags();
        textView.setPaintFlags(actionable ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
