/*
 * Holds the header row of a statistics list. It looks up seven header text views in the row's
 * layout once, when it is constructed, and keeps the title and subtitle strings the caller passes
 * in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class StatisticsHeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int viewType;
    public final String title;
    public final String subtitle;
    public final TextView header1;
    public final TextView header2;
    public final TextView header3;
    public final TextView header4;
    public final TextView header5;
    public final TextView header6;
    public final TextView header7;

    static {
        viewType = 0;
    }

    /**
     * findViewById returns null when the layout lacks an id, so a header field is null for any
     * layout without that view.
     */
    public StatisticsHeaderViewHolder(View view, String title, String subtitle) {
        super(view);
        this.title = title;
        this.subtitle = subtitle;
        this.header1 = (TextView) view.findViewById(R.id.statistics__lb__header_1);
        this.header2 = (TextView) view.findViewById(R.id.statistics__lb__header_2);
        this.header3 = (TextView) view.findViewById(R.id.statistics__lb__header_3);
        this.header4 = (TextView) view.findViewById(R.id.statistics__lb__header_4);
        this.header5 = (TextView) view.findViewById(R.id.statistics__lb__header_5);
        this.header6 = (TextView) view.findViewById(R.id.statistics__lb__header_6);
        this.header7 = (TextView) view.findViewById(R.id.statistics__lb__header_7);
    }
}
