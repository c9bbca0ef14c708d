package unnamed;

import java.util.TimerTask;

import es.telvaro.uealtavoz.utils.Util;

/**
 * Animates the wave view while the user speaks: every tick (SpeechRecognitionListener schedules it
 * at once and then every 300 ms from onBeginningOfSpeech) it pushes a random level from 0 to 5 to
 * the view's progress view, until the presenter's timer is cancelled.
 */
public final class LevelTimerTask extends TimerTask {

    public final SpeechPresenter presenter;

    public LevelTimerTask(SpeechPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.view.getProgressView().onRmsChanged(Util.randInt(0, 5));
    }
}
