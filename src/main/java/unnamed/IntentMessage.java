package unnamed;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/**
 * An intent handed to the messaging service through its binder. completion is completed (with
 * null) once the service has handled the intent, which lets the sender release it.
 */
public final class IntentMessage {
    public final Intent intent;
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public IntentMessage(Intent intent) {
        this.intent = intent;
    }
}
