package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import org.junit.Test;

/** A string read into the builder as field 1 is the built message's text. */
public class StringMessageBuilder3Test {

    @Test
    public void buildsTheTextReadFromFieldOne() throws Exception {
        StringMessageBuilder3 builder = new StringMessageBuilder3();
        builder.mergeFrom(CodedInputStream.newInstance(new byte[] {10, 3, 'a', 'b', 'c'}),
                ExtensionRegistryLite.getEmptyRegistry());

        assertEquals("abc", builder.build().text);
    }
}
