// Stand-in for the JSON encoder of the Firebase Sessions SDK's session event (SessionEvents.SESSION_EVENT_ENCODER of
// com.google.firebase:firebase-sessions), which no registry here serves. SwitchAdapter (mode 26) calls ENCODER.encode(event)
// and sends the UTF-8 bytes. The stand-in event (SessionEventData) has no fields, so it is written as an empty JSON object.
package unnamed;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.Writer;

public final class SessionEventCodec {
    public static final DataEncoder ENCODER = new DataEncoder() {
        @Override
        public void encode(Object obj, Writer writer) throws IOException {
            writer.write(encode(obj));
        }

        @Override
        public String encode(Object obj) {
            return "{}";
        }
    };

    private SessionEventCodec() {
    }
}
