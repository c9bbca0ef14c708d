// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model.events;

/**
 * The data of one kind of executed event.
 */
public interface EventType {
}
