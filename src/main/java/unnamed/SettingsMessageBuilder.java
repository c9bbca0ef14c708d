/*
 * Protobuf builder for a message holding an int bit field and a UTF-8 string. mergeFromStream
 * reads tags until end of input or an unrecognised end-group: tag 8 (field 1, varint) goes to
 * bitField0 and tag 18 (field 2, length-delimited) to value. build and buildPartial both delegate
 * to buildMessage, which copies both fields with no initialization check.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SettingsMessageBuilder
    extends GeneratedMessageV3.Builder
    implements MessageOrBuilder {
  public int bitField0;

  public String value = "";

  public final SettingsMessage buildMessage() {
    SettingsMessage result = new SettingsMessage(this);
    // The message receives the wire bit field as read, not presence bits computed here.
    result.bitField0 = bitField0;
    result.value = value;
    onBuilt();
    return result;
  }

  public final void mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    boolean done = false;
    try {
      while (!done) {
        try {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input.
            case 0:
              done = true;
              break;
            case 8:
              // The varint replaces bitField0 wholesale instead of OR-ing in a presence bit.
              bitField0 = input.readUInt32();
              break;
            case 18:
              value = input.readStringRequireUtf8();
              break;
            default:
              // an unrecognised end-group tag stops the read
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        } catch (InvalidProtocolBufferException e) {
          // unwrapIOException rethrows the underlying IOException when the protobuf exception
          // wraps one.
          throw e.unwrapIOException();
        }
      }
    } finally {
      // onChanged runs even when reading throws, so fields already read are reported.
      this.onChanged();
    }
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.table(SettingsMessage.class);
  }

  @Override
  public SettingsMessage getDefaultInstanceForType() {
    return SettingsMessage.DEFAULT_INSTANCE;
  }

  @Override
  public SettingsMessage build() {
    return buildMessage();
  }

  @Override
  public SettingsMessage buildPartial() {
    return buildMessage();
  }

  @Override
  public SettingsMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    mergeFromStream(input, registry);
    return this;
  }
}
