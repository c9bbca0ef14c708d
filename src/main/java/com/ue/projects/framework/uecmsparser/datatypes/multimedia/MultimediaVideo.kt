/*
 * Describes one video and carries its many player fields through a Parcel. writeToParcel calls the
 * superclass first and then writes every field in a fixed sequence, with booleans written as 1 or
 * 0. readFromParcel matches it one read per write, so both lists must change together. CREATOR
 * builds an empty video and fills it with readFromParcel. The video id is not a field of its own:
 * getVideoId and setVideoId use the inherited id.
 */
package com.ue.projects.framework.uecmsparser.datatypes.multimedia

import android.os.Parcel
import android.os.Parcelable

/**
 * A video of a CMS item. provider (or videoProvider) names the player that plays it (youtube,
 * dailymotion, twitch, vimeo, mediapro, dazn...), id is the video id at that provider.
 */
open class MultimediaVideo() : Multimedia() {
    var provider: String? = null
    var videoProvider: String? = null
    var categoria: String? = null
    var videoTags: String? = null
    var autoplay: Boolean = false
    var videoOptions: String? = null
    var isLiveStream: Boolean = false
    var isPrivate: Boolean = false
    var privateId: String? = null
    var date: String? = null
    var channelId: String? = null
    var urlMediaPro: String? = null
    var urlDazn: String? = null
    var externalImg: String? = null
    var externalUrl: String? = null
    /**
     * This is the one flag that starts true, so it stays true unless something sets it.
     */
    var isPublicidad: Boolean = true
    var titularFoto: String? = null
    var duration: String? = null
    var idFrame: String? = null
    /**
     * Milliseconds; 0 means not set, and it is what the no-arg constructor leaves.
     */
    var publishedAtTimestamp: Long = 0
    var origin: String? = null
    var isVertical: Boolean = false
    var playlist: String? = null
    /** Text shown under the video's player. */
    var footer: String? = null
    /** Set for the feed's "videoct" entries and for the videos of a videoCT article. */
    @JvmField var videoCT: Boolean = false

    /** Video published at publishedAtTimestamp (milliseconds). */
    constructor(publishedAtTimestamp: Long) : this() {
        this.publishedAtTimestamp = publishedAtTimestamp
    }

    override val type: String
        get() = TYPE

    /** The id of the video at its provider. */
    fun getVideoId(): String? = id

    /**
     * Writes the inherited id. fillVideo in HTMLRecursiveHandler calls this once per matching
     * node, so it keeps only the last id found.
     */
    fun setVideoId(videoId: String?) {
        id = videoId
    }

    /** Live streams are the videos flagged as such by the feed. */
    fun isStreaming(): Boolean = isLiveStream

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(provider)
        dest.writeString(videoProvider)
        dest.writeString(categoria)
        dest.writeString(videoTags)
        // Booleans go as ints; readFromParcel maps 1 to true and any other int to false.
        dest.writeInt(if (autoplay) 1 else 0)
        dest.writeString(videoOptions)
        dest.writeInt(if (isLiveStream) 1 else 0)
        dest.writeInt(if (isPrivate) 1 else 0)
        dest.writeString(privateId)
        dest.writeString(date)
        dest.writeString(channelId)
        dest.writeString(urlMediaPro)
        dest.writeString(urlDazn)
        dest.writeString(externalImg)
        dest.writeString(externalUrl)
        dest.writeInt(if (isPublicidad) 1 else 0)
        dest.writeString(titularFoto)
        dest.writeString(duration)
        dest.writeString(idFrame)
        dest.writeLong(publishedAtTimestamp)
        dest.writeString(origin)
        dest.writeInt(if (isVertical) 1 else 0)
        dest.writeString(playlist)
        dest.writeString(footer)
        // videoCT is the last value written. A new field must go at the same position here and in
        // readFromParcel, or every later read shifts.
        dest.writeInt(if (videoCT) 1 else 0)
    }

    override fun readFromParcel(parcel: Parcel) {
        // The superclass reads first because its writeToParcel wrote first, and each read below
        // matches the write at the same position in writeToParcel.
        super.readFromParcel(parcel)
        provider = parcel.readString()
        videoProvider = parcel.readString()
        categoria = parcel.readString()
        videoTags = parcel.readString()
        autoplay = parcel.readInt() == 1
        videoOptions = parcel.readString()
        isLiveStream = parcel.readInt() == 1
        isPrivate = parcel.readInt() == 1
        privateId = parcel.readString()
        date = parcel.readString()
        channelId = parcel.readString()
        urlMediaPro = parcel.readString()
        urlDazn = parcel.readString()
        externalImg = parcel.readString()
        externalUrl = parcel.readString()
        isPublicidad = parcel.readInt() == 1
        titularFoto = parcel.readString()
        duration = parcel.readString()
        idFrame = parcel.readString()
        publishedAtTimestamp = parcel.readLong()
        origin = parcel.readString()
        isVertical = parcel.readInt() == 1
        playlist = parcel.readString()
        footer = parcel.readString()
        videoCT = parcel.readInt() == 1
    }

    /** Providers of live streams, as the feed names them. */
    enum class LiveStreamType(val value: String) {
        YOUTUBE("youtube"), TWITCH("twitch"), VIMEO("vimeo"), DAILYMOTION("dailymotion")
    }

    companion object {
        const val TYPE = "video"

        @JvmField
        val CREATOR: Parcelable.Creator<MultimediaVideo> = object : Parcelable.Creator<MultimediaVideo> {
            // The no-arg constructor leaves defaults such as isPublicidad true, and readFromParcel
            // then overwrites them with the parceled values.
            override fun createFromParcel(parcel: Parcel): MultimediaVideo = MultimediaVideo().apply { readFromParcel(parcel) }
            override fun newArray(size: Int): Array<MultimediaVideo?> = arrayOfNulls(size)
        }
    }
}
