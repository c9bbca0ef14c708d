/*
 * Reports video and ad playback for each video id to comScore streaming analytics, keeping one
 * session per id in a MaxSizeHashMap created with a limit of 5. Player callbacks look up the
 * session by id and call its streaming analytics notify methods. Each call then records a status,
 * and later calls check that status to skip repeated or out-of-order events. A session is created
 * on initialization or play, and events for ids with no session are ignored. Content and ad
 * metadata are built from the video data and attached with setMetadata before play notifications.
 */
package com.ue.projects.framework.ueanalitica.comscore

import android.util.Log
import com.comscore.Analytics
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.ue.projects.framework.ueanalitica.comscore.data.UEComscoreAdData
import com.ue.projects.framework.ueanalitica.comscore.data.UEComscoreSessionData
import com.ue.projects.framework.ueanalitica.comscore.data.UEComscoreVideoData
import com.ue.projects.framework.ueanalitica.utils.AdvType
import com.ue.projects.framework.ueanalitica.utils.MaxSizeHashMap
import com.ue.projects.framework.ueanalitica.utils.orEmpty
import java.util.Locale

object UEComscoreSessionManager {

    /**
     * Threshold between media types 111 and 112 in getVideoMediaType, in milliseconds.
     */
    private const val TEN_MINS_MILLISECONDS: Long = 600000

    /**
     * Keyed by idVideo passed through orEmpty(), so videos with no id all share one key.
     */
    private val sessionList = MaxSizeHashMap<String, UEComscoreSessionData>(5)

    // Cuando el reproductor inicializa el video
    fun videoInitialized(videoData: UEComscoreVideoData) {
        checkCreateNewSession(videoData)
    }

    // Cuando el reproductor hace play del video
    fun videoPlay(videoData: UEComscoreVideoData) {
        // Reuses an existing active session, so calling both videoInitialized and videoPlay does
        // not create two sessions.
        checkCreateNewSession(videoData)

        // Unlike mediaResume, this sets content metadata and notifies play whatever the current
        // status is, even if already playing.
        operationWithSession(videoData.idVideo.orEmpty()) { session ->
            session.streamingAnalytics.setMetadata(session.contentMetadata)
            Log.d("Analitica[ ${session.videoData.idVideo} ]", "Metadata Video")

            session.streamingAnalytics.notifyPlay()
            Log.d("Analitica[ ${videoData.idVideo} ]", "Play")
            session.comscoreStatus = UEComscoreVideoStatus.VIDEO_PLAY
        }
    }

    // Cuando la app vuelve al foreground
    fun resumeTracker() {
        for (data in sessionList.values) {
            // Only ad sessions paused here or by adPause are resumed; video sessions paused on
            // background stay VIDEO_PAUSE until mediaResume is called.
            if (data?.comscoreStatus == UEComscoreVideoStatus.AD_PAUSE) {
                val adData = data
                Log.d("Analitica[ ${adData.videoData.idVideo} ]", "Activity Ad Play")

                adData.streamingAnalytics.notifyPlay()
                adData.comscoreStatus = UEComscoreVideoStatus.AD_PLAY
            }
        }
    }

    // Cuando la app pasa a background
    fun pauseTracker() {
        for (data in sessionList.values) {
            if (data?.comscoreStatus == UEComscoreVideoStatus.AD_PLAY) {
                val adData = data
                Log.d("Analitica[ ${adData.videoData.idVideo} ]", "Activity Adv pause")

                adData.streamingAnalytics.notifyPause()
                adData.comscoreStatus = UEComscoreVideoStatus.AD_PAUSE
            }

            // A separate check from the ad one: a session just moved to AD_PAUSE no longer
            // matches, so each session is paused at most once per call.
            if (data?.comscoreStatus == UEComscoreVideoStatus.VIDEO_PLAY) {
                val videoData = data
                Log.d("Analitica[ ${videoData.videoData.idVideo} ]", "Activity Video Pause")

                videoData.streamingAnalytics.notifyPause()
                videoData.comscoreStatus = UEComscoreVideoStatus.VIDEO_PAUSE
            }
        }
    }

    // Cuando el reproductor finaliza el video
    fun mediaStop(idVideo: String) {
        operationWithSession(idVideo) { session ->
            if (session.comscoreStatus != UEComscoreVideoStatus.VIDEO_END) {
                Log.d("Analitica[ $idVideo ]", "Media stop")

                session.streamingAnalytics.notifyEnd()
                session.comscoreStatus = UEComscoreVideoStatus.VIDEO_END
            }
        }
    }

    // Cuando el reproductor pausa el video
    fun mediaPause(idVideo: String) {
        operationWithSession(idVideo) { session ->
            if (session.comscoreStatus == UEComscoreVideoStatus.VIDEO_PLAY) {
                Log.d("Analitica[ $idVideo ]", "Media Pause")

                session.streamingAnalytics.notifyPause()
                session.comscoreStatus = UEComscoreVideoStatus.VIDEO_PAUSE
            }
        }
    }

