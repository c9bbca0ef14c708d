/*
 * Parses a video details response into a MultimediaVideo with VideosParser. It then copies the
 * title, category, tags, provider, origin and live flag into the owning VideoDetailsListener's
 * intent and calls Utils.playVideo.
 */
package com.gi.elmundo.main.utils;

import com.gi.elmundo.main.configuration.Configuration;
import com.gi.elmundo.main.parser.ParseDataTask;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecoreeditorial.video.VideosParser;

class VideoParseListener implements ParseDataTask.OnParseTaskListener<MultimediaVideo> {

    final VideoDetailsListener owner;

    VideoParseListener(final VideoDetailsListener owner) {
        this.owner = owner;
    }

    @Override
    public MultimediaVideo parseJson(final String data) {
        return VideosParser.getInstance().parseVideoData(data);
    }

    @Override
    public void onFinish(final MultimediaVideo video) {
        // A null parse result still leads to playback, with only the same fallback title that
        // VideoDetailsListener.onError sets.
        if (video != null) {
            this.owner.intent.putExtra("arg_title",video.getTitle());
            this.owner.intent.putExtra("arg_categoria",video.getCategoria());
            this.owner.intent.putExtra("arg_tags",video.getVideoTags());
            this.owner.intent.putExtra("arg_provider",video.getProvider());
            this.owner.intent.putExtra("arg_origin",video.getOrigin());
            this.owner.intent.putExtra("arg_is_livestream",video.isLiveStream());
        } else {
            this.owner.intent.putExtra("arg_title","error-sin-titulo-" + owner.multimediaVideo.getId());
        }
        // arg_force_mp is added only when the configuration says ExoPlayer cannot be used;
        // otherwise the key is left unset.
        if (!Configuration.getInstance().canUseExoPlayer()) {
            this.owner.intent.putExtra("arg_force_mp",true);
        }
        // The id comes from the video held by the owner, not from the parsed one.
        Utils.playVideo(this.owner.context,
                this.owner.intent,
                owner.multimediaVideo.getId()
        );
    }
}
