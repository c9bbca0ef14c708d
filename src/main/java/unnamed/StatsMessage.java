/*
 * Protocol buffer lite style message whose dynamicMethod answers framework requests by number. Its
 * single default instance is created and registered with CompactMessage when the class loads.
 */
package unnamed;

public final class StatsMessage extends CompactMessage {
   private int bitField;
   private long startMillis;
   private long endMillis;
   private long durationMillis;

   private static final StatsMessage DEFAULT_INSTANCE;

   static {
      StatsMessage message = new StatsMessage();
      DEFAULT_INSTANCE = message;

      CompactMessage.registerDefaultInstance(StatsMessage.class, message);
   }


   /**
    * Private, so instances come only from the static block and dynamicMethod.
    */
   private StatsMessage() {}


   @Override
   public final Object dynamicMethod(int method) {
      Object result;
      // The switch is shifted by one: method 4 hits case 3 and returns a fresh instance, method 6
      // returns the default instance, and unlisted numbers return null.
      switch (method - 1) {
         case 2:
            Object[] fieldNames = new Object[4];
            String empty = "";
            fieldNames[0] = empty;
            fieldNames[1] = empty;
            fieldNames[2] = empty;
            fieldNames[3] = empty;
            result = new MessageSchemaInfo(DEFAULT_INSTANCE, empty, fieldNames);
            break;
         case 3:
            result = new StatsMessage();
            break;
         case 4:
            result = new GeneratedInstanceBuilder(DEFAULT_INSTANCE);
            break;
         case 5:
            result = DEFAULT_INSTANCE;
            break;
         default:
            result = null;
      }

      return result;
   }
}