    // Cuando el reproductor reanuda el video
    fun mediaResume(idVideo: String) {
        operationWithSession(idVideo) { session ->
            if (session.comscoreStatus != UEComscoreVideoStatus.VIDEO_PLAY) {
                Log.d("Analitica[ $idVideo ]", "Media Resume")

                checkNewPlaybackSession(session)

                if (session.comscoreStatus == UEComscoreVideoStatus.AD_END ||
                    session.comscoreStatus == UEComscoreVideoStatus.VIDEO_END
                ) {
                    session.streamingAnalytics.setMetadata(session.contentMetadata)
                    Log.d("Analitica[ $idVideo ]", "Metadata Video")
                }

                session.streamingAnalytics.notifyPlay()
                session.comscoreStatus = UEComscoreVideoStatus.VIDEO_PLAY
            }
        }
    }

    fun startService() {
        // App-level signal, separate from per-video sessions; pair with finishService.
        Analytics.notifyUxActive()
    }

    fun finishService() {
        Analytics.notifyUxInactive()
    }

    // Cuando el reproductor reproduce un anuncio
    fun adPlay(adData: UEComscoreAdData) {
        operationWithSession(adData.idVideo.orEmpty()) { session ->
            if (session.comscoreStatus == UEComscoreVideoStatus.AD_PLAY) {
                return@operationWithSession
            }

            // Resuming from AD_PAUSE keeps the ad metadata already set; any other status starts a
            // new ad, so ad metadata linked to the content metadata is attached first.
            if (session.comscoreStatus != UEComscoreVideoStatus.AD_PAUSE) {
                val advComscoreParams =
                    getAdvVideoComscoreParams(
                        adData,
                        session.contentMetadata,
                        session.videoData.isLivestream,
                    )

                session.streamingAnalytics.setMetadata(advComscoreParams)
                Log.d("Analitica[ ${adData.idVideo} ]", "Metadata Adv")
            }

            session.streamingAnalytics.notifyPlay()
            Log.d("Analitica[ ${adData.idVideo} ]", "Adv play")

            session.comscoreStatus = UEComscoreVideoStatus.AD_PLAY
        }
    }

    // Cuando el reproductor finaliza el anuncio
    fun adEnd(idVideo: String) {
        operationWithSession(idVideo) { session ->
            Log.d("Analitica[ $idVideo ]", "Adv stop")

            // No status check, so a repeated adEnd sends notifyEnd again.
            session.streamingAnalytics.notifyEnd()
            session.comscoreStatus = UEComscoreVideoStatus.AD_END
        }
    }

    // Cuando el reproductor pausa el anuncio
    fun adPause(idVideo: String) {
        operationWithSession(idVideo) { session ->
            if (session.comscoreStatus == UEComscoreVideoStatus.AD_PLAY) {
                Log.d("Analitica[ ${session.videoData.idVideo} ]", "Adv pause")

                session.streamingAnalytics.notifyPause()
                session.comscoreStatus = UEComscoreVideoStatus.AD_PAUSE
            }
        }
    }

    // Cuando el reproductor informa la duración
    fun updateVideoDuration(idVideo: String, duration: Long) {
        operationWithSession(idVideo) { session ->
            session.videoData.duration = duration
            // Rebuilt because duration can change the media type, for example from 111 to 112. The
            // new metadata is only sent at the next setMetadata in videoPlay, mediaResume or
            // adPlay.
            session.contentMetadata = getVideoComscoreParams(session.videoData)
        }
    }

    // Cuando el reproductor hace seek durante el video
    fun videoSeek(idVideo: String, position: Long) {
        operationWithSession(idVideo) { session ->
            Log.d("Analitica[ $idVideo ]", "Video seek at position: $position")

            // The seek start and new position are always reported; play is re-notified only if the
            // video was playing, and its status stays VIDEO_PLAY.
            session.streamingAnalytics.notifySeekStart()
            session.streamingAnalytics.startFromPosition(position)

            if (session.comscoreStatus == UEComscoreVideoStatus.VIDEO_PLAY) {
                Log.d("Analitica[ $idVideo ]", "Video seek play")

                session.streamingAnalytics.notifyPlay()
                session.comscoreStatus = UEComscoreVideoStatus.VIDEO_PLAY
            }
        }
    }

    // Eliminar video
    fun removeVideo(idVideo: String) {
        // After removal, events for this id are ignored until videoInitialized or videoPlay
        // creates a new session.
        sessionList.remove(idVideo)
    }

    private fun operationWithSession(idVideo: String, operation: (UEComscoreSessionData) -> Unit) {
        // Missing sessions are skipped silently, so calls for unknown ids have no effect.
        val session = getSessionByKey(idVideo)
        session?.let {
            operation(it)
        }
    }

    private fun getAdvVideoComscoreParams(
        adData: UEComscoreAdData,
        contentMetadata: ContentMetadata?,
        isLivestream: Boolean,
    ): AdvertisementMetadata {
        // An ad with no type is treated as pre-roll, giving 211 for on-demand video.
        val mediaType = getAdvMediaType(isLivestream, adData.advType ?: AdvType.PRE_ROLL_LABEL)
        return AdvertisementMetadata.Builder()
            .mediaType(mediaType)
            .relatedContentMetadata(contentMetadata)
            .length(adData.duration.orEmpty())
            .build()
    }

