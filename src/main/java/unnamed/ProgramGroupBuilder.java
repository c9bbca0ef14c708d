/*
 * Builds a ProgramGroup message that holds a name string and a repeated list of ProgramGroupEntry.
 * mergeFromStream reads protobuf wire data into the builder's fields, and buildMessage produces
 * the message. Bit 1 of bitField0 records whether items is the builder's own mutable ArrayList.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProgramGroupBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0;
    public String name = "";
    /**
     * Starts as the shared immutable empty list; the first add copies it into an ArrayList.
     */
    public List items = Collections.EMPTY_LIST;

    public final ProgramGroup buildMessage() {
        ProgramGroup programGroup = new ProgramGroup(this);
        if ((bitField0 & 1) != 0) {
            // The message is created before the list is wrapped. Clearing bit 1 (mask -2) makes
            // the next add copy into a fresh ArrayList instead of writing to the unmodifiable
            // view.
            items = Collections.unmodifiableList(items);
            bitField0 = bitField0 & (-2);
        }
        onBuilt();
        return programGroup;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        int tag;
        // Throws NullPointerException for a null registry before anything is read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // readTag returns 0 at end of input, and parseUnknownField returns false for a
                    // tag that ends the message; either one stops the loop. A repeated name keeps
                    // its last value, and entries are appended in stream order.
                    tag = input.readTag();
                    // Tags 10 and 18 are the length-delimited fields 1 and 2
                    if (tag != 0) {
                        if (tag == 10) {
                            name = input.readStringRequireUtf8();
                            continue;
                        }
                        if (tag == 18) {
                            ProgramGroupEntry item = (ProgramGroupEntry) input.readMessage(ProgramGroupEntry.parser, extensionRegistry);
                            if ((bitField0 & 1) == 0) {
                                items = new ArrayList(items);
                                bitField0 |= 1;
                            }
                            items.add(item);
                            continue;
                        }
                        if (super.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Unwraps to the underlying IOException when there is one.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Change notification runs even when parsing throws, because fields read before the
            // error are already stored.
            onChanged();
        }
    }
}
