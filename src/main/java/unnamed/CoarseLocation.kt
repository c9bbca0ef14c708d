package unnamed

data class CoarseLocation(
    @JvmField @JsonKey("cllt") var latitude: Double?,
    @JvmField @JsonKey("cllg") var longitude: Double?,
    @JvmField @JsonKey("clts") var timestamp: Long?,
    @JvmField @JsonKey("clrd") var radius: Float?
) {
    /**
     * Creates an instance with every field null, to be filled through the mutable properties.
     */
    constructor() : this(null, null, null, null)
}
