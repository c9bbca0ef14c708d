/*
 * Keeps a name and a count and fills them from protobuf wire data. readFrom loops over tags until
 * a zero tag, or until an unrecognized field that parseUnknownField declines. It writes field 1 to
 * name and field 2 to count. buildMessage then makes a ContentMessage from the current values.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ContentMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
        public String name = "";
        public int count = 0;

        public final ContentMessage buildMessage() {

                // The message is made from this builder's present fields; onBuilt runs only after
                // construction succeeds.
                final ContentMessage result = new ContentMessage(this);
                onBuilt();
                return result;
        }

        public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                if ( extensionRegistryLite == null ) {
                        // A null registry raises NullPointerException before any input is read.
                        throw null;
                }

                try {
                        boolean done = false;
                        while ( !done ) {
                                try {
                                        final  int tag = codedInputStream.C ();
                                        // A zero tag ends the loop; fields that never appear keep
                                        // their defaults, "" and 0.
                                        if ( tag == 0 ) {
                                                done = true;
                                        } else if ( tag == 10 ) {
                                                this.name = codedInputStream.B ();
                                        } else if ( tag == 16 ) {
                                                this.count = codedInputStream.n ();

                                        } else if  (!super.parseUnknownField (codedInputStream, extensionRegistryLite, tag )) {
                                                done = true;
                                        }
                                }
                                catch ( InvalidProtocolBufferException e ) {
                                        throw e.unwrap ();
                                }
                        }
                } finally {
                        // onChanged runs in finally, so it also fires when parsing throws after
                        // some fields were assigned.
                        onChanged();
                }
        }
}
