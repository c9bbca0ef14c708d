/*
 * Kotlinx serialization decoder that also exposes a Json instance.
 */
package unnamed;

public interface JsonProvider extends kotlinx.serialization.encoding.Decoder, kotlinx.serialization.encoding.CompositeDecoder {
    kotlinx.serialization.json.Json getJson();
}
