// Stand-in for the Didomi consent SDK (io.didomi.sdk.events: Event, EventListener and the events the app
// listens to), which no registry serves. Called members only.
package io.didomi.sdk.events

/** Base of every event the SDK sends to its listeners. */
interface Event

/** The user's consent choices changed. */
class ConsentChangedEvent : Event

/** The consent notice was hidden. */
class HideNoticeEvent : Event

/** The user agreed from the notice. */
class NoticeClickAgreeEvent : Event

/** The user agreed to all from the preferences. */
class PreferencesClickAgreeToAllEvent : Event

/** The user disagreed to all from the preferences. */
class PreferencesClickDisagreeToAllEvent : Event

/** The user saved the choices of the preferences. */
class PreferencesClickSaveChoicesEvent : Event

/**
 * Listener of SDK events: each method does nothing unless overridden, so a listener overrides
 * only the events it cares about.
 */
open class EventListener {
    open fun consentChanged(event: ConsentChangedEvent) {}

    open fun hideNotice(event: HideNoticeEvent) {}

    open fun noticeClickAgree(event: NoticeClickAgreeEvent) {}

    open fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}

    open fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}

    open fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
}
