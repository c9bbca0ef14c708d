/*
 * Exception carrying an ErrorCode and an integer shutdownHint; the static factories fill the
 * message with String.format and choose the class. In create, a zero stream code gives a
 * connection-level error with hint 3, and any other code a StreamErrorException.
 */
package unnamed;

public class ExceptionBase extends Exception
{
  public static final int NO_ERROR_CODE = 0;

  public final ErrorCode errorCode;
  public final int shutdownHint;

  public ExceptionBase(String message)
  {
    // Passes false for enableSuppression and true for writableStackTrace, so suppressed exceptions
    // are dropped while the stack trace can still be replaced, as withSourceClass does.
    super(message, null, false, true);
    this.errorCode = ErrorCode.COMPRESSION_ERROR;
    ClientFactoryBase.checkNotNull(3, "shutdownHint");
    this.shutdownHint = 3;
  }

  /**
   * Calls the no-argument Exception constructor, so message and cause stay null.
   */
  public ExceptionBase(ErrorCode errorCode, int shutdownHint)
  {
    ClientFactoryBase.checkNotNull(errorCode, "error");
    this.errorCode = errorCode;
    ClientFactoryBase.checkNotNull(shutdownHint, "shutdownHint");
    this.shutdownHint = shutdownHint;
  }

  public ExceptionBase(int errorCode, ErrorCode error, String message)
  {
    super(message);
    this.errorCode = error;
    ClientFactoryBase.checkNotNull(errorCode, "shutdownHint");
    this.shutdownHint = errorCode;
  }

  public ExceptionBase(int errorCode, ErrorCode error, String message, Throwable cause)
  {
    super(message, cause);
    this.errorCode = error;
    ClientFactoryBase.checkNotNull(errorCode, "shutdownHint");
    this.shutdownHint = errorCode;
  }

  /**
   * Builds a connection-level error: the shutdown hint is fixed at 3 and message is a format
   * string filled from args.
   */
  public static ExceptionBase connectionError(ErrorCode error, String message, Object... args)
  {
    return new ExceptionBase(3, error, String.format(message, args));
  }

  public static ExceptionBase connectionErrorWithCause(ErrorCode error, Throwable cause, String message, Object... args)
  {
    return new ExceptionBase(3, error, String.format(message, args), cause);
  }

  public static ExceptionBase create(int errorCode, ErrorCode error, String message, Object... args)
  {
    // Example: create(0, error, "bad %d", 5) returns a plain ExceptionBase with hint 3, while
    // create(7, ...) passes 7 to StreamErrorException.
    if (errorCode == NO_ERROR_CODE) {
      return ExceptionBase.connectionError(error, message, args);
    } else {
      return new StreamErrorException(errorCode, error, String.format(message, args));
    }
  }

  public static ExceptionBase withSourceClass(Class clazz, String message, String requestName)
  {
    ErrorCode error = ErrorCode.COMPRESSION_ERROR;
    // netty Http2Exception.newStatic: a shared, stackless COMPRESSION_ERROR (shutdownHint 3) whose only stack
    // element names clazz.requestName (ThrowableUtil.unknownStackTrace). Android runs Java 7+, so the
    // suppression-disabled ExceptionBase(String) constructor is the branch that applies.
    ExceptionBase ex = new ExceptionBase(message);
    ex.setStackTrace(new StackTraceElement[] {new StackTraceElement(clazz.getName(), requestName, null, -1)});
    return ex;
  }
}
