// Stand-in for the Firebase client, whose server can't be had here: why a read failed.
package com.firebase.client;

public class FirebaseError {
    private final String message;

    FirebaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
