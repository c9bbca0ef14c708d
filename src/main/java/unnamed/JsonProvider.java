package unnamed;

/**
 * Gives codecs access to the shared Json configuration.
 */
public interface JsonProvider extends FormatCodec, CompositeCodec {
    kotlinx.serialization.json.Json getJson();
}
