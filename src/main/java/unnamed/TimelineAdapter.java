/*
 * RecyclerView adapter for a NewsItem's timeline. Rows appear only once the timeline status is
 * FINISHED: one placeholder row if the timeline is empty, otherwise one row per entry. View type
 * 1, used for a non-empty timeline, inflates ue_timeline_item rows bound through
 * CommentViewHolder, and type 0 inflates the empty item. timelineState must be set before the
 * adapter is queried.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.TimeLineStatus;

import java.util.List;

public final class TimelineAdapter extends RecyclerView.Adapter {

    public NewsItem timelineState;

    @Override
    public final int getItemViewType(int position) {
        // The type is the same for every position and depends only on whether the timeline has
        // entries.
        return !timelineState.getTimeLine().isEmpty() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1 ) {
            final CommentViewHolder commentSection =
                    holder instanceof CommentViewHolder ? (CommentViewHolder) holder : null;
            if (commentSection != null) {
                final View line = ((CommentViewHolder) holder).separator;
                // Assumes each timeline entry is a Subheadline; the cast throws otherwise.
                final Subheadline note = (Subheadline) commentSection.items.get(position);
                final int position3;
                // Passes 1 for a one-item list, 3 for the last item and 2 for any other to
                // ErrorLogger2.classify; a result of 1 shows the separator, 0 or 2 hides it, and
                // any other value reaches Assertions.unreachable.
                if ((position3 = ErrorLogger2.classify(commentSection.items.size() == 1 ? 1 : position == commentSection.items.size() - 1 ? 3 : 2)) != 0) {
                    if (position3 != 1) {
                        if (position3 != 2) {
                            Assertions.unreachable();
                            return;
                        }
                    } else {
                        CommentViewHolder.bind((CommentViewHolder) holder, note);
                        line.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                CommentViewHolder.bind((CommentViewHolder) holder, note);
                line.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View agrView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_timeline_item, parent, false);
            final List topView = timelineState.getTimeLine();
            return new CommentViewHolder(agrView, topView);
        }
        final View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_timeline_empty_item, parent, false);
        return new ListItemViewHolder(parentView);
    }

    @Override
    public final int getItemCount() {
        final NewsItem timeline = timelineState;
        // Until the status is FINISHED there are no rows at all, not even the placeholder.
        if (timeline.getTimelineStatus() != TimeLineStatus.FINISHED) {
            return 0;
        }
        if (timeline.getTimeLine().isEmpty()) {
            // A single placeholder row, which getItemViewType reports as type 0.
            return 1;
        }
        return timeline.getTimeLine().size();
    }
}
