/*
 * Handles the reply to one video's details request. On success, the response text goes to a
 * ParseDataTask whose VideoParseListener fills the intent and starts playback. On failure,
 * playback starts at once with only a fallback title built from the video id. The intent, video
 * and context are shared with VideoParseListener through package-visible fields.
 */
package com.gi.elmundo.main.utils;

import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.parser.ParseDataTask;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;

class VideoDetailsListener implements VolleyConnectionListener {

    final Intent intent;
    final MultimediaVideo multimediaVideo;
    final Context context;

    VideoDetailsListener(final Intent intent,
                         final MultimediaVideo video,
                         final Context context) {
        this.intent = intent;
        this.multimediaVideo = video;
        this.context = context;
    }

    @Override
    public void onSuccess(final String data) {
        final ParseDataTask dataTask = new ParseDataTask<>(new VideoParseListener(this));
        dataTask.executeOnExecutor(new String[]{data});
    }

    @Override
    public void onError(VolleyError error) {
        this.intent.putExtra("arg_title","error-sin-titulo-" + this.multimediaVideo.getId());
        Utils.playVideo(this.context,
                this.intent,
                this.multimediaVideo.getId()
        );
    }
}
