/*
 * Protobuf builder for a message with a string name (field 1) and a repeated list of EmptyMessage5
 * items (field 2). mergeFromStream fills both from the wire, and buildPartial creates the
 * NamedListMessage and then freezes the list. Bit 0 of bitField records whether items_ is a
 * private mutable copy: the first add copies the list, and buildPartial wraps it as unmodifiable
 * and clears the bit so the next add copies again.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField;
    public String name_ = "";
    public List items_ = Collections.EMPTY_LIST;

    public final NamedListMessage buildPartial() {
        NamedListMessage message = new NamedListMessage(this);
        if ((this.bitField & 1) != 0) {
            this.items_ = Collections.unmodifiableList(this.items_);
            // -2 has every bit set except bit 0, so this clears only the list-is-mutable flag.
            this.bitField &= -2;
        }
        onBuilt();
        return message;
    }

    public final void mergeFromStream(CodedInputStream streamReader, ExtensionRegistryLite registry) {
        try {
            if (registry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = streamReader.readTag();
                        // A zero tag marks the end of input.
                        if (tag != 0) {
                            // Tags pack field number and wire type: 10 is (1 << 3) | 2 and 18 is
                            // (2 << 3) | 2, both length-delimited.
                            if (tag == 10) {
                                this.name_ = streamReader.B();
                                continue;
                            }
                            if (tag == 18) {
                                EmptyMessage5 item = (EmptyMessage5) (Object) streamReader.t(EmptyMessage5.PARSER, registry);
                                if ((this.bitField & 1) == 0) {
                                    this.items_ = new ArrayList<>(this.items_);
                                    this.bitField |= 1;
                                }
                                this.items_.add(item);
                                continue;
                            }
                            // Unrecognised fields are kept as unknown fields; a false result ends
                            // the loop.
                            if (super.parseUnknownField(streamReader, registry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (ParseException2 e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged also runs when parsing fails, so fields merged before the error
                    // are still signalled.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it; the generic cast is unchecked,
     * so the original exception reaches the caller unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
