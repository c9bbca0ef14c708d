package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import kotlin.collections.EmptyList;
import com.google.common.net.MediaType;

/**
 * Body with a JSON content type that serializes the stored EmptyList through a JsonStreamWriter.
 */
public final class JsonResponseBody extends TypedBody
{
    public final EmptyList payload;

    public JsonResponseBody(PercentCodecAdapter payload, EmptyList converter)
    {
        super("application/json; charset=UTF-8");
        this.payload = converter;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException
    {
        // ISO-8859-1 is the fallback when there is no media type or it names no charset.
        Charset charset = StandardCharsets.ISO_8859_1;
        MediaType type = mediaType;
        if (type != null)
        {
            Charset temp = type.getCharset();
            if (temp != null)
                charset = temp;
        }

        JsonStreamWriter writer = new JsonStreamWriter(new WriterAdapter(new OutputStreamWriter(out, charset)));
        writer.write(payload, false);
        // Flushing pushes buffered characters through the OutputStreamWriter into out. The stream
        // itself is left open.
        writer.flush();
    }
}
