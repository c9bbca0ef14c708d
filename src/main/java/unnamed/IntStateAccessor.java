package unnamed;

/**
 * Only setState and isValid declare StreamException2; the other accessors throw no checked
 * exception.
 */
public interface IntStateAccessor {
   int getState();

   void setState(int state) throws StreamException2;

   boolean isValid(int value) throws StreamException2;

   void setCount(int count);

   int getCount();

   void setMode(int mode);

   int getMode();

   boolean isActive();

   void setEnabled(boolean enabled);
}