    private fun checkCreateNewSession(videoData: UEComscoreVideoData) {
        val session = getSessionByKey(videoData.idVideo.orEmpty())

        // Example: a session in VIDEO_PAUSE or AD_PLAY is kept. One in VIDEO_END, or a missing
        // one, is replaced by a fresh session with a new playback session.
        if (session != null && session.comscoreStatus != UEComscoreVideoStatus.NONE &&
            session.comscoreStatus != UEComscoreVideoStatus.VIDEO_END
        ) {
            return
        }

        Log.d("Analitica", "Comscore inicializado, video ${videoData.idVideo}, proveedor ${videoData.provider}")
        createNewSessionInstance(videoData)
    }

    private fun createNewSessionInstance(videoData: UEComscoreVideoData) {
        Log.d("Analitica[ ${videoData.idVideo} ]", "Nueva sesión createPlaybackSession()")

        // The new instance overwrites any previous session stored under the same key.
        val sessionInstance = UEComscoreSessionData(videoData)
        sessionInstance.contentMetadata = getVideoComscoreParams(videoData)

        sessionInstance.streamingAnalytics.createPlaybackSession()
        sessionInstance.comscoreStatus = UEComscoreVideoStatus.INITIALIZED
        sessionList[videoData.idVideo.orEmpty()] = sessionInstance
    }

    private fun checkNewPlaybackSession(session: UEComscoreSessionData) {
        if (session.comscoreStatus == UEComscoreVideoStatus.VIDEO_END) {
            Log.d("Analitica[ ${session.videoData.idVideo} ]", "Nueva sesión createPlaybackSession()")
            // Reuses the same streaming analytics object for a new playback; the caller sets the
            // status afterwards.
            session.streamingAnalytics.createPlaybackSession()
        }
    }

    private fun getSessionByKey(videoId: String) = sessionList[videoId]

    private fun getVideoComscoreParams(videoData: UEComscoreVideoData): ContentMetadata {
        val header = videoData.appName.orEmpty().getHeaderComscore()
        val mediaType = getVideoMediaType(videoData.duration.orEmpty(), videoData.isLivestream)

        return ContentMetadata.Builder()
            .mediaType(mediaType)
            .uniqueId(videoData.uniqueId)
            .length(videoData.duration.orEmpty())
            .dictionaryClassificationC3(header)
            .dictionaryClassificationC4(
                if (videoData.section.isNullOrEmpty() || videoData.section == "null") {
                    "*null"
                } else {
                    videoData.section
                },
            )
            .dictionaryClassificationC6("*null")
            .stationTitle(header)
            .publisherName(header)
            .programTitle(header)
            .episodeTitle(videoData.videoTitle)
            .genreName("News")
            .classifyAsCompleteEpisode(true)
            .build()
    }

    // 221: anuncio en directo; 211/212/213: pre-roll, mid-roll y post-roll
    private fun getAdvMediaType(isLivestream: Boolean, adType: AdvType): Int = if (isLivestream) {
        // Livestream ads always get 221, whatever their ad type.
        221
    } else {
        // Exhaustive over the three AdvType values, so no else branch is needed.
        when (adType) {
            AdvType.PRE_ROLL_LABEL -> 211
            AdvType.MID_ROLL_LABEL -> 212
            AdvType.POST_ROLL_LABEL -> 213
        }
    }

    fun mapAdData(idVideo: String, duration: Long, advType: AdvType) =
        UEComscoreAdData(idVideo, duration, advType)

    fun mapVideoData(
        idVideo: String,
        appName: String,
        videoTitle: String?,
        section: String?,
        duration: Long?,
        provider: String,
        isLivestream: Boolean = false,
    ): UEComscoreVideoData {
        // Example: provider "Video" and id "123" give "video:123"; lowercasing follows the device
        // locale.
        val uniqueId = "${provider.lowercase(Locale.getDefault())}:$idVideo"
        return UEComscoreVideoData(
            idVideo = idVideo,
            uniqueId = uniqueId,
            appName = appName,
            videoTitle = videoTitle.orEmpty(),
            section = section.orEmpty(),
            duration = duration ?: 0L,
            provider = provider,
            isLivestream = isLivestream,
        )
    }

    /**
     * Known app names map to an uppercase label; any other name is used unchanged for C3, station,
     * publisher and program.
     */
    private fun String.getHeaderComscore() = when (this) {
        "app-marca" -> "MARCA"
        "elmundo" -> "ELMUNDO"
        "expansion" -> "EXPANSION"
        else -> this
    }

    /*
        | Tipo de Vídeo | Descripción                                |
        |---------------|--------------------------------------------|
        | 111           | Vídeo < 10min                              |
        | 112           | Vídeo >= 10min                             |
        | 113           | VídeoStream                                |
     */
    private fun getVideoMediaType(duration: Long, isLivestream: Boolean): Int = if (isLivestream) {
        113
    } else {
        // Example: 599999 gives 111 and 600000 gives 112.
        if (duration < TEN_MINS_MILLISECONDS) {
            111
        } else {
            112
        }
    }
}
