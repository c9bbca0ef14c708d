/*
 * Protobuf lite builder that wraps the given base message and adds nothing to the inherited
 * builder behaviour.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsSdkWrapper3 extends GeneratedMessageLite.Builder {
    
    public AdsSdkWrapper3(GeneratedMessageLite baseMessage) {
        super(baseMessage);
    }
}
