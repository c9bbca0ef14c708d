package unnamed;

/**
 * Only setState and isValid declare ExceptionBase; the other accessors throw no checked
 * exception.
 */
public interface IntStateAccessor {
   int getState();

   void setState(int state) throws ExceptionBase;

   boolean isValid(int value) throws ExceptionBase;

   void setCount(int count);

   int getCount();

   void setMode(int mode);

   int getMode();

   boolean isActive();

   void setEnabled(boolean enabled);
}
