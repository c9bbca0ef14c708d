/*
 * Carries one response's adapter class name, id, extras Bundle, loaded ad source info and all ad
 * source responses; toString renders them through a serializer in the Gson package, which uses the
 * @SerializedName labels as field names.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import java.util.Objects

data class MediationResponse(
    @SerializedName("Mediation Adapter Class Name") val mediationAdapterClassName: String?,
    @SerializedName("Response ID") val responseId: String?,
    @SerializedName("Response Extras") val responseExtras: Bundle,
    @SerializedName("Loaded Ad Source Response Info") val loadedAdSourceResponseInfo: AdSourceResponseInfo?,
    @SerializedName("Ad Source Responses") val adSourceResponses: List<AdSourceResponseInfo>,
) {
    override fun toString(): String {
        val builder = kh6()
        val factory = AndroidBundleTypeAdapterFactory()
        builder.c.add(factory)
        val style = lt5.e
        // Throws NullPointerException here if lt5.e is null, before the builder is used.
        Objects.requireNonNull(style)
        builder.i = style
        builder.e = true
        return com.google.gson.a(builder).j(this)
    }
}
