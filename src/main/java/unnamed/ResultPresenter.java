package unnamed;

import com.google.android.datatransport.Priority;

/**
 * Builder of a TransportContext (see TransportContext.builder()): backendName and priority are
 * required, extras may stay null.
 */
public final class ResultPresenter {
    public final int kind;
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public ResultPresenter(int kind) {
        this.kind = kind;
    }

    public final ResultPresenter setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    /**
     * Throws IllegalStateException naming each required property that is still unset.
     */
    public final TransportContext build() {
        String missing = "";
        if (this.backendName == null) {
            missing = " backendName";
        }
        if (this.priority == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(this.backendName, this.extras, this.priority);
    }
}
