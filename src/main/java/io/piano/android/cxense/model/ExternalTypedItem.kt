package io.piano.android.cxense.model

/**
 * One item of an external typed profile: the group it belongs to and its typed value.
 */
class ExternalTypedItem(
    val group: String,
    val item: TypedItem,
)
