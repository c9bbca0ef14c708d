package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Data row of StatisticsAdapter (statistics_item / statistics_item_team): the adapter fills the
 * cells itself, branching on the statistic (statType) and the ranking key (teamKey) it was built
 * with. Cells as the framework's statistics row reads the same layouts: position, value 1 (name),
 * value 2 (team), values 3-5, values 6/7 (yellow/red cards), team badge. Any id missing from the
 * layout leaves its field null.
 */
public final class StatisticsViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final String statType;
    public final String teamKey;
    public final TextView rankView;
    public final TextView nameView;
    public final TextView teamView;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView ratioView;
    public final TextView extraView1;
    public final TextView extraView2;
    public final ImageView badgeView;

    public StatisticsViewHolder(Context context, View view, String statType, String teamKey) {
        super(view);
        this.context = context;
        this.statType = statType;
        this.teamKey = teamKey;
        this.rankView = view.findViewById(R.id.statistics__lb__position);
        this.nameView = view.findViewById(R.id.statistics__lb__value_1);
        this.teamView = view.findViewById(R.id.statistics__lb__value_2);
        this.firstView = view.findViewById(R.id.statistics__lb__value_3);
        this.secondView = view.findViewById(R.id.statistics__lb__value_4);
        this.ratioView = view.findViewById(R.id.statistics__lb__value_5);
        this.extraView1 = view.findViewById(R.id.statistics__lb__value_6);
        this.extraView2 = view.findViewById(R.id.statistics__lb__value_7);
        this.badgeView = view.findViewById(R.id.statistics__img__team);
    }
}
