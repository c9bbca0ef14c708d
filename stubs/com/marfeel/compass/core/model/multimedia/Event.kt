// Stand-in for the Marfeel Compass analytics SDK (com.marfeel.compass:views, not served by the registry):
// the multimedia event types. Called members only.
package com.marfeel.compass.core.model.multimedia

/** A playback event reported for a multimedia item. */
enum class Event {
    PLAY,
    END
}
