/*
 * Banner-capable list adapter for tennis results. It shows a fixed section header whose text is
 * the phase name from the host fragment's scoreboard, and one row per TennisStats. Each row shows
 * local and visitor names and logos, the two results, per-set scores and a bold typeface on one
 * side. bindData fills rows and alternates two background colours by position; set scores come
 * from the stats' partial string, split on dashes and semicolons.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import android.graphics.Typeface;

public final class TenisResultAdapter extends BannerListAdapter {
    public final TennisResultsFragment host;

    public TenisResultAdapter(TennisResultsFragment host, Context ctx, List entries, List markers, Integer[] heights) {
        super(ctx, null, entries, markers, TennisStats.class, heights);
        this.host = host;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        // Inflates the section layout and keeps its header TextView on the holder for bindFixed.
        View view = Inflate.inflate(parent.getContext(), R.layout.resultado_section_tenis, parent);
        TennisSectionViewHolder holder = new TennisSectionViewHolder(view);
        holder.header = (TextView) view.findViewById(R.id.header);
        return holder;
    }

    @Override
    public boolean areDuplicates(Object oldItem, Object newItem) {
        TennisStats oldStats = (TennisStats) oldItem;
        TennisStats newStats = (TennisStats) newItem;
        return oldStats != null;
    }

    @Override
    public void bindData(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, Object item) {
        TennisStats stats = (TennisStats) item;
        // Holders of any other type are left unchanged.
        if (holder instanceof TennisRowViewHolder) {
            TennisRowViewHolder viewHolder = (TennisRowViewHolder) holder;
            Context context = host.getContext();
            // Names and logos are set only when both sides are present; otherwise a recycled
            // holder keeps what it last showed.
            if (stats.getLocal() != null && stats.getVisitante() != null) {
                viewHolder.localName.setText(stats.getLocal().getName());
                viewHolder.visitorName.setText(stats.getVisitante().getName());
                // The logo row appears only when both image URLs exist, so one missing URL hides
                // both logos.
                if (stats.getLocal().getImageUrl() != null && stats.getVisitante().getImageUrl() != null) {
                    SpanishTextUtils.loadImageWithDefault(context, stats.getLocal().getImageUrl(), viewHolder.localLogo, null, null);
                    SpanishTextUtils.loadImageWithDefault(context, stats.getVisitante().getImageUrl(), viewHolder.visitorLogo, null, null);
                    viewHolder.logoRow.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.logoRow.setVisibility(View.GONE);
                }
            }
            viewHolder.localResult.setText(stats.getResultadoLocal());
            viewHolder.visitorResult.setText(stats.getResultadoVisitante());
            View itemView = viewHolder.itemView;
            // Even positions get bg1 and odd ones bg2; position 3 gets bg2.
            itemView.setBackgroundColor(itemView.getContext().getColor(position % 2 == 0 ? R.color.item_classification_bg1 : R.color.item_classification_bg2));
            String parcial = stats.getParcial();
            if (parcial != null) {
                ArrayList<View> dots = viewHolder.barViews;
                ArrayList<TextView> scores = viewHolder.scoreViews;
                // Dashes become semicolons so both act as separators: "6-4;3-6" becomes tokens 6,
                // 4, 3 and 6 at indexes 0 to 3.
                String[] split = parcial.replace("-", ";").split(";");
                ArrayList list = new ArrayList(Arrays.asList(split));
                // Each score view shows its token, or a grey dash when the tokens run out; each
                // even index also colours dot i/2, so dots needs at least half as many views as
                // scores, rounded up. With six score views and four tokens, views 4 and 5 show a
                // dash and dot 2 turns grey.
                for (int i = 0; i < scores.size(); i++) {
                    if (i < list.size()) {
                        scores.get(i).setText((CharSequence) list.get(i));
                        scores.get(i).setTextColor(context.getColor(R.color.tenis_txt_resultado));
                        if (i % 2 == 0) {
                            dots.get(i / 2).setBackgroundColor(context.getColor(R.color.tenis_txt_resultado));
                        }
                    } else {
                        scores.get(i).setText("-");
                        scores.get(i).setTextColor(context.getColor(R.color.gray_4));
                        if (i % 2 == 0) {
                            dots.get(i / 2).setBackgroundColor(context.getColor(R.color.gray_4));
                        }
                    }
                }
            }
            if (stats.getParcial() != null && stats.getParcial().contains("")) {
                if (stats.getParcial().contains("")) {
                    viewHolder.localName.setTypeface(null, Typeface.BOLD);
                    viewHolder.visitorName.setTypeface(null, Typeface.NORMAL);
                } else {
                    viewHolder.localName.setTypeface(null, Typeface.NORMAL);
                    viewHolder.visitorName.setTypeface(null, Typeface.BOLD);
                }
            } else if (!TextUtils.isEmpty(stats.getResultadoLocal()) && !TextUtils.isEmpty(stats.getResultadoVisitante())) {
                int l = Integer.parseInt(stats.getResultadoLocal());
                int v = Integer.parseInt(stats.getResultadoVisitante());
                if (l > v) {
                    viewHolder.localName.setTypeface(null, Typeface.BOLD);
                    viewHolder.visitorName.setTypeface(null, Typeface.NORMAL);
                } else {
                    viewHolder.localName.setTypeface(null, Typeface.NORMAL);
                    viewHolder.visitorName.setTypeface(null, Typeface.BOLD);
                }
            } else {
                viewHolder.localName.setTypeface(null, Typeface.NORMAL);
                viewHolder.visitorName.setTypeface(null, Typeface.NORMAL);
            }
            if (stats.getLocal() != null && "".equals(stats.getLocal().getName())) {
                viewHolder.localName.setTypeface(null, Typeface.NORMAL);
                viewHolder.visitorName.setTypeface(null, Typeface.BOLD);
            } else if (stats.getVisitante() != null && "".equals(stats.getVisitante().getName())) {
                viewHolder.localName.setTypeface(null, Typeface.BOLD);
                viewHolder.visitorName.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    @Override
    public void bindFixed(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, Object item) {
        TennisStats stats = (TennisStats) item;
        if (holder instanceof TennisSectionViewHolder) {
            TennisSectionViewHolder viewHolder = (TennisSectionViewHolder) holder;
            // The header text comes from the host's scoreboard, not from the item, so the
            // scoreboard and its phase must be non-null when a header binds.
            MatchRoundInfo info = host.getScoreboard();
            viewHolder.header.setText(info.getFase().getName());
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Every non-fixed view type gets the same row layout.
        return new TennisRowViewHolder(Inflate.inflate(parent.getContext(), R.layout.resultado_tenis_item, parent));
    }
}
