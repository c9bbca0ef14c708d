package com.gi.elmundo.main.interfaces

import androidx.recyclerview.widget.RecyclerView

interface YoutubeEmbeddedListener {

    /**
     * Se pasa la información necesaria para que se pueda reproducir el vídeo de Youtube
     * incrustado (inline)
     * @param videoId String : id del vídeo
     * @param vh RecyclerView.ViewHolder : ViewHolder que contiene al reproductor de vídeo
     */
    fun onYoutubeVideoPlayed(videoId: String, vh: RecyclerView.ViewHolder)

}
