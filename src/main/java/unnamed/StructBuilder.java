/*
 * Builds a protobuf-style message that has a name (field 1), config and settings messages (fields
 * 2 and 3), and a oneof of two message types (fields 4 and 5) whose active case is valueCase_.
 * Each message field is held either as a plain message or, once its builder getter has been
 * called, inside a SingleFieldBuilderV3, and that getter clears the plain field. mergeFields fills
 * these fields from wire data through the builder getters, and buildResult turns the current state
 * into a StructValue.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StructBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public int valueCase_ = 0;
   public Object value_;
   public String name_ = "";
   public ConfigProto config_;
   public SingleFieldBuilderV3 configBuilder_;
   public SettingsProto settings_;
   public SingleFieldBuilderV3 settingsBuilder_;
   public SingleFieldBuilderV3 typeFourBuilder_;
   public SingleFieldBuilderV3 typeFiveBuilder_;

   public final StructValue buildResult() {
      StructValue result = new StructValue(this);
      // the built sub-messages are not stored on the result
      SingleFieldBuilderV3 configBuilder = this.configBuilder_;
      if (configBuilder != null) {
         ConfigProto config = (ConfigProto) configBuilder.build();
      }

      SingleFieldBuilderV3 settingsBuilder = this.settingsBuilder_;
      if (settingsBuilder != null) {
         SettingsProto settings = (SettingsProto) settingsBuilder.build();
      }

      // Only the active oneof case is copied: with valueCase_ 0, result.value_ keeps whatever the
      // StructValue constructor gave it.
      if (this.valueCase_ == 4) {
         result.value_ = this.typeFourBuilder_ == null ? this.value_ : this.typeFourBuilder_.build();
      }

      if (this.valueCase_ == 5) {
         result.value_ = this.typeFiveBuilder_ == null ? this.value_ : this.typeFiveBuilder_.build();
      }

      this.onBuilt();
      return result;
   }

   /**
    * The first call seeds the builder from getSettings(), which is the default instance when
    * nothing is set, and nulls settings_, so from then on the builder is the only holder of the
    * value.
    */
   public final SingleFieldBuilderV3 getSettingsBuilder() {
      SingleFieldBuilderV3 builder = this.settingsBuilder_;
      if (builder == null) {
         builder = new SingleFieldBuilderV3(this.getSettings(), this.getParentForChildren(), this.isClean());
         this.settingsBuilder_ = builder;
         this.settings_ = null;
      }

      return builder;
   }

   /**
    * Never returns null: it reads through the builder when there is one, otherwise settings_, and
    * otherwise the default instance.
    */
   public final SettingsProto getSettings() {
      SingleFieldBuilderV3 builder = this.settingsBuilder_;
      if (builder == null) {
         SettingsProto settings = this.settings_;
         return settings == null ? SettingsProto.DEFAULT_INSTANCE : settings;
      }

      return (SettingsProto) builder.getMessage();
   }

   public final SingleFieldBuilderV3 getConfigBuilder() {
      SingleFieldBuilderV3 builder = this.configBuilder_;
      if (builder == null) {
         builder = new SingleFieldBuilderV3(this.getConfig(), this.getParentForChildren(), this.isClean());
         this.configBuilder_ = builder;
         this.config_ = null;
      }

      return builder;
   }

   public final ConfigProto getConfig() {
      SingleFieldBuilderV3 builder = this.configBuilder_;
      if (builder == null) {
         ConfigProto config = this.config_;
         return config == null ? ConfigProto.DEFAULT_INSTANCE : config;
      }

      return (ConfigProto) builder.getMessage();
   }

   /**
    * If another oneof case is active, value_ is replaced by the default instance before wrapping,
    * which drops that other value. If case 4 is already active, its current value seeds the
    * builder. Either way the case becomes 4 and onChanged fires.
    */
   public final SingleFieldBuilderV3 getTypeFourBuilder() {
      if (this.typeFourBuilder_ == null) {
         if (this.valueCase_ != 4) {
            this.value_ = TypeFourProto.DEFAULT_INSTANCE;
         }

         this.typeFourBuilder_ = new SingleFieldBuilderV3((TypeFourProto) this.value_, this.getParentForChildren(), this.isClean());
         this.value_ = null;
      }

      this.valueCase_ = 4;
      this.onChanged();
      return this.typeFourBuilder_;
   }

   public final SingleFieldBuilderV3 getTypeFiveBuilder() {
      if (this.typeFiveBuilder_ == null) {
         if (this.valueCase_ != 5) {
            this.value_ = TypeFiveProto.DEFAULT_INSTANCE;
         }

         this.typeFiveBuilder_ = new SingleFieldBuilderV3((TypeFiveProto) this.value_, this.getParentForChildren(), this.isClean());
         this.value_ = null;
      }

      this.valueCase_ = 5;
      this.onChanged();
      return this.typeFiveBuilder_;
   }

   /**
    * Each tag is the field number shifted left by 3 with wire type 2 (length-delimited) in the low
    * bits. For example, 34 = 4 << 3 | 2 is field 4, and 10, 18, 26 and 42 are fields 1, 2, 3 and
    * 5. Tag 0 means end of input.
    */
   public final void mergeFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         boolean done = false;
         try {
            while (!done) {
               int tag = input.readTag();
               switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.name_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  input.readMessage((MessageBuilder) (Object) this.getConfigBuilder().getBuilder(), extensionRegistry);
                  break;
               case 26:
                  input.readMessage((MessageBuilder) (Object) this.getSettingsBuilder().getBuilder(), extensionRegistry);
                  break;
               case 34:
                  input.readMessage((MessageBuilder) (Object) this.getTypeFourBuilder().getBuilder(), extensionRegistry);
                  // getTypeFourBuilder already set case 4. Setting it again after the read keeps
                  // field 4 marked as the active case.
                  this.valueCase_ = 4;
                  break;
               case 42:
                  input.readMessage((MessageBuilder) (Object) this.getTypeFiveBuilder().getBuilder(), extensionRegistry);
                  this.valueCase_ = 5;
                  break;
               default:
                  // When parseUnknownField returns false, the loop stops and the tag is not
                  // consumed further.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Any IOException wrapped in the parse error is rethrown directly, and the finally
            // block still fires onChanged for a partial merge.
            throw e.unwrapIOException();
         } finally {
            this.onChanged();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased, so a checked exception escapes unchanged from a method that declares
    * none. The RuntimeException return type lets callers write throw at the call site.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
