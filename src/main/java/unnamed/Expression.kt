package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * The working state of one query of the audience SDK's query engine (the CRDT state a QueryState
 * carries), kept as the JSON the engine reads and writes. ExpressionSerializer writes it as that
 * JSON; DEFAULT, an empty object, is the state of a query that has none yet.
 */
@Serializable(with = ExpressionSerializer::class)
data class Expression(@JvmField val value: JsonElement) {
    companion object {
        @JvmField
        val DEFAULT = Expression(JsonObject(emptyMap()))
    }
}
