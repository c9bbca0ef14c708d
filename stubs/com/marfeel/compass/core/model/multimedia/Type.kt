// Stand-in for the Marfeel Compass analytics SDK (com.marfeel.compass:views, not served by the registry):
// the multimedia item types. Called members only.
package com.marfeel.compass.core.model.multimedia

/** Kind of multimedia item being tracked. */
enum class Type {
    VIDEO
}
