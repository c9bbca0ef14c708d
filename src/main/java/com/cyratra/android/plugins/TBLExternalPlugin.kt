package com.cyratra.android.plugins

/**
 * External plugins that can be loaded by the SDK using reflection.
 */
internal abstract class TBLExternalPlugin(val className: String) {
    /**
     * Represents the Taboola ADX plugin.
     */
    object TaboolaAdxPlugin : TBLExternalPlugin("com.cyratra.taboola_adx.TaboolaAdxPlugin")

    /**
     * Represents the Taboola Meta plugin.
     */
    object TaboolaMetaPlugin : TBLExternalPlugin("com.cyratra.taboola_meta.TaboolaMetaPlugin")

    /**
     * Represents the TopOn plugin.
     */
    object TaboolaTopOnPlugin : TBLExternalPlugin("com.cyratra.taboola_topon.TaboolaTopOnPlugin")
}
