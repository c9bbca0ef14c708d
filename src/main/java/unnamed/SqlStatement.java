package unnamed;

/**
 * Because it extends AutoCloseable, a statement can be used in try-with-resources.
 */
public interface SqlStatement extends AutoCloseable {
   void bindBlob(int index, byte[] value);

   void bindDouble(double value);

   void bindLong(int index, long value);

   void bindNull(int index);

   void bindText(int index, String value);

   void clearBindings();

   byte[] getBlob(int index);

   // Reads the first column as a boolean.
   default boolean getBoolean() {
      // Any nonzero value counts as true, for example 2 or -1.
      return getLong(0) != 0L;
   }

   int getColumnCount();

   String getColumnName(int index);

   double getDouble(int index);

   long getLong(int index);

   String getText(int index);

   boolean isNull(int index);

   void reset();

   boolean step();

   // Closing a statement throws no checked exception, unlike AutoCloseable.close().
   @Override
   void close();
}
