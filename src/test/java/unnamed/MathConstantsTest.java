package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** MathConstants' static initializer runs on first use. */
public class MathConstantsTest {

    @Test
    public void initializesOnFirstUse() {
        assertEquals(0, MathConstants.ZERO_INT);
    }
}
