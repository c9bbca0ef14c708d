/*
 * Writes a client descriptor to an encoding writer as two fields: a fixed ANDROID_FIREBASE kind
 * under clientType, and the descriptor's Android details under androidClientInfo.
 */
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.ValueEncoder;

public final class AndroidClientInfoEncoder implements ValueEncoder {
    public static final AndroidClientInfoEncoder instance = new AndroidClientInfoEncoder();
    public static final FieldKey CLIENT_TYPE_KEY = FieldKey.of("clientType");
    public static final FieldKey ANDROID_CLIENT_INFO_KEY = FieldKey.of("androidClientInfo");

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientDescriptor clientDescriptor = (ClientDescriptor) obj;
        EncodingWriter encodingWriter = (EncodingWriter) obj2;
        ((SimpleClientDescriptor) clientDescriptor).getClass();
        encodingWriter.add(CLIENT_TYPE_KEY, ClientKind.ANDROID_FIREBASE);
        encodingWriter.add(ANDROID_CLIENT_INFO_KEY, ((SimpleClientDescriptor) clientDescriptor).androidDetails);
    }
}
