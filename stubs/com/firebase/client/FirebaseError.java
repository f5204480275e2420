// Stand-in for the Firebase client, whose server can't be had here: handed to onCancelled when the
// data file can't be read.
package com.firebase.client;

public class FirebaseError {
    FirebaseError() {
    }
}
