package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.MessageLite;

import org.junit.Test;

/** A profile message answers the runtime's questions: whether it is initialized, and its parser. */
public class ProfileMessageTest {

    @Test
    public void aNewMessageIsInitialized() {
        assertTrue(ProfileMessage.newBuilder().isInitialized());
    }

    @Test
    public void hasAParser() {
        assertNotNull(((MessageLite) ProfileMessage.newBuilder().getDefaultInstanceForType()).getParserForType());
    }
}
