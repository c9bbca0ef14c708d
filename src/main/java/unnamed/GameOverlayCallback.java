package unnamed;

import com.gi.elmundo.main.activities.JuegoActivity;

import kotlin.Unit;

/**
 * Piano template arrived for a game page: the overlay container that clearOverlay hid before the
 * load is shown again, with the template cell inside it.
 */
public final class GameOverlayCallback implements ResultSupplier {
    public final JuegoActivity activity;

    public GameOverlayCallback(JuegoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        if (this.activity.pianoOverlay != null) {
            this.activity.pianoOverlay.setVisibility(android.view.View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
