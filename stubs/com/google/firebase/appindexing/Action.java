// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no registry
// here serves: a user action (viewing a page) that the app reports; only what the app calls.
package com.google.firebase.appindexing;

public interface Action {
}
