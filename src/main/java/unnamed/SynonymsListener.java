package unnamed;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * Receives the "synonyms" map of the realtime database for a SpeechPresenter: the map is kept on
 * the presenter and, when it has entries, handed to its current recognizer as the text
 * replacements applied to what is heard.
 */
public final class SynonymsListener implements ValueEventListener {
    public final SpeechPresenter presenter;

    public SynonymsListener(SpeechPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        HashMap synonyms = (HashMap) snapshot.getValue();
        presenter.synonyms = synonyms;
        if (synonyms != null && synonyms.size() > 0 && presenter.recognizer != null) {
            presenter.recognizer.replacements = synonyms;
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.w("SpeechPresenter", "synonyms:onCancelled", error.toException());
    }
}
