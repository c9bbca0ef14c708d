/*
 * Protocol buffer builder that parses wire data into two enum fields and two repeated UTF-8 string
 * fields and builds a RepeatedStringMessage from itself. The bits field records which string list
 * this builder owns as a private mutable copy: parsing copies a list before its first add, and
 * building freezes each owned list and releases it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RepeatedStringBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 1 marks names as owned, bit 2 marks labels; a clear bit means the list may be shared and
     * must be copied before any add.
     */
    public int bits;
    public int kind = 0;
    public int limit = 0;
    public ProtoStringList names;
    public ProtoStringList labels;

    public RepeatedStringBuilder() {
        // Both lists start as the shared empty list with no bits set, so the first parsed string
        // of each kind forces a copy.
        ProtoStringList empty = ProtoStringArrayList.EMPTY;
        this.names = empty;
        this.labels = empty;
    }

    public final RepeatedStringMessage buildResult() {
        RepeatedStringMessage result = new RepeatedStringMessage(this);
        // The message is created first, then each owned list becomes an unmodifiable view and its
        // bit is cleared (-2 and -3 clear bits 1 and 2), so a later add copies instead of writing
        // to the view.
        if ((this.bits & 1) != 0) {
            this.names = this.names.getUnmodifiableView();
            this.bits &= -2;
        }
        if ((this.bits & 2) != 0) {
            this.labels = this.labels.getUnmodifiableView();
            this.bits &= -3;
        }
        this.onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type: 8
                        // is field 1 varint, 16 field 2 varint, 26 field 3 and 34 field 4
                        // length-delimited, and 0 ends input; other tags go to parseUnknownField,
                        // whose false result stops parsing.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 8) {
                            if (tag != 16) {
                                String value;
                                if (tag != 26) {
                                    if (tag == 34) {
                                        value = input.readStringRequireUtf8();
                                        if ((this.bits & 2) == 0) {
                                            this.labels = new ProtoStringArrayList(this.labels);
                                            this.bits |= 2;
                                        }

                                        this.labels.add(value);
                                    } else if (!this.parseUnknownField(input, extensionRegistryLite, tag)) {
                                        done = true;
                                    }
                                } else {
                                    value = input.readStringRequireUtf8();
                                    if ((this.bits & 1) == 0) {
                                        this.names = new ProtoStringArrayList(this.names);
                                        this.bits |= 1;
                                    }

                                    this.names.add(value);
                                }
                            } else {
                                this.limit = input.readEnum();
                            }
                        } else {
                            this.kind = input.readEnum();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // onChanged runs on failure too, since fields read before the error are
                    // already merged.
                    this.onChanged();
                    throw t;
                }
            }
            this.onChanged();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
