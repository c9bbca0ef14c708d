package io.didomi.sdk.config.ui

class UiEntryTexts : UiComponent.StyleProvider {
    private val values = mapOf<String, UiComponent?>()

    override fun getValues(): Map<String, UiComponent?> {
        return values
    }
}
