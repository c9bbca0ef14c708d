/*
 * Handles a broadcast that carries a program item for one channel in a programs grid fragment. It
 * stores the item under the channel id and then refreshes the matching row.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class DispatchingReceiver
        extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The row position defaults to -1 when the intent has no such extra.
        int n = intent.getIntExtra("com.gi.elmundo.main.services.params.POSITION", -1);
        com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem channelInfo = (com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem) intent.getParcelableExtra("com.gi.elmundo.main.services.params.EMISION_CANAL_ITEM");
        String string = intent.getStringExtra("com.gi.elmundo.main.services.params.ID_CANAL");
        // target must be a GuiaTvProgramsGridFragment, or this cast throws ClassCastException.
        GuiaTvProgramsGridFragment fragment = (GuiaTvProgramsGridFragment) this.target;
        // A detached fragment or a missing item ends the call before any state or view is touched.
        if (fragment.getActivity() == null || !fragment.isAdded() || channelInfo == null) {
            return;
        }
        // put replaces any item already stored for the same channel id, so the latest broadcast
        // wins.
        fragment.eventsByChannel.put(string, channelInfo);
        fragment.progressView.setVisibility(View.GONE);
        // With no adapter yet, the item stays stored and only the progress view is hidden.
        if (fragment.timesList.getAdapter() == null) return;
        fragment.timesList.getAdapter().notifyItemChanged(n);
    }

    public DispatchingReceiver(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
