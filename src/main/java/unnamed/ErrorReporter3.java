package unnamed;

/**
 * Shared throw helpers of the library code copied into the app (protobuf, Guava, ExoPlayer, Glide,
 * androidx): each method throws and never returns, so the "return" after a call at the call sites
 * is not reached. Whatever the method name says (report, warn, logError), the failure is thrown,
 * as the original code does at those places.
 */
public final class ErrorReporter3 {

    private ErrorReporter3() {
    }

    /** Rethrows the given failure unchanged, checked or not. */
    public static void report(Throwable failure) {
        throw ErrorReporter3.<RuntimeException>sneakyThrow(failure);
    }

    /** A checked failure where none is expected: thrown wrapped in a RuntimeException. */
    public static void handle(Exception failure) {
        throw new RuntimeException(failure);
    }

    /** A failure while building something that must exist (an extractor, a file lock). */
    public static void reportWithMessage(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void warn(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void logError(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void reportIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** An argument that cannot be used, such as a resource URI that names no resource. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A change to a collection or message that has been made immutable. */
    public static void fail() {
        throw new UnsupportedOperationException();
    }

    public static void failUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void reportMutation() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
