package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A oneof value message answers the runtime when asked whether it is initialized. */
public class OneofValueMessageTest {

    @Test
    public void aNewMessageIsInitialized() {
        assertTrue(OneofValueMessage.parser().isInitialized());
    }
}
