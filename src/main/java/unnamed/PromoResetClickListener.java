/*
 * Click handler for a debug screen that resets stored promo and user-engagement state and then
 * redraws the screen's controls. onClick clears three promo preference keys, removes two
 * engagement id sets and sets the session content count to 0. It then calls
 * UserEngagement.refreshState, rebinds the views through the host fragment's static bindDebugState
 * and shows a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

public final class PromoResetClickListener implements View.OnClickListener {
    public final PianoPromoDebugFragment host;
    public final SwitchCompat switchOne;
    public final SwitchCompat switchTwo;
    public final SwitchCompat switchThree;
    public final EditText  editOne;
    public final EditText  editTwo;
    public final EditText  editThree;
    public final TextView  statusText;

    /**
     * The edit fields and status view come before the switches here, while bindDebugState takes
     * the switches first; keep the two orders matched when changing either.
     */
    public PromoResetClickListener(
            PianoPromoDebugFragment host,
            EditText editOne,
            EditText editTwo,
            EditText editThree,
            TextView statusText,
            SwitchCompat switchOne,
            SwitchCompat switchTwo,
            SwitchCompat switchThree
    ) {
        this.host        = host;
        this.switchOne  = switchOne;
        this.switchTwo  = switchTwo;
        this.switchThree = switchThree;
        this.editOne     = editOne;
        this.editTwo     = editTwo;
        this.editThree   = editThree;
        this.statusText   = statusText;
    }



    @Override
    public final void onClick(View view) {
        // Both edit chains end with apply, which on SharedPreferences updates the in-memory values
        // at once, so refreshState and the rebind below already read the reset values.
        PianoPromoManager.getPreferences()
                .edit()
                .remove("piano_promo_last_impression")
                .remove("piano_promo_last_trigger")
                .remove("piano_promo_impression_count")
                .apply();
        UserEngagement.getPreferences()
                .edit()
                .remove("ue_user_engagement_consumed_news_ids")
                .remove("ue_user_engagement_session_content_ids")
                .putInt("ue_user_engagement_session_content_count", 0)
                .apply();
        UserEngagement.refreshState();
        SwitchCompat switchOne = this.switchOne;
        SwitchCompat switchTwo = this.switchTwo;
        SwitchCompat switchThree = this.switchThree;
        EditText editOne = this.editOne;
        EditText editTwo = this.editTwo;
        EditText editThree = this.editThree;
        TextView statusText = this.statusText;
        PianoPromoDebugFragment host = this.host;
        // Runs after the preference edits and refreshState, so the views are bound from the reset
        // state.
        PianoPromoDebugFragment.bindDebugState(switchOne, switchTwo, switchThree, editOne, editTwo, editThree, statusText, host, false);
        Toast.makeText(host.getContext(), "Estado de la promoción reiniciado", Toast.LENGTH_SHORT).show();
    }
}
