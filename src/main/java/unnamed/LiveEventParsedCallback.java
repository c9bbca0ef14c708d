package unnamed;

/**
 * Result of the live event parse that CallbackHolder starts for a LiveDetailFragment: the parsed
 * event goes to the fragment's loadEvent, which shows it or, for a null event, its error view.
 * The fragment may have been removed while parsing ran; then nothing is shown.
 */
public final class LiveEventParsedCallback implements ResultCallback11 {
    public final CallbackHolder holder;
    public final String response;
    public final boolean strict;

    public LiveEventParsedCallback(CallbackHolder holder, String response, boolean strict) {
        this.holder = holder;
        this.response = response;
        this.strict = strict;
    }

    @Override
    public void accept(SportEvent2 sportEvent2) {
        LiveDetailFragment fragment = (LiveDetailFragment) this.holder.secondary;
        if (fragment.isAdded()) {
            fragment.loadEvent(sportEvent2);
        }
    }
}
