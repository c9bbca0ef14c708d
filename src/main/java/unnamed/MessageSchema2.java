/*
 * Operations a message schema provides for message objects: comparing and hashing them, sizing,
 * checking initialization, merging, parsing from a byte array or a reader with an extension
 * registry, making them immutable, and writing them out.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema2 {
    boolean equalsMessage(GeneratedMessageBase generatedMessageBase, GeneratedMessageBase generatedMessageBase2);

    GeneratedMessageBase getDefaultInstance();

    int getSerializedSize(GeneratedMessageBase generatedMessageBase);

    int hashCodeOf(GeneratedMessageBase generatedMessageBase);

    boolean isInitialized(Object obj);

    void mergeFrom(Object obj, Object obj2);

    void parseInto(Object obj, byte[] bArr, int i, int i2, ParseOptions parseOptions);

    void readFrom(Object obj, CodedReader codedReader, ExtensionRegistry2 extensionRegistry2) throws IOException;

    void makeImmutable(Object obj);

    void writeTo(Object obj, TaggedDelegate taggedDelegate) throws IOException;
}
