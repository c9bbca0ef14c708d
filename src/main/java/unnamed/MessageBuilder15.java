/*
 * Builds a protobuf MessageValue by decoding wire-format tags into builder fields and copying them
 * into the result. mergeFields reads until end of input, storing plain strings for name,
 * description and title, one of five string variants or a nested message in a shared
 * oneofCase/oneofValue slot, and appending repeated MessageValue items. The nested variant can be
 * edited through a lazily created SingleFieldBuilderV3, which then holds the value in place of
 * oneofValue. buildMessage, behind build and buildPartial, copies the set variant into a new
 * MessageValue and freezes the items list.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.io.IOException;

public final class MessageBuilder15 extends GeneratedMessageV3.Builder
    implements MessageOrBuilder {
  /**
   * Bit 0x1 set means items is an ArrayList this builder made and may append to; clear means items
   * may be shared or unmodifiable and must be copied before the next add.
   */
  public int bitField;

  /**
   * 0 means no variant is set; 2 to 6 hold a String in oneofValue and 8 a nested message, matching
   * the field numbers parsed in mergeFields.
   */
  public int oneofCase = 0;
  public Object oneofValue;

  public String name = "";

  public String description = "";

  public String title = "";

  public List items = Collections.emptyList();

  public SingleFieldBuilderV3 singleBuilder;


  public final MessageValue buildMessage() {
    MessageValue result = new MessageValue(this);

    // Only the variant that is set gets copied; for oneofCase 0 no branch below runs.
    final int oneofCase = this.oneofCase;
    if (oneofCase == 2) {
      result.oneofValue = this.oneofValue;
    }

    if (oneofCase == 3) {
      result.oneofValue = this.oneofValue;
    }

    if (oneofCase == 4) {
      result.oneofValue = this.oneofValue;
    }

    if (oneofCase == 5) {
      result.oneofValue = this.oneofValue;
    }

    if (oneofCase == 6) {
      result.oneofValue = this.oneofValue;
    }

    if (oneofCase == 8) {
      // Once a field builder exists it holds the live nested value and oneofValue is null, so the
      // result is built from the field builder.
      SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleBuilder;
      if (singleFieldBuilderV3 == null) {
        result.oneofValue = this.oneofValue;
      }
      else {
        result.oneofValue = singleFieldBuilderV3.build();
      }
    }

    if ((bitField & 0x0001) != 0) {
      // Freezing and clearing the bit means a later append copies into a new ArrayList instead of
      // writing into a list the built message may share.
      items = Collections.unmodifiableList(items);
      bitField = (bitField & ~0x0001);
    }

    onBuilt();
    return result;
  }

  public final SingleFieldBuilderV3 getSingleBuilder() {
    if (singleBuilder == null) {
      // A nested message already stored as the variant seeds the new field builder; otherwise it
      // starts from DefaultMessage's default instance.
      if (oneofCase != 8) {
        oneofValue = DefaultMessage.DEFAULT_INSTANCE;
      }
      singleBuilder = new SingleFieldBuilderV3(
          (DefaultMessage) oneofValue,
          getParentForChildren(),
          isClean());
      // The field builder now owns the value; keeping it in oneofValue too would leave two copies
      // that could drift apart.
      oneofValue = null;
    }
    oneofCase = 8;
    onChanged();
    return singleBuilder;
  }

  public final void mergeFields(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    try {
      // A null registry fails with NullPointerException before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      boolean done = false;
      while (!done) {
        try {
          try {
            int tag = input.readTag();
            // Each tag is field number times 8 plus wire type 2 for length-delimited data, e.g. 90
            // = 11 * 8 + 2 is field 11 and 98 = 12 * 8 + 2 is field 12; tag 0 means end of input.
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                name = input.readStringRequireUtf8();

                break;
              }
              case 18: {
                // Tags 18 to 50 each overwrite whatever variant was set before, so the last
                // variant read wins.
                String s = input.readStringRequireUtf8();
                oneofCase = 2;
                oneofValue = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();
                oneofCase = 3;
                oneofValue = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();
                oneofCase = 4;
                oneofValue = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();
                oneofCase = 5;
                oneofValue = s;
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();
                oneofCase = 6;
                oneofValue = s;
                break;
              }
              case 58: {
                description = input.readStringRequireUtf8();

                break;
              }
              case 66: {
                // Reading into the field builder merges a repeated field 8 into the existing
                // nested message rather than replacing it.
                input.readMessage(
                    (MessageLite.Builder) (Object) getSingleBuilder().getBuilder(),
                    extensionRegistry);
                oneofCase = 8;
                break;
              } // case 66
              case 90: {
                MessageValue m =
                    (MessageValue) (Object) input.readMessage(
                        MessageValue.PARSER,
                        extensionRegistry);
                // The first append on a fresh builder or after a build copies the list, so a
                // shared or immutable empty list is never modified.
                if (!((bitField & 0x0001) != 0)) {
                  items = new ArrayList<>(items);
                  bitField |= 0x0001;
                }
                items.add(m);
                break;
              } // case 90
              case 98: {
                title = input.readStringRequireUtf8();

                break;
              }
              default: {
                // Unknown fields go to the base builder; a false return, as for an end-group tag,
                // stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Rethrows the IOException the protocol exception wraps, if it wraps one, so callers
            // see the underlying I/O failure.
            throw e.unwrapIOException();
          }
        } catch (Throwable e) {
          // onChanged still runs on failure because fields read before the error have already been
          // applied to this builder.
          onChanged();
          throw e;
        }
      }
      onChanged();
    } catch (Throwable e) {
      // A checked IOException escapes through sneakyThrow, which mergeFrom declares in its throws
      // clause.
      throw sneakyThrow(e);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.table(MessageValue.class);
  }

  @Override
  public MessageValue getDefaultInstanceForType() {
    return MessageValue.DEFAULT_INSTANCE;
  }

  @Override
  public MessageValue build() {
    // build and buildPartial both return buildMessage's result, with no separate initialization
    // check.
    return buildMessage();
  }

  @Override
  public MessageValue buildPartial() {
    return buildMessage();
  }

  @Override
  public MessageBuilder15 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    mergeFields(input, registry);
    return this;
  }
}
