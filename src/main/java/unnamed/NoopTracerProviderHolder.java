package unnamed;

public final class NoopTracerProviderHolder {
  /**
   * Resolved once when the class initializes; all callers share it.
   */
  public static final NoopTracerProviderHolder INSTANCE = get();

  private static NoopTracerProviderHolder get() {
    // falls back to a plain instance when the incubator class is not available
    Object provider = new NoopTracerProviderHolder();
    try {
      Class<?> extendedDefaultTracerProviderClazz =
          Class.forName("io.opentelemetry.api.incubator.trace.ExtendedDefaultTracerProvider");
      // getNoop is static, so it is invoked with a null receiver.
      provider = extendedDefaultTracerProviderClazz.getDeclaredMethod("getNoop").invoke(null);
    } catch (Exception e) {
      // ignore
    }
    // The cast covers both paths: the plain instance built above, or whatever getNoop returned.
    return (NoopTracerProviderHolder) provider;
  }
}
