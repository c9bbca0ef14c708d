/*
 * Encodes a file payload as two named fields, filename and then contents, through the shared
 * INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class FileEncoder implements EventSource2 {

    public static final FieldKey CONTENTS_KEY = FieldKey.of("contents");
    public static final FileEncoder INSTANCE = new FileEncoder();

    public static final FieldKey FILENAME_KEY = FieldKey.of("filename");

    @Override
    public final void accept(Object obj, Object writer) throws IOException {
        // Both arguments are cast without checks, so a payload that is not a FilePayloadImpl
        // throws ClassCastException.
        FilePayload payload = (FilePayload) obj;
        EncodingWriter encodingWriter = (EncodingWriter) writer;
        encodingWriter.add(FILENAME_KEY, ((FilePayloadImpl) payload).filename);
        encodingWriter.add(CONTENTS_KEY, ((FilePayloadImpl) payload).contents);
    }
}
