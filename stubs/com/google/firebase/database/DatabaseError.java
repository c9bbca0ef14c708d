// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// here serves. No database is configured: getInstance() fails as it does without a Firebase setup.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
