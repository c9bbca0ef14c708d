/*
 * Passes each item click to params.n's onClick with controller.b and the position, then calls
 * dismiss on controller.b unless params.p is true.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final fp params;
    public final ip controller;

    public DialogItemClickListener(fp alertParams, ip controller) {
        params = alertParams;
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        fp alertParams = params;
        alertParams.n.onClick(controller.b, position);
        if (!alertParams.p) {
            controller.b.dismiss();
        }
    }
}
