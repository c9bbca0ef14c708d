package io.piano.android.cxense.model

import unnamed.FieldOptions
import unnamed.JsonModel

/**
 * Items are read from and written to the JSON key "data".
 */
@JsonModel(generateAdapter = true)
class UserExternalTypedDataResponse(
    @FieldOptions(name = "data") val items: List<UserExternalTypedData>,
)
