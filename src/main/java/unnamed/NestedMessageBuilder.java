/*
 * Builds a protobuf message with two nested messages and three string fields: title, body and
 * link. Each nested field is kept either as a plain message or, once its builder accessor is
 * called, inside a SingleFieldBuilderV3, and the getters read whichever form is present.
 * mergeFields parses wire format into these fields, creating nested builders on demand. build and
 * buildPartial both go through buildMessage, which constructs the result from this builder and
 * then calls onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class NestedMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  public String body;
  public String link;
  public SingleFieldBuilderV3 messageBuilder;
  public NestedMessage message;
  public OtherMessage otherMessage;
  public SingleFieldBuilderV3 otherBuilder;
  public String title;

  public NestedMessageBuilder() {
    // Strings start empty rather than null, matching the protobuf default.
    this.title = "";
    this.body = "";
    this.link = "";
  }

  public final EmptyMessage buildMessage() {
    EmptyMessage result = new EmptyMessage(this);
    SingleFieldBuilderV3 fieldBuilder = this.messageBuilder;
    if (fieldBuilder != null) {
      NestedMessage builtMessage = (NestedMessage) fieldBuilder.build();
    }

    fieldBuilder = this.otherBuilder;
    if (fieldBuilder != null) {
      OtherMessage builtOther = (OtherMessage) fieldBuilder.build();
    }

    this.onBuilt();
    return result;
  }

  public final OtherMessage getOther() {
    SingleFieldBuilderV3 fieldBuilder = this.otherBuilder;
    // Without a field builder the plain field is used, and an unset field reads as the default
    // instance, never null.
    if (fieldBuilder == null) {
      OtherMessage other = this.otherMessage;
      if (other == null) {
        other = OtherMessage.DEFAULT_INSTANCE;
      }

      return other;
    } else {
      return (OtherMessage) fieldBuilder.getMessage();
    }
  }

  public final SingleFieldBuilderV3 getOtherBuilder() {
    if (this.otherBuilder == null) {
      // Seeded with the current value; the plain field is then cleared so the field builder is the
      // only holder and getOther reads through it from then on.
      SingleFieldBuilderV3 created = new SingleFieldBuilderV3(this.getOther(), this.getParentForChildren(), this.isClean());
      this.otherBuilder = created;
      this.otherMessage = null;
    }

    return this.otherBuilder;
  }

  public final NestedMessage getMessage() {
    SingleFieldBuilderV3 fieldBuilder = this.messageBuilder;
    if (fieldBuilder == null) {
      NestedMessage current = this.message;
      if (current == null) {
        current = NestedMessage.DEFAULT_INSTANCE;
      }

      return current;
    } else {
      return (NestedMessage) fieldBuilder.getMessage();
    }
  }

  public final SingleFieldBuilderV3 getMessageBuilder() {
    if (this.messageBuilder == null) {
      // Same switch as getOtherBuilder, for the first nested field.
      SingleFieldBuilderV3 created = new SingleFieldBuilderV3(this.getMessage(), this.getParentForChildren(), this.isClean());
      this.messageBuilder = created;
      this.message = null;
    }

    return this.messageBuilder;
  }

  public final void mergeFields(CodedInputStream input, ExtensionRegistryLite registry) {
    try {
      // A null registry fails here before any input is read.
      Objects.requireNonNull(registry);
      boolean done = false;

      while (true) {
        if (done) {
          this.onChanged();
          return;
        }

        try {
          try {
            // A tag joins field number and wire type: 10, 18, 26, 34 and 42 are fields 1 to 5, all
            // length-delimited, and 0 means the end of input.
            int tag = input.readTag();
            if (tag == 0) {
              done = true;
              continue;
            }

            if (tag == 10) {
              // Reads into the nested builder, so repeated occurrences of field 1 merge instead of
              // replacing.
              SingleFieldBuilderV3 nestedBuilder = this.getMessageBuilder();
              Object nested = nestedBuilder.getBuilder();
              input.readMessage((MessageBuilder) nested, registry);
              continue;
            }

            if (tag == 18) {
              // String fields keep the last value read and must be valid UTF-8.
              this.title = input.readStringRequireUtf8();
              continue;
            }

            if (tag == 26) {
              this.body = input.readStringRequireUtf8();
              continue;
            }

            if (tag == 34) {
              SingleFieldBuilderV3 otherFieldBuilder = this.getOtherBuilder();
              Object other = otherFieldBuilder.getBuilder();
              input.readMessage((MessageBuilder) other, registry);
              continue;
            }

            if (tag != 42) {
              // Unknown fields go to the base class; if it returns false, parsing stops as at end
              // of input.
              boolean handled = super.parseUnknownField(input, registry, tag);
              if (handled) {
                continue;
              }

              done = true;
              continue;
            }

            this.link = input.readStringRequireUtf8();
          } catch (InvalidProtocolBufferException e) {
            // The unwrapped cause is thrown in place of the protobuf wrapper.
            throw e.unwrapException();
          }
        } catch (Throwable e) {
          // onChanged runs on failure too, so fields merged before the error are still reported as
          // changed.
          this.onChanged();
          throw e;
        }
      }
    } catch (Throwable thrown) {
      // Lets checked exceptions pass out unchanged without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.table(EmptyMessage.class);
  }

  @Override
  public EmptyMessage getDefaultInstanceForType() {
    return EmptyMessage.DEFAULT_INSTANCE;
  }

  @Override
  public EmptyMessage build() {
    return buildMessage();
  }

  @Override
  public EmptyMessage buildPartial() {
    // Same as build; neither checks required fields.
    return buildMessage();
  }

  @Override
  public NestedMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Returns this so merges can be chained.
    mergeFields(input, registry);
    return this;
  }
}
