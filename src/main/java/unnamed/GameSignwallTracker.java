package unnamed;

import com.gi.elmundo.main.activities.JuegoActivity;

import kotlin.Unit;

/**
 * Display tracking of a game page's Piano template (each load, and again on resume while it is
 * shown): the game's signwall impression.
 */
public final class GameSignwallTracker implements ResultSupplier {
    public final JuegoActivity activity;

    public GameSignwallTracker(JuegoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.onSignwallShown();
        return Unit.INSTANCE;
    }
}
