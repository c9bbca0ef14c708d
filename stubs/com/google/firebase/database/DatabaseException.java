// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// here serves. No database is configured: getInstance() fails as it does without a Firebase setup.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
