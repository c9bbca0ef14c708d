package com.ue.projects.framework.ueeventosdeportivos.parserasyncs;

import android.content.Context;
import android.os.AsyncTask;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.Tournament;
import com.ue.projects.framework.ueeventosdeportivos.parser.agenda.AgendaEventsParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses the events feed of an agenda day off the main thread into its tournaments, in the order
 * of the tournaments filter; the listener always gets a list (empty when the feed could not be
 * read).
 */
public class ParseEventsTask extends AsyncTask<String, Void, List<Tournament>> {

    public interface AsyncTaskListener {
        void onFinish(List<Tournament> results);
    }

    private final List<Tournament> mTournamentsFilter;
    private final AsyncTaskListener mListener;

    public ParseEventsTask(Context context, List<Tournament> tournamentsFilter, AsyncTaskListener listener) {
        mTournamentsFilter = tournamentsFilter;
        mListener = listener;
    }

    @Override
    protected List<Tournament> doInBackground(String... params) {
        List<Tournament> tournaments = AgendaEventsParser.parseEvents(params.length > 0 ? params[0] : null, mTournamentsFilter);
        if (tournaments != null) {
            Collections.sort(tournaments);
        }
        return tournaments;
    }

    @Override
    protected void onPostExecute(List<Tournament> result) {
        if (mListener != null) {
            mListener.onFinish(result != null ? result : new ArrayList<Tournament>());
        }
    }
}
