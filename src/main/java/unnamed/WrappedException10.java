package unnamed;

public final class WrappedException10 extends g30 {
    public WrappedException10(Throwable th, ErrorInfo errorInfo, boolean z) {
        super(th, errorInfo, z);
    }
}
