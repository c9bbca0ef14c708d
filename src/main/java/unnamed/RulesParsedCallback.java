package unnamed;

/**
 * Result of the live event parse started by RulesCallback: the parsed event goes back to the
 * fragment that asked for it (kind 0 LiveMatchDetailFragment, kind 1 LiveDetailFragment2), which
 * shows it or, for a null event, its error view.
 */
public final class RulesParsedCallback implements ResultCallback11 {
    public final RulesCallback callback;
    public final boolean enabled;
    public final String json;
    public final int kind;

    public RulesParsedCallback(RulesCallback callback, boolean enabled, String json, int kind) {
        this.callback = callback;
        this.enabled = enabled;
        this.json = json;
        this.kind = kind;
    }

    @Override
    public final void accept(SportEvent2 sportEvent2) {
        switch (this.kind) {
            case 0:
                ((LiveMatchDetailFragment) this.callback.owner).reloadMatch(sportEvent2);
                return;
            default:
                ((LiveDetailFragment2) this.callback.owner).onMatchLoaded(sportEvent2);
                return;
        }
    }
}
