/*
 * Supplies UiComponent.StyleProvider an empty style map, plus a getter returning its string-keyed
 * nullable UiComponent map.
 */
package io.didomi.sdk.config.ui

import io.didomi.sdk.StyleValue

class UiKeyTexts : UiComponent.StyleProvider {
    private val values = mapOf<String, UiComponent?>()

    override val style: Map<String, StyleValue> = emptyMap()

    fun getValues(): Map<String, UiComponent?> {
        return values
    }
}
