package com.microsoft.identity.common.java.nativeauth.providers.requests.v2

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import unnamed.NativeAuthV2SubmitAttributesRequest

/**
 * Write only adapter; reading is not supported.
 */
class `NativeAuthV2SubmitAttributesRequest$NativeAuthV2SubmitAttributesJsonAdapter` : TypeAdapter<NativeAuthV2SubmitAttributesRequest>() {
    /**
     * Any read throws, so this adapter can only serialize the request and never parse one.
     */
    override fun read(`in`: JsonReader): NativeAuthV2SubmitAttributesRequest {
        throw UnsupportedOperationException("NativeAuthV2SubmitAttributes is write-only.")
    }

    override fun write(out: JsonWriter, value: NativeAuthV2SubmitAttributesRequest?) {
        // A null request becomes a JSON null, and no object is opened.
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        // A non-null value is not serialized; writing one fails after the object is opened.
        throw NullPointerException()
    }
}
