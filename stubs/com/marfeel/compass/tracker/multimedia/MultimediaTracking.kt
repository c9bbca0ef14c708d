// Stand-in for the Marfeel Compass analytics SDK (com.marfeel.compass:views, not served by the registry):
// the multimedia tracker. It keeps the items and their last event locally and sends nothing. Called members only.
package com.marfeel.compass.tracker.multimedia

import com.marfeel.compass.core.model.multimedia.Event
import com.marfeel.compass.core.model.multimedia.MultimediaMetadata
import com.marfeel.compass.core.model.multimedia.Type

class MultimediaTracking private constructor() {

    private val items = HashMap<String, MultimediaMetadata>()
    private val lastEvents = HashMap<String, Pair<Event, Int>>()

    fun initializeItem(id: String, provider: String, providerId: String, type: Type, metadata: MultimediaMetadata) {
        items[id] = metadata
        lastEvents.remove(id)
    }

    fun registerEvent(id: String, event: Event, eventTime: Int) {
        lastEvents[id] = Pair(event, eventTime)
    }

    companion object {
        private val instance = MultimediaTracking()

        @JvmStatic
        fun getInstance(): MultimediaTracking = instance
    }
}
