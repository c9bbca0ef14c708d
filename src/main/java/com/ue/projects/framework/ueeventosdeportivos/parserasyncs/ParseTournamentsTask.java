package com.ue.projects.framework.ueeventosdeportivos.parserasyncs;

import android.os.AsyncTask;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.Tournament;
import com.ue.projects.framework.ueeventosdeportivos.parser.agenda.AgendaEventsParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the tournaments feed of the agenda off the main thread; the listener always gets a list
 * (empty when the feed could not be read).
 */
public class ParseTournamentsTask extends AsyncTask<String, Void, List<Tournament>> {

    public interface AsyncTaskListener {
        void onFinish(List<Tournament> results);
    }

    private final AsyncTaskListener mListener;

    public ParseTournamentsTask(AsyncTaskListener listener) {
        mListener = listener;
    }

    @Override
    protected List<Tournament> doInBackground(String... params) {
        return AgendaEventsParser.parseTournaments(params.length > 0 ? params[0] : null);
    }

    @Override
    protected void onPostExecute(List<Tournament> result) {
        if (mListener != null) {
            mListener.onFinish(result != null ? result : new ArrayList<Tournament>());
        }
    }
}
