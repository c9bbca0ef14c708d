/*
 * Shared constants with one ContextHolder for each primitive kind, all created when the class
 * loads. For any subclass, toString delegates to ObjectNames.describe.
 */
package unnamed;

public abstract class PrimitiveDescriptor {
   /**
    * The eight constants match Java's eight primitive types. Each is built once and shared by
    * every reader of these fields.
    */
   public static final ContextHolder BOOLEAN = new ContextHolder(PrimitiveKind.BOOLEAN);
   public static final ContextHolder CHAR = new ContextHolder(PrimitiveKind.CHAR);
   public static final ContextHolder BYTE = new ContextHolder(PrimitiveKind.BYTE);
   public static final ContextHolder SHORT = new ContextHolder(PrimitiveKind.SHORT);
   public static final ContextHolder INT = new ContextHolder(PrimitiveKind.INT);
   public static final ContextHolder FLOAT = new ContextHolder(PrimitiveKind.FLOAT);
   public static final ContextHolder LONG = new ContextHolder(PrimitiveKind.LONG);
   public static final ContextHolder DOUBLE = new ContextHolder(PrimitiveKind.DOUBLE);

   @Override
   public final String toString() {
      return ObjectNames.describe(this);
   }
}
