/*
 * Routes a clicked item down one of two paths, chosen by its runtime type and the useStats flag:
 * either fetch its stats or timing URL over the network, or run a StatisticsParseTask keyed by the
 * click key. TennisStats, BasketballStatsItem, MatchDetails2 and RaceResults are checked in turn
 * with instanceof. Any item matching none of them goes straight to the fragment's loadEvent. The
 * host must be a CallbackHolder whose delegate is a LiveDetailFragment, and the key must be a
 * String, or the casts in accept throw ClassCastException.
 */
package unnamed;

import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

public final class ArticleOpener implements ResultCallback11 {
    public final Object host;
    public final boolean useStats;
    public final Object itemKey;

    /**
     * Stores the arguments untyped; accept casts holder to CallbackHolder and clickedKey to String
     * only when a result arrives, so wrong types fail at that point rather than here.
     */
    public ArticleOpener(Object holder, Object clickedKey, boolean clickedUsesStats) {
        this.host = holder;
        this.useStats = clickedUsesStats;
        this.itemKey = clickedKey;
    }

    @Override
    public void accept(SportEvent2 newItem) {
        CallbackHolder holder = (CallbackHolder) this.host;
        String clickKey = (String) this.itemKey;
        LiveDetailFragment fragment = (LiveDetailFragment) holder.delegate;

        // A TennisStats item with useStats true does not return here; it falls through to the
        // later instanceof checks and, if it matches none of them, reaches loadEvent.
        if (newItem instanceof TennisStats ts) {
            if (!this.useStats) {
                AppConfig companion = AppConfig.Companion;
                LocaleSource.use();
                String json = AppConfig.getRulesJson(fragment.getContext(), false);
                new StatisticsParseTask(fragment.getContext(), ts, false,
                    MasterManager.isEditionOptionE(fragment.getContext()), json, 4,
                    new StatsListener(10, holder)).execute(clickKey);
                return;
            }
        }

        if (newItem instanceof BasketballStatsItem basketballItem) {
            if (this.useStats) {
                String url = basketballItem.estadisticasUrl;
                // A null or empty statistics URL leaves nothing to fetch, so the item is shown as
                // it is through loadEvent.
                if (TextUtils.isEmpty(url != null ? url : "")) {
                    fragment.loadEvent(basketballItem);
                    return;
                }
                String noVideoUrl = basketballItem.estadisticasUrl;
                if ((noVideoUrl != null ? noVideoUrl : "").startsWith("http://")) {
                    String noVideoUrl2 = basketballItem.estadisticasUrl;
                    basketballItem.estadisticasUrl = (noVideoUrl2 != null ? noVideoUrl2 : "").replace("http://", "https://");
                }
                // Without a context neither the request nor loadEvent runs, so the click has no
                // visible result.
                if (fragment.getContext() != null) {
                    String noVideoUrl3 = basketballItem.estadisticasUrl;
                    RemoteLoader.Companion.getInstance(fragment.getContext()).requestWithFlag(noVideoUrl3 != null ? noVideoUrl3 : "", true,
                        new MultiHolder(9, holder, basketballItem));
                    return;
                }
                return;
            } else {
                if (fragment.getContext() != null) {
                    AppConfig companion = AppConfig.Companion;
                    LocaleSource.use();
                    String json = AppConfig.getRulesJson(fragment.getContext(), false);
                    // Each item type passes its own numeric code to the parse task (1 here, 4 for
                    // tennis, 2 for matches, 5 for races) and its own listener, and the task
                    // executes with the click key as its argument.
                    new StatisticsParseTask(fragment.getContext(), basketballItem, false,
                        MasterManager.isEditionOptionE(fragment.getContext()), json, 1,
                        new CallbackDispatcher4(9, holder)).execute(clickKey);
                    return;
                }
                return;
            }
        }

        if (newItem instanceof MatchDetails2) {
            MatchDetails2 matchItem = (MatchDetails2) newItem;
            if (this.useStats) {
                // TextUtils.isEmpty is true for null, so a null URL returns here before startsWith
                // is reached.
                if (TextUtils.isEmpty(matchItem.estadisticasUrl)) {
                    fragment.loadEvent(matchItem);
                    return;
                }
                if (matchItem.estadisticasUrl.startsWith("http://")) {
                    matchItem.estadisticasUrl = matchItem.estadisticasUrl.replace("http://", "https://");
                }
                if (fragment.getContext() != null) {
                    RemoteLoader.Companion.getInstance(fragment.getContext()).requestWithFlag(matchItem.estadisticasUrl, true,
                        new BannerHolder(13, holder, matchItem));
                    return;
                }
                return;
            } else {
                if (fragment.getContext() != null) {
                    AppConfig companion = AppConfig.Companion;
                    LocaleSource.use();
                    String json = AppConfig.getRulesJson(fragment.getContext(), false);
                    new StatisticsParseTask(fragment.getContext(), matchItem, false,
                        MasterManager.isEditionOptionE(fragment.getContext()), json, 2,
                        new TokenCompleteListener(6, holder)).execute(clickKey);
                    return;
                }
                return;
            }
        }

        // Items of any other type are loaded directly, and so is null, because instanceof is false
        // for null.
        if (!(newItem instanceof RaceResults)) {
            fragment.loadEvent(newItem);
            return;
        }

        RaceResults raceItem = (RaceResults) newItem;
        if (this.useStats) {
            // Race results use the timing URL through its getter and setter instead of a
            // statistics field. They get the same empty check, https rewrite and context guard as
            // the other types.
            if (TextUtils.isEmpty(raceItem.getTiemposUrl())) {
                fragment.loadEvent(raceItem);
                return;
            }
            if (raceItem.getTiemposUrl().startsWith("http://")) {
                raceItem.setTiemposUrl(raceItem.getTiemposUrl().replace("http://", "https://"));
            }
            if (fragment.getContext() != null) {
                RemoteLoader.Companion.getInstance(fragment.getContext()).requestWithFlag(raceItem.getTiemposUrl(), true,
                    new TaggedHolder(7, holder, raceItem, false));
            }
        } else if (fragment.getContext() != null) {
            AppConfig companion = AppConfig.Companion;
            LocaleSource.use();
            String json = AppConfig.getRulesJson(fragment.getContext(), false);
            new StatisticsParseTask(fragment.getContext(), raceItem, false,
                MasterManager.isEditionOptionE(fragment.getContext()), json, 5,
                new ActionDispatcher(15, holder)).execute(clickKey);
        }
    }
}
