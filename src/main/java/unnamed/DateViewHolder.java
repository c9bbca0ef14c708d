/*
 * Caches the date item views of a row, which are its container and the month and week text views,
 * together with the owning DateAdapter. Each view is looked up once by id when the holder is
 * built.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final DateAdapter adapter;
    public final LinearLayout dateContainer;
    public final TextView dateMonth;
    public final TextView dateWeek;

    public DateViewHolder(DateAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.dateContainer = (LinearLayout) view.findViewById(R.id.containerDateItem);
        this.dateMonth = (TextView) view.findViewById(R.id.dateMonth);
        this.dateWeek = (TextView) view.findViewById(R.id.dateWeek);
    }
}
