package io.didomi.sdk.config.ui

class UiKeyTexts : UiComponent.StyleProvider {
    private val values = mapOf<String, UiComponent?>()

    override fun getValues(): Map<String, UiComponent?> {
        return values
    }
}
