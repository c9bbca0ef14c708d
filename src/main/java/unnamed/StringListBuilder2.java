/*
 * Builds a StringList from repeated UTF-8 strings in field 1. Bit 1 of bitField marks strings as
 * this builder's own mutable copy. strings starts as the shared empty LazyStringArray, mergeFrom
 * copies it before the first add, and build replaces it with an unmodifiable view and clears the
 * bit. A later add then makes a fresh copy.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringListBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField;
    
    public MutableStringList strings = LazyStringArray.EMPTY;
    
    public final StringList build() {
        StringList result = new StringList(this);
        if ((this.bitField & 1) != 0) {
            this.strings = this.strings.unmodifiableView();
            // -2 has every bit set except the lowest, so only bit 1 is cleared.
            this.bitField &= -2;
        }
        
        this.onBuilt();
        return result;
    }
    
    /**
     * Loops until tag 0 or until the superclass leaves an unknown field unhandled. Tag 10 is field
     * 1, length-delimited (1 << 3 | 2). readStringRequireUtf8 throws on bytes that are not valid
     * UTF-8.
     */
    public final void mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            boolean done = false;
            // A null registry throws NullPointerException here, before any input is read.
            extensionRegistry.getClass();
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                String value = input.readStringRequireUtf8();
                                if ((this.bitField & 1) == 0) {
                                    // Copies before the first add so the shared EMPTY list or an
                                    // unmodifiable view is never added to.
                                    this.strings = new LazyStringArray(this.strings);
                                    this.bitField |= 1;
                                }
                                
                                this.strings.add(value);
                                continue;
                            }
                            
                            boolean parseUnknownField = super.parseUnknownField(input, extensionRegistry, tag);
                            if (parseUnknownField) continue;
                        }
                        
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs after both success and failure, so a partly merged builder still calls
                // onChanged.
                this.onChanged();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    /**
     * Throws any Throwable unchecked, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
