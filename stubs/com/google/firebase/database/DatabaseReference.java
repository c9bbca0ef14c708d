// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// here serves. No database is configured: getInstance() fails as it does without a Firebase setup.
package com.google.firebase.database;

public abstract class DatabaseReference {

    public abstract void keepSynced(boolean keepSynced);

    public abstract ValueEventListener addValueEventListener(ValueEventListener listener);

    public abstract void addListenerForSingleValueEvent(ValueEventListener listener);

    public abstract DatabaseReference child(String pathString);

    public abstract void setValue(Object value);
}
