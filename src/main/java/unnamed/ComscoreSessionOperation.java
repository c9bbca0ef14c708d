package unnamed;

import android.util.Log;

import com.comscore.streaming.AdvertisementMetadata;
import com.ue.projects.framework.ueanalitica.utils.AdvType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A step applied through ComscoreSessions.withSession to one video's comScore session, as the named
 * UEComscoreSessionManager does it (adPlay, videoPlay, videoSeek, mediaResume). Session states: 1 created,
 * 2 initialized, 3 ad playing, 4 ad paused, 5 ad ended, 6 video playing, 7 video paused, 8 ended.
 */
public final class ComscoreSessionOperation implements Function1<ComscoreSession, Unit> {
    public static final int AD_PLAY = 0;
    public static final int VIDEO_PLAY = 1;
    public static final int SEEK = 2;
    public static final int RESUME = 3;

    public final int kind;
    public final AdStartData ad;
    public final long position;

    public ComscoreSessionOperation(int kind, AdStartData ad, long position) {
        this.kind = kind;
        this.ad = ad;
        this.position = position;
    }

    public static ComscoreSessionOperation adPlay(AdStartData ad) {
        return new ComscoreSessionOperation(AD_PLAY, ad, 0L);
    }

    public static ComscoreSessionOperation videoPlay() {
        return new ComscoreSessionOperation(VIDEO_PLAY, null, 0L);
    }

    public static ComscoreSessionOperation seek(long position) {
        return new ComscoreSessionOperation(SEEK, null, position);
    }

    public static ComscoreSessionOperation resume() {
        return new ComscoreSessionOperation(RESUME, null, 0L);
    }

    @Override
    public Unit invoke(ComscoreSession session) {
        String id = session.adapter.appId;
        switch (kind) {
            case AD_PLAY:
                // A playing ad is left alone; a paused one resumes with the metadata it already has.
                if (session.state == 3) {
                    break;
                }
                if (session.state != 4) {
                    AdvType type = ad.adPosition != null ? ad.adPosition : AdvType.PRE_ROLL_LABEL;
                    int mediaType;
                    if (session.adapter.enabled) {
                        mediaType = 221;
                    } else if (type == AdvType.MID_ROLL_LABEL) {
                        mediaType = 212;
                    } else if (type == AdvType.POST_ROLL_LABEL) {
                        mediaType = 213;
                    } else {
                        mediaType = 211;
                    }
                    session.analytics.setMetadata(new AdvertisementMetadata.Builder()
                            .mediaType(mediaType)
                            .relatedContentMetadata(session.metadata)
                            .length(ad.position != null ? ad.position : 0L)
                            .build());
                    Log.d("Analitica[ " + id + " ]", "Metadata Adv");
                }
                session.analytics.notifyPlay();
                Log.d("Analitica[ " + id + " ]", "Adv play");
                session.state = 3;
                break;
            case VIDEO_PLAY:
                // The metadata is set before every play, so a rebuilt one reaches the tracker.
                session.analytics.setMetadata(session.metadata);
                Log.d("Analitica[ " + id + " ]", "Metadata Video");
                session.analytics.notifyPlay();
                Log.d("Analitica[ " + id + " ]", "Play");
                session.state = 6;
                break;
            case RESUME:
                // mediaResume: a video that is not playing plays again; after its end a new playback
                // session starts first.
                if (session.state != 6) {
                    Log.d("Analitica[ " + id + " ]", "Media Resume");
                    if (session.state == 8) {
                        Log.d("Analitica[ " + id + " ]", "Nueva sesión createPlaybackSession()");
                        session.analytics.createPlaybackSession();
                    }
                    session.analytics.notifyPlay();
                    session.state = 6;
                }
                break;
            default:
                Log.d("Analitica[ " + id + " ]", "Video seek at position: " + position);
                session.analytics.notifySeekStart();
                session.analytics.startFromPosition(position);
                // Play is sent again only if the video was playing.
                if (session.state == 6) {
                    Log.d("Analitica[ " + id + " ]", "Video seek play");
                    session.analytics.notifyPlay();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
