package unnamed;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * Receives the "words" map of the realtime database for a SpeechPresenter (as UEVozPresenter's
 * loadFirebaseWords listener does): every change replaces the phrases; when the presenter already
 * has a TTS they are handed to it as its replacements and dropped, otherwise they stay in
 * presenter.phrases until resumeReading hands them over.
 */
public final class WordsListener implements ValueEventListener {
    public final SpeechPresenter presenter;

    public WordsListener(SpeechPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        HashMap words = (HashMap) snapshot.getValue();
        presenter.phrases = words;
        if (words != null && words.size() > 0 && presenter.tts != null) {
            presenter.tts.replacements = words;
            presenter.phrases = null;
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.w("SpeechPresenter", "words:onCancelled", error.toException());
    }
}
