package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the active sessions list (active_session_item, MultiTypeAdapter2 mode 0): device name,
 * session date, the logout button and the current-device marker. The adapter looks the views up
 * when it creates the holder.
 */
public final class ActiveSessionViewHolder extends RecyclerView.ViewHolder {
    public TextView deviceText;
    public Button logoutButton;
    public LinearLayout currentDeviceLayout;
    public TextView dateText;

    public ActiveSessionViewHolder(View itemView) {
        super(itemView);
    }
}
