package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;

public final class NamedTimestampBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public long timestamp_;
    public String name_ = "";

    public final NamedTimestamp buildTimestamp() {
        NamedTimestamp namedTimestamp = new NamedTimestamp(this);
        onBuilt();
        return namedTimestamp;
    }

    public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.C();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.name_ = input.B();
                        } else if (tag == 16) {
                            this.timestamp_ = input.E();
                        } else if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (ParseException2 e) {
                    throw e.unwrap();
                }
            } catch (Throwable e) {
                onChanged();
                throw e;
            }
        }
        onChanged();
    }
}
