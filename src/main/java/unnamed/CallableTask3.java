/*
 * A Callable whose kind picks one of two jobs: kind 0 builds request headers from a provider's
 * credential, and any other kind wraps a SourceRecord's data in a new RecordSnapshot.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import androidx.credentials.Credential;

public final class CallableTask3 implements Callable {
    public final int kind;
    public final Object target;

    public CallableTask3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                HeaderProvider headerProvider = (HeaderProvider) target;
                Credential credential = headerProvider.getCredential();
                // Kind 0 needs the target to be a ScopedHeaderProvider, because any other
                // HeaderProvider fails this cast with ClassCastException.
                ScopedHeaderProvider scopedProvider = (ScopedHeaderProvider) headerProvider;
                Map headers = HeaderProvider.BASE_HEADERS;
                String scope = scopedProvider.scope;
                // A non-null scope passes BASE_HEADERS through ScopedHeaderProvider.withScope. A
                // null scope uses the base headers as they are.
                return HeaderBuilder.build(credential, scope != null ? ScopedHeaderProvider.withScope(scope, headers) : headers);
            }
            default: {
                SourceRecord record = (SourceRecord) target;
                return new RecordSnapshot(record.data);
            }
        }
    }
}
