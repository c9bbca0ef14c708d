/*
 * Accumulates the fields of one protobuf message by parsing wire data, and yields a BuiltMessage.
 * mergeFromStream fills a single-message holder, three repeated lists and one of three mutually
 * exclusive message fields. buildMessage freezes the lists and picks the exclusive field by
 * oneofCase. The lists are copy-on-write: a bit in bitField marks a list as a private mutable
 * copy, and building clears the bit so the next add copies again.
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

public final class ProtoMessageBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  /**
   * Bit 1 owns repeatedList, bit 2 owns secondList and bit 4 owns stringList. A clear bit means
   * the list may be shared or unmodifiable.
   */
  public int bitField;
  /**
   * 0 means no exclusive field is set; 3, 7 and 8 select the payload, extra and fallback field.
   */
  public int oneofCase = 0;
  /**
   * Holds the chosen field's message while no field builder exists for it. It is set to null once
   * a builder takes over.
   */
  public Object value;

  public final BuiltMessage buildMessage() {
    BuiltMessage result = new BuiltMessage(this);
    if (payloadBuilderHolder != null) {
      ProtoMessage tmpSingle = (ProtoMessage) payloadBuilderHolder.build();
    }
    if ((bitField & 1) != 0) {
      this.repeatedList = Collections.unmodifiableList(this.repeatedList);
      bitField &= ~1;
    }
    if ((bitField & 2) != 0) {
      this.secondList = Collections.unmodifiableList(this.secondList);
      bitField &= ~2;
    }
    // A field builder, when present, supplies the current message; otherwise the raw value is
    // used.
    if (oneofCase == 3) {
      SingleFieldBuilderV3 holderBuilder = payloadFieldBuilder;
      if (holderBuilder == null) {
        result.oneofValue = value;
      } else {
        result.oneofValue = holderBuilder.build();
      }
    }
    if (oneofCase == 7) {
      SingleFieldBuilderV3 holderBuilder2 = extraFieldBuilder;
      if (holderBuilder2 == null) {
        result.oneofValue = value;
      } else {
        result.oneofValue = holderBuilder2.build();
      }
    }
    if (oneofCase == 8) {
      SingleFieldBuilderV3 holderBuilder3 = fallbackFieldBuilder;
      if (holderBuilder3 == null) {
        result.oneofValue = value;
      } else {
        result.oneofValue = holderBuilder3.build();
      }
    }
    if ((bitField & 4) != 0) {
      stringList = stringList.copy();
      bitField &= ~4;
    }
    onBuilt();
    return result;
  }

  public SingleFieldBuilderV3 fallbackFieldBuilder;

  /**
   * Starts from the default instance unless case 8 is already chosen, in which case the stored
   * value is wrapped instead. Value is then cleared because the builder now owns the message, and
   * the case switches to 8. The payload and extra getters below follow the same pattern for cases
   * 3 and 7.
   */
  public final SingleFieldBuilderV3 getFallbackBuilder() {
    if (fallbackFieldBuilder == null) {
      if (oneofCase != 8) {
        value = FallbackMessage.DEFAULT_INSTANCE;
      }
      fallbackFieldBuilder = new SingleFieldBuilderV3((FallbackMessage) value, getParentForChildren(), isClean());
      value = null;
    }
    oneofCase = 8;
    onChanged();
    return fallbackFieldBuilder;
  }

  public List repeatedList = Collections.EMPTY_LIST;
  /**
   * Both lists start as the same empty list. Because bits 1 and 2 start clear, each list is copied
   * before its first add.
   */
  public List secondList = repeatedList;
  public MutableStringList stringList = ProtoStringArrayList.EMPTY;
  public ProtoMessage singleMessage;
  public SingleFieldBuilderV3 payloadBuilderHolder;
  public SingleFieldBuilderV3 payloadFieldBuilder;
  public SingleFieldBuilderV3 extraFieldBuilder;

  public final ProtoMessage getSingleMessage() {
    if (payloadBuilderHolder == null) {
      return singleMessage == null ? ProtoMessage.DEFAULT_INSTANCE : singleMessage;
    }
    return (ProtoMessage) payloadBuilderHolder.getMessage();
  }

  public final SingleFieldBuilderV3 getSingleMessageBuilder() {
    if (payloadBuilderHolder == null) {
      // The holder is seeded with the current message, and singleMessage is cleared so that only
      // the holder keeps it.
      payloadBuilderHolder = new SingleFieldBuilderV3(getSingleMessage(), getParentForChildren(), isClean());
      singleMessage = null;
    }
    return payloadBuilderHolder;
  }

  public final SingleFieldBuilderV3 getPayloadBuilder() {
    if (payloadFieldBuilder == null) {
      if (oneofCase != 3) {
        value = PayloadMessage.DEFAULT_INSTANCE;
      }
      payloadFieldBuilder = new SingleFieldBuilderV3((PayloadMessage) value, getParentForChildren(), isClean());
      value = null;
    }
    oneofCase = 3;
    onChanged();
    return payloadFieldBuilder;
  }

  public final SingleFieldBuilderV3 getExtraBuilder() {
    if (extraFieldBuilder == null) {
      if (oneofCase != 7) {
        value = ExtraMessage.DEFAULT_INSTANCE;
      }
      extraFieldBuilder = new SingleFieldBuilderV3((ExtraMessage) value, getParentForChildren(), isClean());
      value = null;
    }
    oneofCase = 7;
    onChanged();
    return extraFieldBuilder;
  }

  public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
    try {
      // Dereferences the registry so that a null registry fails at once with NullPointerException.
      registry.getClass();
      boolean done = false;
      while (!done) {
        boolean addedEntry;
        try {
          try {
            // A tag is the field number shifted left three bits plus the wire type. For example,
            // 26 is field 3 with wire type 2, a length-delimited message. Tag 0 marks the end of
            // input.
            int tag = stream.readTag();
            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              stream.readMessage((MessageLite.Builder) (Object) getSingleMessageBuilder().getBuilder(), registry);
            } else if (tag == 18) {
              RepeatedMessage entry = (RepeatedMessage) (Object) stream.readMessage(RepeatedMessage.PARSER, registry);
              if ((bitField & 1) == 0) {
                this.repeatedList = new ArrayList(this.repeatedList);
                bitField |= 1;
              }
              repeatedList.add(entry);
            } else if (tag == 26) {
              stream.readMessage((MessageLite.Builder) (Object) getPayloadBuilder().getBuilder(), registry);
              oneofCase = 3;
            } else if (tag == 34) {
              String s = stream.readStringRequireUtf8();
              if ((bitField & 4) == 0) {
                stringList = new ProtoStringArrayList(stringList);
                bitField |= 4;
              }
              stringList.add(s);
            } else if (tag == 50) {
              ExtraMessage item = (ExtraMessage) (Object) stream.readMessage(ExtraMessage.PARSER, registry);
              if ((bitField & 2) == 0) {
                this.secondList = new ArrayList(this.secondList);
                bitField |= 2;
              }
              secondList.add(item);
            } else if (tag == 58) {
              stream.readMessage((MessageLite.Builder) (Object) getExtraBuilder().getBuilder(), registry);
              oneofCase = 7;
            } else if (tag == 66) {
              stream.readMessage((MessageLite.Builder) (Object) getFallbackBuilder().getBuilder(), registry);
              oneofCase = 8;
            } else {
              // The base class keeps unknown fields, and a false result ends the loop.
              addedEntry = super.parseUnknownField(stream, registry, tag);
              if (!addedEntry) {
                done = true;
              }
            }
          } catch (InvalidProtocolBufferException ex) {
            // Returns the IOException wrapped in the parse error when there is one, and otherwise
            // the error itself.
            throw ex.unwrapIOException();
          }
        } catch (Throwable th) {
          // Fields merged before the failure stay in the builder, and onChanged reports them
          // before the error propagates.
          onChanged();
          throw th;
        }
      }
      onChanged();
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // rethrows checked exceptions of the stream calls without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
