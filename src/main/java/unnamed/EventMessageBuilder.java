/*
 * Builds an EmptyMessage4 and decodes four wire fields: a nested EventHeader (field 1), the UTF-8
 * strings title and subtitle (fields 2 and 3), and a nested EventBody (field 4). Each nested
 * message uses the same two-place scheme: a plain reference is used until a SingleFieldBuilderV3
 * is requested, after which the builder holds the value and the reference is nulled.
 * mergeFromStream drives decoding and is reached through mergeFrom. build and buildPartial both
 * end in buildResult.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.io.IOException;

public final class EventMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder
{
    public EventHeader header;
    public SingleFieldBuilderV3 headerBuilder;
    public String title;
    public String subtitle;
    public EventBody body;
    public SingleFieldBuilderV3 bodyBuilder;
    
    /**
     * Strings start as empty strings, not null, so an unparsed title or subtitle reads as empty.
     */
    public EventMessageBuilder() {
        this.title = "";
        this.subtitle = "";
    }
    
    /**
     * The result is constructed from this builder first; build() is then called on each nested
     * builder that exists, before onBuilt is signalled.
     */
    public final EmptyMessage4 buildResult() {
        final EmptyMessage4 emptyMessage4 = new EmptyMessage4(this);
        final SingleFieldBuilderV3 headerBuilder = this.headerBuilder;
        if (headerBuilder != null) {
            final EventHeader header = (EventHeader)headerBuilder.build();
        }
        final SingleFieldBuilderV3 bodyBuilder = this.bodyBuilder;
        if (bodyBuilder != null) {
            final EventBody body = (EventBody)bodyBuilder.build();
        }
        this.onBuilt();
        return emptyMessage4;
    }
    
    public final EmptyMessage4 buildMessage() {
        return buildResult();
    }
    
    /**
     * Returns the nested builder's current message when one exists, otherwise the plain reference,
     * falling back to EventBody.DEFAULT_INSTANCE when unset.
     */
    public final EventBody getBody() {
        final SingleFieldBuilderV3 bodyBuilder = this.bodyBuilder;
        EventBody body;
        if (bodyBuilder == null) {
            body = this.body;
            if (body == null) {
                return EventBody.DEFAULT_INSTANCE;
            }
        }
        else {
            body = (EventBody)bodyBuilder.getMessage();
        }
        return body;
    }
    
    /**
     * Created lazily from the current body and this builder's parent and clean flag; body is
     * nulled so later reads go through the builder.
     */
    public final SingleFieldBuilderV3 getBodyBuilder() {
        if (this.bodyBuilder == null) {
            this.bodyBuilder = new SingleFieldBuilderV3(this.getBody(), this.getParentForChildren(), this.isClean());
            this.body = null;
        }
        return this.bodyBuilder;
    }
    
    /**
     * Same lookup as getBody: builder first, then the plain reference, then
     * EventHeader.DEFAULT_INSTANCE.
     */
    public final EventHeader getHeader() {
        final SingleFieldBuilderV3 headerBuilder = this.headerBuilder;
        EventHeader header;
        if (headerBuilder == null) {
            header = this.header;
            if (header == null) {
                return EventHeader.DEFAULT_INSTANCE;
            }
        }
        else {
            header = (EventHeader)headerBuilder.getMessage();
        }
        return header;
    }
    
    public final SingleFieldBuilderV3 getHeaderBuilder() {
        if (this.headerBuilder == null) {
            this.headerBuilder = new SingleFieldBuilderV3(this.getHeader(), this.getParentForChildren(), this.isClean());
            this.header = null;
        }
        return this.headerBuilder;
    }
    
    public final void mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
        try {
            // Touching the registry makes a null registry fail with NullPointerException before
            // reading starts.
            extensionRegistryLite.getClass();
            boolean b = false;
            while (!b) {
                try {
                    try {
                        final int c = codedInputStream.readTag();
                        if (c != 0) {
                            // Tags encode (field << 3) | wire type, so 10, 18, 26 and 34 are
                            // fields 1 to 4, all length-delimited.
                            if (c == 10) {
                                codedInputStream.readMessage((MessageLite.Builder)(Object)this.getHeaderBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // A repeated title tag overwrites the earlier string, while repeated
                            // nested-message tags merge into the same builder.
                            if (c == 18) {
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException, which the catch below unwraps to
                                // its underlying IOException when it has one.
                                this.title = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (c == 26) {
                                this.subtitle = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (c == 34) {
                                codedInputStream.readMessage((MessageLite.Builder)(Object)this.getBodyBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, c)) {
                                continue;
                            }
                        }
                        b = true;
                    }
                    catch (InvalidProtocolBufferException parseException2) {
                        throw parseException2.unwrapIOException();
                    }
                }
                catch (Throwable t) {
                    // Changes applied before a failure are reported through onChanged before the
                    // exception propagates.
                    this.onChanged();
                    throw t;
                }
            }
            this.onChanged();
        }
        catch (Throwable t) {
            // rethrow lets the checked IOException leave through the generic Throwable catch
            // unchanged.
            throw rethrow(t);
        }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(EmptyMessage4.class);
    }

    @Override
    public EmptyMessage4 getDefaultInstanceForType() {
        return EmptyMessage4.defaultInstance;
    }

    @Override
    public EmptyMessage4 build() {
        return buildResult();
    }

    @Override
    public EmptyMessage4 buildPartial() {
        return buildResult();
    }

    @Override
    public EventMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
