// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// here serves. No database is configured: getInstance() fails as it does without a Firebase setup.
package com.google.firebase.database;

public class FirebaseDatabase {

    private FirebaseDatabase() {
    }

    /**
     * @throws IllegalStateException always: this build has no Firebase project to connect to.
     */
    public static FirebaseDatabase getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
    }

    public void setPersistenceEnabled(boolean enabled) {
        throw new IllegalStateException("No database");
    }

    /** Real API: reconnects to the database server; there is no server in this build. */
    public void goOnline() {
        throw new IllegalStateException("No database");
    }

    public DatabaseReference getReference(String path) {
        throw new IllegalStateException("No database");
    }
}
