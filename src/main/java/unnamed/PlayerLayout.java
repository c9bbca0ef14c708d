/*
 * LinearLayout that holds a TeamLineup in a public field and exposes it through getPlayer; nothing
 * in this class assigns it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public final class PlayerLayout extends LinearLayout {
    public TeamLineup player;

    public TeamLineup getPlayer() {
        return this.player;
    }

    public PlayerLayout(Context context) {
        super(context);
    }
}
