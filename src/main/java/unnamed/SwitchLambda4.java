/*
 * Implements a one-argument function whose behaviour is chosen by caseId, casting target and the
 * argument to the types that case expects. The cases re-issue a chain request without its first
 * field, launch a game screen from a list item, look up an index, open a web page, cache a pair
 * with a factory value, forward a long, and report ad playback to a streaming analytics session.
 * Any other id is a filter that tests an item's id prefix against a list. Cases 3 and 5 return
 * looked-up values, the default returns a Boolean, and the rest return Unit.
 */
package unnamed;

import com.welredor.android.errorreporting.ErrorReporter;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;


import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.gi.elmundo.main.activities.JuegoActivity;
import com.gi.elmundo.main.activities.PurchaseActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SwitchLambda4 implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final Object target;

    public SwitchLambda4(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseId = this.caseId;
        Object result = null;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (caseId) {
            case 3:
                RequestHandler handler = (RequestHandler) target;
                ChainRequest request = (ChainRequest) arg;
                SourceSpec source = request.source;
                int start = request.start;
                int end = request.end;
                Object requestMetadata = request.metadata;
                // The copy keeps source, range and metadata but passes null as its first field,
                // and only the value of the handler's result is returned.
                return handler.handle(new ChainRequest(null, source, start, end, requestMetadata)).value;
            case 4:
                GamesFragment fragment = (GamesFragment) target;
                GameItem game = (GameItem) arg;
                String url = game.getJugarLink();
                // A game with a null or empty play link is ignored; nothing is tracked or
                // launched.
                if (url != null && url.length() != 0) {
                    String title = game.getNombre();
                    String gameUrl = game.getJugarLink();
                    // cleanUrl drops the consent query text while gameUrl keeps the link as given,
                    // and both go into the launch data.
                    String cleanUrl = game.getJugarLink().replace("?gdpr-consent=_true", "");
                    String formattedTitle = com.gi.elmundo.main.utils.Utils.cleanText(game.getNombre(), true);
                    GameAction action = GameAction.JUGAR;
                    PageInfo pageInfo = fragment.pageInfo;
                    // Each tracking field falls back to null when the fragment has no page info.
                    TrackingInfo tracking = new TrackingInfo(pageInfo != null ? pageInfo.section : null, pageInfo != null ? pageInfo.subsection : null, pageInfo != null ? pageInfo.pageType : null);
                    boolean premium = game.isPremium();
                    GameLaunchData launchData = new GameLaunchData(title, formattedTitle, gameUrl, cleanUrl, action, tracking, null, premium, 64, null);
                    int gameStability = JuegoActivity.STABILITY;
                    Context context = fragment.getContext();
                    PageInfo launchPageInfo = fragment.pageInfo;
                    Intent intent = new Intent(context, JuegoActivity.class);
                    SharedHelpers.putGameExtras(intent, launchData, launchPageInfo, GameOrigin.LIST);
                    fragment.gameLauncher.launch(intent, null);
                    return unit;
                }
                return unit;
            case 5:
                return ((IndexLookup) target).valueAt((Integer) arg);
            case 9:
                PurchaseActivity activity = (PurchaseActivity) target;
                View view = (View) arg;
                com.gi.elmundo.main.utils.Utils.openOnWeb(activity, view, "https://www.newspaper.example/registro/privacidad.html");
                return unit;
            case 10:
                LazyPairHolder holder = (LazyPairHolder) target;
                // getClass() throws NullPointerException for a null argument before the factory
                // runs, so a null key is never cached.
                arg.getClass();
                // The factory is invoked on every call, and its result replaces any earlier cached
                // pair.
                holder.cached = new ValuePair(arg, ((kotlin.jvm.functions.Function0) holder.factory).invoke());
                return unit;
            case 11:
                LongCallback callback = (LongCallback) target;
                // Expects a pair whose second element is a Number. For example, a pair (x, 5)
                // calls callback.invoke(5L).
                callback.invoke(((Number) ((ValuePair) arg).second).longValue());
                return unit;
            case 13:
                AdTrackingContext trackingContext = (AdTrackingContext) target;
                String tag = (String) trackingContext.tag;
                AdPlaybackSession session = (AdPlaybackSession) arg;
                StreamingAnalytics streamingAnalytics = session.streamingAnalytics;
                int state = session.state;
                // State 3 is what this case sets after reporting play, so a session already in
                // state 3 is left alone. State 4 skips building metadata but still reports play.
                // Any other state builds and sets ad metadata first.
                if (state != 3) {
                    if (state != 4) {
                        ContentMetadataRef contentMetadata = session.contentMetadata;
                        boolean isLive = session.ad.isLive;
                        AdPosition adPosition = (AdPosition) trackingContext.adPosition;
                        if (adPosition == null) {
                            // A missing position falls back to PRE_ROLL_LABEL before mapping.
                            adPosition = AdPosition.PRE_ROLL_LABEL;
                        }
                        int adType;
                        // Live ads take 221 whatever their position. Otherwise the enum switch
                        // table maps the position to 211, 212 or 213, and an unmapped position
                        // reports no matching branch and returns null.
                        if (isLive) {
                            adType = 221;
                        } else {
                            switch (AdPositionMappings.$EnumSwitchMapping$0[adPosition.ordinal()]) {
                                case 1:
                                    adType = 211;
                                    break;
                                case 2:
                                    adType = 212;
                                    break;
                                case 3:
                                    adType = 213;
                                    break;
                                default:
                                    WhenErrors.noBranchMatched();
                                    return result;
                            }
                        }
                        AdMetadataBuilder adBuilder = new AdMetadataBuilder();
                        // Each native call is wrapped so an UnsatisfiedLinkError goes to
                        // onLinkError instead of propagating, and the builder carries on with the
                        // handle it has.
                        try {
                            adBuilder.handle = AdvertisementMetadata.g();
                        } catch (UnsatisfiedLinkError e) {
                            adBuilder.onLinkError(e);
                        }
                        // The type is only set when it is one of the known codes.
                        while (index < 10) {
                            // Linear scan over the ten entries of VALUES; a code that is not found
                            // ends the loop at index 10 without any type call.
                            if (AdTypeCodes.VALUES[index] != adType) {
                                index++;
                                continue;
                            }
                            try {
                                AdvertisementMetadata.f(adType, adBuilder.handle);
                            } catch (UnsatisfiedLinkError e) {
                                adBuilder.onLinkError(e);
                            }
                            break;
                        }
                        if (contentMetadata != null) {
                            try {
                                AdvertisementMetadata.h(adBuilder.handle, contentMetadata.nativeHandle);
                            } catch (UnsatisfiedLinkError e) {
                                adBuilder.onLinkError(e);
                            }
                        }
                        // playheadPosition must be a non-null Long, since unboxing null throws.
                        long positionMs = (Long) trackingContext.playheadPosition;
                        try {
                            AdvertisementMetadata.e(adBuilder.handle, positionMs);
                        } catch (UnsatisfiedLinkError e) {
                            adBuilder.onLinkError(e);
                        }
                        AdvertisementMetadata advertisementMetadata;
                        try {
                            advertisementMetadata = new AdvertisementMetadata(AdvertisementMetadata.c(adBuilder.handle));
                        } catch (UnsatisfiedLinkError e) {
                            adBuilder.onLinkError(e);
                            // If building fails at link time, a metadata object made with 0 is
                            // still handed to the analytics.
                            advertisementMetadata = new AdvertisementMetadata(0L);
                        }
                        streamingAnalytics.h(advertisementMetadata);
                        Log.d("Analitica[ " + tag + " ]", "Metadata Adv");
                    }
                    streamingAnalytics.f();
                    Log.d("Analitica[ " + tag + " ]", "Adv play");
                    session.state = 3;
                }
                return unit;
            default:
                // The default case is a predicate that returns true when the item's id prefix is
                // not in the entry's list value.
                Map.Entry entry = (Map.Entry) target;
                IdentifiedItem item = (IdentifiedItem) arg;
                List ids = (List) entry.getValue();
                String id = item.getId();
                // Empty ids are treated like null, and both end up as the empty string, so an item
                // without an id is rejected only when the list contains an empty string.
                if (id != null && id.length() == 0) {
                    id = null;
                }
                if (id != null) {
                    // The first piece of the id split on "_" is used; for example, "ab_12_x" gives
                    // "ab".
                    result = (String) TextSplit.split(id, new String[]{"_"}, 6).get(0);
                }
                if (result == null) {
                    result = "";
                }
                if (ids.contains(result)) {
                    return false;
                }
                return true;
        }
    }
}
