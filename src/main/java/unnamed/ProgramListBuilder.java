/*
 * Builds a ProgramList message with a name, a repeated list of EmptyMessage4 and a description.
 * mergeFromStream reads protobuf wire data into those fields, and buildMessage freezes the list
 * and creates the message. build, buildPartial and mergeFrom route the standard builder calls
 * through these two methods. Bit 1 of bitField0 records whether items is the builder's own mutable
 * ArrayList.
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

public final class ProgramListBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0;
    public String name = "";
    /**
     * Starts as the shared immutable empty list and is copied into an ArrayList on the first add.
     */
    public List items = Collections.EMPTY_LIST;
    public String description = "";

    public final ProgramList buildMessage() {
        ProgramList programList = new ProgramList(this);
        // The message is created before the list becomes unmodifiable. Clearing bit 1 makes a
        // later add copy into a new ArrayList rather than write to the frozen view.
        if ((bitField0 & 1) != 0) {
            items = Collections.unmodifiableList(items);
            bitField0 = bitField0 & (-2);
        }
        onBuilt();
        return programList;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        int tag;
        // A null registry throws NullPointerException before any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // A 0 tag means end of input, and a false result from parseUnknownField means
                    // a tag that closes the message; both end the loop. A repeated name or
                    // description keeps the last value read.
                    tag = input.readTag();
                    // Tags 10, 18 and 26 are the length-delimited fields 1, 2 and 3
                    if (tag != 0) {
                        if (tag == 10) {
                            name = input.readStringRequireUtf8();
                            continue;
                        }
                        if (tag == 18) {
                            EmptyMessage4 message = (EmptyMessage4) input.readMessage(EmptyMessage4.parser, extensionRegistry);
                            if ((bitField0 & 1) == 0) {
                                items = new ArrayList(items);
                                bitField0 |= 1;
                            }
                            items.add(message);
                            continue;
                        }
                        if (tag == 26) {
                            description = input.readStringRequireUtf8();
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
            // Runs even after a parse error, since fields read before it remain set.
            onChanged();
        }
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ProgramList.class);
    }

    @Override
    public ProgramList getDefaultInstanceForType() {
        return ProgramList.DEFAULT_INSTANCE;
    }

    /**
     * build and buildPartial both return buildMessage's result, so build performs no extra
     * initialization check.
     */
    @Override
    public ProgramList build() {
        return buildMessage();
    }

    @Override
    public ProgramList buildPartial() {
        return buildMessage();
    }

    /**
     * Returns this so calls can be chained; the parsing itself is done by mergeFromStream.
     */
    @Override
    public ProgramListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
