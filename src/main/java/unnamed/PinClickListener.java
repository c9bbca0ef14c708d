package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

/**
 * Click on the pin of an agenda event row (AgendaResultsAdapter, kind 1): toggles the event between
 * pinned and unpinned, keeps the fragment's pinned ids and the PinnedEventsStore in step, redraws the
 * pin icon and tells the fragment that the pinned events changed.
 */
public final class PinClickListener implements View.OnClickListener {
    public final int kind;
    public final SportEvent2 event;
    public final AgendaFragment fragment;
    public final EventResultHolder holder;

    public PinClickListener(int kind, SportEvent2 event, AgendaFragment fragment, EventResultHolder holder) {
        this.kind = kind;
        this.event = event;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SportEvent2 sportEvent2 = this.event;
        AgendaFragment agendaFragment = this.fragment;
        boolean pinned = !sportEvent2.isPinned();
        String id = sportEvent2.getId();
        if (agendaFragment != null) {
            ArrayList pinnedIds = agendaFragment.getPinnedIds();
            if (pinnedIds == null) {
                pinnedIds = new ArrayList();
                agendaFragment.setPinnedIds(pinnedIds);
            }
            if (id != null) {
                if (pinned) {
                    if (!pinnedIds.contains(id)) {
                        pinnedIds.add(id);
                    }
                } else {
                    pinnedIds.remove(id);
                }
            }
        }
        PinnedEventsStore store;
        synchronized (PinnedEventsStore.Companion) {
            store = PinnedEventsStore.instance;
        }
        if (pinned) {
            // pin marks the event pinned, stamps it and saves it under its sport's key.
            store.pin(view.getContext(), sportEvent2);
        } else {
            store.unpin(view.getContext(), sportEvent2);
        }
        ImageView imageView = this.holder != null ? this.holder.pinIcon : null;
        if (imageView != null) {
            imageView.setImageResource(pinned ? R.drawable.ic_pinned : R.drawable.ic_unpinned);
        }
        if (agendaFragment != null) {
            agendaFragment.onPinnedEventsChanged();
        }
    }
}
