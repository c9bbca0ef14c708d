/*
 * A protobuf message with two enum-valued fields whose stored raw numbers are mapped to 1-based
 * numbers, with unknown values falling back to 1. dynamicMethod answers the runtime's requests for
 * message info, new instances, builders, the default instance and the parser.
 */
package unnamed;

public final class ProtoConfig extends ProtoMessageBase {
   private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
   private int bitField0 = 0;
   private int valueType = 0;
   private int otherType = 0;

   @Override
   public final Object dynamicMethod(int method) {
      // The request code is shifted down by one, so code 3 yields the message info and code 7 the
      // parser; unlisted codes return null.
      switch(method - 1) {
      case 2:
         Object[] fields0 = new Object[]{"", "", SdkValuesType.VERIFIER, "", OtherType.VERIFIER};
         return new ProtoMessageInfo(DEFAULT_INSTANCE, "", fields0);
      case 3:
         return new ProtoConfig();
      case 4:
         return new ProtoConfigBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return ProtoMessageBase.parserFor(ProtoConfig.class);
      default:
         return null;
      }
   }

   public final int getValueTypeNumber() {
      // Raw 0 to 4 map to 1 to 5; any other raw value, such as 9, first becomes 0 and then 1, the
      // same result as raw 0.
      int i = this.valueType;
      switch(i) {
      case 0:
         i = 1;
         break;
      case 1:
         i = 2;
         break;
      case 2:
         i = 3;
         break;
      case 4:
         i = 5;
         break;
      case 3:
         i = 4;
         break;
      default:
         i = 0;
      }

      if (i == 0) {
         i = 1;
      }

      return i;
   }

   public final int getOtherTypeNumber() {
      // Raw 0 to 2 map to 1 to 3, and anything else returns 1.
      int i = this.otherType;
      switch(i) {
      case 0:
         i = 1;
         break;
      case 1:
         i = 2;
         break;
      case 2:
         i = 3;
         break;
      default:
         i = 0;
      }

      if (i == 0) {
         i = 1;
      }

      return i;
   }

   static {
      // DEFAULT_INSTANCE is initialised earlier in textual order, so a non-null instance is
      // registered.
      ProtoMessageBase.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
   }
}
