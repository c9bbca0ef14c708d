package unnamed;

/**
 * Hands the event parsed by StatisticsParseTask (the statistics of a live event) to the live
 * detail fragment that asked for it; loadEvent shows the error view for a null event.
 */
public final class StatsResultCallback implements ResultCallback13 {
    public final LiveDetailFragment fragment;

    public StatsResultCallback(LiveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(SportEvent2 result) {
        this.fragment.loadEvent(result);
    }
}
