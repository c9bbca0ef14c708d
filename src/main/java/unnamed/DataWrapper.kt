package unnamed

internal class DataWrapper(@JsonKey("data") private val data: ResponseData? = null) {

    /**
     * Returns false rather than throwing when data, payload or personalData is null.
     */
    fun isStatusFive(): Boolean {
        return data?.payload?.personalData?.commercialCommunicationsStatus == 5
    }
}
