// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no registry
// here serves. The start and end of user actions are only written to the log; nothing is sent.
package com.google.firebase.appindexing;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUserActions {

    private static final String TAG = "FirebaseUserActions";
    private static FirebaseUserActions instance;

    public static synchronized FirebaseUserActions getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUserActions();
        }
        return instance;
    }

    public Task<Void> start(Action action) {
        Log.d(TAG, "start: " + action);
        return Tasks.forResult(null);
    }

    public Task<Void> end(Action action) {
        Log.d(TAG, "end: " + action);
        return Tasks.forResult(null);
    }
}
