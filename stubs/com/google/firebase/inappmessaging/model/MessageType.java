// Stand-in for com.google.firebase.inappmessaging.model.MessageType of Firebase In-App Messaging (firebase-inappmessaging),
// which is not on the build's classpath: the kinds of in-app message layout.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED,
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
