package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the outstanding narration of a live item of the list (CmsListFragment2.populateList
 * subscribes one per item shown with its timeline; TaggedHolder hands the parsed subheadlines over
 * as ValuePair(item id, subheadlines)). As the named TimelineManage.checkTimeLines callback: the
 * item keeps them as its timeline, the timeline is marked finished, and the list redraws its rows
 * (PortadillaListFragment.onTimelineReceived). kind 7 is the only role built.
 */
public final class ContentCallback implements Function1 {
    public final int kind;
    public final NewsItem item;
    public final CmsListFragment fragment;

    public ContentCallback(int kind, NewsItem item, CmsListFragment fragment) {
        this.kind = kind;
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        ValuePair pair = (ValuePair) result;
        item.setTimeLine((List) pair.second);
        item.markTimelineFinished();
        if (fragment != null && fragment.recyclerView != null) {
            RecyclerView.Adapter adapter = fragment.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
