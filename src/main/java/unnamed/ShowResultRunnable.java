package unnamed;

import com.gi.elmundo.main.R;

/**
 * Posted to the UI thread by the voice presenter when an utterance ends. With a position (a title
 * was spoken to its end) the list refreshes its playing flag from the TTS state; without one (the
 * utterance was cancelled) the "action not available" message is spoken.
 */
public final class ShowResultRunnable implements Runnable {
    public final ActivityHolder presenter;
    public final int position;
    public final boolean spoken;

    public ShowResultRunnable(ActivityHolder presenter, int position) {
        this.presenter = presenter;
        this.position = position;
        this.spoken = true;
    }

    public ShowResultRunnable(ActivityHolder presenter) {
        this.presenter = presenter;
        this.position = -1;
        this.spoken = false;
    }

    @Override
    public final void run() {
        if (spoken) {
            presenter.view2.updatePlayState();
        } else {
            presenter.showInfo(R.string.accion_no_disponible);
        }
    }
}
