package unnamed;

/**
 * Parses the race feed (the XML of a motor race with its classifications) off the main thread and
 * hands the race, or null when nothing could be read, to the callback on the main thread.
 */
public final class RankingTask extends AsyncTaskBase3 {
    public final ResultCallback13 callback;

    public RankingTask(ResultCallback13 callback) {
        super("RankingTask");
        this.callback = callback;
    }

    /**
     * Starts the parse of the first string.
     */
    public final void executeTask(String[] params) {
        start((Object[]) params);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String xml = (String) params[0];
        // No tag rules are given, as the named race screens parse the race without them.
        return new SportsXmlParser().resolveWithParams(xml, null);
    }

    @Override
    public final void onPostExecute(Object result) {
        this.callback.onResult(result instanceof SportEvent2 ? (SportEvent2) result : null);
    }
}
