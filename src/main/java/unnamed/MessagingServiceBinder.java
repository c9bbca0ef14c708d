/*
 * Binder handed to clients of a messaging service. It accepts an intent only from the app's own
 * uid, queues the handling on the service's executor and attaches a listener to the resulting
 * task.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class MessagingServiceBinder extends Binder {
    public final MessagingHost service;

    public MessagingServiceBinder(MessagingHost messagingServiceStrategy) {
        this.service = messagingServiceStrategy;
    }

    public final void handleIntent(IntentMessage intentMessage) {
        // Calls from any other uid go to throwSecurity instead. Level 3 is Log.DEBUG.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "service received new intent via bind strategy");
            }
            Intent intent = intentMessage.intent;
            FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.service.payload;
            Callback2 callback2 = new Callback2();
            // The work is queued on the service's executor a together with callback2, whose task
            // receives the listener pair added below.
            firebaseMessagingService.a.execute(new TaskRunnable7(1, firebaseMessagingService, intent, callback2));
            InitCallbacks initCallbacks = new InitCallbacks();
            DispatchingAdapter dispatchingAdapter = new DispatchingAdapter(14, intentMessage);
            callback2.task.addListener(initCallbacks, dispatchingAdapter);
            return;
        }
        LogPrinter.throwSecurity("Binding only allowed within app");
    }
}
