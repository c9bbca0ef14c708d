// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// here serves. No database is configured: getInstance() fails as it does without a Firebase setup.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
