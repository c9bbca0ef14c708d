package unnamed

/**
 * Serialized names differ from property names; isFluid maps to is_fluid_height.
 */
public data class AdSizeBundle(
    @field:FieldName("width") public val width: Int,
    @field:FieldName("height") public val height: Int,
    @field:FieldName("is_fluid_height") public val isFluid: Boolean,
)
