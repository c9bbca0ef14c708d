package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;

/**
 * Click on the pin of an agenda event row: kind 1 is the plain agenda row (AgendaResultsAdapter's
 * EventResultHolder), kind 3 a sport row (AgendaResultViewHolder.bindPinAndLinks). Toggles the event
 * between pinned and unpinned, keeps the agenda's pinned ids (AgendaFragment) and the
 * PinnedEventsStore in step, redraws the pin icon and tells the handler that the pinned events changed.
 */
public final class PinClickListener implements View.OnClickListener {
    public final int kind;
    public final SportEvent2 event;
    public final EventHandler3 handler;
    public final ImageView pinIcon;

    public PinClickListener(int kind, SportEvent2 event, AgendaFragment fragment, EventResultHolder holder) {
        this.kind = kind;
        this.event = event;
        this.handler = fragment;
        this.pinIcon = holder != null ? holder.pinIcon : null;
    }

    public PinClickListener(int kind, SportEvent2 event, EventHandler3 handler, AgendaResultViewHolder holder) {
        this.kind = kind;
        this.event = event;
        this.handler = handler;
        this.pinIcon = holder != null ? holder.pinIcon : null;
    }

    @Override
    public final void onClick(View view) {
        SportEvent2 sportEvent2 = this.event;
        boolean pinned = !sportEvent2.isPinned();
        String id = sportEvent2.getId();
        // The agenda decides the pinned flag from its pinned ids on every bind (updatePinned), so
        // they follow the click.
        if (this.handler instanceof AgendaFragment) {
            AgendaFragment agendaFragment = (AgendaFragment) this.handler;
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
        ImageView imageView = this.pinIcon;
        if (imageView != null) {
            imageView.setImageResource(pinned ? R.drawable.ic_pinned : R.drawable.ic_unpinned);
        }
        if (this.handler != null) {
            this.handler.onPinnedEventsChanged();
        }
    }
}
