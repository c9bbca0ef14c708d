// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model;

/**
 * Session statistics sent with a template (the "sessions" parameter). Called members only: the class itself, which
 * unnamed/LambdaDispatcher hands to Moshi for a JSON adapter.
 */
public final class TemplateSessionStats {
}
