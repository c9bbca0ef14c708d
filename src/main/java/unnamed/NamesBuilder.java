package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class NamesBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0_;
    public String name_ = "";
    public MutableStringList items_ = LazyStringArrayList.c;

    public final Defaults buildMessage() {
        Defaults defaults = new Defaults(this);
        if ((this.bitField0_ & 1) != 0) {
            this.items_ = this.items_.copy();
            this.bitField0_ &= -2;
        }
        onBuilt();
        return defaults;
    }

    public final void readFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.C();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.name_ = codedInputStream.B();
                                continue;
                            }
                            if (tag == 18) {
                                String item = codedInputStream.B();
                                if ((this.bitField0_ & 1) == 0) {
                                    this.items_ = new LazyStringArrayList(this.items_);
                                    this.bitField0_ |= 1;
                                }
                                this.items_.add(item);
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (MessageParseException e) {
                        throw e.unwrap();
                    }
                } catch (Throwable e) {
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
