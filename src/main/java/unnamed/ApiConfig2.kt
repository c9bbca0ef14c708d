/*
 * Carries an API identifier, a URL and a quota URL across a Parcel, writing and reading the three
 * strings in the same order so each one lands back in its own field; null values come back as
 * null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/*
* Configuración de una API: identificador, URL y URL de cuotas.
* */
class ApiConfig2(
    private var apiId: String? = null,
    var url: String? = null,
    var urlCuotas: String? = null,
) : Parcelable {

    fun setApiId(apiId: String?) {
        this.apiId = apiId
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(apiId)
        p.writeString(url)
        p.writeString(urlCuotas)
    }

    companion object CREATOR : Parcelable.Creator<ApiConfig2> {

        override fun createFromParcel(p: Parcel): ApiConfig2 {
            return ApiConfig2(p.readString(), p.readString(), p.readString())
        }

        override fun newArray(size: Int): Array<ApiConfig2?> = arrayOfNulls(size)
    }
}
