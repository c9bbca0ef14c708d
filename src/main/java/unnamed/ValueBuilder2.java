/*
 * Builds ValueEnvelope messages with a string and an optional ContentDefaults value, where
 * valueCase 1 means the value is set and 0 means unset. The value lives either in the value field
 * or, after getValueBuilder, in a SingleFieldBuilderV3 that owns it while value is null. parseFrom
 * and mergeFrom fill the builder, and build copies its state into a new envelope.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ValueBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  public int valueCase;
  public ContentDefaults value;
  public SingleFieldBuilderV3 valueBuilder;
  public String stringValue;

  public ValueBuilder2() {
    this.valueCase = 0;
    this.stringValue = "";
  }

  public final ValueEnvelope build() {
    ValueEnvelope result = new ValueEnvelope(this);
    // The value is copied only when case 1 is set. It comes from the nested builder whenever one
    // exists.
    if(this.valueCase == 1) {
      result.value = (this.valueBuilder == null ? this.value : this.valueBuilder.build());
    }

    result.stringValue = this.stringValue;
    result.valueCase = this.valueCase;
    this.onBuilt();
    return result;
  }

  /**
   * Calling this always sets the case to 1, even without edits. When the case was not 1, the
   * nested builder starts from the default instance.
   */
  public final SingleFieldBuilderV3 getValueBuilder() {
    if(this.valueBuilder == null) {
      if(this.valueCase != 1) {
        this.value = ContentDefaults.DEFAULT_INSTANCE;
      }

      this.valueBuilder = new SingleFieldBuilderV3(this.value, this.getParentForChildren(), this.isClean());
      // From here on, the nested builder holds the value, and value stays null.
      this.value = null;
    }

    this.valueCase = 1;
    this.onChanged();
    return this.valueBuilder;
  }

  public final void mergeFrom(ValueEnvelope other) {
    // Merging the default instance changes nothing. An empty string in other leaves the current
    // string in place.
    if(other == ValueEnvelope.DEFAULT_INSTANCE) {
      return;
    }

    if(!other.getStringValue().isEmpty()) {
      this.stringValue = other.stringValue;
      this.onChanged();
    }

    int otherCase = other.valueCase;
    // The case is mapped to 1 when set, 2 when unset and 0 otherwise. setValue runs only when
    // ErrorLogger2.ordinalOf of that gives 0.
    if(ErrorLogger2.ordinalOf(otherCase != 0 ? otherCase != 1 ? 0 : 1 : 2) == 0) {
      this.setValue((other.valueCase == 1 ? ((ContentDefaults)other.value) : ContentDefaults.DEFAULT_INSTANCE));
    }

    super.mergeUnknownFields(other.getUnknownFields());
    this.onChanged();
  }

  public final void parseFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    try {
      // A null registry throws NullPointerException here before any read.
      registry.getClass();
      boolean done = false;
      while(!done) {
        try {
          try {
            int tag = input.readTag();
            // Tag 0 marks the end of input. So does an unknown field that parseUnknownField
            // declines, and either one ends the loop.
            if (tag != 0) {
              // Tag 10 is field 1 with the length-delimited wire type. It merges into the nested
              // builder and selects case 1. Tag 18 is field 2, read as UTF-8 text.
              if (tag == 10) {
                input.readMessage(this.getValueBuilder().getBuilder(), registry);
                this.valueCase = 1;
                continue;
              }
              if (tag == 18) {
                this.stringValue = input.readStringRequireUtf8();
                continue;
              }
              if (super.parseUnknownField(input, registry, tag)) {
                continue;
              }
            }
            done = true;
          }
          catch(InvalidProtocolBufferException invalidProtocolBufferException) {
            throw invalidProtocolBufferException.unwrapIOException();
          }
        }
        catch(Throwable obj) {
          // onChanged still runs before the error propagates, because fields read before the
          // failure stay set.
          this.onChanged();
          throw obj;
        }
      }

      this.onChanged();
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final void setValue(ContentDefaults newValue) {
    SingleFieldBuilderV3 singleFieldBuilder = this.valueBuilder;
    int currentCase = this.valueCase;
    // With no nested builder, the new value replaces a default or unset value. A current
    // non-default value is instead merged through ContentBuilder, with the fields of newValue laid
    // over the current ones.
    if(singleFieldBuilder == null) {
      if(currentCase == 1) {
        ContentDefaults current = this.value;
        ContentDefaults defaultInstance = ContentDefaults.DEFAULT_INSTANCE;
        if(current == defaultInstance) {
          this.value = newValue;
        }
        else {
          ContentBuilder contentBuilder = new ContentBuilder();
          contentBuilder.mergeFrom(current);
          contentBuilder.mergeFrom(newValue);
          this.value = contentBuilder.build();
        }
      }
      else {
        this.value = newValue;
      }

      this.onChanged();
    }
    else if(currentCase == 1) {
      singleFieldBuilder.mergeFrom(newValue);
    }
    else {
      singleFieldBuilder.setMessage(newValue);
    }

    this.valueCase = 1;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.table(ValueEnvelope.class);
  }

  @Override
  public ValueEnvelope getDefaultInstanceForType() {
    return ValueEnvelope.DEFAULT_INSTANCE;
  }

  @Override
  public ValueEnvelope buildPartial() {
    // buildPartial does the same as build.
    return build();
  }

  @Override
  public ValueBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws java.io.IOException {
    parseFrom(input, registry);
    return this;
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
