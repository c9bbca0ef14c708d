package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A StringMessage parsed from its bytes keeps the string of field 1 as its text. */
public class StringMessageBuilder6Test {

    @Test
    public void parsesTheTextOfFieldOne() throws Exception {
        StringMessage message = (StringMessage) StringMessage.PARSER.parseFrom(new byte[] {10, 3, 'a', 'b', 'c'});

        assertEquals("abc", message.text);
    }
}
