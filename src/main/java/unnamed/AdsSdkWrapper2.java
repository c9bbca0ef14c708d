/*
 * Lite protobuf builder that passes its template message straight to the library's base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsSdkWrapper2 extends GeneratedMessageLite.Builder {
    public AdsSdkWrapper2(GeneratedMessageLite template) {
        super(template);
    }
}
